/*
 * Renders plain chat text for MessageData of show type 0 in the own or other bubble. The holder
 * inflates the text ViewStub. Binding converts the message's own msg with
 * ChatTextUtil.replaceEmoticons, then styles the bubble by side.
 */
package com.lansator.bst.biz.message.chat.item;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.util.ChatTextUtil;

import java.util.List;

public class TextDelegate extends BaseMessageChatDelegate<TextDelegate.TextHolder> {

    public TextDelegate(boolean mine) {
        super(mine);
    }

    @Override
    public TextHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(layoutRes(), parent, false);
        return new TextHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> payloads, MessageData item, RecyclerView.Adapter adapter, TextHolder holder, int position) {
        super.onBindViewHolder(payloads, item, adapter, holder, position);
        // Text comes from MessageData.getMsg(), not from ExtData.
        holder.textView.setText(ChatTextUtil.replaceEmoticons(holder.textView.getContext(), item.getMsg()));

        // Own messages get shape_app_style_r4 with white text, others get shape_solid_white_r4
        // with text_color_2. colorRes holds a resolved color value, not a resource id, which is
        // what setTextColor takes.
        int bgResId=getMine()?R.drawable.shape_app_style_r4:R.drawable.shape_solid_white_r4;
        int colorRes=getMine()?Color.WHITE:ContextCompat.getColor(holder.textView.getContext(),R.color.text_color_2);
        holder.textView.setBackgroundResource(bgResId);
        holder.textView.setTextColor(colorRes);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Unlike the other bubble delegates, this checks no payload, so any message on this
        // delegate's side with ExtData of show type 0 qualifies.
        return super.isForViewType(item) && extractExtData(item) != null && matchesShowType(item, 0);
    }

    static class TextHolder extends MessageChatHolder {

        private TextView textView;

        TextHolder(View itemView) {
            super(itemView);
            ViewStub stub = itemView.findViewById(R.id.text_vs);
            // Inflated before msg_tv is looked up, so that the lookup can find it.
            stub.inflate();
            textView = itemView.findViewById(R.id.msg_tv);
        }

        @Override
        public void bind(MessageData item) {
            super.bind(item);

        }
    }

}
