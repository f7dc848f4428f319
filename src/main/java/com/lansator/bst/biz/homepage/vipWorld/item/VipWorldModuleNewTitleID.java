/*
 * Renders a title row for VipWorldIndexInfo.SequenceItem entries in a delegate-based RecyclerView
 * adapter, using the item_vip_world_module_title_new layout. For a LimitEntity, binding shows a
 * live hour, minute and second countdown; for any other item it shows the item's description. Each
 * bind then stores the item and the delegate's click listener on the holder, so the more button
 * can report the item. Each holder owns one CountDownTask, which redraws the digits and reposts
 * itself on the holder's time row every second. Binding another LimitEntity removes the holder's
 * previous task from that row before starting a new one.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public class VipWorldModuleNewTitleID extends AdapterDelegate<VipWorldIndexInfo.SequenceItem, VipWorldModuleNewTitleID.TitleHolder> {

    /**
     * The listener is copied into each holder at bind time, so one set later reaches a row only
     * when that row is bound again.
     */
    private SequenceClickListener clickListener;

    public void setClickListener(SequenceClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public TitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_vip_world_module_title_new, parent, false);
        return new TitleHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> items, VipWorldIndexInfo.SequenceItem item, RecyclerView.Adapter adapter, TitleHolder holder, int position) {
        if (item instanceof VipWorldIndexInfo.LimitEntity) {
            VipWorldIndexInfo.LimitEntity limitEntity = (VipWorldIndexInfo.LimitEntity) item;
            holder.timeLl.setVisibility(View.VISIBLE);
            holder.timeTv.setVisibility(View.VISIBLE);
            holder.descTv.setVisibility(View.GONE);

            // Each holder tracks its own task, and the previous one is removed from this holder's
            // timeLl before a new one starts.
            if (holder.countDownTask != null) {
                holder.timeLl.removeCallbacks(holder.countDownTask);
            }

            // The first update runs at once, so the digits are right before the first one-second
            // repost. After that the task keeps itself scheduled.
            holder.countDownTask = new CountDownTask(limitEntity.getTime(), holder);
            holder.countDownTask.updateCountdown();

        } else {
            holder.timeLl.setVisibility(View.GONE);
            holder.timeTv.setVisibility(View.GONE);
            holder.descTv.setVisibility(View.VISIBLE);

            // descTv was just made visible. An empty or null description hides it again, so no
            // blank line is left under the title.
            if (TextUtils.isEmpty(item.getDesc())) {
                holder.descTv.setVisibility(View.GONE);
            } else {
                holder.descTv.setVisibility(View.VISIBLE);
                holder.descTv.setText(item.getDesc());
            }
        }


        holder.titleTv.setText(item.getTitle());

        holder.item = item;

        holder.clickListener = this.clickListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Accepts any SequenceItem with a non-empty title except a ServiceEntity. It returns false
        // for untitled items and for objects of any other type.
        if (items instanceof VipWorldIndexInfo.SequenceItem) {
            return !(items instanceof VipWorldIndexInfo.ServiceEntity)
                    && !TextUtils.isEmpty(((VipWorldIndexInfo.SequenceItem) items).getTitle());
        }

        return false;
    }

    static class TitleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.more_tv)
        TextView moreTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.hour_tv)
        TextView hourTv;
        @BindView(R.id.min_tv)
        TextView minTv;
        @BindView(R.id.second_tv)
        TextView secondTv;
        @BindView(R.id.time_ll)
        LinearLayout timeLl;

        VipWorldIndexInfo.SequenceItem item;
        SequenceClickListener clickListener;
        CountDownTask countDownTask;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            descTv = itemView.findViewById(R.id.desc_tv);
            moreTv = itemView.findViewById(R.id.more_tv);
            moreTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks before the first bind, or while no listener is set, are ignored.
            if (item == null || clickListener == null) return;

            clickListener.onSequenceClick(item);
        }
    }


    private static class CountDownTask implements Runnable {
        /**
         * The holder is held weakly so a pending post does not keep it alive. Once the holder is
         * collected, updateCountdown returns without reposting, which ends the chain.
         */
        private WeakReference<TitleHolder> holderRef;
        private String timeText;

        CountDownTask(String time, TitleHolder holder) {
            this.timeText = time;
            holderRef = new WeakReference<>(holder);
        }

        @Override
        public void run() {
            updateCountdown();
        }

        private void updateCountdown() {
            TitleHolder holder = holderRef.get();
            if (holder == null) return;
            long endTime = NumberUtils.toLong(this.timeText); //目标时间
            long nowTime = System.currentTimeMillis() / 1000; //获取系统当前时间 s

            long countDown = endTime - nowTime; // 距离截止时间的秒数

            // The parsed time is treated as epoch seconds, since it is compared with
            // currentTimeMillis() / 1000. Example: 3725 seconds left gives 3725 / 3600 = 1 hour,
            // 3725 % 3600 = 125 and 125 / 60 = 2 minutes, and 3725 % 60 = 5 seconds, shown as 01
            // 02 05. Hours are not capped at 24.
            long mHour = countDown / 3600;
            long mMin = countDown % 3600 / 60;
            long mSecond = countDown % 60;

            // Java's remainder keeps the sign of a negative countDown. A passed deadline is
            // therefore forced to 00 00 00 instead of showing negative digits.
            if (countDown < 0) {
                mHour = 0;
                mMin = 0;
                mSecond = 0;
            }


            //设置文本，显示倒计时
            holder.hourTv.setText(String.format(Locale.getDefault(), "%02d", mHour));
            holder.minTv.setText(String.format(Locale.getDefault(), "%02d", mMin));
            holder.secondTv.setText(String.format(Locale.getDefault(), "%02d", mSecond));


            // Reposting on timeLl keeps the countdown ticking once a second. The chain ends when a
            // later LimitEntity bind removes this task from timeLl, or when the weak holder
            // reference is cleared.
            holder.timeLl.postDelayed(this, 1000);
        }
    }
}
