/*
 * ButterKnife binding for ProductBasketRankHolder. It finds each view by id and stores it into the
 * holder's fields. It also attaches debouncing click listeners to the two slot containers, and
 * these forward to the holder's onClick. The containers are kept here as well, so that unbind can
 * detach those listeners after it nulls every field.
 */
package com.lansator.bst.biz.product.basket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ProductBasketRankHolder_ViewBinding implements Unbinder {
    private ProductBasketRankHolder target;

    /**
     * These container views are held only so that unbind can remove their click listeners.
     */
    private View rankView;
    private View rank2View;

    @UiThread
    public ProductBasketRankHolder_ViewBinding(final ProductBasketRankHolder target, View source) {
        this.target = target;

        target.mNoTv = Utils.findRequiredViewAsType(source, R.id.no_tv, "field 'mNoTv'", TextView.class);
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mWinInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'mWinInfoTv'", TextView.class);
        target.mUserRateTv = Utils.findRequiredViewAsType(source, R.id.user_rate_tv, "field 'mUserRateTv'", TextView.class);
        target.mNoIconIv = Utils.findRequiredViewAsType(source, R.id.no_icon_iv, "field 'mNoIconIv'", ImageView.class);
        target.mNo2Tv = Utils.findRequiredViewAsType(source, R.id.no2_tv, "field 'mNo2Tv'", TextView.class);
        target.mImg2Iv = Utils.findRequiredViewAsType(source, R.id.img2_iv, "field 'mImg2Iv'", ImageView.class);
        target.mName2Tv = Utils.findRequiredViewAsType(source, R.id.name2_tv, "field 'mName2Tv'", TextView.class);
        target.mWinInfo2Tv = Utils.findRequiredViewAsType(source, R.id.win_info2_tv, "field 'mWinInfo2Tv'", TextView.class);
        target.mUserRate2Tv = Utils.findRequiredViewAsType(source, R.id.user_rate2_tv, "field 'mUserRate2Tv'", TextView.class);
        target.mNoIcon2Iv = Utils.findRequiredViewAsType(source, R.id.no_icon2_iv, "field 'mNoIcon2Iv'", ImageView.class);
        // rank2_rl is both a field and a click target, so it is found once without a type, then
        // cast for the field, and the same view is reused for the listener.
        rank2View = Utils.findRequiredView(source, R.id.rank2_rl, "field 'mRank2Rl' and method 'onClick'");
        target.mRank2Rl = Utils.castView(rank2View, R.id.rank2_rl, "field 'mRank2Rl'", RelativeLayout.class);
        // DebouncingOnClickListener drops a click that follows another too quickly, so one fast
        // double tap cannot start the detail screen twice.
        rank2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rank_rl has no holder field, so it is looked up only to receive the click listener.
        rankView = Utils.findRequiredView(source, R.id.rank_rl, "method 'onClick'");
        rankView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductBasketRankHolder target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNoTv = null;
        target.mImgIv = null;
        target.mNameTv = null;
        target.mWinInfoTv = null;
        target.mUserRateTv = null;
        target.mNoIconIv = null;
        target.mNo2Tv = null;
        target.mImg2Iv = null;
        target.mName2Tv = null;
        target.mWinInfo2Tv = null;
        target.mUserRate2Tv = null;
        target.mNoIcon2Iv = null;
        target.mRank2Rl = null;

        // Removing the listeners means the views no longer reach the holder through the anonymous
        // listener objects.
        rank2View.setOnClickListener(null);
        rank2View = null;
        rankView.setOnClickListener(null);
        rankView = null;
    }
}
