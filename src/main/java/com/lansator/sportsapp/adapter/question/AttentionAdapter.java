/*
 * Binds followed experts into list rows showing avatar, name, description, and reply and follower
 * counts. Each row's attention button is marked selected. Tapping it passes the row's current
 * position to the ResultCallback as a plain value, not a map.
 */
package com.lansator.sportsapp.adapter.question;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.model.myquestion.AttentionModel;

import java.util.List;

public class AttentionAdapter extends CommonRecyclerAdapter<AttentionModel.DataBean.ListBean> {


    /**
     * Null until setListener is called; taps are dropped while it is null.
     */
    ResultCallback listener;

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    public AttentionAdapter(Context context, int layoutId, List<AttentionModel.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(final ViewHolder holder, AttentionModel.DataBean.ListBean entity) {
        TextView attentionTv = holder.getView(R.id.attention_tv);
        // Set on every bind, so every row renders its attention button in the selected state.
        attentionTv.setSelected(true);

        holder.setImageUrl(R.id.logo_iv,entity.getHeadImage())
                .setText(R.id.name_tv,entity.getName())
                .setText(R.id.desc_tv,entity.getDescription())
                .setText(R.id.message_count_tv,entity.getReplyCount()+" 个回答")
                .setText(R.id.look_count_tv,entity.getLikedCount()+" 个关注")
                .setOnClickListener(R.id.attention_tv, new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // The position is read from the holder at tap time.
                            listener.onResult(holder.getPosition());
                        }
                    }
                });
    }

}
