/*
 * Base view holder for hot-news rows. It binds its views through ButterKnife at construction. bind
 * fills the title, cover image, play icon, tag, viewer count and comment count from a ListEntity,
 * and a tap on the row opens the detail screen for that entity. bind stores the entity that
 * onClick later reads, so a row tapped before its first bind does nothing. Subclasses call
 * super.bind and then handle their extra views.
 */
package com.lansator.bst.biz.homepage.hot.item;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.biz.homepage.hot.detail.HotNewsDetailActivity;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

/**
 * Description : 所有类型的头部都需要的holder
 */
public class HotNewsNewsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.img_iv)
    ImageView mImgIv;
    @BindView(R.id.viewer_count_tv)
    TextView mViewerCountTv;
    @BindView(R.id.comment_count_tv)
    TextView mCommentCountTv;
    @BindView(R.id.tag_tv)
    TextView mTagTv;
    @BindView(R.id.play_iv)
    ImageView mPlayIv;

    /**
     * Holds the last entity passed to bind; it is replaced on each rebind, so a recycled row opens
     * the item it currently shows.
     */
    private ColumnListInfo.ListEntity entity;

    public HotNewsNewsHolder(View view) {
        super(view);
        // ButterKnife looks up the binding by runtime class, so a subclass instance gets its own
        // subclass binding, which also fills these fields through its parent binding.
        ButterKnife.bind(this, view);

        // The holder is its own click listener and is registered once here, not on every bind.
        view.setOnClickListener(this);
    }

    public void bind(ColumnListInfo.ListEntity item) {
        this.entity = item;

        Context context = itemView.getContext();

        mTitleTv.setText(item.getTitle());

        // 视频的时候，播放icon显示
        ImageLoader.displayTransformed(item.getImage(), mImgIv, 4, R.drawable.shape_solid_gray);
        // The play icon is shown whenever the video URL is non-empty and hidden otherwise, so a
        // recycled row never keeps the previous state.
        mPlayIv.setVisibility(TextUtils.isEmpty(item.getVideourl()) ? View.GONE : View.VISIBLE);

        // 标签
        if (item.getTag().isEmpty()) {
            mTagTv.setVisibility(View.GONE);
        } else {
            mTagTv.setVisibility(View.VISIBLE);
            mTagTv.setText(item.getTagSp(context));
        }

        // 浏览人数
        if (TextUtils.isEmpty(item.getReadCount())) {
            mViewerCountTv.setVisibility(View.GONE);
        } else {
            mViewerCountTv.setVisibility(View.VISIBLE);
            // The read count gets a viewer suffix; for example, "128" becomes "128 人浏览".
            String countStr = String.format("%s 人浏览", item.getReadCount());
            mViewerCountTv.setText(countStr);
        }

        // 留言数
        if (TextUtils.isEmpty(item.getCommentCount())) {
            mCommentCountTv.setVisibility(View.GONE);
        } else {
            mCommentCountTv.setVisibility(View.VISIBLE);
            mCommentCountTv.setText(item.getCommentCount());
        }

    }

    /**
     * 点击事件监听
     */
    @Override
    public void onClick(View v) {
        if (null != entity) {
            Context context = v.getContext();
            context.startActivity(HotNewsDetailActivity.newIntent(context, entity.getId()));
        }
    }


}
