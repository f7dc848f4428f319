/*
 * Fills the five view fields of a ranking row holder from the row view by id, failing with an
 * error that names the field when an id is missing, and nulls them again on unbind.
 */
package com.lansator.bst.biz.worldCup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class WorldCupStrategyHeaderID$ItemHolder_ViewBinding implements Unbinder {
  private WorldCupStrategyHeaderID.ItemHolder target;

  @UiThread
  public WorldCupStrategyHeaderID$ItemHolder_ViewBinding(WorldCupStrategyHeaderID.ItemHolder target,
      View source) {
    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
    target.dataTv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'dataTv'", TextView.class);
    target.winTitleTv = Utils.findRequiredViewAsType(source, R.id.win_title_tv, "field 'winTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorldCupStrategyHeaderID.ItemHolder target = this.target;
    // Because target is cleared first, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nameTv = null;
    target.typeNameTv = null;
    target.dataTv = null;
    target.winTitleTv = null;
  }
}
