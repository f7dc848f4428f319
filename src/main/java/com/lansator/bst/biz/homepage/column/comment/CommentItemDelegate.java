/*
 * Binds NewsCommentInfo comments into list rows: avatar, user name, date, praise count and state,
 * an optional quoted parent comment, and the message. Each bind tags the like view and the row
 * view with the current item and attaches one shared click listener. That listener reads the tag
 * back and routes by view id to CommentActionListener. Clicks before a listener is set are
 * ignored.
 */
package com.lansator.bst.biz.homepage.column.comment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.column.NewsCommentInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 新闻评论列表
 */

public class CommentItemDelegate extends AdapterDelegate<NewsCommentInfo, CommentItemDelegate.CommentHolder> {
    /**
     * The context is needed only to load the avatar image in onBindViewHolder.
     */
    private Context context;

    public CommentItemDelegate(Context context) {
        this.context = context;
    }

    public void setActionListener(CommentActionListener actionListener) {
        this.actionListener = actionListener;
    }

    private CommentActionListener actionListener;

    public interface CommentActionListener {
        void onLikeClick(NewsCommentInfo item);

        void onReplyClick(NewsCommentInfo item);
    }

    @Override
    public CommentHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_column_comment_list, parent, false);
        return new CommentHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, NewsCommentInfo item, RecyclerView.Adapter adapter, CommentHolder holder, int position) {
        // The avatar is loaded through the transforming image loader with a default header
        // drawable as placeholder.
        ImageLoader.displayTransformed(context, item.getAvatar_url(), holder.logoIv, 18, R.drawable.bg_default_header_small);
        holder.userTv.setText(item.getUsername());
        holder.dateTv.setText(item.getDate());
        holder.likeTv.setText(item.getPraise());
        // The like view is marked selected when hadPraise() is true, and is cleared otherwise on
        // each bind.
        holder.likeTv.setSelected(item.hadPraise());
        // Both branches set visibility, because holders are recycled. A row that once showed a
        // parent comment would otherwise keep that block for a comment without one.
        if (item.getParent() == null) {
            holder.replyLayout.setVisibility(View.GONE);
        } else {
            holder.replyLayout.setVisibility(View.VISIBLE);
            NewsCommentInfo.ParentEntity parent = item.getParent();
            holder.replyUserTv.setText(parent.getUsername());
            holder.replyContentTv.setText(parent.getMessage());
        }
        holder.contentTv.setText(item.getMessage());

        // The tags are refreshed on every bind, so the shared listener always receives the item
        // now shown in a recycled row.
        holder.likeTv.setTag(item);
        holder.likeTv.setOnClickListener(itemClickListener);
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof NewsCommentInfo;
    }

    /**
     * A single listener instance serves every row. The item comes from the clicked view's tag
     * rather than from a captured variable.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A missing or foreign tag ends the click here, before the listener or the id is
            // looked at.
            if (!(v.getTag() instanceof NewsCommentInfo)) {
                return;
            }
            if (actionListener == null) {
                return;
            }
            NewsCommentInfo item = (NewsCommentInfo) v.getTag();
            int id = v.getId();
            // Like clicks go to onLikeClick. Any other id reaches onReplyClick only when it equals
            // the compared constant. Otherwise nothing happens.
            if (id == R.id.like_tv) {
                actionListener.onLikeClick(item);
            } else if (id == 2131428185) {
                actionListener.onReplyClick(item);
            }
        }
    };

    static class CommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.user_tv)
        TextView userTv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.like_tv)
        TextView likeTv;
        @BindView(R.id.reply_user_tv)
        TextView replyUserTv;
        @BindView(R.id.reply_content_tv)
        TextView replyContentTv;
        @BindView(R.id.reply_layout)
        LinearLayout replyLayout;
        @BindView(R.id.content_tv)
        TextView contentTv;

        CommentHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields through the matching ViewBinding class, and
            // throws if a required view is absent.
            ButterKnife.bind(this, itemView);
        }
    }
}
