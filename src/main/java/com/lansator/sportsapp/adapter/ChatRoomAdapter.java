/*
 * Fills recycler rows for chat rooms with a cover image, title, summary, live badge and status
 * icon, using the row layout id chosen by the caller. A tap on the row opens DKLiveActivity for
 * that room's id.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.model.ChatRoomModel;

import java.util.List;

public class ChatRoomAdapter extends CommonRecyclerAdapter<ChatRoomModel.DataEntity> {
    //图文
    public static final int viewTypeGraphic = 1;
    //直播室
    public static final int viewTypeLive = 2;

    public ChatRoomAdapter(Context context, int layoutResId, List<ChatRoomModel.DataEntity> list) {
        super(context, layoutResId, list);


    }

    @Override
    public void convert(ViewHolder holder, final ChatRoomModel.DataEntity entity) {

        ImageView roomImg = holder.getView(R.id.room_img);

        // A value of 1 from getHasConnect() selects the live icon; otherwise the picture icon is
        // shown.
        if (entity.getHasConnect() == 1) {
            holder.setImageResource(R.id.live_image, R.drawable.cast_icon_live);
        } else {
            if (entity.getHasGraphicLive() == 1) {
                holder.setImageResource(R.id.live_image, R.drawable.cast_icon_pic);
            } else {
                holder.setImageResource(R.id.live_image, R.drawable.cast_icon_pic);
            }
        }


        // tv_room_live is visible only when getLiveStatus() returns 1. The listener captures the
        // final entity, so each row opens its own room rather than the last one bound.
        holder
                .setImageUrl(R.id.room_img, entity.getSmallCover())
                .setText(R.id.tv_charttetel, entity.getTitle())
                .setText(R.id.tv_charinfo, entity.getSummary())
                .setVisible(R.id.tv_room_live, entity.getLiveStatus() == 1)
                .setOnClickListener(R.id.rl_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = DKLiveActivity.createIntent(context, entity.getId());

                        context.startActivity(intent);

                    }
                });
    }

}
