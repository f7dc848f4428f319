/*
 * Renders comment items in a RecyclerView built from adapter delegates. The delegate claims
 * HotNewsDetailCommentItem objects, inflates the comment row, and fills in the avatar, name, reply
 * target, date, message, reply count and praise state. Row colours and background depend on
 * whether the comment is essence, hot or ordinary. At bind time the item and the delegate's
 * listener are copied into the holder, so later taps on the row or the praise view reach the
 * listener with the comment that was bound. Calling setListener affects only rows bound after that
 * call.
 */
package com.lansator.bst.biz.homepage.hot.detail.item;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.hot.detail.item.HotNewsDetailCommentID.OnCommentActionListener;
import com.lansator.bst.model.home.hot.HotNewsDetailCommentItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class HotNewsDetailCommentID extends AdapterDelegate<HotNewsDetailCommentItem, HotNewsDetailCommentID.CommentHolder> {

    /**
     * Receives praise and row clicks; while it is null, the holder ignores both.
     */
    private OnCommentActionListener listener;

    public void setListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, int type) {
        View view = inflater.inflate(R.layout.item_hot_news_detail_comment, container, false);
        return new CommentHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HotNewsDetailCommentItem;
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> list, @NonNull HotNewsDetailCommentItem item, @NonNull RecyclerView.Adapter adapter, @NonNull CommentHolder holder, int position) {
        ImageLoader.displayCircle(item.getAvatarUrl(), holder.mAvatarIv, R.drawable.bg_default_header_small);
        holder.mNameTv.setText(item.getUsername());
        // Visibility is set in both branches so a recycled row never keeps the previous comment's
        // reply target.
        if (TextUtils.isEmpty(item.getToUserName())) {
            holder.mReplyUserTv.setVisibility(View.GONE);
        } else {
            holder.mReplyUserTv.setVisibility(View.VISIBLE);
            // For example, toUserName "abc" displays as "回复: abc".
            String replyUser = String.format("回复: %s", item.getToUserName());
            holder.mReplyUserTv.setText(replyUser);
        }
        holder.mDateTv.setText(item.getDate());
        holder.mMessageTv.setText(item.getMessage());
        // The reply count is hidden when it is empty or parses to 0. For example, "0" is hidden
        // and "3" shows "共 3 条回复>". The displayed text is the original string, not the parsed
        // number.
        if (TextUtils.isEmpty(item.getReplyCount()) || NumberUtils.parseInt(item.getReplyCount()) == 0) {
            holder.mReplyCountTv.setVisibility(View.GONE);
        } else {
            holder.mReplyCountTv.setVisibility(View.VISIBLE);
            String replyCount = String.format("共 %s 条回复>", item.getReplyCount());
            holder.mReplyCountTv.setText(replyCount);
        }
        holder.mPraiseTv.setText(item.getPraise());
        // The selected state tracks whether the item has been praised, for state-based styling of
        // the praise view.
        holder.mPraiseTv.setSelected(item.hasPrainse());
        Context context = holder.itemView.getContext();
        // Essence is tested before hot, so an item that is both gets the essence styling.
        if (item.isEssence()) {
            holder.itemView.setBackgroundResource(R.drawable.selector_solid_light_red_gray);// 精华
            int color = ContextCompat.getColor(context, R.color.main_color);
            holder.mReplyCountTv.setTextColor(color);
            holder.mAvatarIv.setBorderColor(Color.WHITE);
        } else if (item.isHot()) {
            holder.itemView.setBackgroundResource(R.drawable.selector_solid_light_red_gray); // 最热
            int color = ContextCompat.getColor(context, R.color.red_bounced);
            holder.mNameTv.setTextColor(color);
            holder.mReplyCountTv.setTextColor(color);
            holder.mAvatarIv.setBorderColor(color);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.selector_solid_white_gray);
            int color = ContextCompat.getColor(context, R.color.text_color_2);
            holder.mNameTv.setTextColor(color);
            holder.mReplyCountTv.setTextColor(color);
            holder.mAvatarIv.setBorderColor(Color.WHITE);
        }
        // The item and listener are rewritten on every bind because holders are recycled across
        // positions; onClick reads them when the tap happens.
        holder.item = item;
        holder.listener = listener;
    }

    /**
     * Its fields are filled by ButterKnife.bind through the matching _ViewBinding class, which
     * also routes clicks to onClick.
     */
    static class CommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_iv)
        CircleImageView mAvatarIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.date_tv)
        TextView mDateTv;
        @BindView(R.id.message_tv)
        TextView mMessageTv;
        @BindView(R.id.reply_count_tv)
        TextView mReplyCountTv;
        @BindView(R.id.praise_tv)
        TextView mPraiseTv;
        @BindView(R.id.reply_user_tv)
        TextView mReplyUserTv;

        OnCommentActionListener listener;
        HotNewsDetailCommentItem item;

        public CommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item_ll, R.id.praise_tv})
        public void onClick(View view) {
            // A tap that arrives before the first bind is ignored.
            if (item == null) return;
            int id = view.getId();
            // The view id decides which callback fires: the row container reports an item click,
            // and the praise view reports a praise.
            if (id == R.id.item_ll) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            } else if (id == R.id.praise_tv) {
                if (listener != null) {
                    listener.onPraise(item);
                }
            }
        }
    }

    /**
     * Implemented by the screen that owns the list; each callback receives the comment bound to
     * the tapped row.
     */
    public interface OnCommentActionListener {
        void onPraise(HotNewsDetailCommentItem item);

        void onItemClick(HotNewsDetailCommentItem item);
    }
}
