/*
 * Connects ProductHolder's seven views and its two click targets to the row, and releases them in
 * unbind. Both product_ll and product_send_tv are stored on the holder. Each gets its own
 * debouncing listener, and both lead to the same onClick, which tells them apart by view id.
 * product_send_ll is bound only as a field.
 */
package com.lansator.bst.biz.message.chat.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MessageChatSendProductID$ProductHolder_ViewBinding implements Unbinder {
  private MessageChatSendProductID.ProductHolder target;

  /**
   * productView and sendView keep the two clickable views so that unbind can clear their
   * listeners.
   */
  private View productView;

  private View sendView;

  @UiThread
  public MessageChatSendProductID$ProductHolder_ViewBinding(MessageChatSendProductID.ProductHolder target,
      View source) {
    this.target = target;

    View view;
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.product_img_iv, "field 'mImgIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'mNameTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.product_type_tv, "field 'mTypeTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.product_desc_tv, "field 'mDescTv'", TextView.class);
    // A single lookup serves both the field and the click handler; castView only checks the type
    // of the view already found.
    view = Utils.findRequiredView(source, R.id.product_ll, "field 'mProductLl' and method 'onClick'");
    target.mProductLl = Utils.castView(view, R.id.product_ll, "field 'mProductLl'", LinearLayout.class);
    productView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_send_tv, "field 'mSendTv' and method 'onClick'");
    target.mSendTv = Utils.castView(view, R.id.product_send_tv, "field 'mSendTv'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSendLl = Utils.findRequiredViewAsType(source, R.id.product_send_ll, "field 'mSendLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageChatSendProductID.ProductHolder target = this.target;
    // unbind may run only once; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mNameTv = null;
    target.mTypeTv = null;
    target.mDescTv = null;
    target.mProductLl = null;
    target.mSendTv = null;
    target.mSendLl = null;

    // The listeners are removed before the view references are dropped.
    productView.setOnClickListener(null);
    productView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
