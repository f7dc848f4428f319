/*
 * Shows each label entry of a user guide list as a selectable text row inside a delegate-based
 * RecyclerView adapter. isForViewType claims only label entries, onCreateViewHolder inflates the
 * row and caches its TextView, and onBindViewHolder copies the name and selected flag into that
 * view. Taps toggle the flag on the entry object itself, so a row that is recycled and bound again
 * still shows the right selection.
 */
package com.lansator.bst.biz.guide;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.guide.UserGuideLabelInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class UserGuideLabelDelegate extends AdapterDelegate<UserGuideLabelInfo.ListEntity, UserGuideLabelDelegate.LabelViewHolder> {


    @Override
    public LabelViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int type) {
        View v = inflater.inflate(R.layout.item_user_guide_label, viewGroup, false);
        return new LabelViewHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> list, final UserGuideLabelInfo.ListEntity item, RecyclerView.Adapter adapter, final LabelViewHolder holder, int i) {
        holder.label.setSelected(item.isSelected());
        holder.label.setText(item.getName());

        // The listener flips the flag on the entry and updates only this holder's view, without
        // notifying the adapter; a new listener replaces the old one on every bind, so a recycled
        // row never toggles a previous entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!item.isSelected());
                holder.label.setSelected(item.isSelected());
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof UserGuideLabelInfo.ListEntity;
    }

    static class LabelViewHolder extends RecyclerView.ViewHolder {

        TextView label;

        public LabelViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.label_tv);
        }
    }

}
