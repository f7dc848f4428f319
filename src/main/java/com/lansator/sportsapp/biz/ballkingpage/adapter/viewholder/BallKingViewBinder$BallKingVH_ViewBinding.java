/*
 * Wires and clears the fifteen view fields of BallKingVH, which form three identical player slots
 * of five views each. Each slot has a root layout, an avatar, a red-dot count, a name and a
 * description. The constructor looks up each view by its slot-numbered id and stores it in the
 * holder, and unbind sets every field back to null. The ids and types follow the holder's
 * @BindView annotations, so the layout, the holder and this class must change together.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class BallKingViewBinder$BallKingVH_ViewBinding implements Unbinder {
  private BallKingViewBinder.BallKingVH target;

  @UiThread
  public BallKingViewBinder$BallKingVH_ViewBinding(BallKingViewBinder.BallKingVH target,
      View source) {
    this.target = target;

    // Any missing id or wrong view type makes findRequiredViewAsType throw. So item_ball_king must
    // hold all three slots even when fewer players are shown.
    target.itemView1 = Utils.findRequiredViewAsType(source, R.id.root_rl1, "field 'itemView1'", RelativeLayout.class);
    target.imgIv1 = Utils.findRequiredViewAsType(source, R.id.img_iv1, "field 'imgIv1'", CircularImageView.class);
    target.redDotTv1 = Utils.findRequiredViewAsType(source, R.id.red_dot_tv1, "field 'redDotTv1'", TextView.class);
    target.nameTv1 = Utils.findRequiredViewAsType(source, R.id.name_tv1, "field 'nameTv1'", TextView.class);
    target.descTv1 = Utils.findRequiredViewAsType(source, R.id.desc_tv1, "field 'descTv1'", TextView.class);
    target.itemView2 = Utils.findRequiredViewAsType(source, R.id.root_rl2, "field 'itemView2'", RelativeLayout.class);
    target.imgIv2 = Utils.findRequiredViewAsType(source, R.id.img_iv2, "field 'imgIv2'", CircularImageView.class);
    target.redDotTv2 = Utils.findRequiredViewAsType(source, R.id.red_dot_tv2, "field 'redDotTv2'", TextView.class);
    target.nameTv2 = Utils.findRequiredViewAsType(source, R.id.name_tv2, "field 'nameTv2'", TextView.class);
    target.descTv2 = Utils.findRequiredViewAsType(source, R.id.desc_tv2, "field 'descTv2'", TextView.class);
    target.itemView3 = Utils.findRequiredViewAsType(source, R.id.root_rl3, "field 'itemView3'", RelativeLayout.class);
    target.imgIv3 = Utils.findRequiredViewAsType(source, R.id.img_iv3, "field 'imgIv3'", CircularImageView.class);
    target.redDotTv3 = Utils.findRequiredViewAsType(source, R.id.red_dot_tv3, "field 'redDotTv3'", TextView.class);
    target.nameTv3 = Utils.findRequiredViewAsType(source, R.id.name_tv3, "field 'nameTv3'", TextView.class);
    target.descTv3 = Utils.findRequiredViewAsType(source, R.id.desc_tv3, "field 'descTv3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BallKingViewBinder.BallKingVH target = this.target;
    // Taking target and nulling the field before clearing the views makes a repeated unbind fail
    // with an exception rather than clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's slot arrays still hold the old views, since only the individual
    // fields are cleared.
    target.itemView1 = null;
    target.imgIv1 = null;
    target.redDotTv1 = null;
    target.nameTv1 = null;
    target.descTv1 = null;
    target.itemView2 = null;
    target.imgIv2 = null;
    target.redDotTv2 = null;
    target.nameTv2 = null;
    target.descTv2 = null;
    target.itemView3 = null;
    target.imgIv3 = null;
    target.redDotTv3 = null;
    target.nameTv3 = null;
    target.descTv3 = null;
  }
}
