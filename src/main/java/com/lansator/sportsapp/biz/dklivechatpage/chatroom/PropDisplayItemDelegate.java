/*
 * Renders prop-gift messages as one view type in a delegate-based list. isForViewType claims a
 * MessageData whose ExtData kind is ExtData.KIND_PROP. For those items, onCreateViewHolder
 * inflates the item layout and onBindViewHolder fills the name, prop image, description and count.
 * Unlike PropDisplayAdapter, no row limit applies here.
 */
package com.lansator.sportsapp.biz.dklivechatpage.chatroom;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;

import java.util.List;

public class PropDisplayItemDelegate extends AdapterDelegate<MessageData, PropDisplayItemDelegate.PropHolder> {

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Both conditions must hold; the instanceof test comes first so the cast cannot fail.
        return item instanceof MessageData&&((MessageData) item).getExtData().getKind()==ExtData.KIND_PROP;
    }

    @Override
    public PropHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        // The inflater argument is not used: a new one is built from the parent's context.
        // attachToRoot is false so the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prop_display, parent, false);
        return new PropHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, MessageData messageData, RecyclerView.Adapter adapter, PropHolder holder, int position) {
        ExtData ext = messageData.getExtData();
        holder.userTv.setText(ext.getFnickname());

        // The image view's own context is used because the delegate keeps no Context field.
        ImageLoader.display(holder.propIv.getContext(), ext.getMagicPic(), holder.propIv, 0);
        holder.propTv.setText(ext.getMagicDes());
        holder.countTv.setText("X" + ext.getNum());
    }

    static class PropHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_tv)
        TextView userTv;
        @BindView(R.id.prop_tv)
        TextView propTv;
        @BindView(R.id.prop_iv)
        ImageView propIv;
        @BindView(R.id.count_tv)
        TextView countTv;

        PropHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
