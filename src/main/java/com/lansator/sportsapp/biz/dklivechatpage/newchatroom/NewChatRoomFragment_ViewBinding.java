/*
 * Fills the fragment's strip, pager and tab-title fields from the inflated view and its resources,
 * and clears the two view fields again on unbind. Each view lookup throws, naming the field, if
 * the id is missing or the view has a different class.
 */
package com.lansator.sportsapp.biz.dklivechatpage.newchatroom;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class NewChatRoomFragment_ViewBinding implements Unbinder {
  private NewChatRoomFragment target;

  @UiThread
  public NewChatRoomFragment_ViewBinding(NewChatRoomFragment target, View source) {
    this.target = target;

    target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pagerTitle'", PagerTitleStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The length of this array sets the number of strip titles and, in the fragment, the strip
    // width.
    target.tabTitles = res.getStringArray(R.array.new_char_room_titles);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewChatRoomFragment target = this.target;
    // unbind may run only once; target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerTitle = null;
    // tabTitles is left as is because it holds strings, not views.
    target.mViewPager = null;
  }
}
