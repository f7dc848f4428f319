/*
 * Lets the user pick football leagues for one match date from a grid and reports the choice when
 * the 完成 button is tapped. onCreate wires the buttons first. It then reads the date and prior
 * selection from the intent, clears every cached selection flag, and loads the date's leagues,
 * from UserSession.filterLeagueCache when that holds a non-empty list and otherwise from the
 * server. Loaded items are ticked when their id appears in the passed leagueids, then shown. On 完成
 * the ticked ids are joined with commas, posted on EventBus as LeagueFilterData and
 * LeagueidAndAreaidEvbus, and the activity finishes with result code 1012.
 */
package com.lansator.sportsapp.biz.matchpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.GridView;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.LeagueFilterAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.FilterLeague;
import com.lansator.sportsapp.model.evbus.LeagueFilterData;
import com.lansator.sportsapp.model.evbus.LeagueidAndAreaidEvbus;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 足球盘口 页面
 */
public class FootBallDishFilterActivity extends AbstractActivity implements
        OnClickListener {
    /**
     * 界面名称
     */
    private static final String TAG = "LeagueFilterActivity";
    /**
     * Read from the intent extra "index", keeping 0 when the extra is absent, and sent as both the
     * first and the last argument of LeagueFilterData.
     */
    private int index;

    /**
     * 0 赛事 1 地区
     */
    private int mode = 0;
    private String cid = "1";
    private List<FilterLeague> leagues;
    private LeagueFilterAdapter adapter;
    private String date;
    private String leagueIds = "";
    private String areaIds = "";
    private int filterType = 0;
    /**
     * Area ids from the intent, parsed to integers, that wait for a loaded item with the same id;
     * each is removed once applied.
     */
    private List<Integer> pendingIds = new ArrayList<Integer>();
    private Button sureButton, allButton, allNoButton;
    private GridView gridView;

    /**
     * 全选、全不选
     */
    private void setAllSelected(boolean isAll) {
        // This works on the shared item objects, so the flags also change in the cache entry the
        // list came from.
        for (int i = 0; i < leagues.size(); i++) {
            leagues.get(i).setIsSelected(isAll);
        }
        adapter.notifyDataSetChanged();
    }
   // 清除缓存中所有的选中状态
    private void initTitleBar() {
        // Cached lists outlive this screen, so flags left from an earlier visit are cleared before
        // any list is shown; the intent's ids then decide what starts ticked.
        for (String str : UserSession.filterLeagueCache.keySet()) {
            List<FilterLeague> list = UserSession.filterLeagueCache.get(str);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setIsSelected(false);
            }
        }
    }
    private void showInvalidOperationAndExit() { // a.完成的点击事件 b.初始化views
        setLeftTextWithIcon("完成", R.color.transparent, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == 0) {
                    // Example: loaded ids 3, 5 and 7 with 3 and 7 ticked give leagueIds "3,7";
                    // nothing ticked gives an empty string.
                    leagueIds = joinSelectedIds(leagues);
                    areaIds = "";
                } else if (mode == 1) {
                    leagueIds = "";
                    for (int i = 1; i < 7; i++) { // cid 遍历
                        if (UserSession.filterLeagueCache.get(date + i) != null
                                && UserSession.filterLeagueCache.get(date + i).size() > 0) {
                            if (areaIds.equals("")) {
                                areaIds = joinSelectedIds(UserSession.filterLeagueCache.get(date + i));
                            } else {
                                areaIds += "," + joinSelectedIds(UserSession.filterLeagueCache.get(date + i));
                            }
                        }
                    }
                }

                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                // The intent carries no extras; the chosen ids travel only in the two events
                // posted before finish().
                setResult(1012, intent);
                LeagueFilterData data = new LeagueFilterData(index, leagueIds,
                        areaIds, filterType, index);
                EventBus.getDefault().post(data);
                LeagueidAndAreaidEvbus leagueidAndAreaidEvbus = new LeagueidAndAreaidEvbus(leagueIds, areaIds);
                EventBus.getDefault().post(leagueidAndAreaidEvbus);

                FootBallDishFilterActivity.this.finish();
            }
        });

        gridView = (GridView) findViewById(R.id.gv_league);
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
        sureButton = (Button) findViewById(R.id.sure_btn);
    }

    // 初始化数据和适配器
    private void registerMuteReceiver() {
        date = getIntent().getStringExtra("date");
        index = getIntent().getIntExtra("index", index);
        // leagueids and areaids hold comma-separated integer ids; a non-numeric entry makes
        // Integer.parseInt throw when they are matched or parsed below.
        leagueIds = getIntent().getStringExtra("leagueids");
        areaIds = getIntent().getStringExtra("areaids");

        // This must run before loadLeagues, because a cached list can be shown at once and then
        // get its pending selection applied.
        initTitleBar();

        leagues = new ArrayList<FilterLeague>();
        adapter = new LeagueFilterAdapter(this, leagues);
        gridView.setAdapter(adapter);
        loadLeagues();

        // Area ids are kept only when no league ids were passed; they move to pendingIds and
        // areaIds is emptied so that it is rebuilt on 完成.
        if (AbStrUtil.isEmpty(leagueIds) && !AbStrUtil.isEmpty(areaIds)) {
            String[] arr = areaIds.split(",");
            for (int i = 0; i < arr.length; i++) {
                pendingIds.add(Integer.parseInt(arr[i]));
            }
            areaIds = "";
        }
    }

    // 请求数据
    private void loadLeagues() {
        String url;

        // With date d, the league list lives under d + "-1" and the area list for cid 1 under d +
        // "1", so the two kinds never share a key.
        String key = "-1";
        if (mode == 0) {
            url = ApiUrls.AppMatchGetLeaguesByMatchDateUrl + "?date=" + date;
        } else {
            url = ApiUrls.AppMatchGetAreasByMatchDateUrl + "?date=" + date
                    + "&cid=" + cid;
            key = cid;
        }
        // 防止重复请求
        if ((UserSession.filterLeagueCache.get(date + key)) != null
                && UserSession.filterLeagueCache.get(date + key).size() > 0) {
            // A cached empty list fails the size check, so that date is requested again rather
            // than shown from the cache.
            showLeagues(UserSession.filterLeagueCache.get(date + key));
        } else {
            httpUtil.get(url, new AbStringHttpResponseListener() {
                @Override
                public void onStart() {
                    showProgressDialog();
                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(int statusCode, String content,
                                      Throwable error) {
                    ErrorToastUtil.showErrorToast(
                            FootBallDishFilterActivity.this, error);
                }

                @Override
                public void onSuccess(int statusCode, String content) {
                    List<FilterLeague> list = JsonHelper.parseList(content, FilterLeague.class);
                    if (mode == 0) {
                        // The reply is cached under the same key the lookup above uses, so the
                        // next opening for this date skips the request.
                        UserSession.filterLeagueCache.put(date + "-1", list);
                    } else {
                        UserSession.filterLeagueCache.put(date + cid, list);
                    }
                    showLeagues(list);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_dish_filter);
        setTitle(R.string.football_dish_sort_str);
        showInvalidOperationAndExit();
        registerMuteReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng page timing pairs onPageStart in onResume with onPageEnd in onPause under the same
        // TAG.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {

        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }
// 展示数据
    private void showLeagues(List<FilterLeague> list) {
        // leagues is the adapter's backing list, so it is refilled in place rather than replaced;
        // a null list leaves the grid empty.
        leagues.clear();

        if (list != null) {
            leagues.addAll(list);
        }

        // Selection is applied to the same objects before notifyDataSetChanged, so the grid draws
        // the ticks in one pass.
        applyPendingSelection(list);
        adapter.notifyDataSetChanged();
    }
/**
 * 尝试选中
 */
    private void applyPendingSelection(List<FilterLeague> list) {
        if (list != null) {
            // leagueIds is emptied after one use, so later loads keep the user's own ticks.
            // Example: "3,7" against ids 3, 5 and 7 ticks 3 and 7.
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
     * Builds a comma-separated list of the ticked items' ids in list order, with no trailing
     * comma.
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

    }
    
}
