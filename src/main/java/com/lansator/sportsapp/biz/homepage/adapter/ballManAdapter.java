/*
 * Lists people in a RecyclerView as position headings and person rows, built from one
 * PlayListEntity list whose type field picks the row kind. Person rows show a number, a name, a
 * goal count and an avatar loaded through Universal Image Loader. Tapping a person row starts
 * PlayerInfoActivity with this adapter's source tag and that player's id. Coach entries hide both
 * number views. The data, inflater, context and image loader come from the base adapter.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MyBaseRecyclerAdapter;
import com.lansator.sportsapp.biz.homepage.data2.PlayerInfoActivity;
import com.lansator.sportsapp.model.PlayListEntity;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class ballManAdapter extends MyBaseRecyclerAdapter {
    /**
     * Passed unchanged into every PlayerInfoActivity intent started from a row tap.
     */
    private String sourceTag;

    public ballManAdapter(Context context, List<PlayListEntity> list, String sourceTag) {
        super(context);
        this.data = list;
        this.sourceTag = sourceTag;
        // The options cache images in memory and on disk, and show the default header drawable
        // while loading, on failure and for an empty URI.
        options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
                .showImageForEmptyUri(R.drawable.bg_default_header).showImageOnFail(R.drawable.bg_default_header).showImageOnLoading(R.drawable.bg_default_header)
                .build();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Type 1 builds a heading holder and every other type builds a person holder.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_ball_man, null);
            return new TitleViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_man_detail, null);
            return new ViewHolder(view);
        }
    }

    @Override
    public int getItemType(int position) {
        // The entity's own type field is the row type; the list is cast to PlayListEntity on each
        // read.
        return ((PlayListEntity) data.get(position)).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean flag) {
        final PlayListEntity entity = (PlayListEntity) data.get(position);

        // Type 0 is bound as a person row; every other type is treated as a heading and shows the
        // entity's position text.
        if (getItemType(position) == 0) {
            ViewHolder holder1 = (ViewHolder) holder;
            holder1.tvNumber.setText(String.valueOf(entity.getNo()));
            holder1.tvBallName.setText(entity.getPlayerName());
            // An entry whose position is exactly "教练" (coach) hides both number views. Other
            // entries set them visible again, which a recycled row needs after a coach entry used
            // it.
            if (!AbStrUtil.isEmpty(entity.getPostion()) && "教练".equals(entity.getPostion())) {
                holder1.tvBallNumber.setVisibility(View.GONE);
                holder1.tvNumber.setVisibility(View.GONE);
            } else {
                holder1.tvBallNumber.setVisibility(View.VISIBLE);
                holder1.tvNumber.setVisibility(View.VISIBLE);
                // Concatenating with an empty string turns the goal value into text.
                holder1.tvBallNumber.setText("" + entity.getGoal());
            }

            imageLoader.displayImage(entity.getPlayerImg(), holder1.ivUserImg, options);

            // A new listener is set on every bind and replaces the one from the row's previous
            // entry; it captures this entity, so a tap opens the player bound last.
            holder1.reRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The player id is converted to a string before it goes into the intent.
                    context.startActivity(PlayerInfoActivity.createIntent(context, sourceTag, String.valueOf(entity.getPlayerId())));
                }
            });
        } else {
            TitleViewHolder holder1 = (TitleViewHolder) holder;
            holder1.tvTitleName.setText(entity.getPostion());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_img)
        CircleImageView ivUserImg;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_ball_number)
        TextView tvBallNumber;
        @BindView(R.id.tv_ball_name)
        TextView tvBallName;
        @BindView(R.id.re_root)
        RelativeLayout reRoot;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_name)
        TextView tvTitleName;
        @BindView(R.id.li_title_layout)
        LinearLayout liTitleLayout;

        TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
