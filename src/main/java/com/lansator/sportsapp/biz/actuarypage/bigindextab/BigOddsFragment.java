/*
 * Shows a paged list of over/under or handicap odds, with a purchase overlay over the list when
 * the response says it has not been bought. Every input mutates the single BigOddsReq and then
 * calls loadData. Those inputs are the pager tabs, the filter popup, the filter screen results,
 * the action menu buttons, pull-to-refresh, load-more and retry. Filter, sort and tab changes also
 * reset the page to 1 first. Responses arrive in onResult(int, BigOdds), which fills the adapter
 * for the fetched page, advances the page when more exist, and refreshes the overlay. onCreate
 * must build the request, loader and dialog before onViewCreated wires the views, since the
 * listeners set up there use them.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.lansator.app.helper.ActivityRequestHelper;
import com.lansator.app.helper.MatchDataRepository;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.sportsapp.adapter.dataActuary.BigOddsAdapter;
import com.lansator.sportsapp.biz.actuarypage.activity.FilterTimeActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterHandicapActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterLeagueActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterOddsActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.OddsFilterPopupWindow;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.model.dataActuary.BigOdds;
import com.lansator.sportsapp.model.dataActuary.BigOddsReq;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.model.dataActuary.DataActuaryVipInfo;
import com.lansator.sportsapp.model.matchOdds.Handicap;
import com.lansator.sportsapp.model.matchOdds.Id;
import com.lansator.sportsapp.model.matchOdds.OddsCompany;
import com.lansator.sportsapp.model.matchOdds.OddsLeague;
import com.lansator.sportsapp.model.matchOdds.OddsTime;
import com.lansator.sportsapp.simplelistener.EmptyClickListener;
import com.lansator.sportsapp.util.ActionMenuBuilder;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.LoadMoreFooterView;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：大小球指数
 */

public class BigOddsFragment extends LazyLoadFragment implements OddsFilterPopupWindow.OddsFilterListener, DataCallbacks.BigOddsCallback, LoadMoreFooterView.OnRetryListener, OnLoadMoreListener, RefreshLayout.OnRefreshListener, RefreshLayout.OnChildScrollUpCallback, ResultCallback<View>, View.OnClickListener, DataCallbacks.DataActuaryBuyCallback {
    /**
     * Argument key written by newInstance and read in onCreate, which defaults it to true if
     * arguments exist without the key.
     */
    private static final String ARG_IN_VIEW_PAGER = "in_view_pager";

    /**
     * Passed as the tag argument to both loadBigOdds and buyDataActuary.
     */
    private static final String TAG = BigOddsFragment.class.getCanonicalName();

