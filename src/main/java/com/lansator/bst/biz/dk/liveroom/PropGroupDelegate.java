/*
 * Renders a whole List<PropItemEntity> item as one nested three-column grid and remembers the id
 * of the prop the user chose last. Each bind builds a new item adapter holding a PropItemDelegate
 * and seeds it with selectedProp. When the user picks a prop, the new id is stored and the outer
 * adapter is asked to redraw, which binds every grid again with the highlight moved.
 * getSelectedProp gives callers the current id.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.dkactvity.PropItemEntity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RecycView.DividerGridItemDecoration;

import java.util.List;

/**
 * 以三列网格显示道具列表的代理类
 */

public class PropGroupDelegate extends AdapterDelegate<List<PropItemEntity>, PropGroupDelegate.PropGroupHolder> {
    private Context               context;
    /**
     * The empty string means no prop is chosen yet; every grid this delegate binds is seeded with
     * this same id.
     */
    private String                selectedProp = "";

    public PropGroupDelegate(Context context) {
        this.context = context;
    }

    public String getSelectedProp() {
        return selectedProp;
    }

    @Override
    public PropGroupHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        RecyclerView recyclerView = new RecyclerView(context);
        // A width of MATCH_PARENT and a height of WRAP_CONTENT let the inner grid take the height
        // of its own rows inside the outer list.
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PropGroupHolder(recyclerView);
    }

    @Override
    public void onBindViewHolder(List<?> items, List<PropItemEntity> item, RecyclerView.Adapter adapter, PropGroupHolder holder, int position) {
        // A fresh adapter and delegate per bind make the grid reflect both the current
        // selectedProp and the list bound at this position.
        LoadMoreDelegationAdapter itemAdapter = new LoadMoreDelegationAdapter(false, null);
        final PropItemDelegate propDelegate = new PropItemDelegate(context);
        propDelegate.setSelectedId(selectedProp);
        propDelegate.setListener(new PropItemDelegate.OnPropSelectedListener() {
            @Override
            public void onPropSelected(String id) {
                selectedProp = id;
                propDelegate.setSelectedId(selectedProp);
                // Redrawing the outer adapter binds every group again, so grids in other groups
                // also lose an earlier highlight.
                adapter.notifyDataSetChanged();
            }
        });
        itemAdapter.delegatesManager.addDelegate(propDelegate);
        holder.recyclerView.setAdapter(itemAdapter);
        itemAdapter.setItems(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any List matches, whatever its elements, so the outer adapter should hold no other kind
        // of list item.
        return item instanceof List;
    }

    static class PropGroupHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;

        PropGroupHolder(RecyclerView itemView) {
            super(itemView);
            recyclerView = itemView;
            // The layout manager and divider are set once per holder rather than per bind, so
            // recycled holders do not pile up extra decorations.
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
            DividerGridItemDecoration decoration = new DividerGridItemDecoration.Builder(recyclerView.getContext())
                    .setSize(1)
                    .setColor(ContextCompat.getColor(recyclerView.getContext(), R.color.gray4)).build();
            recyclerView.addItemDecoration(decoration);
        }
    }


}
