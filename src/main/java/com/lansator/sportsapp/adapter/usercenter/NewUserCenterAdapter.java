/*
 * Binds a user-center feed that mixes a header row of win-rate figures, tip cards and cards for
 * other users' guesses, chosen by model types 0, 1 and 2; any other type is shown as a header. Two
 * adapter-wide settings, scoreMode and analysisType, change how tip cards look and apply from the
 * next bind. Tapping buy on a guess card goes through PayManager, with this adapter as its result
 * listener. The clicked position and member id are kept in fields so onPaySuccess can update that
 * card, refresh the list and open the member's page. Buy-notice and follow taps on tip cards go to
 * an outside listener set with setClickListener.
 */
package com.lansator.sportsapp.adapter.usercenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemTypeProvider;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerLoadMoreAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.MatchListAdapter;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.biz.userhomepage.OtherUserCenterActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstNiuProductItem;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.usercenter.UserCenterModel;
import com.lansator.sportsapp.widget.MyListView;

import java.util.List;

public class NewUserCenterAdapter extends MultiItemRecyclerLoadMoreAdapter<UserCenterModel> implements PayManager.PaySuccessListener {


    /**
     * These values serve as both the model's type and the view type, so getItemViewType returns
     * them unchanged.
     */
    static final int TYPE_HEADER = 0;

    static final int TYPE_CENTER = 1;
    static final int TYPE_GUESS = 2;

    /**
     * Only attached while binding tip cards, so it must be set before those rows bind, or their
     * buttons get no handler.
     */
    View.OnClickListener clickListener;

    /**
     * A value of 1 labels the content as analysis, and 2 replaces the content with the bet amount.
     * Any other value leaves the label as it is in the layout.
     */
    int analysisType = 1;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * When true, tip cards show a profit figure in place of the buy area, the win icon and the
     * follow button.
     */
    private boolean scoreMode;
    /**
     * Created in the constructor with this adapter as its result listener, so every pay started
     * from a guess card reports back to onPaySuccess.
     */
    private PayManager orderHelper;

    public NewUserCenterAdapter(Context context, List<UserCenterModel> datas) {
        super(context, datas, new ItemTypeProvider<UserCenterModel>() {
            @Override
            public int getLayoutId(int type) {
                int layoutRes;
                switch (type) {
                    case TYPE_CENTER: {
                        layoutRes = R.layout.item_new_user_center;
                        break;
                    }
                    case TYPE_GUESS: {
                        layoutRes = R.layout.item_new_guess;
                        break;
                    }
                    case TYPE_HEADER:
                    default: {
                        layoutRes = R.layout.item_new_user_top;
                        break;
                    }
                }
                return layoutRes;
            }

            @Override
            public int getItemViewType(int position, UserCenterModel data) {
                // Any type outside 0 to 2 falls back to the header, matching the header layout
                // chosen above.
                switch (data.getType()) {
                    case TYPE_HEADER: {
                        return TYPE_HEADER;
                    }
                    case TYPE_CENTER: {
                        return TYPE_CENTER;
                    }

                    case TYPE_GUESS: {
                        return TYPE_GUESS;
                    }
                    default:
                        return TYPE_HEADER;
                }
            }
        });

        orderHelper = new PayManager(context);
        orderHelper.setResultListener(this);
    }

    public void setScoreMode(boolean scoreMode) {
        this.scoreMode = scoreMode;
    }

    public void setAnalysisType(int analysisType) {
        this.analysisType = analysisType;
    }

