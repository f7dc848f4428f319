/*
 * Shows prop-gift chat messages in a RecyclerView, limited to the first six entries of the given
 * list. onCreateViewHolder inflates the item layout, and PropHolder binds that layout's views.
 * onBindViewHolder then fills the user name, prop image, description and count from each message's
 * ExtData. The list is stored as passed, not copied.
 */
package com.lansator.sportsapp.biz.dklivechatpage.chatroom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;

import java.util.List;

public class PropDisplayAdapter extends RecyclerView.Adapter<PropDisplayAdapter.PropHolder> {

    private Context context;
    private List<MessageData> messages;

    public PropDisplayAdapter(Context context, List<MessageData> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public void onBindViewHolder(PropHolder holder, int position) {
        ExtData ext = messages.get(position).getExtData();
        holder.userTv.setText(ext.getFnickname());

        ImageLoader.display(context, ext.getMagicPic(), holder.propIv, 0);
        holder.propTv.setText(ext.getMagicDes());
        // The count gets an X prefix, so a num of 3 shows as "X3".
        holder.countTv.setText("X" + ext.getNum());
    }

    @Override
    public int getItemCount() {
        // Caps the row count at six. A list of 10 shows positions 0 to 5 only, so onBindViewHolder
        // never reads past index 5; a list of 4 shows all 4.
        return messages.size() <= 6 ? messages.size() : 6;
    }

    @Override
    public PropHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_prop_display, parent, false);
        return new PropHolder(view);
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
            // Fills the four @BindView fields from itemView; they must be set before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
