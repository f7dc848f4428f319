/*
 * Fills UserGuideFragment's six title and grid fields and its commit button from the views with
 * matching ids. Clicks on the commit button are routed to the fragment's OnClick, and unbind
 * undoes all of this.
 */
package com.lansator.bst.biz.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UserGuideFragment_ViewBinding implements Unbinder {
  private UserGuideFragment target;

  private View commitView;

  @UiThread
  public UserGuideFragment_ViewBinding(final UserGuideFragment target, View source) {
    this.target = target;

    View view;
    target.mBallTitleTv = Utils.findRequiredViewAsType(source, R.id.ball_title_tv, "field 'mBallTitleTv'", TextView.class);
    target.mBallRv = Utils.findRequiredViewAsType(source, R.id.ball_rv, "field 'mBallRv'", RecyclerView.class);
    target.mExpertTitleTv = Utils.findRequiredViewAsType(source, R.id.expert_title_tv, "field 'mExpertTitleTv'", TextView.class);
    target.mExpertRv = Utils.findRequiredViewAsType(source, R.id.expert_rv, "field 'mExpertRv'", RecyclerView.class);
    target.mPlayTitleTv = Utils.findRequiredViewAsType(source, R.id.play_title_tv, "field 'mPlayTitleTv'", TextView.class);
    target.mPlayRv = Utils.findRequiredViewAsType(source, R.id.play_rv, "field 'mPlayRv'", RecyclerView.class);
    // commit_tv backs both a field and the click method, so it is looked up once and then cast.
    // The message names both for the error.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'OnClick'");
    target.mCommitTv = Utils.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
    // Kept so that unbind can remove the click listener.
    commitView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled on the main thread, so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGuideFragment target = this.target;
    // Calling unbind a second time throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBallTitleTv = null;
    target.mBallRv = null;
    target.mExpertTitleTv = null;
    target.mExpertRv = null;
    target.mPlayTitleTv = null;
    target.mPlayRv = null;
    target.mCommitTv = null;

    // Clearing the listener drops the listener's reference to the fragment.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
