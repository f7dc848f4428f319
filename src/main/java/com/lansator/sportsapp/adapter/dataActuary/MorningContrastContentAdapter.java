/*
 * Fills contrast rows with a match name, three first and three current odds values, and home and
 * away markers from getHasc and getAasc, using the same value-to-style mapping as the morning
 * index list.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.content.Context;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.dataActuary.MorningIndexModel;

import java.util.List;

public class MorningContrastContentAdapter extends CommonRecyclerAdapter<MorningIndexModel.DataBeanX.DataBean> {
    View.OnClickListener itemClickListener;

    public MorningContrastContentAdapter(Context context, int itemLayoutId, List<MorningIndexModel.DataBeanX.DataBean> infos) {
        super(context, itemLayoutId, infos);
    }
    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    @Override
    public void convert(ViewHolder holder, MorningIndexModel.DataBeanX.DataBean info) {
        // 0, and any value besides -1 or 1, keeps the default color and a hidden marker; -1 shows
        // the down drawable and 1 the up drawable, each with its own color.
        String homeTeamOddColor = "#333333";
        boolean homeTeamOddShow = false;
        int homeDrawable = R.drawable.triangle_down_icon;
        switch (info.getHasc()){
            case -1:
                homeTeamOddColor = "#5BBC2B";
                homeTeamOddShow = true;
                homeDrawable = R.drawable.triangle_down_icon;
                break;
            case 0:
                homeTeamOddColor = "#333333";
                homeTeamOddShow = false;
                homeDrawable = R.drawable.triangle_down_icon;
                break;
            case 1:
                homeTeamOddColor = "#FF0000";
                homeTeamOddShow = true;
                homeDrawable = R.drawable.triangle_up_icon;
                break;
        }
        // The away side applies the same mapping to getAasc.
        String guestTeamOddColor = "#333333";
        boolean guestTeamOddShow = false;
        int guestDrawable = R.drawable.triangle_down_icon;
        switch (info.getAasc()){
            case -1:
                guestTeamOddColor = "#5BBC2B";
                guestTeamOddShow = true;
                guestDrawable = R.drawable.triangle_down_icon;
                break;
            case 0:
                guestTeamOddColor = "#333333";
                guestTeamOddShow = false;
                guestDrawable = R.drawable.triangle_down_icon;
                break;
            case 1:
                guestTeamOddColor = "#FF0000";
                guestTeamOddShow = true;
                guestDrawable = R.drawable.triangle_up_icon;
                break;
        }
        // The colors and markers attach to the current odds texts (fhp, fap); the first values hp,
        // cp and ap keep the color set in their layout.
        holder.setText(R.id.moriningcontrast_mach_name_tv,info.getName())
                .setTextColor(R.id.morining_immediate_home_odds_tv, homeTeamOddColor)
                .setTextColor(R.id.morining_immediate_guestteam_odds_tv, guestTeamOddColor)
                .setImageResource(R.id.image_hasc,homeDrawable)
                .setVisible(R.id.image_hasc,homeTeamOddShow)
                .setImageResource(R.id.image_aasc,guestDrawable)
                .setVisible(R.id.image_aasc,guestTeamOddShow)
                .setText(R.id.morining_h_odds_tv,info.getHp())
                .setText(R.id.cp,info.getCp())
                .setText(R.id.moring_guestteam_odds_tv,info.getAp())
                .setText(R.id.morining_immediate_home_odds_tv,info.getFhp())
                .setText(R.id.fcp,info.getFcp())
                .setText(R.id.morining_immediate_guestteam_odds_tv,info.getFap());
    }
}