    @BindView(R.id.root_fl)
    FrameLayout rootFl;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.pager_title)
    PagerTitleStrip pagerTitle;
    @BindView(R.id.filter_tv)
    TextView filterTv;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    /**
     * Its length also sets the title strip width in initPagerTitle.
     */
    @BindArray(R.array.change_handicap_odds_titles)
    String[] tabTitles;
    /**
     * Purchase overlay, shown by updateBuyLayout when the data is not bought. canChildScrollUp
     * checks its scroll state while it is visible.
     */
    @BindView(R.id.not_buy_fl)
    DataActuaryFeeLayout notBuyFl;

    private LoadMoreFooterView loadMoreFooter;
    private EmptyClickListener emptyRetryListener;
    private BigOddsAdapter adapter;
    /**
     * Shared request whose page field means the next page to fetch. onResult increments it after a
     * page that reports more data, so a value above 1 means at least one page is already shown.
     */
    private BigOddsReq request;
    /**
     * Top offset of 44dp for the cover views, converted to pixels in onCreate.
     */
    private Rect emptyPadding;
    private MatchDataRepository dataLoader;
    private LoadingDialog loadingDialog;
    private boolean inViewPager;
    @BindView(R.id.filter_menu_fl)
    FrameLayout filterMenuFl;

    /**
     * Paired by index with valueArr, whose entries become the button tags that onResult(View)
     * reads as the isBig value.
     */
    int[] iconRes = {R.drawable.score_all, R.drawable.score_icon_y, R.drawable.score_majorleague, R.drawable.score_minorleague};
    Object[] valueArr = {-1, 2, 1, 0};
    int[] bigIcons = {R.drawable.score_icon_lb, R.drawable.score_icon_lb3};

    /**
     * Recorded by startBuy and sent by onClick when the purchase is confirmed.
     */
    private String buyType;
    private ActivityRequestHelper buyHelper;

    private void initPagerTitle() {
        pagerTitle.setCanCancelState(false);// 不允许切回默认状态
        pagerTitle.setTitles(tabTitles);
        pagerTitle.setCurrentTab(0);
        pagerTitle.setOnPageSelectListener(new PagerTitleStrip.OnPageSelectListener() {
            @Override
            public void onPageSelected(int position) {
                // Tab 0 maps to "an" and any other tab to "ou"; onActionSelected uses the same
                // mapping for the filter screens.
                request.setMathType(position == 0 ? "an" : "ou");
                request.setPage(1);
                loadData(true);
            }
        });
        int screenWidth = ViewSizeUtil.getAppScreenWidth(getContext());
        // Multiplying before dividing keeps integer precision, for example a 1080px screen with 2
        // titles gives 1080*2/4 = 540px.
        pagerTitle.getLayoutParams().width = screenWidth * tabTitles.length / 4;
    }

    /**
     * Last selections from the filter screens, sent back to them so they open preselected.
     */
    private List<OddsLeague.DataBean.LeagueBean> leagueFilter;
    private List<OddsCompany.DataBean> companyFilter;
    private List<Handicap.DataBean> handicapFilter;

    /**
     * Joins ids with commas, for example ids 3, 7 and 12 give "3,7,12". A null or empty list gives
     * an empty string, which is then set on the request.
     */
    private String joinIds(List<? extends Id> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Id id : list) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(id.getId());
        }
        return sb.toString();
    }

    public static BigOddsFragment newInstance(boolean inViewPager) {
        BigOddsFragment f = new BigOddsFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_IN_VIEW_PAGER, inViewPager);
        f.setArguments(bundle);
        return f;
    }

    /**
     * The dialog is shown only for user-triggered reloads; onResult dismisses it. The response
     * comes back to onResult(int, BigOdds) because this fragment is the callback.
     */
    private void loadData(boolean showDialog) {
        if (showDialog)
            loadingDialog.show(getChildFragmentManager(), null);
        dataLoader.loadBigOdds(getContext(), TAG, request, this);
    }

    /**
     * Only loads inside a pager; otherwise onViewCreated has already loaded, so this avoids a
     * second request.
     */
    @Override
    public void lazyLoad() {
        if (inViewPager) {
            loadData(false);
        }
    }

    /**
     * Handed to the league filter screen.
     */
    private String oddsUrlPrefix = ApiUrls.AppHostUrl + "match/GetLeagueListLive.mvc";

    /**
     * Request codes that let onActivityResult tell the four filter screens apart.
     */
    private static final int REQUEST_LEAGUE = 200;
    private static final int REQUEST_ODDS_COMPANY = 300;
    private static final int REQUEST_HANDICAP = 400;
    private static final int REQUEST_TIME = 500;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or missing extras leaves the request and stored filters unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        if (data == null || data.getExtras() == null) return;
        switch (requestCode) {
            case REQUEST_LEAGUE:
                // The returned list replaces the stored selection. If the extra is absent it
                // becomes null and joinIds yields an empty string.
                leagueFilter = data.getExtras().getParcelableArrayList(FilterLeagueActivity.SELECT_ALL_LEAGUE);
                request.setLeagueId(joinIds(leagueFilter));
                request.setPage(1);
                loadData(true);
                break;
            case REQUEST_ODDS_COMPANY:
                companyFilter = data.getExtras().getParcelableArrayList(FilterOddsActivity.EXTRA_SELECT_ODDS_COMPANY);
                request.setCid(joinIds(companyFilter));
                request.setPage(1);
                loadData(true);
                break;
            case REQUEST_HANDICAP:
                handicapFilter = data.getExtras().getParcelableArrayList(FilterHandicapActivity.SELECTED_HANDICAP);
                request.setPanId(joinIds(handicapFilter));
                request.setPage(1);
                loadData(true);
                break;
            case REQUEST_TIME:
                // A null item keeps the previous lastMin, but the list still reloads from page 1.
                OddsTime.DataBean item = (OddsTime.DataBean)data.getExtras().getParcelable(FilterTimeActivity.SELECT_ITEM);
                if(item!=null)
                    request.setLastMin(NumberUtils.toInt(item.getId()));
                request.setPage(1);
                loadData(true);
                break;
        }
    }

    /**
     * Purchase confirmation: the dialog shown here is dismissed by the buy result callback
     * whatever its outcome.
     */
    @Override
    public void onClick(View v) {
        loadingDialog.show(getChildFragmentManager(), null);
        buyHelper.buyDataActuary(getContext(), TAG, buyType, this);
    }

    /**
     * Reached through the debouncing listener in the view binding. The popup starts on the current
     * sort and shows the time filter but not the league filter.
     */
    @OnClick(R.id.filter_tv)
    public void onClick1(View v) {
        switch (v.getId()) {
            case R.id.filter_tv:
                OddsFilterPopupWindow filterView = new OddsFilterPopupWindow();
                filterView.setFilterListener(this);
                filterView.setSortMode(request.getOrderType());
                filterView.setTimeFilterVisible(true);
                filterView.setLeagueFilterVisible(false);
                filterView.showAsDropDown(filterTv);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments the field keeps its default of false, so the list loads in
            // onViewCreated instead of lazyLoad.
            inViewPager = bundle.getBoolean(ARG_IN_VIEW_PAGER, true);
        }
        dataLoader = new MatchDataRepository();
        buyHelper = new ActivityRequestHelper();
        loadingDialog = new LoadingDialog();
        request = new BigOddsReq();
        emptyPadding = new Rect(0, (int) ViewSizeUtil.dipToPx(getContext(), 44), 0, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_big_odds, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy; registration happens in onViewCreated, which
        // skips registering again when the view is recreated without onDestroy.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // Needs at least one item and a page above 1, meaning an earlier response reported more
        // data. This keeps a scroll from refetching page 1.
        if (loadMoreFooter.isLoadMoreAvailable() && adapter != null && adapter.getItemCount() > 0 && request.getPage() > 1) {
            loadMoreFooter.setStatus(LoadMoreFooterView.LoadStatus.LOADING);
            loadData(false);
        }
    }

    @Override
    public void onRefresh() {
        // No dialog here because the refresh spinner is already visible; onResult stops it.
        request.setPage(1);
        loadData(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Full-page cover shown until onResult removes it.
        PageStateManager.getInstance().showCover(rootFl, null);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        super.onViewCreated(view, savedInstanceState);
        initPagerTitle();
        // The fragment is passed as the builder's owner. The valueArr tags are what onResult(View)
        // later casts to int.
        new ActionMenuBuilder(this)
                .setup(getActivity(), filterMenuFl)
                .addTaggedButtons(iconRes, valueArr)
                .addButtons(bigIcons);
        loadMoreFooter = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooter.setOnRetryListener(this);
        recyclerView.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnChildScrollUpCallback(this);
        // Retries at the current page, which is 1 whenever this cover is shown, because
        // showFooterOrEmpty uses the footer for later pages.
        emptyRetryListener = new EmptyClickListener() {
            @Override
            public void onClick(View v) {
                PageStateManager.getInstance().showCover(rootFl, null);
                loadData(false);
            }
        };
        adapter = new BigOddsAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setIAdapter(adapter);
        // Outside a pager there is no lazyLoad call, so the first load starts here.
        if (!inViewPager)
            loadData(false);
    }

    /**
     * Filter actions open a screen with the current selection and reload in onActivityResult. Sort
     * actions set orderType 1 or 2 and reload at once from page 1.
     */
    @Override
    public void onActionSelected(int position) {
        switch (position) {
            case OddsFilterPopupWindow.ACTION_FILTER_LEAGUE:
                // 过滤联赛
                Intent intent = new Intent(getContext(), FilterLeagueActivity.class);
                intent.putExtra(FilterLeagueActivity.ODDS_URL_PREFIX, oddsUrlPrefix);
                if (leagueFilter != null) {
                    intent.putParcelableArrayListExtra(FilterLeagueActivity.SELECT_ALL_LEAGUE, (ArrayList<? extends Parcelable>) leagueFilter);
                }
                startActivityForResult(intent, REQUEST_LEAGUE);
                break;
            case OddsFilterPopupWindow.ACTION_FILTER_ODDS:
                // 赔率公司筛选
                intent = new Intent(getContext(), FilterOddsActivity.class);
                // Tells the company filter which market the selected tab shows, with the same
                // mapping as the tab listener.
                intent.putExtra(FilterOddsActivity.EXTRA_TYPE, pagerTitle.getSelectedPosition() == 0 ? "an" : "ou");
                if (companyFilter != null) {
                    intent.putParcelableArrayListExtra(FilterOddsActivity.EXTRA_SELECT_ODDS_COMPANY, (ArrayList<? extends Parcelable>) companyFilter);
                }
                startActivityForResult(intent, REQUEST_ODDS_COMPANY);
                break;
            case OddsFilterPopupWindow.ACTION_FILTER_HANDICAP:
                // 盘口筛选
                intent = new Intent(getContext(), FilterHandicapActivity.class);
                intent.putExtra(FilterHandicapActivity.TYPE, pagerTitle.getSelectedPosition() == 0 ? "an" : "ou");
                intent.putExtra(FilterHandicapActivity.REQUEST_URL, ApiUrls.AppOddsFindChangeOddsSearchUrl);
                if (handicapFilter != null) {
                    intent.putParcelableArrayListExtra(FilterHandicapActivity.SELECTED_HANDICAP, (ArrayList<? extends Parcelable>) handicapFilter);
                }
                startActivityForResult(intent, REQUEST_HANDICAP);
                break;
            case OddsFilterPopupWindow.ACTION_SORT_TIME:
                request.setOrderType(1);
                request.setPage(1);
                loadData(true);
                break;
            case OddsFilterPopupWindow.ACTION_SORT_LEAGUE:
                request.setOrderType(2);
                request.setPage(1);
                loadData(true);
                break;
            case OddsFilterPopupWindow.ACTION_FILTER_TIME:
                // 水位变化区间
                intent = FilterTimeActivity.newIntent(getContext(), request.getLastMin());
                startActivityForResult(intent, REQUEST_TIME);
                break;
        }
    }

    @Override
    public void onResult(int state, @Nullable BigOdds data) {
        // Stops once the activity is gone or finishing, because the steps below touch views and
        // the dialog.
        if (getActivity() == null || getActivity().isFinishing()) return;
        PageStateManager.getInstance().removeCover(rootFl);
        loadingDialog.dismiss();
        refreshLayout.setRefreshing(false);
        // 404 gives a tap-to-reload message and any other failure a no-more-data message.
        // showFooterOrEmpty picks footer or cover by page.
        if (data == null || data.getData() == null) {
            String msg = state == 404 ? "点击重新加载" : "暂无更多数据";
            showFooterOrEmpty(LoadMoreFooterView.LoadStatus.ERROR, msg);
        } else {
            BigOdds.DataBeanX dataEntity = data.getData();
            List<BigOdds.DataBeanX.DataBean> list = dataEntity.getData();
            if (adapter != null && list != null) {
                // loadItems receives the page just fetched, before the increment below. For
                // example, the first load passes 1 and, with more data, leaves the page at 2 for
                // onLoadMore.
                adapter.setCompareIndex(request.getLastMin());
                adapter.updateMaxPanCount(true);
                adapter.loadItems(request.getPage(), list);
            }
            // Runs whenever the data wrapper is present, even if its list is null.
            updateBuyLayout(dataEntity);
            if (dataEntity.isHasNext()) {
                request.setPage(request.getPage() + 1);
                loadMoreFooter.setStatus(LoadMoreFooterView.LoadStatus.GONE);
            } else {
                loadMoreFooter.setStatus(LoadMoreFooterView.LoadStatus.THE_END);
            }
        }
    }

    /**
     * A page above 1 means items are already listed, so only the footer changes. On page 1 the
     * whole list area shows an error cover with the retry listener.
     */
    private void showFooterOrEmpty(LoadMoreFooterView.LoadStatus status, String emptyText) {
        if (request.getPage() > 1) {
            loadMoreFooter.setStatus(status);
        } else {
            PageStateManager.getInstance().showErrorCover(rootFl, emptyPadding, emptyText, emptyRetryListener);
        }
    }

    @Override
    public void onRetry(LoadMoreFooterView footer) {
        loadData(false);
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
        // While the overlay is visible, only its own scroll decides whether pull-to-refresh may
        // start.
        if (notBuyFl != null && notBuyFl.getVisibility() == View.VISIBLE) {
            return ViewCompat.canScrollVertically(notBuyFl, -1);
        }
        return !recyclerView.canTriggerRefresh();
    }

    @Override
    public void onResult(View v) {
        // The tag must be a non-null Integer, or the unboxing cast throws.
        int tag = (int) v.getTag();
        request.setIsBig(tag);
        request.setPage(1);
        loadData(true);
    }

    /**
     * The shared listener is given each new response, so buy clicks use the latest buy info. When
     * not bought, the overlay gets an 80 top padding and becomes visible.
     */
    private void updateBuyLayout(BigOdds.DataBeanX data) {
        if(data!=null){
            buyListener.setData(data);
            notBuyFl.setPaddingTop(data.isIsBuy()?0:80);
            notBuyFl.setVisibility(data.isIsBuy()?View.GONE:View.VISIBLE);
            notBuyFl.showBuyImage(data.getBuyInfo(),data.getBuyAll());
            notBuyFl.setOnBuyListener(buyListener);
        }
    }

    /**
     * Each click starts a purchase only if the stored response has the matching info.
     */
    private class BuyActionListener implements DataActuaryFeeLayout.OnBuyListener {
        private BigOdds.DataBeanX data;

        public void setData(BigOdds.DataBeanX data) {
            this.data = data;
        }

        @Override
        public void onBuyInfoClick() {
            if (data != null && data.getBuyInfo() != null) {
                startBuy(data.getBuyInfo());
            }
        }

        @Override
        public void onPackageClick() {
            if (data != null && data.getBuyAll() != null) {
                startBuy(data.getBuyAll());
            }
        }
    }

    private void startBuy(DataActuaryBuyInfo buyInfo) {
        // Stored so onClick can send this type once the dialog confirms.
        buyType = buyInfo.getType();
        buyHelper.showBuyVipDialog(buyInfo.getName(), NumberUtils.toInt(buyInfo.getType()), false, buyInfo.getPrice(), getContext(), getChildFragmentManager(), this);
    }

    /**
     * One instance reused across responses, updated through setData.
     */
    private BuyActionListener buyListener = new BuyActionListener();

    /**
     * Runs on the main thread because it changes views. A purchase hides the overlay and reloads
     * from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipInfo(DataActuaryVipInfo info) {
        if (info != null && info.isIsBuy()) {
            notBuyFl.setVisibility(View.GONE);
            // The cover stays until onResult removes it after the reload.
            PageStateManager.getInstance().showCover(rootFl, emptyPadding);
            onRefresh();
        }
    }

    @Override
    public void onResult(int state, String msg, @Nullable DataActuaryBuyResult data) {
        // State, message and result are not used; only the dialog from onClick is closed.
        loadingDialog.dismiss();
    }
}
