/*
 * Connects the view fields of a product list row holder to the child views of the row's inflated
 * layout, and later disconnects them. The constructor looks up each field's id inside the source
 * view and casts the result to the field's widget type, stopping with an error if the id is
 * absent. unbind gives up the holder reference and sets every field back to null. The constructor
 * is marked for the UI thread, and a binding can be cleared only once.
 */
package com.lansator.bst.api.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ProductListItemDelegate3$ProductHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private ProductListItemDelegate3.ProductHolder target;

    @UiThread
    public ProductListItemDelegate3$ProductHolder_ViewBinding(ProductListItemDelegate3.ProductHolder target, View source) {
        this.target = target;

        // Each lookup passes a field description that ButterKnife puts into its error message when
        // the id is missing from the source view or the view has another type.
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
        target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.startTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTv'", TextView.class);
        target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
        target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.matchInfoTv = Utils.findRequiredViewAsType(source, R.id.match_info_tv, "field 'matchInfoTv'", TextView.class);
        target.matchTimeTv = Utils.findRequiredViewAsType(source, R.id.match_time_tv, "field 'matchTimeTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.newLl = Utils.findRequiredViewAsType(source, R.id.new_ll, "field 'newLl'", LinearLayout.class);
        target.priceFl = Utils.findRequiredViewAsType(source, R.id.price_fl, "field 'priceFl'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProductListItemDelegate3.ProductHolder target = this.target;
        // A second unbind on the same binding ends here with an exception rather than quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field means the holder no longer refers to the row's views once the binding
        // is cleared.
        target.imgIv = null;
        target.goldIv = null;
        target.nameTv = null;
        target.startTv = null;
        target.gradeTv = null;
        target.winInfoTv = null;
        target.descTv = null;
        target.matchInfoTv = null;
        target.matchTimeTv = null;
        target.priceTv = null;
        target.newLl = null;
        target.priceFl = null;
    }
}
