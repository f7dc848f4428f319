/*
 * Shows odds in pager tabs, each an OddsChildFragment built from one of the three oddsUrls. The
 * user can filter the visible tab by league, odds company and handicap, and can pick one of two
 * sort values. Tapping the filter text opens an OddsFilterPopupWindow, which reports back through
 * onActionSelected. A sort choice is applied at once, while a filter choice launches a picker
 * activity whose result returns in onActivityResult. Every choice is stored per pager position in
 * the sparse arrays, and applyFilters turns the current tab's choices into comma-separated id
 * strings for that child's requestOdds call.
 */
package com.lansator.sportsapp.biz.homepage.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.sportsapp.adapter.RestoreFragmentPagerAdapter;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterHandicapActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterLeagueActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterOddsActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.OddsFilterPopupWindow;
import com.lansator.sportsapp.biz.homepage.index.fragment.OddsChildFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.matchOdds.Handicap;
import com.lansator.sportsapp.model.matchOdds.OddsCompany;
import com.lansator.sportsapp.model.matchOdds.OddsLeague;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.tiger.R;

import java.util.ArrayList;
import java.util.List;

public class OddsFragment extends BaseFragment implements OddsFilterPopupWindow.OddsFilterListener {
    /**
     * Request codes for the three picker activities, matched again in onActivityResult.
     */
    private static final int REQUEST_LEAGUE = 200;
    private static final int REQUEST_COMPANY = 300;
    private static final int REQUEST_HANDICAP = 400;
    /**
     * Values stored in oddsTypes and passed to requestOdds. ODDS_TYPE_EURO is the default for a
     * tab with no sort choice yet.
     */
    private static final int ODDS_TYPE_EURO = 1;
    private static final int ODDS_TYPE_OVER_UNDER = 2;

    /**
     * Indexed by tab position: entry i is the data URL given to child i in onViewCreated, so its
     * length sets how many children exist.
     */
    String[] oddsUrls = new String[]{
            ApiUrls.AppHostUrl + "Odds/FindMatchOddsLive.mvc",
            ApiUrls.AppHostUrl + "Odds/FindMatchOddsSchedule.mvc",
            ApiUrls.AppHostUrl + "Odds/FindMatchOddsResult.mvc"
    };
    /**
     * Indexed by tab position and sent to the handicap picker as its request URL.
     */
    String[] filterUrls = new String[]{
            ApiUrls.AppHostUrl + "odds/FindLiveOddsSearch.mvc",
            ApiUrls.AppHostUrl + "odds/FindScheduleOddsSearch.mvc",
            ApiUrls.AppHostUrl + "odds/FindResultOddsSearch.mvc"
    };
    /**
     * Indexed by tab position and sent to the league picker as its URL prefix.
     */
    String[] leagueUrls = new String[]{
            ApiUrls.AppHostUrl + "match/GetLeagueListLive.mvc",
            ApiUrls.AppHostUrl + "match/GetLeagueListSchedule.mvc",
            ApiUrls.AppHostUrl + "match/GetLeagueListResult.mvc"
    };

    /**
     * Supplies the tab titles and the pager's page count, so it must not have more entries than
     * childFragments.
     */
    @BindArray(R.array.home_odds_sub_title)
    String[] tabTitles;

    @BindView(R.id.indicator)
    PagerSlidingTabStrip tabIndicator;
    @BindView(R.id.filter_tv)
    TextView filterTv;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    private OddsPagerAdapter pagerAdapter;
    private List<OddsChildFragment> childFragments;
    /**
     * Set from each league picker result and shared by all tabs, unlike the per-tab selections
     * below.
     */
    private int totalLeagueCount;

