/*
 * Builds the newbie hot page list from a single free-products response. Each load, whether from
 * setup, pull-to-refresh, retry, a successful detail result or a completed payment, replaces the
 * whole item list and then requests advertisements, which are inserted at the top when present.
 * The list is a flat mix of column lists, numbered section titles, free and paid analysis items,
 * AI data, package items, empty placeholders and spacer lines, each matched to a delegate
 * registered in setupViews. The fragment also answers clicks from those delegates, and a package
 * purchase callback shows a confirm dialog that starts payment.
 */
package com.lansator.bst.biz.homepage.newbie.hot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.ai.HomeTabActivity;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.AIItemListener;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.AITjRollListItemDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.free.ProductFreeEmptyDelegate;
import com.lansator.bst.biz.user.group.GroupBuyListener;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bst.model.home.homepage.HomeTabItem;
import com.lansator.bst.model.product.ProductFreeInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NewbieHotFragment extends BaseFragment implements RefreshLayout.OnRefreshListener
        , AnalysisListItemDelegate.OnItemClickListener
        , LoadStatusView.OnRetryListener
        , GroupBuyListener
        , AIItemListener
        , PayManager.PaySuccessListener {

    /**
     * Request code for the analysis detail screen; a RESULT_OK return with this code triggers a
     * full reload.
     */
    private static final int REQUEST_CODE_DETAIL = 272;

    private RecyclerView recyclerView;

    private RefreshLayout refreshLayout;
    private LoadStatusView stateLayout;

    private LoadMoreDelegationAdapter adapter;

    private PayManager payHelper;

    private ProductServerApi productApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The status view, payment helper and API client are created here because onCreateView
        // already needs stateLayout to host the content layout.
        super.onCreate(savedInstanceState);
        //接口加载数据使用
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        //初始化产品帮助类
        payHelper = new PayManager(getContext());
        payHelper.setResultListener(this);
        productApi = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list layout is placed through the status view, and the refresh layout and list are
        // looked up in the view that setContentById returns, which is also the fragment's view.
        View contentView = stateLayout.setContentById(R.layout.fragment_common_list);
        refreshLayout = (RefreshLayout) contentView.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.list_rv);
        return contentView;
    }

    @Override
    public void setupViews() {
        // Uses refreshLayout and recyclerView, so it must run after onCreateView; the first load
        // starts only after the adapter is attached.
        super.setupViews();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LoadMoreDelegationAdapter(false, null);
        // The delegates registered here must cover every item type that buildItems and
        // loadAdvertises put into the adapter.
        adapter.delegatesManager.addDelegate(new TitleDelegate());
        AnalysisListItemDelegate analysisDelegate = new AnalysisDelegate();
        // The fragment implements AnalysisListItemDelegate.OnItemClickListener, so analysis taps
        // arrive in onItemClick(TjListItem, int).
        analysisDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(analysisDelegate);
        adapter.delegatesManager.addDelegate(new GroupDelegate());
        AITjRollListItemDelegate aiItemDelegate = new AITjRollListItemDelegate();
        aiItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(aiItemDelegate);
        adapter.delegatesManager.addDelegate(new AdListItemDelegate());
        adapter.delegatesManager.addDelegate(new ColumnListDelegate());
        adapter.delegatesManager.addDelegate(new ProductFreeEmptyDelegate());
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        recyclerView.setAdapter(adapter);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        loadFreeInfo();
    }

    @Override
    public void onRetry() {
        onRefresh();
    }


    private void loadFreeInfo() {
        productApi.loadFreeProductsDefault(new ResponseCallback<ProductFreeInfo>() {
            @Override
            public void onResult(ApiResponse<ProductFreeInfo> response) {
                // Refreshing stops whether or not the call failed; on error the status view shows
                // its error state, and its retry comes back through onRetry.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    stateLayout.showError();
                } else {
                    stateLayout.showContent();
                    // Ads are requested only after the base items are set, because buildItems
                    // replaces the whole list and would drop an ad row inserted earlier.
                    buildItems(response.getData());
                    loadAdvertises();
                }
            }
        });
    }

    private void loadAdvertises() {
        CommonRequests.loadAdvertise(getContext(), this, "", new ResponseCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiResponse<List<AdvertiseItem>> response) {
                if (!response.hasError()) {
                    List<AdvertiseItem> advertiseItems = response.getData();
                    if (!advertiseItems.isEmpty()) {
                        // The whole advertisement list goes in as one item at position 0, ahead of
                        // everything buildItems added.
                        adapter.addItem(0, advertiseItems);
                    }
                }
            }
        });
    }

    /**
     * Flattens the response into display order: columns, free section, AI section, recommendation
     * section and package section, with each section led by a numbered title and its entries
     * separated by spacer lines.
     */
    private void buildItems(ProductFreeInfo info) {
        List<Object> items = new ArrayList<>();

        List<ProductFreeInfo.ColumnEntity> columnEntities = info.getColumn();
        // The column list is added as a single item, which ColumnListDelegate renders, and is left
        // out when empty.
        if (!columnEntities.isEmpty()) {
            items.add(columnEntities);
        }

        ProductFreeInfo.FreeEntity freeEntity = info.getFree();
        if (freeEntity != null) {
            items.add(new TitleDelegate.TitleItem(String.valueOf(1), freeEntity.getTitle(), freeEntity.getDesc()));
            items.add(freeEntity);
            List<TjListItem> list = freeEntity.getList();
            // An empty free list shows a placeholder built from the entity's icon and message;
            // otherwise a spacer goes before the first entry and after each one, so three entries
            // yield seven rows.
            if (list.isEmpty()) {
                items.add(new ProductFreeEmptyDelegate.EmptyItem(freeEntity.getNoIcon(), freeEntity.getNoMsg()));
            } else {
                items.add(createSpaceDecoration());
                for (TjListItem item : list) {
                    // Marks each entry as free, so onItemClick passes 1 as the free flag to the
                    // detail screen.
                    item.setIsFree(true);
                    items.add(item);
                    items.add(createSpaceDecoration());
                }
            }
        }

        // 序号：免费固定为1，AI固定为2，其后的栏目依次递增
        int sectionNum;

        ProductFreeInfo.AiEntity aiEntity = info.getAi();
        // The AI section takes number 2 only when it has entries; otherwise sectionNum stays 1.
        // With a free and a recommendation section but no AI, the recommendation is numbered 2 and
        // packages 3; with AI, they are 3 and 4.
        if (aiEntity != null && aiEntity.getList().size() > 0) {
            sectionNum = 2;
            items.add(new TitleDelegate.TitleItem(String.valueOf(2), aiEntity.getTitle(), aiEntity.getDesc()));
            // The AI roll delegate receives the AI list wrapped in a HomePageBean.DataBean rather
            // than the AiEntity itself.
            HomePageBean.DataBean data = new HomePageBean.DataBean();
            data.setIcon(aiEntity.getIcon());
            data.setList(aiEntity.getList());
            data.setTypeId(23);
            items.add(data);
            items.add(createSpaceDecoration());
        } else {
            sectionNum = 1;
        }

        ProductFreeInfo.TjEntity tjEntity = info.getTj();
        if (tjEntity != null) {
            // Incremented before use, giving 2 without AI or 3 with AI.
            sectionNum++;
            items.add(new TitleDelegate.TitleItem(String.valueOf(sectionNum), tjEntity.getTitle(), tjEntity.getDesc()));
            List<TjListItem> list = tjEntity.getList();
            if (!list.isEmpty()) {
                items.add(createSpaceDecoration());
                for (TjListItem item : list) {
                    item.setIsFree(false);
                    items.add(item);
                    items.add(createSpaceDecoration());
                }
            }
        }

        ProductFreeInfo.GroupEntity groupEntity = info.getGroup();
        if (groupEntity != null) {
            // Uses sectionNum + 1 without storing it; if the recommendation section is absent and
            // AI is too, packages are numbered 2.
            items.add(new TitleDelegate.TitleItem(String.valueOf(sectionNum + 1), groupEntity.getTitle(), groupEntity.getDesc()));
            List<QuickWinListInfo.GroupItem> list = groupEntity.getList();
            if (!list.isEmpty()) {
                items.add(createSpaceDecoration());
                for (QuickWinListInfo.GroupItem item : list) {
                    items.add(item);
                    items.add(createSpaceDecoration());
                }
            }
        }

        // Replaces the whole adapter list, which also drops any advertisement row from an earlier
        // load; loadAdvertises runs afterwards to add it back.
        adapter.setItems(items);
    }

    /**
     * Each call creates a new spacer in the gray line colour; it needs a non-null context, so it
     * is only valid while the fragment is attached.
     */
    public SpaceItemDelegate.SpaceData createSpaceDecoration() {
        @ColorInt int color = ContextCompat.getColor(getContext(), R.color.gray_line);
        return new SpaceItemDelegate.SpaceData(1, color);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the detail screen reloads; a cancelled one keeps the
        // current list.
        if (requestCode == REQUEST_CODE_DETAIL && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        // Opened for result so a RESULT_OK return reloads the list; the free flag is 1 or 0 from
        // the flag set in buildItems.
        startActivityForResult(AnalysisDetailActivity.createIntent(getActivity(), item.getId(), item.isFree() ? 1 : 0), REQUEST_CODE_DETAIL);
    }

    @Override
    public void onBuyGroup(QuickWinListInfo.GroupItem item) {
        final QuickWinListInfo.GroupItem data = item;
        // Returns early when detached, because the dialog message needs a context for its
        // highlight colour.
        if (getContext() == null) return;
        Spanned message = SpanUtil.colorize(String.format("", item.getPrice()), new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});
        new CommonTipsDialog.Builder(this)
                .setContent(message)
                .setLeftButton("", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int id, CommonTipsDialog commonTipsDialog) {
                        // The left button only closes the dialog; no payment is made.
                        commonTipsDialog.dismissAllowingStateLoss();
                    }
                })
                .setRightButton("", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int id, CommonTipsDialog commonTipsDialog) {
                        commonTipsDialog.dismissAllowingStateLoss();
                        // Payment starts only from the right button; a success comes back through
                        // onPaySuccess, which reloads the page.
                        payHelper.payProduct(getActivity(), "", data.getGroupId(), data.getPrice());
                    }
                })
                .show();
    }

    @Override
    public void onItemClick(AIListItem item) {
        // Opens the AI info screen for the tapped match and type without awaiting a result.
        startActivity(AIInfoActivity.newIntent(getContext(), item.getMatchId(), item.getType()));
    }

    @Override
    public void onMoreClick() {
        String tabName = UserSession.isLogin() ? "" : "";
        Intent intent = HomeTabActivity.newIntent(getContext(), HomeTabItem.TAB_AI_TJ, tabName);
        startActivity(intent);
    }

    @Override
    public void onPaySuccess(BstProductInfoItem item) {
        onRefresh();
    }
}
