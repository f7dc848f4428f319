/*
 * Shows a LimitEntity block: a title, two tabs that choose the filter list shown in an inner
 * RecyclerView, a more link, and an hour/minute/second countdown. onCreateViewHolder builds a
 * TjsHolder whose inner list shares the outer list's recycled view pool, and each bind passes the
 * LimitEntity and the delegate's TjClickListener to it. A new entity resets the tabs to yp,
 * refills the inner list and restarts a CountDownTask that repaints the timer every second through
 * mTimeLl. Taps on inner rows go through the holder to the TjClickListener.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.homepage.home.itemDelegate.LoadingItemDelegate;
import com.lansator.bst.biz.homepage.vipWorld.tjList.VipWorldLimitActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.NumberUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public class VipWorldLimitItemDelegate extends AdapterDelegate<VipWorldIndexInfo.LimitEntity, VipWorldLimitItemDelegate.TjsHolder> {
    private TjClickListener listener;

    public void setListener(TjClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TjsHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_world_limit, parent, false);
        // parent is assumed to be the RecyclerView; any other ViewGroup would throw
        // ClassCastException. Sharing its pool lets the inner lists of different blocks reuse row
        // views.
        RecyclerView list = (RecyclerView) parent;
        return new TjsHolder(view, list.getRecycledViewPool());
    }

    @Override
    public void onBindViewHolder(List<?> items, VipWorldIndexInfo.LimitEntity item, RecyclerView.Adapter adapter, TjsHolder holder, int position) {
        holder.setEntity(item);
        // Assigned on every bind, even when setEntity skipped rebinding, so a changed listener
        // still takes effect for inner taps.
        holder.listener = this.listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipWorldIndexInfo.LimitEntity;
    }

    static class TjsHolder extends RecyclerView.ViewHolder implements AnalysisListItemDelegate.OnItemClickListener {
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.yp_tv)
        TextView mYpTv;
        @BindView(R.id.jc_tv)
        TextView mJcTv;
        @BindView(R.id.list_rv)
        RecyclerView mListRv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.hour_tv)
        TextView mHourTv;
        @BindView(R.id.min_tv)
        TextView mMinTv;
        @BindView(R.id.second_tv)
        TextView mSecondTv;
        @BindView(R.id.time_ll)
        LinearLayout mTimeLl;
        private LoadMoreDelegationAdapter adapter;
        private VipWorldIndexInfo.LimitEntity entity;
        private CountDownTask countDownTask;
        TjClickListener listener;

        public TjsHolder(View itemView, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            this.mListRv.setRecycledViewPool(pool);
            mListRv.setLayoutManager(new LinearLayoutManager(context));
            // Converts 12dp to pixels for the divider's side margins; the divider itself is 1
            // pixel thick.
            int dip1 = AbViewUtil.dip2px(context, 12.0F);
            mListRv.addItemDecoration(new
                    HorizontalDividerItemDecoration.Builder(context)
                    .size(1)
                    .color(0xffeeeeee)
                    .margin(dip1)
                    .build());
            // Each holder owns its own adapter: the analysis delegate reports row taps back to
            // this holder, and LoadingItemDelegate handles the empty-state entry built by
            // createEmptyInfo.
            adapter = new LoadMoreDelegationAdapter(false, null);
            AnalysisListItemDelegate analysisListItemDelegate = new AnalysisListItemDelegate();
            analysisListItemDelegate.setListener(this);
            adapter.delegatesManager.addDelegate(analysisListItemDelegate);
            adapter.delegatesManager.addDelegate(new LoadingItemDelegate());
            mListRv.setAdapter(adapter);
        }

        private void bindData() {
            mTitleTv.setText(entity.getTitle());
            // Acts as a tap on the yp tab, so every newly bound entity starts on that tab with
            // setJc(false) and a refilled inner list.
            onViewClicked(mYpTv);
            if (!TextUtils.isEmpty(entity.getTime())) {
                // Removing the previous task first keeps two tasks from ticking on the same views
                // after the holder is reused for another entity.
                if (countDownTask != null) {
                    mTimeLl.removeCallbacks(countDownTask);
                }
                countDownTask = new CountDownTask(entity.getTime(), this);
                // The first update runs at once; the task then reposts itself every second.
                countDownTask.updateCountDown();
            }
        }

        private void bindFilter() {
            List<TjListItem> filter = entity.getFilter();
            // Cleared first, so rows from the other tab or from an earlier entity never remain.
            adapter.clearItems();
            // getFilter must not return null, since isEmpty is called on it directly; an empty
            // list shows a single empty-state entry instead of rows.
            if (filter.isEmpty()) {
                adapter.addItem(createEmptyInfo());
            } else {
                adapter.addItems(filter);
            }
        }


        @OnClick({R.id.yp_tv, R.id.jc_tv, R.id.more_tv})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.yp_tv:
                    mYpTv.setSelected(true);
                    mJcTv.setSelected(false);
                    // setJc runs before bindFilter, so getFilter is read after the entity's flag
                    // has changed.
                    entity.setJc(false);
                    bindFilter();
                    break;
                case R.id.jc_tv:
                    mYpTv.setSelected(false);
                    mJcTv.setSelected(true);
                    entity.setJc(true);
                    bindFilter();
                    break;
                case R.id.more_tv:
                    Context context = view.getContext();
                    // The more link opens VipWorldLimitActivity without extras, so it does not
                    // depend on the bound entity.
                    context.startActivity(new Intent(context, VipWorldLimitActivity.class));
                    break;
            }
        }

        private void setEntity(VipWorldIndexInfo.LimitEntity entity) {
            // The comparison is by reference: binding the same instance again keeps the current
            // tab and the running countdown, while an equal but new object rebinds.
            if (this.entity != entity) {
                this.entity = entity;
                bindData();
            }
        }


        private LoadingItemDelegate.LoadingInfo createEmptyInfo() {
            LoadingItemDelegate.LoadingInfo info = new LoadingItemDelegate.LoadingInfo(false, "暂无相关数据", 0);
            return info;
        }


        /**
         * Forwards inner row taps; origin is not used, and nothing happens while no listener is
         * set.
         */
        @Override
        public void onItemClick(TjListItem item, int origin) {
            if (listener != null) {
                listener.onTjClick(item);
            }
        }

        /**
         * Updates the hour/minute/second countdown once per second; holds the holder weakly.
         */
        private static class CountDownTask implements Runnable {
            private String time;
            /**
             * The weak reference lets a discarded holder be collected even while the task is
             * posted; once it is gone, the next run returns without reposting, which ends the
             * loop.
             */
            private WeakReference<TjsHolder> holderRef;

            CountDownTask(String time, TjsHolder holder) {
                this.time = time;
                this.holderRef = new WeakReference<>(holder);
            }

            @Override
            public void run() {
                updateCountDown();
            }

            private void updateCountDown() {
                TjsHolder holder = holderRef.get();
                if (holder == null) {
                    return;
                }

                // time is treated as a deadline in epoch seconds and compared with the current
                // time in seconds, so e is the number of seconds remaining. For e = 3725: hour =
                // 1, min = 125 / 60 = 2, sec = 5. Hours are not wrapped at 24, so e = 90000 shows
                // 25.
                long e = NumberUtils.toLong(time) - (System.currentTimeMillis() / 1000L);
                long hour = e / 3600;
                long sec = e % 60;
                long min = (e % 3600) / 60;
                // Once the deadline has passed, all three fields show 00 instead of negative
                // numbers; the task still reposts itself.
                if (e < 0) {
                    hour = 0;
                    min = 0;
                    sec = 0;
                }
                holder.mHourTv.setText(String.format(Locale.getDefault(), "%02d", hour));
                holder.mMinTv.setText(String.format(Locale.getDefault(), "%02d", min));
                holder.mSecondTv.setText(String.format(Locale.getDefault(), "%02d", sec));
                // Posting on mTimeLl ties the schedule to that view's handler, which is why
                // bindData removes callbacks from the same view.
                holder.mTimeLl.postDelayed(this, 1000);
            }


        }
    }
}
