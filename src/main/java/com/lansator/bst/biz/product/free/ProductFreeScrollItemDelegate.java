/*
 * Shows plain text rows. Each String item is bound into one TextView, passed through
 * SpanUtil.toColoredSpan with a single opaque red color. MsgHolder's field is filled by
 * ButterKnife when the holder is created.
 */
package com.lansator.bst.biz.product.free;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class ProductFreeScrollItemDelegate extends AdapterDelegate<String, ProductFreeScrollItemDelegate.MsgHolder> {

    @Override
    public MsgHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_free_title_scroll, parent, false);
        return new MsgHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, String item, RecyclerView.Adapter adapter, MsgHolder holder, int position) {
        // The string is passed unchanged with one color; how SpanUtil picks the parts to color is
        // decided inside that helper.
        Spanned spanned = SpanUtil.toColoredSpan(item, new int[]{0xffFF0000});
        holder.tjInfoTv.setText(spanned);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims every String item, so in any adapter where it is registered, all string rows
        // render through this delegate.
        return item instanceof String;
    }

    static class MsgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tj_info_tv)
        TextView tjInfoTv;

        public MsgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
