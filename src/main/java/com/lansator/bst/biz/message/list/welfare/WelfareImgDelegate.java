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
 * Describe: 福利有图代理
 */
public class WelfareImgDelegate extends AdapterDelegate<MessageListItem, WelfareImgDelegate.ImgViewHolder> {

    /**
     * Held by the delegate and handed to every holder on bind, so a listener set after rows are
     * bound reaches them only when they are bound again.
     */
    private MessageListContract.OnMessageItemClickListener listener;

    public void setListener(MessageListContract.OnMessageItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ImgViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_message_welfare_img_list, parent, false);
        return new ImgViewHolder(view);
    }

    /**
     * Every optional field is explicitly shown or hidden on each bind, because recycled holders
     * keep the visibility and text left by the previous item.
     */
    @Override
    public void onBindViewHolder(List<?> items, MessageListItem item, RecyclerView.Adapter adapter, ImgViewHolder viewHolder, int i) {
        viewHolder.timeTv.setText(item.getWelfareTime());
        viewHolder.titleTv.setText(item.getTitle());
        if (TextUtils.isEmpty(item.getActValid())) {
            viewHolder.validTv.setVisibility(View.GONE);
        } else {
            viewHolder.validTv.setVisibility(View.VISIBLE);
            viewHolder.validTv.setText(item.getActValid());
        }
        // Gray shape is the placeholder while the image loads; the image view's height is fitted
        // to the picture rather than fixed.
        ImageLoader.displayAdjustHeight(item.getImg(), viewHolder.imgIv, R.drawable.shape_solid_gray);
        if (TextUtils.isEmpty(item.getActName())) {
            viewHolder.actNameTv.setVisibility(View.GONE);
        } else {
            viewHolder.actNameTv.setVisibility(View.VISIBLE);
            viewHolder.actNameTv.setText(item.getActName());
        }
        // Listener and item are refreshed on every bind so a recycled row never reports a click
        // for the item it showed before.
        viewHolder.listener = listener;
        viewHolder.item = item;
    }

    /**
     * Claims only items with a non-empty image; WelfareNormalDelegate takes the complement, so
     * each MessageListItem matches exactly one of the two.
     */
    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MessageListItem && !TextUtils.isEmpty(((MessageListItem) item).getImg());
    }

    static class ImgViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MessageListContract.OnMessageItemClickListener listener;
        MessageListItem item;
        private TextView timeTv;
        private TextView titleTv;
        private TextView validTv;
        private ImageView imgIv;
        private TextView actNameTv;

        /**
         * These two constants are not read anywhere in the holder.
         */
        private static final int IMAGE_WIDTH = 690;
        private static final int IMAGE_HEIGHT = 300;

        public ImgViewHolder(View itemView) {
            super(itemView);
            timeTv = (TextView) itemView.findViewById(R.id.time_tv);
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
            validTv = (TextView) itemView.findViewById(R.id.valid_tv);
            imgIv = (ImageView) itemView.findViewById(R.id.img_iv);
            actNameTv = (TextView) itemView.findViewById(R.id.act_name_tv);
            itemView.setOnClickListener(this);
        }

        /**
         * Clicks before the first bind, or with no listener set, are ignored.
         */
        @Override
        public void onClick(View v) {
            if(listener!=null&&item!=null){
                listener.onItemClick(item);
            }
        }
    }
}
