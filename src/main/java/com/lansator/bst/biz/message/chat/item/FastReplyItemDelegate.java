/*
 * Renders chat messages with a fast-reply payload (show type 7) as a title line above HTML
 * content. isForViewType decides whether a MessageData belongs to this delegate.
 * onCreateViewHolder inflates the row, and the holder expands its ViewStub once. onBindViewHolder
 * then fills the two text views, and clears them when the payload is missing so a recycled row
 * keeps no stale text.
 */
package com.lansator.bst.biz.message.chat.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.lansator.bst.common.image.ImageHtmlHelper;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.MessageDataFastReply;

import java.util.List;

public class FastReplyItemDelegate extends BaseMessageChatDelegate<FastReplyItemDelegate.FastReplyHolder> {

    public FastReplyItemDelegate(boolean isItemMine) {
        super(isItemMine);
    }

    @Override
    public FastReplyHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int itemType) {
        // Inflated against the parent but not attached; RecyclerView attaches rows itself.
        View view = inflater.inflate(layoutRes(), parent, false);
        return new FastReplyHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, MessageData item, RecyclerView.Adapter adapter, FastReplyHolder holder, int position) {
        // The base delegate binds its shared parts first; only the fast-reply fields are filled
        // here.
        super.onBindViewHolder(items, item, adapter, holder, position);
        ExtData extData = item.getExtData();
        MessageDataFastReply fastReply = extData.getFastReply();
        // Both views are cleared, not left alone, because a recycled holder would otherwise keep
        // the previous message's text.
        if (null == fastReply) {
            holder.titleView.setText("");
            holder.contentView.setText("");
        } else {
            String title = fastReply.getTitle();
            holder.titleView.setText(title);
            // The content is rendered as HTML through ImageHtmlHelper, while the title is set as
            // plain text.
            ImageHtmlHelper.setHtmlText(holder.contentView, fastReply.getContent(),null);
        }
    }

    private CharSequence buildSpannedText(MessageDataFastReply fastReply) {
        String msg = String.format("%s \n%s", fastReply.getTitle(), fastReply.getContent());
        SpannableStringBuilder builder = new SpannableStringBuilder(msg);
        String title = fastReply.getTitle();
        builder.append(title);
        // The size 17 is in dp because the second argument is true; the span covers only the first
        // title.length() characters.
        builder.setSpan(new AbsoluteSizeSpan(17, true), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The checks run in order, so extractExtData is known to be non-null before getFastReply
        // is called on it. An item whose show type is 7 but whose fast reply is missing is not
        // claimed.
        return super.isForViewType(item) && extractExtData(item) != null && matchesShowType(item, 7) && extractExtData(item).getFastReply() != null;
    }

    static class FastReplyHolder extends MessageChatHolder {

        private TextView titleView;
        private TextView contentView;

        FastReplyHolder(View itemView) {
            super(itemView);

            // The stub must be inflated before the lookups below, since title_tv and content_tv
            // exist only in its inflated layout.
            ViewStub stub = (ViewStub) itemView.findViewById(R.id.faq_vs);
            stub.inflate();

            titleView = (TextView) itemView.findViewById(R.id.title_tv);
            contentView = (TextView) itemView.findViewById(R.id.content_tv);
        }

        @Override
        public void bind(MessageData messageData) {
            super.bind(messageData);
        }

    }

}
