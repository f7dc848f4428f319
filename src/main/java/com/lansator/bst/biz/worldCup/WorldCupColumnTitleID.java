/*
 * Binds a section-title row in the World Cup list: each DkEntity item is shown as its title text,
 * and tapping the row's more icon opens WorldCupModuleActivity on a module picked from the
 * entity's category. The holder keeps the last bound entity, so the click handler registered once
 * in its constructor always reads the item the recycled row currently shows.
 */
package com.lansator.bst.biz.worldCup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.worldCup.WorldCupIndexInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * <p>
 * 中间标题栏
 */
public class WorldCupColumnTitleID extends AdapterDelegate<WorldCupIndexInfo.DkEntity, WorldCupColumnTitleID.TitleHolder> {
    @Override
    public TitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_world_cup_column_title, parent, false);
        return new TitleHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> items, WorldCupIndexInfo.DkEntity dkEntity, RecyclerView.Adapter adapter, TitleHolder holder, int position) {
        holder.titleTv.setText(dkEntity.getTitle());
        // Stored because the listener set in the constructor outlives each single binding; onClick
        // reads this field to route the tap.
        holder.entity = dkEntity;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof WorldCupIndexInfo.DkEntity;
    }

    public static class TitleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleTv;
        ImageView moreIv;

        WorldCupIndexInfo.DkEntity entity;

        public TitleHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            moreIv = itemView.findViewById(R.id.more_iv);

            moreIv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder that was never bound has no entity, so the tap is ignored.
            if (entity == null)
                return;
            String category = entity.getCategory();
            Context context = v.getContext();
            // A category equal to "190" opens MODULE_HIGHLIGHT; any other value, null included,
            // opens MODULE_COMMENTARY.
            context.startActivity(WorldCupModuleActivity.createIntent(context, TextUtils.equals(category, "190") ? WorldCupModuleActivity.MODULE_HIGHLIGHT : WorldCupModuleActivity.MODULE_COMMENTARY));
        }
    }
}
