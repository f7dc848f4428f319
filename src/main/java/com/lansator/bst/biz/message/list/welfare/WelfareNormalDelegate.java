package com.lansator.bst.biz.message.list.welfare;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.message.list.MessageListContract;
import com.lansator.bst.model.message.MessageListItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Describe: 福利，无图消息代理
 */
public class WelfareNormalDelegate extends AdapterDelegate<MessageListItem, WelfareNormalDelegate.NormalViewHolder> {

    /**
     * Copied into each holder on bind; a listener set later applies only to rows bound after that.
     */
    private MessageListContract.OnMessageItemClickListener listener;

    public void setListener(MessageListContract.OnMessageItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public NormalViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_message_welfare_normal_list, parent, false);
        return new NormalViewHolder(view);
    }

    /**
     * Valid text is shown or hidden every time because recycled holders keep state from the
     * previous item.
     */
    @Override
    public void onBindViewHolder(List<?> items, MessageListItem item, RecyclerView.Adapter adapter, NormalViewHolder viewHolder, int i) {
        viewHolder.timeTv.setText(item.getWelfareTime());
        viewHolder.titleTv.setText(item.getTitle());
        if (TextUtils.isEmpty(item.getActValid())) {
            viewHolder.validTv.setVisibility(View.GONE);
        } else {
            viewHolder.validTv.setVisibility(View.VISIBLE);
            viewHolder.validTv.setText(item.getActValid());
        }
        // The no-image layout shows the small icon instead of the large picture.
        ImageLoader.display2(item.getIcon(), viewHolder.iconIv);
        viewHolder.listener = listener;
        viewHolder.item = item;
    }

    /**
     * Must stay the exact negation of WelfareImgDelegate's check, or an item would match both
     * delegates or neither.
     */
    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MessageListItem && TextUtils.isEmpty(((MessageListItem) item).getImg());
    }

    static class NormalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MessageListContract.OnMessageItemClickListener listener;
        MessageListItem item;
        private TextView timeTv;
        private TextView titleTv;
        private TextView validTv;
        private ImageView iconIv;

        public NormalViewHolder(View itemView) {
            super(itemView);
            timeTv = (TextView) itemView.findViewById(R.id.time_tv);
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
            validTv = (TextView) itemView.findViewById(R.id.valid_tv);
            iconIv = (ImageView) itemView.findViewById(R.id.icon_iv);
            itemView.setOnClickListener(this);
        }

        /**
         * Does nothing until bound with both a listener and an item.
         */
        @Override
        public void onClick(View v) {
            if(listener!=null&&item!=null){
                listener.onItemClick(item);
            }
        }
    }
}
