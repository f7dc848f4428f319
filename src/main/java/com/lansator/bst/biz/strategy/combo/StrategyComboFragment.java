/*
 * Drives the combo-building home screen: loadIndex fills a header of optional sections (my-combo
 * button, hot groups, recommended analyses, products), and loadProducts fills a list of product
 * groups whose items can be picked. Each pick reaches onItemSelected, which keeps the selection in
 * the items' own selected flags, rebuilds the comma-joined selectedIds from them and asks the
 * server for price options shown in the bottom bar. Choosing a price buys the selection through
 * GroupTools. Pull-to-refresh, login events, successful purchases and RESULT_OK returns from
 * detail screens reload data, and the header and the list each have their own LoadStatusView and
 * retry path.
 */
package com.lansator.bst.biz.strategy.combo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.api.strategy.StrategyServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.biz.product.group.GroupTools;
import com.lansator.bst.biz.strategy.detail.StrategyDetailActivity;
import com.lansator.bst.biz.strategy.group.StrategyGroupHotDelegate;
import com.lansator.bst.biz.strategy.mine.StrategyMineActivity;
import com.lansator.bst.biz.strategy.price.ComboSummitView;
import com.lansator.bst.biz.strategy.price.GroupItemListener;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.strategy.combo.StrategyComboProductList;
import com.lansator.bst.model.strategy.combo.StrategyComboSummitInfo;
import com.lansator.bst.model.strategy.combo.StrategyComboUserInfo;
import com.lansator.bst.model.strategy.combo.StrategyMyComboIndexInfo;
import com.lansator.bst.model.strategy.combo.StrategySelectProductItem;
import com.lansator.bst.model.strategy.group.StrategyGroupHotInfo;
import com.lansator.bst.model.strategy.group.StrategyGroupItem;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Descrpiton:
 * <p>
 *      组合定制 首页
 */

