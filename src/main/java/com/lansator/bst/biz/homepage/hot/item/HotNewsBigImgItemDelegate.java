/*
 * Handles list entries whose display model is one of the two big-image models, showing a wide
 * image plus an optional subtitle, tag, expert comment, hot comment and last comment. The delegate
 * only matches and inflates. ImgHolder extends the shared news holder and sizes the image frame
 * once at construction. On each bind it lets the parent fill the title, image, counts and click
 * target, then shows or hides each of its own sections by whether that text is empty.
 */
package com.lansator.bst.biz.homepage.hot.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

/**
 * Description :大图模式
 */
public class HotNewsBigImgItemDelegate extends AdapterDelegate<ColumnListInfo.ListEntity, HotNewsBigImgItemDelegate.ImgHolder> {


    public HotNewsBigImgItemDelegate() {
    }

    // 这里是根据每个viewType 返回特定的ViewHolder
    @Override
    public ImgHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_hot_news_big_img, parent, false);
        return new ImgHolder(itemView);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof ColumnListInfo.ListEntity) {
            ColumnListInfo.ListEntity listEntity = (ColumnListInfo.ListEntity) item;
            // Any other display model, or a null one, gives false, so another delegate can claim
            // the entry.
            return ColumnListInfo.MODEL_NEWS_IMG.equals(listEntity.getDisplaymodel()) || ColumnListInfo.MODEL_COLUMN_IMG.equals(listEntity.getDisplaymodel());
        }
        return false;
    }

    @Override
    public void onBindViewHolder(List<?> items, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, ImgHolder holder, int position) {
        // All per-item work lives in the holder, so every recycled ImgHolder goes through the same
        // bind path.
        holder.bind(item);
    }

    /**
     * 大图的item holder
     *
     */
    public static class ImgHolder extends HotNewsNewsHolder {
        /**
         * Used as the numerator and denominator of the frame's aspect ratio: the height is the
         * width times one half.
         */
        private static final int STYLE_TWO = 2;
        private static final int STYLE_ONE = 1;
        @BindView(R.id.expert_comment_tv)
        TextView mExpertCommentTv;
        @BindView(R.id.expert_comment_ll)
        LinearLayout mExpertCommentLl;
        @BindView(R.id.hot_comment_tv)
        TextView mHotCommentTv;
        @BindView(R.id.last_comment_tv)
        TextView mLastCommentTv;
        @BindView(R.id.subtitle_tv)
        TextView mSubtitleTv;
        @BindView(R.id.tag_tv)
        TextView mTagTv;
        @BindView(R.id.play_iv)
        ImageView mPlayIv;
        @BindView(R.id.img_fl)
        FrameLayout mImgFl;

        public ImgHolder(View view) {
            super(view);

            Context context = itemView.getContext();

            // mImgFl is already filled at this point because the superclass constructor runs
            // ButterKnife.bind on this ImgHolder before this line.
            ViewGroup.LayoutParams params = mImgFl.getLayoutParams();
            // The frame spans the screen width less 32dp. For example, if a 1080px screen converts
            // 32dp to 96px, the frame is 984px wide and 984 * 1 / 2 = 492px tall; integer math
            // drops the half pixel on odd widths.
            int width =  ViewSizeUtil.getAppScreenWidth( context)-AbViewUtil.dip2px(context,32);
            params.width = width;
            params.height = width * STYLE_ONE / STYLE_TWO;
            mImgFl.setLayoutParams(params);
        }

        /**
         * 如果是大图模式
         */
        @Override
        public void bind(ColumnListInfo.ListEntity entity) {
            // super.bind must run first: it stores the entity for click handling and writes the
            // title text, which the check below only shows or hides.
            super.bind(entity);
            Context context = itemView.getContext();

            if (TextUtils.isEmpty(entity.getLastComment())) {
                mLastCommentTv.setVisibility(View.GONE);
            } else {
                mLastCommentTv.setVisibility(View.VISIBLE);
                mLastCommentTv.setText(entity.getLastComment());
            }

            // The title text was already written by super.bind; this only hides the view when that
            // text is empty, so it takes no space.
            if (TextUtils.isEmpty(entity.getTitle())){
                mTitleTv.setVisibility(View.GONE);
            }else {
                mTitleTv.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(entity.getSubtitle())) {
                mSubtitleTv.setVisibility(View.GONE);
            } else {
                // 显示副标题
                mSubtitleTv.setVisibility(View.VISIBLE);
                mSubtitleTv.setText(entity.getSubtitle());
            }

            // This writes through ImgHolder's own tag field. Whether tag_tv is visible was already
            // decided in super.bind through the parent's field, which points at the same view.
            mTagTv.setText(entity.getTagSp(itemView.getContext()));

            // 专家评论
            if (entity.getExpertComment().isEmpty()) {
                mExpertCommentLl.setVisibility(View.GONE);
            } else {
                // 显示专家评论
                mExpertCommentLl.setVisibility(View.VISIBLE);
                mExpertCommentTv.setText(entity.getExpertCommentSp());
            }

            // 热门评论
            if (entity.getHotCommentList().isEmpty()) {
                mHotCommentTv.setVisibility(View.GONE);
            } else {
                mHotCommentTv.setVisibility(View.VISIBLE);
                mHotCommentTv.setText(entity.getHotCommentSp());
            }
        }
    }

}
