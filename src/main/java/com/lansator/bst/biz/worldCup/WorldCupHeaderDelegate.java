/*
 * Displays the top header of the recommendation list: a banner image above a grid of column
 * entries. The delegate claims HeaderData items and hands them to the holder's bind. bind loads
 * the banner, sizes a GridLayoutManager to the entry count capped at five, and feeds the entries
 * to a nested adapter whose only delegate is WorldCupColumnDelegate. The holder remembers the last
 * HeaderData it bound, so binding that same instance again does no work.
 */
package com.lansator.bst.biz.worldCup;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.worldCup.WorldCupIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class WorldCupHeaderDelegate extends AdapterDelegate<WorldCupHeaderDelegate.HeaderData,
        WorldCupHeaderDelegate.HeaderViewHolder> {
    @Override
    public HeaderViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_world_cup_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, HeaderData data, RecyclerView.Adapter adapter, HeaderViewHolder holder, int position) {
        holder.bind(data);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof HeaderData;
    }

    /**
     * A plain holder filled by the presenter. title carries the value given to ImageLoader for the
     * banner image rather than display text, and columns holds the entries shown in the grid.
     */
    public static class HeaderData {
        private String title;
        private List<WorldCupIndexInfo.ColumnEntity> columns;

        public String getTitle() {
            return title;
        }

        public List<WorldCupIndexInfo.ColumnEntity> getColumns() {
            return columns;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setColumns(List<WorldCupIndexInfo.ColumnEntity> columns) {
            this.columns = columns;
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView columnRv;
        private ImageView bannerIv;
        private LoadMoreDelegationAdapter columnAdapter;

        private HeaderData header;
        List<WorldCupIndexInfo.ColumnEntity> columns;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            columnRv = itemView.findViewById(R.id.column_rv);
            bannerIv = itemView.findViewById(R.id.banner_iv);
            // Created once per holder and reused across binds; each bind only replaces its items
            // and the grid's layout manager.
            columnAdapter = new LoadMoreDelegationAdapter(false, null);
            //栏目item
            columnAdapter.delegatesManager.addDelegate(new WorldCupColumnDelegate());
        }

        void bind(HeaderData header) {
            // This is an identity check, not equals. Binding the same HeaderData object again
            // skips reloading, while a new object from a fresh load rebinds fully. A null header
            // leaves the previous content on screen.
            if (header != null && this.header != header) {
                this.header = header;

                ImageLoader.displayAdjustHeight(header.getTitle(), bannerIv, R.drawable.shape_solid_gray);

                columns = this.header.getColumns();
                // The span count is the entry count capped at 5. For example, 3 entries give 3
                // equal columns, and 8 entries give 5 columns over two rows. The presenter builds
                // a header only for a non-empty list, so the count is at least 1.
                int column = columns.size() <= 5 ? columns.size() : 5;
                columnRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), column));

                columnAdapter.setItems(columns);
                columnRv.setAdapter(columnAdapter);
            }
        }

    }
}
