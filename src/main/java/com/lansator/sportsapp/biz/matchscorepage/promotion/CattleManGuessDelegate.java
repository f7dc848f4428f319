/*
 * Renders one CattleManModel.DataEntity row in a RecyclerView through the AdapterDelegate
 * framework, and lets the user pay to unlock that row's tip. The constructor creates a PayManager
 * and registers this delegate as its success listener, so a finished payment comes back through
 * onPaySuccess, which asks the host to reload through RefreshListener. onBindViewHolder fills the
 * row and swaps views on the entry's read flag: unread rows show price and read count, read rows
 * show the post-purchase description. Tapping the row opens the member's user center, and tapping
 * the price either starts a payment or opens a user center.
 */
package com.lansator.sportsapp.biz.matchscorepage.promotion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.biz.userhomepage.OtherUserCenterActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.widget.WinLostView;

import java.util.List;

public class CattleManGuessDelegate extends AdapterDelegate<CattleManModel.DataEntity, ViewHolder> implements PayManager.PaySuccessListener {

    Context context;
    /**
     * May be null; onPaySuccess checks it before calling, so payments can succeed without a
     * reload.
     */
    RefreshListener refreshListener;
    /**
     * Handed to PayManager.payWithManager; when it is null, tapping the price of another member's
     * unread tip does nothing.
     */
    FragmentManager fragmentManager;
    private PayManager payManager;

    public interface RefreshListener {
        void onRefresh();
    }


    public CattleManGuessDelegate(Context context, FragmentManager fragmentManager, RefreshListener refreshListener) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        // The listener is set once here, so a payment started from any row bound by this delegate
        // reports back to the same onPaySuccess.
        payManager = new PayManager(context);
        payManager.setResultListener(this);
        this.refreshListener = refreshListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_ball_king_guess_content, parent, false);
        return new ViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(List<?> items, final CattleManModel.DataEntity data, RecyclerView.Adapter adapter, ViewHolder holder, int position) {

        WinLostView winLostView = (WinLostView) holder.getView(R.id.win_lost_ll);
        winLostView.setData(data.getTrend());

        // Fills the rank template with week rank, month rank and weekly win rate; for example, a
        // win week of 65 becomes "65%". The result is applied with setHtmlText below rather than
        // setText.
        String formatResId = context.getString(R.string.ball_king_detail_rank,
                data.getWeekRankStr(),
                data.getMonthRankStr(),
                data.getWinWeek() + "%");

        // Each row is rebound in full, so every view whose visibility depends on isRead is set
        // both ways here, and recycled rows keep no stale state.
        holder.setImageUrl(R.id.head_icon_iv, data.getImg())
                .setImageUrl(R.id.grade_iv, data.getLevelImg())
                .setHtmlText(R.id.rank_tv, formatResId)
                .setText(R.id.odds_tv, data.getLastMatchOdds())
                .setText(R.id.name_tv, data.getName())
                .setText(R.id.buy_after_odds_tv, data.getTjDesc())
                .setText(R.id.price_tv, "0".equals(data.getPrice()) ? "免费" : data.getPrice() + "V")
                .setText(R.id.read_tv, !TextUtils.isEmpty(data.getMatchRead()) && !"0".equals(data.getMatchRead()) ? data.getMatchRead() + "已阅" : "")
                .setVisible(R.id.price_tv, !data.isRead())
                .setVisible(R.id.read_tv, !data.isRead())
                .setVisible(R.id.buy_after_odds_tv, data.isRead())
                .setOnClickListener(R.id.root_rl, new View.OnClickListener() {
                    // Any tap on the row root opens the member's user center with the false flag,
                    // whatever the read state.
                    @Override
                    public void onClick(View v) {
                        IntentUtils.openUserCenter(context, false, data.getMemberId());
                    }
                })
                .setOnClickListener(R.id.price_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unread branch: the login check runs first and may redirect. The member's
                        // own tip opens their user center with the true flag, and anyone else's
                        // tip starts a payment.
                        if (AppHelper.checkLoginOrRedirect((Activity) context) && !data.isRead()) {
                            if (TextUtils.equals(data.getMemberId(), UserSession.getUserId())) {
                                IntentUtils.openUserCenter(context, true, data.getMemberId());
                            } else {
                                if (fragmentManager == null) {
                                    return;
                                }
                                // An empty product id falls back to "2", and the numeric message
                                // id is passed on as a string.
                                payManager.payWithManager(data.getNeedConfirm(), TextUtils.isEmpty(data.getProductId()) ? "2" : data.getProductId(),
                                        String.valueOf(data.getMessageId()), data.getTjDesc(), data.getPrice(), fragmentManager);
                            }
                        } else if (AppHelper.checkLoginOrRedirect((Activity) context) && data.isRead()) {
                            if (TextUtils.equals(data.getMemberId(), UserSession.getUserId())) {
                                context.startActivity(new Intent(context, NewUserCenterActivity.class));
                            } else {
                                if (data.isRead()) {
                                    if (!TextUtils.equals(data.getMemberId(), UserSession.getUserId())) {
                                        context.startActivity(OtherUserCenterActivity.newIntent(data.getMemberId(), context));
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims every DataEntity item, whatever its content.
        return item instanceof CattleManModel.DataEntity;
    }

    @Override
    public void onPaySuccess(BstProductInfoItem productInfoItem) {
        // Any successful payment triggers a full refresh through the host rather than an update of
        // the single row.
        if (refreshListener != null)
            refreshListener.onRefresh();
    }
}
