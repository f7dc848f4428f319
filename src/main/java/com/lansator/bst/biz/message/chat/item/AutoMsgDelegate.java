/*
 * Renders chat messages whose extra data has show type 5 and a non-null object as one text block
 * made of head lines, clickable content titles and foot lines. The delegate inflates the layout
 * for the sender side. On each bind it passes its ChatSendListener down to the holder. The
 * holder's base bind fills the avatar and name, and buildContent then makes the spanned text.
 * Tapping a title runs ContentClickSpan, which either sends a message through that listener or
 * opens a link or a detail screen, depending on the entry's type.
 */
package com.lansator.bst.biz.message.chat.item;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.AutoMsgObject;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

/**
 * Description:文字消息holder
 */
public class AutoMsgDelegate extends BaseMessageChatDelegate<AutoMsgDelegate.TextMsgHolder> {

    /**
     * Set through setListener and copied into a holder only when that holder is bound, so a
     * listener set later reaches existing rows only on their next bind.
     */
    private ChatSendListener listener;

    public AutoMsgDelegate(boolean sendByMe) {
        super(sendByMe);
    }

    public void setListener(ChatSendListener listener) {
        this.listener = listener;
    }

    @Override
    public TextMsgHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layout) {
        View view = inflater.inflate(layoutRes(), parent, false);
        TextMsgHolder holder = new TextMsgHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(List<?> source, MessageData item, RecyclerView.Adapter adapter, TextMsgHolder holder, int position) {
        super.onBindViewHolder(source, item, adapter, holder, position);
        // The holder keeps its own reference because ContentClickSpan reads it at click time, not
        // at bind time.
        holder.listener = listener;
    }

    /**
     * Narrows the base match to items whose extra data exists, has show type 5 and carries an
     * object; the short-circuit order ensures getObj is only called once the extra data is known
     * to be non-null.
     */
    @Override
    public boolean isForViewType(@NonNull Object item) {
        boolean matches = super.isForViewType(item);
        return matches
                && extractExtData(item) != null
                && matchesShowType(item, 5)
                && extractExtData(item).getObj() != null;
    }


    static class TextMsgHolder extends MessageChatHolder {

        private TextView msgView;
        private int blueColor;
        private int redColor;
        private ChatSendListener listener;

        TextMsgHolder(View itemView) {

            super(itemView);
            ((ViewStub) itemView.findViewById(R.id.text_vs)).inflate();

            msgView = itemView.findViewById(R.id.msg_tv);
            blueColor = Color.parseColor("#0f93ff");
            redColor = Color.parseColor("#fd3b2f");
        }

        @Override
        public void bind(MessageData item) {
            super.bind(item);

            msgView.setText(buildContent(item));
            // Without LinkMovementMethod the ClickableSpans would be drawn but would never receive
            // taps.
            msgView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        /**
         * Example: head ["Hi"], one entry titled "A" with desc "B", and foot ["F"] give
         * "Hi\n\nAB\n\nF", with click and blueColor spans on "A" and a redColor span on "B".
         */
        public CharSequence buildContent(MessageData item) {

            final ExtData extData = item.getExtData();

            SpannableStringBuilder builder = new SpannableStringBuilder();

            final AutoMsgObject data = extData.getObj();
            if (data == null) {
                builder.append("");
                return builder;
            }
            // 拼装头
            for (String string : data.getHead()) {
                builder.append(string).append("\n");
            }

            // 拼装正文
            for (AutoMsgObject.ContentEntity entity : data.getContent()) {
                builder.append("\n");
                String title = entity.getTitle();
                builder.append(title);
                // The span range is taken from the builder's length right after the append, so it
                // covers exactly the title just added; EXCLUSIVE_EXCLUSIVE keeps later appended
                // text out of the span.
                builder.setSpan(new ContentClickSpan(entity), builder.length() - title.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(blueColor), builder.length() - title.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                String desc = entity.getDesc();
                // An empty or null desc adds neither text nor span, so the title runs straight
                // into the entry's closing newline.
                if (!TextUtils.isEmpty(desc)) {
                    builder.append(desc);
                    builder.setSpan(new ForegroundColorSpan(redColor), builder.length() - desc.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
                builder.append("\n");
            }

            // 拼装尾部提示语
            for (String s : data.getFoot()) {
                builder.append("\n").append(s);
            }
            return builder;

        }

        class ContentClickSpan extends ClickableSpan {

            private AutoMsgObject.ContentEntity entity;

            public ContentClickSpan(AutoMsgObject.ContentEntity entity) {
                this.entity = entity;
            }

            @Override
            public void onClick(View widget) {
                Context context = widget.getContext();

                // Any type other than these four cases does nothing on tap.
                switch (entity.getType()) {
                    case AutoMsgObject.TYPE_NEXT://点击发消息
                        if (listener != null) {
                            // Uses the holder's listener field set at bind time; with no listener
                            // set, the tap is ignored.
                            listener.sendMessage(entity.getId());
                        }
                        break;
                    case AutoMsgObject.TYPE_URL://点击打开链接
                        IntentUtils.openUrl(context, entity.getUrl());
                        break;
                    case AutoMsgObject.TYPE_PRODUCT://点击打开方案产品


                        context.startActivity(ProductDetailActivity.createIntent(context, entity.getOid()));
                        break;
                    case AutoMsgObject.TYPE_TJ://点击打开专家分析
                        context.startActivity(AnalysisDetailActivity.createIntent(context, entity.getOid()));
                        break;
                }

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The base draw state is not applied, so the paint's link colour is not set and
                // the title colour comes from the ForegroundColorSpan; underline is switched off.
                ds.setUnderlineText(false);
            }
        }
    }

}
