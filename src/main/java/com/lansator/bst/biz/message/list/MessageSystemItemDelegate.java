/*
 * Renders MessageListItem rows other than type "5" in a delegate-based RecyclerView adapter.
 * onCreateViewHolder inflates the system item layout into a MsgHolder. Binding fills icon, title,
 * optional description, content and time, and marks the row selected when the item is read. It
 * also gives the holder the item and the listener, so a tap reports the item through
 * OnMessageItemClickListener.
 */
package com.lansator.bst.biz.message.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.message.MessageListItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class MessageSystemItemDelegate extends AdapterDelegate<MessageListItem, MessageSystemItemDelegate.MsgHolder> {

    private MessageListContract.OnMessageItemClickListener listener;

    public void setListener(MessageListContract.OnMessageItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MsgHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container, int itemView_type) {
        View view = inflater.inflate(R.layout.item_message_center_system, container, false);
        return new MsgHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, MessageListItem item, RecyclerView.Adapter adapter, MsgHolder holder, int position) {
        ImageLoader.display2(item.getIcon(), holder.mIconIv);

        holder.mTitleTv.setText(item.getTitle());

        // A null or empty description hides its line. A non-empty one sets it visible again, which
        // a recycled holder needs.
        if (TextUtils.isEmpty(item.getDesc())) {
            holder.mDescTv.setVisibility(View.GONE);
        } else {
            holder.mDescTv.setVisibility(View.VISIBLE);
            holder.mDescTv.setText(item.getDesc());
        }

        holder.mContentTv.setText(item.getContent());
        holder.mTimeTv.setText(item.getShowTime());

        holder.item = item;
        // Read items put the row in the selected state, so its drawable state differs between read
        // and unread.
        holder.itemView.setSelected(item.isRead());
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Declines anything that is not a MessageListItem, and MessageListItem values whose type
        // is "5".
        return item instanceof MessageListItem && !TextUtils.equals(((MessageListItem) item).getType(), "5");
    }

    static class MsgHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.dot_view)
        View mDotView;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.content_tv)
        TextView mContentTv;

        private MessageListItem item;


        public MsgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        private MessageListContract.OnMessageItemClickListener listener;

        @Override
        public void onClick(View v) {

            // Taps before any bind, or with no listener set, are ignored.
            if (item == null) {
                return;
            }


            if (listener == null) {
                return;
            }

            listener.onItemClick(item);
        }
    }
}
