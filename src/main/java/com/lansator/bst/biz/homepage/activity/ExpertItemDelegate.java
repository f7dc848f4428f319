/*
 * Renders the expert section: a scaled background, a play icon shown only when the entity has a
 * video, a poster and two buttons. The holder registers itself as the click listener for the play
 * icon and both buttons in its constructor. onClick dispatches on the clicked view's id to the
 * video player, the expert detail page or a group chat, taking the ids from the entity stored by
 * the last bind.
 */
package com.lansator.bst.biz.homepage.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.biz.message.chat.MessageChatGroupActivity;
import com.lansator.bst.common.playVideo.PlayVideoActivity;
import com.lansator.bst.model.home.activity.NewYearActInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Description:专家item
 */
public class ExpertItemDelegate extends AdapterDelegate<NewYearActInfo.ExpertEntity,
        ExpertItemDelegate.ExpertViewHolder> {

    @Override
    public ExpertViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_new_year_activity_expert, parent, false);
        return new ExpertViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, final NewYearActInfo.ExpertEntity entity, RecyclerView.Adapter adapter, ExpertViewHolder holder, int i) {
        holder.bind(entity);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof NewYearActInfo.ExpertEntity;
    }

    static class ExpertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView bgView, playView, posterView, btn1View, btn2View;
        /**
         * Last bound entity; bind compares against it to skip repeat work and onClick reads it. It
         * is null until the first bind.
         */
        NewYearActInfo.ExpertEntity entity;

        public ExpertViewHolder(View itemView) {
            super(itemView);
            bgView = (ImageView) itemView.findViewById(R.id.bg_iv);
            btn1View = (ImageView) itemView.findViewById(R.id.bt1);
            btn2View = (ImageView) itemView.findViewById(R.id.bt2);
            playView = (ImageView) itemView.findViewById(R.id.play_iv);
            posterView = (ImageView) itemView.findViewById(R.id.poster_iv);

            btn1View.setOnClickListener(this);
            btn2View.setOnClickListener(this);
            playView.setOnClickListener(this);
        }

        public void bind(NewYearActInfo.ExpertEntity entity) {
            // Same-instance check: rebinding the object already shown leaves the views and images
            // untouched.
            if (this.entity != entity) {
                this.entity = entity;

                float scale = ImageScaleUtil.scaleAndSetBg(bgView, entity);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)playView.getLayoutParams();
                // The play icon is 83 design pixels square and sits 660 down, scaled and
                // truncated; at scale 1.44 that is 119 px square with a 950 px top margin.
                int size = (int)(83 * scale);
                layoutParams.topMargin = (int)(660 * scale);
                layoutParams.width = layoutParams.height = size;
                playView.setLayoutParams(layoutParams);
                // Visibility is set on every real bind, so a reused holder that showed a video
                // hides the icon when the new entity has none.
                playView.setVisibility(TextUtils.isEmpty(entity.getVideo())?View.GONE:View.VISIBLE);

                // Poster and buttons use design-pixel sizes and offsets scaled by the background
                // scale; the second button has the first one's size and keeps its place from the
                // layout.
                ImageScaleUtil.setScaledImageWithMargins(posterView,entity.getPoster(),scale,625,433,65,488);
                ImageScaleUtil.setScaledImageWithMargins(btn1View,entity.getBt1(),scale,336,97,205,950);
                ImageScaleUtil.setScaledImage(btn2View,entity.getBt2(),scale,336,97);
            }
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            Context context = v.getContext();
            // A tap before any bind does nothing.
            if(entity == null) return;
            if(viewId == R.id.play_iv) {
                // Each target checks its own id is non-empty first, so a button whose id is
                // missing stays inert.
                if (!TextUtils.isEmpty(entity.getVideo())) {
                    context.startActivity(PlayVideoActivity.createIntent(context, entity.getVideo()));
                }
            }else if(viewId == R.id.bt1){
                if(!TextUtils.isEmpty(entity.getExpertId())){
                    context.startActivity(ExpertDetailActivity.createIntent(context,entity.getExpertId()));
                }
            }else if(viewId == R.id.bt2){
                if(!TextUtils.isEmpty(entity.getGroupId())){
                    // Only the group id is checked; the room id and group name are passed as they
                    // are.
                    context.startActivity(MessageChatGroupActivity.createIntent(context,entity.getGroupId(),entity.getRoomId(),entity.getGroupName()));
                }
            }
        }
    }
}
