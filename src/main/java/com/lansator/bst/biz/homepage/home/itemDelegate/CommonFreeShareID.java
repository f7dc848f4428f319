/*
 * Renders one home page row that wraps a list of NewCommonShare entries in its own vertical list.
 * The outer adapter picks this delegate through isForViewType and inflates the row. On each bind
 * it hands the entry's list to the holder. The holder feeds that list to an inner
 * LoadMoreDelegationAdapter, whose one added delegate is CommonFreeShareChildID.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

/**
 * <p/>
 * 首页 分享-分享类型的包装，里面包含常用分享的标题
 */
public class CommonFreeShareID extends AdapterDelegate<HomePageBean.DataBean<HomePageBean.NewCommonShare>, CommonFreeShareID.CommonShareVH> {


    @Override
    public CommonShareVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_common_share, parent, false);
        return new CommonShareVH(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.DataBean<HomePageBean.NewCommonShare> item, RecyclerView.Adapter adapter, CommonShareVH holder, int position) {
        holder.setItems(item.getList());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only DataBean entries whose type id is 18 are claimed; other DataBean rows are left for
        // other delegates, such as CommonShareID, which takes id 17.
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 18;
    }

    static class CommonShareVH extends RecyclerView.ViewHolder {

        /**
         * The list last passed to the inner adapter, kept so binding the same data again can be
         * skipped.
         */
        List<HomePageBean.NewCommonShare> items;

        LoadMoreDelegationAdapter adapter;

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        /**
         * The inner adapter and layout manager are built once per holder here, so a recycled
         * holder reuses them and only its data changes.
         */
        CommonShareVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();

            adapter = new LoadMoreDelegationAdapter(false, null);
            CommonFreeShareChildID delegate = new CommonFreeShareChildID();

            //noinspection unchecked
            adapter.delegatesManager.addDelegate(delegate);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
        }

        void setItems(List<HomePageBean.NewCommonShare> newItems) {
            // A null list leaves the previous rows on screen, and a list that ListUtils.listsEqual
            // judges equal to the current one skips the adapter update.
            if (null == newItems || ListUtils.listsEqual(items, newItems)) {
                return;
            }
            this.items = newItems;
            adapter.setItems(items);
        }
    }

}
