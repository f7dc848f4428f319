package com.lansator.bst.biz.message.chat.item;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.bst.biz.dk.liveroom.chat.TimeFormat;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;

/**
 * Base holder for the chat item types; it fills the avatar, sender name and an optional timestamp
 * from a message's extra data. Subclasses call bind first and then fill their own content.
 * setShowTime must be called before bind, because bind reads that flag.
 */
public class MessageChatHolder extends RecyclerView.ViewHolder {
    private ImageView avatarIv;
    private TextView nameTv;
    private TextView timeTv;
    private boolean showTime;

    public MessageChatHolder(View itemView) {
        super(itemView);
        avatarIv = itemView.findViewById(R.id.user_avatar_iv);
        nameTv = itemView.findViewById(R.id.user_name_tv);
        // Some layouts may have no time_tv, so timeTv can be null, and bind checks for that.
        timeTv = itemView.findViewById(R.id.time_tv);

    }


    public static int resolveLayout(boolean sendByMe) {
        // Picks the row layout for the sender side.
        return sendByMe ? R.layout.item_message_chat_me : R.layout.item_message_chat_other;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public void bind(MessageData item) {
        final ExtData data = item.getExtData();
        if (data != null) {
            ImageLoader.displayTransformed(data.getAvatar(), avatarIv, 2, R.drawable.shape_solid_gray_r2);
            nameTv.setText(data.getNickname());

            boolean isSelf = TextUtils.equals(UserSession.getUserId(), item.getUid());
            // The current user's own messages hide the name.
            nameTv.setVisibility(isSelf ? View.GONE : View.VISIBLE);

            int role = data.getRole();
            // Both branches set the colour and the end drawable, so a recycled holder never keeps
            // the expert styling from an earlier row.
            if (role == ExtData.ROLE_EXPERT) {
                nameTv.setTextColor(Color.parseColor("#ff9500"));
                nameTv.setCompoundDrawablePadding(AbViewUtil.dip2px(itemView.getContext(), 4));
                nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_chat_expert_label, 0);

            } else {
                int color = ContextCompat.getColor(nameTv.getContext(), R.color.text_color_3);
                nameTv.setTextColor(color);
                nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            if (timeTv != null) {
                if (showTime) {
                    timeTv.setVisibility(View.VISIBLE);
                    timeTv.setText(TimeFormat.formatTimestamp(item.getTimestamp()));
                } else {
                    timeTv.setVisibility(View.GONE);
                }

            }

        } else {
            // Without extra data, only the avatar placeholder and an empty name are set; name
            // visibility, colour and the time view keep whatever the previous bind left.
            ImageLoader.displayResource(R.drawable.shape_solid_gray_r2, avatarIv);
            nameTv.setText("");
        }
    }
}
