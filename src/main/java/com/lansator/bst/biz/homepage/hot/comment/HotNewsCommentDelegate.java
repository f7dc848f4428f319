/*
 * Declares an adapter delegate typed for HotNewsDetailCommentItem rows, with CommentViewHolder as
 * its holder type.
 */
package com.lansator.bst.biz.homepage.hot.comment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.hot.HotNewsDetailCommentItem;

import java.util.List;

public class HotNewsCommentDelegate extends AdapterDelegate<HotNewsDetailCommentItem, HotNewsCommentDelegate.CommentViewHolder> {
    @Override
    public boolean isForViewType(@NonNull Object item) {
        return false;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(List<?> items, HotNewsDetailCommentItem item, RecyclerView.Adapter adapter, CommentViewHolder holder, int position) {

    }

    /**
     * Holds only the row's root view, passed on to the RecyclerView base holder.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder{

        public CommentViewHolder(View itemView) {
            super(itemView);
        }
    }
}
