/*
 * Binds seven image and text views of the sign result layout to the dialog's fields and sends
 * clicks on the close and OK views to onViewClicked. The close and OK views are kept here only so
 * unbind can remove their listeners. unbind clears every bound field and throws if the bindings
 * were already cleared.
 */
package com.lansator.bst.biz.homepage.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SignResultSuccessDialog_ViewBinding implements Unbinder {
  private SignResultSuccessDialog target;

  private View closeIvView;

  private View okTvView;

  @UiThread
  public SignResultSuccessDialog_ViewBinding(final SignResultSuccessDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or holds a view of another class, so a
    // mismatch fails when the dialog's view is created.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'mInfoTv'", TextView.class);
    target.mRewardTv = Utils.findRequiredViewAsType(source, R.id.reward_tv, "field 'mRewardTv'", TextView.class);
    target.mSignDayTv = Utils.findRequiredViewAsType(source, R.id.sign_day_tv, "field 'mSignDayTv'", TextView.class);
    target.mNextSignTv = Utils.findRequiredViewAsType(source, R.id.next_sign_tv, "field 'mNextSignTv'", TextView.class);
    target.mNextSignRewardTv = Utils.findRequiredViewAsType(source, R.id.next_sign_reward_tv, "field 'mNextSignRewardTv'", TextView.class);
    // Neither button has a field in the dialog, so only the View is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
    closeIvView = view;
    // Debounced, so a quick double tap cannot call onViewClicked twice before the listener is
    // re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onViewClicked'");
    okTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignResultSuccessDialog target = this.target;
    // A second call fails here because the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mTitleTv = null;
    target.mInfoTv = null;
    target.mRewardTv = null;
    target.mSignDayTv = null;
    target.mNextSignTv = null;
    target.mNextSignRewardTv = null;

    // Detaching the listeners removes the views' references to listeners that capture the dialog.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    okTvView.setOnClickListener(null);
    okTvView = null;
  }
}