    /**
     * Per-tab selections keyed by pager position. A missing key means nothing is chosen, which the
     * id builders turn into an empty string.
     */
    private SparseArray<List<OddsLeague.DataBean.LeagueBean>> leagueSelections;
    private SparseArray<List<OddsCompany.DataBean>> companySelections;
    private SparseArray<List<Handicap.DataBean>> handicapSelections;
    private SparseIntArray oddsTypes;
    /**
     * Company picker tab index per pager position. getFilterType maps 0, 1 and 2 to a type, and
     * anything else, including the -1 default, to an empty string.
     */
    private SparseIntArray companyTabIndexes;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than with the view, so selections survive a rebuilt view for
        // as long as this fragment instance lives.
        leagueSelections = new SparseArray<>();
        companySelections = new SparseArray<>();
        handicapSelections = new SparseArray<>();
        oddsTypes = new SparseIntArray();
        companyTabIndexes = new SparseIntArray();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(com.lansator.bstapplib.R.layout.fragment_home_odds, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Children are rebuilt with each new view; child i receives oddsUrls[i] and its index i.
        childFragments = new ArrayList<>();
        int i = 0;
        for (String oddsUrl : oddsUrls) {
            childFragments.add(OddsChildFragment.newInstance(oddsUrl, i++));
        }

        pagerAdapter = new OddsPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabIndicator.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position > tabTitles.length) {
                    return;
                }
                // Logs a tab selection event labeled with the selected tab's title.
                String par = "首页-指数-即时指数-点击-" + tabTitles[position];
                StatisticsManager.logEvent(getActivity(), "10501", par);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.filter_tv)
    public void onClick(View v) {
        // Only the filter text view opens the popup.
        if (v.getId() != com.lansator.bstapplib.R.id.filter_tv) {
            return;
        }
        StatisticsManager.logEvent(getActivity(), "10504", "首页-指数-点击筛选按钮");
        OddsFilterPopupWindow window = new OddsFilterPopupWindow();
        int index = viewPager.getCurrentItem();
        // The popup is prefilled from the current tab's stored state: its sort value, the shared
        // league total, and the display name for its company tab, which stays empty until a tab is
        // chosen. If leagues are selected, it also gets their count.
        window.setSortMode(oddsTypes.get(index, ODDS_TYPE_EURO));
        window.setLeagueCount(totalLeagueCount);
        int tabIndex = companyTabIndexes.get(viewPager.getCurrentItem(), -1);
        window.setHandicapName(getFilterType(tabIndex, false));
        List<OddsLeague.DataBean.LeagueBean> list = leagueSelections.get(index);
        if (list != null) {
            window.setSelectedLeagueCount(list.size());
        }
        // Popup actions come back to onActionSelected on this fragment.
        window.setFilterListener(this);
        window.showAsDropDown(filterTv);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without extras leaves all selections untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null || data.getExtras() == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_LEAGUE:
                Bundle bundle = data.getExtras();
                List<OddsLeague.DataBean.LeagueBean> list = bundle.getParcelableArrayList(FilterLeagueActivity.SELECT_ALL_LEAGUE);
                // The league total is updated even when no list came back. The list is stored
                // under the pager position that is current when the result arrives.
                totalLeagueCount = bundle.getInt(FilterLeagueActivity.TOTAL_LEAGUE_COUNT);
                if (list != null) {
                    int index = viewPager.getCurrentItem();
                    leagueSelections.put(index, list);
                    applyFilters();
                }
                break;
            case REQUEST_COMPANY:
                bundle = data.getExtras();
                ArrayList<OddsCompany.DataBean> companies = bundle.getParcelableArrayList(FilterOddsActivity.EXTRA_SELECT_ODDS_COMPANY);
                // Bundle.getInt yields 0 when the extra is absent. The tab index is pushed to the
                // child and remembered even if no company list came back.
                int tabIndex = bundle.getInt(FilterOddsActivity.EXTRA_TAB_INDEX);
                int currentIndex = viewPager.getCurrentItem();
                // This cast holds because getItem returns entries of childFragments.
                OddsChildFragment child = (OddsChildFragment) pagerAdapter.getItem(currentIndex);
                child.setTabIndicator(tabIndex);
                companyTabIndexes.put(currentIndex, tabIndex);

                if (companies != null) {
                    companySelections.put(currentIndex, companies);
                    applyFilters();
                }
                break;
            case REQUEST_HANDICAP:
                // A handicap result is stored and applied only when a list is present.
                ArrayList<Handicap.DataBean> handicapList = data.getExtras().getParcelableArrayList(FilterHandicapActivity.SELECTED_HANDICAP);
                if (handicapList != null) {
                    int i = viewPager.getCurrentItem();
                    handicapSelections.put(i, handicapList);
                    applyFilters();
                }
                break;
        }
    }

    @Override
    public void onActionSelected(int actionId) {
        switch (actionId) {
            case OddsFilterPopupWindow.ACTION_SORT_TIME:
                // Sort by time stores 1 (ODDS_TYPE_EURO) and sort by league stores 2
                // (ODDS_TYPE_OVER_UNDER). Either one reloads the current tab at once.
                oddsTypes.put(viewPager.getCurrentItem(), ODDS_TYPE_EURO);
                applyFilters();
                break;
            case OddsFilterPopupWindow.ACTION_SORT_LEAGUE:
                oddsTypes.put(viewPager.getCurrentItem(), ODDS_TYPE_OVER_UNDER);
                applyFilters();
                break;
            case OddsFilterPopupWindow.ACTION_FILTER_LEAGUE: {
                int index = viewPager.getCurrentItem();
                Intent intent = new Intent(getContext(), FilterLeagueActivity.class);
                intent.putExtra(FilterLeagueActivity.ODDS_URL_PREFIX, leagueUrls[index]);
                List<OddsLeague.DataBean.LeagueBean> list = leagueSelections.get(index);
                if (list != null) {
                    // The stored lists came from getParcelableArrayList, which returns an
                    // ArrayList, so this cast holds. The previous choice is handed back to the
                    // picker.
                    intent.putParcelableArrayListExtra(FilterLeagueActivity.SELECT_ALL_LEAGUE, (ArrayList<? extends Parcelable>) list);
                }
                startActivityForResult(intent, REQUEST_LEAGUE);
                break;
            }
            case OddsFilterPopupWindow.ACTION_FILTER_ODDS: {
                int index = viewPager.getCurrentItem();
                Intent intent = new Intent(getContext(), FilterOddsActivity.class);
                int tabIndex = companyTabIndexes.get(index, -1);
                // Uses the -1 default, so before any company tab is chosen the company picker
                // receives an empty type.
                String oddsType = getFilterType(tabIndex, true);
                intent.putExtra(FilterOddsActivity.EXTRA_TYPE, oddsType);
                List<OddsCompany.DataBean> list = companySelections.get(index);
                if (list != null) {
                    intent.putParcelableArrayListExtra(FilterOddsActivity.EXTRA_SELECT_ODDS_COMPANY, (ArrayList<? extends Parcelable>) list);
                }
                startActivityForResult(intent, REQUEST_COMPANY);
                break;
            }
            case OddsFilterPopupWindow.ACTION_FILTER_HANDICAP: {
                Intent intent = new Intent(getContext(), FilterHandicapActivity.class);
                int index = viewPager.getCurrentItem();
                // Here the company tab index chosen for this page picks the type; until one is
                // chosen it is tab 0, the children's default type "an".
                String oddsType = getFilterType(companyTabIndexes.get(index, 0), true);
                intent.putExtra(FilterHandicapActivity.TYPE, oddsType);
                // Handicap options are requested from the current tab's filterUrls entry.
                intent.putExtra(FilterHandicapActivity.REQUEST_URL, filterUrls[index]);
                List<Handicap.DataBean> list = handicapSelections.get(index);
                if (list != null) {
                    intent.putParcelableArrayListExtra(FilterHandicapActivity.SELECTED_HANDICAP, (ArrayList<? extends Parcelable>) list);
                }
                startActivityForResult(intent, REQUEST_HANDICAP);
                break;
            }
        }
    }

    /**
     * Maps a company tab index to a request code when forRequest is true, or to a display label
     * otherwise. For example, 1 gives "ep" or "欧指". Any index outside 0 to 2 gives an empty string
     * in both modes.
     */
    private String getFilterType(int tabIndex, boolean forRequest) {
        String oddsType;
        switch (tabIndex) {
            case 0:
                oddsType = forRequest ? "an" : "亚指";
                break;
            case 1:
                oddsType = forRequest ? "ep" : "欧指";
                break;
            case 2:
                oddsType = forRequest ? "ou" : "大小";
                break;
            default:
                oddsType = "";
        }
        return oddsType;
    }

    /**
     * Only the current tab is reloaded. Other tabs keep their stored choices, which are applied
     * when a choice is made while that tab is current.
     */
    private void applyFilters() {
        int index = viewPager.getCurrentItem();
        OddsChildFragment child = (OddsChildFragment) pagerAdapter.getItem(index);
        child.requestOdds(getCompanyIds(index), getLeagueIds(index), getHandicapIds(index), getOddsType(index));
    }

    /**
     * Joins ids with commas and no trailing comma: ids 3 and 7 give "3,7", one id gives "3", and a
     * missing or empty list gives "".
     */
    private String getCompanyIds(int index) {
        StringBuilder result = new StringBuilder();
        List<OddsCompany.DataBean> list = companySelections.get(index);
        if (list == null || list.isEmpty()) {
            return "";
        }
        int c = 0;
        for (OddsCompany.DataBean company : list) {
            if (c > 0) {
                result.append(",");
            }
            result.append(company.getId());
            c++;
        }
        return result.toString();
    }

    /**
     * Same joining rule as getCompanyIds, applied to the tab's selected leagues.
     */
    private String getLeagueIds(int index) {
        StringBuilder result = new StringBuilder();
        List<OddsLeague.DataBean.LeagueBean> list = leagueSelections.get(index);
        if (list == null || list.isEmpty()) {
            return "";
        }
        int c = 0;
        for (OddsLeague.DataBean.LeagueBean league : list) {
            if (c > 0) {
                result.append(",");
            }
            result.append(league.getId());
            c++;
        }
        return result.toString();
    }

    /**
     * Falls back to ODDS_TYPE_EURO when the tab has no sort choice.
     */
    private int getOddsType(int index) {
        return oddsTypes.get(index, ODDS_TYPE_EURO);
    }

    /**
     * Same joining rule as getCompanyIds, applied to the tab's selected handicaps.
     */
    public String getHandicapIds(int index) {
        StringBuilder result = new StringBuilder();
        List<Handicap.DataBean> list = handicapSelections.get(index);
        if (list == null || list.isEmpty()) {
            return "";
        }
        int c = 0;
        for (Handicap.DataBean b : list) {
            if (c > 0) {
                result.append(",");
            }
            result.append(b.getId());
            c++;
        }
        return result.toString();
    }

    /**
     * Serves the prebuilt children by position, so pagerAdapter.getItem returns the same objects
     * held in childFragments.
     */
    private class OddsPagerAdapter extends RestoreFragmentPagerAdapter {

        OddsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return childFragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the title array, not from childFragments.
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
