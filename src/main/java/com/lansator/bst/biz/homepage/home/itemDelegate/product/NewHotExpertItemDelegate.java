/*
 * Renders the home-list entry whose type id is 15: a horizontal, endlessly scrolling row of hot
 * experts with a circle indicator and a header image. onCreateViewHolder builds the holder with
 * the outer RecyclerView's recycled view pool, so the inner list draws its child views from that
 * shared pool. onBindViewHolder hands the entry's list to the holder, which skips repeated or null
 * lists, and loads the entry's icon through Glide. The inner adapter renders each expert with
 * NewHotExpertChildItemDelegate, registered under view type 1200.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

/**
 * 功能：热门专家列表
 *
 */
public class NewHotExpertItemDelegate extends AdapterDelegate<HomePageBean.DataBean<HomePageBean.HotExpertBean>, NewHotExpertItemDelegate.HotExpertVH> {

    /**
     * Used only as the Glide request owner when loading the header image.
     */
    private Context context;

    public NewHotExpertItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public HotExpertVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutRes) {
        View view = inflater.inflate(R.layout.item_home_page_new_hot_expert, parent, false);
        // The cast requires the parent to be a RecyclerView; any other ViewGroup throws
        // ClassCastException here.
        RecyclerView parentRv = (RecyclerView) parent;
        return new HotExpertVH(view, parentRv.getRecycledViewPool());
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.DataBean<HomePageBean.HotExpertBean> item, RecyclerView.Adapter adapter, HotExpertVH holder, int position) {
        holder.setHotExperts(item.getList());
        // The same drawable serves as placeholder and error image, so a null or failed icon URL
        // still shows that default.
        Glide.with(context).load(item.getIcon()).asBitmap().placeholder(R.drawable.index_icon_dwmj).error(R.drawable.index_icon_dwmj).into(holder.hotProductIv);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches only a DataBean whose type id is exactly 15; other DataBean entries fall through
        // to other delegates.
        return item instanceof HomePageBean.DataBean && (((HomePageBean.DataBean) item).getTypeId() == 15);
    }

    @Override
    public int getSpanSize(android.support.v7.widget.GridLayoutManager layoutManager) {
        // Always takes one span, whatever the grid's span count.
        return 1;
    }

    static class HotExpertVH extends RecyclerView.ViewHolder {
        @BindView(R.id.hot_expert_rv)
        LooperPageRecyclerView hotExpertRv;
        @BindView(R.id.circle_indicator)
        RecyclerViewCircleIndicator indicator;
        @BindView(R.id.hot_expert_iv)
        ImageView hotProductIv;

        List<HomePageBean.HotExpertBean> hotExperts;
        LoadMoreDelegationAdapter adapter;

        /**
         * The pool comes from the outer list, so views made for the inner list can be shared with
         * it.
         */
        public HotExpertVH(View itemView, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();

            hotExpertRv.setFocusable(false);
            hotExpertRv.setNestedScrollingEnabled(false);
            // The real count decides looping: 0 stays 0, 1 stays 1 (a single expert does not
            // scroll), and 3 becomes Integer.MAX_VALUE so the row keeps scrolling.
            adapter = new LoadMoreDelegationAdapter(false, null) {

                // a single item does not loop; more than one scrolls endlessly
                @Override
                public int getItemCount() {
                    int itemCount = super.getItemCount();
                    if (itemCount == 0) {
                        itemCount = 0;
                    } else if (itemCount > 1) {
                        itemCount = Integer.MAX_VALUE;
                    }
                    return itemCount;
                }
            };
            adapter.delegatesManager.addDelegate(1200, new NewHotExpertChildItemDelegate(context));
            hotExpertRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            hotExpertRv.setRecycledViewPool(pool);
            hotExpertRv.setAdapter(adapter);
            // The indicator follows the inner list's scroll position, which is why its count is
            // set separately below.
            indicator.attachRecyclerView(0, hotExpertRv);
        }

        public void setHotExperts(List<HomePageBean.HotExpertBean> hotExperts) {
            // A rebind with a null list or with a list equal to the current one returns early,
            // keeping the current scroll position and items.
            if (hotExperts == null || ListUtils.listsEqual(hotExperts, this.hotExperts)) {
                return;
            }
            this.hotExperts = hotExperts;
            // The indicator gets the real size, for example 3, while the adapter reports
            // Integer.MAX_VALUE for that same list.
            indicator.setCount(hotExperts.size());
            adapter.setItems(hotExperts);
        }
    }
}
