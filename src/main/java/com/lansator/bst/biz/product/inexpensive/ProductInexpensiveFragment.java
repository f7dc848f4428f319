/*
 * Drives the inexpensive-product screen: a RecyclerView whose first item is the ProductStarInfo
 * header, followed by product rows, plus a bottom bar for picking a purchase option and paying.
 * The presenter reloads on start, refresh, retry and after a successful payment. showStarInfo
 * stores the result in starInfo and rebuilds the list. For a star not yet bought, the user picks
 * two products and a buy option and pays through PayManager; for a bought star, only its selected
 * products are listed. Header, product, buy-option and bottom-bar taps all return here as
 * callbacks that share starInfo and selectedBuy.
 */
package com.lansator.bst.biz.product.inexpensive;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.group.GroupTools;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class ProductInexpensiveFragment extends BaseFragment implements RefreshLayout.OnRefreshListener, LoadStatusView.OnRetryListener, ProductInexpensiveContract.View, HeaderActionListener, PayManager.PaySuccessListener, View.OnClickListener, BuyListListener, InexpensiveProductDelegate.OnItemSelectListener {
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private FrameLayout bottomLayout;
    private LinearLayout buyLayout;
    private TextView selectProductText, priceText, oriPriceText, countText, payText, changeText;
    private LoadStatusView stateManager;
    private LoadMoreDelegationAdapter adapter;
    private ProductInexpensiveContract.Presenter presenter;
    /**
     * The last successfully loaded data, or null before the first success. The adapter's header
     * item is this same object.
     */
    private ProductStarInfo starInfo;
    private PayManager helper;
    /**
     * The purchase option shown in the bottom bar, set by onSelected. While it is null,
     * showBuyConfirmDialog returns early.
     */
    private ProductStarInfo.BuyListEntity selectedBuy;
    private GroupTools groupTools;
    private LoadingDialog loadingDialog;

    /**
     * Joins the ids of the selected products with commas and pays with the chosen option; for ids
     * 12 and 34 the string is "12,34" once the trailing comma is cut. With fewer than two
     * selected, it shows a toast asking for two products instead. Both starInfo and selectedBuy
     * must be non-null; showBuyConfirmDialog checks this before this method can run.
     */
    private void submitSelectedProducts() {
        final List<ProductListItem> productList = starInfo.getProductList();
        StringBuilder ids = new StringBuilder();
        int num = 0;
        for (ProductListItem item : productList) {
            if (item.isSelected()) {
                ids.append(item.getProductId());
                ids.append(",");
                num++;
            }
        }
        String str = ids.toString();
        str = str.endsWith(",") ? str.substring(0, str.length() - 1) : str;
        if (!TextUtils.isEmpty(str) && num >= 2) {
            helper.payProductWithParams(getActivity(), "", selectedBuy.getId(), selectedBuy.getPrice(), str);
        } else {
            ToastUtil.with(getContext()).show("请选择两个产品");
        }
    }

    /**
     * Returns early without loaded data or a chosen option, or when checkLoginOrRedirect reports
     * false. Otherwise it shows a dialog naming the star title and the option's price. Both
     * buttons dismiss it, and only the right-hand button goes on to submitSelectedProducts.
     */
    private void showBuyConfirmDialog() {
        if (selectedBuy == null || starInfo == null) return;
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }

        Spanned s = SpanUtil.fromHtml(String.format("先到先得，助你稳健盈利<br>订购该%s套餐需扣[%sV]", starInfo.getTitle(), selectedBuy.getPrice()), new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});
        new CommonTipsDialog.Builder(this)
                .setContent(s)
                .setLeftButton("取消", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                    }
                }).setRightButton("确定", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                        submitSelectedProducts();
                    }
                })
                .build();

    }

    @Override
    public void initView() {
        super.initView();
        oriPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));
        adapter = new LoadMoreDelegationAdapter(false, null);
        ProductInexpensiveHeaderItemDelegate headerDelegate = new ProductInexpensiveHeaderItemDelegate();
        headerDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(headerDelegate);

        InexpensiveProductDelegate productDelegate = new InexpensiveProductDelegate();
        productDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(productDelegate);
        recyclerView.setAdapter(adapter);
        presenter.start();
    }

    @Override
    public void onChangeClick() {
        adapter.clearItems();
        adapter.addItem(starInfo);
        if (bottomLayout.getVisibility() == View.VISIBLE) {
            adapter.addItems(starInfo.getSelectProductList());
            bottomLayout.setVisibility(View.GONE);
        } else {
            adapter.addItems(starInfo.getProductList());
            bottomLayout.setVisibility(View.VISIBLE);
            buyLayout.setVisibility(View.GONE);
            changeText.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void onRemindClick() {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        presenter.remind();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.change_tv) {
            presenter.changeStar();
        } else if (v.getId() == R.id.pay_tv) {
            showBuyConfirmDialog();
        } else if (v.getId() == R.id.count_tv) {
            if (starInfo != null && !starInfo.getBuyList().isEmpty()) {
                BuyListPopup popup = new BuyListPopup(getContext(), starInfo.getBuyList());
                popup.setListener(this);
                popup.showAsDropDown(v);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateManager = new LoadStatusView.Builder(getContext()).build();
        stateManager.setOnRetryListener(this);
        presenter = new ProductStarPresenter(this);
        helper = new PayManager(getContext());
        helper.setResultListener(this);
        groupTools = new GroupTools(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation goes through stateManager, which showError and showContent later switch
        // between.
        View rootView = stateManager.setContentById(R.layout.fragment_product_inexpensive);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.list_rv);
        bottomLayout = rootView.findViewById(R.id.bottom_fl);
        buyLayout = rootView.findViewById(R.id.buy_ll);
        selectProductText = rootView.findViewById(R.id.select_product_tv);
        priceText = rootView.findViewById(R.id.price_tv);
        oriPriceText = rootView.findViewById(R.id.ori_price_tv);
        countText = rootView.findViewById(R.id.count_tv);
        payText = rootView.findViewById(R.id.pay_tv);
        changeText = rootView.findViewById(R.id.change_tv);
        payText.setOnClickListener(this);
        changeText.setOnClickListener(this);
        countText.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
        groupTools.destroy();
    }

    @Override
    public void onRefresh() {
        presenter.start();
    }

    @Override
    public void refreshHeader() {
        adapter.notifyItemChanged(0);
    }

    @Override
    public void onReceiveClick() {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        if (starInfo != null)
            groupTools.toggleSmsPush(starInfo.getId(), "", starInfo.isIsReceive(), new GroupTools.OnResultListener() {
                @Override
                public void onResult(boolean success, String msg) {
                    ToastUtil.with(getContext()).show(msg);
                    if (success) {
                        starInfo.setReceive(!starInfo.isIsReceive());
                        refreshHeader();
                    }
                }
            });
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setPresenter(ProductInexpensiveContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showStarInfo(ApiResponse<ProductStarInfo> response) {
        refreshLayout.setRefreshing(false);
        if (response.hasError()) {
            stateManager.showError();
        } else {
            stateManager.showContent();
            starInfo = response.getData();
            bindStarInfo();
        }
    }

    /**
     * Rebuilds the list with the header first and puts every product into select mode. A bought
     * star lists only its selected products and hides the bottom bar. A star not yet bought lists
     * all products, shows the buy row instead of the change button, and preselects the first buy
     * option so the price and count are filled in.
     */
    private void bindStarInfo() {
        adapter.clearItems();
        adapter.addItem(starInfo);
        for (ProductListItem item : starInfo.getProductList()) {
            item.setSelectMode(true);
        }
        bottomLayout.setVisibility(View.GONE);
        if (starInfo.isIsBuy()) {
            adapter.addItems(starInfo.getSelectProductList());
        } else {
            adapter.addItems(starInfo.getProductList());
            bottomLayout.setVisibility(View.VISIBLE);
            buyLayout.setVisibility(View.VISIBLE);
            changeText.setVisibility(View.GONE);
            if (!starInfo.getBuyList().isEmpty()) {
                onSelected(starInfo.getBuyList().get(0));
            }
        }
    }

    @Override
    public void onItemSelected(ProductListItem item, int position) {
        final List<ProductListItem> productList = starInfo.getProductList();
        if (!item.isSelected()) {
            int count = 0;
            for (ProductListItem inside : productList) {
                if (inside.isSelected()) count++;
                if (count == 2) {
                    ToastUtil.with(getContext()).show("只能选择两个产品");
                    return;
                }
            }
        }
        item.setSelected(!item.isSelected());
        StringBuilder sb = new StringBuilder();
        int num = 0;
        for (ProductListItem listItem : productList) {
            if (listItem.isSelected()) {
                if (!TextUtils.isEmpty(sb.toString())) {
                    sb.append("\n");
                }
                sb.append(listItem.getProductName());
                num++;
                if (num == 2) break;
            }
        }
        selectProductText.setText(sb.toString());
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void onBuyClick(ProductStarInfo starInfo) {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        if (!TextUtils.isEmpty(starInfo.getBuyUrl())) {
            startActivity(CommonWebActivity.createIntent(getContext(), starInfo.getBuyUrl()));
        }
    }

    @Override
    public void onPaySuccess(BstProductInfoItem productInfoItem) {
        presenter.start();
    }

    @Override
    public void onSelected(ProductStarInfo.BuyListEntity buyList) {
        selectedBuy = buyList;
        priceText.setText(getString(R.string.global_price_unit, selectedBuy.getPrice()));
        oriPriceText.setText(getString(R.string.global_price_unit, selectedBuy.getOriPrice()));
        countText.setText(selectedBuy.getCount());
    }
}
