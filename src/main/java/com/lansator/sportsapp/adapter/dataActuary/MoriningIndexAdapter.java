/*
 * Fills each row of a load-more list with the start date, versus text, league name and color, team
 * names, and two sets of three odds values, and opens MorningContrastActivity for that match when
 * the row is tapped. Two switches, one on getHasc for the home side and one on getAasc for the
 * away side, each choose a text color, an arrow drawable and whether the arrow is shown.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.content.Context;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.RecyclerLoadMoreAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.actuarypage.morningindextab.MorningContrastActivity;
import com.lansator.sportsapp.model.dataActuary.DataActuayInfoModel;
import com.lansator.sportsapp.model.dataActuary.MorningIndexModel;

import java.util.List;

public class MoriningIndexAdapter extends RecyclerLoadMoreAdapter<MorningIndexModel.DataBeanX.DataBean> {
    public MoriningIndexAdapter(Context context, int itemLayoutId, List<MorningIndexModel.DataBeanX.DataBean> list) {
        super(context, itemLayoutId, list);
    }

    @Override
    public void bindItem(ViewHolder holder, final MorningIndexModel.DataBeanX.DataBean info) {
        // 0, and any value other than -1 or 1, keeps these defaults: the default color, the down
        // drawable and a hidden marker. -1 shows the down drawable and 1 shows the up drawable,
        // each with its own color; e.g. getHasc() of 1 colors the current home odds text and shows
        // image_hasc with the up icon.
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
        // The away side uses the same mapping from getAasc, driving the current away odds color
        // and image_aasc.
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
        // The chosen colors go to the current odds texts (fhp, fap), not to the first set (hp,
        // ap); getFstyle gives the league text color in the same string form as the odds colors.
        holder.setText(R.id.fstartdateStr_tv,info.getFstartdateStr())
                .setText(R.id.vt_fvt_tv,info.getVs())
                .setTextColor(R.id.morining_immediate_home_odds_tv, homeTeamOddColor)
                .setTextColor(R.id.morining_immediate_guestteam_odds_tv, guestTeamOddColor)
                .setTextColor(R.id.fleaguename_tv,info.getFstyle())
                .setImageResource(R.id.image_hasc,homeDrawable)
                .setVisible(R.id.image_hasc,homeTeamOddShow)
                .setImageResource(R.id.image_aasc,guestDrawable)
                .setVisible(R.id.image_aasc,guestTeamOddShow)
                .setText(R.id.fleaguename_tv,info.getFleaguename())
                .setText(R.id.fteamhname_tv,info.getFteamhname())
                .setText(R.id.fteamaname_tv,info.getFteamaname())
                .setText(R.id.morining_h_odds_tv,info.getHp())
                .setText(R.id.cp,info.getCp())
                .setText(R.id.moring_guestteam_odds_tv,info.getAp())
                .setText(R.id.morining_immediate_home_odds_tv,info.getFhp())
                .setText(R.id.fcp,info.getFcp())
                .setText(R.id.morining_immediate_guestteam_odds_tv,info.getFap())
                .setOnClickListener(R.id.item_info, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Builds the screen's argument from the short date, the league, a "home VS
                        // away" title (teams A and B give "A VS B") and the match id turned into a
                        // string.
                        DataActuayInfoModel dataActuayInfoModel = new DataActuayInfoModel(info.getFstartdateShortStr(),info.getFleaguename(),info.getFteamhname()+" VS "+info.getFteamaname(),info.getFmatchrid()+"","an");
                        // Uses the context held by the base adapter to start the activity.
                        context.startActivity(MorningContrastActivity.newIntent(context,dataActuayInfoModel));
                    }
                });
    }
}
