/*
 * Renders the horizontal row of group titles and marks the title whose name matches the current
 * selection, through the text's selected state and a visible indicator. The selection is one name
 * stored in a field shared by every row this delegate binds. A tap stores the tapped name, asks
 * the adapter to rebind all rows so the old highlight clears, then notifies the listener.
 */
package com.lansator.bst.biz.product.star;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bstapplib.R;

import java.util.List;

public class GroupTitleDelegate extends AdapterDelegate<NewBstProductDetail.GroupEntity, GroupTitleDelegate.GroupTitleHolder> {
    private GroupTitleListener listener;
    /**
     * Empty until the first bind, so the first title bound while it is empty becomes the
     * selection. Titles with equal names are all shown as selected.
     */
    private String selectedTitle;

    public void setListener(GroupTitleListener listener) {
        this.listener = listener;
    }

    @Override
    public GroupTitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int capacity) {
        View view = inflater.inflate(R.layout.item_product_detail_group_title, parent, false);
        return new GroupTitleHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, final NewBstProductDetail.GroupEntity entity, final RecyclerView.Adapter adapter, GroupTitleHolder holder, int position) {
        holder.titleView.setText(entity.getName());
        if (TextUtils.isEmpty(selectedTitle)) {
            selectedTitle = entity.getName();
        }
        // TextUtils.equals also treats two null names as equal.
        if (TextUtils.equals(selectedTitle, entity.getName())) {
            holder.titleView.setSelected(true);
            holder.indicatorView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setSelected(false);
            holder.indicatorView.setVisibility(View.INVISIBLE);
        }
        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTitle = entity.getName();
                // A full refresh is needed because the previously selected row must be rebound to
                // drop its highlight. The listener is called only after that.
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onTitleClick(entity);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof NewBstProductDetail.GroupEntity;
    }

    public interface GroupTitleListener {
        void onTitleClick(NewBstProductDetail.GroupEntity entity);
    }

    static class GroupTitleHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private View indicatorView;

        public GroupTitleHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title_tv);
            indicatorView = itemView.findViewById(R.id.indicator_view);
        }
    }
}
