/*
 * Shows the comments under a question as RecyclerView rows. Each bind builds one styled line from
 * the commenter's name and text, with a praise icon in front when an expert liked the comment. It
 * also picks a background and divider from the row's place in the list. Taps on the like count go
 * to the listener set by setLikeListener, with the comment and the position the row was bound at.
 */
package com.lansator.sportsapp.adapter.ask;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;
import com.lansator.sportsapp.model.ask.AskDetailComment;
import com.lansator.sportsapp.util.ViewSizeUtil;

public class AskDetailCommentAdapter extends BaseLoadMoreRecyclerAdapter<AskDetailComment.CommentsEntity,
        RecyclerView.ViewHolder> {

    /**
     * Null until setLikeListener is called, and while it is null like taps do nothing. The field
     * is read when the tap happens, so setting it after rows are bound still takes effect.
     */
    private OnLikeClickListener likeListener;

    public AskDetailCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds only because onCreateItemViewHolder always returns a ContentHolder.
        ContentHolder ch = (ContentHolder) holder;

        AskDetailComment.CommentsEntity item = getItem(position);
        StringBuffer sb = new StringBuffer("");

        // leading placeholder characters are replaced by the praise icon below
        int padding = 0;
        // The three prefix characters are counted in padding, so the name spans below start after
        // the icon and its space.
        if (item.isLikedByExpert()) {
            sb.append(":. ");
            padding = 3;
        }

        final String name = item.getReplyerInfo().getName();
        sb.append(name).append(": ").append(item.getContent());

        SpannableStringBuilder builder = new SpannableStringBuilder(sb.toString());
        if (item.isLikedByExpert()) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_question_comment_praise);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            // The icon covers only the first two characters, and the third stays a space. For name
            // "Li" and content "ok", the text is ":. Li: ok", the icon spans 0 to 2 and the name
            // spans 3 to 5.
            builder.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        // Colour and the 13sp size cover only the name. Without an expert like, padding is 0 and
        // the same spans start at index 0.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0970B3")), padding,
                name.length() + padding, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new AbsoluteSizeSpan((int) ViewSizeUtil.spToPx(context, 13)), padding,
                name.length() + padding, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ch.commentTv.setText(builder);
        ch.commentLikeTv.setText(String.valueOf(item.getLikedCount()));
        ch.commentLikeTv.setSelected(item.iHasLike());

        final AskDetailComment.CommentsEntity finalItem = item;
        ch.commentLikeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeListener != null) {
                    likeListener.onLikeClick(finalItem, position);
                }
            }
        });

        // With two or fewer items, every row gets the single background and no divider. Otherwise
        // position 1 is the top, the last position is the bottom and the rest are middle. For five
        // items, 1 is top, 2 and 3 are middle and 4 is bottom.
        if (getItemCount() <= 2) {
            ch.rootLayout.setBackgroundResource(R.drawable.bg_question_comment_single);
            ch.divider.setVisibility(View.GONE);
        } else if (position == 1) {
            ch.rootLayout.setBackgroundResource(R.drawable.bg_question_comment_top);
            ch.divider.setVisibility(View.VISIBLE);
        } else if (position == getItemCount() - 1) {
            ch.rootLayout.setBackgroundResource(R.drawable.bg_question_comment_bottom);
            ch.divider.setVisibility(View.GONE);
        } else {
            ch.rootLayout.setBackgroundResource(R.drawable.bg_question_comment_middle);
            ch.divider.setVisibility(View.VISIBLE);
        }

        // Left and right padding are set to 12dp on each bind, while top and bottom keep the
        // layout's values.
        int p = (int) ViewSizeUtil.dipToPx(context, 12);
        ch.rootLayout.setPadding(p, ch.rootLayout.getPaddingTop(), p, ch.rootLayout.getPaddingBottom());

    }

    public void setLikeListener(OnLikeClickListener likeListener) {
        this.likeListener = likeListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_ask_detail_comment, parent, false);
        return new ContentHolder(root);
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ask_detail_comment_tv)
        TextView commentTv;
        @BindView(R.id.ask_detail_comment_like_tv)
        TextView commentLikeTv;
        @BindView(R.id.ask_detail_comment_root_layout)
        RelativeLayout rootLayout;
        @BindView(R.id.ask_detail_comment_divider)
        View divider;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnLikeClickListener {
        void onLikeClick(AskDetailComment.CommentsEntity item, int position);
    }
}
