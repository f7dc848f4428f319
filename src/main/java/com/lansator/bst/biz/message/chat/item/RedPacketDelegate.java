/*
 * Shows a red-packet card in the own or other chat bubble for MessageData of show type 14 that
 * carries red-packet data. The holder inflates the red-packet ViewStub. Binding loads the icon,
 * sets the title, description and packet name, and gives the holder the delegate's listener plus
 * the whole ExtData. Tapping the row passes that ExtData to RedPacketListener.onOpen, so the
 * listener gets the full extension data, not only the red-packet part.
 */
package com.lansator.bst.biz.message.chat.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bst.model.message.ChatRedPacketInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;

import java.util.List;

public class RedPacketDelegate extends BaseMessageChatDelegate<RedPacketDelegate.RedPacketHolder> {

    private RedPacketListener listener;

    public void setListener(RedPacketListener listener) {
        this.listener = listener;
    }

    public RedPacketDelegate(boolean mine) {
        super(mine);
    }

    @Override
    public RedPacketHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(layoutRes(), parent, false);
        return new RedPacketHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> payloads, MessageData item, RecyclerView.Adapter adapter, RedPacketHolder holder, int position) {
        super.onBindViewHolder(payloads, item, adapter, holder, position);

        ExtData data = item.getExtData();
        // Not null-checked; isForViewType requires getRedPacket() to be non-null.
        ChatRedPacketInfo redPacket = data.getRedPacket();
        ImageLoader.display(redPacket.getIcon(),holder.imageView,0);
        holder.titleView.setText(redPacket.getTitle());
        holder.descView.setText(redPacket.getDesc());
        // A null or empty packet name falls back to a fixed default label.
        String name = TextUtils.isEmpty(redPacket.getRedPacketName()) ? "福利红包" : redPacket.getRedPacketName();
        holder.nameView.setText(name);

        // The listener and data are refreshed on every bind, so a recycled holder acts on the
        // current row.
        holder.listener = listener;
        holder.extData = data;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return super.isForViewType(item)&&extractExtData(item)!=null&&
                matchesShowType(item,14)&&extractExtData(item).getRedPacket()!=null;
    }

    static class RedPacketHolder extends MessageChatHolder implements View.OnClickListener {

        private RedPacketListener listener;
        private ExtData extData;
        private ImageView imageView;
        private TextView titleView;
        private TextView descView;
        private TextView nameView;

        public RedPacketHolder(@NonNull View itemView) {
            super(itemView);
            ViewStub redStub=itemView.findViewById(R.id.red_packet_vs);
            // Must run before the lookups below; the red-packet views can only be found once the
            // stub is inflated.
            redStub.inflate();

            imageView=itemView.findViewById(R.id.red_packet_iv);
            titleView=itemView.findViewById(R.id.red_title_tv);
            descView=itemView.findViewById(R.id.red_desc_tv);
            nameView=itemView.findViewById(R.id.packet_name_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Ignored until the holder has been bound and the delegate had a listener at that
            // bind.
            if (listener!=null&&extData!=null){
                listener.onOpen(extData);
            }
        }
    }


    /**
     * Callback for opening a red packet; it receives the message's whole ExtData.
     */
    public interface RedPacketListener {
        void onOpen(ExtData data);
    }
}
