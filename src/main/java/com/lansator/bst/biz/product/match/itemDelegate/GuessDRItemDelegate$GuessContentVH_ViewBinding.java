/*
 * Looks up the twelve views of a GuessContentVH row by id and assigns them to the holder's fields,
 * then clears them on unbind. The GuessContentVH constructor calls ButterKnife.bind, which reaches
 * this class by name. As a result, every field is set before onBindViewHolder or onClick uses it.
 */
package com.lansator.bst.biz.product.match.itemDelegate;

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

public class GuessDRItemDelegate$GuessContentVH_ViewBinding implements Unbinder {
    private GuessDRItemDelegate.GuessContentVH target;

    @UiThread
    public GuessDRItemDelegate$GuessContentVH_ViewBinding(GuessDRItemDelegate.GuessContentVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the
        // row layout or the view has another type. A layout change therefore shows up when the
        // holder is created, not later at bind time.
        target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
        target.headIconIv = Utils.findRequiredViewAsType(source, R.id.head_icon_iv, "field 'headIconIv'", CircularImageView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.gradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'gradeIv'", ImageView.class);
        target.rankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'rankTv'", TextView.class);
        // win_lost_ll is cast to WinLostView, so the layout must hold that custom view under this
        // id.
        target.winLostLl = Utils.findRequiredViewAsType(source, R.id.win_lost_ll, "field 'winLostLl'", WinLostView.class);
        target.oddsTv = Utils.findRequiredViewAsType(source, R.id.odds_tv, "field 'oddsTv'", TextView.class);
        target.buyAfterOddsTv = Utils.findRequiredViewAsType(source, R.id.buy_after_odds_tv, "field 'buyAfterOddsTv'", TextView.class);
        target.readTv = Utils.findRequiredViewAsType(source, R.id.read_tv, "field 'readTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.priceLl = Utils.findRequiredViewAsType(source, R.id.price_ll, "field 'priceLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessDRItemDelegate.GuessContentVH target = this.target;
        // target is cleared first, so a repeated unbind throws instead of running twice.
        // Afterwards every view field of the holder is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    }
}
