/*
 * Shows only the title of a vip-world section, using the layout shared with ServiceDelegate.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * <b>功能描述：</b> <br />通过{@link com.lansator.bst.model.vipWorld.VipWorldIndexInfo.SequenceItem} 实体类区分
 * <p>
 */
public class SequenceTitleDelegate extends AdapterDelegate<VipWorldIndexInfo.SequenceItem, SequenceTitleDelegate.TitleViewHolder> {
    @Override
    public TitleViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_world_module_title_service, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, VipWorldIndexInfo.SequenceItem item, RecyclerView.Adapter adapter, TitleViewHolder holder, int position) {
        // Only the title is bound. The list view in the shared layout gets no adapter here.
        holder.titleView.setText(item.getTitle());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches only items that are both a SequenceItem and a ServiceEntity. A SequenceItem of
        // any other type is rejected and never reaches onBindViewHolder.
        return item instanceof VipWorldIndexInfo.SequenceItem &&
                item instanceof VipWorldIndexInfo.ServiceEntity;
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_tv);
        }
    }
}
