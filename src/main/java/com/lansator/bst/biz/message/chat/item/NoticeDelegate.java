/*
 * Renders MessageData whose ExtData has show type SHOW_TYPE_SYSTEM in a notice layout. It extends
 * AdapterDelegate directly, so it has no sender-side split and no time flag. The ExtData message
 * text goes through SpanUtil.highlight with the topcolor color and is set on the single notice
 * view.
 */
package com.lansator.bst.biz.message.chat.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class NoticeDelegate extends AdapterDelegate<MessageData, NoticeDelegate.NoticeHolder> {

    @Override
    public NoticeHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_message_chat_notice, parent, false);
        return new NoticeHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> payloads, MessageData item, RecyclerView.Adapter adapter, NoticeHolder holder, int position) {
        Context ctx = holder.itemView.getContext();

        // Reads the ExtData message, not MessageData's own msg; ExtData is non-null here only
        // because isForViewType required it.
        Spanned remind=SpanUtil.highlight(item.getExtData().getMsg(),new int[]{ContextCompat.getColor(ctx,R.color.topcolor)});

        holder.noticeView.setText(remind);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof MessageData) {
            MessageData data = (MessageData) item;
            // ExtData is null-checked before its show type is read, so items without it fall
            // through to false.
            if (data.getExtData() != null && data.getExtData().getShowType() == ExtData.SHOW_TYPE_SYSTEM) {
                return true;
            }
        }
        return false;
    }


    static class NoticeHolder extends RecyclerView.ViewHolder {

        TextView noticeView;

        public NoticeHolder(View itemView) {
            super(itemView);
            noticeView = itemView.findViewById(R.id.notice_tv);
        }
    }

}
