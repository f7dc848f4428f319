/*
 * Binds each odds-change row into the item_big_odds_child layout, filling six text views from one
 * list entry. The handicap name and the status text are colored by matching them against five
 * fixed labels. An exact match wins; failing that, a label found inside the text wins; failing
 * that, a caller-given default is used. The label-to-color map is filled once in the constructor
 * from color resources, so getView and colorFor only read it. createItemView inflates the same
 * layout when a GridLayout asks this adapter for a cell.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dataActuary.BigOdds;
import com.lansator.sportsapp.util.ViewFinder;
import com.lansator.sportsapp.widget.GridLayout;

import java.util.List;

public class BigOddsAdapter2 extends ArrayAdapter<BigOdds.DataBeanX.DataBean.PanListBean> implements GridLayout.OnCellClickListener {
    private static final String RISE_LABEL = "升水";
    private static final String FALL_LABEL = "降水";
    private static final String CHANGE_LABEL = "变盘";
    private static final String INITIAL_LABEL = "初盘";
    private static final String LIVE_LABEL = "即时";
    /**
     * Keys are the five label strings; values are resolved ARGB colors, not resource ids.
     */
    private ArrayMap<String, Integer> colorMap = new ArrayMap<>();
    /**
     * Text color used when a label gets no color of its own.
     */
    private int defaultColor;

    public BigOddsAdapter2(@NonNull Context context, @NonNull List<BigOdds.DataBeanX.DataBean.PanListBean> objects) {
        super(context, 0, objects);
        colorMap.put(RISE_LABEL, resolveColor(R.color.red));
        colorMap.put(FALL_LABEL, resolveColor(R.color.data_analysis_green));
        colorMap.put(CHANGE_LABEL, resolveColor(R.color.red));
        colorMap.put(INITIAL_LABEL, resolveColor(R.color.data_analysis_blue));
        colorMap.put(LIVE_LABEL, resolveColor(R.color.main_color));
        defaultColor = resolveColor(R.color.primary_text_color);
    }

    private int resolveColor(int res) {
        return getContext().getResources().getColor(res);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_big_odds_child, parent, false);
        }
        TextView handicapTv = ViewFinder.find(convertView, R.id.handicap_tv);
        TextView statusTv = ViewFinder.find(convertView, R.id.status_tv);
        TextView homeOddsTv = ViewFinder.find(convertView, R.id.home_odds_tv);
        TextView concedePointTv = ViewFinder.find(convertView, R.id.concede_point_tv);
        TextView awayOddsTv = ViewFinder.find(convertView, R.id.away_odds_tv);
        TextView timeTv = ViewFinder.find(convertView, R.id.time_tv);

        BigOdds.DataBeanX.DataBean.PanListBean item = getItem(position);
        if (item != null) {
            handicapTv.setText(item.getName());
            // A default of 0 means the name matched no label. setBackgroundColor(0) is fully
            // transparent, and the next line then falls back to defaultColor text instead of
            // white.
            int backgroundColor = colorFor(item.getName(), 0);
            handicapTv.setBackgroundColor(backgroundColor);
            int textColor = backgroundColor == 0 ? defaultColor : Color.WHITE;
            handicapTv.setTextColor(textColor);
            statusTv.setText(item.getStatus());
            // Status text keeps the default text color unless it matches a label; for example, a
            // status containing 升水 turns red.
            statusTv.setTextColor(colorFor(item.getStatus(), defaultColor));
            homeOddsTv.setText(item.getHp());
            concedePointTv.setText(item.getPan());
            awayOddsTv.setText(item.getAp());
            timeTv.setText(item.getTime());
        }
        return convertView;
    }

    /**
     * Returns defaultValue for null or empty text. For example, 即时 hits the map directly, while
     * 大幅升水 has no exact entry but contains 升水, so the red color is returned.
     */
    private int colorFor(String text, int defaultValue) {
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        }
        Integer color = colorMap.get(text);
        if (color != null) {
            return color;
        }
        // When the text contains several labels, the first one met in the ArrayMap's key order
        // wins, and that order follows key hashes rather than the order of the put calls. If no
        // label is contained, key matches no stored label, so the lookup below yields null and
        // defaultValue is returned.
        String key = "";
        for (String candidate : colorMap.keySet()) {
            if (text.contains(candidate)) {
                key = candidate;
                break;
            }
        }
        color = colorMap.get(key);
        return color != null ? color : defaultValue;
    }

    @Override
    public View createItemView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_big_odds_child, parent, false);
    }
}
