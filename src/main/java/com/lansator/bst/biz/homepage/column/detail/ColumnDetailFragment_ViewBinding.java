/*
 * Wires ColumnDetailFragment to its layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields, and attaches click listeners that all forward to the
 * fragment's single onViewClicked, which therefore has to tell the sources apart by the view it is
 * given. The clickable views are also kept in this object's own fields so unbind can remove their
 * listeners. unbind nulls the fragment fields and the listeners and may be called only once. A
 * missing id or a wrong widget type fails during construction, before the fragment ever reads its
 * fields.
 */
package com.lansator.bst.biz.homepage.column.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.playVideo.PlayVideoView;
import com.lansator.sportsapp.widget.RefreshLayout;

public class ColumnDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks this binding as already
     * released.
     */
    private ColumnDetailFragment target;

    /**
     * These hold every view that gets a click listener, so unbind can detach those listeners after
     * the fragment's own fields have been nulled.
     */
    private View likeView;
    private View againstView;
    private View videoPlayView;
    private View audioView;
    private View rewardView;
    private View editCommentView;
    private View commentCountView;
    private View expertLayout;

    @UiThread
    public ColumnDetailFragment_ViewBinding(final ColumnDetailFragment target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mExpertAvatarIv = Utils.findRequiredViewAsType(source, R.id.expert_avatar_iv, "field 'mExpertAvatarIv'", ImageView.class);
        target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'mExpertNameTv'", TextView.class);
        // Reused for each clickable view: findRequiredView fetches it once, castView checks its
        // type for the fragment field, and that same instance then receives the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.like_tv, "field 'mLikeTv' and method 'onViewClicked'");
        target.mLikeTv = Utils.castView(view, R.id.like_tv, "field 'mLikeTv'", TextView.class);
        likeView = view;
        // The debouncing listener drops a further click that arrives before it re-enables itself
        // on the main thread, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.against_tv, "field 'mAgainstTv' and method 'onViewClicked'");
        target.mAgainstTv = Utils.castView(view, R.id.against_tv, "field 'mAgainstTv'", TextView.class);
        againstView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound with findRequiredView and no cast, so any widget type is accepted under this id.
        target.mAgainstDivider = Utils.findRequiredView(source, R.id.against_divider, "field 'mAgainstDivider'");
        target.mOddsContainerLayout = Utils.findRequiredViewAsType(source, R.id.odds_container_layout, "field 'mOddsContainerLayout'", LinearLayout.class);
        target.mOddsLayout = Utils.findRequiredViewAsType(source, R.id.odds_layout, "field 'mOddsLayout'", LinearLayout.class);
        // PlayVideoView is a custom widget, and the type check here fails if the layout puts a
        // different class under video_view.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", PlayVideoView.class);
        target.mVideoAvatarIv = Utils.findRequiredViewAsType(source, R.id.video_avatar_iv, "field 'mVideoAvatarIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.video_play_btn, "field 'mVideoPlayBtn' and method 'onViewClicked'");
        target.mVideoPlayBtn = Utils.castView(view, R.id.video_play_btn, "field 'mVideoPlayBtn'", ImageView.class);
        videoPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mVideoContainerLayout = Utils.findRequiredViewAsType(source, R.id.video_container_layout, "field 'mVideoContainerLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.audio_tv, "field 'mAudioTv' and method 'onViewClicked'");
        target.mAudioTv = Utils.castView(view, R.id.audio_tv, "field 'mAudioTv'", TextView.class);
        audioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTextContentTv = Utils.findRequiredViewAsType(source, R.id.text_content_tv, "field 'mTextContentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.reward_btn, "field 'mRewardBtn' and method 'onViewClicked'");
        target.mRewardBtn = Utils.castView(view, R.id.reward_btn, "field 'mRewardBtn'", Button.class);
        rewardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRewardCountTv = Utils.findRequiredViewAsType(source, R.id.reward_count_tv, "field 'mRewardCountTv'", TextView.class);
        target.mProductRv = Utils.findRequiredViewAsType(source, R.id.product_rv, "field 'mProductRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.edit_comment_tv, "field 'mEditCommentTv' and method 'onViewClicked'");
        target.mEditCommentTv = Utils.castView(view, R.id.edit_comment_tv, "field 'mEditCommentTv'", TextView.class);
        editCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The comment count is both a field the fragment fills and a click target, so it goes
        // through the same find, cast and listener sequence as the like view.
        view = Utils.findRequiredView(source, R.id.comment_count_tv, "field 'mCommentCountTv' and method 'onViewClicked'");
        target.mCommentCountTv = Utils.castView(view, R.id.comment_count_tv, "field 'mCommentCountTv'", TextView.class);
        commentCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'mProductLayout'", LinearLayout.class);
        target.mMoreRv = Utils.findRequiredViewAsType(source, R.id.more_rv, "field 'mMoreRv'", RecyclerView.class);
        target.mMoreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'mMoreLayout'", LinearLayout.class);
        // expert_layout gets a listener but no fragment field, so only the click handler and the
        // expertLayout field here ever see it.
        view = Utils.findRequiredView(source, R.id.expert_layout, "method 'onViewClicked'");
        expertLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ColumnDetailFragment target = this.target;
        // Guards against a double unbind: the second call sees the already-null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to the old layout; code that touches these fields after
        // unbind will find null.
        target.mTitleTv = null;
        target.mExpertAvatarIv = null;
        target.mExpertNameTv = null;
        target.mLikeTv = null;
        target.mAgainstTv = null;
        target.mAgainstDivider = null;
        target.mOddsContainerLayout = null;
        target.mOddsLayout = null;
        target.mVideoView = null;
        target.mVideoAvatarIv = null;
        target.mVideoPlayBtn = null;
        target.mVideoContainerLayout = null;
        target.mAudioTv = null;
        target.mTextContentTv = null;
        target.mRewardBtn = null;
        target.mRewardCountTv = null;
        target.mProductRv = null;
        target.mRefreshLayout = null;
        target.mEditCommentTv = null;
        target.mCommentCountTv = null;
        target.mProductLayout = null;
        target.mMoreRv = null;
        target.mMoreLayout = null;

        // Each anonymous listener captured target, so removing the listeners breaks the link from
        // these views back to the fragment.
        likeView.setOnClickListener(null);
        likeView = null;
        againstView.setOnClickListener(null);
        againstView = null;
        videoPlayView.setOnClickListener(null);
        videoPlayView = null;
        audioView.setOnClickListener(null);
        audioView = null;
        rewardView.setOnClickListener(null);
        rewardView = null;
        editCommentView.setOnClickListener(null);
        editCommentView = null;
        commentCountView.setOnClickListener(null);
        commentCountView = null;
        expertLayout.setOnClickListener(null);
        expertLayout = null;
    }
}
