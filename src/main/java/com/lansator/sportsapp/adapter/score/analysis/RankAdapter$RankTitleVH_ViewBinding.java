/*
 * Looks up the team logo image and team name views of a ranking header row and assigns them to a
 * RankAdapter.RankTitleVH, clearing them again on unbind.
 */
package com.lansator.sportsapp.adapter.score.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class RankAdapter$RankTitleVH_ViewBinding implements Unbinder {
  private RankAdapter.RankTitleVH target;

  @UiThread
  public RankAdapter$RankTitleVH_ViewBinding(RankAdapter.RankTitleVH target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the quoted field, if the header layout lacks either id
    // or the view has another type.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", CircularImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankAdapter.RankTitleVH target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.nameTv = null;
  }
}
