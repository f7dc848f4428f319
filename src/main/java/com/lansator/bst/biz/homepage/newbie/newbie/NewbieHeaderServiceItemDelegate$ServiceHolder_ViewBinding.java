/*
 * Binds the avatar, text, price and day-count views of a service holder to its fields by id.
 * unbind sets every one of those fields to null, so the holder drops its references to the row's
 * views.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class NewbieHeaderServiceItemDelegate$ServiceHolder_ViewBinding implements Unbinder {
  private NewbieHeaderServiceItemDelegate.ServiceHolder target;

  @UiThread
  public NewbieHeaderServiceItemDelegate$ServiceHolder_ViewBinding(
      NewbieHeaderServiceItemDelegate.ServiceHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another type, and the
    // message names the field. The layout and the holder's fields must therefore change together.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", CircleImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.dayTitleTv = Utils.findRequiredViewAsType(source, R.id.day_title_tv, "field 'dayTitleTv'", TextView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    target.countDayTv = Utils.findRequiredViewAsType(source, R.id.count_day_tv, "field 'countDayTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.oriPriceTv = Utils.findRequiredViewAsType(source, R.id.ori_price_tv, "field 'oriPriceTv'", TextView.class);
    // The two containers are bound as well as their inner texts because binding hides or shows the
    // whole container when its value is empty.
    target.dayLl = Utils.findRequiredViewAsType(source, R.id.day_ll, "field 'dayLl'", LinearLayout.class);
    target.countDayLl = Utils.findRequiredViewAsType(source, R.id.count_day_ll, "field 'countDayLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewbieHeaderServiceItemDelegate.ServiceHolder target = this.target;
    // target is cleared before the fields, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.titleTv = null;
    target.descTv = null;
    target.dayTitleTv = null;
    target.dayTv = null;
    target.countDayTv = null;
    target.priceTv = null;
    target.oriPriceTv = null;
    target.dayLl = null;
    target.countDayLl = null;
  }
}
