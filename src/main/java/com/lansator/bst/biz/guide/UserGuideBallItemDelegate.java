/*
 * Draws one selectable sport label as a grid cell with an icon, a name and a check mark. A tap
 * toggles the selection flag stored on the item itself. UserGuideFragment later reads that flag to
 * build the list of submitted ids.
 */
package com.lansator.bst.biz.guide;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.guide.UserGuideLabelInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * <p/>
 * 引导页球类标签项
 */
public class UserGuideBallItemDelegate extends AdapterDelegate<UserGuideLabelInfo.ListEntity,UserGuideBallItemDelegate.BallHolder> {
    @Override
    public BallHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_guide_ball, parent,false);
        return new BallHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, final UserGuideLabelInfo.ListEntity item, RecyclerView.Adapter adapter, final BallHolder holder, int position) {
        ImageLoader.display2(item.getIcon(),holder.mIconIv);
        holder.mNameTv.setText(item.getName());

        // Selection is read from the item, not the holder, so a recycled cell shows the state of
        // the entry it now holds. It drives both the view's selected state and the check mark.
        holder.itemView.setSelected(item.isSelected());

        holder.mSelectedIv.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is flipped first and the views are updated directly, without notifying
                // the adapter. The change survives scrolling because the next bind reads
                // isSelected again.
                item.setSelected(!item.isSelected());
                holder.itemView.setSelected(item.isSelected());
                holder.mSelectedIv.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof UserGuideLabelInfo.ListEntity;
    }

    static class BallHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.selected_iv)
        ImageView mSelectedIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;

        public BallHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
