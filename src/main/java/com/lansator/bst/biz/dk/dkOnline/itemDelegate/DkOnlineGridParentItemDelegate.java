/*
 * Renders a live section as a titled block holding its own two-column grid of chat rooms, plus a
 * link to the full list. The outer list's view pool is passed into each section holder, whose
 * inner adapter draws rooms with DkOnlineGridItemDelegate. Binding sets the title and replaces the
 * inner list only when it has changed.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.dk.dkOnline.more.DkLiveMoreActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dklive.DkOnline;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.RecycView.GridSpacingItemDecoration;

import java.util.List;

public class DkOnlineGridParentItemDelegate extends com.lansator.adapterDelegate.AdapterDelegate<DkOnline,DkOnlineGridParentItemDelegate.DkOnlineGridParentVH> {

    @Override
    public DkOnlineGridParentVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.item_dk_online_grid_parent, parent, false);
        // The cast requires the parent to be a RecyclerView; its recycled view pool is shared with
        // every inner grid, so pooled views from both lists are keyed by view type in one pool.
        RecyclerView.RecycledViewPool viewPool = ((RecyclerView) parent).getRecycledViewPool();
        return new DkOnlineGridParentVH(rootView,viewPool);
    }

    @Override
    public void onBindViewHolder(List<?> items, DkOnline data, RecyclerView.Adapter adapter, DkOnlineGridParentVH holder, int position) {
        holder.titleTv.setText(data.getName());
        holder.bindChatRooms(data.getList());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only live DkOnline items are accepted; a non-live one is not claimed by this delegate.
        return item instanceof DkOnline && ((DkOnline) item).isLive();
    }

    static class DkOnlineGridParentVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.more_tv)
        TextView moreTv;

        LoadMoreDelegationAdapter adapter;
        List<HomePageBean.ChatRoomsBean> chatRooms;


        public DkOnlineGridParentVH(View itemView, RecyclerView.RecycledViewPool viewPool) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();
            // Registers the room cell under view type 11, which is also the key for its views in
            // the shared pool.
            adapter = new LoadMoreDelegationAdapter(false, null);
            adapter.delegatesManager.addDelegate(11, new DkOnlineGridItemDelegate(context));
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            // 12dp, for example 36px at density 3, is passed as the grid spacing.
            int spacing = Math.round(ViewSizeUtil.dipToPx(context, 12));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(spacing, true, 0));
            recyclerView.setRecycledViewPool(viewPool);
            recyclerView.setAdapter(adapter);
            moreTv.setOnClickListener(this);
        }

        void bindChatRooms(List<HomePageBean.ChatRoomsBean> chatRooms) {
            // A null list keeps both the stored list and the grid as they were.
            if (chatRooms == null) {
                return;
            }
            // 数据未变化时不刷新
            if (ListUtils.listsEqual(chatRooms, this.chatRooms)) {
                return;
            }
            // The reference is kept so the next bind can be compared against it.
            this.chatRooms = chatRooms;
            adapter.setItems(chatRooms);
        }

        @Override
        public void onClick(View v) {
            // Opens the full list screen with no extras, whichever section's link was tapped.
            v.getContext().startActivity(new Intent(v.getContext(), DkLiveMoreActivity.class));
        }
    }
}
