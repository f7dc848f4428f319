/*
 * Shows a paged list of handicap-change odds and reloads it whenever a filter changes. The
 * handicap type comes from the tab strip, the tag from the menu buttons, the company, league and
 * handicap IDs from the filter activities, and the sort mode from the popup. Every reload goes
 * through loadList with the current field values. Each filter change first resets pageIndex to 1,
 * and onResult advances it only when the server reports another page. When the data is not bought,
 * a buy panel sits over the list: a purchase runs through ActivityRequestHelper, and an EventBus
 * VIP event triggers the reload. EventBus registration in onCreate is paired with unregistration
 * in onDestroy.
 */
package com.lansator.sportsapp.biz.actuarypage.changeindextab;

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
import com.lansator.bst.biz.homepage.odds.BigOddsActivity;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks.ChangeHandicapOddsCallback;
import com.lansator.callback.DataCallbacks.DataActuaryBuyCallback;
import com.lansator.sportsapp.adapter.dataActuary.ChangeHandicapAdapter;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterHandicapActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterLeagueActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterOddsActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.OddsFilterPopupWindow;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapOdds;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.model.dataActuary.DataActuaryVipInfo;
import com.lansator.sportsapp.model.matchOdds.Handicap;
import com.lansator.sportsapp.model.matchOdds.Id;
import com.lansator.sportsapp.model.matchOdds.OddsCompany;
import com.lansator.sportsapp.model.matchOdds.OddsLeague;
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
 * 改变盘口赔率
 */
