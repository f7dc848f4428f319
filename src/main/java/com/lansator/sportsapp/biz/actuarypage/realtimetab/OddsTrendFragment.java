/*
 * Shows three lottery-type tabs ("ep", "an", "ou") above a container and puts one
 * OddsTrendLotteryFragment per tab into it through FragmentSwitcher, passing refresh and filter
 * actions on to whichever child is current. The filter icon opens an OddsFilterPopupWindow. Its
 * league, company and handicap actions start filter activities for a result, while its sort
 * actions go straight to the current child. Results return in onActivityResult, are stored per tab
 * index in SparseArrays so that reopening a filter on the same tab preselects the earlier choice,
 * and are then applied to the child. Refresh requests go down to the child, and the child's
 * finished signal goes up to the listener the host set. Filter results and sort actions use
 * lotteryFragment directly, so they rely on onPageSelected having set it.
 */
package com.lansator.sportsapp.biz.actuarypage.realtimetab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.actuarypage.bigindextab.OddsTrendLotteryFragment;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterHandicapActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterLeagueActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterOddsActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.OddsFilterPopupWindow;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.matchOdds.Handicap;
import com.lansator.sportsapp.model.matchOdds.OddsCompany;
import com.lansator.sportsapp.model.matchOdds.OddsLeague;
import com.lansator.sportsapp.widget.PagerTitleStrip;

import java.util.ArrayList;
import java.util.List;

