/*
 * Shows one cheap-product type: it loads that type's detail, lists it with related analysis items,
 * and lets the user pick a price group and buy it. onCreate reads the type and creates the API,
 * load-status view and pay manager. onCreateView inflates the layout through the load-status view.
 * onViewReady registers four row delegates and starts the first load. Picking a group shows the
 * bottom bar with the total, and the buy button opens a confirm dialog that starts payment for
 * that group. Payment success, pull-to-refresh, retry and an OK result from the analysis detail
 * screen all go through onRefresh, which hides the bar and reloads.
 */
package com.lansator.bst.biz.product.cheap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisCheapItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.product.cheap.ProductCheapDetailInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.cheap.TjCheapListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductCheapDetailFragment extends BaseFragment
        implements RefreshLayout.OnRefreshListener, LoadStatusView.OnRetryListener, GroupSelectListener
        , View.OnClickListener, PayManager.PaySuccessListener, AnalysisCheapItemDelegate.ItemClickListener {

    private static final String TYPE_KEY = "type";
    /**
     * Request code for opening the analysis detail screen. onActivityResult matches it before
     * reloading.
     */
    private static final int REQUEST_DETAIL = 0x111;

    private RefreshLayout refreshLayout;
    private RecyclerView listRecycler;
    private LinearLayout bottomLayout;
    private TextView sumText;

    private LoadMoreDelegationAdapter adapter;
    private LoadStatusView loadingHelper;

    private String productType;

    private ProductServerApi productApi;

    private PayManager payHelper;

    /**
     * Group last reported through onGroupSelected. It stays null until a pick, and while it is
     * null showBuyDialog does nothing.
     */
    private ProductCheapDetailInfo.GroupListEntity selectedGroup;
    /**
     * Latest successful detail response. fillList builds the rows from it, so it must be set
     * before fillList runs.
     */
    private ProductCheapDetailInfo detailInfo;

    /**
     * Three guards run in order: a group must be chosen, the fragment must still have a context
     * (the colour lookup below needs it), and the login check must pass. Only then is the confirm
     * dialog built.
     */
    private void showBuyDialog() {
        if (selectedGroup == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        // The prompt embeds the selected group's price. The highlight is given a single colour,
        // the app's main colour.
        String tips = String.format("先到先得，助你稳健盈利<br>订购该套餐需扣[%sV]", selectedGroup.getPrice());
        Spanned spanned = SpanUtil.highlight(tips, new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});
        new CommonTipsDialog.Builder(this)
                .setContent(spanned)
                .setLeftButton("取消", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                    }
                })
                .setRightButton("确定", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                        // Payment is started with an empty first argument plus the group's id and
                        // price. The outcome returns through onPaySuccess, because onCreate
                        // registered this fragment as the pay manager's result listener.
                        payHelper.payProduct(getActivity(), "", selectedGroup.getGroupId(), selectedGroup.getPrice());
                    }
                })
                .show();
    }

    /**
     * The request carries only the type from the arguments. The callback stops the refresh spinner
     * on every response, whether it succeeds or fails. On success it stores the data, shows
     * content and rebuilds the rows.
     */
    private void loadDetail() {
        Map<String, String> param = new FilterNullMap<>();
        param.put("type", productType);
        productApi.loadCheapDetail(param, new ResponseCallback<ProductCheapDetailInfo>() {
            @Override
            public void onResult(ApiResponse<ProductCheapDetailInfo> response) {
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    loadingHelper.showError();
                } else {
                    detailInfo = response.getData();
                    loadingHelper.showContent();
                    fillList();
                }
            }
        });
    }

    /**
     * Returns early when detached, because the spacing sizes and colours need a context.
     */
    private void fillList() {
        if (getContext() == null) {
            return;
        }
        // Row layout, traced for two related items: the detail object, a 12dp space, a coloured
        // 8dp space, the title row, the two wrapped items, and an 8dp space, for 7 rows. With no
        // related items the result is 3 rows: the detail object, the 12dp space and the final 8dp
        // space.
        List<Object> list = new ArrayList<>();
        // The response object itself is the first row.
        list.add(detailInfo);

        List<TjListItem> tj = detailInfo.getTj();

        list.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(getContext(), 12.0F), 0));
        // The header block is skipped when there are no related items.
        if (!tj.isEmpty()) {
            // 间隔
            list.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(getContext(), 8.0F),
                    ContextCompat.getColor(getContext(), R.color.normal_bg)));
            // 文本
            list.add(new CheapTitleDelegate.CheapTitleItem());
        }
        // 方案详情
        for (TjListItem item : tj) {
            // Each related item is wrapped in TjCheapListItem before it is added to the list.
            list.add(new TjCheapListItem(item));
        }

        // 间隔
        list.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(getContext(), 8.0F), 0));

        // Replaces the whole item list, so refreshes never append.
        adapter.setItems(list);
    }

    /**
     * The type is stored in the fragment's arguments, not a field, so a fragment recreated by the
     * system can read it again in onCreate.
     */
    public static ProductCheapDetailFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_KEY, type);
        ProductCheapDetailFragment fragment = new ProductCheapDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        refreshLayout.setOnRefreshListener(this);

        listRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        listRecycler.setBackgroundColor(Color.WHITE);
        adapter = new LoadMoreDelegationAdapter(false, null);
        // The header row's delegate reports back to this fragment.
        CheapDetailHeaderInfoDelegate filterListener = new CheapDetailHeaderInfoDelegate();
        filterListener.setListener(this);
        adapter.delegatesManager.addDelegate(filterListener);
        AnalysisCheapItemDelegate itemDelegate = new AnalysisCheapItemDelegate();
        // Taps on related analysis rows arrive in onItemClick.
        itemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(itemDelegate);
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        adapter.delegatesManager.addDelegate(new CheapTitleDelegate());
        listRecycler.setAdapter(adapter);

        // The first load starts only after the adapter is attached, because fillList calls
        // adapter.setItems.
        loadDetail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail request reloads the list. A cancelled return leaves it
        // as it is.
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the buy button routes here, since it is the only view given this listener in
        // onCreateView.
        if (i == R.id.buy_tv) {
            showBuyDialog();

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the fragment is not created through newInstance, productType
        // stays null.
        if (getArguments() != null) {
            productType = getArguments().getString(TYPE_KEY);
        }
        productApi = new ProductServerApi(getContext());
        loadingHelper = new LoadStatusView.Builder(getContext()).build();
        loadingHelper.setOnRetryListener(this);
        // Created once per fragment instance. Its success callback is this fragment's
        // onPaySuccess.
        payHelper = new PayManager(getContext());
        payHelper.setResultListener(this);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The load-status view inflates the layout and returns the content view, and the child
        // views are looked up inside it. The buy button's listener is attached here.
        View view = loadingHelper.setContentById(R.layout.fragment_product_cheap);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        listRecycler = view.findViewById(R.id.list_rv);
        sumText = view.findViewById(R.id.sum_tv);
        bottomLayout = view.findViewById(R.id.bottom_ll);
        view.findViewById(R.id.buy_tv).setOnClickListener(this);
        return view;
    }

    @Override
    public void onRefresh() {
        // Hides the total bar before reloading. It appears again only when a group is picked.
        bottomLayout.setVisibility(View.GONE);
        loadDetail();
    }

    @Override
    public void onRetry() {
        onRefresh();
    }

    @Override
    public void onGroupSelected(ProductCheapDetailInfo.GroupListEntity groupItem) {
        selectedGroup = groupItem;
        bottomLayout.setVisibility(View.VISIBLE);
        // Total text with the group's price in brackets.
        String sum = String.format("合计: [%sV]", selectedGroup.getPrice());
        // The bar is shown even when detached, but the total text is set only while a context
        // exists for the colour lookup.
        if (getContext() != null) {
            Spanned spanned = SpanUtil.highlight(sum, new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});
            sumText.setText(spanned);
        }
    }

    @Override
    public void onPaySuccess(BstProductInfoItem productItem) {
        // A successful payment reloads the detail so the list reflects the purchase.
        onRefresh();
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        // Opened for a result, so an OK return triggers onRefresh through onActivityResult.
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()), REQUEST_DETAIL);
    }


}
