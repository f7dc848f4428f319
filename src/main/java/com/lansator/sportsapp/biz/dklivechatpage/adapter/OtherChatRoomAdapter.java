/*
 * Lists other chat rooms as cards, each showing a cover image and a title, and forwards taps to an
 * optional listener. Each holder binds its fields through ButterKnife when it is created. Binding
 * a position loads the cover and title from the matching entity and attaches a new click handler
 * that captures that entity and position. The list is the caller's, held by reference.
 */
package com.lansator.sportsapp.biz.dklivechatpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.model.dklive.ChatRoomDetail;

import java.util.List;

public class OtherChatRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Must be non-null whenever the adapter is queried, since getItemCount reads its size
     * directly.
     */
    private List<ChatRoomDetail.OtherChatRoomEntity> rooms;

    private OnItemClickListener listener;

    public OtherChatRoomAdapter(Context context, List<ChatRoomDetail.OtherChatRoomEntity> rooms) {
        this.context = context;
        this.rooms = rooms;
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every row is a ContentHolder, because onCreateViewHolder inflates a single layout
        // whatever the view type.
        ContentHolder contentHolder = (ContentHolder) holder;
        final ChatRoomDetail.OtherChatRoomEntity entity = rooms.get(position);
        // The third argument is 4dp converted to pixels for this context's density.
        ImageLoadUtil.getInstance().displayWithSize(entity.getConver(), contentHolder.coverIv, AbViewUtil.dip2px(context, 4));

        contentHolder.titleTv.setText(entity.getTitle());

        contentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are dropped while no listener is set, so setListener may be called at any
                // time.
                if (listener != null) {
                    listener.onItemClick(view, entity,position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dk_other_chat_room, parent, false);
        return new ContentHolder(view);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dk_live_other_cover_iv)
        ImageView coverIv;
        @BindView(R.id.dk_live_other_title_tv)
        TextView titleTv;

        /**
         * Keeps the row's root so the click handler covers the whole card, not just the cover or
         * the title.
         */
        View rootView;

        ContentHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Fills coverIv and titleTv from itemView using the ids in their @BindView
            // annotations.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ChatRoomDetail.OtherChatRoomEntity entity, int pos);
    }
}
