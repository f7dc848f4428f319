/*
 * Renders a promise or present row from AdvanceServiceDetailInfo.PromiseItem as an icon image and
 * formatted content text. The detail header uses it for both its promise list and its present
 * list.
 */
package com.lansator.bst.biz.product.group.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.advance.AdvanceServiceDetailInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class PromiseDelegate extends AdapterDelegate<AdvanceServiceDetailInfo.PromiseItem, PromiseDelegate.PromiseHolder> {

    @Override
    public PromiseHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_advance_service_detail_promise, parent, false);
        return new PromiseHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, AdvanceServiceDetailInfo.PromiseItem item, RecyclerView.Adapter adapter, PromiseHolder viewHolder, int position) {
        // The icon is loaded with placeholder 0, so no fallback drawable is shown.
        ImageLoader.display(item.getIcon(), viewHolder.iconView, 0);
        // The item builds its content text itself from the row's context, and this delegate sets
        // the result unchanged.
        viewHolder.contentView.setText(item.getContentSp(viewHolder.itemView.getContext()));
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof AdvanceServiceDetailInfo.PromiseItem;
    }

    /**
     * Holds only the icon and content views, looked up once per inflated row.
     */
    static class PromiseHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView contentView;

        public PromiseHolder(@NonNull View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.icon_iv);
            contentView = (TextView) itemView.findViewById(R.id.content_tv);
        }
    }
}
