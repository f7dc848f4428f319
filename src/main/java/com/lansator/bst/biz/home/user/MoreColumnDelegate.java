/*
 * Draws the fixed "more" tile at the end of the column grid. It reuses the column tile layout and
 * UserColumnHolder, with a bundled icon and a fixed title. A tap calls
 * OnMoreClickListener.onMoreClick when a listener was supplied; a null listener makes the tile
 * inert.
 */
package com.lansator.bst.biz.home.user;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.user.MoreColumnItem;
import com.lansator.bstapplib.R;

import java.util.List;

public class MoreColumnDelegate extends AdapterDelegate<MoreColumnItem, UserColumnHolder> {

    /**
     * Takes no argument because the more tile carries no data of its own.
     */
    public interface OnMoreClickListener {
        void onMoreClick();
    }

    private OnMoreClickListener listener;

    public MoreColumnDelegate(OnMoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public UserColumnHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_user_column, parent, false);
        return new UserColumnHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, MoreColumnItem column, RecyclerView.Adapter adapter, UserColumnHolder holder, int position) {
        // The icon is a local drawable, unlike column tiles, which load theirs by URL.
        holder.mIconIv.setImageResource(R.drawable.icon_me_column_more);
        holder.mTitleTv.setText("更多");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onMoreClick();
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof MoreColumnItem;
    }


}
