/*
 * Renders a whole list of MoreListBean items as a single row that holds a horizontal RecyclerView.
 * isForViewType claims any non-empty List whose first element is a MoreListBean, so the outer
 * adapter passes the entire list in as one item. onBindViewHolder then builds a nested
 * LoadMoreDelegationAdapter with a FreePromotionDelegate and fills it with that list, so each bean
 * becomes one cell of the strip.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.freeArea.FindFreeAnalysisMatchListModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

/**
 * 描述：免费专区 推荐专家
 */
public class FreeExpertListDelegate extends AdapterDelegate<List<FindFreeAnalysisMatchListModel.DataBean.MoreListBean>, ViewHolder> {

    /**
     * Passed on to every ViewHolder and to each nested FreePromotionDelegate, which also uses it
     * to start activities.
     */
    Context context;

    public FreeExpertListDelegate(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pay_expert_delegate, parent, false);
        return new ViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(List<?> list, List<FindFreeAnalysisMatchListModel.DataBean.MoreListBean> expertBeen, RecyclerView.Adapter adapter, ViewHolder viewHolder, int position) {
        // A new nested adapter is created and attached on every bind, so a recycled row never
        // keeps cells from the list it was last bound to. clearItems before addItems leaves
        // exactly the given list in it.
        LoadMoreDelegationAdapter adapters = new LoadMoreDelegationAdapter(false, null);
        RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.expert_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapters.delegatesManager.addDelegate(new FreePromotionDelegate(context));
        recyclerView.setAdapter(adapters);
        adapters.clearItems();
        adapters.addItems(expertBeen);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Only the first element is inspected. An empty list, or a list whose first element is of
        // another type, returns false and is left to other delegates.
        if (items instanceof List) {
            List list = (List) items;
            if (list != null && list.size() > 0) {
                return list.get(0) instanceof FindFreeAnalysisMatchListModel.DataBean.MoreListBean;
            }
        }
        return false;
    }
}
