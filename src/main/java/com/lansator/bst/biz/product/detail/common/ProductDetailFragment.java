/*
 * Displays one expert product's detail as a RecyclerView list and serves as the view of
 * ProductDetailContract. onCreate reads the id and free flag from the arguments and builds the
 * presenter, the pay helper and the popup controller. onViewReady registers the header, message
 * and spacer delegates on the adapter and calls presenter.start(), which later fills the page
 * through showDetail and showList. The same start call reloads everything on pull-to-refresh, on
 * error retry, after a RESULT_OK return from the analysis page and after a completed payment. The
 * share, customer-service and SMS-prompt actions read productData, which showDetail sets.
 */
package com.lansator.bst.biz.product.detail.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.home.activity.pop.HomePopupController;
import com.lansator.bst.biz.login.VerifyPhoneActivity;
import com.lansator.bst.biz.message.chat.MessageChatActivity;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.detail.common.item.HeadActionListener;
import com.lansator.bst.biz.product.detail.common.item.ProductDetailHeadID;
import com.lansator.bst.biz.product.detail.common.item.ProductDetailMessageDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bst.model.product.ShareMode;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.product.ProductFieldListItem;
import com.lansator.sportsapp.model.socket.PushNewProduct;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * 专家方案详情的公共实现 Fragment
 */

