/*
 * Lists the user's products for one tab type and lets the user act on them, then reloads after
 * each action. The type argument chosen in `newInstance` drives which buttons `onViewInit` shows,
 * which empty text `loadProducts` uses, and which endpoint `cancelSubscription` calls. Clicks on
 * rows arrive through `onProductSelected`: the recommend type keeps one `selectedProduct` for the
 * attention, remind and receive toggles, while other types mark many rows for a bulk cancel. Every
 * action posts a `ProductSetEvent`; all registered pages receive it on the main thread and call
 * `loadProducts`, which clears every selection.
 */
package com.lansator.bst.biz.homepage.strategy.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.api.product.productrequests.ProductRequests;
import com.lansator.bst.api.strategy.StrategyServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.login.VerifyPhoneActivity;
import com.lansator.bst.biz.setsms.SmsApi;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.event.ProductSetEvent;
import com.lansator.bst.model.strategy.everyday.EverydayStrategyProductSetTab;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.utils.DensityUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EverydayStrategySetProductFragment extends BaseFragment implements
        LoadStatusView.OnRetryListener, View.OnClickListener, ProductSelectListener {
    /**
     * Bundle key under which `newInstance` stores the tab type that `onCreate` reads back.
     */
    private static final String ARG_TYPE = "type";

    private LoadStatusView statusLayout;

    private RecyclerView recyclerView;

    /**
     * Created lazily by `showLoading` and reused for every request, so only one instance is ever
     * shown or dismissed.
     */
    private
    @Nullable
    LoadingDialog loadingDialog;

    private
    @Nullable
    LoadMoreDelegationAdapter adapter;

    private TextView cancelView;
    private TextView attentionView;
    private TextView remindView;
    private TextView receiveView;
    private TextView moreView;

    private LinearLayout attentionLayout;

    private StrategyServerApi strategyApi;
    private ProductServerApi productApi;

    /**
     * Tab type read in `onCreate`; it is compared with the `EverydayStrategyProductSetTab`
     * constants in each `switch` and in `onProductSelected`.
     */
    private String productType;

    /**
     * Request parameters for the list call; "type" is added only when the argument is non-empty.
     */
    private Map<String, String> params = new FilterNullMap<>();

    /**
     * Last list received from the server; its items carry the selection flags used by the bulk
     * cancel.
     */
    @Nullable
    private List<ProductListItem> products;

    /**
     * Set only in recommend mode, where one row at a time is chosen; it is reset to null on every
     * reload.
     */
    private
    @Nullable
    ProductListItem selectedProduct;

    /**
     * Supplied by the hosting dialog so the "more" action can close it.
     */
    private DialogDismissListener dismissListener;

    public static EverydayStrategySetProductFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        EverydayStrategySetProductFragment fragment = new EverydayStrategySetProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewInit() {
        // Set up the list, its adapter and the per-type buttons before the first load, because the
        // load callback calls `adapter.setItems`.
        super.onViewInit();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (getContext() != null) {
            // Adds a 4dp divider with colour 0, giving a plain gap between rows; it is skipped
            // without a context because the size is converted with it.
            RecyclerView.ItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext())
                    .size(DensityUtil.dip2px(getContext(), 4.0F)).color(0)
                    .build();
            recyclerView.addItemDecoration(decoration);
        }
        // Turns off change animations, so `notifyItemChanged` redraws a toggled row in place.
        recyclerView.setItemAnimator(null);

        // The adapter's only delegate handles product rows, and each row click comes back to
        // `onProductSelected`.
        adapter = new LoadMoreDelegationAdapter(false, null);
        ProductSelectDelegate delegate = new ProductSelectDelegate();
        delegate.setClickListener(this);

        adapter.delegatesManager.addDelegate(delegate);
        recyclerView.setAdapter(adapter);

        // The cancel button starts in the selected state; `refreshSelectAllState` keeps it
        // selected while no row is marked.
        cancelView.setSelected(true);
        // The attention, remind and receive types show one cancel button with a matching label,
        // while the recommend type shows the single-product action row and the "more" link.
        switch (productType) {
            case EverydayStrategyProductSetTab.TYPE_ATTENTION:
                cancelView.setVisibility(View.VISIBLE);
                cancelView.setText("取消关注");
                break;
            case EverydayStrategyProductSetTab.TYPE_REMIND:
                cancelView.setVisibility(View.VISIBLE);
                cancelView.setText("取消提醒");
                break;
            case EverydayStrategyProductSetTab.TYPE_RECEIVE:
                cancelView.setVisibility(View.VISIBLE);
                cancelView.setText("取消接收");
                break;
            case EverydayStrategyProductSetTab.TYPE_RECOMMEND:
                attentionLayout.setVisibility(View.VISIBLE);
                moreView.setVisibility(View.VISIBLE);
                break;
        }

        loadProducts();

        // Registered after the first load request; `onDestroyView` unregisters it, so events only
        // reload pages whose views exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_tv) {
            cancelSubscription();
        } else if (id == R.id.attention_tv) {
            toggleAttention();
        } else if (id == R.id.remind_tv) {
            toggleRemind();
        } else if (id == R.id.receive_tv) {
            handleReceiveClick();
        } else if (id == R.id.more_tv) {
            // Opens another page through the shared navigator and then asks the hosting dialog to
            // close, if one was set.
            PageNavigator.getInstance().navigateTo(20000, null);
            if (dismissListener != null) dismissListener.onDismissRequested();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayout = new LoadStatusView.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);
        strategyApi = new StrategyServerApi(getContext());
        productApi = new ProductServerApi(getContext());
        // With no arguments the type stays null and no "type" parameter is sent.
        if (getArguments() != null) {
            productType = getArguments().getString(ARG_TYPE);
            if (!TextUtils.isEmpty(productType)) {
                params.put("type", productType);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_everyday_strategy_set_product_list, container, false);
        recyclerView = contentView.findViewById(R.id.list_rv);
        moreView = contentView.findViewById(R.id.more_tv);
        cancelView = contentView.findViewById(R.id.cancel_tv);
        attentionView = contentView.findViewById(R.id.attention_tv);
        remindView = contentView.findViewById(R.id.remind_tv);
        receiveView = contentView.findViewById(R.id.receive_tv);
        attentionLayout = contentView.findViewById(R.id.attention_ll);

        // Only the list is put under the status wrapper, so the action buttons stay visible while
        // the error or empty state is shown.
        statusLayout.setContent(recyclerView);

        cancelView.setOnClickListener(this);
        attentionView.setOnClickListener(this);
        remindView.setOnClickListener(this);
        receiveView.setOnClickListener(this);
        moreView.setOnClickListener(this);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check keeps unregistering harmless when `onViewInit` never ran and registration did
        // not happen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRetry() {
        loadProducts();
    }

    public void setDismissListener(DialogDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onProductSelected(ProductListItem product, int position) {
        // Type "4" works on a single product; other types allow multiple selection
        if (TextUtils.equals(productType, EverydayStrategyProductSetTab.TYPE_RECOMMEND)) {
            if (selectedProduct != null) {
                selectedProduct.setSelected(false);
            }
            selectedProduct = product;
            selectedProduct.setSelected(true);
            // A full refresh is used because the previously selected row's position is not
            // tracked, and both rows must redraw.
            adapter.notifyDataSetChanged();
            refreshActionLabels();
        } else {
            // Multi-select toggles only the clicked row, so one item change is enough; for
            // example, tapping an unmarked row at position 2 marks it and redraws row 2.
            product.setSelected(!product.isSelected());
            adapter.notifyItemChanged(position);
            refreshSelectAllState();
        }
    }

    /**
     * Every action handler posts this event, whether or not the request succeeded, so each open
     * page reloads and reflects the server's state.
     */
    private void postProductSetEvent() {
        EventBus.getDefault().post(new ProductSetEvent());
    }

    private void handleReceiveClick() {
        if (selectedProduct == null) {
            ToastUtil.with(getContext()).show("请选择产品");
            return;
        }
        // Stops when the user is not logged in; the helper handles the redirect itself.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        // Receiving requires a bound mobile number, so the user is sent to phone verification
        // first and the request is not sent.
        if (TextUtils.isEmpty(UserManager.getInstance().getUser(getContext()).getMobile())) {
            startActivity(VerifyPhoneActivity.createIntentDefault(getContext()));
        } else {
            // Cancelling an active receive goes straight to the request, while starting one first
            // shows a confirmation that fees will be deducted, and only the right button sends it.
            if (selectedProduct.isReceive()) {
                toggleReceive();
            } else {
                new CommonTipsDialog.Builder(this)
                        .setTitle("短信推介接收")
                        .setContent("最专业最精准的推介将会以免费短信通知您，助你把握最佳盈利时机（接收成功后会扣除推介费用）")
                        .setLeftButton("取消", new CommonTipsDialog.TipsDialogListener() {
                            @Override
                            public void onButtonClick(int code, CommonTipsDialog dialog) {
                                dialog.dismissAllowingStateLoss();
                            }
                        })
                        .setRightButton("确定", new CommonTipsDialog.TipsDialogListener() {
                            @Override
                            public void onButtonClick(int code, CommonTipsDialog dialog) {
                                dialog.dismissAllowingStateLoss();
                                toggleReceive();
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Collects the product ids of every marked row and joins them with "," through
     * `SpanUtil.join`; with no loaded products it returns an empty string.
     */
    private String getSelectedProductIds() {
        if (products != null && !products.isEmpty()) {
            List<String> selectedIds = new ArrayList<>();
            for (ProductListItem product : products) {
                if (product.isSelected()) {
                    selectedIds.add(product.getProductId());
                }
            }
            String[] ids = new String[selectedIds.size()];
            selectedIds.toArray(ids);
            return SpanUtil.join(ids, ",");
        }
        return "";
    }

    private void loadProducts() {
        strategyApi.loadUserProductSet(params, new ResponseCallback<List<ProductListItem>>() {
            @Override
            public void onResult(ApiResponse<List<ProductListItem>> response) {
                if (response.hasError()) {
                    statusLayout.showError();
                } else {
                    products = response.getData();
                    // Any previous single selection refers to the old list, so it is dropped and
                    // the action labels lose their source until a row is tapped again.
                    selectedProduct = null;
                    if (products.isEmpty()) {
                        String message;
                        // The empty message depends on the tab type; recommend and unknown types
                        // share the default text.
                        switch (productType) {
                            case EverydayStrategyProductSetTab.TYPE_ATTENTION:
                                message = "您暂时还未关注产品哦，赶紧去关注产品呗~";
                                break;
                            case EverydayStrategyProductSetTab.TYPE_REMIND:
                                message = "您暂时还未设置提醒哦，赶紧去设置产品呗~";
                                break;
                            case EverydayStrategyProductSetTab.TYPE_RECEIVE:
                                message = "您暂时还未接收产品哦，赶紧去接收产品呗~";
                                break;
                            default:
                                message = "您暂时还未设置产品哦，赶紧去设置产品呗~";
                        }
                        statusLayout.showEmptyWithText(message);
                    } else {
                        // Clears flags that might come from the server, so every reload starts
                        // with nothing marked and bulk cancel sends only rows tapped after the
                        // load.
                        for (ProductListItem product : products) {
                            product.setSelected(false);
                        }
                        adapter.setItems(products);
                        statusLayout.showContent();
                    }
                }
            }
        });
    }

    private void toggleAttention() {
        if (selectedProduct == null) {
            ToastUtil.with(getContext()).show("请选择产品");
            return;
        }
        showLoading();
        // The current state is captured before the request, so the toast describes the action
        // taken: an attended product sends "2" and reports a cancel, otherwise "1" is sent.
        final boolean attention = selectedProduct.isAttention();
        String param = attention ? "2" : "1";
        ProductRequests.postProductOrder(getContext(), selectedProduct.getProductId(), param, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                hideLoading();
                // Success needs both a response without error and a body code of 0; otherwise no
                // toast is shown, but the reload still follows.
                if (!response.hasError() && response.getData().getCode() == 0) {
                    ToastUtil.with(getContext()).show(attention ? "取消成功" : "关注成功");
                }
                postProductSetEvent();
            }
        });
    }

    private void toggleRemind() {
        if (selectedProduct == null) {
            ToastUtil.with(getContext()).show("请选择产品");
            return;
        }
        showLoading();
        // Works like `toggleAttention` but reads the remind flag and calls `postProductStatus`:
        // "2" is sent when reminding is on, "1" when it is off.
        final boolean remind = selectedProduct.isRemind();
        String param = remind ? "2" : "1";
        ProductRequests.postProductStatus(getContext(), selectedProduct.getProductId(), param, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                hideLoading();
                if (!response.hasError() && response.getData().getCode() == 0) {
                    ToastUtil.with(getContext()).show(remind ? "取消成功" : "设置成功");
                }
                postProductSetEvent();
            }
        });
    }

    private void toggleReceive() {
        if (selectedProduct == null) {
            ToastUtil.with(getContext()).show("请选择产品");
            return;
        }
        showLoading();
        // Same pattern for receiving, sent through `SmsApi`; it is reached from
        // `handleReceiveClick` only after the login and phone checks.
        final boolean receive = selectedProduct.isReceive();
        String param = receive ? "2" : "1";
        SmsApi.receiveProduct(getContext(), selectedProduct.getProductId(), param, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                hideLoading();
                if (!response.hasError() && response.getData().getCode() == 0) {
                    ToastUtil.with(getContext()).show(receive ? "取消成功" : "设置成功");
                }
                postProductSetEvent();
            }
        });
    }

    private void cancelSubscription() {
        showLoading();
        // A local map shadows the `params` field, so the list request parameters stay unchanged;
        // it sends the comma-joined ids with type "2".
        Map<String, String> params = new FilterNullMap<>();
        params.put("productIds", getSelectedProductIds());
        params.put("type", "2");

        ResponseCallback<ActionResultApi.ActionResult> callback = new ResponseCallback<ActionResultApi.ActionResult>() {
            @Override
            public void onResult(ApiResponse<ActionResultApi.ActionResult> response) {
                hideLoading();
                // On error the server message is shown, or "操作失败" when that message is empty; only
                // a success posts the reload event.
                if (response.hasError()) {
                    String errorMsg = TextUtils.isEmpty(response.getMessage()) ? "操作失败" : response.getMessage();
                    ToastUtil.with(getContext()).show(errorMsg);
                } else {
                    ToastUtil.with(getContext()).show("取消成功");
                    postProductSetEvent();
                }
            }
        };

        // The endpoint depends on the tab: attention, remind and receive each use their own API
        // method, and other types send no request.
        switch (productType) {
            case EverydayStrategyProductSetTab.TYPE_ATTENTION:
                productApi.loadExpertSummary(params, callback);
                break;
            case EverydayStrategyProductSetTab.TYPE_REMIND:
                productApi.loadExpertSummaryV3(params, callback);
                break;
            case EverydayStrategyProductSetTab.TYPE_RECEIVE:
                productApi.loadExpertSummaryV2(params, callback);
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread because `loadProducts` updates views from its callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductSetEvent(ProductSetEvent event) {
        loadProducts();
    }

    private void refreshSelectAllState() {
        // Despite its name, `isAll` stays true only when no row is marked, so the cancel button is
        // in the selected state exactly while nothing is chosen; for example, with rows [off, on]
        // it becomes false.
        boolean isAll = true;
        for (ProductListItem product : products) {
            if (product.isSelected()) {
                isAll = false;
                break;
            }
        }
        cancelView.setSelected(isAll);
    }

    private void refreshActionLabels() {
        // Each of the three buttons shows the reverse of the selected product's current flag:
        // selected with a cancel label when the flag is on, unselected with the plain label when
        // it is off.
        if (selectedProduct.isAttention()) {
            attentionView.setSelected(true);
            attentionView.setText("取消关注");
        } else {
            attentionView.setSelected(false);
            attentionView.setText("关注");
        }
        if (selectedProduct.isReceive()) {
            receiveView.setSelected(true);
            receiveView.setText("取消接收");
        } else {
            receiveView.setSelected(false);
            receiveView.setText("接收");
        }
        if (selectedProduct.isRemind()) {
            remindView.setSelected(true);
            remindView.setText("取消提醒");
        } else {
            remindView.setSelected(false);
            remindView.setText("提醒");
        }
    }

    /* helper method */

    private void hideLoading() {
        // A no-op when no request has shown the dialog yet.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        // Shown through the child fragment manager so it is tied to this page; the tag is null.
        loadingDialog.show(getChildFragmentManager(), null);
    }
}
