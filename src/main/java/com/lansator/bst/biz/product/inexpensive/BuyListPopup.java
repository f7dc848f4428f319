/*
 * Shows a list of buy options in a drop-down PopupWindow and passes on the option the user picks.
 * The constructor builds a RecyclerView fed by a LoadMoreDelegationAdapter with one
 * BuyListDelegate. Taps on that delegate come back to this class through BuyListListener.
 * onSelected then closes the popup and hands the entity to the listener given to setListener,
 * which must be set before any row is tapped. showAsDropDown places the window using the size of
 * the list.
 */
package com.lansator.bst.biz.product.inexpensive;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.utils.DensityUtil;

import java.util.List;

public class BuyListPopup implements BuyListListener, PopupWindow.OnDismissListener {
    private Context context;
    private List<ProductStarInfo.BuyListEntity> buyList;
    private PopupWindow popupWindow;
    private BuyListListener listener;

    public BuyListPopup(Context context, List<ProductStarInfo.BuyListEntity> buyList) {
        this.context = context;
        this.buyList = buyList;
        setupView();
    }

    public void setListener(BuyListListener listener) {
        this.listener = listener;
    }

    private void setupView() {
        RecyclerView rv = new RecyclerView(context);
        ViewCompat.setBackground(rv, ContextCompat.getDrawable(context, R.drawable.shape_solid_white_stroke_gray_line));
        rv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.addItemDecoration(DividerUtil.createDivider(context));

        BuyListDelegate delegate = new BuyListDelegate();
        // The delegate reports taps to this popup rather than straight to the outer listener, so
        // the window can be dismissed before the selection is forwarded.
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);
        rv.setAdapter(adapter);
        adapter.setItems(buyList);

        popupWindow = new PopupWindow(rv, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background is what lets the outside-touch and back-key dismissal set below
        // take effect, and a colour of 0 keeps that background transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(this);
    }

    public void showAsDropDown(View anchor) {
        // Lifts the popup by an estimate of its own height: 22dp plus 28dp per row, converted to
        // pixels, so three rows give a 106dp upward offset.
        int height = DensityUtil.dip2px(context, 22.0F);
        int aHeight = DensityUtil.dip2px(context, 28.0F) * buyList.size();
        int y = aHeight + height;
        popupWindow.showAsDropDown(anchor, 0, -y);
    }

    @Override
    public void onSelected(ProductStarInfo.BuyListEntity entity) {
        popupWindow.dismiss();
        listener.onSelected(entity);
    }

    @Override
    public void onDismiss() {

    }
}
