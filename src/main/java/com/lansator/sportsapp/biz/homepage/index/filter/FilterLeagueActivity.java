/*
 * Lets the user pick leagues from a tabbed grid. A single request returns the tab titles and the
 * full league list, and each tab shows the leagues whose comma-separated type ids include that
 * tab's id. onCreate reads the URL prefix and any earlier selection, builds a 3- or 4-column grid
 * depending on screen width, and starts the load through registerMuteReceiver. onResult marks the
 * selected leagues, shows the first tab and wires the tab strip, whose onPageSelected filters
 * again. Flags set by markSelectedLeagues sit on the objects in allLeagues, which
 * filterLeaguesByTitle passes on without copying.
 */
package com.lansator.sportsapp.biz.homepage.index.filter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.MatchDataRepository;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.actuarypage.adapter.FilterLeagueAdapter;
import com.lansator.sportsapp.model.matchOdds.OddsLeague;
import com.lansator.sportsapp.simplelistener.EmptyClickListener;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RecycView.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FilterLeagueActivity extends AbstractActivity implements DataCallbacks.OddsLeagueCallback, PagerTitleStrip.OnPageSelectListener {

    /**
     * This key carries the caller's earlier selection in and the new selection out.
     * TOTAL_LEAGUE_COUNT appears only in the result, and only once the leagues have loaded.
     */
    public static final String SELECT_ALL_LEAGUE = "select_all_league";
    public static final String TOTAL_LEAGUE_COUNT = "total_league_count";
    private static final String CLASS_NAME = FilterLeagueActivity.class.getCanonicalName();

    @BindView(R.id.tab_indicator)
    PagerTitleStrip tabIndicator;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;

    /**
     * allLeagues and titles are filled by onResult. selectedLeagues is filled from the intent,
     * then overwritten on confirm.
     */
    private List<OddsLeague.DataBean.LeagueBean> allLeagues;
    private List<OddsLeague.DataBean.LeagueBean> selectedLeagues;
    private List<OddsLeague.DataBean.TitleBean> titles;
    private MatchDataRepository presenter;
    private Rect insets;

    public static final String ODDS_URL_PREFIX = "odds_url_prefix";

    private String oddsUrlPrefix;
    private EmptyClickListener retryListener;
    private FilterLeagueAdapter adapter;

    /**
     * Returns null for a null or empty list, which onResult reads as "no tabs". Names keep the
     * list order, so a tab index is also an index into titles.
     */
    private String[] getTitleNames(List<OddsLeague.DataBean.TitleBean> titles) {
        if (titles == null || (titles != null && titles.isEmpty()))
            return null;
        String[] titleNames = new String[titles.size()];
        int j = 0;
        for (OddsLeague.DataBean.TitleBean title : titles) {
            titleNames[j] = title.getName();
            j++;
        }
        return titleNames;
    }

    /**
     * Shows the loading cover, then requests the leagues using the prefix. It is used for both the
     * first load and retries.
     */
    private void registerMuteReceiver() {
        PageStateManager.getInstance().showCover(rootLl, insets);
        presenter.loadOddsLeague(this, CLASS_NAME, oddsUrlPrefix, FilterLeagueActivity.this);
    }

    /**
     * A null selection selects every league, while a non-null empty list selects none. Otherwise
     * each selected id flags the first league with that id: selected {5} against leagues 5 and 6
     * flags only 5. Flags are only ever set to true, never cleared.
     */
    private void markSelectedLeagues() {
        if (allLeagues == null || (allLeagues != null && allLeagues.isEmpty()))
            return;
        // Without a previous selection every league counts as selected
        if (selectedLeagues==null){
            for (OddsLeague.DataBean.LeagueBean allLeague : allLeagues) {
                allLeague.setSelect(true);
            }
            return;
        }else {
            for (OddsLeague.DataBean.LeagueBean selectedLeague : selectedLeagues) {
                for (OddsLeague.DataBean.LeagueBean allLeague : allLeagues) {
                    if (selectedLeague.getId() == allLeague.getId()) {
                        allLeague.setSelect(true);
                        break;
                    }
                }
            }
        }
    }

    @OnClick({R.id.navigator_back_tv, R.id.select_all_back_tv, R.id.select_all_tv, R.id.select_positive_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigator_back_tv:
                FilterLeagueActivity.this.finish();
                break;
            case R.id.select_all_back_tv:
                // Despite its name, initTitleBar only calls the adapter's toggleAll.
                initTitleBar();
                break;
            case R.id.select_all_tv:
                // Despite its name, this call only runs the adapter's selectAll.
                showInvalidOperationAndExit();
                break;
            case R.id.select_positive_tv:
                if (adapter != null) {
                    // Overwrites the caller's selection with the adapter's current one before
                    // returning it.
                    selectedLeagues = adapter.getSelected();
                    Intent i = new Intent();
                    i.putParcelableArrayListExtra(SELECT_ALL_LEAGUE, (ArrayList<? extends Parcelable>) selectedLeagues);
                    if (allLeagues != null)
                        i.putExtra(TOTAL_LEAGUE_COUNT, allLeagues.size());
                    setResult(Activity.RESULT_OK, i);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_league);
        ButterKnife.bind(this);
        hideTitleLayout();
        clearRootBackground();
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            oddsUrlPrefix = intent.getExtras().getString(ODDS_URL_PREFIX);
            selectedLeagues = intent.getExtras().getParcelableArrayList(SELECT_ALL_LEAGUE);
        }
        presenter = new MatchDataRepository();
        insets = new Rect(0, ViewSizeUtil.getActionBarHeight(this), 0, 0);
        adapter = new FilterLeagueAdapter(this);

        // Converts the screen width from pixels to dp. Below 370 dp the grid uses 3 columns,
        // otherwise 4; for example, 360 dp gives 3 and 411 dp gives 4. The same count is given to
        // the decoration.
        int spanCount = ViewSizeUtil.pxToDip(FilterLeagueActivity.this, ViewSizeUtil.getAppScreenWidth(FilterLeagueActivity.this)) < 370 ? 3 : 4;
        recyclerView.setLayoutManager(new GridLayoutManager(FilterLeagueActivity.this, spanCount));
        int spacingInPixels = (int) ViewSizeUtil.dipToPx(FilterLeagueActivity.this, 8);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacingInPixels, true));
        recyclerView.setAdapter(adapter);
        registerMuteReceiver();
        retryListener = new EmptyClickListener() {
            @Override
            public void onClick(View v) {
                registerMuteReceiver();
            }
        };
    }

    public void initTitleBar() {
        if (adapter != null) {
            adapter.toggleAll();
        }

    }

    public void showInvalidOperationAndExit() {
        if (adapter != null) {
            adapter.selectAll();
        }
    }

    @Override
    public void onResult(int result, @Nullable OddsLeague oddsLeague) {
        PageStateManager.getInstance().removeCover(rootLl);
        if (result == 200 && oddsLeague != null) {
            OddsLeague.DataBean data = oddsLeague.getData();
            if (data != null) {
                titles = data.getTitle();
                allLeagues = data.getLeague();
                markSelectedLeagues();
                // A non-null name array means titles is non-empty, so get(0) has an element. The
                // first tab is filled directly, and the page listener is attached last.
                if (getTitleNames(titles) != null) {
                    showLeaguesForTitle(titles.get(0));
                    tabIndicator.setCanCancelState(false);
                    tabIndicator.setTitles(getTitleNames(titles));
                    tabIndicator.setCurrentTab(0);
                    tabIndicator.setOnPageSelectListener(this);
                }
            }
        } else {
            // Same error handling as the handicap screen: 404 shows the reload text, anything else
            // shows the no-data text, and both attach the retry listener.
            String text = "暂无数据";
            if (result == 404) {
                text = "点击重新加载";
            }
            PageStateManager.getInstance().showErrorCover(rootLl, insets, text, retryListener);
        }
    }


    @Override
    public void onPageSelected(int position) {
        if (titles == null || (titles != null && titles.isEmpty()))
            return;
        OddsLeague.DataBean.TitleBean titleBean = titles.get(position);
        showLeaguesForTitle(titleBean);
    }

    /**
     * 根据 {@link OddsLeague.DataBean.TitleBean} 过滤 {@link OddsLeague.DataBean.LeagueBean}
     *
     * @param title   {@link OddsLeague.DataBean.TitleBean}
     * @param leagues {@link OddsLeague.DataBean.LeagueBean}
     * @return 根据 {@link OddsLeague.DataBean.TitleBean} 过滤后的 {@link OddsLeague.DataBean.LeagueBean}
     */
    private List<OddsLeague.DataBean.LeagueBean> filterLeaguesByTitle(OddsLeague.DataBean.TitleBean title, List<OddsLeague.DataBean.LeagueBean> leagues) {
        // Always returns a list, which is empty when the title or the leagues are missing. Leagues
        // with an empty type id are skipped, and an empty title id skips every league.
        List<OddsLeague.DataBean.LeagueBean> items = new ArrayList<>();
        if (title == null || (leagues == null || (leagues != null && leagues.isEmpty())))
            return items;
        for (OddsLeague.DataBean.LeagueBean league : leagues) {
            if (TextUtils.isEmpty(title.getId()) || (league == null || TextUtils.isEmpty(league.getTypeId())))
                continue;
            String[] typeIds;
            // Pieces are compared exactly, with no trimming. For type id "1,12", title id "12"
            // matches the second piece, while in "1, 12" the piece " 12" would not match.
            if (league.getTypeId().contains(",")) {
                typeIds = league.getTypeId().split(",");
                for (String typeId : typeIds) {
                    if (title.getId().equals(typeId)) {
                        items.add(league);
                        break;
                    }
                }
            } else {
                // Without a comma the whole type id must equal the title id, so "12" does not
                // match title id "1".
                String typeId = league.getTypeId();
                if (title.getId().equals(typeId)) {
                    items.add(league);
                }
            }

        }
        return items;
    }

    /**
     * Returns early without touching the adapter while titles or leagues are empty.
     */
    private void showLeaguesForTitle(OddsLeague.DataBean.TitleBean title) {
        if (titles == null || (titles != null && titles.isEmpty()))
            return;
        if (allLeagues == null || (allLeagues != null && allLeagues.isEmpty()))
            return;
        List<OddsLeague.DataBean.LeagueBean> leagues = filterLeaguesByTitle(title, allLeagues);
        if (leagues == null)
            return;
        // An empty filtered list still replaces the items, so a tab with no leagues shows an empty
        // grid.
        adapter.replaceItems(leagues);
    }
}
