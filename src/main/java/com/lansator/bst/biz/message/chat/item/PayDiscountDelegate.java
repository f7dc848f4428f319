/*
 * Shows a pay-discount card in the own or other chat bubble for MessageData of show type 10 that
 * carries pay-discount data. The holder inflates the recharge ViewStub. Binding sets the title and
 * description and keeps the data object. Tapping anywhere on the row opens the data's URL through
 * IntentUtils.openUrl.
 */
package com.lansator.bst.biz.message.chat.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.lansator.bst.model.message.ChatPayDiscountInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

public class PayDiscountDelegate extends BaseMessageChatDelegate<PayDiscountDelegate.PayDiscountHolder> {
    public PayDiscountDelegate(boolean mine) {
        super(mine);
    }

    @Override
    public PayDiscountHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(layoutRes(), parent, false);
        return new PayDiscountHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> payloads, MessageData item, RecyclerView.Adapter adapter, PayDiscountHolder holder, int position) {
        super.onBindViewHolder(payloads, item, adapter, holder, position);

        // Dereferenced without a check, so only items accepted by isForViewType, which have
        // non-null pay-discount data, may be bound.
        ChatPayDiscountInfo data = item.getExtData().getPayDiscount();
        holder.titleView.setText(data.getTitle());
        holder.descView.setText(data.getDesc());

        holder.payDiscount = data;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // getPayDiscount() comes last, so it is reached only after ExtData is known to be
        // non-null.
        return super.isForViewType(item)&&extractExtData(item)!=null&&
                matchesShowType(item,10)&&extractExtData(item).getPayDiscount()!=null;
    }

    static class PayDiscountHolder extends MessageChatHolder implements View.OnClickListener {

        TextView titleView, descView;
        ChatPayDiscountInfo payDiscount;

        public PayDiscountHolder(View itemView) {
            super(itemView);
            ViewStub stub = itemView.findViewById(R.id.recharge_vs);
            // Inflated before the lookups below, which would otherwise find no title or
            // description view.
            stub.inflate();
            titleView = itemView.findViewById(R.id.title_tv);
            descView = itemView.findViewById(R.id.desc_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap does nothing when no data is bound or the URL is null or empty.
            if (payDiscount!=null&&!TextUtils.isEmpty(payDiscount.getUrl())){
                IntentUtils.openUrl(v.getContext(),payDiscount.getUrl());
            }
        }
    }
}
