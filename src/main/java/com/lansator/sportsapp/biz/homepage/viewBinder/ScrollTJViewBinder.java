/*
 * Renders a row that holds a nested LooperPageRecyclerView of ScrollTJ items drawn by
 * ScrollTjChildViewBinder. Each holder builds its own MultiTypeAdapter once, in its constructor,
 * with an item count that appears endless. onBindViewHolder passes the wrapper's list to setItems,
 * which replaces the adapter's items only when the list differs from the one set last.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.adapter.multiType.MultiTypeAdapter;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

public class ScrollTJViewBinder extends ItemViewBinder<HomePageData.ScrollTJWrapper, ScrollTJViewBinder.ScrollTJVH> {
    @NonNull
    @Override
    public ScrollTJVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_home_page_scroll_tj, parent, false);
        return new ScrollTJVH(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ScrollTJVH holder, @NonNull HomePageData.ScrollTJWrapper item) {
        holder.setItems(item.getList());
    }

    static class ScrollTJVH extends RecyclerView.ViewHolder {
        @BindView(R.id.scroll_tj_rv)
        LooperPageRecyclerView recyclerView;

        private MultiTypeAdapter adapter;
        List<HomePageData.ScrollTJ> items;

        public ScrollTJVH(View root) {
            super(root);
            ButterKnife.bind(this, root);
            // The inner list neither takes focus nor joins nested scrolling, so it does not pull
            // focus or scroll events away from the outer home list.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));

            // Endless list: positions wrap around the real items
            adapter = new MultiTypeAdapter() {
                @Override
                public Object getItem(int position) {
                    int size = getItems().size();
                    // Positions wrap around the real list: with 3 items, position 7 maps to 7 % 3
                    // = 1. The size-zero branch avoids a modulo by zero, which would throw
                    // ArithmeticException.
                    int index = size == 0 ? position : position % size;
                    return super.getItem(index);
                }

                @Override
                public int getItemCount() {
                    // A non-empty list reports Integer.MAX_VALUE rows so the looping view can keep
                    // scrolling; an empty list reports 0.
                    return super.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
                }
            };

            // ScrollTJ is the only registered type, so every wrapped position is drawn by
            // ScrollTjChildViewBinder.
            adapter.register(HomePageData.ScrollTJ.class, new ScrollTjChildViewBinder());
            recyclerView.setAdapter(adapter);
        }

        public void setItems(List<HomePageData.ScrollTJ> items) {
            // The list is compared with ListUtils.listsEqual against the one stored last, which is
            // null before the first call; an equal list leaves the adapter untouched on rebind.
            boolean isChange = !ListUtils.listsEqual(items,this.items);
            if (isChange){
                this.items = items;
                adapter.setItems(items);
            }
        }
    }
}
