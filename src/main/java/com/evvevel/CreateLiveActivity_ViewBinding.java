/*
 * Connects a CreateLiveActivity's view fields to the widgets in its layout, and sends clicks from
 * seven of those widgets to the activity's single OnClick method. The constructor looks up each
 * widget by resource id inside the source view, casts it to the field's type and assigns it. For
 * clickable widgets it also keeps the found view in a private field and installs a debouncing
 * listener. unbind reverses all of this by nulling the activity's fields, detaching the seven
 * listeners and dropping its own references, and it may succeed only once per binding.
 */
package com.evvevel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MyGridView;

public class CreateLiveActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private CreateLiveActivity target;

  /**
   * This and the next six view fields are kept only so unbind can remove the click listeners it
   * installed.
   */
  private View imageCoverView;

  private View weixinView;

  private View weixinCircleView;

  private View qqView;

  private View qqzoneView;

  private View xinlangView;

  private View topicLayoutView;

  @UiThread
  public CreateLiveActivity_ViewBinding(CreateLiveActivity target) {
    // Binds against the window's decor view so ids anywhere in the activity's content are found;
    // the content must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateLiveActivity_ViewBinding(final CreateLiveActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that exception message.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.liPhone = Utils.findRequiredViewAsType(source, R.id.li_phone, "field 'liPhone'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.liClose = Utils.findRequiredViewAsType(source, R.id.li_close, "field 'liClose'", LinearLayout.class);
    // Clickable views are fetched as a plain View first, so one reference serves the field, the
    // listener and later unbinding; the description names both field and method for error
    // reporting.
    view = Utils.findRequiredView(source, R.id.image_cover, "field 'imageCover' and method 'OnClick'");
    target.imageCover = Utils.castView(view, R.id.image_cover, "field 'imageCover'", ImageView.class);
    imageCoverView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap runs OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven listeners call the same method with the clicked view, so OnClick must tell the
        // sources apart itself, for example by id.
        target.OnClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    target.gridType = Utils.findRequiredViewAsType(source, R.id.grid_type, "field 'gridType'", MyGridView.class);
    target.btnDay = Utils.findRequiredViewAsType(source, R.id.btn_day, "field 'btnDay'", Button.class);
    target.btnMatch = Utils.findRequiredViewAsType(source, R.id.btn_match, "field 'btnMatch'", Button.class);
    target.treamListview = Utils.findRequiredViewAsType(source, R.id.tream_listview, "field 'treamListview'", ListView.class);
    target.llExportLayout = Utils.findRequiredViewAsType(source, R.id.ll_export_layout, "field 'llExportLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'OnClick'");
    // The share toggles are CheckBoxes; a CheckBox flips its checked state before calling its
    // click listener, so OnClick sees the new state.
    target.ivWeixin = Utils.castView(view, R.id.iv_weixin, "field 'ivWeixin'", CheckBox.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin_circle, "field 'ivWeixinCircle' and method 'OnClick'");
    target.ivWeixinCircle = Utils.castView(view, R.id.iv_weixin_circle, "field 'ivWeixinCircle'", CheckBox.class);
    weixinCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'OnClick'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", CheckBox.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qqzone, "field 'ivQqzone' and method 'OnClick'");
    target.ivQqzone = Utils.castView(view, R.id.iv_qqzone, "field 'ivQqzone'", CheckBox.class);
    qqzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xinlang, "field 'ivXinlang' and method 'OnClick'");
    target.ivXinlang = Utils.castView(view, R.id.iv_xinlang, "field 'ivXinlang'", CheckBox.class);
    xinlangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.liShareLayout = Utils.findRequiredViewAsType(source, R.id.li_share_layout, "field 'liShareLayout'", LinearLayout.class);
    target.llMatchTeam = Utils.findRequiredViewAsType(source, R.id.ll_match_team, "field 'llMatchTeam'", LinearLayout.class);
    target.imge_bg = Utils.findRequiredViewAsType(source, R.id.imge_bg, "field 'imge_bg'", ImageView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", Button.class);
    target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'btnUpload'", Button.class);
    // The topic row is a plain LinearLayout; setting a click listener on it also makes it
    // clickable.
    view = Utils.findRequiredView(source, R.id.li_topic_layout, "field 'liTopicLayout' and method 'OnClick'");
    target.liTopicLayout = Utils.castView(view, R.id.li_topic_layout, "field 'liTopicLayout'", LinearLayout.class);
    topicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CreateLiveActivity target = this.target;
    // A second call finds target already null and fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is cleared before anything else, so a repeat call is rejected even if a later
    // step throws.
    this.target = null;

    // After this, any activity code that still reads these fields gets null, so such access must
    // stop before unbind.
    target.tvPhone = null;
    target.liPhone = null;
    target.ivClose = null;
    target.liClose = null;
    target.imageCover = null;
    target.tvTitle = null;
    target.gridType = null;
    target.btnDay = null;
    target.btnMatch = null;
    target.treamListview = null;
    target.llExportLayout = null;
    target.ivWeixin = null;
    target.ivWeixinCircle = null;
    target.ivQq = null;
    target.ivQqzone = null;
    target.ivXinlang = null;
    target.liShareLayout = null;
    target.llMatchTeam = null;
    target.imge_bg = null;
    target.btnStart = null;
    target.btnUpload = null;
    target.liTopicLayout = null;

    // Each listener captured the activity as target, so removing it breaks the view-to-activity
    // link that would otherwise keep the activity reachable.
    imageCoverView.setOnClickListener(null);
    imageCoverView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    weixinCircleView.setOnClickListener(null);
    weixinCircleView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    qqzoneView.setOnClickListener(null);
    qqzoneView = null;
    xinlangView.setOnClickListener(null);
    xinlangView = null;
    topicLayoutView.setOnClickListener(null);
    topicLayoutView = null;
  }
}