public class StrategyComboFragment extends BaseFragment implements LoadStatusView.OnRetryListener, GroupItemListener,
        RefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener, RefreshLayout.OnChildScrollUpCallback,
        ProductSelectListener, View.OnClickListener, ComboSummitView.PriceSelectListener, AnalysisListItemDelegate.OnItemClickListener, ProductListItemDelegate.ItemClickListener {
    /**
     * Shared by both detail launches; onActivityResult reloads the header only when this code
     * comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE = 0x111;
    private TextView hotTitleTv;
    private TextView myGroupTv;
    private RecyclerView hotListRv;
    private LinearLayout hotListLayout;
    private LinearLayout headerLayout;
    private LinearLayout recommendLayout;
    private TextView recommendTitleTv;
    private RecyclerView recommendRv;
    private LinearLayout productLayout;
    private TextView productTitleTv;
    private RecyclerView productRv;
    private TextView titleTv;
    private TextView filterTv;
    private AppBarLayout appBarLayout;
    private RecyclerView listRv;
    private FrameLayout containerLayout;
    private RefreshLayout refreshLayout;
    private LoadStatusView headerState;
    private LoadStatusView listState;
    private StrategyServerApi api;

    private LoadMoreDelegationAdapter hotAdapter;
    private LoadMoreDelegationAdapter recommendAdapter;
    private LoadMoreDelegationAdapter productAdapter;
    /**
     * Last successful header response; it stays unchanged when a later load fails and is read by
     * the my-combo click.
     */
    private StrategyMyComboIndexInfo indexInfo;
    private StrategyGroupHotInfo groupHotInfo;
    private StrategyComboUserInfo userInfo;

    private LoadMoreDelegationAdapter comboAdapter;
    /**
     * The selection itself lives in the selected flags of these items; the list is replaced by
     * each successful loadProducts.
     */
    private List<StrategyComboProductList> comboProductList;
    private View bottomView;
    private ComboSummitView bottomBar;
    /**
     * Comma-joined ids of the picked products, empty when nothing is picked; this is the value
     * that is quoted and bought.
     */
    private String selectedIds;
    private LoadingDialog loadingDialog;

    /**
     * 0 while the app bar is fully expanded, negative as it collapses.
     */
    private int appBarOffset = 0;
    private GroupTools groupTools;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status views are built here, before any view exists, and get their content views in
        // onCreateView.
        headerState = new LoadStatusView.Builder(getContext()).build();
        headerState.setOnRetryListener(this);

        api = new StrategyServerApi(getContext());

        listState = new LoadStatusView.Builder(getContext()).build();
        listState.setOnRetryListener(productListRefresher);

        groupTools = new GroupTools(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_strategy_combo, container, false);
        initViews(root);
        headerState.setContent(headerLayout);
        listState.setContent(listRv);
        return root;
    }

    /**
     * Retry on the list status view reloads only the combo product list, while the header status
     * view retries through onRetry on the fragment itself.
     */
    private LoadStatusView.OnRetryListener productListRefresher = new LoadStatusView.OnRetryListener() {
        @Override
        public void onRetry() {
            loadProducts();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration happens in initViews on every onCreateView, so it is undone per view; the
        // check skips unregister when nothing is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        appBarOffset = verticalOffset;
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
        // Pull-to-refresh starts only when the app bar is fully expanded and the list is at its
        // top; with an offset of -40 this returns true and the gesture goes to the content.
        return appBarOffset < 0 || listRv.canScrollVertically(-1);
    }

    @Override
    public void onRefresh() {
        // The refresh spinner is stopped in the loadIndex callback, so the header request alone
        // ends the refresh even if products arrive later.
        loadIndex();

        // Only the list shows a loading state here; the header keeps its old content until its
        // response arrives.
        listState.showLoading();
        loadProducts();
    }

    private void loadAll() {
        // Unlike onRefresh, no loading state is shown for the list.
        loadIndex();
        loadProducts();
    }


    private void loadIndex() {
        api.loadMyComboStrategy(new ResponseCallback<StrategyMyComboIndexInfo>() {
            @Override
            public void onResult(ApiResponse<StrategyMyComboIndexInfo> response) {
                // Stopped on both outcomes so a failed load does not leave the spinner running.
                refreshLayout.setRefreshing(false);

                if (response.hasError()) {
                    headerState.showError();
                } else {
                    headerState.showContent();

                    indexInfo = response.getData();
                    bindIndexInfo();

                }
            }
        });
    }


    private void loadProducts() {
        api.loadStrategyCombo(new ResponseCallback<List<StrategyComboProductList>>() {
            @Override
            public void onResult(ApiResponse<List<StrategyComboProductList>> response) {
                if (response.hasError()) {
                    listState.showError();
                } else {
                    listState.showContent();
                    comboProductList = response.getData();
                    // Content is shown first and switched to the empty state when there are no
                    // groups; in that case the adapter keeps its previous items.
                    if (comboProductList.isEmpty()) {
                        listState.showEmpty();
                    } else {
                        comboAdapter.setItems(comboProductList);
                    }


                    // Any successful reload drops the selection: the bottom bar is hidden and
                    // selectedIds emptied, since the new item objects now carry the flags.
                    bottomView.setVisibility(View.GONE);
                    selectedIds = "";
                }
            }
        });
    }


    /**
     * Each section is hidden when its entity is missing or its list is empty, so getList must not
     * return null when the entity exists.
     */
    private void bindIndexInfo() {
        // 我拼的组合
        StrategyMyComboIndexInfo.MyButton myButton = indexInfo.getMyButton();
        if (myButton != null && !TextUtils.isEmpty(myButton.getName())) {
            myGroupTv.setVisibility(View.VISIBLE);
            myGroupTv.setText(myButton.getName());
        } else {
            myGroupTv.setVisibility(View.GONE);
        }

        // 热门组合
        StrategyMyComboIndexInfo.GroupEntity hotInfo = indexInfo.getGroup();
        if (hotInfo == null || hotInfo.getList().isEmpty()) {
            hotListLayout.setVisibility(View.GONE);
        } else {
            hotListLayout.setVisibility(View.VISIBLE);
            hotTitleTv.setText(hotInfo.getTitle());
            hotAdapter.setItems(hotInfo.getList());
        }

        // 精料推荐
        StrategyMyComboIndexInfo.TjEntity tjEntity = indexInfo.getTj();
        if (tjEntity == null || tjEntity.getList().isEmpty()) {
            recommendLayout.setVisibility(View.GONE);
        } else {
            recommendLayout.setVisibility(View.VISIBLE);
            recommendTitleTv.setText(tjEntity.getTitle());
            recommendAdapter.setItems(tjEntity.getList());
        }

        // 旗下产品
        StrategyMyComboIndexInfo.ProductEntity productEntity = indexInfo.getProduct();
        if (productEntity == null || productEntity.getList().isEmpty()) {
            productLayout.setVisibility(View.GONE);
        } else {
            productLayout.setVisibility(View.VISIBLE);
            productTitleTv.setText(productEntity.getTitle());
            productAdapter.setItems(productEntity.getList());
        }
    }

    /**
     * 构建选中的id
     *
     * @param newId 准备新选中的id
     */
    private String buildSelectedIds(String newId) {
        List<String> selecteds = new ArrayList<>();
        // The selection is read back from every group's item flags rather than from selectedIds,
        // so it matches what the rows show.
        for (StrategyComboProductList product : comboProductList) {
            for (StrategySelectProductItem item : product.getProductList()) {
                if (item.isSelected()) {
                    selecteds.add(item.getId());
                }
            }
        }
        // An empty newId only rebuilds the current selection; onItemSelected uses this after
        // clearing a flag.
        if (!TextUtils.isEmpty(newId)) {
            // Three is the cap: with a and b picked, newId c gives a,b,c; with a, b and c picked,
            // newId d shows a toast and returns an empty string, which the caller reads as a
            // refusal.
            if (selecteds.size() >= 3) {
                ToastUtil.getInstance(getContext()).show("最多只能选择三个产品定制");
                return "";
            } else {
                selecteds.add(newId);
            }
        }

        // The new id comes last, after the existing ids in group and item order.
        String[] idArray = new String[selecteds.size()];
        selecteds.toArray(idArray);
        return SpanUtil.join(idArray, ",");
    }

    private void submitSelection(String ids) {
        Map<String, String> params = new FilterNullMap<>();
        params.put("ids", ids);
        // The dialog is dismissed in the callback on both outcomes.
        showLoading();
        api.loadComboSubmitInfo(params, new ResponseCallback<StrategyComboSummitInfo>() {
            @Override
            public void onResult(ApiResponse<StrategyComboSummitInfo> response) {
                dismissLoading();

                // On error only the server message is shown and the bottom bar keeps its earlier
                // quote.
                if (response.hasError()) {
                    ToastUtil.getInstance(getContext()).show(response.getMessage());
                } else {
                    bottomBar.bindData(response.getData(), false);
                    bottomBar.expand();
                }
            }
        });
    }

    @Override
    public void onRetry() {
        loadIndex();
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void initViews(View root) {
        hotTitleTv = root.findViewById(R.id.hot_title_tv);
        myGroupTv = root.findViewById(R.id.my_group_tv);
        myGroupTv.setOnClickListener(this);

        hotListRv = root.findViewById(R.id.hot_list_rv);
        hotListLayout = root.findViewById(R.id.hot_list_fl);
        recommendLayout = root.findViewById(R.id.recommend_ll);
        recommendTitleTv = root.findViewById(R.id.recommend_title_tv);
        recommendRv = root.findViewById(R.id.recommend_rv);
        productLayout = root.findViewById(R.id.product_ll);
        productTitleTv = root.findViewById(R.id.product_title_tv);
        productRv = root.findViewById(R.id.product_rv);
        headerLayout = root.findViewById(R.id.header_ll);
        titleTv = root.findViewById(R.id.title_tv);
        filterTv = root.findViewById(R.id.filter_tv);


        appBarLayout = root.findViewById(R.id.app_bar_layout);
        listRv = root.findViewById(R.id.list_rv);
        containerLayout = root.findViewById(R.id.container_fl);
        refreshLayout = root.findViewById(R.id.refresh_layout);

        bottomView = root.findViewById(R.id.bottom_view);
        // Price choices made in the bottom bar come back through onPriceSelected.
        bottomBar = new ComboSummitView(bottomView);
        bottomBar.setListener(this);


        hotListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        hotAdapter = new LoadMoreDelegationAdapter(false, null);
        StrategyGroupHotDelegate hotDelegate = new StrategyGroupHotDelegate();
        hotDelegate.setListener(this);
        hotAdapter.delegatesManager.addDelegate(hotDelegate);
        hotListRv.setAdapter(hotAdapter);


        recommendRv.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendAdapter = new LoadMoreDelegationAdapter(false, null);
        AnalysisListItemDelegate delegate = new AnalysisListItemDelegate();
        delegate.setListener(this);
        recommendAdapter.delegatesManager.addDelegate(delegate);
        recommendRv.setAdapter(recommendAdapter);

        productRv.setLayoutManager(new LinearLayoutManager(getContext()));
        productRv.addItemDecoration(DividerUtil.createDivider(getContext()));
        productAdapter = new LoadMoreDelegationAdapter(false, null);
        ProductListItemDelegate descriptionDelegate = new ProductListItemDelegate(getActivity());
        descriptionDelegate.setItemClickListener(this);

        productAdapter.delegatesManager.addDelegate(descriptionDelegate);
        productRv.setAdapter(productAdapter);


        refreshLayout.setOnRefreshListener(this);
        appBarLayout.addOnOffsetChangedListener(this);
        refreshLayout.setOnChildScrollUpCallback(this);

        listRv.setLayoutManager(new LinearLayoutManager(getContext()));
        comboAdapter = new LoadMoreDelegationAdapter(false, null);
        // Each row of the main list holds its own product grid; the fragment is passed down as
        // listener so picks from any group reach onItemSelected.
        StrategyComboProductListID childDelegate = new StrategyComboProductListID();
        childDelegate.setSelectListener(this);
        comboAdapter.delegatesManager.addDelegate(childDelegate);
        listRv.setAdapter(comboAdapter);

        titleTv.setText("组合定制");



        // Loading starts here, each time the view is created, after every adapter is attached.
        loadAll();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        // 我的组合
        if (v.getId() == R.id.my_group_tv && AppHelper.checkLoginOrRedirect(getActivity())) {
            if (indexInfo != null && indexInfo.getMyButton() != null) {
                if (!TextUtils.isEmpty(indexInfo.getMyButton().getUrl())) {
                    IntentUtils.openUrl(getContext(), indexInfo.getMyButton().getUrl());
                } else {
                    startActivity(StrategyMineActivity.newMineIntent(getContext(), indexInfo.getMyButton().getName()));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE)
            loadIndex();
    }


    @Override
    public void onGroupItemSelected(StrategyGroupItem item) {
        // Buys the tapped hot group with no extra parameters and reloads the header only after a
        // successful purchase.
        groupTools.purchaseGroup(item.getId(), item.getPrice(), new FilterNullMap<String, String>(), new GroupTools.OnCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess) {
                if (isSuccess) {
                    loadIndex();
                }
            }
        });
    }

    @Override
    public void onGroupItemBuy(StrategyGroupItem item) {
        startActivity(StrategyDetailActivity.newIntent(getContext(), item.getId()));
    }

    @Override
    public boolean onItemSelected(StrategySelectProductItem item) {
        // False here makes the product row keep its icon as it was.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return false;
        }

        bottomView.setVisibility(View.VISIBLE);


        // Cleared first; a rejected fourth pick restores the previous selection and sends no
        // request.
        String previousIds = selectedIds;
        selectedIds = "";
        // Deselect path: the flag is cleared before rebuilding so the item is left out of the ids,
        // and the bottom bar is hidden again when nothing remains.
        if (item.isSelected()) {
            // 已选中的, 取消选中
            item.setSelected(false);
            // 取消选中的Id
            selectedIds = buildSelectedIds("");
            if (TextUtils.isEmpty(selectedIds)) {
                bottomView.setVisibility(View.GONE);
            }
        } else {
            // 未选中的,选中一个
            selectedIds = buildSelectedIds(item.getId());
            if (!TextUtils.isEmpty(selectedIds)) {
                item.setSelected(true);
            } else {
                selectedIds = previousIds;
                // True lets the row redraw from the unchanged flag, which keeps it unselected.
                return true;
            }
        }


        // A new quote is requested for each non-empty selection; an empty one sends nothing.
        if (!TextUtils.isEmpty(selectedIds)) {
            submitSelection(selectedIds);
        }

        return true;
    }

    private void showLoading() {
        // Created once and reused for later requests.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }

        loadingDialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void onPriceSelected(StrategyComboSummitInfo.PriceListEntity item) {
        // Stops a purchase before any product is picked.
        if (TextUtils.isEmpty(selectedIds)) {
            ToastUtil.getInstance(getContext()).show("请选择产品");
            return;
        }

        // 去购买
        groupTools.purchaseByIds(selectedIds, item.getPrice(), item.getId(), new FilterNullMap<String, String>(), new GroupTools.OnCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess) {
                if (isSuccess) {
                    loadAll();
                }
            }
        });
    }

    @Override
    public void onItemClick(TjListItem item, int viewId) {
        // Opened for a result so a RESULT_OK return reloads the header.
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()), REQUEST_CODE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        loadAll();
    }

    @Override
    public void onItemClick(ProductListItem listItem) {
        startActivityForResult(ProductDetailActivity.createIntent(getContext(), listItem.getProductId()), REQUEST_CODE);
    }
}
