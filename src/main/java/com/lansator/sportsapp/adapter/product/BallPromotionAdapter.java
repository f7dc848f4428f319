/*
 * Shows promotion rows in which type 0 is a placeholder with nothing bound and type 1 is a live
 * match card. For a type 1 row, convert reads the match and the first two odds entries of its
 * first company. It writes scores, names, ranks and odds text, colors each odds cell from its
 * direction string through the two color helpers, and makes the card open the real-time guess
 * screen. Both the layout choice and convert switch on the model's getType value.
 */
package com.lansator.sportsapp.adapter.product;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.Base.ItemTypeProvider;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.RealTimeGuessActivity;
import com.lansator.sportsapp.model.BallPromotionModel;
import com.lansator.sportsapp.model.LaunchBstModel;

import java.util.List;

public class BallPromotionAdapter extends MultiItemRecyclerAdapter<BallPromotionModel> {
    public BallPromotionAdapter(Context context, List<BallPromotionModel> datas) {
        super(context, datas, new ItemTypeProvider<BallPromotionModel>() {

            @Override
            public int getLayoutId(int viewType) {
                switch (viewType) {
                    case 0:
                        return R.layout.item_ballpromotion_null;
                    case 1:
                        return R.layout.item_ballpromotion;
                }
                // Any type other than 0 or 1 gets the placeholder layout, and convert binds
                // nothing for it.
                return R.layout.item_ballpromotion_null;
            }

            @Override
            public int getItemViewType(int position, BallPromotionModel item) {
                return item.getType();
            }
        });
    }

    @Override
    public void convert(ViewHolder holder, final BallPromotionModel item) {
        // Switches on the same getType value as getItemViewType, so the branch matches the
        // inflated layout.
        switch (item.getType()) {
            case 0: {

                break;
            }
            case 1: {
                final LaunchBstModel.MatchListEntity matchEntity =
                        item.getmMatchListEntity();

                // Precondition: the match must have at least one company whose odds list has two
                // or more entries, otherwise get throws IndexOutOfBoundsException.
                LaunchBstModel.CompanysData.OddsListEntity oddsListEntity = matchEntity.getCompanys().get(0).getOddsList().get(0);
                LaunchBstModel.CompanysData.OddsListEntity oddsListEntityTwo = matchEntity.getCompanys().get(0).getOddsList().get(1);

                // Background and text color of each odds cell come from the same direction value,
                // so a cell's fill and font change together. setShown on ball_count_tv gets false
                // only when the count is exactly the string "0".
                holder
                        .setText(R.id.mach_name_tv, matchEntity.getLeagueName() + " " + matchEntity.getStartShortDateStr())
                        .setText(R.id.ball_macth_time_tv, matchEntity.getGameTime() + " '")
                        .setText(R.id.ball_count_tv, matchEntity.getTjCount() + " 人推介")
                        .setShown(R.id.ball_count_tv, !"0".equals(matchEntity.getTjCount()))

                        .setText(R.id.HalfScore_tv, "半场" + matchEntity.getHHalfScore() + " : " + matchEntity.getAHalfScore())
                        .setVisible(R.id.live_state_tv, matchEntity.isHasLiv())
                        .setText(R.id.HScore_tv, matchEntity.getHScore())
                        .setText(R.id.AScore_tv, matchEntity.getAScore())
                        .setText(R.id.TeamHName_tv, matchEntity.getTeamHName())
                        .setText(R.id.TeamAName_tv, matchEntity.getTeamAName())
                        //筹码背景颜色
                        .setBackgroundColor(R.id.HOdds_tv, getOddsBackgroundColor(oddsListEntity.getHAsc()))
                        .setBackgroundColor(R.id.AOdds_tv, getOddsBackgroundColor(oddsListEntity.getAASC()))
                        .setBackgroundColor(R.id.ConcedeName_tv, getOddsBackgroundColor(oddsListEntity.getCASC()))

                        .setBackgroundColor(R.id.HOddsTwo_tv, getOddsBackgroundColor(oddsListEntityTwo.getHAsc()))
                        .setBackgroundColor(R.id.AOddsTwo_tv, getOddsBackgroundColor(oddsListEntityTwo.getAASC()))
                        .setBackgroundColor(R.id.ConcedeNameTwo_tv, getOddsBackgroundColor(oddsListEntityTwo.getCASC()))
                        //筹码字体颜色
                        .setTextColor(R.id.HOdds_tv, getOddsTextColor(oddsListEntity.getHAsc()))
                        .setTextColor(R.id.AOdds_tv, getOddsTextColor(oddsListEntity.getAASC()))
                        .setTextColor(R.id.ConcedeName_tv, getOddsTextColor(oddsListEntity.getCASC()))

                        .setTextColor(R.id.HOddsTwo_tv, getOddsTextColor(oddsListEntityTwo.getHAsc()))
                        .setTextColor(R.id.AOddsTwo_tv, getOddsTextColor(oddsListEntityTwo.getAASC()))
                        .setTextColor(R.id.ConcedeNameTwo_tv, getOddsTextColor(oddsListEntityTwo.getCASC()))
                        .setText(R.id.HRank_tv, "[" + matchEntity.getHRank() + "]")
                        .setText(R.id.ARank_tv, "[" + matchEntity.getARank() + "]")
                        //赔率，让球
                        .setText(R.id.HOdds_tv, oddsListEntity.getHOdds())
                        .setText(R.id.AOdds_tv, oddsListEntity.getAOdds())
                        .setText(R.id.ConcedeName_tv, oddsListEntity.getConcedeName())
                        .setText(R.id.HOddsTwo_tv, oddsListEntityTwo.getHOdds())
                        .setText(R.id.AOddsTwo_tv, oddsListEntityTwo.getAOdds())
                        .setText(R.id.ConcedeNameTwo_tv, oddsListEntityTwo.getConcedeName())
                        .setOnClickListener(R.id.boll_item_view, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, RealTimeGuessActivity.class);
                                // Prefixing "" turns the id into a String whatever type getMatchId
                                // returns, so the receiving screen must read it as a String extra.
                                intent.putExtra("matchId", "" + matchEntity.getMatchId());
                                context.startActivity(intent);
                            }
                        })
                ;

                break;
            }
        }
    }

    /**
     * Maps a direction string to a text color: "1", "-1" and "0" each have their own color, and
     * null or empty gives the "0" color. Any other string falls through to the initial value,
     * which equals the "0" color because parseColor makes a six-digit hex fully opaque; for
     * example "2" returns 0xff343434.
     */
    private int getOddsTextColor(String number) {
        int color = 0xff343434;
        if (!TextUtils.isEmpty(number)) {
            switch (number) {
                case "1":
                    return color = Color.parseColor("#4C140C");
                case "-1":
                    return color = Color.parseColor("#074E1C");
                case "0":
                    return color = Color.parseColor("#343434");
            }
        } else {
            return color = Color.parseColor("#343434");
        }
        return color;
    }

    /**
     * Same mapping for the cell background: null, empty, "0" and unrecognised strings all end up
     * with the same opaque color.
     */
    private int getOddsBackgroundColor(String number) {
        int color = 0xffFFFFFF;
        if (!TextUtils.isEmpty(number)) {
            switch (number) {
                case "1":
                    return color = Color.parseColor("#FFCEE7");
                case "-1":
                    return color = Color.parseColor("#EFF7B5");
                case "0":
                    return color = Color.parseColor("#FFFFFF");
            }
        } else {
            return color = Color.parseColor("#FFFFFF");
        }
        return color;
    }
}
