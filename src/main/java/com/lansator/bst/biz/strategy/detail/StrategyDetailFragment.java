/*
 * Shows one strategy group's detail as a fixed layout of optional sections. onCreate builds the
 * presenter from the "groupId" argument. onViewReady wires refresh and the product list, then
 * calls presenter.start. The presenter answers through onDetailLoaded, which stores the data in
 * detailInfo and fills the views through bindDetail. Clicks on remind, receive and change product,
 * a price pick and an OK return from the change screen each end in either a local flip of a
 * detailInfo flag or another presenter.start.
 */
package com.lansator.bst.biz.strategy.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.group.GroupTools;
import com.lansator.bst.biz.strategy.change.StrategyChangeProductActivity;
import com.lansator.bst.biz.strategy.price.ComboSummitView;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.strategy.combo.StrategyComboSummitInfo;
import com.lansator.bst.model.strategy.detail.StrategyGroupDetailInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import java.util.List;
import java.util.Map;

public class StrategyDetailFragment extends BaseFragment implements LoadStatusView.OnRetryListener, View.OnClickListener, StrategyDetailContract.View2, RefreshLayout.OnRefreshListener, ComboSummitView.PriceSelectListener {

    /**
     * Request code used to start the change product screen and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_CHANGE_PRODUCT = 273;
    private StrategyDetailContract.Presenter presenter;
    private String groupId;

    private ImageView groupImageView;
    private TextView remindView;
    private TextView receiveView;
    private LinearLayout operationLayout;
    private TextView changeProductView;

    private TextView groupDurationTitleView;
    private TextView groupDurationView;
    private LinearLayout groupDurationLayout;
    private TextView userDurationTitleView;
    private TextView userDurationView;
    private LinearLayout userDurationLayout;
    private TextView profitRateTitleView;
    private TextView profitRateView;
    private LinearLayout profitRateLayout;
    private TextView introduceTitleView;
    private FrameLayout introduceTitleLayout;
    private TextView introduceTextView;
    private FrameLayout introduceLayout;

    private TextView productTitleView;
    private LinearLayout productListLayout;
    private RecyclerView productListView;
    private LoadingDialog loadingDialog;

    private RefreshLayout refreshLayout;
    private View bottomView;
    private LoadMoreDelegationAdapter adapter;
    /**
     * Data from the last successful load, and null until the first one. Every click handler and
     * update method reads its flags from here.
     */
    private StrategyGroupDetailInfo detailInfo;
    private GroupTools groupTools;
    private ComboSummitView buyView;

