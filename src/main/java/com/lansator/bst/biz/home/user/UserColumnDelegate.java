/*
 * Binds one UserColumn into a grid tile. It loads the icon by URL through ImageLoader, sets the
 * title, and shows a count badge only when the column has something new. A tap passes the bound
 * column to OnColumnClickListener. A null listener makes taps do nothing.
 */
package com.lansator.bst.biz.home.user;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.user.UserColumn;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class UserColumnDelegate extends AdapterDelegate<UserColumn, UserColumnHolder> {

    public interface OnColumnClickListener {
        void onColumnClick(UserColumn entity);
    }

    private OnColumnClickListener listener;

    public UserColumnDelegate(OnColumnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public UserColumnHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView =inflater.inflate(R.layout.item_home_user_column,parent,false);
        return new UserColumnHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, final UserColumn column, RecyclerView.Adapter adapter, UserColumnHolder holder, int position) {
        ImageLoader.getInstance().display(column.getIcon(),holder.mIconIv);
        holder.mTitleTv.setText(column.getTitle());
        // GONE removes the badge entirely, so tiles without news show no empty space for it.
        holder.mNewTv.setVisibility(column.hasNew() ? View.VISIBLE : View.GONE);
        // The count is written even when the badge is hidden.
        holder.mNewTv.setText(column.getCount());
        // A new listener per bind captures the final column, so a recycled tile reports the item
        // it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onColumnClick(column);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof UserColumn;
    }
}
