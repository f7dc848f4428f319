/*
 * Drives the home match tab: an ad carousel, a day calendar, filter chips and four status tabs sit
 * above a pull-to-refresh match list that loads more pages as it scrolls. Tab taps, calendar days,
 * filter chips and EventBus filter events all write into one shared requestParams map and then
 * call loadData, so every request carries each filter set so far. The presenter answers through
 * showCalendar, showMatchList, showListError and the attention callbacks. selectTab and
 * onItemClick call each other to keep tab and day consistent: Hot and Playing only on today,
 * Finish only on today or earlier, Schedule only on today or later.
 */
package com.lansator.bst.biz.home.match;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.expert.AdPagerAdapter;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bst.model.home.match.HomeMatchCalendar;
import com.lansator.bst.model.home.match.HomeMatchListInfo;
import com.lansator.bst.model.home.match.MatchExpertEntity;
import com.lansator.bst.model.home.match.MatchTagFilterEvent;
import com.lansator.bst.model.home.match.MatchTagFilterInfo;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.evbus.LeagueFilterData;
import com.lansator.sportsapp.model.evbus.MatchOddsEvBus;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;
import com.lansator.utils.Router;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Des: 首页赛事
 */
public class MatchTabFragment extends BaseFragment implements MatchContract.View2, LoadStatusView.OnRetryListener,
        MatchCalendarItemDelegate.ItemClickListener, AdPagerAdapter.OnAdClickListener, LoadMoreDelegate.LoadMoreListener,
        MatchFilterItemDelegate.OnFilterClickListener, MatchListItemDelegate.OnMatchItemClickListener,
        RefreshLayout.OnChildScrollUpCallback, AppBarLayout.OnOffsetChangedListener,
        RefreshLayout.OnRefreshListener, HomeMatchFilterPopWin.SelectionListener {
    /**
     * Tab codes; selectTab sends the chosen one as the "type" request parameter, so TAB_FINISH
     * goes out as "4".
     */
    public static final int TAB_HOT = 1;//热门
    public static final int TAB_SCHEDULE = 2;//赛程
    public static final int TAB_PLAYING = 3;//比赛中
    public static final int TAB_FINISH = 4;//完场
    /**
     * Index of today in the calendar list, set by showCalendar from the first entry flagged today;
     * it keeps 5 when no entry is flagged, and being static it is shared by every instance of this
     * fragment.
     */
    public static int selectedDayIndex = 5;
    Unbinder unbinder;
    @BindView(R.id.ad_content_rv)
    LooperPageRecyclerView mAdContentRv;
    @BindView(R.id.ad_indicator_rv)
    RecyclerViewCircleIndicator mAdIndicatorRv;
    @BindView(R.id.ad_layout)
    FrameLayout mAdLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.calendar_rv)
    RecyclerView mCalendarRv;
    @BindView(R.id.filter_rv)
    RecyclerView mFilterRv;
    @BindView(R.id.filter_tv)
    TextView mFilterTv;
    @BindView(R.id.finish_tv)
    TextView mFinishTv;
    @BindView(R.id.header_ll)
    LinearLayout mHeaderLl;
    @BindView(R.id.hot_tv)
    TextView mHotTv;
    @BindView(R.id.match_rv)
    RecyclerView mMatchRv;
    @BindView(R.id.playing_tv)
    TextView mPlayingTv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.schedule_tv)
    TextView mScheduleTv;
    /**
     * Created in onCreate; setPresenter can replace it.
     */
    private MatchContract.Presenter presenter;
    /**
     * Wraps the whole inflated layout; showError switches it to its error view, and its retry goes
     * to onRetry.
     */
    private LoadStatusView statusHelper;
    private MatchCalendarItemDelegate calendarDelegate;
    private MatchFilterItemDelegate filterDelegate;
    private MatchListItemDelegate matchListDelegate;
    private LoadMoreDelegationAdapter calendarAdapter;
    private LoadMoreDelegationAdapter filterAdapter;
    private LoadMoreDelegationAdapter matchAdapter;
    /**
     * Filters shared by every refresh and load-more request; keys stay until overwritten or
     * removed, so a new request inherits earlier filters.
     */
    private Map<String, String> requestParams;
    /**
     * Captured from the first onLoadRequested call and null until then.
     */
    private LoadMoreFooterView footerView;
    /**
     * Entries from the last showCalendar; selectCalendarPosition and the today search read it.
     */
    private List<HomeMatchCalendar.CalendarEntity> calendarList;
    /**
     * Latest AppBarLayout offset: 0 when the header is fully expanded, negative as it collapses.
     */
    private int appBarOffset = 0;
    private String selectedDate;
    /**
     * -1 until a calendar day has been chosen.
     */
    private int selectedDayPosition = -1;
    /**
     * Wraps only the refresh layout, so list errors leave the header usable; its retry reloads the
     * list instead of restarting the presenter.
     */
    private LoadStatusView refreshStatusHelper;
    /**
     * -1 means no tab chosen yet, which makes onItemClick default to Hot.
     */
    private int selectedTab = -1;
    /**
     * Set from the last page by showMatchList; onLoadRequested stops paging while it is false.
     */
    private boolean hasNextPage = false;
    /**
     * oddsName and leagueNumber are cached from events so that a filter popup opened later still
     * shows the current state.
     */
    private String oddsName;
    private int leagueNumber;
    private LoadingDialog loadingDialog;

    /**
     * Created on the first filter tap and reused after that.
     */
    HomeMatchFilterPopWin filterPopWin;

    private LoadStatusView.OnRetryListener retryListener = new LoadStatusView.OnRetryListener() {
        @Override
        public void onRetry() {
            presenter.refreshList(requestParams);
        }
    };

    private void loadData() {
        // The dialog is shown only when the list area already shows content; in any other state
        // the request runs without it.
        if (refreshStatusHelper.getState() == LoadStatusView.STATE_CONTENT) {
            // 未加载
            showLoading();
        }
        presenter.refreshList(requestParams);
    }

    /**
     * 重新选择时间
     *
     * @param pos 默认选中今天的
     */
    private void selectCalendarPosition(int pos) {
        // Out-of-range positions are ignored and start no request, e.g. index 5 with a four-day
        // calendar does nothing.
        if (pos < calendarList.size()) {
            onItemClick(calendarList.get(pos), pos);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Uses views bound in onCreateView, so it relies on that having run first.
        refreshStatusHelper.setContent(mRefreshLayout);

        // When AppConfig.hideMatchFilter is set the button is gone and the filter popup cannot be
        // opened.
        mFilterTv.setVisibility(AppConfig.hideMatchFilter ? View.GONE : View.VISIBLE);

        // Filter chips are laid out four per row.
        mFilterRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        filterAdapter = new LoadMoreDelegationAdapter(false, null);
        filterDelegate = new MatchFilterItemDelegate(this);
        filterAdapter.delegatesManager.addDelegate(filterDelegate);
        mFilterRv.setAdapter(filterAdapter);

        // Only the match list gets load-more, with this fragment as listener; the filter and
        // calendar adapters pass false and null.
        matchAdapter = new LoadMoreDelegationAdapter(true, this);
        matchListDelegate = new MatchListItemDelegate(getContext());
        matchListDelegate.setListener(this);
        matchAdapter.delegatesManager.addDelegate(matchListDelegate);
        mMatchRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMatchRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(), R.color.light_gray))
                .size(1)
                .build());
        mMatchRv.setAdapter(matchAdapter);

        // The offset listener and the scroll-up callback together let canChildScrollUp block
        // pull-to-refresh while the header is collapsed.
        mAppBarLayout.addOnOffsetChangedListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mRefreshLayout.setOnRefreshListener(this);

        presenter.start();

        // Registration pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void showListError(int type, String msg) {
        // Dismisses the loading dialog first so a failure never leaves it on screen.
        onFinish();
        // The error view replaces the list only when no content is shown yet; an existing list
        // stays visible and only the toast reports the failure.
        if (refreshStatusHelper.getState() != LoadStatusView.STATE_CONTENT) {
            refreshStatusHelper.showError();
        }
        mRefreshLayout.setRefreshing(false);
        ToastUtil.getInstance(getActivity()).show(msg);
        // For any type other than 1 the footer switches to its error state, once load-more has
        // handed over a footer.
        if (footerView != null && type != 1) {
            footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Two independent status views, each with its own retry: one for the whole screen, one for
        // the list only.
        statusHelper = new LoadStatusView.Builder(getActivity()).build();
        refreshStatusHelper = new LoadStatusView.Builder(getActivity()).build();
        statusHelper.setOnRetryListener(this);
        refreshStatusHelper.setOnRetryListener(retryListener);

        presenter = new MatchPresenter(this);
        requestParams = new HashMap<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status helper inflates the layout and returns the view that ButterKnife binds and
        // the fragment shows.
        View contentView = statusHelper.setContentById(R.layout.fragment_match_tab);
        unbinder = ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaching the presenter, unbinding views, unregistering from EventBus and cancelling the
        // popup's requests end this view's lifetime together.
        presenter.onDetach();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

        if (filterPopWin != null) {
            filterPopWin.cancelRequests();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Stored for canChildScrollUp; -120, for example, means the header is partly collapsed.
        appBarOffset = verticalOffset;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the first page with all current filters.
        presenter.refreshList(requestParams);
    }

    @OnClick({R.id.hot_tv, R.id.schedule_tv, R.id.playing_tv, R.id.finish_tv, R.id.filter_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.hot_tv) {
            selectTab(view, TAB_HOT);
        } else if (id == R.id.schedule_tv) {
            selectTab(view, TAB_SCHEDULE);
        } else if (id == R.id.playing_tv) {
            selectTab(view, TAB_PLAYING);
        } else if (id == R.id.finish_tv) {
            selectTab(view, TAB_FINISH);
        } else if (id == R.id.filter_tv) {
            showFilterPopWin(view);
        }
    }

    @Override
    public void showError(String msg) {
        statusHelper.showError();
    }

    @Override
    public void onRetry() {
        // The whole-screen retry restarts the presenter rather than only the list.
        presenter.start();
    }

    /**
     * 重新选择tab
     *
     * @param tab type
     */
    private void selectTab(View view, int tab) {
        // All four tabs are cleared before the tapped one is selected, so only one stays
        // highlighted.
        mHotTv.setSelected(false);
        mScheduleTv.setSelected(false);
        mPlayingTv.setSelected(false);
        mFinishTv.setSelected(false);
        view.setSelected(true);

        // Type and selectedTab are stored before any redirect, so the onItemClick reached through
        // selectCalendarPosition already loads with the new tab.
        requestParams.put("type", String.valueOf(tab));
        selectedTab = tab;
        switch (tab) {
            case TAB_HOT:
                mFilterRv.setVisibility(View.VISIBLE);
                mHeaderLl.setMinimumHeight(AbViewUtil.dip2px(getContext(), 44));
                // A day other than today jumps back to today; that onItemClick issues the request,
                // hence the return to avoid a second load. With today at 5 and day 7 selected:
                // onItemClick(today, 5) finds no redirect and calls loadData once.
                if (selectedDayPosition != selectedDayIndex) {
                    selectCalendarPosition(selectedDayIndex);
                    return;
                }
                break;
            case TAB_SCHEDULE:
                mFilterRv.setVisibility(View.VISIBLE);
                mHeaderLl.setMinimumHeight(AbViewUtil.dip2px(getContext(), 44));
                // Schedule accepts today and later; an earlier day jumps to today.
                if (selectedDayPosition < selectedDayIndex) {
                    selectCalendarPosition(selectedDayIndex);
                    return;
                }
                break;
            case TAB_PLAYING:
                mFilterRv.setVisibility(View.VISIBLE);
                mHeaderLl.setMinimumHeight(AbViewUtil.dip2px(getContext(), 44));
                if (selectedDayPosition != selectedDayIndex) {
                    selectCalendarPosition(selectedDayIndex);
                    return;
                }
                break;
            case TAB_FINISH:
                // Finish hides the chips, clears their selection, turns off the expert column and
                // drops "order", so a chip filter from another tab no longer applies.
                mFilterRv.setVisibility(View.GONE);
                mHeaderLl.setMinimumHeight(0);
                filterDelegate.setSelectedId("");
                matchListDelegate.setExpertEnabled(false);
                filterAdapter.notifyDataSetChanged();
                if (requestParams.containsKey("order")) {
                    requestParams.remove("order");
                }
                // 完赛只在当天及之前的日期有效
                if (selectedDayPosition > selectedDayIndex) {
                    selectCalendarPosition(selectedDayIndex);
                    return;
                }
                break;
        }
        // Reached only when the current day already suits the tab; loads the first page.
        loadData();
    }

    @Override
    public void showAdvertises(List<AdvertiseItem> list) {
        // A null or empty list hides the ad area entirely.
        if (list == null || list.isEmpty()) {
            mAdLayout.setVisibility(View.GONE);
            return;
        }

        mAdLayout.setVisibility(View.VISIBLE);
        AdvertiseItem firstAd = list.get(0);
        ViewGroup.LayoutParams params = mAdLayout.getLayoutParams();
        // The height keeps the first ad's aspect ratio at full screen width, multiplying before
        // dividing in integers: a 1080 screen and a 750 by 300 ad give 1080*300/750 = 432. Without
        // a positive width it falls back to a third of the screen, 360 for 1080.
        int adHeight = firstAd.getFWIDTH() > 0 ? ViewSizeUtil.getAppScreenWidth(getActivity()) * firstAd.getFHEIGHT() / firstAd.getFWIDTH() : ViewSizeUtil.getAppScreenWidth(getActivity()) / 3;
        params.height = adHeight;
        mAdLayout.setLayoutParams(params);
        mAdContentRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        AdPagerAdapter adapter = new AdPagerAdapter(getActivity(), list, this);
        mAdContentRv.setAdapter(adapter);
        mAdIndicatorRv.bindRecyclerView(list.size(), mAdContentRv);
    }

    @Override
    public void onFinish() {
        // Null until showLoading has run once; dismissing with state loss lets this work after the
        // state is saved.
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void setPresenter(MatchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showCalendar(HomeMatchCalendar data) {
        calendarList = data.getCalendar();
        statusHelper.showContent();
        // A new layout manager, adapter and delegate are built on each call, so a repeated
        // showCalendar replaces the previous calendar.
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mCalendarRv.setLayoutManager(manager);
        calendarAdapter = new LoadMoreDelegationAdapter(false, null);
        calendarDelegate = new MatchCalendarItemDelegate();
        calendarDelegate.setClickListener(this);
        calendarAdapter.delegatesManager.addDelegate(calendarDelegate);
        mCalendarRv.setAdapter(calendarAdapter);
        calendarAdapter.setItems(data.getCalendar());
        filterAdapter.setItems(data.getFilter());
        // Posted so the scroll runs after the RecyclerView has laid out the new items; the fourth
        // entry ends up at the left edge.
        mCalendarRv.post(new Runnable() {
            @Override
            public void run() {
                manager.scrollToPositionWithOffset(3, 0);
            }
        });
        // The first entry flagged today wins; without one the previous selectedDayIndex stays.
        for (int i = 0; i < calendarList.size(); i++) {
            HomeMatchCalendar.CalendarEntity entity = calendarList.get(i);
            if (entity.isToday()) {
                selectedDayIndex = i;
                break;
            }
        }
        // Selecting today sets the date parameters; on first entry it also picks Hot and starts
        // the first list load.
        if (calendarList.size() > selectedDayIndex) {
            onItemClick(calendarList.get(selectedDayIndex), selectedDayIndex);
        }
    }

    @Override
    public void showMatchList(int type, HomeMatchListInfo data) {
        onFinish();
        // Mirrors showListError: the list view leaves its loading or error state only on the first
        // successful load.
        if (refreshStatusHelper.getState() != LoadStatusView.STATE_CONTENT) {
            refreshStatusHelper.showContent();
        }
        mRefreshLayout.setRefreshing(false);
        matchAdapter.setPageData(type, data.getList());
        hasNextPage = data.isHasNext();
        // Until the first load-more request the footer is unknown, so only hasNextPage is updated
        // here; onLoadRequested reads it on its first call.
        if (footerView == null) {
            return;
        }
        // With more pages the footer is hidden; on the last page it shows the end marker.
        footerView.setStatus(data.isHasNext() ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
    }

    @Override
    public void showAttentionResult(boolean hasF, HomeMatchListInfo.ListEntity listEntity, AttentionResultInfo info, int position, String msg) {
        // On failure only the message is shown and the row stays unchanged.
        if (!hasF) {
            ToastUtil.getInstance(getActivity()).show(msg);
            return;
        }
        // Attention is flipped locally without reloading; unfollowing also clears the expert and
        // hot expert list, and only that row is redrawn.
        listEntity.setAttention(!listEntity.isIsAttention());
        if (!listEntity.isIsAttention()) {
            listEntity.setExpert(null);
            listEntity.setHotExpertList(null);
        }
        matchAdapter.notifyItemChanged(position);
    }

    @Override
    public void updateAttentionState(boolean s, HomeMatchListInfo.ListEntity entity, int position, String message) {
        if (!s) {
            ToastUtil.getInstance(getActivity()).show(message);
            return;
        }
        // The message is picked from the state before the flip: a followed match reports
        // cancelled, an unfollowed one reports followed.
        ToastUtil.getInstance(getContext()).show(entity.isIsAttention() ? "取消成功" : "关注成功");
        entity.setAttention(!entity.isIsAttention());
        matchAdapter.notifyItemChanged(position);
    }

    @Override
    public void onItemClick(HomeMatchCalendar.CalendarEntity item, int pos) {
        // The day is highlighted by its day value, and the date is used as both start and end so
        // requests cover exactly that day.
        calendarDelegate.setKeyword(item.getDay());
        calendarAdapter.notifyDataSetChanged();
        selectedDate = item.getDate();
        requestParams.put("startDate", item.getDate());
        requestParams.put("endDate", item.getDate());
        selectedDayPosition = pos;
        // Each redirect switches tab through selectTab, which now finds the day valid and loads
        // once. With today at 5 on Finish, tapping day 7 selects Schedule; its check 7 < 5 fails
        // and loadData runs.
        if (pos > selectedDayIndex && selectedTab == TAB_FINISH) {
            // 完场无效
            selectTab(mScheduleTv, TAB_SCHEDULE);
            return;
        } else if (pos < selectedDayIndex && selectedTab == TAB_SCHEDULE) {
            // 赛程无效
            selectTab(mFinishTv, TAB_FINISH);
            return;
        } else if (pos > selectedDayIndex && (selectedTab == TAB_HOT || selectedTab == TAB_PLAYING)) {
            selectTab(mScheduleTv, TAB_SCHEDULE);
            return;
        } else if (pos < selectedDayIndex && (selectedTab == TAB_HOT || selectedTab == TAB_PLAYING)) {
            selectTab(mFinishTv, TAB_FINISH);
            return;
        }
        // On the first day selection Hot is chosen, and selectTab loads the list.
        if (selectedTab == -1) {
            // 第一次进入时，默认选中热门
            selectTab(mHotTv, TAB_HOT);
        } else {
            loadData();
        }
    }

    @Override
    public void onAdClick(AdvertiseItem item) {
        // Only "/group/" routes and addresses starting with "http", https included, are handled;
        // an empty or any other URL does nothing.
        String url = item.getFURL();
        if (TextUtils.isEmpty(item.getFURL())) {
            return;
        } else if (url.startsWith("/group/")) {
            // 路由跳转
            Router.getInstance().open(url);
        } else if (url.startsWith("http")) {
            // H5地址
            startActivity(CommonWebActivity.createIntent(getActivity(), item.getFURL()));
        }
    }

    @Override
    public void onLoadRequested(RecyclerView rv, LoadMoreFooterView footerView) {
        // Both overloads act the same: keep the footer, show the end marker when no page is left,
        // otherwise load the next page with the current filters.
        this.footerView = footerView;
        if (!hasNextPage) {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
            return;
        }
        presenter.loadList(requestParams);
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        if (!hasNextPage) {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
            return;
        }
        presenter.loadList(requestParams);
    }

    /**
     * 筛选条件点击
     */
    @Override
    public void onFilterClick(HomeMatchCalendar.FilterEntity item) {
        // Tapping the selected chip again clears it to "", so chip "1" tapped twice ends with no
        // chip selected.
        String selectedId = item.getId();
        if (TextUtils.equals(item.getId(), filterDelegate.getSelectedId())) {
            selectedId = "";
        }
        filterDelegate.setSelectedId(selectedId);
        filterAdapter.notifyDataSetChanged();
        // The expert column is on only for chip id "1"; the list is redrawn with the new keyword
        // before new data arrives.
        matchListDelegate.setExpertEnabled(TextUtils.equals(selectedId, "1"));
        matchListDelegate.setKeyword(selectedId);
        matchAdapter.notifyDataSetChanged();
        // "order" is always written, as "" when the chip was cleared.
        requestParams.put("order", selectedId);
        loadData();
    }

    @Override
    public void onSelectClick(HomeMatchListInfo.ListEntity item, int pos) {
        // Without a login the helper redirects and nothing is toggled.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        presenter.toggleAttention(item, pos);
    }

    @Override
    public void onExpertClick(final MatchListItemDelegate.MatchHolder holder, final HomeMatchListInfo.ListEntity entity) {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        // Matches flagged hasTJ open no expert picker.
        if (entity.isHasTJ()) {
            return;
        }
        // The expert row is hidden while the popup is open; dismiss shows either the book button
        // or the expert row, depending on whether an expert is set.
        holder.mExpertLayout.setVisibility(View.GONE);
        final MatchListSelectExpertPopWin popWin = new MatchListSelectExpertPopWin(getActivity(), entity);
        popWin.showAt(holder.itemView, holder.itemView.getHeight());
        popWin.setListener(new MatchListSelectExpertPopWin.SelectListener() {
            @Override
            public void dismiss() {
                if (entity.getExpert() == null) {
                    holder.mBookTv.setVisibility(View.VISIBLE);
                    holder.mExpertLayout.setVisibility(View.GONE);
                } else {
                    holder.mBookTv.setVisibility(View.GONE);
                    holder.mExpertLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSelected(MatchExpertEntity expert, String content) {
                ToastUtil.getInstance(getContext()).show("设置成功");
                // The chosen expert goes onto the entity, the whole list is redrawn, then the
                // popup closes.
                entity.setExpert(expert);
                matchAdapter.notifyDataSetChanged();
                popWin.dismiss2();
            }
        });
    }

    public void showLoading() {
        // One dialog is reused: added once under the tag "loading" and later only shown, so
        // repeated loads never stack dialogs; the state-loss commit allows calls after the state
        // is saved.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (loadingDialog.isAdded()) {
            ft.show(loadingDialog);
        } else {
            ft.add(loadingDialog, "loading");
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * RefreshLayout 内部嵌套RecyclerView滑动冲突处理
     */
    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
        // Returning true blocks pull-to-refresh, so refresh starts only when the header is fully
        // expanded (offset 0) and the list is at its top.
        return appBarOffset < 0 || mMatchRv.canScrollVertically(-1);
    }

    /**
     * 赔率选择事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOddsEvent(MatchOddsEvBus event) {
        if (event == null) {
            return;
        }
        // cid is replaced and the list reloaded; the odds name is cached for the popup now or
        // later.
        requestParams.put("cid", event.getCid());
        loadData();

        oddsName = event.getName();
        if (filterPopWin != null) {
            filterPopWin.setOddsFilterText(oddsName);
        }
    }

    /**
     * 联赛选择事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeagueFilterEvent(LeagueFilterData event) {
        if (event == null) {
            return;
        }
        // leagueId is replaced by the event's ids and the league count is passed on to the popup.
        requestParams.put("leagueId", event.getLeagueIds());
        loadData();

        leagueNumber = event.getNumber();
        if (filterPopWin != null) {
            filterPopWin.setLeagueCount(leagueNumber);
        }
    }

    /**
     * 首页底部tag筛选项目
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagFilterEvent(MatchTagFilterEvent event) {
        List<MatchTagFilterInfo.TagListEntity> tagList = event.getTagList();
        String cid = event.getOddsId();
        // An empty odds id keeps the previous cid.
        if (!TextUtils.isEmpty(cid)) {
            // 有可能没有变化，只是重新加载数据时，cid值不更新
            requestParams.put("cid", cid);
        }

        // With no tags the list loads at once and matchIds, leagueId and isBig keep their previous
        // values.
        if (tagList.size() <= 0) {
            // 没有筛选时，直接加载
            loadData();
            return;
        }
        StringBuilder matchIds = new StringBuilder("");
        StringBuilder leagueIds = new StringBuilder("");
        StringBuilder bigIds = new StringBuilder("");
        // Types "1", "2" and "3" fill the match, league and big-ball id lists; other types are
        // ignored. Tags (1,a), (2,b), (1,c) give "a,c,", "b," and "".
        for (MatchTagFilterInfo.TagListEntity entity : tagList) {
            switch (entity.getType()) {
                case "1":
                    // 赛事
                    matchIds.append(entity.getId());
                    matchIds.append(",");
                    break;
                case "2":
                    // 联赛
                    leagueIds.append(entity.getId());
                    leagueIds.append(",");
                    break;
                case "3":
                    // 大小球
                    bigIds.append(entity.getId());
                    bigIds.append(",");
                    break;
            }
        }

        String matchIdStr = matchIds.toString();
        String lidStr = leagueIds.toString();
        String bigIdStr = bigIds.toString();
        // The trailing comma is removed only from a non-empty list, turning "a,c," into "a,c".
        if (!TextUtils.isEmpty(matchIdStr)) {
            matchIds.deleteCharAt(matchIdStr.lastIndexOf(","));
            matchIdStr = matchIds.toString();
        }
        if (!TextUtils.isEmpty(lidStr)) {
            leagueIds.deleteCharAt(lidStr.lastIndexOf(","));
            lidStr = leagueIds.toString();
        }
        if (!TextUtils.isEmpty(bigIdStr)) {
            bigIds.deleteCharAt(bigIdStr.lastIndexOf(","));
            bigIdStr = bigIds.toString();
        }

        // All three keys are written even when empty, so this overrides a leagueId set by
        // onLeagueFilterEvent.
        requestParams.put("matchIds", matchIdStr);
        requestParams.put("leagueId", lidStr);
        requestParams.put("isBig", bigIdStr);

        loadData();
    }

    /**
     * 打开赛事筛选弹窗
     */
    public void showFilterPopWin(View view) {
        // 当选择好日期后才能弹出
        if (TextUtils.isEmpty(selectedDate)) {
            return;
        }
        if (filterPopWin == null) {
            filterPopWin = new HomeMatchFilterPopWin(getActivity());
        }
        // Each opening pushes the current date, league count, odds name and listener into the
        // reused popup.
        filterPopWin.setMatchType(selectedDate);
        filterPopWin.setLeagueCount(leagueNumber);
        filterPopWin.setOddsFilterText(oddsName);
        filterPopWin.setSelectionListener(this);
        filterPopWin.showAt(view);
    }
}
