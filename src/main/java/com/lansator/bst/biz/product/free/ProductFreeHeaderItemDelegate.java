/*
 * Renders the header row of the free list from a HeaderData item. The holder sets the message text
 * and the claim or share button from the free entity's mode and status. When the entity carries a
 * future limit time, a one-second countdown timer fills the message. When that countdown ends, the
 * delegate's HeaderActionListener reloads the list through refreshData. The timer holds the holder
 * weakly and is cancelled on rebind or when the hosting lifecycle is destroyed.
 */
package com.lansator.bst.biz.product.free;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.common.span.RoundRectBackgroundSpan;
import com.lansator.bst.model.product.ProductFreeInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class ProductFreeHeaderItemDelegate extends AdapterDelegate<ProductFreeHeaderItemDelegate.HeaderData, ProductFreeHeaderItemDelegate.HeaderHolder> {

    private HeaderActionListener listener;

    public void setListener(HeaderActionListener listener) {
        this.listener = listener;
    }

    @Override
    public HeaderHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_free_header, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, HeaderData item, RecyclerView.Adapter adapter, HeaderHolder holder, int position) {
        holder.bindData(item);
        // The listener is assigned on every bind, after bindData, so recycled holders always point
        // at the current delegate listener.
        holder.listener = this.listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HeaderData;
    }

    public interface HeaderActionListener {

        void onUnlock();

        void refreshData();

        void onShare(ProductFreeInfo.ShareEntity shareEntity);
    }

    /**
     * Ticks every 1000 ms. The WeakReference lets the holder be collected while the timer is still
     * pending; callbacks are skipped once it is gone.
     */
    static class LimitCountDownTimer extends CountDownTimer {
        private WeakReference<HeaderHolder> holderRef;

        public LimitCountDownTimer(HeaderHolder headHolder, long millisInFuture) {
            super(millisInFuture, 1000);
            this.holderRef = new WeakReference<>(headHolder);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (holderRef.get() != null) {
                holderRef.get().showCountdown(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            if (holderRef.get() != null) {
                // Expiry asks the listener to reload, so fresh header data replaces the finished
                // countdown.
                holderRef.get().notifyRefresh();
            }
        }
    }

    /**
     * Pairs the free entity with an optional share entity; the share button only fires when the
     * share entity is non-null.
     */
    static class HeaderData {
        private ProductFreeInfo.FreeEntity freeEntity;
        private ProductFreeInfo.ShareEntity shareEntity;

        public HeaderData(ProductFreeInfo.FreeEntity freeEntity, ProductFreeInfo.ShareEntity shareEntity) {
            this.freeEntity = freeEntity;
            this.shareEntity = shareEntity;
        }

        public ProductFreeInfo.FreeEntity getFreeEntity() {
            return freeEntity;
        }

        public ProductFreeInfo.ShareEntity getShareEntity() {
            return shareEntity;
        }
    }

            static class HeaderHolder extends RecyclerView.ViewHolder implements  View.OnClickListener,
            LifecycleObserver {

        private TextView msgTv;
        private TextView getBtnTv;

        private HeaderData data;
        private LimitCountDownTimer timer;
        private HeaderActionListener listener;
        private ProductFreeInfo.FreeEntity freeEntity;

        public HeaderHolder(View itemView) {
            super(itemView);

            // 状态提示文字
            msgTv = itemView.findViewById(R.id.msg_tv);
            // 领取按钮
            getBtnTv = itemView.findViewById(R.id.get_btn_tv);
            getBtnTv.setOnClickListener(this);

            Context context = itemView.getContext();
            // Registers for ON_DESTROY only when the item's context is a LifecycleOwner; otherwise
            // the timer is cancelled only by a later rebind.
            if (context instanceof LifecycleOwner) {
                ((LifecycleOwner) context).getLifecycle().addObserver(this);
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void destroy() {
            if (timer != null) {
                timer.cancel();
            }
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored until bindData has seen a non-null free entity with a status and
            // a listener is set.
            if (freeEntity == null || TextUtils.isEmpty(freeEntity.getStatus()) || listener == null) {
                return;
            }
            // Status "0" triggers onUnlock and "1" triggers onShare; any other status, including
            // "2" where the button is hidden, does nothing.
            switch (freeEntity.getStatus()) {
                case "0":
                    listener.onUnlock();
                    break;
                case "1":
                    if (data.getShareEntity() != null) {
                        listener.onShare(data.getShareEntity());
                    }
                    break;
            }
        }

        private void bindData(HeaderData data) {
            // Rebinding the same HeaderData object returns here, so a running countdown is not
            // restarted. A new object resets the views and the timer.
            if (this.data == data) return;
            this.data = data;

            // With no free entity, data is replaced but freeEntity and the views keep whatever the
            // previous bind left.
            if (this.data.getFreeEntity() == null) {
                return;
            }

            freeEntity = this.data.getFreeEntity();

            // The button only shows in mode "1". An empty or unlisted status there leaves the
            // button's visibility as the last bind set it.
            if (!TextUtils.equals(freeEntity.getMode(), "1")) {
                getBtnTv.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(freeEntity.getStatus())) {
                switch (freeEntity.getStatus()) {
                    case "0":
                        getBtnTv.setVisibility(View.VISIBLE);
                        getBtnTv.setText("马上领取免费体验券");
                        break;
                    case "1":
                        getBtnTv.setVisibility(View.VISIBLE);
                        getBtnTv.setText("立即分享 免费获取");
                        break;
                    case "2":
                        getBtnTv.setVisibility(View.GONE);
                        break;
                }
            }
            // Cancels any earlier countdown so two timers never write to the same message view.
            if (timer != null) {
                timer.cancel();
            }
            if (!TextUtils.isEmpty(freeEntity.getLimit())) {
                // The limit is read as seconds since the epoch. For example, a limit 125 s ahead
                // gives an offset of about 125000 ms and first shows "02 : 05"; a limit already
                // passed shows the plain message.
                long offset = NumberUtils.parseLong(freeEntity.getLimit()) * 1000L - System.currentTimeMillis();
                if (offset > 0) {
                    showCountdown(offset);
                    timer = new LimitCountDownTimer(this, offset);
                    timer.start();
                } else {
                    msgTv.setText(freeEntity.getMsg());
                }
            } else {
                msgTv.setText(freeEntity.getMsg());
            }
        }

        private void showCountdown(long offset) {
            Context context = itemView.getContext();
            // Minutes are not capped at 60, so 3725 s shows as "62 : 05".
            long seconds = offset / 1000;
            long minu = seconds / 60;
            long sec = seconds % 60;

            if (freeEntity == null
                    || TextUtils.isEmpty(freeEntity.getLimit())
                    || TextUtils.isEmpty(freeEntity.getMsg())) {
                return;
            }

            // The message marks the time's position with "[]". Without that marker it is shown as
            // is, with no countdown.
            if (freeEntity.getMsg().contains("[]")) {
                String[] split = freeEntity.getMsg().split("\\[]");
                // split drops trailing empty strings, so a message ending in "[]" gives one part,
                // and the text is left as it was.
                if (split.length > 1) {
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(split[0]);
                    String time = String.format(" %02d : %02d ", minu, sec);
                    stringBuilder.append(time);
                    // The span covers exactly the time text just appended, and EXCLUSIVE_EXCLUSIVE
                    // keeps the space and suffix added next outside it.
                    stringBuilder.setSpan(
                            new RoundRectBackgroundSpan(Color.parseColor("#232323"),
                                    AbViewUtil.dip2px(context, 2.0F),
                                    ViewSizeUtil.spToPx(context, 10.0F),
                                    0),
                            stringBuilder.length() - time.length(),
                            stringBuilder.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.append(" ");
                    stringBuilder.append(split[1]);
                    msgTv.setText(stringBuilder);
                }
            } else {
                msgTv.setText(freeEntity.getMsg());
            }
        }

        private void notifyRefresh() {
            if (listener != null) {
                listener.refreshData();
            }
        }
    }
}
