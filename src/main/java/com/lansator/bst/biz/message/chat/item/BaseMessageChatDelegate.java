/*
 * Base for chat delegates that take MessageData and split them by sender. The constructor flag
 * picks the own-side or other-side bubble layout, and isForViewType accepts only messages whose
 * uid falls on that side. Subclasses narrow this further with matchesShowType and a check on their
 * own ExtData payload. They call super.onBindViewHolder so the holder gets the shared time flag
 * before they fill their own views.
 */
package com.lansator.bst.biz.message.chat.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;

import java.util.List;

public abstract class BaseMessageChatDelegate<VH extends MessageChatHolder> extends AdapterDelegate<MessageData, VH> {
    private boolean  mine;
    /**
     * Holds the flag given to setShowTime, one value per delegate, so every row this delegate
     * binds gets the same setting until it is changed again.
     */
    private boolean highlighted = false;

    public BaseMessageChatDelegate(boolean mine) {
        this.mine = mine;
    }

    protected int layoutRes() {
        return mine ? R.layout.item_message_chat_me : R.layout.item_message_chat_other;
    }

    public ExtData extractExtData(Object object) {
        if (object instanceof MessageData) {
            return ((MessageData) object).getExtData();
        }
        return null;
    }

    public boolean getMine() {
        return mine;
    }

    public void setShowTime(boolean showTime) {
        this.highlighted = showTime;
    }

    @Override
    public void onBindViewHolder(List<?> payloads, MessageData item, RecyclerView.Adapter adapter, VH holder, int position) {
        holder.setShowTime(highlighted);
        holder.bind(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof MessageData) {
            return bind((MessageData) item);
        }
        return false;
    }

    // Only messages whose sender side (own or other) fits this delegate's layout
    private boolean bind(MessageData messageData) {
        ExtData extData = messageData.getExtData();
        // Messages without ExtData are rejected here, so accepted items always have non-null
        // ExtData when subclasses bind them.
        if (extData == null) return false;
        // TextUtils.equals treats two nulls as equal. Example: with session id "7", uid "7" is
        // accepted only by a mine=true delegate and uid "8" only by a mine=false one.
        return (TextUtils.equals(UserSession.getUserId(), messageData.getUid()) && mine) || (!TextUtils.equals(UserSession.getUserId(), messageData.getUid()) && !mine);
    }


    /**
     * True only for MessageData with ExtData whose show type equals type; each subclass passes its
     * own constant here.
     */
    public boolean matchesShowType(Object item, int type) {
        if (item instanceof MessageData) {
            ExtData extData = ((MessageData) item).getExtData();
            if (extData != null && type == extData.getShowType()) {
                return true;
            }
        }
        return false;
    }

}
