/*
 * Renders the home-page section with type id 8 as a vertical list of recommendation lines that
 * advances itself by one item every 4 seconds. The row holder wraps a LoadMoreDelegationAdapter
 * whose item count becomes Integer.MAX_VALUE once it has any data, so scrolling has no end to
 * reach. A Handler task is posted when the row attaches, reposts itself after each step, and is
 * removed when the row detaches. onBindViewHolder only forwards the list; updateProducts skips
 * setItems when it is equal to the last one.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtils;

import java.util.List;

public class ScrollTJItemDelegate extends AdapterDelegate<HomePageBean.DataBean<HomePageBean.ScrollRecommendProductBean>,ScrollTJItemDelegate.ScrollTJVH> {

    @Override
    public ScrollTJVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View rootView = inflater.inflate(R.layout.item_home_page_scroll_tj, parent, false);
        return new ScrollTJVH(rootView);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Only DataBeans whose type id is 8 are claimed; any other id, or any other object, is
        // rejected here.
        return items instanceof HomePageBean.DataBean
                && ((HomePageBean.DataBean) items).getTypeId() == 8;
    }

    @Override
    public void onBindViewHolder(List<?> sources, HomePageBean.DataBean<HomePageBean.ScrollRecommendProductBean> item, RecyclerView.Adapter adapter, ScrollTJVH holder, int position) {
        List<HomePageBean.ScrollRecommendProductBean> list = item.getList();
        holder.updateProducts(list);
    }

    static class ScrollTJVH extends RecyclerView.ViewHolder {
        @BindView(R.id.scroll_tj_rv)
        RecyclerView recyclerView;

        private LoadMoreDelegationAdapter adapter;
        /**
         * Kept as a field because autoScroll asks it for the last visible position and starts the
         * smooth scroll through it.
         */
        LinearLayoutManager layoutManager;
        List<HomePageBean.ScrollRecommendProductBean> products;

        /**
         * Created in the holder's constructor, so it posts to the looper of the thread that builds
         * the holder.
         */
        private Handler handler;
        /**
         * Reposts itself every 4000 ms after each scroll while the row is attached to a window;
         * it is removed when the row is detached.
         */
        private Runnable autoScrollTask = new Runnable() {
            @Override
            public void run() {
                autoScroll();
                // The repost follows autoScroll unconditionally, so the cycle keeps running even
                // when autoScroll returns early because nothing is laid out yet.
                handler.postDelayed(this, 4000);
            }
        };

        public ScrollTJVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            handler = new Handler();
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);

            layoutManager = new LinearLayoutManager(itemView.getContext());
            recyclerView.setLayoutManager(layoutManager);
            adapter = new LoadMoreDelegationAdapter(false, null) {
                @Override
                public int getItemCount() {
                    // 有数据时返回极大值，实现循环滚动
                    int itemCount = super.getItemCount();
                    // With three real items this reports 2147483647 positions; with none it
                    // reports 0, so an empty list has nothing to scroll to.
                    return itemCount == 0 ? 0 : Integer.MAX_VALUE;
                }
            };
            adapter.delegatesManager.addDelegate(new ScrollTjChildItemDelegate());

            recyclerView.setAdapter(adapter);

            // The first scroll starts 4 seconds after the row is attached, even before any
            // products are bound.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Removing before posting stops a second attach without a detach from starting
                    // a parallel cycle that would step twice as often.
                    handler.removeCallbacks(autoScrollTask);
                    handler.postDelayed(autoScrollTask, 4000);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Stops the cycle, so no scrolling runs while the row is off screen; the next
                    // attach restarts it with a fresh 4 second delay.
                    handler.removeCallbacks(autoScrollTask);
                }
            });
        }

        /**
         * A new scroller is built for each step because one LinearSmoothScroller carries a single
         * target position.
         */
        private LinearSmoothScroller createSmoothScroller() {
            return new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // 放慢滚动速度
                    return super.calculateSpeedPerPixel(displayMetrics) * 66;
                }
            };
        }

        public void autoScroll() {
            // NO_POSITION (-1) is returned when nothing is laid out, and the step is skipped;
            // otherwise, if item 5 is the last visible one, the scroll targets item 6.
            int position = layoutManager.findLastVisibleItemPosition();
            if (position < 0) return;

            LinearSmoothScroller scroller = createSmoothScroller();
            scroller.setTargetPosition(position+1);
            layoutManager.startSmoothScroll(scroller);
        }

        public void updateProducts(List<HomePageBean.ScrollRecommendProductBean> products){
            // An equal list keeps the current adapter contents and scroll position, so rebinding
            // the row does not restart the ticker.
            if(ListUtils.listsEqual(products, this.products)) return;

            this.products = products;

            adapter.setItems(products);
        }
    }
}
