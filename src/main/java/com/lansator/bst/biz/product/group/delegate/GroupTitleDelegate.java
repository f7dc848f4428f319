/*
 * Adapter delegate that draws one selectable title row per AdvanceServiceGroupItem. A single name
 * field, shared by every row this delegate binds, decides which title is highlighted and shows its
 * indicator. A tap stores the tapped name, redraws the whole adapter so every row re-checks
 * against it, then tells the optional listener. Callers can preset the highlighted row with
 * setSelectedName before binding.
 */
package com.lansator.bst.biz.product.group.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.advance.AdvanceServiceGroupItem;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 套餐Title
 */
public class GroupTitleDelegate extends AdapterDelegate<AdvanceServiceGroupItem, GroupTitleDelegate.GroupTitleHolder> {

    /**
     * Selection is matched by name, not by position or identity. Two items with the same name are
     * both highlighted.
     */
    private String selectedName;
    private GroupSelectListener listener;

    interface GroupSelectListener {
        void onGroupSelected(AdvanceServiceGroupItem item);
    }

    public void setListener(GroupSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedName(String name) {
        this.selectedName = name;
    }

    @Override
    public GroupTitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_detail_group_title, parent, false);
        return new GroupTitleHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, final AdvanceServiceGroupItem item, final RecyclerView.Adapter adapter, GroupTitleHolder holder, int position) {
        holder.titleView.setText(item.getName());
        // When no name has been set, a row whose name is also null counts as selected, because
        // TextUtils.equals treats two nulls as equal.
        if (TextUtils.equals(item.getName(), selectedName)) {
            holder.titleView.setSelected(true);
            holder.indicatorView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setSelected(false);
            holder.indicatorView.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is updated before notifyDataSetChanged. The full rebind then
                // unhighlights the old title and highlights the new one in a single pass.
                selectedName = item.getName();
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onGroupSelected(item);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof AdvanceServiceGroupItem;
    }

    static class GroupTitleHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private View indicatorView;

        public GroupTitleHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title_tv);
            indicatorView = itemView.findViewById(R.id.indicator_view);
        }
    }
}