    private LoadStatusView stateLayout;
    private LinearLayout userCountLayout;
    private TextView userCountTitleView;
    private TextView userCountView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, before any view exists. onCreateView can then place the fragment
        // layout inside it, and showError and showContent switch between the two.
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        if (getArguments() != null) {
            // With no arguments, groupId stays null and the presenter is created with null.
            groupId = getArguments().getString("groupId");
        }
        // The presenter gets this fragment as its view. setPresenter can replace it later.
        presenter = new StrategyDetailPresenter(this, groupId);
        groupTools = new GroupTools(this);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned by the status container becomes the fragment root, so lookups in
        // bindViews search the inflated layout through it.
        View view = stateLayout.setContentById(R.layout.fragment_strategy_detail);
        bindViews(view);
        return view;
    }

    @Override
    public void onRefresh() {
        presenter.start();
    }

    @Override
    public void onDetailLoaded(ApiResponse<StrategyGroupDetailInfo> response) {
        // Stops the pull-to-refresh spinner on both success and error.
        refreshLayout.setRefreshing(false);
        // On error only the error state shows, and any earlier detailInfo is kept. Retry comes
        // back through onRetry.
        if (response.hasError()) {
            stateLayout.showError();
        } else {
            stateLayout.showContent();
            detailInfo = response.getData();
            bindDetail();
        }
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    /**
     * Each optional section is hidden when the text that drives it is empty, and shown and filled
     * otherwise. For example, an empty getProfitRate() sets profitRateLayout to GONE. Every
     * section's visibility is set again on each call, so a reload that empties a field hides its
     * section.
     */
    private void bindDetail() {
        StrategyGroupDetailInfo.GroupEntity group = detailInfo.getGroup();
        if (TextUtils.isEmpty(group.getImg())) {
            groupImageView.setVisibility(View.GONE);
        } else {
            groupImageView.setVisibility(View.VISIBLE);
            ImageLoader.display(group.getImg(), groupImageView, R.drawable.shape_solid_gray);
        }
        // The operation row appears only for a bought group. The remind and receive labels are
        // refreshed only in this branch.
        if (detailInfo.isIsBuy()) {
            operationLayout.setVisibility(View.VISIBLE);
            changeProductView.setVisibility(detailInfo.isCanChange() ? View.VISIBLE : View.GONE);
            updateRemindView();
            updateReceiveState();
        } else {
            operationLayout.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(detailInfo.getGroupDuration())) {
            groupDurationLayout.setVisibility(View.GONE);
        } else {
            groupDurationLayout.setVisibility(View.VISIBLE);
            groupDurationTitleView.setText(detailInfo.getGroupDuration());
            groupDurationView.setText(detailInfo.getGroupDurationTitle());
        }
        if (TextUtils.isEmpty(detailInfo.getUserDuration())) {
            userDurationLayout.setVisibility(View.GONE);
        } else {
            userDurationLayout.setVisibility(View.VISIBLE);
            userDurationTitleView.setText(detailInfo.getUserDuration());
            userDurationView.setText(detailInfo.getUserDurationTitle());
        }
        if (TextUtils.isEmpty(detailInfo.getProfitRate())) {
            profitRateLayout.setVisibility(View.GONE);
        } else {
            profitRateLayout.setVisibility(View.VISIBLE);
            profitRateTitleView.setText(detailInfo.getProfitRate());
            profitRateView.setText(detailInfo.getProfitRateTitle());
        }

        // The intro title row and the intro body share one test on getIntroduce, so they show or
        // hide together.
        if (TextUtils.isEmpty(detailInfo.getIntroduce())) {
            introduceTitleLayout.setVisibility(View.GONE);
            introduceLayout.setVisibility(View.GONE);
        } else {
            introduceTitleLayout.setVisibility(View.VISIBLE);
            introduceLayout.setVisibility(View.VISIBLE);
            introduceTitleView.setText(detailInfo.getIntroduceTitle());
            introduceTextView.setText(detailInfo.getIntroduce());
        }

        if (TextUtils.isEmpty(detailInfo.getUserCount())) {
            userCountLayout.setVisibility(View.GONE);
        } else {
            userCountLayout.setVisibility(View.VISIBLE);
            userCountView.setText(detailInfo.getUserCountTitle());
            userCountTitleView.setText(detailInfo.getUserCount());
        }

        List<ProductListItem> productList = detailInfo.getProductList();
        // The product list must not be null. When it is empty the section is hidden and the
        // adapter is not given new items.
        if (productList.isEmpty()) {
            productListLayout.setVisibility(View.GONE);
        } else {
            productListLayout.setVisibility(View.VISIBLE);
            productTitleView.setText(detailInfo.getProductTitle());
            adapter.setItems(productList);
        }


        // The bottom buy bar depends only on whether buyInfo is present. Whether the group is
        // bought is passed along for ComboSummitView to use.
        StrategyComboSummitInfo buyInfo = detailInfo.getBuyInfo();
        if (buyInfo != null) {
            bottomView.setVisibility(View.VISIBLE);
            buyView.bindData(buyInfo, detailInfo.isIsBuy());
        } else {
            bottomView.setVisibility(View.GONE);
        }
    }

    // 绑定布局
    private void bindViews(View view) {
        groupImageView = view.findViewById(R.id.img_iv);
        changeProductView = view.findViewById(R.id.change_product_tv);
        changeProductView.setOnClickListener(this);
        remindView = view.findViewById(R.id.remind_tv);
        remindView.setOnClickListener(this);
        receiveView = view.findViewById(R.id.receive_tv);
        receiveView.setOnClickListener(this);
        operationLayout = view.findViewById(R.id.operation_ll);

        groupDurationTitleView = view.findViewById(R.id.group_duration_title_tv);
        groupDurationView = view.findViewById(R.id.group_duration_tv);
        groupDurationLayout = view.findViewById(R.id.group_duration_ll);
        userDurationTitleView = view.findViewById(R.id.user_duration_title_tv);
        userDurationView = view.findViewById(R.id.user_duration_tv);
        userDurationLayout = view.findViewById(R.id.user_duration_ll);
        profitRateTitleView = view.findViewById(R.id.profit_rate_title_tv);
        profitRateView = view.findViewById(R.id.profit_rate_tv);
        profitRateLayout = view.findViewById(R.id.profit_rate_ll);
        introduceTitleView = view.findViewById(R.id.introduce_title_tv);
        introduceTitleLayout = view.findViewById(R.id.introduce_title_ll);
        introduceTextView = view.findViewById(R.id.introduce_tv);
        introduceLayout = view.findViewById(R.id.introduce_ll);

        productTitleView = view.findViewById(R.id.product_title_tv);
        productListLayout = view.findViewById(R.id.product_list_ll);
        productListView = view.findViewById(R.id.product_list_rv);

        refreshLayout = view.findViewById(R.id.refresh_layout);

        bottomView = view.findViewById(R.id.bottom_view);
        userCountLayout = view.findViewById(R.id.user_count_ll);
        userCountTitleView = view.findViewById(R.id.user_count_title_tv);
        userCountView = view.findViewById(R.id.user_count_tv);

        // ComboSummitView wraps the bottom bar. Choosing a price there calls back onPriceSelected.
        buyView = new ComboSummitView(bottomView);
        buyView.setListener(this);

        // The banner image height is one third of the screen width. For example, a 1080 px wide
        // screen gives 360 px.
        ViewGroup.LayoutParams layoutParams = groupImageView.getLayoutParams();
        layoutParams.height = DensityUtil.getScreenWidth(getContext()) / 3;
        groupImageView.setLayoutParams(layoutParams);
    }

    @Override
    public void showLoading() {
        // The dialog is created once, on first use, and reused after that.
        if (loadingDialog == null) loadingDialog = new LoadingDialog();
        loadingDialog.show(getFragmentManager(), null);
    }

    @Override
    public void hideLoading() {
        // Relies on showLoading having created the dialog first.
        loadingDialog.dismiss();
    }

    @Override
    public void setPresenter(StrategyDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Packs the group id under "groupId", the key onCreate reads it from.
     */
    public static StrategyDetailFragment newInstance(String groupId) {

        Bundle args = new Bundle();
        args.putString("groupId", groupId);

        StrategyDetailFragment fragment = new StrategyDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        refreshLayout.setOnRefreshListener(this);
        // The adapter and its product delegate are set up before presenter.start. This ensures a
        // fast response already finds an adapter in bindDetail.
        adapter = new LoadMoreDelegationAdapter(false, null);
        productListView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.delegatesManager.addDelegate(new ProductListItemDelegate(getActivity()));
        productListView.setAdapter(adapter);
        presenter.start();
    }

    @Override
    public void onClick(View v) {
        // Sends each click to its action by view id. Ids other than these three are ignored.
        int vId = v.getId();
        if (vId == R.id.change_product_tv) {
            onChangeProductClick();
        } else if (vId == R.id.remind_tv) {
            onRemindClick();
        } else if (vId == R.id.receive_tv) {
            toggleReceive();
        }
    }

    @Override
    public void onPriceSelected(StrategyComboSummitInfo.PriceListEntity data) {
        // The chosen price entry's id goes under "priceId". The completion callback reloads the
        // detail whether or not the purchase succeeded.
        Map<String, String> headerMap = new FilterNullMap<>();
        headerMap.put("priceId", data.getId());
        groupTools.purchaseGroup(groupId, data.getPrice(), headerMap, new GroupTools.OnCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess) {
                presenter.start();
            }
        });
    }

    private void onChangeProductClick() {
        // Opens the change product screen for this group. Its result comes back in
        // onActivityResult under REQUEST_CODE_CHANGE_PRODUCT.
        startActivityForResult(StrategyChangeProductActivity.createIntent(getContext(), groupId), REQUEST_CODE_CHANGE_PRODUCT);
    }

    private void onRemindClick() {
        presenter.toggleRemind();
    }

    private void toggleReceive() {
        // Returns straight away when AppHelper's login check fails. Nothing is toggled.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) return;
        if (detailInfo != null) {
            // The current receive flag is passed in so the request toggles from it. The reason is
            // shown as a toast in every case. Only on success is the local flag flipped and the
            // label redrawn, with no reload.
            groupTools.toggleSmsPush(groupId, "", detailInfo.isIsReceive(), new GroupTools.OnResultListener() {
                @Override
                public void onResult(boolean success, String reason) {
                    ToastUtil.getInstance(getContext()).show(reason);
                    if (success) {
                        detailInfo.setIsReceive(!detailInfo.isIsReceive());
                        updateReceiveState();
                    }
                }
            });
        }
    }

    /**
     * Called by the presenter after a remind toggle. It expects detailInfo to be loaded already.
     */
    @Override
    public void refreshRemind() {
        updateRemindView();
    }

    /**
     * The selected state drives the button styling, and the label is set to match the isIsRemind
     * flag.
     */
    private void updateRemindView() {
        if (detailInfo.isIsRemind()) {
            remindView.setSelected(true);
            remindView.setText("已设置提醒");
        } else {
            remindView.setSelected(false);
            remindView.setText("发布提醒");
        }
    }

    /**
     * Same pattern as the remind button, but driven by the isIsReceive flag.
     */
    private void updateReceiveState() {
        if (detailInfo.isIsReceive()) {
            receiveView.setSelected(true);
            receiveView.setText("已设置接收");
        } else {
            receiveView.setSelected(false);
            receiveView.setText("推介接收");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK return from the change screen reloads the detail. It also marks the host
        // activity's result as OK so its own caller is told.
        if (requestCode == REQUEST_CODE_CHANGE_PRODUCT && resultCode == Activity.RESULT_OK) {
            presenter.start();
            getActivity().setResult(Activity.RESULT_OK);
        }
    }
}
