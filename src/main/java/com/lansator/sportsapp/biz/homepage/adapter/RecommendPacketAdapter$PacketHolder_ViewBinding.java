/*
 * Binds the four views of a recommended-packet row into the fields of a PacketHolder, looking each
 * one up by id in the row's view, and clears those fields again on unbind. Each lookup is a
 * required, typed lookup, so a row layout that lacks one of these ids, or holds a view of another
 * class there, fails during construction instead of leaving a null field.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RecommendPacketAdapter$PacketHolder_ViewBinding implements Unbinder {
  private RecommendPacketAdapter.PacketHolder holder;

  @UiThread
  public RecommendPacketAdapter$PacketHolder_ViewBinding(RecommendPacketAdapter.PacketHolder holder,
      View source) {
    this.holder = holder;
    holder.iconIv = Utils.findRequiredViewAsType(source, R.id.recommend_packet_icon_iv, "field 'iconIv'", ImageView.class);
    holder.nameTv = Utils.findRequiredViewAsType(source, R.id.recommend_packet_name_tv, "field 'nameTv'", TextView.class);
    holder.descTv = Utils.findRequiredViewAsType(source, R.id.recommend_packet_desc_tv, "field 'descTv'", TextView.class);
    holder.winTv = Utils.findRequiredViewAsType(source, R.id.recommend_packet_win_tv, "field 'winTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendPacketAdapter.PacketHolder holder = this.holder;
    // The holder reference is cleared before the fields, so a second unbind finds null here and
    // throws instead of silently running again.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.iconIv = null;
    holder.nameTv = null;
    holder.descTv = null;
    holder.winTv = null;
  }
}
