/*
 * Binds one ranking row's views to RankHolder's fields and sends clicks on the follow button and
 * on the whole row to the holder's OnClick, which tells them apart by view id. unbind clears the
 * fields and detaches both listeners.
 */
package com.lansator.bst.biz.master.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class MasterRankItemDelegate$RankHolder_ViewBinding implements Unbinder {
  private MasterRankItemDelegate.RankHolder target;

  private View subscribeTvView;
  private View itemLlView;

  @UiThread
  public MasterRankItemDelegate$RankHolder_ViewBinding(final MasterRankItemDelegate.RankHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the row layout lacks the id or the view has another type.
    target.mRankIv = Utils.findRequiredViewAsType(source, R.id.rank_iv, "field 'mRankIv'", ImageView.class);
    target.mRankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'mRankTv'", TextView.class);
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'mValueTv'", TextView.class);
    // subscribe_tv is both a field and a click source, so it is looked up once, cast for the field
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.subscribe_tv, "field 'mSubscribeTv' and method 'OnClick'");
    target.mSubscribeTv = Utils.castView(view, R.id.subscribe_tv, "field 'mSubscribeTv'", TextView.class);
    subscribeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The holder has no field for item_ll; the view is looked up only to attach the row click and
    // is kept so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.item_ll, "method 'OnClick'");
    itemLlView = view;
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
    MasterRankItemDelegate.RankHolder target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankIv = null;
    target.mRankTv = null;
    target.mImgIv = null;
    target.mNameTv = null;
    target.mDescTv = null;
    target.mValueTv = null;
    target.mSubscribeTv = null;

    // Detaching the listeners releases their reference to the holder.
    subscribeTvView.setOnClickListener(null);
    subscribeTvView = null;
    itemLlView.setOnClickListener(null);
    itemLlView = null;
  }
}
