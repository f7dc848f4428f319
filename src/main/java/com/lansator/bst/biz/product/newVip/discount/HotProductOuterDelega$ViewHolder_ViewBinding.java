/*
 * Binds the nested RecyclerView and icon ImageView of a HotProductOuterDelega.ViewHolder by id,
 * and clears them on unbind. A missing id or a view of the wrong type makes findRequiredViewAsType
 * fail. After the first unbind the holder reference is null, so any later call throws
 * IllegalStateException.
 */
package com.lansator.bst.biz.product.newVip.discount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HotProductOuterDelega$ViewHolder_ViewBinding implements Unbinder {
    private HotProductOuterDelega.ViewHolder holder;

    @UiThread
    public HotProductOuterDelega$ViewHolder_ViewBinding(HotProductOuterDelega.ViewHolder holder, View source) {
        this.holder = holder;
        holder.mOuterRecyclerView = Utils.findRequiredViewAsType(source, R.id.Outer_Recycler_View, "field 'mOuterRecyclerView'", RecyclerView.class);
        holder.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotProductOuterDelega.ViewHolder target = this.holder;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        target.mOuterRecyclerView = null;
        target.img_icon = null;
    }
}
