/*
 * Draws a plain divider row in a delegated RecyclerView list, sized and colored from a SpaceData
 * item. isForViewType claims SpaceData items; binding copies the item's height, side margin and
 * color onto the single space view of the inflated layout.
 */
package com.lansator.bst.common.itemDelegate;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Des：水平分割线
 */
public class SpaceItemDelegate extends AdapterDelegate<SpaceItemDelegate.SpaceData, SpaceItemDelegate.SpaceVH> {

    @NonNull
    @Override
    public SpaceVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        View spaceView = inflater.inflate(R.layout.item_space_delegate, parent, false);
        return new SpaceVH(spaceView);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull SpaceData item,
                                 @Nullable RecyclerView.Adapter adapter, @NonNull SpaceVH holder, int position) {
        // The cast needs the space view's parent to supply MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.spaceView.getLayoutParams();
        // Values are pixels: SpaceData(20, color) with setMargin(16) gives a 20 px strip inset 16
        // px on both the left and the right.
        layoutParams.height = item.height;
        layoutParams.leftMargin = item.margin;
        layoutParams.rightMargin = item.margin;
        holder.spaceView.setLayoutParams(layoutParams);
        // Expects a color int, not a resource id; the default 0 draws a transparent strip.
        holder.spaceView.setBackgroundColor(item.color);
    }

    @Override
    public boolean isForViewType(@NonNull Object t) {
        return t instanceof SpaceData;
    }

    /**
     * The no-argument constructor leaves height and color at 0, which binds to a zero-height,
     * transparent row until the setters are called.
     */
    public static class SpaceData {
        private int height;
        private int color;
        private int margin = 0;

        public int getColor() {
            return color;
        }

        public int getHeight() {
            return height;
        }

        public int getMargin() {
            return margin;
        }

        public SpaceData() {
        }

        public SpaceData(int height, int color) {
            this.height = height;
            this.color = color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setMargin(int margin) {
            this.margin = margin;
        }
    }

    static class SpaceVH extends RecyclerView.ViewHolder {
        @BindView(R.id.space)
        View spaceView;

        public SpaceVH(View itemView) {
            super(itemView);
            // Fills spaceView from the row before onBindViewHolder uses it.
            ButterKnife.bind(this, itemView);
        }
    }
}
