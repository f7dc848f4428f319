/*
 * Adapter delegate for the row of group-title tabs. The selected title lives in the delegate
 * itself, so it is shared by every row this delegate binds. When nothing is selected yet, it
 * defaults to the first title bound. A tap selects that title, redraws the whole adapter so only
 * one row shows the indicator, and reports the group to the listener. GroupItem bundles a title, a
 * text shown beside the grid, and that group's fields.
 */
package com.lansator.bst.biz.product.detail.common.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.ProductFieldListItem;

import java.util.Collections;
import java.util.List;

public class GroupTitleDelegate extends AdapterDelegate<GroupTitleDelegate.GroupItem, GroupTitleDelegate.TitleViewHolder> {

    /**
     * Selection is kept by title text, not by position, so any rows sharing a title are all drawn
     * as selected.
     */
    private String selectedTitle;
    private GroupSelectListener selectListener;


    public void setSelectListener(GroupSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public TitleViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_detail_group_title, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, final GroupItem item, final RecyclerView.Adapter adapter, TitleViewHolder holder, int position) {
        holder.titleText.setText(item.getTitle());

        // The first item bound while nothing is selected becomes the default selection.
        if (TextUtils.isEmpty(selectedTitle)) {
            selectedTitle = item.getTitle();
        }
        if (TextUtils.equals(selectedTitle, item.getTitle())) {
            holder.titleText.setSelected(true);
            holder.indicatorView.setVisibility(View.VISIBLE);
        } else {
            holder.titleText.setSelected(false);
            // INVISIBLE, not GONE, keeps the indicator's space so tabs don't shift when selection
            // moves.
            holder.indicatorView.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTitle = item.getTitle();
                // Rebinds every row, which clears the indicator on the previously selected tab.
                adapter.notifyDataSetChanged();
                if (selectListener != null) {
                    selectListener.onGroupSelected(item);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof GroupItem;
    }

    public interface GroupSelectListener {
        void onGroupSelected(GroupItem item);
    }

    public static class GroupItem {
        private String title;
        private String left;
        private List<ProductFieldListItem> items;

        public GroupItem(String title, String left, List<ProductFieldListItem> items) {
            this.title = title;
            this.left = left;
            this.items = items;
        }

        public String getLeft() {
            return left;
        }

        public List<ProductFieldListItem> getItems() {
            // A null list is returned as an empty one, so callers can test isEmpty() without a
            // null check.
            return items == null ? Collections.<ProductFieldListItem>emptyList() : items;
        }

        public String getTitle() {
            return title;
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;
        private View indicatorView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_tv);
            indicatorView = itemView.findViewById(R.id.indicator_view);
        }
    }
}
