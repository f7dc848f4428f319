/*
 * Shows the handicap entries of one match as a horizontal row. Each entry shows its name, time and
 * pan value as text, and the name's background color is picked by the entry's name. The parent
 * adapter creates one instance per match holder and replaces its items on every bind. Clicks are
 * not handled here.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapOdds;

import java.util.HashMap;

public class ChangeHandicapOddsItemAdapter extends SimpleRecyclerAdapter<ChangeHandicapOddsItemAdapter.ChangeHandicapOddsItemVH, ChangeHandicapOdds.DataBeanX.DataBean.PanListBean> {
    /**
     * Maps three exact name strings to color resources. The colors are read from the context once,
     * in the constructor.
     */
    private HashMap<String, Integer> colorMap = new HashMap<>();

    public ChangeHandicapOddsItemAdapter(Context context) {
        super(context);
        // Color lookups use the Context given to the constructor; getColor(int) on Resources is
        // the older call that takes no theme.
        colorMap.put("早", context.getResources().getColor(R.color.data_analysis_blue));
        colorMap.put("未", context.getResources().getColor(R.color.red));
        colorMap.put("即时", context.getResources().getColor(R.color.main_color));
    }

    @Override
    public void bindItem(ChangeHandicapOddsItemVH holder, int position, View.OnClickListener mItemClickListener) {
        ChangeHandicapOdds.DataBeanX.DataBean.PanListBean item = getItem(position);
        // A null item leaves the holder's views as they were, with no text or color reset.
        if (item != null) {
            holder.nameTv.setText(item.getName());
            holder.timeTv.setText(item.getTime());
            holder.panTv.setText(item.getPan());

            // colorMap.get returns null for any other name, so such names get a
            // transparent background.
            Integer nameColor = colorMap.get(item.getName());
            holder.nameTv.setBackgroundColor(nameColor != null ? nameColor : Color.TRANSPARENT);
        }
    }

    @Override
    public ChangeHandicapOddsItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_change_handicap_odds_item, parent, false);
        return new ChangeHandicapOddsItemVH(view);
    }

    public static class ChangeHandicapOddsItemVH extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.pan_tv)
        TextView panTv;


        public ChangeHandicapOddsItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
