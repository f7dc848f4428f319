/*
 * Feeds a RecyclerView that lists chat rooms as a sequence of section titles, cover-image rows and
 * spacers, with each row's kind taken from the item's own view type. onCreateViewHolder builds a
 * holder for each type, and onBindViewHolder casts it back and fills it from the matching list
 * entry. Tapping a cover row reads the entry stored as the row's tag and opens the live-chat
 * screen for that room's id. The list passed in is kept by reference, so the caller owns it and
 * must notify the adapter after changing it.
 */
package com.lansator.sportsapp.biz.dklivechatpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.ImageLoaderHolder;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.model.dklive.DkChatListInfo;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class DkChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes that ChatRoomInfo.getViewType must return; any other value reaches the null
     * fallback in onCreateViewHolder.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_SPACE = 2;
    private Context context;

    /**
     * The constructor replaces this empty list with its argument, so a null argument makes
     * getItemCount throw.
     */
    private List<DkChatListInfo.ChatRoomInfo> chatRooms = new ArrayList<>();

    private LayoutInflater inflater;


    public DkChatListAdapter(Context context, List<DkChatListInfo.ChatRoomInfo> chatRooms) {
        this.context = context;
        this.chatRooms = chatRooms;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return chatRooms.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind comes from the data, not from the position, so the list itself decides
        // where titles and spacers go.
        return chatRooms.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DkChatListInfo.ChatRoomInfo roomInfo = chatRooms.get(position);
        // Spacer rows match no case and are left as built, since they have nothing to fill.
        int itemType = getItemViewType(position);
        switch (itemType) {
            case TYPE_TITLE:
                bindTitle(((TitleHolder) holder), roomInfo);
                break;
            case TYPE_CONTENT:
                bindContent(((ImageHolder) holder), roomInfo);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE:
                View view = inflater.inflate(R.layout.item_dk_chat_list_title, parent, false);
                return new TitleHolder(view);
            case TYPE_CONTENT:
                view = inflater.inflate(R.layout.item_dk_chat_list_content, parent, false);
                return new ImageHolder(view);
            // The spacer is a plain full-width view 8dp tall, built in code instead of inflated.
            case TYPE_SPACE:
                view = new View(context);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AbViewUtil.dip2px(context, 8));
                view.setLayoutParams(params);
                return new SpaceHolder(view);
        }
        // Returned for any view type other than the three codes above.
        return null;
    }

    private void bindTitle(TitleHolder holder, DkChatListInfo.ChatRoomInfo roomInfo) {
        // Loads the type icon into the icon view, passing the small default header drawable as the
        // placeholder.
        ImageLoadUtil.getInstance().displayWithPlaceholder(roomInfo.getTypeIcon(), holder.iconIv, R.drawable.bg_default_header_small);

        holder.titleTv.setText(roomInfo.getTypeName());

    }

    private void bindContent(ImageHolder holder, DkChatListInfo.ChatRoomInfo roomInfo) {
        // bindContent is reached only for TYPE_CONTENT rows, so the check below passes and the
        // small cover URL replaces this one.
        String img = roomInfo.getBigCover();
        if (roomInfo.getViewType() == TYPE_CONTENT) {
            img = roomInfo.getSmallCover();
        }
        ImageRequest request = new ImageRequest.Builder()
                .setPlaceholder(R.drawable.imgdefaultb)
                .setTarget(holder.coverIv)
                .setUrl(img)
                .build();
        ImageLoaderHolder.getLoader().load(request);

        // The room is stored as the row's tag, so the single shared click listener can tell which
        // room was tapped without a listener per row.
        holder.itemView.setTag(roomInfo);
        holder.itemView.setOnClickListener(clickListener);
    }


    private static class SpaceHolder extends RecyclerView.ViewHolder {

        SpaceHolder(View itemView) {
            super(itemView);
        }
    }

    private static class TitleHolder extends RecyclerView.ViewHolder {
        ImageView iconIv;
        TextView titleTv;

        TitleHolder(View itemView) {
            super(itemView);

            iconIv = itemView.findViewById(R.id.dk_chat_list_title_iv);
            titleTv = itemView.findViewById(R.id.dk_chat_list_title_tv);
        }
    }

    private static class ImageHolder extends RecyclerView.ViewHolder {
        RoundedImageView coverIv;

        /**
         * Sizes the cover once, when the holder is created, rather than on every bind.
         */
        public ImageHolder(View itemView) {
            super(itemView);

            coverIv = itemView.findViewById(R.id.dk_chat_list_img_iv);

            // Cover width is taken as screen width minus 24dp. For example, a 1080px screen at
            // density 3 gives len = 1080 - 72 = 1008, and the height below becomes 1008 * 225 /
            // 710 = 319 px after integer division.
            int len = ViewSizeUtil.getAppScreenWidth(coverIv.getContext()) - AbViewUtil.dip2px(coverIv.getContext(), 24);
            coverIv.setRadius(AbViewUtil.dip2px(itemView.getContext(), 4));
            ViewGroup.LayoutParams params = coverIv.getLayoutParams();
            // cover keeps a 710:225 aspect ratio
            params.height = len * 225 / 710;
            coverIv.setLayoutParams(params);
        }
    }

    /**
     * Shared by every cover row. It ignores views whose tag is missing or is not a ChatRoomInfo.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() != null && view.getTag() instanceof DkChatListInfo.ChatRoomInfo) {
                DkChatListInfo.ChatRoomInfo info = (DkChatListInfo.ChatRoomInfo) view.getTag();
                // The room id is converted with NumberUtils.toInt before being passed to
                // DKLiveActivity's intent factory.
                context.startActivity(DKLiveActivity.createIntent(context, NumberUtils.toInt(info.getId())));
            }
        }
    };
}
