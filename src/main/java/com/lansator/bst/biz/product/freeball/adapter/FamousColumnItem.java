/*
 * Renders a whole list of experts as one row holding a horizontal RecyclerView, with
 * ExpertAreaItem drawing each expert card. The outer adapter therefore passes the full expert list
 * as a single item.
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
import com.lansator.bst.model.freeArea.FreeAreaNewsModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class FamousColumnItem extends AdapterDelegate<List<FreeAreaNewsModel.DataBean.ExpertListBean>,ViewHolder> {

    Context context;

    public FamousColumnItem(Context context) {
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_famous_column,parent,false);

        return new ViewHolder(context,v);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Only the first element is checked, so an empty list is rejected and a list starting with
        // an expert is accepted whatever follows.
        if (o instanceof List){
            List list = (List) o;
            if(list!=null && list.size() > 0){
                return list.get(0) instanceof FreeAreaNewsModel.DataBean.ExpertListBean;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(List<?> items, List<FreeAreaNewsModel.DataBean.ExpertListBean> item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        RecyclerView recyclerView = holder.getView(R.id.item_famous_recycler_view);
        // A new adapter, layout manager and delegate are made on every bind, so a reused row never
        // keeps the previous list's adapter.
        LoadMoreDelegationAdapter loadMoreAdapter = new LoadMoreDelegationAdapter(false,null);

        recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
        loadMoreAdapter.delegatesManager.addDelegate(new ExpertAreaItem(context));
        recyclerView.setAdapter(loadMoreAdapter);
        // Clearing before adding keeps the inner list equal to exactly this item's experts.
        loadMoreAdapter.clearItems();
        loadMoreAdapter.addItems(item);
    }
}
