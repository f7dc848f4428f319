/*
 * Shows one tab of a strategy group's detail: a list of info, recommendation and product rows, a
 * buy button and a rolling news line. The list adapter is built on the first lazy load. Every data
 * load goes through loadDetail, whose success rebuilds the list, the buy button and the news from
 * the stored detailData. Pull-to-refresh, retry, login events, a RESULT_OK return from a detail
 * screen, the remind and receive toggles, and purchase completion all end in that same reload.
 */
package com.lansator.bst.biz.strategy.group.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.api.strategy.StrategyServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.biz.product.group.GroupTools;
import com.lansator.bst.biz.strategy.group.detail.item.StrategyGroupDetailInfoListDelegate;
import com.lansator.bst.biz.strategy.group.detail.item.StrategyGroupDetailPreTjID;
import com.lansator.bst.biz.strategy.group.detail.item.StrategyGroupDetailTitleDelegate;
import com.lansator.bst.common.itemDelegate.CommonEmptyShadowItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.PromotionDetailModel;
import com.lansator.bst.model.strategy.group.StrategyGroupDetailData;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.home.tjInfo.TjPrepareListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StrategyGroupDetailFragment extends BaseFragment implements
        LoadStatusView.OnRetryListener,
        AnalysisListItemDelegate.OnItemClickListener,
        ProductListItemDelegate.ItemClickListener,
        StrategyGroupDetailPreTjID.OnItemClickListener,
        StrategyGroupDetailTitleDelegate.TitleActionListener,
        RefreshLayout.OnRefreshListener,
        View.OnClickListener {
    /**
     * Used for both the analysis and the product detail screens opened from list rows.
     */
    private static final int REQUEST_CODE_DETAIL = 0x111;
    private static final String ARG_GROUP_ID = "groupId";
    private static final String ARG_PRICE_ID = "priceId";

    private LoadStatusView statusLayout;
    private LoadMoreDelegationAdapter adapter;
    /**
     * A trailing 108dp spacer, created once in onLazyLoad and appended at the end of every
     * rendered list.
     */
    private SpaceItemDelegate.SpaceData bottomSpace;
    private StrategyServerApi strategyApi;
    private ProductServerApi productApi;

    private String groupId;
    private String priceId;
    private StrategyGroupDetailData detailData;
    private GroupTools groupTools;
    private TextView newsView;
    private RollingTextAnimator rollNewsAnimator;
    private RefreshLayout refreshLayout;
    private RecyclerView listView;
    private TextView buyButton;
    private LoadingDialog loadingDialog;

    /**
     * Both ids go into the argument bundle, which is kept across fragment re-creation, and
     * onCreate reads them back.
     */
    public static StrategyGroupDetailFragment newInstance(String groupId, String priceId) {
        Bundle args = new Bundle();
        args.putString(ARG_GROUP_ID, groupId);
        args.putString(ARG_PRICE_ID, priceId);
        StrategyGroupDetailFragment fragment = new StrategyGroupDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs when the tab is first loaded lazily and relies on the views found in onCreateView.
     * Every row delegate is registered before the first load, so the items renderDetail produces
     * can be matched to a delegate.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        refreshLayout.setOnRefreshListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LoadMoreDelegationAdapter(false, null);
        AnalysisListItemDelegate delegate = new AnalysisListItemDelegate();
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);
        ProductListItemDelegate productListItemDelegate = new ProductListItemDelegate(getActivity());
        productListItemDelegate.setItemClickListener(this);
        adapter.delegatesManager.addDelegate(productListItemDelegate);
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        StrategyGroupDetailTitleDelegate titleDelegate = new StrategyGroupDetailTitleDelegate();
        titleDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(titleDelegate);
        adapter.delegatesManager.addDelegate(new CommonEmptyShadowItemDelegate());
        adapter.delegatesManager.addDelegate(new StrategyGroupDetailInfoListDelegate());
        StrategyGroupDetailPreTjID tijianPrepareID = new StrategyGroupDetailPreTjID();
        tijianPrepareID.setOnItemClickListener(this);
        adapter.delegatesManager.addDelegate(tijianPrepareID);
        listView.setAdapter(adapter);
        bottomSpace = new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(getContext(), 108), 0);
        loadDetail();
        // EventBus rejects registering the same subscriber twice, hence the check; onDestroy
        // removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void loadDetail() {
        Map<String, String> params = new FilterNullMap<>();
        params.put("groupId", groupId);
        params.put("priceId", priceId);
        strategyApi.loadComplexGroupDetail(params, new ResponseCallback<StrategyGroupDetailData>() {
            @Override
            public void onResult(ApiResponse<StrategyGroupDetailData> response) {
                // The refresh spinner is stopped before the result is checked, so it stops on
                // failure as well as on success.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    statusLayout.showError();
                } else {

                    // The response is kept in detailData, which the click and toggle handlers read
                    // later. The three bind steps all read from it, so it must be assigned first.
                    detailData = response.getData();
                    renderDetail();
                    bindBuyInfo();
                    bindNews();
                }
            }
        });
    }

    /**
     * Flattens the response into adapter items in a fixed order: the info block, then the
     * recommendation title with its rows or an empty placeholder, then the product title with its
     * products, then the bottom spacer. For example, two info entries, three recommendation rows,
     * no prepared rows and no products give seven items. These are the info list, a 6dp spacer,
     * the title, three rows and the bottom spacer.
     */
    private void renderDetail() {
        List<Object> data = new ArrayList<>();
        List<StrategyGroupDetailData.InfoEntity> info = detailData.getInfo();
        if (info != null && !info.isEmpty()) {
            // The whole info list is added as one item, so it renders as a single row rather than
            // one row per entry.
            data.add(info);
            data.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(getContext(), 6), 0));
        }
        StrategyGroupDetailData.TjEntity tj = detailData.getTj();
        if (tj != null) {
            StrategyGroupDetailTitleDelegate.TitleItem title = StrategyGroupDetailTitleDelegate.of(tj.getTitle(),
                    tj.getIsRemindTitle(),
                    tj.getIsReceiveTitle(),
                    tj.isIsRemind(),
                    tj.isIsReceive());
            data.add(title);
            List<TjListItem> tjList = tj.getList();
            List<TjPrepareListItem> prepareList = tj.getPrepareList();

            // The placeholder with its icon and tips, followed by a 30dp gap, appears only when
            // both the published and the prepared lists are empty.
            if (tjList.isEmpty() && prepareList.isEmpty()) {
                data.add(CommonEmptyShadowItemDelegate.ofUrl(tj.getNoListIcon(), tj.getNoListTips()));
                data.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(getContext(), 30), 0));
            } else {
                data.addAll(tjList);
                data.addAll(prepareList);
            }
        }
        StrategyGroupDetailData.ProductEntity product = detailData.getProduct();
        if (product != null) {
            List<ProductListItem> productList = product.getList();
            // The product section, title included, is left out when there are no products.
            if (!productList.isEmpty()) {
                data.add(StrategyGroupDetailTitleDelegate.ofTitle(product.getTitle()));
                data.addAll(productList);
            }
        }
        data.add(bottomSpace);
        if (data.isEmpty()) {
            statusLayout.showEmpty();
        } else {
            statusLayout.showContent();
            adapter.setItems(data);
        }
    }

    private void bindNews() {
        StrategyGroupDetailData.BuyInfo buyInfo = detailData.getBuyInfo();
        if (buyInfo != null && !buyInfo.getRollNews().isEmpty()) {
            List<String> rollNews = buyInfo.getRollNews();
            newsView.setVisibility(View.VISIBLE);
            // Alpha starts at 0, so the view stays blank until the animator's first fade-in, which
            // setTexts starts after a 500 ms delay.
            newsView.setAlpha(0f);
            // One animator is reused across reloads of the same view; setTexts replaces its texts.
            if (rollNewsAnimator == null) {
                rollNewsAnimator = new RollingTextAnimator(newsView);
            }
            rollNewsAnimator.setTexts(rollNews);
        } else {
            newsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayout = new LoadStatusView.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);
        strategyApi = new StrategyServerApi(getContext());
        productApi = new ProductServerApi(getContext());
        if (getArguments() != null) {
            groupId = getArguments().getString(ARG_GROUP_ID);
            priceId = getArguments().getString(ARG_PRICE_ID);
        }
        groupTools = new GroupTools(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = statusLayout.setContentById(R.layout.fragment_strategy_group_detail);
        refreshLayout = contentView.findViewById(R.id.refresh_layout);
        listView = contentView.findViewById(R.id.list_rv);
        buyButton = contentView.findViewById(R.id.buy_tv);
        newsView = contentView.findViewById(R.id.news_tv);
        // An animator left from an earlier view still targets the old TextView, so it is stopped
        // and discarded, and bindNews then creates one for this view.
        if (rollNewsAnimator != null) {
            rollNewsAnimator.stop();
            rollNewsAnimator = null;
        }
        buyButton.setOnClickListener(this);
        return contentView;
    }

    /**
     * The buy label is the button text lines joined by newlines. When an original price is
     * present, it is appended after a space in 12sp, struck through and in a fixed color.
     */
    private void bindBuyInfo() {
        StrategyGroupDetailData.BuyInfo buyInfo = detailData.getBuyInfo();
        if (buyInfo != null) {
            List<String> buttons = buyInfo.getButtonText();
            String[] texts = new String[buttons.size()];
            buttons.toArray(texts);
            String buyText = SpanUtil.join(texts, "\n");
            String oriPriceStr = buyInfo.getOriPriceStr();
            if (!TextUtils.isEmpty(oriPriceStr)) {
                SpannableStringBuilder sb = new SpannableStringBuilder(buyText);
                sb.append(" ");
                sb.append(oriPriceStr);
                // Each span covers the last oriPriceStr.length() characters, which hold the
                // appended price. With a 12-character builder and a 3-character price, the spans
                // cover characters 9 to 12 and leave the button text unstyled.
                sb.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 12)),
                        sb.length() - oriPriceStr.length(),
                        sb.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new StrikethroughSpan(),
                        sb.length() - oriPriceStr.length(),
                        sb.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new ForegroundColorSpan(0xFF824E0E),
                        sb.length() - oriPriceStr.length(),
                        sb.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                buyButton.setText(sb);
            } else {
                buyButton.setText(buyText);
            }
            buyButton.setVisibility(View.VISIBLE);
        } else {
            buyButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from a screen opened with REQUEST_CODE_DETAIL reloads; a
        // cancelled return leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_DETAIL) {
                loadDetail();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the animator ends its current animation chain, and the EventBus registration
        // made in onLazyLoad is removed.
        if (rollNewsAnimator != null) {
            rollNewsAnimator.stop();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread; a login reloads the detail through the same path as a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        loadDetail();
    }

    @Override
    public void onRefresh() {
        loadDetail();
    }

    /**
     * Analysis and product rows both open their detail screen for a result, so a RESULT_OK return
     * refreshes this list.
     */
    @Override
    public void onItemClick(TjListItem item, int position) {
        Intent intent = AnalysisDetailActivity.createIntent(getContext(), item.getId());
        startActivityForResult(intent, REQUEST_CODE_DETAIL);
    }

    @Override
    public void onItemClick(ProductListItem item) {
        Intent intent = ProductDetailActivity.createIntent(getContext(), item.getProductId());
        startActivityForResult(intent, REQUEST_CODE_DETAIL);
    }

    /**
     * A prepared row opens nothing. It only builds a tips dialog, with one button that dismisses
     * it, when the recommendation data carries non-empty no-prepare tips.
     */
    @Override
    public void onItemClick(TjPrepareListItem item) {
        if (detailData != null) {
            if (detailData.getTj() != null) {
                if (!TextUtils.isEmpty(detailData.getTj().getNoPrepareListTips())) {
                    new CommonTipsDialog.Builder(this)
                            .setTitle("温馨提示")
                            .setContent(detailData.getTj().getNoPrepareListTips())
                            .setRightButton("确定", new CommonTipsDialog.TipsDialogListener() {
                                @Override
                                public void onButtonClick(int which, CommonTipsDialog dialog) {
                                    dialog.dismissAllowingStateLoss();
                                }
                            })
                            .build();
                }
            }
        }
    }

    /**
     * 预推荐频道点击消息提醒
     */
    @Override
    public void onRemindChanged(boolean isRemind) {
        // The request type comes from the stored state rather than from the argument: 2 when
        // reminding is on and 1 when it is off. A loading dialog covers the request. Failure shows
        // the server message, and success reloads so the title row reflects the new state.
        if (detailData != null) {
            if (detailData.getTj() != null) {
                final StrategyGroupDetailData.TjEntity tj = detailData.getTj();
                Map<String, String> params = new FilterNullMap<>();
                String type = tj.isIsRemind() ? "2" : "1";
                params.put("groupId", groupId);
                params.put("type", type);
                showLoading();
                productApi.loadPromotionDetailV3(params, new ResponseCallback<PromotionDetailModel>() {
                    @Override
                    public void onResult(ApiResponse<PromotionDetailModel> response) {
                        dismissLoading();
                        if (response.hasError()) {
                            ToastUtil.getInstance(getContext()).show(response.getMessage());
                        } else {
                            loadDetail();
                        }
                    }
                });
            }
        }
    }

    /**
     * 预推荐频道点击接收通知
     */
    @Override
    public void onReceiveChanged(boolean isOpen) {
        // Receiving requires login; when the check returns false, nothing else happens.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        if (detailData != null) {
            if (detailData.getTj() != null) {
                StrategyGroupDetailData.TjEntity tj = detailData.getTj();
                // The stored isReceive value goes to toggleSmsPush with an empty second id. Its
                // message is shown whether or not the call succeeded, and only success reloads.
                groupTools.toggleSmsPush(groupId, "", tj.isIsReceive(), new GroupTools.OnResultListener() {
                    @Override
                    public void onResult(boolean success, String msg) {
                        ToastUtil.getInstance(getContext()).show(msg);
                        if (success) {
                            loadDetail();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onRetry() {
        loadDetail();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buy_tv) {
            startBuy();
        }
    }

    private void startBuy() {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        // Purchase needs a loaded detail with buy info. priceId and the is_try flag travel as
        // extras, and the detail reloads on completion whether or not the purchase succeeded.
        if (detailData != null && detailData.getBuyInfo() != null) {
            StrategyGroupDetailData.BuyInfo buyInfo = detailData.getBuyInfo();
            Map<String, String> extra = new FilterNullMap<>();
            extra.put("priceId", priceId);
            extra.put("is_try", buyInfo.isTry());
            groupTools.purchaseGroup(groupId, buyInfo.getPrice(), extra, new GroupTools.OnCompleteListener() {
                @Override
                public void onComplete(boolean success) {
                    loadDetail();
                }
            });
        }
    }

    /**
     * One dialog instance is created lazily and reused for every request, shown through the child
     * fragment manager.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), null);
    }

    /**
     * Does nothing when no dialog has been created yet.
     */
    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
