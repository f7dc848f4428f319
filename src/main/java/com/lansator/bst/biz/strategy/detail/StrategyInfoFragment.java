/*
 * Shows one strategy group's detail as a single RecyclerView list, with a buy bar underneath.
 * onViewReady registers a delegate for each item type and starts the presenter. onDetailLoaded
 * stores the response in detailInfo, and bindItems flattens it into a header, titled sections and
 * a trailing space. Header actions arrive through HeaderActionListener. Clicks on product and
 * analysis items open their detail screens for a result. An OK result, a finished purchase, a
 * refresh or a retry each call presenter.start again. onDestroy detaches the presenter.
 */
package com.lansator.bst.biz.strategy.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.biz.product.group.GroupTools;
import com.lansator.bst.biz.strategy.change.StrategyChangeProductActivity;
import com.lansator.bst.biz.strategy.detail.item.IntroduceListDelegate;
import com.lansator.bst.biz.strategy.detail.item.StrategyInfoHeaderID;
import com.lansator.bst.biz.strategy.detail.item.TitleDelegate;
import com.lansator.bst.biz.strategy.price.ComboSummitView;
import com.lansator.bst.common.itemDelegate.CommonEmptyItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.strategy.combo.StrategyComboSummitInfo;
import com.lansator.bst.model.strategy.detail.StrategyGroupDetailInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StrategyInfoFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, ProductListItemDelegate.ItemClickListener, StrategyDetailContract.View2, ComboSummitView.PriceSelectListener, StrategyInfoHeaderID.HeaderActionListener, AnalysisListItemDelegate.OnItemClickListener {

    /**
     * Used for the product and analysis detail screens. An OK result under this code reloads the
     * detail.
     */
    private static final int REQUEST_CODE_CHANGE_PRODUCT = 273;
    /**
     * Used for the change product screen opened from the header. It also reloads the detail on OK.
     */
    private static final int REQUEST_CODE_CHANGE_GROUP_PRODUCT = 546;


    private LoadStatusView stateLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View bottomView;
    private ComboSummitView buyView;

    private String groupId;
    private GroupTools groupTools;
    private LoadMoreDelegationAdapter adapter;
    private StrategyGroupDetailInfo detailInfo;
    private StrategyDetailContract.Presenter presenter;
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        if (getArguments() != null) {
            groupId = getArguments().getString("groupId");
        }
        presenter = new StrategyDetailPresenter(this, groupId);
        groupTools = new GroupTools(this);
    }

    @Override
    public void onDestroy() {
        // Tells the presenter the view is going away before the fragment is destroyed.
        presenter.onDetach();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the view lookups happen here. Listeners, the adapter and the buy bar are wired in
        // onViewReady.
        View view = stateLayout.setContentById(R.layout.fragment_strategy_info);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);
        bottomView = view.findViewById(R.id.bottom_view);
        return view;
    }

    @Override
    public void onRefresh() {
        presenter.start();
    }

    @Override
    public void onDetailLoaded(ApiResponse<StrategyGroupDetailInfo> response) {
        // Stops the refresh spinner on both outcomes. On error, any earlier detailInfo is kept.
        refreshLayout.setRefreshing(false);
        if (response.hasError()) {
            stateLayout.showError();
        } else {
            stateLayout.showContent();
            detailInfo = response.getData();
            bindItems();
        }
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    /**
     * Builds the list in a fixed order: header, new tips, products, introduction, history, then a
     * 10dp bottom space. For example, an empty getNewTj with a non-empty getNoIcon gives a title
     * plus an empty placeholder, and if both are empty that section is left out. All list getters
     * must return non-null lists.
     */
    private void bindItems() {
        List<Object> items = new ArrayList<>();

        StrategyGroupDetailInfo group = detailInfo;
        // The header item is the detail object itself. When onReceive flips its flag,
        // notifyDataSetChanged redraws from the changed value.
        items.add(group);

        List<TjListItem> newTj = group.getNewTj();
        if (!newTj.isEmpty()) {
            items.add(new TitleDelegate.TitleItem(group.getNewTjTitle()));
            items.addAll(newTj);
        } else if (!TextUtils.isEmpty(group.getNoIcon())) {
            items.add(new TitleDelegate.TitleItem(group.getNewTjTitle()));
            items.add(CommonEmptyItemDelegate.ofUrl(group.getNoIcon(), group.getNoMsg()));
        }

        List<ProductListItem> productList = group.getProductList();
        if (!productList.isEmpty()) {
            items.add(new TitleDelegate.TitleItem(group.getProductTitle()));
            items.addAll(productList);
        }

        List<StrategyGroupDetailInfo.IntroduceEntity> introduceArr = group.getIntroduceArr();
        if (!introduceArr.isEmpty()) {
            items.add(new TitleDelegate.TitleItem(group.getIntroduceTitle()));
            IntroduceListDelegate.IntroduceList introduceList = new IntroduceListDelegate.IntroduceList();
            introduceList.setIntroduces(introduceArr);
            items.add(introduceList);
        }

        List<TjListItem> tj = group.getTj();
        if (!tj.isEmpty()) {
            // The history section title is a fixed text, not a value taken from the response.
            items.add(new TitleDelegate.TitleItem("历史推介"));
            items.addAll(tj);
        }

        // 添加尾部间隔
        items.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(getContext(), 10.0F), 0));
        // Replaces all list items on each load, so a reload drops sections that are now empty.
        adapter.setItems(items);


        // The buy bar shows only when buyInfo is present. Whether the group is bought is passed to
        // bindData.
        StrategyComboSummitInfo buyInfo = detailInfo.getBuyInfo();
        if (buyInfo != null) {
            bottomView.setVisibility(View.VISIBLE);
            buyView.bindData(buyInfo, detailInfo.isIsBuy());
        } else {
            bottomView.setVisibility(View.GONE);
        }
    }

    public static StrategyInfoFragment newInstance(String groupId) {
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        StrategyInfoFragment fragment = new StrategyInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every delegate and the buy bar are set up before setAdapter and presenter.start. This
        // ensures the first response finds them ready in bindItems.
        adapter = new LoadMoreDelegationAdapter(false, null);

        ProductListItemDelegate productListItemDelegate = new ProductListItemDelegate(getActivity());
        productListItemDelegate.setItemClickListener(this);
        adapter.delegatesManager.addDelegate(productListItemDelegate);

        AnalysisListItemDelegate delegate = new AnalysisListItemDelegate();
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);

        StrategyInfoHeaderID headerDelegate = new StrategyInfoHeaderID();
        headerDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(headerDelegate);

        adapter.delegatesManager.addDelegate(new IntroduceListDelegate());
        adapter.delegatesManager.addDelegate(new TitleDelegate());
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        adapter.delegatesManager.addDelegate(new CommonEmptyItemDelegate());

        buyView = new ComboSummitView(bottomView);
        buyView.setListener(StrategyInfoFragment.this);

        recyclerView.setAdapter(adapter);
        presenter.start();
    }

    /**
     * Gives a 1 px divider item in the gray_line color.
     */
    public SpaceItemDelegate.SpaceData createDivider() {
        return new SpaceItemDelegate.SpaceData(1, ContextCompat.getColor(getContext(), R.color.gray_line));
    }

    @Override
    public void onItemClick(ProductListItem item) {
        // Opens product detail under REQUEST_CODE_CHANGE_PRODUCT, so an OK return reloads this
        // screen.
        startActivityForResult(ProductDetailActivity.createIntent(getContext(), item.getProductId()), REQUEST_CODE_CHANGE_PRODUCT);
    }

    @Override
    public void onChangeProduct() {
        // Opens the change product screen under its own request code. onActivityResult treats both
        // codes the same way.
        startActivityForResult(StrategyChangeProductActivity.createIntent(getContext(), groupId), REQUEST_CODE_CHANGE_GROUP_PRODUCT);
    }

    @Override
    public void refreshRemind() {
        // Redraws the whole list so the header picks up the new remind state.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRemind() {
        presenter.toggleRemind();
    }

    @Override
    public void onReceive() {
        // Returns without doing anything when AppHelper's login check fails.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) return;
        if (detailInfo != null) {
            // The current receive flag is passed in so the request toggles from it. The reason is
            // shown as a toast every time. Only on success is the flag flipped and the list
            // redrawn, with no reload.
            groupTools.toggleSmsPush(groupId, "", detailInfo.isIsReceive(), new GroupTools.OnResultListener() {
                @Override
                public void onResult(boolean success, String reason) {
                    ToastUtil.getInstance(getContext()).show(reason);
                    if (success) {
                        detailInfo.setIsReceive(!detailInfo.isIsReceive());
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) loadingDialog = new LoadingDialog();
        loadingDialog.show(getFragmentManager(), null);
    }

    @Override
    public void hideLoading() {
        // The null check covers a call to hideLoading before showLoading ever created the dialog.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void setPresenter(StrategyDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result under either request code reloads the detail. Any other result is ignored.
        if ((requestCode == REQUEST_CODE_CHANGE_PRODUCT || requestCode == REQUEST_CODE_CHANGE_GROUP_PRODUCT) && resultCode == Activity.RESULT_OK) {
            presenter.start();
        }
    }

    @Override
    public void onPriceSelected(StrategyComboSummitInfo.PriceListEntity data) {
        Map<String, String> headerMap = new FilterNullMap<>();
        headerMap.put("priceId", data.getId());
        // Sends the chosen price entry's id as "priceId". When the purchase completes, the detail
        // reloads regardless of isSuccess.
        groupTools.purchaseGroup(groupId, data.getPrice(), headerMap, new GroupTools.OnCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess) {
                presenter.start();
            }
        });
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        // Analysis items share the product request code, so an OK return from their detail screen
        // also reloads this one.
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()), REQUEST_CODE_CHANGE_PRODUCT);
    }
}