public class ProductDetailFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        RefreshLayout.OnRefreshListener, ProductDetailContract.ContractView, HeadActionListener,
        ProductDetailMessageDelegate.ItemActionListener, PayManager.PaySuccessListener, HomePopupController.CloseListener {
    /**
     * Request code that lets onActivityResult recognise the return from the analysis detail page.
     */
    private static final int REQUEST_ANALYSIS = 0x111;// 详情

    private LoadStatusView stateView;

    private RefreshLayout refreshLayout;
    private RecyclerView listView;

    private LoadMoreDelegationAdapter adapter;

    private LoadingDialog loadingDialog;

    private ProductDetailContract.ContractPresenter presenter;
    private String productId;
    private int freeFlag;// 是否是免费产品
    private PayManager purchaseHelper;
    private HomePopupController popupManager;// 弹窗

    /**
     * Stays null until the presenter delivers the detail; share and onCustomerServiceClick return
     * early while it is null.
     */
    private NewBstProductDetail.DataBean productData;

    /**
     * 创建fragment实例
     *
     * @param pid      产品编号
     * @param freeFlag 是否免费标志
     * @return fragment
     */
    public static ProductDetailFragment newInstance(String pid, int freeFlag) {
        Bundle args = new Bundle();
        args.putString(ProductDetailActivity.EXTRA_PRODUCT_ID, pid);
        args.putInt(ProductDetailActivity.EXTRA_FREE, freeFlag);
        ProductDetailFragment fragment = new ProductDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setPresenter(ProductDetailContract.ContractPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // One dialog is created on first use and reused for every later show.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(String msg) {
        // Stops any pull-to-refresh spinner before switching to the error state, whose retry
        // action calls onRetry.
        refreshLayout.setRefreshing(false);
        stateView.showError();
    }

    @Override
    public void showList(List<Object> list) {
        refreshLayout.setRefreshing(false);
        stateView.showContent();
        // Replaces the adapter's whole item list with the items from the presenter.
        adapter.setItems(list);
    }

    @Override
    public void showDetail(NewBstProductDetail.DataBean data) {
        productData = data;
        // The title is set only when the detail carries a product and the fragment is still
        // attached to an activity.
        if (productData.getProduct() != null && getActivity() != null) {
            getActivity().setTitle(data.getProduct().getProduct_name());
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateView = new LoadStatusView.Builder(getContext())
                .build();
        stateView.setOnRetryListener(this);

        // Without arguments, productId stays null and freeFlag stays 0, and the presenter is built
        // with those values.
        if (getArguments() != null) {
            freeFlag = getArguments().getInt(ProductDetailActivity.EXTRA_FREE, 0);
            productId = getArguments().getString(ProductDetailActivity.EXTRA_PRODUCT_ID);
        }
        // 创建presenter
        presenter = new ProductDetailPresenter(this, productId, freeFlag);

        purchaseHelper = new PayManager(getContext());
        purchaseHelper.setResultListener(this);

        // The popup controller uses the child fragment manager, and its close callback, onClose,
        // finishes the activity.
        popupManager = new HomePopupController(getContext(), getChildFragmentManager());
        popupManager.setCloseListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list layout is inflated into the load status view, which switches between the list,
        // loading and error states.
        View view = stateView.setContentById(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        listView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        refreshLayout.setOnRefreshListener(this);

        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setBackgroundColor(Color.WHITE);
        // Delegates are registered before the adapter is attached and before presenter.start()
        // runs, because each list item is drawn by whichever delegate claims it.
        adapter = new LoadMoreDelegationAdapter(false, null);

        ProductDetailHeadID headDelegate = new ProductDetailHeadID();

        headDelegate.setListener(this);

        adapter.delegatesManager.addDelegate(headDelegate);
        ProductDetailMessageDelegate messageDelegate = new ProductDetailMessageDelegate();
        messageDelegate.setListener(this);

        adapter.delegatesManager.addDelegate(messageDelegate);

        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());

        listView.setAdapter(adapter);
        // start runs only after the list and adapter exist, because its results go straight into
        // showList.
        presenter.start();
    }

    /**
     * 处理back事件：显示弹窗，弹窗关闭后结束页面
     *
     * @return true:交给activity默认处理  false:不再处理
     */
    public boolean handleBackPressed() {
        // 调用popupManager处理该逻辑
        popupManager.show();
        // This always returns false, so the activity never runs its own back handling. The page is
        // left through the popup's close callback instead.
        return false;
    }

    /**
     * 分享的处理
     */
    public void share() {
        // Only the first share entry is used. Nothing happens before the detail has loaded or when
        // the share list is empty.
        if (productData == null || productData.getShare().isEmpty()) {
            return;
        }
        ShareMode shareModel = productData.getShare().get(0);
        ShareFragment fragment = ShareFragment.newInstance(shareModel.getShare_title(), shareModel.getShare_desc(),
                shareModel.getShare_img(), shareModel.getShare_url());

        fragment.show(getChildFragmentManager(), "shareMode_Fragment");

    }

    @Override
    public void onRefresh() {
        presenter.start();
    }

    /**
     * 错误界面点击重试
     */
    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void onAttentionClick() {
        // Like the other click actions, this stops here when checkLoginOrRedirect returns false.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) return;
        presenter.confirmFollow();
    }

    @Override
    public void onReceiveClick(boolean btnClick) {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) return;
        // A user with no bound mobile number is sent to phone verification instead of receiving
        // messages.
        if (TextUtils.isEmpty(UserManager.getInstance().getUser(getContext()).getMobile())) {
            // 未绑定手机号的用户，请求绑定手机号
            startActivity(VerifyPhoneActivity.createIntentDefault(getContext()));
        } else {
            // A direct button tap receives at once. Other calls first show a confirmation dialog,
            // whose text comes from the detail's receive tips when they are present and from the
            // built-in text otherwise.
            if (btnClick) {
                // 按钮点击直接接收
                presenter.receiveMessage();
                return;
            }

            // 否则先弹窗确认
            String content = "最专业最精准的推介将会以免费短信通知您，助你把握最佳盈利时机（接收成功后会扣除推介费用）";

            if (productData != null && !TextUtils.isEmpty(productData.getReceiveTips())) {
                content = productData.getReceiveTips();
            }

            new CommonTipsDialog.Builder(this).setTitle("短信接收推介")
                    .setContent(content)
                    .setLeftButton("取消", new CommonTipsDialog.TipsDialogListener() {
                        @Override
                        public void onButtonClick(int id, CommonTipsDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                        }
                    })
                    .setRightButton("确定", new CommonTipsDialog.TipsDialogListener() {

                        @Override
                        public void onButtonClick(int id, CommonTipsDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                            // Confirming dismisses the dialog before asking the presenter to
                            // receive; cancelling only dismisses it.
                            presenter.receiveMessage();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onRemindClick() {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) return;
        // 提醒去购买
        presenter.confirmPurchase();
    }

    @Override
    public void onCustomerServiceClick() {
        // Builds a product card from the loaded detail and opens chat with it; nothing happens
        // before the detail has loaded.
        if (productData == null) return;
        NewBstProductDetail.DataBean.ProductBean product = productData.getProduct();
        PushNewProduct pnp = new PushNewProduct();
        pnp.setId(product.getProduct_id());
        pnp.setHeadUrl(product.getHead_url());
        pnp.setName(product.getProduct_name());
        pnp.setGradeName(product.getGrade_name());
        pnp.setDesc(product.getProduct_desc());
        startActivity(MessageChatActivity.createIntent(getContext(), "0", "", pnp));
    }

    @Override
    public void onGroupClick(NewBstProductDetail.GroupListItem item) {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) return;

        // 属性组合项点击
    }

    @Override
    public void onFieldClick(ProductFieldListItem item) {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) return;

        // 包场套餐点击
        String priceStr = getString(R.string.global_price_unit, item.getPrice());

        // The confirmation text embeds the formatted price, and purchaseHelper then shows the buy
        // confirmation with the field id, count and price.
        String proName = String.format("专家包场套餐，查阅更划算！订购该套餐需扣%s", priceStr);

        purchaseHelper.showBuyConfirm(getActivity(), item.getFid(), item.getNum(), item.getPrice(),
                proName);
    }

    @Override
    public void onItemClick(BstProductInfoItem item) {
        // 方案点击
        String messageId = String.valueOf(item.getMessageId());
        // Started for result, so a RESULT_OK return from the analysis page triggers a reload in
        // onActivityResult.
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), messageId), REQUEST_ANALYSIS);
    }

    @Override
    public void onPriceClick(BstProductInfoItem item) {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) return;

        // The pay helper is set up with this item's product id and the page's free flag before
        // payment starts.
        purchaseHelper.setUrlType(2)
                .setProductId(item.getProductId())
                .setFree(freeFlag);
        purchaseHelper.payWithManager("1", item.getProductId(), String.valueOf(item.getMessageId()),
                "", item.getPrice(), getChildFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ANALYSIS:
                if (resultCode == Activity.RESULT_OK) {
                    // 处理详情的结果
                    presenter.start();
                    // Reloads and passes RESULT_OK to whoever started this activity; other result
                    // codes are ignored.
                    getActivity().setResult(Activity.RESULT_OK);
                }
                break;
        }
    }

    @Override
    public void onPaySuccess(BstProductInfoItem item) {
        // 购买成功
        presenter.start();
        // 支付完成的弹窗
        popupManager.loadPopup("6", "4", false);
        // The same result is reported after payment, so the launching page sees the change.
        getActivity().setResult(Activity.RESULT_OK);
    }

    @Override
    public void onClose() {
        // Checks that the fragment is still attached before finishing the activity when the popup
        // closes.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
