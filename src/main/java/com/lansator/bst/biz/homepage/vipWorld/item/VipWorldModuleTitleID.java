/*
 * Renders a coloured title row for VipWorldIndexInfo.SequenceItem entries in a delegate-based
 * RecyclerView adapter, using the item_vip_world_module_title layout. Binding picks a title
 * background by entity type. It then shows either a per-second countdown for a LimitEntity or the
 * item's description for other items, and stores the item and click listener on the holder for the
 * more button. Each holder keeps its own CountDownTask, which redraws the digits and reposts
 * itself on the time row every second. Binding another LimitEntity removes the previous task from
 * that row before starting a new one.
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

public class VipWorldModuleTitleID extends AdapterDelegate<VipWorldIndexInfo.SequenceItem, VipWorldModuleTitleID.TitleHolder> {

    /**
     * The listener is handed to each holder during binding, so changing it affects rows only as
     * they are rebound.
     */
    private SequenceClickListener clickListener;

    public void setClickListener(SequenceClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public TitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_vip_world_module_title, parent, false);
        return new TitleHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> items, VipWorldIndexInfo.SequenceItem item, RecyclerView.Adapter adapter, TitleHolder holder, int position) {
        // The background is chosen by type: RefundEntity is red, MediaEntity green and TjsEntity
        // purple. LimitEntity and every other SequenceItem keep the blue default. The instanceof
        // tests run in order, so the first match decides.
        int resId = R.drawable.bg_vip_world_module_title_blue;
        if (item instanceof VipWorldIndexInfo.RefundEntity) {
            resId = R.drawable.bg_vip_world_module_title_red;
        } else if (item instanceof VipWorldIndexInfo.LimitEntity) {
            // LimitEntity 保持默认蓝色背景
        } else if (item instanceof VipWorldIndexInfo.MediaEntity) {
            resId = R.drawable.bg_vip_world_module_title_green;
        } else if (item instanceof VipWorldIndexInfo.TjsEntity) {
            resId = R.drawable.bg_vip_world_module_title_purple;
        }

        if (item instanceof VipWorldIndexInfo.LimitEntity) {
            VipWorldIndexInfo.LimitEntity limitEntity = (VipWorldIndexInfo.LimitEntity) item;
            holder.timeLl.setVisibility(View.VISIBLE);
            holder.timeTv.setVisibility(View.VISIBLE);
            holder.descTv.setVisibility(View.GONE);

            // Each holder tracks its own task, so only this holder's previous countdown is
            // cancelled.
            if (holder.countDownTask != null) {
                holder.timeLl.removeCallbacks(holder.countDownTask);
            }

            // The first update runs at once so the digits are filled before the first repost one
            // second later.
            holder.countDownTask = new CountDownTask(limitEntity.getTime(), holder);
            holder.countDownTask.updateCountdown();

        } else {
            holder.timeLl.setVisibility(View.GONE);
            holder.timeTv.setVisibility(View.GONE);
            holder.descTv.setVisibility(View.VISIBLE);

            // descTv was shown just above. An empty or null description hides it again, so no
            // empty line appears.
            if (TextUtils.isEmpty(item.getDesc())) {
                holder.descTv.setVisibility(View.GONE);
            } else {
                holder.descTv.setVisibility(View.VISIBLE);
                holder.descTv.setText(item.getDesc());
            }
        }

        // The background is set on every bind because a recycled holder may still carry the colour
        // of its previous item.
        holder.titleTv.setBackgroundResource(resId);
        holder.titleTv.setText(item.getTitle());

        holder.item = item;

        holder.clickListener = this.clickListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Accepts titled SequenceItems other than ServiceEntity. It returns false for an empty or
        // null title and for objects of any other type.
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
            // Taps before the first bind, or with no listener set, do nothing.
            if (item == null || clickListener == null) return;

            clickListener.onSequenceClick(item);
        }
    }


    private static class CountDownTask implements Runnable {
        /**
         * The holder is referenced weakly so a queued post does not keep it in memory. When the
         * reference is cleared, updateCountdown returns without reposting and the ticking stops.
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

            // The end time is read as epoch seconds, matching currentTimeMillis() / 1000. Example:
            // 7384 seconds left gives 2 hours, 7384 % 3600 = 184 and 184 / 60 = 3 minutes, and
            // 7384 % 60 = 4 seconds, shown as 02 03 04.
            long mHour = countDown / 3600;
            long mMin = countDown % 3600 / 60;
            long mSecond = countDown % 60;

            // Remainders of a negative countDown are negative in Java, so an expired deadline is
            // clamped to 00 00 00.
            if (countDown < 0) {
                mHour = 0;
                mMin = 0;
                mSecond = 0;
            }


            //设置文本，显示倒计时
            holder.hourTv.setText(String.format(Locale.getDefault(), "%02d", mHour));
            holder.minTv.setText(String.format(Locale.getDefault(), "%02d", mMin));
            holder.secondTv.setText(String.format(Locale.getDefault(), "%02d", mSecond));


            // Reposting on timeLl repeats the update every second. It stops only when a later
            // LimitEntity bind removes it from timeLl or the holder is no longer reachable.
            holder.timeLl.postDelayed(this, 1000);
        }
    }
}
