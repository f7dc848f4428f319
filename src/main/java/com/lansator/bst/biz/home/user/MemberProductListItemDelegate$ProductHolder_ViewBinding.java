/*
 * Connects each view field of MemberProductListItemDelegate.ProductHolder to the view with the
 * matching id in the given item view. ButterKnife.bind finds this class by the holder's class name
 * plus "_ViewBinding" and calls the constructor. unbind later clears the same fields. It can run
 * once; a second call throws.
 */
package com.lansator.bst.biz.home.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MemberProductListItemDelegate$ProductHolder_ViewBinding implements Unbinder {
    private MemberProductListItemDelegate.ProductHolder target;

    @UiThread
    public MemberProductListItemDelegate$ProductHolder_ViewBinding(MemberProductListItemDelegate.ProductHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception whose message names the field if the id is absent or
        // the view has a different type. The holder therefore never gets a null or miscast view
        // here.
        target.save_price_tv = Utils.findRequiredViewAsType(source, R.id.save_price_tv, "field 'save_price_tv'", TextView.class);
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
        target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.startTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTv'", TextView.class);
        target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.tjInfoTv = Utils.findRequiredViewAsType(source, R.id.tj_info_tv, "field 'tjInfoTv'", TextView.class);
        target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
        target.discount_price_tv = Utils.findRequiredViewAsType(source, R.id.discount_price_tv, "field 'discount_price_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the fields can still be cleared after this.target is reset.
        MemberProductListItemDelegate.ProductHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting this to null is what makes a second unbind call hit the exception above.
        this.target = null;

        target.save_price_tv = null;
        target.imgIv = null;
        target.goldIv = null;
        target.nameTv = null;
        target.startTv = null;
        target.gradeTv = null;
        target.descTv = null;
        target.tjInfoTv = null;
        target.winInfoTv = null;
        target.discount_price_tv = null;
    }
}
