/*
 * Shows a list of hot-sale product groups loaded by VipDataLoader, lets a logged-in user buy a
 * product through a confirmation dialog, and lets them share a product when the account has VIP
 * status. onCreateView only inflates and binds the views; the presenter, adapter and loading
 * dialog are created in lazyLoad, so every callback assumes lazyLoad has already run. List results
 * arrive through the HotProductModel overload of onResult, which switches the status view between
 * content, empty and error. Payment results arrive through the ABaseModel overload, which reloads
 * the list or opens the pay page. The fragment is the click listener for the retry view and,
 * through HotProductOuterDelega, for the buy and share buttons in each row; productId and
 * productModel carry state from those clicks and loads into the payment callback.
 */
package com.lansator.bst.biz.product.newVip.discount;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.newVip.RaidersSubscribeListener;
import com.lansator.bst.biz.product.newVip.VipDataLoader;
import com.lansator.bst.common.selectMedia.widget.LineItemDecoration;
import com.lansator.bst.model.vip.HotProductBean;
import com.lansator.bst.model.vip.HotProductModel;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ask.fragment.ShowTipsDialog;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;

public class HotProductDiscountFragment extends BaseFragment implements RaidersSubscribeListener.HotSaleCallback, RefreshLayout.OnRefreshListener, View.OnClickListener, RaidersSubscribeListener.PaymentCallback {
    @BindView(R.id.hot_recycler_view)
    RecyclerView mHotRecyclerView;
    @BindView(R.id.raiders_refresh)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.hot_multiple_view)
    MultipleStatusView multipleStatusView;
    VipDataLoader presenter;
    LoadMoreDelegationAdapter adapter;
    LoadingDialog2 loadingDialog;
    /**
     * Built on the first purchase and then reused; its message and button listeners are set again
     * for each product.
     */
    Dialog buyDialog;
    /**
     * Id of the last product whose buy button was clicked, read by the payment callback to build
     * the pay URL.
     */
    String productId;
    /**
     * Last successful load, or null before the first one; the share and payment paths check for
     * null before reading its VIP flag or pay URL.
     */
    HotProductModel productModel;
    /**
     * Backing list copied from the model on each successful load and cleared first, so a refresh
     * replaces the rows instead of appending to them.
     */
    ArrayList<Object> items = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot_product, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        mRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh starts only when the list is already at its top, as decided by
        // canChildScrollUp.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
                return HotProductDiscountFragment.this.canChildScrollUp();
            }
        });
        loadingDialog = new LoadingDialog2(getActivity());
        presenter = new VipDataLoader();
        adapter = new LoadMoreDelegationAdapter(false, null);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mHotRecyclerView.setLayoutManager(manager);
        // Gap between rows: 8dp converted to pixels and rounded to an int.
        int round = Math.round(ViewSizeUtil.dipToPx(getContext(), 8.0F));
        mHotRecyclerView.addItemDecoration(new LineItemDecoration(LinearLayout.VERTICAL, round, 0));
        // Each top-level row is a HotProductList handled by HotProductOuterDelega, which passes
        // this fragment down so buy and share clicks come back to onClick.
        adapter.delegatesManager.addDelegate(new HotProductOuterDelega(this, getActivity()));
        mHotRecyclerView.setAdapter(adapter);

        multipleStatusView.setOnRetryClickListener(this);
        // Loading state stays visible until onResult replaces it with content, empty or error.
        multipleStatusView.showLoading();
        presenter.loadHotSale(getActivity(), this);
    }

    @Override
    public void onResult(boolean isOk, String message, HotProductModel productModel) {
        // Stops the refresh spinner whether the load succeeded or failed.
        mRefreshLayout.setRefreshing(false);
        if (isOk) {
            this.productModel = productModel;
            // A successful load with an empty list shows the empty state and leaves the old
            // adapter items underneath it.
            if (productModel.getList().size() > 0) {
                multipleStatusView.showContent();
                items.clear();
                items.addAll(productModel.getList());
                adapter.clearItems();
                adapter.addItems(items);
            } else {
                multipleStatusView.showEmpty();
            }
        } else {
            multipleStatusView.showError();
        }
    }

    @Override
    public void onResult(boolean isOk, String content, ABaseModel model) {
        // Closes the loading dialog that the buy dialog's confirm button opened before submitting.
        loadingDialog.dismiss();
        if (isOk && model != null) {
            ToastUtil.getInstance(getActivity()).show(model.getMsg());
            // Code 0 reloads the list. Code 30002 opens the pay page, so a pay_url of P and
            // product 12 gives P?productId=12&flag=bk. Any other code only shows the message. A
            // failed or null result does nothing beyond closing the loading dialog.
            if (model.getCode() == 0) {
                presenter.loadHotSale(getActivity(), this);
            } else if (model.getCode() == 30002 && productModel != null) {
                startActivity(CommonWebActivity.createIntent(getActivity(), productModel.getPay_url() + "?productId=" + productId + "&flag=bk"));
            }
        }
    }

    public boolean canChildScrollUp() {
        // Returns true while the list view is unbound, which keeps a refresh from starting. -1
        // asks whether the list can still scroll toward its top.
        return mHotRecyclerView != null ? ViewCompat.canScrollVertically(mHotRecyclerView, -1) : true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry from the error view shows the loading state again and repeats the list
            // request.
            case R.id.default_load_error_text:
                multipleStatusView.showLoading();
                presenter.loadHotSale(getActivity(), this);
                break;
            case R.id.buy_tv:
                // If the user is not logged in, the check handles the redirect and the click stops
                // here.
                if (!AppHelper.checkLoginOrRedirect(getActivity())) {
                    return;
                }
                // The clicked button's tag is expected to hold the HotProductBean for its row.
                HotProductBean productBean = (HotProductBean) v.getTag();
                productId = productBean.getProduct_id();
                showBuyDialog(productBean);
                break;
            case R.id.share_tv:
                HotProductBean shareBean = (HotProductBean) v.getTag();
                if (!AppHelper.checkLoginOrRedirect(getActivity())) {
                    return;
                }
                // A product without a share URL has nothing to share, so the click is ignored.
                if (TextUtils.isEmpty(shareBean.getShare_url())) {
                    return;
                }
                // Before any model has loaded, the VIP check is skipped and sharing goes ahead.
                if (productModel != null) {
                    if (!productModel.isIs_vip()) {//大咖未开通先询问是否开通
                        showPayTips();
                        return;
                    }
                }
                ShareFragment shareDialog = ShareFragment.newInstanceWithMedia(shareBean.getShare_title(), shareBean.getShare_desc(), shareBean.getShare_img(), shareBean.getShare_url(), new int[]{0, 1});
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // The share URL is part of the fragment tag, so each product gets its own tag.
                // commitAllowingStateLoss lets the add go through even after the state has been
                // saved.
                ft.add(shareDialog, "shareDialog" + shareBean.getShare_url()).commitAllowingStateLoss();
                break;
        }
    }

    private void showPayTips() {
        final ShowTipsDialog dialog = ShowTipsDialog.show(getActivity(), getChildFragmentManager(), "提示", productModel.getPay_desc());
        // ShowTipsDialog.show can return null; in that case no listener is attached.
        if (dialog == null) {
            return;
        }
        dialog.setOnTipsActionListener(new ShowTipsDialog.PayTipsListener() {
            @Override
            public void onConfirm() {
                // Confirm opens the plain pay URL, without the product parameters that the code
                // 30002 path adds.
                startActivity(CommonWebActivity.createIntent(getActivity(), productModel.getPay_url()));
                dialog.dismissAllowingStateLoss();
            }

            @Override
            public void onCancel() {
                dialog.dismissAllowingStateLoss();
            }
        });
    }


    @Override
    public void onRefresh() {
        // Refresh reloads without switching to the loading view, because the refresh spinner is
        // already shown.
        presenter.loadHotSale(getActivity(), this);
    }

    public void showBuyDialog(final HotProductBean productBean) {

        if (buyDialog == null) {
            buyDialog = new Dialog(getActivity(), R.style.AlertDialogStyle);
            buyDialog.setContentView(R.layout.dialog_buytips);
            Window dialogWindow = buyDialog.getWindow();
            // On first creation the window is set to full width and content height, with the decor
            // padding removed.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            buyDialog.show();

        } else {
            buyDialog.show();
        }

        TextView message = buyDialog.findViewById(R.id.tv_message);
        // Message layout is name, tab, price followed by V, newline, then description; for example
        // a price of 30 shows as "30V".
        message.setText(productBean.getProduct_name() + "\t" + productBean.getNow_price() + "V\n" + productBean.getProduct_desc());

        // Both listeners are set again on every call and replace the previous ones, so confirm
        // always submits the product passed in this time.
        buyDialog.findViewById(R.id.tv_buy_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyDialog.dismiss();
            }
        });
        TextView confirm = buyDialog.findViewById(R.id.tv_buy_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyDialog.dismiss();
                loadingDialog.show();
                // The result comes back through the ABaseModel overload of onResult, which closes
                // the loading dialog.
                presenter.submitRaidersPayment(getActivity(), productBean.getProduct_id(), productBean.getCount(), HotProductDiscountFragment.this);
            }
        });
    }
}
