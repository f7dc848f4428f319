/*
 * Renders recommendation rows for the selection list with a single-choice marker, reusing the
 * analysis list's row binding and adding a selection icon. Tapping a row records it as
 * selectedItem and redraws the whole list, so only rows with the same id show as selected. The
 * owning fragment reads getSelectedItem when the user sends.
 */
package com.lansator.bst.biz.message.chat.newTj;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

public class ChatSelectTjItemDelegate extends AnalysisListItemDelegate {

    /**
     * The last tapped row, or null before any tap; it is compared by id, so an equal item from a
     * reloaded list stays selected.
     */
    private TjListItem selectedItem;

    public TjListItem getSelectedItem() {
        return selectedItem;
    }

    @Override
    public AnalysisHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int resType) {
        View view = inflater.inflate(R.layout.item_chat_select_tj, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> data, TjListItem item, RecyclerView.Adapter adapter, AnalysisHolder holder1, int position) {
        super.onBindViewHolder(data, item, adapter, holder1, position);
        ItemHolder holder = (ItemHolder) holder1;
        holder.selectIv.setSelected(selectedItem != null
                && TextUtils.equals(selectedItem.getId(), item.getId()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedItem = item;
                // A full refresh is needed because the previously selected row, which must lose
                // its mark, may be anywhere in the list.
                adapter.notifyDataSetChanged();
            }
        });
    }

    public static class ItemHolder extends AnalysisHolder {

        private ImageView selectIv;
        private View contentView;

        public ItemHolder(View itemView) {
            super(itemView);
            selectIv = itemView.findViewById(R.id.select_iv);
            contentView = itemView.findViewById(R.id.content_view);
            // Colour 0 is fully transparent, so the content area loses its background and padding
            // and sits flush inside this row layout.
            contentView.setBackgroundColor(0);
            contentView.setPadding(0, 0, 0, 0);
        }
    }

}
