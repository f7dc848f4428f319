/*
 * Connects QiQiPlayActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks each view up by id, stores it on the activity, and sends clicks on the share
 * text and back icon to the activity's onClick through debouncing listeners; unbind reverses all
 * of it. The one-argument constructor searches from the window's decor view, so it must run after
 * setContentView.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class QiQiPlayActivity_ViewBinding implements Unbinder {
  private QiQiPlayActivity target;

  private View viewActionShareTv;

  private View viewBackIv;

  @UiThread
  public QiQiPlayActivity_ViewBinding(QiQiPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiQiPlayActivity_ViewBinding(final QiQiPlayActivity target, View source) {
    this.target = target;

    View view;
    // The share view is both a field and a click source, so it is looked up once, cast for the
    // field, and kept in viewActionShareTv so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.action_share_tv, "field 'actionShareTv' and method 'onClick'");
    target.actionShareTv = Utils.castView(view, R.id.action_share_tv, "field 'actionShareTv'", TextView.class);
    viewActionShareTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    viewBackIv = view;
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
    QiQiPlayActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionShareTv = null;
    target.titleTv = null;
    target.webView = null;

    viewActionShareTv.setOnClickListener(null);
    viewActionShareTv = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
