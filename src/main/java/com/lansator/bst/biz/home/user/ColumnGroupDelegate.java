/*
 * Renders a whole List of UserColumn as a single row that contains a four-column grid of tiles.
 * Each bind builds a fresh nested adapter, with one delegate for column tiles and one for the
 * trailing "more" tile. It fills the adapter with the columns followed by one MoreColumnItem. Both
 * click listeners passed to the constructor are handed straight to those inner delegates.
 */
package com.lansator.bst.biz.home.user;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.home.user.MoreColumnItem;
import com.lansator.bst.model.home.user.UserColumn;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class ColumnGroupDelegate extends AdapterDelegate<List<UserColumn>, ViewHolder> {

    UserColumnDelegate.OnColumnClickListener columnListener;
    MoreColumnDelegate.OnMoreClickListener moreListener;
    Context context;

    public ColumnGroupDelegate(Context context, UserColumnDelegate.OnColumnClickListener columnListener, MoreColumnDelegate.OnMoreClickListener moreListener) {
        this.context = context;
        this.columnListener = columnListener;
        this.moreListener = moreListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_user_item_view, parent, false);
        return new ViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(List<?> items, List<UserColumn> column, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        RecyclerView recyclerView = holder.getView(R.id.user_cloumn_recycler_view);
        // Four tiles per grid row. For example, 6 columns plus the more tile give 7 tiles, laid
        // out as 4 and 3.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // A new adapter per bind means a recycled row never shows the previous list's tiles.
        LoadMoreDelegationAdapter adapterCloumn = new LoadMoreDelegationAdapter(false, null);
        adapterCloumn.delegatesManager.addDelegate(new UserColumnDelegate(columnListener));
        adapterCloumn.delegatesManager.addDelegate(new MoreColumnDelegate(moreListener));
        recyclerView.setAdapter(adapterCloumn);
        adapterCloumn.clearItems();
        adapterCloumn.addItems(column);
        // Appended after the columns, so the more tile is always the last cell.
        adapterCloumn.addItem(new MoreColumnItem());
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        if (items instanceof List) {
            List list = (List) items;
            // Only the first element is checked. An empty list is rejected, so no row with just a
            // more tile is produced.
            if (list != null && list.size() > 0 && list.get(0) instanceof UserColumn) {
                return true;
            }
        }
        return false;
    }
}
