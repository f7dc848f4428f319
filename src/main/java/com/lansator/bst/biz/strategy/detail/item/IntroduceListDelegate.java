/*
 * Shows a group of introduction entries as a single row of the outer list by nesting a vertical
 * RecyclerView inside it. The outer adapter hands an IntroduceList to the holder, whose bind()
 * pushes its entries into an inner adapter that renders each entry with IntroduceDelegate. The
 * inner list, its divider and its adapter are built once per holder and reused across binds.
 */
package com.lansator.bst.biz.strategy.detail.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.strategy.detail.StrategyGroupDetailInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 内容简介
 */
public class IntroduceListDelegate extends AdapterDelegate<IntroduceListDelegate.IntroduceList, IntroduceListDelegate.IntroduceListViewHolder> {

    @Override
    public IntroduceListViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View root = layoutInflater.inflate(R.layout.item_strategy_info_introduce, viewGroup, false);
        return new IntroduceListViewHolder(root);
    }

    @Override
    public void onBindViewHolder(List<?> list, IntroduceList introduceList, RecyclerView.Adapter adapter, IntroduceListViewHolder introduceListViewHolder, int i) {
        introduceListViewHolder.bind(introduceList);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof IntroduceList;
    }



    static class IntroduceListViewHolder extends RecyclerView.ViewHolder {

        private LoadMoreDelegationAdapter adapter;

        /**
         * Last bound wrapper, compared by reference so that rebinding the same instance skips
         * resetting the inner items.
         */
        private IntroduceList introduceList;
        private RecyclerView introduceRecycler;

        public IntroduceListViewHolder(@NonNull View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            introduceRecycler = itemView.findViewById(R.id.introduce_rv);
            introduceRecycler.setLayoutManager(new LinearLayoutManager(context));
            introduceRecycler.addItemDecoration(DividerUtil.createDivider(context));
            // Only IntroduceDelegate is registered on the inner adapter, so it renders the
            // IntroduceEntity items of the wrapper.
            adapter = new LoadMoreDelegationAdapter(false, null);
            adapter.delegatesManager.addDelegate(new IntroduceDelegate());
            introduceRecycler.setAdapter(adapter);
        }

        public void bind(IntroduceList introduceList) {
            // Identity check, not equality: a new IntroduceList with the same entries still
            // replaces the inner items, while scrolling back to the same wrapper does not.
            if (this.introduceList != introduceList) {
                this.introduceList = introduceList;
                adapter.setItems(this.introduceList.getIntroduces());
            }
        }
    }

    /**
     * Wrapper that lets a list of entries travel as one item of the outer list, so isForViewType
     * can tell it apart from single entries.
     */
    public static class IntroduceList {
        private List<StrategyGroupDetailInfo.IntroduceEntity> introduces;

        public List<StrategyGroupDetailInfo.IntroduceEntity> getIntroduces() {
            return introduces;
        }

        public void setIntroduces(List<StrategyGroupDetailInfo.IntroduceEntity> introduces) {
            this.introduces = introduces;
        }
    }
}
