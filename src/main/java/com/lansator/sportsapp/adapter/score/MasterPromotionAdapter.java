/*
 * Binds expert rows (DataEntity) with trend, rank, price and read state, and decides what a tap on
 * the price does. On an unread row the tap opens the user's own center or starts a PayManager
 * purchase. On a read row it opens a user center page. The constructor makes the adapter the
 * PayManager's result listener, and onPaySuccess() passes currentData to the optional
 * OnMasterItemListener. setFragmentManager() must be called before purchase taps can do anything.
 */
package com.lansator.sportsapp.adapter.score;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.RecyclerLoadMoreAdapter;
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

public class MasterPromotionAdapter extends RecyclerLoadMoreAdapter<CattleManModel.DataEntity> implements PayManager.PaySuccessListener {
    /**
     * One per adapter, created in the constructor. The adapter registers itself as its result
     * listener so that a successful payment comes back through onPaySuccess().
     */
    private PayManager purchaseHandler;
    /**
     * Holds the row last bound or last tapped. onPaySuccess reports it, so the row reported is the
     * one from the latest price tap.
     */
    CattleManModel.DataEntity currentData;
    /**
     * When this is null, a purchase tap returns before calling the pay manager.
     */
    FragmentManager fragmentManager;
    public MasterPromotionAdapter(Context context, int resId, List<CattleManModel.DataEntity> mList) {
        super(context, resId, mList);
        purchaseHandler = new PayManager(context);
        purchaseHandler.setResultListener(this);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    OnMasterItemListener dataSelectionListener;

    public void setDataSelectionListener(OnMasterItemListener dataSelectionListener) {
        this.dataSelectionListener = dataSelectionListener;
    }

    public interface OnMasterItemListener{
        void onDataSelected(CattleManModel.DataEntity data);
    }

    /**
     * Holds the holder position of the latest unread price tap made while logged in.
     */
    int clickedPosition;

    @Override
    public void bindItem(final ViewHolder holder, final CattleManModel.DataEntity data) {
        currentData = data;
        WinLostView winLostView = (WinLostView) holder.getView(R.id.win_lost_ll);
        winLostView.setData(data.getTrend());

        // The rank resource is filled with the week rank, the month rank and the weekly win rate
        // with "%" added, e.g. winWeek 60 gives "60%".
        String rankStr = context.getString(R.string.ball_king_detail_rank, data.getWeekRankStr(), data.getMonthRankStr(), data.getWinWeek() + "%");
        // A price of "0" shows "免费"; any other price gets a "V" suffix, e.g. "12" gives "12V". The
        // read count appears only when it is non-empty and not "0". Read rows hide the price and
        // read count and show the after-purchase text.
        holder.setImageUrl(R.id.head_icon_iv, data.getImg())
                .setImageUrl(R.id.grade_iv, data.getLevelImg())
                .setHtmlText(R.id.rank_tv, rankStr)
                .setText(R.id.odds_tv, data.getLastMatchOdds())
                .setText(R.id.name_tv, data.getName())
                .setText(R.id.buy_after_odds_tv, data.getTjDesc())
                .setText(R.id.price_tv, "0".equals(data.getPrice()) ? "免费" : data.getPrice() + "V")
                .setText(R.id.read_tv, !TextUtils.isEmpty(data.getMatchRead()) && !"0".equals(data.getMatchRead()) ? data.getMatchRead() + "已阅" : "")
                .setVisible(R.id.price_tv, !data.isRead())
                .setVisible(R.id.read_tv, !data.isRead())
                .setVisible(R.id.buy_after_odds_tv, data.isRead())
                .setOnClickListener(R.id.root_rl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the row body opens the member's user center with the flag set
                        // to false, with no login check.
                        IntentUtils.openUserCenter(context, false, data.getMemberId());
                    }
                }).setOnClickListener(R.id.price_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set again here because binding later rows overwrites it. This makes the next
                // onPaySuccess() report the tapped row.
                currentData = data;
                // Purchases go through only for unread rows of other members. An empty product id
                // is sent as "2", and the message id is sent as a string.
                if (AppHelper.checkLoginOrRedirect((Activity) context) && !data.isRead()) {
                    clickedPosition = holder.getItemPosition();
                    if (TextUtils.equals(data.getMemberId(), UserSession.getMemberId())) {
                        IntentUtils.openUserCenter(context, true, data.getMemberId());
                    } else {
                        if (fragmentManager == null) return;
                        purchaseHandler.payWithManager(data.getNeedConfirm(),
                                TextUtils.isEmpty(data.getProductId()) ? "2" : data.getProductId()
                                , String.valueOf(data.getMessageId()), data.getTjDesc()
                                , data.getPrice(), fragmentManager);
                    }
                } else if (AppHelper.checkLoginOrRedirect((Activity) context) && data.isRead()) {//查看已读
                    //跳转
                    if (TextUtils.equals(data.getMemberId(), UserSession.getMemberId())) {
                        context.startActivity(new Intent(context, NewUserCenterActivity.class));
                    } else if (data.isRead() && !TextUtils.equals(data.getMemberId(), UserSession.getMemberId())) {
                        context.startActivity(OtherUserCenterActivity.newIntent(data.getMemberId(), context));
                    }
                }
            }
        });
    }

    @Override
    public void onPaySuccess(BstProductInfoItem item) {
        // The purchased item argument is not used. The listener receives the row held in
        // currentData.
        if (dataSelectionListener != null) dataSelectionListener.onDataSelected(currentData);
    }
}
