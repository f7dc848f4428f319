/*
 * Shows one recommendation's detail page in a refreshable list and handles buying it. onCreate
 * prepares the status view, request parameters, server API and payment helper. onCreateView
 * inflates the layout through the status view and finds its views, and setupViews registers the
 * row delegates and starts loadDetail. fillItems turns a successful detail response into either
 * the paid content or an unpaid purchase row. When the viewer is not the author, it also adds an
 * author card and a paged buy log that loadBuyLog and bindBuyLog append below. pageIndex, hasNext
 * and footerView are shared by these paging steps, and a successful payment reloads everything
 * from page one.
 */
package com.lansator.bst.biz.talent.detail;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.master.TalentServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.common.ImageBrowserActivity;
import com.lansator.bst.common.image.ImageClickSpan;
import com.lansator.bst.common.itemDelegate.CommonEmptyItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.talent.detail.TalentTjBuyLog;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TalentTjDetailFragment extends BaseFragment implements
        LoadStatusView.OnRetryListener,
        RefreshLayout.OnRefreshListener,
        ImageClickSpan.SpanImageClickListener,
        LoadMoreDelegate.LoadMoreListener, TjDetailUnpaidDelegate.OnBuyClickListener,
        PayManager.PaySuccessListener {

    private LoadStatusView statusLayout;

    private RefreshLayout refreshLayout;
    private RecyclerView listRv;
    private LinearLayout buyInfoLl;
    private TextView buyCountTv;
    private TextView buyMoneyTv;
    private TextView tjPriceTv;

    private LoadMoreDelegationAdapter adapter;

    /**
     * Request parameters for the detail call, holding webId when arguments were given. loadBuyLog
     * copies them instead of adding its paging keys here.
     */
    private Map<String, String> params;
    private TalentServerApi serverApi;
    /**
     * Last successful detail response. It stays null until the first load succeeds, which
     * onBuyClick checks.
     */
    private TjDetailInfo detail;

    /**
     * Footer handed over by the adapter on each load-more request. It is null before the first
     * request, which is why the log callbacks check for null.
     */
    private LoadMoreFooterView footerView;

    /**
     * Whether the server reported another buy-log page after the last one bound.
     */
    private boolean hasNext;

    /**
     * Next buy-log page to request, starting at 1. bindBuyLog advances it only when another page
     * exists, and onRefresh resets it.
     */
    private int pageIndex = 1;

    private String talentId;

    private PayManager buyHelper;

    public static TalentTjDetailFragment newInstance(String talentId) {
        Bundle args = new Bundle();
        args.putString("id", talentId);

        TalentTjDetailFragment fragment = new TalentTjDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupViews() {
        super.setupViews();

        refreshLayout.setOnRefreshListener(this);

        listRv.setLayoutManager(new LinearLayoutManager(getContext()));

        // Built with true and this fragment as its listener; the fragment implements
        // LoadMoreDelegate.LoadMoreListener, so load-more requests arrive in onLoadRequested.
        adapter = new LoadMoreDelegationAdapter(true, this);
        // Each delegate claims rows by the item's class: spacers, log entries, the unpaid row,
        // paid content, empty text, the author card and the log title.
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        adapter.delegatesManager.addDelegate(new TjDetailLogDelegate());
        TjDetailUnpaidDelegate tjDetailUnpaidDelegate = new TjDetailUnpaidDelegate();
        tjDetailUnpaidDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(tjDetailUnpaidDelegate);
        adapter.delegatesManager.addDelegate(new TalentTjDetailContentID());
        adapter.delegatesManager.addDelegate(new CommonEmptyItemDelegate());
        adapter.delegatesManager.addDelegate(new TjDetailAuthorDelegate());
        adapter.delegatesManager.addDelegate(new TjDetailLogTitleDelegate());

        listRv.setAdapter(adapter);

        // First load. Its callback uses refreshLayout, statusLayout and adapter, all of which are
        // set up by this point.
        loadDetail();
    }

    @Override
    public void onBuyClick() {

        // Nothing can be bought before a detail response has arrived.
        if(detail==null){
            return;
        }

        TjDetailInfo.TjEntity tjEntity = detail.getTj();
        // Configures the shared PayManager for this product before paying. The result comes back
        // through onPaySuccess, registered as the result listener in onCreate.
        buyHelper.setUrlType(2)
                .setProductId(tjEntity.getProductId());

        buyHelper.setShareAfterPay(false);

        buyHelper.payWithManager("1",
                tjEntity.getProductId(),
                tjEntity.getMessageId(),
                "",
                String.valueOf(tjEntity.getPrice()),
                getChildFragmentManager());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here, before onCreateView, because onCreateView inflates the page layout through
        // it.
        statusLayout = new LoadStatusView.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);

        params = new FilterNullMap<>();
        if (getArguments() != null) {
            talentId = getArguments().getString("id");
            // Without arguments, params stays empty and talentId stays null, so requests carry no
            // webId.
            params.put("webId", talentId);
        }
        serverApi = new TalentServerApi(getContext());

        buyHelper = new PayManager(getContext());

        buyHelper.setResultListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = statusLayout.setContentById(R.layout.fragment_talent_tj_detail);
        initViews(view);
        return view;
    }

    @Override
    public void onImageClick(String imgUrl, View view) {
        startActivity(ImageBrowserActivity.createIntent(getContext(), imgUrl));
    }

    @Override
    public void onRefresh() {
        // Reset before loading so that the buy log requested from fillItems starts at page 1 and
        // bindBuyLog adds its header rows again.
        pageIndex = 1;
        loadDetail();
    }

    @Override
    public void onRetry() {
        loadDetail();
    }

    private void initViews(View view) {
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        listRv = (RecyclerView) view.findViewById(R.id.list_rv);
        buyInfoLl = (LinearLayout) view.findViewById(R.id.buy_info_ll);
        buyCountTv = (TextView) view.findViewById(R.id.buy_count_tv);
        buyMoneyTv = (TextView) view.findViewById(R.id.buy_money_tv);
        tjPriceTv = (TextView) view.findViewById(R.id.tj_price_tv);
    }

    private void loadDetail() {
        // Whatever the outcome, the refresh spinner stops. An error shows the error state, whose
        // retry calls loadDetail again through onRetry.
        serverApi.loadTjDetail(params, new ResponseCallback<TjDetailInfo>() {
            @Override
            public void onResult(ApiResponse<TjDetailInfo> response) {
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    statusLayout.showError();
                } else {
                    statusLayout.showContent();
                    // On success, detail is replaced and fillItems rebuilds the list from scratch
                    // through setItems.
                    detail = response.getData();
                    fillItems();
                }

            }
        });

    }


    @Override
    public void onPaySuccess(BstProductInfoItem item) {
        // Reloads from page one after payment so the page is rebuilt from a fresh detail response.
        onRefresh();
    }

    private void loadNextPage() {
        // When no further page exists, the footer is set to the end state and no request is sent.
        if (hasNext) {
            loadBuyLog();
        }else{
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    /**
     * Builds the whole item list anew on each detail response: the author card if included, then
     * either the paid content or the unpaid row. If the tj or buy info is missing, it shows the
     * error state and leaves the adapter untouched.
     */
    private void fillItems() {
        List<Object> list = new ArrayList<>();

        // The author card and buy log are only shown when the viewer is not the author
        TjDetailInfo.ExpertEntity expertEntity = detail.getExpert();
        if (expertEntity != null && !TextUtils.equals(expertEntity.getExpertId(), UserSession.getUserId())) {
            buyInfoLl.setVisibility(View.GONE);
            list.add(expertEntity);

            // Asynchronous. bindBuyLog appends its rows with addItems to whatever the adapter
            // holds when the response returns.
            loadBuyLog();
        }

        TjDetailInfo.BuyInfoEntity buyInfoEntity = detail.getBuyInfo();

        TjDetailInfo.TjEntity tjEntity = detail.getTj();
        if (tjEntity != null && buyInfoEntity != null) {
            // isBuy picks the row: a bought recommendation shows the full content, otherwise the
            // unpaid row with title, price and buy button is shown.
            if (buyInfoEntity.isBuy()) {
                TalentTjDetailContentID.ContentItem contentItem = new TalentTjDetailContentID.ContentItem();
                contentItem.setTjEntity(tjEntity);
                list.add(contentItem);
            } else {

                TjDetailUnpaidDelegate.UnpaidItem unpaidItem = new TjDetailUnpaidDelegate.UnpaidItem();
                unpaidItem.setBuyInfo(buyInfoEntity);
                unpaidItem.setTitle(detail.getTitle());
                unpaidItem.setTjEntity(tjEntity);
                list.add(unpaidItem);
            }

            adapter.setItems(list);
        } else {
            statusLayout.showError();
        }
    }

    /**
     * Copies params into a fresh map so pageIndex and pageSize stay out of the detail request.
     * Each page holds 20 entries.
     */
    private void loadBuyLog() {
        Map<String,String> map = new FilterNullMap<>();
        map.putAll(params);
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", "20");
        serverApi.loadBuyLog(map, new ResponseCallback<TalentTjBuyLog>() {
            @Override
            public void onResult(ApiResponse<TalentTjBuyLog> response) {
                // A failed page only marks the footer as errored. pageIndex is unchanged, so the
                // next load-more request asks for the same page.
                if (response.hasError()) {
                    if (null != footerView) {
                        footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                    }
                } else {
                    TalentTjBuyLog log = response.getData();
                    bindBuyLog(log);
                }
            }
        });
    }

    /**
     * Updates the summary text views and appends one page of log rows. For example, page 1 with
     * two entries adds a 10dp spacer, the title row and a 1px divider, then entry, divider, entry,
     * divider: seven rows in all. Page 2 with two entries adds only its four entry and divider
     * rows.
     */
    private void bindBuyLog(TalentTjBuyLog log) {
        // The count and money lines are hidden when the server leaves them empty.
        if (TextUtils.isEmpty(log.getCount())) {
            buyCountTv.setVisibility(View.GONE);
        } else {
            buyCountTv.setVisibility(View.VISIBLE);
            buyCountTv.setText(String.format("%s人购买", log.getCount()));
        }

        if (TextUtils.isEmpty(log.getMoney())) {
            buyMoneyTv.setVisibility(View.GONE);
        } else {
            buyMoneyTv.setVisibility(View.VISIBLE);
            buyMoneyTv.setText(String.format("¥%s", log.getMoney()));
        }

        tjPriceTv.setText(log.getMoney());

        List<Object> list = new ArrayList<>();

        int color = ContextCompat.getColor(getContext(), R.color.gray_line);
        if (pageIndex == 1) {
            list.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(getContext(), 10.0F)
                    , ContextCompat.getColor(getContext(), R.color.normal_bg)));
            list.add(new TjDetailLogTitleDelegate.LogTitleItem());
            list.add(new SpaceItemDelegate.SpaceData(1, color));
        }
        List<TalentTjBuyLog.LogItem> logItems = log.getList();
        // An empty first page shows a single empty-text row. An empty later page adds nothing.
        if (logItems.isEmpty() && pageIndex == 1) {
            list.add(CommonEmptyItemDelegate.ofText("暂无数据"));
        } else {
            for (TalentTjBuyLog.LogItem item : logItems) {
                list.add(item);
                list.add(new SpaceItemDelegate.SpaceData(1, color));
            }
        }

        adapter.addItems(list);

        // If another page exists, pageIndex moves on (for example from 1 to 2) and the footer
        // hides. Otherwise the footer shows the end state.
        hasNext = log.isHasNext();

        if (hasNext) {
            pageIndex++;
        }

        if (null != footerView) {
            footerView.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE :
                    LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        // Both overloads keep the footer for the callbacks, then fetch the next page if one was
        // reported.
        this.footerView = footerView;
        loadNextPage();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadNextPage();
    }
}
