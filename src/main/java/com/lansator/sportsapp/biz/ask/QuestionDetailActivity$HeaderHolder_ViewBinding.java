/*
 * Binds the header holder of the question detail screen. Twelve views are looked up under a root
 * and stored in the holder, and five of them also get a click listener that forwards to the
 * holder's single onClick(View). The binding keeps its own reference to each clickable view, so
 * unbind can remove the listeners as well as clear the holder's fields. Construction runs on the
 * main thread, and unbind may run only once.
 */
package com.lansator.sportsapp.biz.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class QuestionDetailActivity$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which makes a second unbind throw.
   */
  private QuestionDetailActivity.HeaderHolder target;

  /**
   * This and the four fields below are kept apart from the holder's fields, so unbind can still
   * reach the views to detach their listeners after the holder's fields are nulled.
   */
  private View questionDetailExpertAvatarIvView;

  private View questionDetailPlayTvView;

  private View questionDetailLikeCountTvView;

  private View questionDetailTipBtnView;

  private View questionDetailCommentBtnView;

  @UiThread
  public QuestionDetailActivity$HeaderHolder_ViewBinding(final QuestionDetailActivity.HeaderHolder target, View source) {
    this.target = target;

    View view;
    target.mUserAvatarIv = Utils.findRequiredViewAsType(source, R.id.question_detail_user_avatar_iv, "field 'mUserAvatarIv'", CircleImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.question_detail_user_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.question_detail_time_tv, "field 'mTimeTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.question_detail_price_tv, "field 'mPriceTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.question_detail_content_tv, "field 'mContentTv'", TextView.class);
    // A view that carries both a field and a handler is found once with findRequiredView, whose
    // description names both uses, and then cast. A view of the wrong type fails in castView,
    // using the field-only text.
    view = Utils.findRequiredView(source, R.id.question_detail_expert_avatar_iv, "field 'mExpertAvatarIv' and method 'onClick'");
    target.mExpertAvatarIv = Utils.castView(view, R.id.question_detail_expert_avatar_iv, "field 'mExpertAvatarIv'", CircleImageView.class);
    questionDetailExpertAvatarIvView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still waiting to be re-enabled on the main thread. That guard is shared by all such
    // listeners. All five listeners call target.onClick, so the view passed in is the only thing
    // that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_detail_play_tv, "field 'mPlayTv' and method 'onClick'");
    target.mPlayTv = Utils.castView(view, R.id.question_detail_play_tv, "field 'mPlayTv'", TextView.class);
    questionDetailPlayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Media length and play times are display-only views and get no listener.
    target.mMediaLengthTv = Utils.findRequiredViewAsType(source, R.id.question_detail_media_length_tv, "field 'mMediaLengthTv'", TextView.class);
    target.mPlayTimesTv = Utils.findRequiredViewAsType(source, R.id.question_detail_play_times_tv, "field 'mPlayTimesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_detail_like_count_tv, "field 'mLikeCountTv' and method 'onClick'");
    target.mLikeCountTv = Utils.castView(view, R.id.question_detail_like_count_tv, "field 'mLikeCountTv'", TextView.class);
    questionDetailLikeCountTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_detail_tip_btn, "field 'mTipBtn' and method 'onClick'");
    target.mTipBtn = Utils.castView(view, R.id.question_detail_tip_btn, "field 'mTipBtn'", ImageButton.class);
    questionDetailTipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_detail_comment_btn, "field 'mCommentBtn' and method 'onClick'");
    target.mCommentBtn = Utils.castView(view, R.id.question_detail_comment_btn, "field 'mCommentBtn'", ImageButton.class);
    questionDetailCommentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailActivity.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserAvatarIv = null;
    target.mUserNameTv = null;
    target.mTimeTv = null;
    target.mPriceTv = null;
    target.mContentTv = null;
    target.mExpertAvatarIv = null;
    target.mPlayTv = null;
    target.mMediaLengthTv = null;
    target.mPlayTimesTv = null;
    target.mLikeCountTv = null;
    target.mTipBtn = null;
    target.mCommentBtn = null;

    // Listeners are removed through the stored views, because the holder's matching fields were
    // already set to null above.
    questionDetailExpertAvatarIvView.setOnClickListener(null);
    questionDetailExpertAvatarIvView = null;
    questionDetailPlayTvView.setOnClickListener(null);
    questionDetailPlayTvView = null;
    questionDetailLikeCountTvView.setOnClickListener(null);
    questionDetailLikeCountTvView = null;
    questionDetailTipBtnView.setOnClickListener(null);
    questionDetailTipBtnView = null;
    questionDetailCommentBtnView.setOnClickListener(null);
    questionDetailCommentBtnView = null;
  }
}
