/*
 * Shows video messages (show type 4 with a non-empty video URL) as a cover image and opens a
 * player activity when the row is tapped. The delegate matches and binds items. The holder keeps
 * the ExtData of the message it currently shows, so its click handler, set once in the
 * constructor, always plays the URL of the bound message even after recycling.
 */
package com.lansator.bst.biz.message.chat.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import com.lansator.bst.common.playVideo.PlayVideoActivity;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;

import java.util.List;

public class VideoItemDelegate extends BaseMessageChatDelegate<VideoItemDelegate.VideoHolder> {

    public VideoItemDelegate(boolean isItemMine) {
        super(isItemMine);
    }

    @Override
    public VideoHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int itemType) {
        View view = inflater.inflate(layoutRes(), parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, MessageData item, RecyclerView.Adapter adapter, VideoHolder holder, int position) {
        super.onBindViewHolder(items, item, adapter, holder, position);
        ExtData extData = item.getExtData();
        String imgUrl = extData.getImgUrl();
        ImageLoader.displayTransformed(imgUrl, holder.imageView, 4, R.drawable.imgdefaultb);
        // Stored on the holder so onClick reads the URL of the message now bound, not the one the
        // holder was created for.
        holder.extData = extData;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // TextUtils.isEmpty rejects both null and "", so a type-4 item without a video URL is left
        // to another delegate.
        return super.isForViewType(item) && extractExtData(item) != null && matchesShowType(item,4)&&!TextUtils.isEmpty(extractExtData(item).getVideoUrl());
    }

    static class VideoHolder extends MessageChatHolder implements View.OnClickListener {

        ImageView imageView;
        ExtData extData;

        public VideoHolder(View itemView) {
            super(itemView);
            ViewStub stub = itemView.findViewById(R.id.video_vs);
            stub.inflate();
            imageView = itemView.findViewById(R.id.img_iv);
            // The whole row is the click target, and this holder is its listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // extData stays null until the first bind, so a tap before that does nothing.
            if (extData != null) {
                String url = extData.getVideoUrl();
                // The intent is built by PlayVideoActivity from the stored URL and started from
                // the tapped view's context.
                view.getContext().startActivity(PlayVideoActivity.createIntent(view.getContext(), url));
            }
        }

    }

}
