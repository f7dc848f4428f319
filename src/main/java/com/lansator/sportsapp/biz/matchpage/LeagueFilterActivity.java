/*
 * Lets the user filter one match date's list either by league or by area, and hands the choice
 * back through EventBus and an activity result. Mode 0 loads leagues; mode 1 shows a bar of five
 * region buttons whose tags give the cid for an area request. Every load goes to the server with
 * date and searchType, and its result is cached in UserSession.filterLeagueCache under the date
 * plus "-1" or plus the cid. Grid items are those cached objects, so ticks made in one region
 * survive a switch to another and are collected from every region entry on 完成. The competes and
 * northshan buttons instead finish at once with a filterType.
 */
package com.lansator.sportsapp.biz.matchpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.LeagueFilterAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.MainActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.FilterLeague;
import com.lansator.sportsapp.model.evbus.LeagueFilterData;
import com.lansator.sportsapp.model.evbus.LeagueidAndAreaidEvbus;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 赛事筛选页面
 */
public class LeagueFilterActivity extends AbstractActivity implements
        OnClickListener {
    /**
     * 界面名称
     */
    private static final String TAG = "LeagueFilterActivity";
    /**
     * Read from the intent extra "index" and sent as both the first and the last argument of
     * LeagueFilterData.
     */
    private int index;
    /**
     * Read from the extra "matchindex", 0 when absent, and sent as searchType with every request.
     */
    private int matchIndex;
    private int mode = 0; // 0 赛事 1 地区
    /**
     * Region code for area requests, taken from the tapped region button's tag; it starts at "1",
     * matching btn_oz, which is preselected.
     */
    private String cid = "1";
    private List<FilterLeague> leagues; // 赛事类别具体数据
    private LeagueFilterAdapter adapter;
    private String date;
    private String leagueIds = "";
    private String areaIds = "";

    /**
     * Stays 0 unless competes (1) or northshan (2) is tapped; the 完成 handler sends whatever value
     * it holds.
     */
    private int filterType = 0;

    /**
     * Area ids from the intent that wait for an item with the same id in a loaded area list; each
     * is removed once applied.
     */
    private List<Integer> pendingIds = new ArrayList<Integer>();
    private Button ozButton, mzButton, yzButton, fzButton, qtButton,
            leagueTab, areaTab, competesButton, northshanButton;
    private Button allButton, allNoButton;
    private GridView gridView;
    private LinearLayout filterBar;
    //全选
    private void setAllSelected(boolean isAll) {
        // Affects only the items currently shown, that is, the current league list or the current
        // region.
        for (int i = 0; i < leagues.size(); i++) {
            leagues.get(i).setIsSelected(isAll);
        }
        adapter.notifyDataSetChanged();
    }

    private void initTitleBar() {
        // Clears only the five region buttons, so the tapped one, selected afterwards in onClick,
        // is the single highlighted region.
        ozButton.setSelected(false);
        mzButton.setSelected(false);
        yzButton.setSelected(false);
        fzButton.setSelected(false);
        qtButton.setSelected(false);
    }

    // 清除缓存中所有的选中状态
    private void showInvalidOperationAndExit() {
        // Cached lists outlive this screen, so flags from an earlier visit are cleared before
        // anything is shown; the intent's ids then decide what starts ticked.
        for (String str : UserSession.filterLeagueCache.keySet()) {
            List<FilterLeague> list = UserSession.filterLeagueCache.get(str);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setIsSelected(false);
            }
        }
    }

    private void registerMuteReceiver() {
        setLeftTextWithIcon("完成", R.color.transparent, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == 0) {
                    // Example: shown ids 3, 5 and 7 with 3 and 7 ticked give leagueIds "3,7" and
                    // clear areaIds, so only one kind of id is posted from here.
                    leagueIds = joinSelectedIds(leagues);
                    areaIds = "";
                } else if (mode == 1) {
                    leagueIds = "";
                    // Walks cache keys date+"1" to date+"6", covering region tags 1, 2, 3, 5 and
                    // 6; a region with no selection adds nothing.
                    List<FilterLeague> regions = new ArrayList<>();
                    for (int i = 1; i < 7; i++) {
                        if (UserSession.filterLeagueCache.get(date + i) != null
                                && UserSession.filterLeagueCache.get(date + i).size() > 0) {
                            regions.addAll(UserSession.filterLeagueCache.get(date + i));
                        }
                    }
                    areaIds = joinSelectedIds(regions);
                }
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                LeagueFilterData data = new LeagueFilterData(index, leagueIds, areaIds, filterType, index);
                EventBus.getDefault().post(data);

                LeagueidAndAreaidEvbus leagueidAndAreaidEvbus = new LeagueidAndAreaidEvbus(leagueIds, areaIds);
                EventBus.getDefault().post(leagueidAndAreaidEvbus);

                // Both events are posted before the result is set and the activity finishes; the
                // intent carries no extras.
                setResult(MainActivity.RESULT_LEAGUE_FILTER, intent);
                LeagueFilterActivity.this.finish();
            }
        });

        gridView = (GridView) findViewById(R.id.gv_league);
        filterBar = (LinearLayout) findViewById(R.id.ll_filterbtns);
        // The region bar starts hidden because the screen opens in league mode; onClick shows it
        // for the area tab.
        filterBar.setVisibility(View.GONE);

        ozButton = (Button) findViewById(R.id.btn_oz);
        ozButton.setSelected(true);
        // The tags are the cid values sent for each region: 1, 2, 3, 5 and 6.
        ozButton.setTag(1);
        ozButton.setOnClickListener(this);
        mzButton = (Button) findViewById(R.id.btn_mz);
        mzButton.setTag(2);
        mzButton.setOnClickListener(this);
        yzButton = (Button) findViewById(R.id.btn_yz);
        yzButton.setTag(3);
        yzButton.setOnClickListener(this);
        fzButton = (Button) findViewById(R.id.btn_fz);
        fzButton.setTag(5);
        fzButton.setOnClickListener(this);
        qtButton = (Button) findViewById(R.id.btn_qt);
        qtButton.setTag(6);
        qtButton.setOnClickListener(this);
        leagueTab = (Button) findViewById(R.id.btn_league);
        leagueTab.setSelected(true);
        leagueTab.setOnClickListener(this);
        areaTab = (Button) findViewById(R.id.btn_area);
        areaTab.setOnClickListener(this);

        competesButton = (Button) findViewById(R.id.btn_competes);
        competesButton.setOnClickListener(this);
        northshanButton = (Button) findViewById(R.id.btn_northshan);
        northshanButton.setOnClickListener(this);

        allButton = (Button) findViewById(R.id.btn_all);
        allButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllSelected(true);
            }
        });
        allNoButton = (Button) findViewById(R.id.btn_allno);
        allNoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllSelected(false);
            }
        });
    }

    private void initData() {
        date = getIntent().getStringExtra("date");
        index = getIntent().getIntExtra("index", index);
        matchIndex = getIntent().getIntExtra("matchindex",0);
        leagueIds = getIntent().getStringExtra("leagueids");
        areaIds = getIntent().getStringExtra("areaids");

        // This must run before loadLeagues, so stale flags are gone before any list is shown and
        // ticked.
        showInvalidOperationAndExit();

        leagues = new ArrayList<FilterLeague>();
        adapter = new LeagueFilterAdapter(this, leagues);
        gridView.setAdapter(adapter);
        // This first request is made in league mode. If only area ids were passed, the switch
        // below changes the mode first, so this reply is only cached, because onSuccess shows a
        // reply just when the mode still matches.
        loadLeagues();

        if (AbStrUtil.isEmpty(leagueIds) && !AbStrUtil.isEmpty(areaIds)) {
            String[] arr = areaIds.split(",");
            for (int i = 0; i < arr.length; i++) {
                pendingIds.add(Integer.parseInt(arr[i]));
            }
            areaIds = "";
            // Switches to mode 1 and requests areas for the default cid "1"; pendingIds is filled
            // beforehand so that this reply can tick them.
            onClick(areaTab);
        }
    }

    private void loadLeagues() {
        String url;
        AbRequestParams params = new AbRequestParams();

        if (mode == 0) {
            url = ApiUrls.AppMatchGetLeaguesByMatchDateUrl;
            params.put("date", date);
            params.put("searchType",matchIndex);
        } else {
            url = ApiUrls.AppMatchGetAreasByMatchDateUrl;
            params.put("date", date);
            params.put("cid", cid);
            params.put("searchType",matchIndex);
        }
        LogUtil.logMessage("aaa","赛事赛选："+url);
        // Mode and cid are copied now because a tab or region tap can change the fields before the
        // reply arrives.
        final int requestMode = mode;
        final String requestCid = cid;
        httpUtil.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                ErrorToastUtil.showErrorToast(
                        LeagueFilterActivity.this, error);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                List<FilterLeague> list = JsonHelper.parseList(content, FilterLeague.class);
                // The result is stored under the mode and cid of the request, and shown only if
                // the mode has not changed since.
                if (requestMode == 0) {
                    UserSession.filterLeagueCache.put(date + "-1", list);
                } else {
                    // Each success replaces the entry with new objects, so ticks on the earlier
                    // objects for that key are no longer reached by the 完成 handler.
                    UserSession.filterLeagueCache.put(date + requestCid, list);
                }
                if (requestMode == mode) {
                    showLeagues(list);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaguefilter);
        setTitle(R.string.title_leaguefilter);
        registerMuteReceiver();
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng page timing pairs onPageStart in onResume with onPageEnd in onPause under TAG.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {

        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    private void showLeagues(List<FilterLeague> list) {
        // leagues is the adapter's backing list, so it is refilled in place; a null list leaves
        // the grid empty.
        leagues.clear();

        if (list != null) {
            leagues.addAll(list);
        }

        // Selection goes on the same objects before notifyDataSetChanged, so the grid draws the
        // ticks in one pass.
        applyPendingSelection(list);
        adapter.notifyDataSetChanged();
    }

    private void applyPendingSelection(List<FilterLeague> list) {
        if (list != null) {
            // leagueIds is emptied after one use, so a later league reload keeps the user's own
            // ticks instead of the intent's.
            if (!AbStrUtil.isEmpty(leagueIds) && mode == 0) {
                String[] arr = leagueIds.split(",");
                for (int j = 0; j < list.size(); j++) {
                    for (int i = 0; i < arr.length; i++) {
                        if (Integer.parseInt(arr[i]) == list.get(j).getId()) {
                            list.get(j).setIsSelected(true);
                        }
                    }
                }
                leagueIds = "";
            }

            if (pendingIds.size() > 0 && mode == 1) {
                for (int i = 0; i < list.size(); i++) {
                    // Walking j downward lets remove(j) drop a match without skipping the next
                    // entry. Example: pendingIds [4, 9] against ids 9 and 12 ticks 9 and leaves
                    // [4] for a later region.
                    for (int j = pendingIds.size() - 1; j >= 0; j--) {
                        if (pendingIds.get(j).intValue() == list.get(i).getId()) {
                            list.get(i).setIsSelected(true);
                            pendingIds.remove(j);
                        }
                    }
                }
            }
        }
    }

    /**
     * Joins the ticked items' ids with commas in list order; no selection yields an empty string.
     */
    private String joinSelectedIds(List<FilterLeague> list) {
        String ids = "";
        for (int i = 0; i < list.size(); i++) {
            FilterLeague league = list.get(i);
            if (league.getIsSelected()) {
                if (ids.equals("")) {
                    ids = String.valueOf(league.getId());
                } else {
                    ids += "," + String.valueOf(league.getId());
                }
            }
        }
        return ids;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_league) { //赛事
            filterBar.setVisibility(View.GONE);
            // The tapped tab itself is marked selected and the list reloaded after this chain, in
            // the shared step at the end.
            mode = 0;
            areaTab.setSelected(false);
            northshanButton.setSelected(false);
            competesButton.setSelected(false);
        } else if (id == R.id.btn_area) { //地区
            filterBar.setVisibility(View.VISIBLE);
            mode = 1;
            leagueTab.setSelected(false);
            northshanButton.setSelected(false);
            competesButton.setSelected(false);
        } else if (id == R.id.btn_competes) {
            // filterType is set and the other tabs are unselected, but this button is not marked
            // selected because the activity finishes right away below.
            filterType = 1;
            areaTab.setSelected(false);
            leagueTab.setSelected(false);
            northshanButton.setSelected(false);
        } else if (id == R.id.btn_northshan) {
            filterType = 2;
            areaTab.setSelected(false);
            leagueTab.setSelected(false);
            competesButton.setSelected(false);
        } else if (id == R.id.btn_oz) { //欧洲
            initTitleBar();
            // Example: tapping btn_yz sets cid to "3", and the reload below requests that region.
            cid = v.getTag().toString();
        } else if (id == R.id.btn_mz) { //美洲
            initTitleBar();
            cid = v.getTag().toString();
        } else if (id == R.id.btn_yz) { //亚洲
            initTitleBar();
            cid = v.getTag().toString();
        } else if (id == R.id.btn_fz) { //非洲
            initTitleBar();
            cid = v.getTag().toString();
        } else if (id == R.id.btn_qt) { //其他
            initTitleBar();
            cid = v.getTag().toString();
        }

        // Every tap except competes and northshan reloads with the new mode or cid.
        if (v.getId() != R.id.btn_competes && v.getId() != R.id.btn_northshan) {
            v.setSelected(true);
            loadLeagues();
        } else {
            // Unlike 完成, this posts leagueIds and areaIds as they currently stand, without
            // collecting the ticked items, together with the new filterType.
            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            LeagueFilterData data = new LeagueFilterData(index, leagueIds,
                    areaIds, filterType, index);
            EventBus.getDefault().post(data);

            LeagueidAndAreaidEvbus leagueidAndAreaidEvbus = new LeagueidAndAreaidEvbus(leagueIds, areaIds);
            EventBus.getDefault().post(leagueidAndAreaidEvbus);

            setResult(MainActivity.RESULT_LEAGUE_FILTER, intent);
            LeagueFilterActivity.this.finish();
        }
    }
}
