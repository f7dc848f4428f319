/*
 * Shows a horizontal strip of match categories, a horizontal strip of product groups and a
 * vertical product list with loading and empty states. Data arrives in two stages: loadExpertTop
 * fetches both strips through LotteryProductApi, onExpertTopResult refills matchList and groupList
 * and takes selectedType from the entry at position, and then loadLotteryList asks
 * PromotionRepository for that type's products, which onResult puts into the list. Tapping a
 * category changes selectedType and reloads only the list; pull-to-refresh and page-switch
 * callbacks rerun both stages. Whether a pull may start a refresh depends on the app bar offset.
 */
package com.lansator.bst.biz.product.lottery;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.biz.product.promotion.PromotionCallbacks;
import com.lansator.bst.biz.product.promotion.PromotionRepository;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.ProductListTypeModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemClickListener;
import com.lansator.sportsapp.adapter.product.LotteryProductAdapter;
import com.lansator.sportsapp.adapter.product.LotteryProductTopAdapter;
import com.lansator.sportsapp.biz.fragment.bstpage.ExpertListTopAdapter;
import com.lansator.sportsapp.model.Expert.ExpertListTopModel;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.service.SwitchPageManager;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：竞彩产品
 */

public class LotteryProductFragment extends BaseFragment implements LotteryProductCallback.ExpertTopCallback, ProductListItemDelegate.ItemClickListener,
        PromotionCallbacks.ProductListTypeCallback {

    /**
     * Bundle key read in onCreate to set the initial position.
     */
    public static final String ARG_POSITION = "position";

    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.RefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.ball_king_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.lottery_top_view_layout)
    RecyclerView mRecyclerViewTop;
    @BindView(R.id.matchListRecyclerView)
    RecyclerView matchListRecyclerView;
    @BindView(R.id.MultipleStatusView)
    MultipleStatusView mMultipleStatusView;

    LoadMoreDelegationAdapter listAdapter;
    LotteryProductTopAdapter topAdapter;

    LinearLayoutManager matchLayoutManager;
    ExpertListTopAdapter matchAdapter;

    LotteryProductAdapter lotteryAdapter;

    /**
     * The two adapters are built over these same list objects, so the lists are cleared and
     * refilled in place rather than reassigned, and each change is followed by
     * notifyDataSetChanged.
     */
    ArrayList<ExpertListTopModel.DataBean.MatchListBean> matchList = new ArrayList<>();
    ArrayList<ExpertListTopModel.DataBean.GroupListBean> groupList = new ArrayList<>();

    PromotionRepository promotionApi;
    LotteryProductApi productApi;
    String lotteryUrl;
    /**
     * Type code sent to loadProductListByType; set from the selected matchList entry, or left at
     * its last value when the strip request fails.
     */
    private int selectedType = 0;
    private int tabIndex = 0;
    private int scrollState = 0;
    /**
     * Last vertical offset reported by the app bar; AppBarLayout reports 0 when fully expanded and
     * negative values as it collapses.
     */
    int appBarOffset;

    /**
     * Used as an index into matchList in onExpertTopResult, so it must be below the size of the
     * returned match list; it comes from the arguments or from a page-switch action.
     */
    int position;// 对应matchList下的位置

    private void hideRefreshing() {
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * Must run after productApi is set, because its last step calls loadExpertTop.
     */
    private void initPageViews() {
        promotionApi = new PromotionRepository();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        final HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getActivity()).size(1)
                .color(ContextCompat.getColor(getActivity(), R.color.gray_line)).build();
        mRecyclerView.addItemDecoration(decoration);
        listAdapter = new LoadMoreDelegationAdapter(false, null);
        ProductListItemDelegate itemDelegate = new ProductListItemDelegate(getActivity());
        itemDelegate.setItemClickListener(this);
        listAdapter.delegatesManager.addDelegate(itemDelegate);
        mRecyclerView.setAdapter(listAdapter);

        // 顶部
        topAdapter = new LotteryProductTopAdapter(getActivity(), R.layout.view_lottery_top, groupList);
        // Both strips scroll horizontally; matchLayoutManager is kept in a field because the
        // category click handler scrolls with it.
        LinearLayoutManager topLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewTop.setLayoutManager(topLayoutManager);
        mRecyclerViewTop.setAdapter(topAdapter);
        matchLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        matchAdapter = new ExpertListTopAdapter(getActivity(), R.layout.item_expertlist_top, matchList);
        matchListRecyclerView.setLayoutManager(matchLayoutManager);
        matchListRecyclerView.setAdapter(matchAdapter);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadExpertTop();
            }
        });
        // Reports the child as able to scroll up whenever the app bar is not at offset 0, which
        // governs whether the pull gesture is handed to the list.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull RefreshLayout parent, @Nullable View child) {
                return canScrollUp();
            }
        });
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                appBarOffset = i;
            }
        });

        topAdapter.setOnItemClickListener(new ItemClickListener<ExpertListTopModel.DataBean.GroupListBean>() {

            @Override
            public void onItemClick(ViewGroup parent, View v, ExpertListTopModel.DataBean.GroupListBean item, int i) {

                // Statistics label is built from the tapped group's product name and sent with
                // event code 20502 before opening that product's detail page.
                String position = "名家推介-名家推介-竞彩-顶栏-" + item.getProductName();
                StatisticsManager.logEvent(getActivity(), "20502", position);

                startActivity(BstProductDetailActivity.createIntent(getActivity(), item.getProductId()));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View v, ExpertListTopModel.DataBean.GroupListBean item, int i) {
                return false;
            }
        });

        matchAdapter.setOnItemClickListener(new ItemClickListener<ExpertListTopModel.DataBean.MatchListBean>() {

            @Override
            public void onItemClick(ViewGroup parent, View v, ExpertListTopModel.DataBean.MatchListBean item, int i) {
                String position = "名家推介-名家推介-" + item.getName() + "-点击分类";
                StatisticsManager.logEvent(getActivity(), "20501", position);


                // Scrolls the tapped category so it sits two fifths of the screen width from the
                // start; on a 1080 px wide screen the offset is 1080 * 2 / 5 = 432 px.
                matchLayoutManager.scrollToPositionWithOffset(i, ViewSizeUtil.getAppScreenWidth(getActivity()) * 2 / 5);

                // Only the list is reloaded here; the strips keep their data and the adapter just
                // moves its highlight to index i.
                selectedType = item.getType();
                matchAdapter.setSelectedIndex(i);
                loadLotteryList();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View v, ExpertListTopModel.DataBean.MatchListBean item, int i) {
                return false;
            }
        });

        // First load of the strips, which then triggers the first product list load.
        loadExpertTop();
    }

    /**
     * Shows the loading state until onResult replaces it; the results come back to this fragment
     * through onResult.
     */
    private void loadLotteryList() {
        mMultipleStatusView.showLoading();
        promotionApi.loadProductListByType(getActivity(), "3", selectedType, this);
    }

    private void loadExpertTop() {
        productApi.loadExpertTop(getActivity(), this);
    }

    public boolean canScrollUp() {
        return appBarOffset != 0;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        productApi = new LotteryProductApi();
        initPageViews();

        onSwitchPageAction(null);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Without arguments, position keeps its default of 0, so the first category is selected.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields through LotteryProductFragment_ViewBinding.
        // The isRegistered guard matters because EventBus throws if the same subscriber registers
        // twice, which would happen each time the view is recreated.
        View root = inflater.inflate(R.layout.fragment_lotteryproduct, container, false);
        ButterKnife.bind(this, root);
        // Registration happens the first time the view is created.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return root;
    }

    /**
     * 切换页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPageAction(SwitchPageAction switchPageAction) {
        // The listener receives the action's page, stores it as position and reloads the strips,
        // so onExpertTopResult selects that category.
        SwitchPageManager.getInstance().popIfTopPage(LotteryProductFragment.class, new SwitchPageManager.PageSwitchListener() {
            @Override
            public void onPageSwitch(@NonNull SwitchPageAction action) {
                position = action.getPage();
                loadExpertTop();
            }
        });

    }

    @Override
    public void onExpertTopResult(boolean isSuccess, String msg, ExpertListTopModel info) {
        hideRefreshing();
        // Strip data is replaced only when the flag is true and the body code is 0; otherwise both
        // lists and selectedType keep their previous values.
        if (isSuccess && info.getCode() == 0) {
            matchList.clear();
            lotteryUrl = info.getData().getLotteryUrl();
            if (info.getData().getMatchList() != null && info.getData().getMatchList().size() > 0) {
                matchList.addAll(info.getData().getMatchList());
                // For example, position 2 with five returned categories selects the third entry's
                // type and highlights index 2.
                selectedType = matchList.get(position).getType();
                matchAdapter.setSelectedIndex(position);

            }
            // groupList is emptied even when the response has no group list, so the top strip then
            // shows nothing.
            groupList.clear();
            if (info.getData().getGroupList() != null && info.getData().getGroupList().size() > 0) {
                groupList.addAll(info.getData().getGroupList());
            }
            matchAdapter.notifyDataSetChanged();
            topAdapter.notifyDataSetChanged();
        }
        // Runs on both success and failure, so the product list is always requested with the
        // current selectedType.
        loadLotteryList();
    }

    @Override
    public void onResult(boolean isAdd, String msg, ProductListTypeModel productListTypeModel) {
        if (isAdd) {
            if (productListTypeModel == null) return;
            if (productListTypeModel.getList().size() > 0) {
                mMultipleStatusView.showContent();
                // The list is replaced rather than appended, so each type switch shows only that
                // type's products.
                listAdapter.clearItems();
                listAdapter.addItems(productListTypeModel.getList());
            } else {
                mMultipleStatusView.showEmpty();
            }
        } else {
            mMultipleStatusView.showEmpty();
        }

    }

    @Override
    public void onItemClick(ProductListItem item) {
        String position = "名家推介-名家推介-" + item.getProductId() + "-查看推介详情";
        StatisticsManager.logEvent(this.getActivity(), "20301", position);
        startActivity(BstProductDetailActivity.createIntent(getContext(), NumberUtils.toInt(item.getProductId())));
    }
}
