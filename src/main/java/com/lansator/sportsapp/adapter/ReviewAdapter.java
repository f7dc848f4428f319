/*
 * Binds each ReviewModel.DataEntity through CommonRecyclerAdapter's convert hook, setting cover
 * image, title and summary on the holder by view id.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.model.ReviewModel;

import java.util.List;

/**
 * 精彩回顾：封面、标题和简介，点击把回顾的视频地址交给 adapterListener 播放
 */
public class ReviewAdapter extends CommonRecyclerAdapter<ReviewModel.DataEntity> {

    /**
     * Receives the video url of a tapped review. When left unset, taps do nothing.
     */
    private ResultCallback<String> adapterListener;

    public ReviewAdapter(Context context, int layoutResId, List<ReviewModel.DataEntity> list) {
        super(context, layoutResId, list);
    }

    public void setAdapterListener(ResultCallback<String> adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public void convert(ViewHolder holder, final ReviewModel.DataEntity entity) {
        // Each setter returns a holder, which lets the calls chain.
        holder.setImageUrl(R.id.room_img, entity.getSmallCover())
                .setText(R.id.tv_charttetel, entity.getTitle())
                .setText(R.id.tv_charinfo, entity.getSummary())
                .setOnClickListener(R.id.rl_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is read at tap time, so it can be set or replaced after
                        // rows are bound.
                        if (adapterListener != null) {
                            adapterListener.onResult(entity.getVideoUrl());
                        }
                    }
                });
    }
}
