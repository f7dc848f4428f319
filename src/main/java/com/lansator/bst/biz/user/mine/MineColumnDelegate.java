/*
 * Renders one row of the user page's column list inside a delegating RecyclerView adapter. Each
 * MineColumnData wraps a UserColumn plus its position flags, and a tap on a row goes to the
 * ColumnClickListener given through setHeaderData. The holder keeps the listener and column from
 * its latest bind, so a recycled row reports the column it currently shows.
 */
package com.lansator.bst.biz.user.mine;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.user.UserIndexContract;
import com.lansator.bst.model.home.user.UserColumn;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class MineColumnDelegate
        extends AdapterDelegate<MineColumnDelegate.MineColumnData, MineColumnDelegate.MineColumnViewHolder> {

    /**
     * Copied into each holder at bind time; a holder bound before this is set keeps null and
     * ignores clicks until it is bound again.
     */
    private UserIndexContract.ColumnClickListener headerData;

    public void setHeaderData(UserIndexContract.ColumnClickListener headerData) {
        this.headerData = headerData;
    }

    @Override
    public MineColumnViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mine_index_list, parent, false);
        return new MineColumnViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, MineColumnData item, RecyclerView.Adapter adapter, MineColumnViewHolder holder, int position) {
        // The background follows the row's place in its group. First and last gives the fully
        // rounded card, first only gives a top-rounded piece, last only a bottom-rounded piece,
        // and neither a square middle piece, so consecutive rows join into one card.
        final int bgRes;
        if (item.first) {
            bgRes = item.last
                    ? R.drawable.bg_shadow_solid_white_r4
                    : R.drawable.bg_shadow_solid_white_top_r4;
        } else {
            bgRes = item.last
                    ? R.drawable.bg_shadow_solid_white_bottom_r4
                    : R.drawable.bg_shadow_solid_white_center;
        }
        holder.itemView.setBackgroundResource(bgRes);


        UserColumn column = item.column;

        ImageLoader.display(column.getIcon(), holder.iconView, 0);
        holder.titleView.setText(column.getTitle());
        holder.descView.setText(column.getDesc());
        // The description color comes from the column's color string, with 0xFF999999 passed as
        // the fallback.
        holder.descView.setTextColor(SpanUtil.parseColor(column.getDescColor(), 0xFF999999));

        holder.headerData = headerData;
        holder.column = column;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof MineColumnData;
    }

    static class MineColumnViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iconView;
        TextView titleView;
        TextView descView;

        UserIndexContract.ColumnClickListener headerData;
        UserColumn column;

        public MineColumnViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon_iv);
            titleView = itemView.findViewById(R.id.title_tv);
            descView = itemView.findViewById(R.id.desc_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A click does nothing until bind has supplied both the listener and the column.
            if (headerData != null && column != null) {
                headerData.onColumnClick(column);
            }
        }
    }

    /**
     * Row data fixed in the constructor; the enclosing delegate reads its private fields directly.
     */
    public static class MineColumnData {
        private UserColumn column;
        private boolean first;
        private boolean last;

        public MineColumnData(UserColumn column, boolean first, boolean last) {
            this.column = column;
            this.first = first;
            this.last = last;
        }
    }

    public interface MineColumnListener {

    }
}