public class ChangeHandicapOddsFragment extends LazyLoadFragment implements
        PagerTitleStrip.OnPageSelectListener,
        Refreshable,
        ChangeHandicapOddsCallback,
        ResultCallback<View>,
        LoadMoreFooterView.OnRetryListener,
        OnLoadMoreListener,
        View.OnClickListener, DataActuaryBuyCallback,
        OddsFilterPopupWindow.OddsFilterListener, RefreshLayout.OnRefreshListener,RefreshLayout.OnChildScrollUpCallback {
    private static final int FILTER_LEAGUE = 1;
    private static final int FILTER_ODDS = 2;

    /**
     * Request codes given to startActivityForResult in onActionSelected and matched in
     * onActivityResult to tell which filter list came back.
     */
    private static final int REQUEST_LEAGUE = 200;
    private static final int REQUEST_ODDS_COMPANY = 300;
    private static final int REQUEST_HANDICAP = 400;

    /**
     * Handicap type sent with every list request: tab position 0 selects "an" and position 1
     * selects "ou".
     */
    private static final String TYPE_AN = "an";
    private static final String TYPE_OU = "ou";

    /**
     * Used as the request tag for both the odds list request and the buy request.
     */
    private static final String TAG = ChangeHandicapOddsFragment.class.getCanonicalName();

    /**
     * Insets for every cover shown over rootFl; onCreate sets only the top edge, to 44dp converted
     * to pixels.
     */
    private Rect contentInsets;

    /**
     * Host listener set through setRefreshListener and notified by stopRefreshing after each list
     * response.
     */
    private RefreshListener listCallback;

    /**
     * Filled by the generated binding from a string array resource; its length also sets the tab
     * strip width.
     */
    @BindArray(com.lansator.tiger.R.array.club_recommend)
    String[] tabTitles;
    @BindView(R.id.root_fl)
    FrameLayout rootFl;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.pager_title)
    PagerTitleStrip pagerTitle;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;

    @BindView(R.id.filter_menu_fl)
    FrameLayout filterMenuFl;

    @BindView(R.id.filter_tv)
    TextView filterTv;

    @BindView(R.id.not_buy_fl)
    DataActuaryFeeLayout notBuyFl;

    /**
     * Taken from recyclerView in onViewCreated; its status shows the load-more state (LOADING,
     * GONE, THE_END or ERROR).
     */
    private LoadMoreFooterView loadMoreFooter;

    private ChangeHandicapAdapter adapter;

    /**
     * 筛选导航
     */
    int[] menuIcons = {
            R.drawable.score_all,
            R.drawable.score_icon_y,
            R.drawable.score_majorleague,
            R.drawable.score_minorleague,

    };

    /**
     * Tags paired by position with menuIcons; onResult(View) reads the clicked button's tag into
     * selectedTag as an int.
     */
    Object[] menuTags = {
            -1,
            2,
            1,
            0
    };

    //筛选按钮
    int[] menuIconsRight = {
            R.drawable.score_icon_lb,
            R.drawable.score_icon_lb3
    };

    private MatchDataRepository oddsRequest;

    /**
     * Page to request next. Each refresh or filter change resets it to 1, and onResult increments
     * it only when the server reports a next page. So after page 1 loads with a next page it holds
     * 2, which lets onLoadMore pass its pageIndex > 1 check.
     */
    private int pageIndex = 1;
    /**
     * Sent as-is until a tagged menu button replaces it with one of the menuTags values.
     */
    private int selectedTag = 99;
    /**
     * 盘口类型, 默认亚盘
     */
    private String handicapType = TYPE_AN;

    /**
     * 筛选后的公司IDs
     */
    private String oddsCompanyIds = "400000";
    /**
     * 筛选后的选中的盘口IDs
     */
    private String handicapIds;

    /**
     * Sort mode: actions 3 and 4 set it to 1 or 2. It is passed to the repository and to the
     * filter popup.
     */
    private int oddsMode = 1;

    /**
     * Built in onViewCreated and used only by showError for the first-page error cover.
     */
    private EmptyClickListener retryClickListener;

    private ActivityRequestHelper buyRequest;
    /**
     * Set by startBuy before the buy dialog opens; onClick sends it, so it is null until startBuy
     * has run.
     */
    private String buyType;
    /**
     * The last chosen filter lists, passed back to the filter activities so they reopen with the
     * previous selection.
     */
    private List<OddsLeague.DataBean.LeagueBean> selectedLeagues;
    private List<OddsCompany.DataBean> selectedOddsCompanies;
    private List<Handicap.DataBean> selectedHandicaps;

    public ChangeHandicapOddsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for onVipInfo to receive purchase events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        this.oddsRequest = new MatchDataRepository();
        buyRequest = new ActivityRequestHelper();
        // Created before any load, because loadList, onPageSelected and onResult all use it.
        loadingDialog = new LoadingDialog();
        contentInsets = new Rect(0, (int) ViewSizeUtil.dipToPx(getContext(), 44.0F), 0, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_change_handicap_odds, container,
                false);
        ButterKnife.bind(this, view);
        return view;
    }

    private LoadingDialog loadingDialog;

    @Override
    public void lazyLoad() {
        // The first load shows no dialog, because onViewCreated already placed a loading cover
        // over rootFl.
        refreshData3();
    }

    private void refreshData3() {
        loadList(false);
    }

    /**
     * Joins the element IDs with commas: IDs 3 and 7 give "3,7". A null or empty list gives "", so
     * a cleared filter is sent as an empty string.
     */
    private String joinIds(List<? extends Id> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }

        StringBuilder ids = new StringBuilder();
        for (Id id : list) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(id.getId());
        }
        return ids.toString();
    }

    /**
     * Requests page pageIndex with the current filter fields, so callers must set pageIndex first;
     * the dialog is shown only for user-triggered reloads.
     */
    private void loadList(boolean isShowLoading) {
        if (isShowLoading) loadingDialog.show(getChildFragmentManager(), null);
        oddsRequest.loadChangeHandicapOdds(getContext(),
                TAG, pageIndex,
                handicapType, selectedTag,
                oddsCompanyIds, leagueIds, handicapIds,
                oddsMode, this);
    }

    /**
     * leagueIds stays null until a league result arrives; leagueListUrl is passed to
     * FilterLeagueActivity as its URL prefix.
     */
    private String leagueIds, leagueListUrl = ApiUrls.AppHostUrl + "match/GetLeagueListLive.mvc";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter activity leaves every filter and the current page untouched.
        if (resultCode != Activity.RESULT_OK) return;
        if (data != null && data.getExtras() != null) {
            switch (requestCode) {
                case REQUEST_LEAGUE:
                    // Each branch stores the returned list, rebuilds its comma-joined ID string
                    // and reloads from page 1 with the dialog.
                    selectedLeagues = data.getExtras().getParcelableArrayList(FilterLeagueActivity.SELECT_ALL_LEAGUE);
                    leagueIds = joinIds(selectedLeagues);
                    pageIndex = 1;
                    loadList(true);
                    break;

                case REQUEST_ODDS_COMPANY:
                    selectedOddsCompanies = data.getExtras().getParcelableArrayList(FilterOddsActivity.EXTRA_SELECT_ODDS_COMPANY);
                    oddsCompanyIds = joinIds(selectedOddsCompanies);
                    pageIndex = 1;
                    loadList(true);

                    break;

                case REQUEST_HANDICAP:
                    selectedHandicaps = data.getExtras().getParcelableArrayList(FilterHandicapActivity.SELECTED_HANDICAP);
                    handicapIds = joinIds(selectedHandicaps);
                    pageIndex = 1;
                    loadList(true);

                    break;
            }
        }
    }

    /**
     * Starts the purchase of buyType with the loading dialog shown; the DataActuaryBuyCallback
     * onResult dismisses that dialog.
     */
    @Override
    public void onClick(View v) {
        loadingDialog.show(getChildFragmentManager(), null);
        buyRequest.buyDataActuary(getContext(), TAG, buyType, this);
    }

    /**
     * 筛选导航按钮点击
     */
    @OnClick({R.id.filter_tv, R.id.big_odds_tv})
    public void onMenuClick(final View v) {
        // filter_tv opens the sort/filter popup seeded with the current oddsMode and anchored
        // under filterTv; big_odds_tv opens BigOddsActivity.
        switch (v.getId()) {
            case R.id.filter_tv: {//筛选
                OddsFilterPopupWindow popupWindow = new OddsFilterPopupWindow();
                popupWindow.setFilterListener(this);
                popupWindow.setSortMode(oddsMode);
                popupWindow.showAsDropDown(filterTv);
            }
            break;
            case R.id.big_odds_tv://大的盘口
                startActivity(new Intent(getActivity(), BigOddsActivity.class));
                break;

        }
    }

    @Override
    public boolean canPullToRefresh() {
        // Always reports false to the Refreshable host; pull-to-refresh is handled by this
        // fragment's own RefreshLayout through onRefresh.
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Covers the content area before the first load; onResult removes the cover whether the
        // load succeeds or fails.
        PageStateManager.getInstance().showCover(rootFl, contentInsets);

        super.onViewCreated(view, savedInstanceState);

        // Tagged buttons carry menuTags and report clicks to onResult(View) through this fragment
        // as ResultCallback<View>.
        new ActionMenuBuilder(this)
                .setup(getActivity(), filterMenuFl)
                .addTaggedButtons(menuIcons, menuTags) //tag型
                .addButtons(menuIconsRight);//click型

        loadMoreFooter = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooter.setOnRetryListener(this);

        recyclerView.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Lets RefreshLayout call canChildScrollUp, so a pull starts only when the visible content
        // is at its top.
        refreshLayout.setOnChildScrollUpCallback(this);
        adapter = new ChangeHandicapAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setIAdapter(adapter);

        //对pageTitle做处理, 取消状态变化
        pagerTitle.setCanCancelState(false);
        pagerTitle.setTitles(tabTitles);
        pagerTitle.setCurrentTab(0);
        pagerTitle.setOnPageSelectListener(this);
        // Strip width is screen width times title count over 4; for example, 2 titles on a 1080px
        // screen give 540px.
        pagerTitle.getLayoutParams().width = ViewSizeUtil.getAppScreenWidth(getContext())
                * tabTitles.length / 4;

        this.retryClickListener = new EmptyClickListener() {
            @Override
            public void onClick(View v) {
                // Covers the error message again and retries with pageIndex unchanged.
                PageStateManager.getInstance().showCover(rootFl, contentInsets);
                refreshData3();
            }
        };
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 1 without the dialog, because RefreshLayout shows its
        // own indicator.
        pageIndex = 1;
        refreshData3();
    }

    @Override
    public void refreshData() {
        pageIndex = 1;
        refreshData3();
    }

    @Override
    public void stopRefreshing() {
        // Tells the host that refreshing ended; it is called from onResult after every response.
        if (listCallback != null) {
            listCallback.onRefresh2();
        }
    }

    @Override
    public void setRefreshListener(RefreshListener listener) {
        this.listCallback = listener;
    }

    @Override
    public void onPageSelected(int position) {
        // Any other position keeps the previous handicap type, but the list still reloads.
        switch (position) {
            case 0:
                handicapType = TYPE_AN;
                break;

            case 1:
                handicapType = TYPE_OU;
                break;
        }

        // The reload starts again from the first page for the new type.
        pageIndex = 1;
        loadingDialog.show(getChildFragmentManager(), null);
        refreshData3();
    }

    @Override
    public void onResult(int code, @Nullable ChangeHandicapOdds odds) {
        // The cover, dialog and refresh indicator are cleared on every response before the data is
        // checked.
        PageStateManager.getInstance().removeCover(rootFl);

        loadingDialog.dismiss();
        stopRefreshing();
        refreshLayout.setRefreshing(false);

        if (null != odds && odds.getData() != null) {
            ChangeHandicapOdds.DataBeanX dataBeanX = odds.getData();
            if (dataBeanX.isHasData()) {
                List<ChangeHandicapOdds.DataBeanX.DataBean> items = dataBeanX.getData();
                // Page 1 replaces the list, later pages append. pageIndex is only incremented after this call,
                // so it still names the page that was just loaded.
                adapter.loadItems(pageIndex, items);
            }

            // The buy panel is updated even when hasData is false, so the panel can appear without
            // any rows.
            updateBuyPanel(dataBeanX);

            // pageIndex advances only here, which is what lets onLoadMore fetch the next page.
            boolean hasNext = dataBeanX.isHasNext();
            if (hasNext) {
                pageIndex++;
                loadMoreFooter.setStatus(LoadMoreFooterView.LoadStatus.GONE);
            } else {
                loadMoreFooter.setStatus(LoadMoreFooterView.LoadStatus.THE_END);
            }
        } else {
            String msg;

            // A 404 code gives the retry text and any other failure gives the no-more-data text;
            // both are shown with ERROR status.
            if (404 == code) {
                msg = "点击重新加载";
            } else {
                msg = "暂无更多数据";
            }

            showError(LoadMoreFooterView.LoadStatus.ERROR, msg);
        }
    }

    private void showError(LoadMoreFooterView.LoadStatus status, String msg) {
        // pageIndex > 1 means earlier pages are already on screen, so only the footer shows the
        // error. On page 1 a full-screen error cover with the retry listener replaces the list.
        if (pageIndex > 1) {
            loadMoreFooter.setStatus(status);
        } else {
            PageStateManager.getInstance().showErrorCover(rootFl, contentInsets, msg,
                    retryClickListener);
        }

    }

    /**
     * One listener is reused across responses; updateBuyPanel swaps in the latest data.
     */
    private BuyClickListener buyClickListener = new BuyClickListener();

    private void updateBuyPanel(ChangeHandicapOdds.DataBeanX data) {
        if (null == data) return;

        buyClickListener.setData(data);

        // Unbought data shows the panel with an 80 top padding; bought data hides it with 0
        // padding.
        notBuyFl.setPaddingTop(data.isIsBuy() ? 0 : 80);
        notBuyFl.setVisibility(data.isIsBuy() ? View.GONE : View.VISIBLE);
        notBuyFl.showBuyImage(data.getBuyInfo(), data.getBuyAll());
        notBuyFl.setOnBuyListener(buyClickListener);
    }

    /**
     * The type string is parsed to an int for the dialog, and the raw string is kept for the buy
     * request in onClick.
     */
    private void startBuy(DataActuaryBuyInfo info) {
        buyType = info.getType();
        buyRequest.showBuyVipDialog(info.getName(), NumberUtils.parseInt(info.getType()),
                false, info.getPrice(), getContext(), getChildFragmentManager(), this);
    }

    /**
     * Runs on the main thread. A bought event hides the panel and reloads from page 1 behind a
     * fresh cover.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipInfo(DataActuaryVipInfo vipInfo) {
        if (null != vipInfo) {
            if (vipInfo.isIsBuy()) {
                notBuyFl.setVisibility(View.GONE);
                PageStateManager.getInstance().showCover(rootFl, contentInsets);
                refreshData();
            }
        }
    }

    @Override
    public void onResult(View view) {
        // The clicked view's tag must be an Integer, as every menuTags value is; a missing tag
        // fails on the unboxing cast.
        selectedTag = (int) view.getTag();
        pageIndex = 1;
        loadList(true);
    }

    @Override
    public void onLoadMore() {
        // Loads more only after page 1 has loaded, a next page exists and the footer allows it;
        // this keeps the request from repeating before the first result.
        if (loadMoreFooter.isLoadMoreAvailable() && null != adapter
                && adapter.getItemCount() > 0 && pageIndex > 1) {
            loadMoreFooter.setStatus(LoadMoreFooterView.LoadStatus.LOADING);
            refreshData3();
        }
    }

    @Override
    public void onRetry(LoadMoreFooterView view) {
        // Retries with pageIndex unchanged, so the same page that failed is requested again.
        refreshData3();
    }

    @Override
    public void onResult(int code, String msg, @Nullable DataActuaryBuyResult result) {
        // Only dismisses the dialog; the list reloads only when onVipInfo receives a bought event.
        loadingDialog.dismiss();
    }

    @Override
    public void onActionSelected(int action) {
        // Actions 1, 2 and 5 open filter activities seeded with the earlier selection; actions 3
        // and 4 switch the sort mode and reload from page 1. The odds and handicap filters take
        // their type from the strip's selected position, not from handicapType.
        Intent intent;
        switch (action) {
            case 1://选择联赛
                intent = new Intent(getContext(), FilterLeagueActivity.class);
                intent.putExtra(FilterLeagueActivity.ODDS_URL_PREFIX, leagueListUrl);
                if (selectedLeagues != null)
                    intent.putParcelableArrayListExtra(FilterLeagueActivity.SELECT_ALL_LEAGUE, (ArrayList<? extends Parcelable>) selectedLeagues);
                startActivityForResult(intent, REQUEST_LEAGUE);

                break;
            case 2:
                intent = new Intent(getContext(), FilterOddsActivity.class);
                intent.putExtra(FilterOddsActivity.EXTRA_TYPE,
                        pagerTitle.getSelectedPosition() == 0 ? TYPE_AN : TYPE_OU);
                if (null != selectedOddsCompanies) {
                    intent.putParcelableArrayListExtra(
                            FilterOddsActivity.EXTRA_SELECT_ODDS_COMPANY, (ArrayList<? extends Parcelable>)
                                    selectedOddsCompanies);
                }
                startActivityForResult(intent, REQUEST_ODDS_COMPANY);
                break;

            case 3:
                oddsMode = 1;
                pageIndex = 1;
                loadList(true);
                break;

            case 4:
                oddsMode = 2;
                pageIndex = 1;
                loadList(true);
                break;

            case 5:
                intent = new Intent(getContext(), FilterHandicapActivity.class);
                intent.putExtra(FilterHandicapActivity.TYPE,
                        pagerTitle.getSelectedPosition() == 0 ? TYPE_AN : TYPE_OU);
                intent.putExtra(FilterHandicapActivity.REQUEST_URL, ApiUrls.AppOddsFindChangeOddsSearchUrl);
                if (null != selectedHandicaps) {
                    intent.putParcelableArrayListExtra(
                            FilterHandicapActivity.SELECTED_HANDICAP,
                            (ArrayList<? extends Parcelable>) selectedHandicaps);
                }
                startActivityForResult(intent, REQUEST_HANDICAP);
                break;
        }
    }

    /**
     * Forwards panel taps to startBuy with the single-item info or the package info of the latest
     * response. Taps are ignored until data is set or when that info is null.
     */
    private class BuyClickListener implements DataActuaryFeeLayout.OnBuyListener {
        private ChangeHandicapOdds.DataBeanX data;

        public void setData(ChangeHandicapOdds.DataBeanX dataBeanX) {
            this.data = dataBeanX;
        }

        @Override
        public void onBuyInfoClick() {
            if (null != data && data.getBuyInfo() != null) {
                startBuy(data.getBuyInfo());
            }
        }

        @Override
        public void onPackageClick() {
            if (null != data && data.getBuyAll() != null) {
                startBuy(data.getBuyAll());
            }
        }
    }

    /**
     * While the buy panel is visible, its own upward scroll decides. Otherwise the list counts as
     * scrollable unless IRecyclerView says a refresh can trigger.
     */
    private boolean canListScrollUp() {
        if (notBuyFl != null && notBuyFl.getVisibility() == View.VISIBLE) {
            return ViewCompat.canScrollVertically(notBuyFl, -1);
        }
        return !recyclerView.canTriggerRefresh();
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, View child) {
        return canListScrollUp();
    }
}