    @Override
    public void bindItem(final ViewHolder vh, UserCenterModel data) {
        int type = data.getType();
        switch (type) {
            case TYPE_HEADER:
                // The label is dark and the percentage is orange. The raw value is appended with a
                // percent sign, so 62 is shown as "62%".
                String sevenCountWinrate = "<font color='#060607'>近七场胜率  </font><font color='#FF7809'>" + data.getSevenCountWinrate() + "%</font>";
                String weekWinrate = "<font color='#060607'>周胜率  </font><font color='#FF7809'>" + data.getWeekWinrate() + "%</font>";
                String weekCountWinrate = "净胜数 " + data.getWinCount();
                vh.setHtmlText(R.id.winningprobability_tv, sevenCountWinrate)
                        .setHtmlText(R.id.weekwinning_tv, weekWinrate)
                        .setText(R.id.winCount_tv, weekCountWinrate);
                break;
            case TYPE_CENTER:
                final BstNiuProductItem.DataEntity.WebserviceListEntity entity = data.getmWebserviceListEntity();
                // Major tips get a different title background. A price above zero shows a buy
                // label with the price as a float, so 5 appears as "5.0", and a price of zero or
                // less shows the free label. The entity is the buy notice's tag for the click
                // listener.
                vh.setBackgroundResource(R.id.re_title, entity.isMajor() ? R.drawable.bg_promotion_item_title : R.drawable.bg_promotion_item_title_yellow)
                        .setText(R.id.tv_title_date, entity.getMatchTime())    //时间
                        .setTag(R.id.tv_buy_notice, entity)
                        .setText(R.id.tv_buy_notice, entity.getPrice() > 0f?"购买 (需"+entity.getPrice()+"V币)":"免费");

                // In normal mode the buy area appears only for message status 1, and in that state
                // the content is replaced by a red buy-to-view note. Status 2 shows the analysis
                // and offers follow when the entity allows it. Any other status shows only the
                // analysis.
                if (!scoreMode) {
                    vh.setVisible(R.id.re_action_buy, entity.getMessageStatus() == 1)
                            .setVisible(R.id.iv_win, entity.getIsWin() > 0)
                            .setVisible(R.id.profit_tv, false);
                    if (entity.getMessageStatus() == 1) {//要购买的
                        vh.setVisible(R.id.documentary_tv, false);
                        vh.setRichText(R.id.tv_content, Html.fromHtml("<font size=\"3\" color=\"red\">购买后可查看</font>"));
                    } else if (entity.getMessageStatus() == 2) {
                        vh.setVisible(R.id.documentary_tv, entity.isCanFollow());
                        vh.setText(R.id.tv_content, entity.getAnalysis() + " 仅供参考");
                    } else {
                        vh.setVisible(R.id.documentary_tv, false);
                        vh.setText(R.id.tv_content, entity.getAnalysis() + " 仅供参考");
                    }
                } else {
                    // In score mode the profit view appears only when there is a score text. It is
                    // marked selected when the tip did not win (isWin of 0 or less), so the layout
                    // can style losses differently.
                    String showScore = entity.getShowScore();
                    vh.setVisible(R.id.re_action_buy, false)
                            .setVisible(R.id.profit_tv, !(TextUtils.isEmpty(showScore)))
                            .setVisible(R.id.iv_win, false)
                            .setVisible(R.id.documentary_tv, false)
                            .setText(R.id.tv_content, entity.getAnalysis() + " 仅供参考");
                    boolean upLift = entity.getIsWin() > 0;
                    vh.setSelected(R.id.profit_tv, !upLift)
                            .setText(R.id.profit_tv, showScore);

                }


                // The follow button's tag and both listeners are only set while a listener exists.
                // A row bound before setClickListener keeps no handler until it is bound again.
                if (clickListener != null)
                    vh.setTag(R.id.documentary_tv, entity)
                            .setOnClickListener(R.id.tv_buy_notice, clickListener)
                            .setOnClickListener(R.id.documentary_tv, clickListener);

                List<BstProductInfoItem.MatchListModel> matchListModels = entity.getMatchList();
                // Without matches the match list adapter is cleared, since rows are recycled.
                if (matchListModels != null && matchListModels.size() > 0) {
                    ListView listView = (MyListView) vh.getView(R.id.listview);
                    MatchListAdapter matchListAdapter = new MatchListAdapter(context, matchListModels);
                    matchListAdapter.setCanViewDetails(entity.getMessageStatus() == 1);
                    listView.setAdapter(matchListAdapter);
                } else {
                    ((ListView) vh.getView(R.id.listview)).setAdapter(null);
                }
                LogUtil.logMessage("aaaa", "AnalysisType>>>" + analysisType);
                // This runs after the content text was set above, so for type 2 the bet amount
                // overwrites the analysis or buy note in tv_content.
                if (analysisType == 1) {
                    vh.setText(R.id.Analysis_tv, "  分  析:");
                } else if (analysisType == 2) {
                    vh.setText(R.id.Analysis_tv, " 投注额：")
                            .setText(R.id.tv_content, entity.getBetScore());
                }

                break;
            case TYPE_GUESS:

                // The new-count layout shows for any count above zero, but the number itself only
                // for counts above one. A count of exactly 1 therefore shows the layout without a
                // number. For a card already read, the price is hidden and the buy label is
                // selected.
                CattleManModel.DataEntity dataEntity = data.getDataEntity();
                vh.setImageUrl(R.id.new_guess_img_iv, dataEntity.getImg())
                        .setText(R.id.new_guess_win_rate_tv, String.format("%d%%", dataEntity.getWinMonth()))
                        .setText(R.id.new_guess_match_tv, dataEntity.getLastMatchInfo())
                        .setVisible(R.id.new_guess_new_count_layout, dataEntity.getMatchInfoCount() > 0)
                        .setText(R.id.new_guess_buy_tv, dataEntity.isRead() ? "已购买" : "查阅")
                        .setText(R.id.new_guess_new_count_tv, String.valueOf(dataEntity.getMatchInfoCount()))
                        .setVisible(R.id.new_guess_new_count_tv, dataEntity.getMatchInfoCount() > 1)
                        .setSelected(R.id.new_guess_buy_tv, dataEntity.isRead())
                        .setVisible(R.id.new_guess_price_tv, !dataEntity.isRead())
                        .setHtmlText(R.id.new_guess_speciality_tv, String.format("近十场: %s", formatRecentResults(dataEntity.getWin8log())))
                        .setText(R.id.new_guess_name_tv, dataEntity.getName())
                        .setImageUrl(R.id.new_guess_level_iv, dataEntity.getLevelImg());

                // After the login check, tapping one's own card opens one's own center, and
                // tapping another user's card that is already read opens that user's center. Only
                // in the remaining case does a pay start, and an empty product id is sent as "2".
                vh.setOnClickListener(R.id.new_guess_buy_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (AppHelper.checkLoginOrRedirect((Activity) context)) {


                            if (TextUtils.equals(dataEntity.getMemberId(), UserSession.getMemberId()) ||
                                    dataEntity.isRead() && TextUtils.equals(dataEntity.getMemberId(), UserSession.getMemberId())) {

                                Intent intent = new Intent(context, NewUserCenterActivity.class);
                                context.startActivity(intent);
                                return;
                            }
                            if (dataEntity.isRead() && !TextUtils.equals(dataEntity.getMemberId(), UserSession.getMemberId())) {
                                context.startActivity(OtherUserCenterActivity.newIntent(dataEntity.getMemberId(), context));
                                return;
                            }

                            // remember the clicked item so the pay callback updates it
                            position = vh.getItemPosition();
                            // Each pay tap overwrites the pending position and member id, so
                            // onPaySuccess always acts on the most recently tapped card.
                            pendingMemberId = dataEntity.getMemberId();
                            orderHelper.pay(dataEntity.getNeedConfirm()
                                    , TextUtils.isEmpty(dataEntity.getProductId()) ? "2" :
                                            dataEntity.getProductId()
                                    , String.valueOf(dataEntity.getMessageId()), null);

                        }
                    }
                });

