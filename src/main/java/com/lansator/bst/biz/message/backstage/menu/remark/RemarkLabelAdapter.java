/*
 * Draws one remark label per grid cell and updates it on tap. The cell's selected state mirrors
 * the entity's flag, so the highlight follows the same data the remark fragment reads when it
 * submits. A tap calls setSelect on the entity and redraws only that cell.
 */
package com.lansator.bst.biz.message.backstage.menu.remark;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.message.backstage.BackstageRemarkLabel;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 后台-备注-标签单项
 */
public class RemarkLabelAdapter extends AdapterDelegate<BackstageRemarkLabel.LabelEntity, RemarkLabelAdapter.LabelViewHolder> {

    @Override
    public LabelViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_backstage_remark_label, parent, false);
        return new LabelViewHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object object) {
        return object instanceof BackstageRemarkLabel.LabelEntity;
    }

    @Override
    public void onBindViewHolder(List<?> listData, BackstageRemarkLabel.LabelEntity item,
                               RecyclerView.Adapter adapter, LabelViewHolder holder, int position) {

        holder.labelTv.setText(item.getName());

        // Selection is shown only through the text view's selected state, taken from the entity on
        // each bind.
        holder.labelTv.setSelected(item.isSelected());

        // A new listener is set on every bind with this bind's item and position, replacing the
        // one left from any earlier entity on a recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelect();

                // Only this cell is redrawn, and the next bind picks up the new flag.
                adapter.notifyItemChanged(position);
            }
        });
    }

    static class LabelViewHolder extends RecyclerView.ViewHolder {
        private TextView labelTv;

        public LabelViewHolder(@NonNull View itemView) {
            super(itemView);

            labelTv = itemView.findViewById(R.id.label_tv);
        }
    }
}
