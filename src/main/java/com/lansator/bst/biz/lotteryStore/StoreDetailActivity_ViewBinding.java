/*
 * Connects the annotated fields and the click handler of StoreDetailActivity to the views in its
 * layout. The constructor looks up each required view by id and casts it into the matching field.
 * It attaches a debouncing click listener that forwards to onViewClicked on the address, call,
 * contact and copy views. It keeps those four views so that unbind can detach the listeners.
 * unbind clears every field and listener and may run only once.
 */
package com.lansator.bst.biz.lotteryStore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bst.widget.StarView;
import com.lansator.bstapplib.R;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private StoreDetailActivity target;

  /**
   * Views that carry click listeners, kept so unbind can remove those listeners; only the address
   * view also has a field on the activity.
   */
  private View viewStoreAddress;

  private View viewCall;

  private View viewContactStore;

  private View viewCopy;

  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.storeLogoIv = Utils.findRequiredViewAsType(source, R.id.store_logo_iv, "field 'storeLogoIv'", ImageView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.storeInfoTv = Utils.findRequiredViewAsType(source, R.id.store_info_tv, "field 'storeInfoTv'", TextView.class);
    target.attentionCountTv = Utils.findRequiredViewAsType(source, R.id.attention_count_tv, "field 'attentionCountTv'", TextView.class);
    target.starView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'starView'", StarView.class);
    // The address view is both a field and a click target, so it is found once, cast into the
    // field and then given a listener.
    view = Utils.findRequiredView(source, R.id.store_address_tv, "field 'storeAddressTv' and method 'onViewClicked'");
    target.storeAddressTv = Utils.castView(view, R.id.store_address_tv, "field 'storeAddressTv'", TextView.class);
    viewStoreAddress = view;
    // The debouncing listener ignores further clicks until the main thread has processed the first
    // one, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.weChatAccountTv = Utils.findRequiredViewAsType(source, R.id.we_chat_account_tv, "field 'weChatAccountTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.businessTimeTv = Utils.findRequiredViewAsType(source, R.id.business_time_tv, "field 'businessTimeTv'", TextView.class);
    target.storePhotoTitleLl = Utils.findRequiredViewAsType(source, R.id.store_photo_title_ll, "field 'storePhotoTitleLl'", LinearLayout.class);
    // The remaining three click targets have no activity field; they are only looked up and wired
    // to the handler.
    view = Utils.findRequiredView(source, R.id.call_tv, "method 'onViewClicked'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_store_tv, "method 'onViewClicked'");
    viewContactStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_tv, "method 'onViewClicked'");
    viewCopy = view;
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
    StoreDetailActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.toolBar = null;
    target.storeLogoIv = null;
    target.storeNameTv = null;
    target.distanceTv = null;
    target.storeInfoTv = null;
    target.attentionCountTv = null;
    target.starView = null;
    target.storeAddressTv = null;
    target.weChatAccountTv = null;
    target.recyclerView = null;
    target.businessTimeTv = null;
    target.storePhotoTitleLl = null;

    // Each listener is removed before the view reference is dropped, since afterwards there is no
    // handle left to remove it.
    viewStoreAddress.setOnClickListener(null);
    viewStoreAddress = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewContactStore.setOnClickListener(null);
    viewContactStore = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
  }
}
