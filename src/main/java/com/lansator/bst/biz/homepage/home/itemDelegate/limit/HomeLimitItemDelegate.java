/*
 * Renders a home-page row for a DataBean whose typeId is 24: a title above a looping list of
 * LimitBean entries, shown two per page, with a circle indicator. onCreateViewHolder inflates the
 * row, and the LimitHolder constructor builds the inner adapter once, registering
 * LimitPairItemDelegate to draw each pair. onBindViewHolder sets the title and passes the list to
 * bindItems. bindItems rebuilds the pages only when ListUtils.listsEqual says the list differs
 * from the one the holder last kept.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.limit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-限时-代理
 */

public class HomeLimitItemDelegate extends AdapterDelegate<HomePageBean.DataBean<HomePageBean.LimitBean>, HomeLimitItemDelegate.LimitHolder> {


    @Override
    @NonNull
    public LimitHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int itemViewType) {
        View view = inflater.inflate(R.layout.item_home_page_limit_list, parent, false);
        return new LimitHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull HomePageBean.DataBean<HomePageBean.LimitBean> item, RecyclerView.Adapter adapter, @NonNull LimitHolder holder, int position) {
        holder.mTitleTv.setText(item.getTitle());
        holder.bindItems(item.getList());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only a DataBean with typeId 24 matches; any other DataBean is rejected here.
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 24;
    }

    static class LimitHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.list_rv)
        LooperPageRecyclerView mListRv;
        @BindView(R.id.circle_indicator)
        RecyclerViewCircleIndicator mCircleIndicator;

        /**
         * The list last bound to this holder, compared in bindItems so that an unchanged list does
         * not rebuild the pages.
         */
        private List<HomePageBean.LimitBean> items;
        private LoadMoreDelegationAdapter adapter;

        public LimitHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            mListRv.setLayoutManager(new LinearLayoutManager(context));
            // Built once per holder and reused on every bind, so each rebind only swaps the page
            // list.
            adapter = new LoadMoreDelegationAdapter(false, null);
            adapter.delegatesManager.addDelegate(new LimitPairItemDelegate());
            mListRv.setAdapter(adapter);

        }

        public void bindItems(List<HomePageBean.LimitBean> list) {
            // Also true on the first bind, when items is still unset.
            if (!ListUtils.listsEqual(this.items, list)) {
                this.items = list;
                refreshPages();
            }
        }

        /**
         * 刷新每一页显示的数据
         */
        private void refreshPages() {
            int size = this.items.size();
            // Pages hold two entries each, rounding up. For example, 5 entries give ceil(2.5) = 3
            // pages, and the last page holds only entry 4. An empty list gives 0 pages.
            int pageCount = (int) Math.ceil(size / 2f);
            List<List> pages = new ArrayList<>();
            for (int i = 0; i < pageCount; i++) {
                List<HomePageBean.LimitBean> item = new ArrayList<>();
                item.add(this.items.get(i * 2));

                // A second slot is added only when the odd-indexed entry exists, so a trailing
                // single entry forms a one-item page.
                if (i * 2 + 1 < size) {
                    item.add(this.items.get(i * 2 + 1));
                }
                pages.add(item);
            }
            adapter.setItems(pages);
            // The indicator receives the page count only after the adapter holds the pages it
            // counts.
            mCircleIndicator.setupWithRecyclerView(pages.size(), mListRv);
        }

    }
}
