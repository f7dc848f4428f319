/*
 * Wires and clears the view fields of BallKingAttentionVH. The constructor looks up each child of
 * the row by id and stores it in the holder, and unbind drops those references again. The ids and
 * types match the holder's @BindView annotations, so the layout, the holder and this class must
 * change together.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.WeightWrapTextView;

public class BallKingAttentionViewBinder$BallKingAttentionVH_ViewBinding implements Unbinder {
  private BallKingAttentionViewBinder.BallKingAttentionVH target;

  @UiThread
  public BallKingAttentionViewBinder$BallKingAttentionVH_ViewBinding(
      BallKingAttentionViewBinder.BallKingAttentionVH target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view has another type. The row layout must therefore contain all seven views.
    target.headIconIv = Utils.findRequiredViewAsType(source, R.id.head_icon_iv, "field 'headIconIv'", CircularImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", WeightWrapTextView.class);
    target.gradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'gradeIv'", ImageView.class);
    target.rankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'rankTv'", TextView.class);
    target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
    target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", LinearLayout.class);
    target.topNameTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'topNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BallKingAttentionViewBinder.BallKingAttentionVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    this.target = null;

    target.headIconIv = null;
    target.nameTv = null;
    target.gradeIv = null;
    target.rankTv = null;
    target.newTv = null;
    target.newLayout = null;
    target.topNameTv = null;
  }
}
