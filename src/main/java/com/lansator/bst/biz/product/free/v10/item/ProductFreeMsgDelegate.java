/*
 * Renders a text row for a MsgItem and, one second after each bind, turns it into a single-line
 * scrolling marquee.
 */
package com.lansator.bst.biz.product.free.v10.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class ProductFreeMsgDelegate extends AdapterDelegate<ProductFreeMsgDelegate.MsgItem, ProductFreeMsgDelegate.MsgHolder> {
    public static class MsgItem {
        /**
         * Text shown in the row; it is set only through the constructor.
         */
        private String message;

        public MsgItem(String message) {
            this.message = message;
        }
    }

    static class MsgHolder extends RecyclerView.ViewHolder {
        private TextView messageView;

        public MsgHolder(@NonNull View itemView) {
            super(itemView);
            messageView = itemView.findViewById(R.id.msg_tv);
        }


    }

    @Override
    public MsgHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewTypeId) {
        View view = inflater.inflate(R.layout.item_product_free_msg, parent, false);
        return new MsgHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, MsgItem item, RecyclerView.Adapter adapter, final MsgHolder holder, int position) {
        holder.messageView.setText(item.message);

        // 延迟开启跑马灯效果
        holder.messageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.messageView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.messageView.setSingleLine(true);
                holder.messageView.setSelected(true);
                holder.messageView.setFocusable(true);
                holder.messageView.setFocusableInTouchMode(true);
            }
        }, 1000);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MsgItem;
    }


}
