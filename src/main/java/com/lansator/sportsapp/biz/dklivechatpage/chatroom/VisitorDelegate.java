/*
 * Shows a user-join notice in a delegate-based chat list: the visitor's level as text on a tier
 * badge, followed by the nickname. isForViewType claims a MessageData of kind
 * ExtData.KIND_USER_JOIN. onCreateViewHolder inflates the row and looks up its two text views.
 * onBindViewHolder sets the texts and chooses the badge from the parsed level.
 */
package com.lansator.sportsapp.biz.dklivechatpage.chatroom;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.PushVisitorUser;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

public class VisitorDelegate extends AdapterDelegate<MessageData, VisitorDelegate.VisitorHolder> {

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MessageData && ((MessageData) item).getExtData().getKind() == ExtData.KIND_USER_JOIN;
    }

    @Override
    public VisitorHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        View view = inflater.inflate(R.layout.item_dk_visitor_display, parent, false);
        return new VisitorHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, MessageData messageData, RecyclerView.Adapter adapter, VisitorHolder holder, int position) {
        PushVisitorUser pushVisitorUser = messageData.getExtData().getUser();
        // With no user, the row is reset to the lowest badge and empty texts, so a recycled holder
        // shows nothing left over from an earlier join.
        if (pushVisitorUser == null) {
            holder.gradeTv.setBackgroundResource(R.drawable.icon_dk_grade_v1);
            holder.nameTv.setText("");
            holder.gradeTv.setText("");
        } else {
            holder.gradeTv.setText(pushVisitorUser.getUserLevel());
            // The level string is shown unchanged, while its parsed number only selects the badge.
            int level = NumberUtils.parseLevel(pushVisitorUser.getUserLevel());
            // Tiers: below 11 gets v1, 11 to 30 gets v2, 31 to 60 gets v3, and 61 or more gets v4.
            // For example, a parsed level of 30 gets v2 and 31 gets v3.
            if (level < 11) {
                holder.gradeTv.setBackgroundResource(R.drawable.icon_dk_grade_v1);
            } else if (level < 31) {
                holder.gradeTv.setBackgroundResource(R.drawable.icon_dk_grade_v2);
            } else if (level < 61) {
                holder.gradeTv.setBackgroundResource(R.drawable.icon_dk_grade_v3);
            } else {
                holder.gradeTv.setBackgroundResource(R.drawable.icon_dk_grade_v4);
            }
            holder.nameTv.setText(pushVisitorUser.getNickName());
        }
    }

    static class VisitorHolder extends RecyclerView.ViewHolder {

        TextView gradeTv;
        TextView nameTv;

        VisitorHolder(View view) {
            super(view);
            // Views are found by plain id lookup; a missing id leaves the field null here instead
            // of failing.
            gradeTv = view.findViewById(R.id.user_grade_tv);
            nameTv = view.findViewById(R.id.user_name_tv);

        }
    }

}
