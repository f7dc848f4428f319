/*
 * Shows one company's odds history as rows of three values plus an update time. Each value's text
 * colour comes from its change-direction flag, handled by setOddsColor. The item list is held by
 * reference, so the owner fills it and then calls notifyDataSetChanged.
 */
package com.lansator.sportsapp.biz.score;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.CompanyOddsChangModel;
import com.lansator.sportsapp.util.ColorUtil;

import java.util.List;

public class CompanyOddsAdapter extends RecyclerView.Adapter<CompanyOddsAdapter.OddsHolder> {
    private Context context;
    private List<CompanyOddsChangModel.DataEntity> items;

    private String playType;

    public CompanyOddsAdapter(Context context, List<CompanyOddsChangModel.DataEntity> items,
                              String playType) {
        this.context = context;
        this.items = items;
        this.playType = playType;
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return items.size();
    }

    @Override
    public OddsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_match_company_odds, parent, false);
        OddsHolder holder = new OddsHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(OddsHolder holder, int position) {
        LogUtil.logMessage("aaaaaaa", "onBindViewHolder" + ":" + position);

        CompanyOddsChangModel.DataEntity entity = items.get(position);

        // The three flags map to red for "1", the odds_green colour for "-1" and text_color_4 for
        // anything else; colour is set on each bind because holders are recycled.
        setOddsColor(holder.odds1Tv, entity.getFHPASC());
        setOddsColor(holder.odds2Tv, entity.getFCONCEDEDASC());
        setOddsColor(holder.odds3Tv, entity.getFAPASC());

        holder.odds1Tv.setText(String.valueOf(entity.getFHP()));
        holder.odds3Tv.setText(String.valueOf(entity.getFAP()));
        // The middle column shows a name string rather than a number, unlike the two outer
        // columns.
        holder.odds2Tv.setText(entity.getFCONCEDEDNAME());

        holder.updateTv.setText(entity.getShowTime());
    }

    static class OddsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.company_odds_odds1_tv)
        TextView odds1Tv;
        @BindView(R.id.company_odds_odds2_tv)
        TextView odds2Tv;
        @BindView(R.id.company_odds_odds3_tv)
        TextView odds3Tv;
        @BindView(R.id.company_odds_update_tv)
        TextView updateTv;

        OddsHolder(View v) {
            super(v);
            // Fills the @BindView fields through the CompanyOddsAdapter$OddsHolder_ViewBinding
            // class.
            ButterKnife.bind(this, v);
        }
    }

    /**
     * TextUtils.equals accepts null, so a null flag falls through to the neutral colour.
     */
    private void setOddsColor(TextView tv, String state) {
        if (TextUtils.equals("1", state)) {
            tv.setTextColor(ColorUtil.getColor(context, R.color.red));
        } else if (TextUtils.equals("-1", state)) {
            tv.setTextColor(ColorUtil.getColor(context, R.color.odds_green));
        } else {
            tv.setTextColor(ColorUtil.getColor(context, R.color.text_color_4));
        }
    }
}
