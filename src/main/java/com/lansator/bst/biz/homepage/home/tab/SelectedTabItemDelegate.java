/*
 * Works like SelectTabItemDelegate but inflates item_user_column_edit_selected. Each holder shows
 * the HomeTabItem's icon and title, with its operate icon fixed at creation from the deletable
 * flag. Row taps go to the ItemClickListener with the item and the position it was bound at. The
 * fragment uses it for the selected grid with deletable true, so the delete icon is shown.
 */
package com.lansator.bst.biz.homepage.home.tab;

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
import com.lansator.bst.model.home.homepage.HomeTabItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class SelectedTabItemDelegate extends AdapterDelegate<HomeTabItem, SelectedTabItemDelegate.ColumnHolder> {
    private ItemClickListener listener;

    /**
     * Set once in the constructor and applied to every holder this delegate creates.
     */
    private boolean deletable;

    public SelectedTabItemDelegate(ItemClickListener listener, boolean deletable) {
        this.listener = listener;

        this.deletable = deletable;
    }

    @Override
    public ColumnHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_column_edit_selected, parent, false);

        ColumnHolder holder = new ColumnHolder(view);

        // The icon is chosen when the holder is created, not when it is bound, so every row of
        // this delegate shows the same one.
        holder.setOperateMode(deletable);

        return holder;
    }

    /**
     * Replaces the listener for later taps. Passing null turns taps off because onClick checks for
     * null.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(List<?> items, final HomeTabItem item, RecyclerView.Adapter adapter, ColumnHolder holder, final int position) {

        ImageLoader.getInstance().display(item.getIcon(), holder.mIconIv);

        holder.mTitleTv.setText(item.getTitle());

        // A new click listener is set on each bind. It captures this item and the position it was
        // bound at, so a tap reports the values from the last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims every HomeTabItem, so within an adapter it competes with any other delegate that
        // also accepts HomeTabItem.
        return item instanceof HomeTabItem;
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

        /**
         * true shows the delete icon and false shows the add icon.
         */
        void setOperateMode(boolean isAdd) {
            mOperateIv.setImageResource(isAdd ? R.drawable.icon_user_column_delete : R.drawable.icon_user_column_add);
        }
    }

    public interface ItemClickListener {
        void onItemClick(HomeTabItem item, int position);
    }
}
