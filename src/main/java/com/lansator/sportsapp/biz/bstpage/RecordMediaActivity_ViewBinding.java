/*
 * Connects RecordMediaActivity's six annotated views to their layout ids and sends clicks on the
 * camera-switch and close buttons, debounced, to the activity's onClick; unbind nulls the fields
 * and detaches both listeners. The preview container is looked up as the library's
 * UAspectFrameLayout, so the layout must declare that type at live_layout or the cast fails when
 * binding.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.selvalio.live.widget.UAspectFrameLayout;

public class RecordMediaActivity_ViewBinding implements Unbinder {
  private RecordMediaActivity target;

  /**
   * The two click sources are kept here so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View viewSwitchCameraIbtn;

  private View viewCloseTv;

  @UiThread
  public RecordMediaActivity_ViewBinding(RecordMediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordMediaActivity_ViewBinding(final RecordMediaActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once and serves both as the activity field and as the owner of
    // the listener.
    view = Utils.findRequiredView(source, R.id.switch_camera_ibtn, "field 'switchCameraIbtn' and method 'onClick'");
    target.switchCameraIbtn = Utils.castView(view, R.id.switch_camera_ibtn, "field 'switchCameraIbtn'", ImageButton.class);
    viewSwitchCameraIbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.audioIv = Utils.findRequiredViewAsType(source, R.id.audio_iv, "field 'audioIv'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_tv, "field 'closeTv' and method 'onClick'");
    target.closeTv = Utils.castView(view, R.id.close_tv, "field 'closeTv'", ImageButton.class);
    viewCloseTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPreviewContainer = Utils.findRequiredViewAsType(source, R.id.live_layout, "field 'mPreviewContainer'", UAspectFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordMediaActivity target = this.target;
    // A second unbind throws because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchCameraIbtn = null;
    target.audioIv = null;
    target.statusTv = null;
    target.timeTv = null;
    target.closeTv = null;
    target.mPreviewContainer = null;

    // Removing the listeners stops later clicks from calling onClick on an activity whose views
    // are unbound.
    viewSwitchCameraIbtn.setOnClickListener(null);
    viewSwitchCameraIbtn = null;
    viewCloseTv.setOnClickListener(null);
    viewCloseTv = null;
  }
}
