/*
 * Draws a focus group as one row that holds a two-column grid of its rooms. isForViewType sends
 * DkOnline items flagged as focus to this delegate. Each holder owns an inner adapter whose single
 * delegate draws rooms marked with show style 99. The inner grids share the outer list's recycled
 * view pool.
 */
package com.lansator.bst.biz.dk.dkOnline.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.dk.dkOnline.more.DkLiveMoreActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dklive.DkOnline;
import com.lansator.sportsapp.model.home.HomePageBean.ChatRoomsBean;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

public class DKOnlineFocusDelegate extends AdapterDelegate<DkOnline, DKOnlineFocusDelegate.DKOnlineFocusParentVH> {
    @Override
    public DKOnlineFocusParentVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_dk_online_focus_parent, parent, false);

        // The parent is cast to RecyclerView so the inner grid can take and share its recycled
        // view pool.
        return new DKOnlineFocusParentVH(view, ((RecyclerView) parent).getRecycledViewPool());
    }

    @Override
    public void onBindViewHolder(List<?> items, DkOnline dkOnline, RecyclerView.Adapter adapter, DKOnlineFocusParentVH holder, int position) {
        // A null room list leaves the grid showing what it showed before.
        holder.setItems(dkOnline.getList());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return (item instanceof DkOnline && ((DkOnline) item).isFocus());
    }

    static class DKOnlineFocusParentVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The last list handed to the inner adapter, kept so binding the same data again can be
         * skipped.
         */
        List<ChatRoomsBean> items;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        LoadMoreDelegationAdapter adapter;

        public DKOnlineFocusParentVH(View itemView, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();

            adapter = new LoadMoreDelegationAdapter(false, null);
            // The inner adapter's single delegate, registered under view type 12, draws rooms
            // whose show style is 99.
            adapter.delegatesManager.addDelegate(12, new DKOnlineFocusItemDelagate(context));
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));

            Math.round(ViewSizeUtil.dipToPx(context, 12.0F));

            // Grids in different focus rows reuse cell views from the shared pool instead of each
            // building its own.
            recyclerView.setRecycledViewPool(recycledViewPool);

            recyclerView.setAdapter(adapter);
        }

        void setItems(List<ChatRoomsBean> newItems) {
            // Items are replaced only when the new list is non-null and differs from the last one
            // according to ListUtils.listsEqual, so rebinding with the same data does not redraw
            // the grid.
            if (newItems != null && !ListUtils.listsEqual(newItems, this.items)) {
                this.items = newItems;

                adapter.setItems(items);
            }
        }

        @Override
        public void onClick(View v) {
            v.getContext().startActivity(new Intent(v.getContext(), DkLiveMoreActivity.class));
        }
    }
}
