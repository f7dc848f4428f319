/*
 * Renders MessageItem elements of a delegation adapter as message rows with an icon, title, time,
 * description and an optional new-message badge. The adapter asks isForViewType which delegate
 * owns an element, calls onCreateViewHolder to inflate a row, and calls onBindViewHolder to fill
 * it. Each bind stores the item and the listener given to setListener on the holder, and the
 * holder's click handler passes that item back.
 */
package com.lansator.bst.biz.message.all.item;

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
import com.lansator.bst.model.message.MessageAllListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class MessageAllItemDelegate extends AdapterDelegate<MessageAllListInfo.MessageItem, MessageAllItemDelegate.ItemHolder> {
    /**
     * Read at bind time, so setListener must be called before rows are bound for it to affect
     * them.
     */
    private ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int adapterPosition) {
        View itemView = inflater.inflate(R.layout.item_message_all_list, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> datas, MessageAllListInfo.MessageItem data, RecyclerView.Adapter adapter, ItemHolder holder, int position) {
        ImageLoader.display(data.getIcon(), holder.mIconIv, R.drawable.shape_solid_gray_r4);
        holder.mTitleTv.setText(data.getTitle());
        holder.mTimeTv.setText(data.getShowTime());
        holder.mDescTv.setText(data.getDescStr());
        if (data.hasNewMsg()){
            holder.mMsgCountTv.setVisibility(View.VISIBLE);
            holder.mMsgCountTv.setText(data.getNum());
        } else {
            // Hidden explicitly because holders are reused; otherwise a badge from an earlier item
            // would stay on a row without new messages.
            holder.mMsgCountTv.setVisibility(View.GONE);
        }

        holder.itemView.setBackgroundResource(R.drawable.selector_solid_white_gray);

        // Stored on every bind so a recycled holder reports its current item, not the one it
        // showed before.
        holder.listener = listener;
        holder.item = data;
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Any other element, such as SpaceData, is left to other delegates.
        return data instanceof MessageAllListInfo.MessageItem;
    }

    public interface ItemClickListener {
        void onItemClick(MessageAllListInfo.MessageItem item);
    }

    static class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.msg_count_tv)
        TextView mMsgCountTv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;

        ItemClickListener listener;
        MessageAllListInfo.MessageItem item;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks before the first bind, while item is still null, are ignored.
            if (listener != null && item != null) {
                listener.onItemClick(item);
            }
        }
    }
}
