/*
 * Renders one page of the emoji pager. Each item is a list of face resource ids, shown in a nested
 * RecyclerView laid out as a 6-column grid. A click flows from FaceImageDelegate into the page
 * holder, which forwards it to the listener set here, so a tap reaches the EmojiPanel through two
 * hops.
 */
package com.lansator.bst.biz.message.chat.face;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.sportsapp.util.ListUtils;

import java.util.List;

public class FaceGridDelegate extends AdapterDelegate<List<Integer>, FaceGridDelegate.FacePageHolder> {

    private OnFaceClickListener listener;

    public void setListener(OnFaceClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any List matches, so this delegate claims every list-typed item in the adapter it is
        // added to.
        return item instanceof List;
    }

    @Override
    public FacePageHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container, int type) {
        RecyclerView recyclerView = new RecyclerView(container.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FacePageHolder(recyclerView);
    }

    @Override
    public void onBindViewHolder(List<?> items, List<Integer> iconList, RecyclerView.Adapter adapter, FacePageHolder holder, int position) {
        holder.updateItems(iconList);
        // The listener is copied at bind time. A holder bound before setListener keeps a null
        // listener and drops clicks until it is rebound.
        holder.listener = listener;
    }

    static class FacePageHolder extends RecyclerView.ViewHolder implements OnFaceClickListener {
        private LoadMoreDelegationAdapter adapter;
        List<Integer> items;

        private OnFaceClickListener listener;

        public FacePageHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            RecyclerView recyclerView = (RecyclerView) itemView;
            // Matches COLUMN_COUNT in EmojiPanel, so a full page of 24 faces fills exactly 4 rows.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 6));

            adapter = new LoadMoreDelegationAdapter(false, null);
            FaceImageDelegate faceImageDelegate = new FaceImageDelegate();
            faceImageDelegate.setListener(this);
            adapter.delegatesManager.addDelegate(faceImageDelegate);
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void onFaceClick(int iconRes) {
            if (listener != null) listener.onFaceClick(iconRes);
        }

        private void updateItems(List<Integer> items) {
            // The inner adapter is reset only when ListUtils.listsEqual reports a different list,
            // so rebinding the same page does not reload its grid.
            if (!ListUtils.listsEqual(items, this.items)) {
                this.items = items;
                adapter.setItems(items);
            }
        }
    }

}
