/*
 * Renders UserColumn items for a delegating adapter. Each holder shows an icon and title plus an
 * operate image chosen from the delegate's mode. A tap on the item is handed to the listener with
 * the column and its position. The editor uses one delegate in delete mode for the selected grid
 * and one in add mode for the unselected grid.
 */
package com.lansator.bst.biz.home.user.editor;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.user.UserColumn;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class SelectColumnItemDelegate extends AdapterDelegate<UserColumn, SelectColumnItemDelegate.ColumnHolder> {

    /**
     * 是否删除模式
     */
    private boolean deleteMode;

    private OnColumnClickListener listener;

    public interface OnColumnClickListener {
        void onColumnClicked(UserColumn column, int position);
    }

    public SelectColumnItemDelegate(OnColumnClickListener listener, boolean deleteMode) {
        this.listener = listener;
        this.deleteMode = deleteMode;
    }

    @Override
    public ColumnHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_user_column_edit, parent, false);
        ColumnHolder holder = new ColumnHolder(root);
        // The mode is fixed per delegate, so the operate image is set once when the holder is made
        // rather than on every bind.
        holder.bindDeleteMode(deleteMode);
        return holder;
    }

    public void setListener(OnColumnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(List<?> data, final UserColumn column, RecyclerView.Adapter adapter, ColumnHolder holder, final int position) {
        ImageLoader.getInstance().display(column.getIcon(), holder.mIconIv);
        holder.mTitleTv.setText(column.getTitle());

        // The listener is reattached on each bind so it carries the current column and position; a
        // redraw after a list change refreshes them.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onColumnClicked(column, position);
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Only UserColumn items are claimed by this delegate.
        return data instanceof UserColumn;
    }

    static class ColumnHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.operate_iv)
        ImageView mOperateIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;

        ColumnHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindDeleteMode(boolean deleteMode) {
            mOperateIv.setImageResource(deleteMode ? R.drawable.icon_user_column_delete : R.drawable.icon_user_column_add);
        }
    }
}