                // Tapping the whole card opens one's own center when the member id matches the
                // current user, and that member's center otherwise.
                vh.setOnClickListener(R.id.new_guess_ll, new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {
                        if (AppHelper.checkLoginOrRedirect((Activity) context)) {
                            String memberId = dataEntity.getMemberId();

                            if (TextUtils.equals(memberId, UserSession.currentUser.getUserId())) {
                                Intent intent = new Intent(context, NewUserCenterActivity.class);
                                context.startActivity(intent);
                            } else {
                                context.startActivity(OtherUserCenterActivity.newIntent(memberId, context));
                            }
                        }
                    }
                });
                break;
        }
    }


    /**
     * The member whose page onPaySuccess opens. It is set only just before a pay is started.
     */
    private String pendingMemberId;

    /**
     * Turns a comma-separated result string into colored HTML, one font tag per W, L or D, each
     * with a leading space. For example, "W,L,D" gives three tags. Empty tokens and other letters
     * are dropped. A string with no comma, even a single result such as "W", returns an empty
     * string.
     */
    private String formatRecentResults(String results) {
        if (TextUtils.isEmpty(results) || !(results.contains(",")))
            return "";
        String[] rs = results.split(",");
        StringBuilder builder = new StringBuilder();
        for (String r : rs) {
            if (TextUtils.isEmpty(r))
                continue;
            switch (r) {

                case "W":
                    builder.append("<font color='#C40001'> " + r + "</font>");
                    break;
                case "L":
                    builder.append("<font color='#089C00'> " + r + "</font>");
                    break;
                case "D":
                    builder.append("<font color='#004ACE'> " + r + "</font>");
                    break;

            }
        }
        return builder.toString();
    }

    /**
     * Adapter position of the guess card whose pay is pending. It is read by onPaySuccess.
     */
    private int position;

    @Override
    public void onPaySuccess(BstProductInfoItem goodsDetailInfo) {
        // Each successful pay lowers the card's count by one, and reaching zero marks it read. For
        // example, a count of 1 becomes 0 and the card turns read. The whole list is then
        // refreshed and the stored member's page is opened.
        CattleManModel.DataEntity dataEntity = items.get(position).getDataEntity();
        dataEntity.setMatchInfoCount(dataEntity.getMatchInfoCount() - 1);
        if (dataEntity.getMatchInfoCount() == 0) {
            dataEntity.setRead(true);
        }

        notifyDataSetChanged();
        context.startActivity(OtherUserCenterActivity.newIntent(pendingMemberId, context));
    }
}
