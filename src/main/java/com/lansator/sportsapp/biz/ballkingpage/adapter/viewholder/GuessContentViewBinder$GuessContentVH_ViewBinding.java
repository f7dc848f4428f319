/*
 * Binds each view field of the GuessContentVH holder to its view in an inflated item layout,
 * looking each one up by resource id, and clears those fields again on unbind. The constructor
 * does every lookup at once, so the holder's fields are ready to use as soon as it returns. unbind
 * nulls the same fields and may be called only once.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.WinLostView;

/**
 * @view GuessContentViewBinder$GuessContentVH's ViewBinding
 */
public class GuessContentViewBinder$GuessContentVH_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled in; unbind sets it to null to mark the bindings as cleared.
     */
    private GuessContentViewBinder.GuessContentVH target;

    @UiThread
    public GuessContentViewBinder$GuessContentVH_ViewBinding(GuessContentViewBinder.GuessContentVH target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent from the source view or the view has
        // another type, and the quoted field name goes into that error.
        target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
        target.headIconIv = Utils.findRequiredViewAsType(source, R.id.head_icon_iv, "field 'headIconIv'", CircularImageView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.gradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'gradeIv'", ImageView.class);
        target.rankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'rankTv'", TextView.class);
        target.winLostLl = Utils.findRequiredViewAsType(source, R.id.win_lost_ll, "field 'winLostLl'", WinLostView.class);
        target.oddsTv = Utils.findRequiredViewAsType(source, R.id.odds_tv, "field 'oddsTv'", TextView.class);
        target.buyAfterOddsTv = Utils.findRequiredViewAsType(source, R.id.buy_after_odds_tv, "field 'buyAfterOddsTv'", TextView.class);
        target.readTv = Utils.findRequiredViewAsType(source, R.id.read_tv, "field 'readTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.priceLl = Utils.findRequiredViewAsType(source, R.id.price_ll, "field 'priceLl'", LinearLayout.class);
        // The two divider fields are plain View, so the lookup needs no type cast.
        target.topDividerLine = Utils.findRequiredView(source, R.id.top_divider_line, "field 'topDividerLine'");
        // The layout id here is bottom_divider, unlike the field name bottomDividerLine.
        target.bottomDividerLine = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDividerLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessContentViewBinder.GuessContentVH target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so this binding no longer holds the holder.
        this.target = null;

        target.rootRl = null;
        target.headIconIv = null;
        target.descTv = null;
        target.nameTv = null;
        target.gradeIv = null;
        target.rankTv = null;
        target.winLostLl = null;
        target.oddsTv = null;
        target.buyAfterOddsTv = null;
        target.readTv = null;
        target.priceTv = null;
        target.priceLl = null;
        target.topDividerLine = null;
        target.bottomDividerLine = null;
    }
}
