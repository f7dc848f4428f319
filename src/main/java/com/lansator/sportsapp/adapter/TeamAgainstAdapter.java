/*
 * Shows a team match page as a list of mixed rows: a header, expert recommendations and betting
 * tips, chosen by each item's type. The type picks both the layout and the binding branch; unknown
 * types map to an empty view. Taps open product details or user centers after a login check. The
 * adapter registers itself as the result listener of its own PayManager. It remembers the tip
 * whose price was tapped last in selectedEntity and hands it to the OnEntitySelectedListener when
 * onPaySuccess fires.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemTypeProvider;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerLoadMoreAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.biz.userhomepage.OtherUserCenterActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.teamAgainst.RaceDetailsTypeModel;
import com.lansator.sportsapp.model.teamAgainst.TeamAgainstModel;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.widget.WinLostView;

import java.util.List;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 战队对阵
 */

public class TeamAgainstAdapter extends MultiItemRecyclerLoadMoreAdapter<RaceDetailsTypeModel>
        implements PayManager.PaySuccessListener {
    int position;
    FragmentManager fragmentManager;
    OnEntitySelectedListener itemListener;
    /**
     * Created in the constructor with this adapter as its result listener.
     */
    private PayManager presenter;
    View.OnClickListener headerClickListener;
    /**
     * Row position of the last unread tip whose price button passed the login check.
     */
    int clickedPosition;
    /**
     * Tip whose price button was tapped last. It is null until the first such tap and is passed to
     * itemListener on payment success.
     */
    CattleManModel.DataEntity selectedEntity;
    public TeamAgainstAdapter(Context context, List<RaceDetailsTypeModel> data, View.OnClickListener headerClickListener) {
        // Maps item types 0, 1 and 2 one to one onto view types and folds every other value into
        // view type 3.
        super(context, data, new ItemTypeProvider<RaceDetailsTypeModel>() {
            @Override
            public int getLayoutId(int type) {
                // Types 0 to 2 pick the header, expert and tip layouts. Type 3 and anything
                // unknown share the empty layout.
                switch (type){
                    case 0:
                        return  R.layout.head_teamagainst;
                    case 1:
                        return  R.layout.item_teamagainsttwo;
                    case 2:
                        return  R.layout.item_ball_king_guess_content;
                    case 3:
                        return R.layout.view_null;
                    default:
                        return  R.layout.view_null;
                }
            }

            @Override
            public int getItemViewType(int position, RaceDetailsTypeModel item) {
                int itemType = 0;
                switch (item.getType()){
                    case 0:
                        itemType = 0;
                        break;
                    case 1:
                        itemType = 1;
                        break;
                    case 2:
                        itemType = 2;
                        break;
                    default:
                        itemType = 3;
                        break;
                }
                return itemType ;
            }
        });
        this.headerClickListener = headerClickListener;
        // The listener is set right after construction, so payment results come back to
        // onPaySuccess.
        presenter = new PayManager(context);
        presenter.setResultListener(this);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setItemListener(OnEntitySelectedListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Receives the tip chosen before a payment succeeded.
     */
    public interface OnEntitySelectedListener {
        void onEntitySelected(CattleManModel.DataEntity dataEntity);
    }


    @Override
    public void bindItem(final ViewHolder holder, RaceDetailsTypeModel item) {
        // Header rows (type 0) and types above 2 bind nothing here.
        switch (item.getType()){
            case 0:  //头部

                break;
            case 1:  //专家
                // For type 1 items, getmDataEntity must be non-null.
                final TeamAgainstModel.DataEntity dataEntity = item.getmDataEntity();
                // The read flag drives three views: read rows show the read text and its
                // container, and unread rows show the new marker instead.
                holder.setImageUrl(R.id.iv_expert_icon, dataEntity.getImgUrl())
                        .setText(R.id.tv_name, dataEntity.getProductName())
                        .setText(R.id.tv_desc, dataEntity.getDescribe())
                        .setText(R.id.tv__date_info, dataEntity.getNewWebServiceTime()+" "+dataEntity.getNewWebServiceType())
                        .setText(R.id.tv_price, dataEntity.getNewWebServicePrice())
                        .setText(R.id.tv_vsinfo, dataEntity.getNewWebServiceMatch())
                        .setVisible(R.id.tv_read, dataEntity.isNewWebServiceIsRead())
                        .setVisible(R.id.ll_read, dataEntity.isNewWebServiceIsRead())
                        .setText(R.id.tv_NewWebServiceAnalysis, dataEntity.getNewWebServiceAnalysis())
                        .setText(R.id.tv_NewWebServiceDesc, dataEntity.getNewWebServiceDesc())
                        .setVisible(R.id.recommend_expert_product_new_iv, !dataEntity.isNewWebServiceIsRead());

                // A win title containing 连红 goes to the streak label. Any other non-empty title
                // goes to the count label. An empty title falls back to the power type name. Each
                // branch sets both visibilities, so recycled rows switch correctly.
                if (!TextUtils.isEmpty(dataEntity.getWinTitle())) {
                    if (dataEntity.getWinTitle().contains("连红")) {
                        holder.setVisible(R.id.tv_win_count, false);
                        holder.setVisible(R.id.tv_win_streak, true);
                        holder.setText(R.id.tv_win_streak, dataEntity.getWinTitle());
                        // Rotates the streak label from 0 to 35 degrees over 10 ms, so it snaps to
                        // the tilt on each bind.
                        ObjectAnimator obja = ObjectAnimator.ofFloat(holder.getView(R.id.tv_win_streak), "rotation", new float[]{0f, 35f});
                        AnimatorSet set = new AnimatorSet();
                        set.play(obja);
                        set.setDuration(10L);
                        set.start();
                    } else {
                        holder.setVisible(R.id.tv_win_count, true);
                        holder.setVisible(R.id.tv_win_streak, false);
                        holder.setText(R.id.tv_win_count, dataEntity.getWinTitle());

                    }
                } else {
                    holder.setVisible(R.id.tv_win_count, true);
                    holder.setVisible(R.id.tv_win_streak, false);
                    holder.setText(R.id.tv_win_count, dataEntity.getPowerTypeName());
                }

                // The click listener is added only for unread rows; read rows clear it so a
                // recycled holder does not keep an old listener.
                if(!dataEntity.isNewWebServiceIsRead()){
                    holder.setOnClickListener(R.id.rl_view, new View.OnClickListener() {//赛事推荐
                        @Override
                        public void onClick(View v) {
                            // The context is cast to Activity, so the adapter must be built with
                            // an Activity. The detail page opens only when the check returns true.
                            if (AppHelper.checkLoginOrRedirect((Activity) context)) {
                                int productId = dataEntity.getProductId();
                                context.startActivity(BstProductDetailActivity.createIntent(context, productId));
                            }
                        }
                    });
                } else {
                    holder.setOnClickListener(R.id.rl_view, null);
                }

                break;
            //投注竞猜
            case 2:
                // For type 2 items, getmCattleManDataEntity must be non-null.
                final CattleManModel.DataEntity cattleMan = item.getmCattleManDataEntity();
                WinLostView view = (WinLostView) holder.getView(R.id.win_lost_ll);
                view.setData(cattleMan.getTrend());
                // Fills the rank resource with the week rank, the month rank and the win rate with
                // a percent sign, so winWeek 60 gives "60%". The result is set as HTML.
                String rankStr = context.getString(R.string.ball_king_detail_rank, cattleMan.getWeekRankStr(), cattleMan.getMonthRankStr(), cattleMan.getWinWeek() + "%");
                // The read count shows with its suffix only when it is non-empty and not "0";
                // otherwise the text is cleared.
                holder.setImageUrl(R.id.head_icon_iv, cattleMan.getImg())
                        .setImageUrl(R.id.grade_iv, cattleMan.getLevelImg())
                        .setHtmlText(R.id.rank_tv, rankStr) //排名
                        .setText(R.id.odds_tv, cattleMan.getLastMatchOdds())//赔率
                        .setText(R.id.name_tv, cattleMan.getName()) //名称
                        .setText(R.id.buy_after_odds_tv, cattleMan.getTjDesc()) //购买后赔率串博
                        .setText(R.id.price_tv, cattleMan.getPrice() + "V")  //价格
                        .setText(R.id.read_tv, !TextUtils.isEmpty(cattleMan.getMatchRead()) && !"0".equals(cattleMan.getMatchRead()) ? cattleMan.getMatchRead() + "已阅" : "")  //阅读
                        .setVisible(R.id.price_tv, !cattleMan.isRead())  //按钮
                        .setVisible(R.id.read_tv, !cattleMan.isRead())
                        .setVisible(R.id.buy_after_odds_tv, cattleMan.isRead())
                        .setOnClickListener(R.id.price_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Recorded on every tap, even when the login check fails or the
                                // tip is already read.
                                selectedEntity = cattleMan;
                                if (AppHelper.checkLoginOrRedirect((Activity) context) && !cattleMan.isRead()) {
                                    clickedPosition = holder.getItemPosition();

                                    // On an unread tip, tapping one's own tip opens one's own user
                                    // center. Any other member's tip opens its product detail.
                                    // getProductId is parsed with Integer.parseInt, so a
                                    // non-numeric id throws NumberFormatException.
                                    if (TextUtils.equals(cattleMan.getMemberId(), UserSession.getMemberId())) {//自己不能买自己的推荐
                                        IntentUtils.openUserCenter(context, true, cattleMan.getMemberId());
                                    } else {
                                        int productId = Integer.parseInt(cattleMan.getProductId());
                                        context.startActivity(BstProductDetailActivity.createIntent(context, productId));
                                    }
                                } else if (AppHelper.checkLoginOrRedirect((Activity) context) && cattleMan.isRead()) {// 已阅
                                    // On a read tip, one's own tip opens NewUserCenterActivity and
                                    // another member's tip opens that member's center.
                                    if (TextUtils.equals(cattleMan.getMemberId(), UserSession.getMemberId())) {
                                        context.startActivity(new Intent(context, NewUserCenterActivity.class));
                                    }else {
                                        if (cattleMan.isRead() && !TextUtils.equals(cattleMan.getMemberId(), UserSession.getMemberId())) {
                                            context.startActivity(OtherUserCenterActivity.newIntent(cattleMan.getMemberId(),context));

                                        }
                                    }
                                }
                            }
                        });

                break;

        }
    }

    /**
     * The product item is not used; only the remembered selectedEntity is forwarded, and only if
     * itemListener is set.
     */
    @Override
    public void onPaySuccess(BstProductInfoItem mProductInfoItem) {

        if (itemListener != null) {
            itemListener.onEntitySelected(selectedEntity);
        }
    }

    /**
     * Returns a label followed by colored W, L and D tokens, so "W,L,D" gives the label, then a
     * red W, a green L and a blue D. Input without a comma, even a single token, returns only the
     * label. Empty tokens and any other tokens add nothing.
     */
    private String buildRecentHtml(String recent) {
        if (TextUtils.isEmpty(recent) || !recent.contains(",")) {
            return "近十场 :";
        }
        StringBuilder recentBuilder = new StringBuilder();
        String[] recents = recent.split(",");
        recentBuilder.append("近十场 :");
        for (String r : recents) {
            if (TextUtils.isEmpty(r)) {
                continue;
            }
            switch (r) {
                case "W":
                    recentBuilder.append("<font color='#C40001'>" + r + "</font>");
                    break;
                case "L":
                    recentBuilder.append("<font color='#089C00'>" + r + "</font>");
                    break;
                case "D":
                    recentBuilder.append("<font color='#004ACE'>" + r + "</font>");
                    break;
            }
        }
        return recentBuilder.toString();
    }
}