public class OddsTrendFragment extends BaseFragment implements Refreshable,
        PagerTitleStrip.OnPageSelectListener,
        Refreshable.RefreshListener,
        OddsTrendLotteryFragment.OnBuyInfoChangedListener,
        OddsFilterPopupWindow.OddsFilterListener {

    /**
     * Request codes given to startActivityForResult; onActivityResult switches on them to tell
     * which filter screen returned.
     */
    public static final int REQUEST_LEAGUE = 1;
    public static final int REQUEST_ODDS_COMPANY = 2;
    public static final int REQUEST_HANDICAP = 3;
    private static final int TYPE_ANALYSIS = 1;
    private static final int TYPE_OVER_UNDER = 2;
    /**
     * Tab positions as PagerTitleStrip reports them; onPageSelected maps them to lottery codes,
     * and they are the keys of the per-tab selection arrays.
     */
    private static final int TAB_EP = 0;
    private static final int TAB_AN = 1;
    private static final int TAB_OU = 2;
    private static final int FILTER_REQUEST_BASE = 17;
    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.odds_trend_pager_title)
    PagerTitleStrip mPagerTitle;
    @BindView(R.id.odds_trend_container_layout)
    FrameLayout mContainerLayout;
    @BindView(R.id.odds_trend_filter_iv)
    ImageView mFilterIv;

    private FragmentSwitcher fragmentSwitcher;
    private RefreshListener callback;
    private OddsTrendLotteryFragment lotteryFragment;
    private int currentTab = TAB_EP;
    /**
     * League total reported by the league filter screen. It is shared by all tabs, unlike the
     * selections, and is sent back on the next league filter launch.
     */
    private int totalLeagueCount = 0;
    /**
     * Keyed by currentTab. A missing key means no filter was chosen on that tab, so the filter
     * screen opens with nothing preselected.
     */
    private SparseArray<List<OddsLeague.DataBean.LeagueBean>> leagueSelections;
    private SparseArray<List<Handicap.DataBean>> handicapSelections;
    private SparseArray<List<OddsCompany.DataBean>> oddsCompanySelections;
    /**
     * Starts as "an" even though the initial tab is TAB_EP; it is only brought in line with
     * currentTab once onPageSelected runs.
     */
    private String lotteryType = "an";
    /**
     * Per-tab sort mode that showFilterPopup reads, with 0 for a tab that has no entry.
     */
    private SparseIntArray filterCounts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Children are added through the child fragment manager into the container layout.
        fragmentSwitcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.odds_trend_container_layout);
        leagueSelections = new SparseArray<>();
        handicapSelections = new SparseArray<>();
        oddsCompanySelections = new SparseArray<>();
        filterCounts = new SparseIntArray();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_odds_trend, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public boolean canPullToRefresh() {
        // Before the first tab is selected there is no child, so pull-to-refresh is allowed; after
        // that, the current child decides.
        return lotteryFragment == null || lotteryFragment.canPullToRefresh();
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener callback) {
        this.callback = callback;
    }

    @Override
    public void refreshData() {
        if (lotteryFragment != null) lotteryFragment.refreshData();
    }

    /**
     * The child calls this when its refresh ends, and the signal is relayed to the host's
     * listener.
     */
    @Override
    public void onRefresh2() {
        stopRefreshing();
    }

    @Override
    public void stopRefreshing() {
        // callback is null until the host sets one, or after it passes null, and then the signal
        // is dropped.
        if (callback != null) callback.onRefresh2();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initPagerTitle();
    }

    private void initPagerTitle() {
        String[] array = getResources().getStringArray(R.array.text_lottery);
        mPagerTitle.setTitles(array);
        mPagerTitle.setOnPageSelectListener(this);
        mPagerTitle.setCanCancelState(false);
    }

    public void selectAnalysisTab() {
        // Position 1 is TAB_AN.
        mPagerTitle.setCurrentTab(1);
    }

    @Override
    public void onPageSelected(int position) {
        // The default "ep" covers any position outside the three tab constants.
        String lottery = "ep";
        switch (position) {
            case TAB_AN:
                lottery = "an";
                break;
            case TAB_EP:
                lottery = "ep";
                break;
            case TAB_OU:
                lottery = "ou";
                break;
        }
        // The tag includes the lottery code, so each tab gets its own child instance; position 2,
        // for example, gives a tag ending "_ou", and that child receives "ou" under
        // "params_lottery".
        String tag = String.valueOf(OddsTrendLotteryFragment.class) + "_" + lottery;
        Bundle args = new Bundle();
        args.putString("params_lottery", lottery);
        lotteryFragment = (OddsTrendLotteryFragment) fragmentSwitcher.switchTo(OddsTrendLotteryFragment.class,
                tag,
                args);
        // Listeners are set again on every switch because switchTo may return a different
        // instance than the one held before.
        lotteryFragment.setRefreshListener(this);
        lotteryFragment.setBuyInfoListener(this);
        // Both are updated after the switch; the filter methods use them as the selection key and
        // as the type extra.
        currentTab = position;
        lotteryType = lottery;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen, or one that returns no extras, leaves the stored selections
        // and the child unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null || data.getExtras() == null) {
            return;
        }

        switch (requestCode) {
            case REQUEST_LEAGUE:
                Bundle leagueExtras = data.getExtras();
                List<OddsLeague.DataBean.LeagueBean> selections = leagueExtras.getParcelableArrayList(FilterLeagueActivity.SELECT_ALL_LEAGUE);
                // The list is stored under the tab that is active when the result arrives, then
                // applied to that tab's child. If the extra is absent, null is stored.
                leagueSelections.put(currentTab, selections);
                // getInt gives 0 when the screen did not return a count.
                totalLeagueCount = leagueExtras.getInt(FilterLeagueActivity.TOTAL_LEAGUE_COUNT);
                lotteryFragment.filterByLeague(selections);
                break;
            case REQUEST_ODDS_COMPANY:
                List<OddsCompany.DataBean> oddsSelections = data.getExtras().getParcelableArrayList(FilterOddsActivity.EXTRA_SELECT_ODDS_COMPANY);
                oddsCompanySelections.put(currentTab, oddsSelections);
                lotteryFragment.filterByCompany(oddsSelections);
                break;
            case REQUEST_HANDICAP:
                List<Handicap.DataBean> handicapSelections = data.getExtras().getParcelableArrayList(FilterHandicapActivity.SELECTED_HANDICAP);
                this.handicapSelections.put(currentTab, handicapSelections);
                lotteryFragment.filterByHandicap(handicapSelections);
                break;
        }
    }

    @OnClick(R.id.odds_trend_filter_iv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.odds_trend_filter_iv:
                showFilterPopup();
                break;
        }
    }

    private void showFilterPopup() {
        OddsFilterPopupWindow window = new OddsFilterPopupWindow();
        // Reads this tab's stored mode with a default of 0 and passes only a nonzero value, so
        // otherwise the popup keeps its own default.
        int sortMode = filterCounts.get(currentTab, 0);
        if (sortMode != 0) {
            window.setSortMode(filterCounts.get(currentTab));
        }
        window.setFilterListener(this);
        window.showAsDropDown(mFilterIv);
    }

    // 1: league, 2: odds company, 3/4: sort modes, 5: handicap
    @Override
    public void onActionSelected(int selection) {
        switch (selection) {
            case OddsFilterPopupWindow.ACTION_FILTER_LEAGUE:
                selectLeague();
                break;
            case OddsFilterPopupWindow.ACTION_FILTER_ODDS:
                selectOdds();
                break;
            case OddsFilterPopupWindow.ACTION_FILTER_HANDICAP:
                selectHandicap();
                break;
            // Sort actions open no screen: order type 1 is by time and 2 is by league, applied to
            // the current child at once.
            case OddsFilterPopupWindow.ACTION_SORT_TIME:
                lotteryFragment.setOrderType(1);
                break;
            case OddsFilterPopupWindow.ACTION_SORT_LEAGUE:
                lotteryFragment.setOrderType(2);
                break;
        }
    }

    private void selectLeague() {
        //选择联赛
        Intent intent = new Intent(getContext(), FilterLeagueActivity.class);
        intent.putExtra(FilterLeagueActivity.ODDS_URL_PREFIX, ApiUrls.AppMatchGetLeagueListBjUrl);
        // Sends the last known total and, if present, this tab's earlier choice. The cast holds
        // because stored lists come from getParcelableArrayList, which returns an ArrayList.
        intent.putExtra(FilterLeagueActivity.TOTAL_LEAGUE_COUNT, totalLeagueCount);
        List<OddsLeague.DataBean.LeagueBean> selections = leagueSelections.get(currentTab);
        if (selections != null) {
            intent.putParcelableArrayListExtra(FilterLeagueActivity.SELECT_ALL_LEAGUE, (ArrayList<? extends Parcelable>) selections);
        }
        startActivityForResult(intent, REQUEST_LEAGUE);
    }

    private void selectOdds() {
        //选择公司
        Intent intent = new Intent(getContext(), FilterOddsActivity.class);
        // lotteryType tells the company screen which lottery's companies to list.
        intent.putExtra(FilterOddsActivity.EXTRA_TYPE, lotteryType);
        List<OddsCompany.DataBean> selections = oddsCompanySelections.get(currentTab);
        if (selections != null) {
            intent.putParcelableArrayListExtra(FilterOddsActivity.EXTRA_SELECT_ODDS_COMPANY, (ArrayList<? extends Parcelable>) selections);
        }
        startActivityForResult(intent, REQUEST_ODDS_COMPANY);
    }

    private void selectHandicap() {
        Intent intent = new Intent(getContext(), FilterHandicapActivity.class);
        intent.putExtra(FilterHandicapActivity.TYPE, lotteryType);
        List<Handicap.DataBean> selections = handicapSelections.get(currentTab);
        if (selections != null) {
            intent.putParcelableArrayListExtra(FilterHandicapActivity.SELECTED_HANDICAP, (ArrayList<? extends Parcelable>) selections);
        }
        // The handicap screen also gets the search URL it loads from, along with the type and any
        // earlier choice.
        intent.putExtra(FilterHandicapActivity.REQUEST_URL, ApiUrls.AppOddsFindBjOddsSearch2Url);
        startActivityForResult(intent, REQUEST_HANDICAP);
    }

    @Override
    public void onBuyInfoChanged(DataActuaryBuyInfo newBuyInfo, DataActuaryBuyInfo clearedBuyInfo) {

    }
}
