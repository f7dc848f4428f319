/*
 * Binds one prize entity to a row for a delegate-based RecyclerView adapter. isForViewType claims
 * PrizesEntity items, onCreateViewHolder inflates the row, and onBindViewHolder fills in the icon,
 * prize, spending quota and status label and installs a tap handler. The listener is a field that
 * is read at tap time, so a listener set after binding still receives taps; with none set, a tap
 * does nothing.
 */
package com.lansator.bst.biz.share.invitation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.share.ShareInviteInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * One prize tier of the invitation page: icon, prize, the spending it needs and whether it can be
 * collected (status "1") or was collected ("2"). A tap goes to the listener.
 */
class ConsumeProgressItemDelegate extends AdapterDelegate<ShareInviteInfo.PrizesEntity, ConsumeProgressItemDelegate.PrizeHolder> {
    private Context context;
    /**
     * May stay null; the click handler checks for that before calling it.
     */
    private PrizeClickListener listener;

    ConsumeProgressItemDelegate(Context context) {
        this.context = context;
    }

    void setListener(PrizeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PrizeHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new PrizeHolder(inflater.inflate(R.layout.item_consume_prize, parent, false));
    }

    @Override
    public void onBindViewHolder(List<?> items, final ShareInviteInfo.PrizesEntity item, RecyclerView.Adapter adapter, PrizeHolder holder, int position) {
        ImageLoader.display(context, item.getIcon(), holder.iconIv);
        holder.prizeTv.setText(item.getPrize());
        // The quota is inserted through %s, so a quota of "100" reads "消费满100".
        holder.quotaTv.setText(String.format("消费满%s", item.getQuota()));
        String status = item.getStatus();
        // equals is called on the constants, so a null status causes no crash; any status other
        // than the two constants, null included, shows "未达成".
        holder.statusTv.setText(ShareInviteInfo.PRIZE_STATUS_UNRECEIVED.equals(status) ? "领取" : ShareInviteInfo.PRIZE_STATUS_RECEIVED.equals(status) ? "已领取" : "未达成");
        // A recycled holder gets a new handler on every bind, which replaces the old one so the
        // tap always reports the item currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPrizeClick(item);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ShareInviteInfo.PrizesEntity;
    }

    /**
     * Looks up the four child views once at creation so that binding does no searching.
     */
    static class PrizeHolder extends RecyclerView.ViewHolder {
        ImageView iconIv;
        TextView prizeTv;
        TextView quotaTv;
        TextView statusTv;

        PrizeHolder(View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.icon_iv);
            prizeTv = itemView.findViewById(R.id.prize_tv);
            quotaTv = itemView.findViewById(R.id.quota_tv);
            statusTv = itemView.findViewById(R.id.status_tv);
        }
    }

    interface PrizeClickListener {
        void onPrizeClick(ShareInviteInfo.PrizesEntity prize);
    }
}
