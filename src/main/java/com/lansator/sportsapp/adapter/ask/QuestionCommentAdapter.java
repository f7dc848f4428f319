/*
 * Shows question comments as RecyclerView rows with the commenter's name, the text and a like
 * count whose selected state comes from iHasLike. Each bind chooses the row's background, divider
 * and vertical padding from its position among the rows, and logs the padding it chose. Like taps
 * go to the listener set by setLikeListener, with the comment and its bound position.
 */
package com.lansator.sportsapp.adapter.ask;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.ask.AskDetailComment;
import com.lansator.sportsapp.util.ViewSizeUtil;

public class QuestionCommentAdapter extends BaseLoadMoreRecyclerAdapter<AskDetailComment.CommentsEntity,
        RecyclerView.ViewHolder> {

    /**
     * Typed with AskDetailCommentAdapter's listener interface, so one implementation can serve
     * both comment adapters. While it is null, like taps are ignored.
     */
    private AskDetailCommentAdapter.OnLikeClickListener likeListener;

    public QuestionCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds only because onCreateItemViewHolder always returns a ContentHolder.
        ContentHolder cH = (ContentHolder) holder;

        final AskDetailComment.CommentsEntity item = getItem(position);

        cH.nameTv.setText(item.getReplyerInfo().getName() + ":");
        cH.commentTv.setText(item.getContent());

        cH.commentLikeTv.setText(String.valueOf(item.getLikedCount()));
        cH.commentLikeTv.setSelected(item.iHasLike());

        int paddingTop;
        int paddingBottom;
        // Only exactly two items give the single background. Otherwise the original vertical
        // padding is kept only on the outer edges. For four items, position 1 keeps the original
        // top and has 0 bottom, position 2 has 0 for both, and position 3 has 0 top and the
        // original bottom.
        if (getItemCount() == 2) {
            cH.rootLayout.setBackgroundResource(R.drawable.bg_question_comment_single);
            cH.lineView.setVisibility(View.GONE);
            paddingTop = cH.originalPaddingTop;
            paddingBottom = cH.originalPaddingBottom;
        } else if (position == 1) {
            cH.rootLayout.setBackgroundResource(R.drawable.bg_question_comment_top);
            cH.lineView.setVisibility(View.VISIBLE);
            paddingTop = cH.originalPaddingTop;
            paddingBottom = 0;
        } else if (position == getItemCount() - 1) {
            cH.rootLayout.setBackgroundResource(R.drawable.bg_question_comment_bottom);
            cH.lineView.setVisibility(View.GONE);
            paddingTop = 0;
            paddingBottom = cH.originalPaddingBottom;
        } else {
            cH.rootLayout.setBackgroundResource(R.drawable.bg_question_comment_middle);
            cH.lineView.setVisibility(View.VISIBLE);
            paddingTop = 0;
            paddingBottom = 0;
        }

        // Left and right padding become 16dp on every bind, replacing the layout's side padding.
        int paddingLR = (int) ViewSizeUtil.dipToPx(context, 16);
        cH.rootLayout.setPadding(paddingLR, paddingTop, paddingLR, paddingBottom);
        LogUtil.logMessage("adapter",
                "position:" + position + " \npadding:" + paddingLR + " \npaddingTop:" + paddingTop + "\npaddingBottom:" + paddingBottom);

        // The listener field is read at tap time, and the position passed is the one captured at
        // this bind.
        cH.commentLikeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeListener != null) {
                    likeListener.onLikeClick(item, position);
                }
            }
        });
    }

    public void setLikeListener(AskDetailCommentAdapter.OnLikeClickListener likeListener) {
        this.likeListener = likeListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_question_detail_comment, parent, false);
        return new ContentHolder(root);
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.question_detail_comment_layout)
        LinearLayout rootLayout;
        @BindView(R.id.question_detail_comment_name_tv)
        TextView nameTv;
        @BindView(R.id.question_detail_comment_like_tv)
        TextView commentLikeTv;
        @BindView(R.id.question_detail_comment_content_tv)
        TextView commentTv;
        @BindView(R.id.question_detail_comment_line)
        View lineView;
        /**
         * The layout's vertical padding, read once in the constructor before any bind overwrites
         * it. Reading it later from a recycled holder would return the 0 that an earlier bind set.
         */
        int originalPaddingTop;
        int originalPaddingBottom;

        ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            originalPaddingTop = rootLayout.getPaddingTop();
            originalPaddingBottom = rootLayout.getPaddingBottom();
        }
    }

    public interface OnLikeClickListener {
        void onLikeClick(AskDetailComment.CommentsEntity item, int position);
    }
}
