/*
 * Shows one player's profile screen: a swipeable header of the team's players above two tabs,
 * basic info and statistics, held in a content pager. onCreate reads the team and player ids from
 * the intent, builds both fragments and the header manager, selects the basic tab, then fetches
 * the team roster. When the roster arrives it is filtered, sorted and handed to the header, and
 * the header is moved to the requested player. Each later header page change fetches that player's
 * basic info and statistics. A reply is applied only if its player is still the one at the
 * header's current page, so a late reply for a player already swiped past is dropped.
 */
package com.lansator.sportsapp.biz.homepage.data2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.lansator.bstapplib.R;
import com.lansator.statistics.ToastResponseListener;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.fragment.data.player.PlayerBaseFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.PlayListEntity;
import com.lansator.sportsapp.model.ballManModel;
import com.lansator.sportsapp.model.data.PlayerBasicInfo;
import com.lansator.sportsapp.model.data.PlayerStatisticInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlayerInfoActivity extends AbstractActivity implements View.OnClickListener{
    /**
     * Tab constants double as content pager page positions.
     */
    public static final int TAB_BASIC_INFO=0;
    public static final int TAB_STATISTIC =1;
    private AppBarLayout    appBarLayout;
    private ViewPager       headerPager;
    private ViewPager       contentPager;
    private LinearLayout basicInfoLayout;
    private LinearLayout statisticsLayout;
    private TextView basicInfoTv;
    private TextView statisticsTv;
    private ImageButton headerBackBtn;

    private PlayerHeaderManager headerHelper;
    private PlayerBaseFragment           baseFragment;
    private PlayerStatisticFragment statisticFragment;

    public static final String PARAM_PLAYER_ID="param_player_id";
    public static final String PARAM_TEAM_ID="param_team_id";

    /**
     * getItem hands out the fragments built in initData, but after the activity is recreated the
     * fragment manager can return restored instances instead. instantiateItem re-points the fields
     * at whichever instance is actually attached, so later setData and updateStatistics calls
     * reach the visible fragments.
     */
    private FragmentPagerAdapter pagerAdapter=new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            return position==TAB_BASIC_INFO?baseFragment:statisticFragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position==TAB_BASIC_INFO){
                baseFragment = (PlayerBaseFragment) fragment;
            }else{
                statisticFragment = (PlayerStatisticFragment) fragment;
            }
            return fragment;
        }
    };

    private String teamId="";
    /**
     * The player the screen was opened for; populatePlayers matches it once against the roster to
     * choose the starting header page.
     */
    private String playerId="";

    /**
     * Roster shown in the header, sorted by player number; index i matches header page i.
     */
    private List<PlayListEntity> playerList= new ArrayList<>();

    /**
     * Shows the progress dialog while the request runs. A non-zero response code shows the
     * server's error message. Otherwise the data goes to the basic fragment and the team name goes
     * to every header card, unless the header has since moved to another player.
     */
    private void loadBasicInfo(final String playerId){
        String url = ApiUrls.AppStatisticGetPlayerInfoUrl+"?teamid="+teamId+"&playerid="+playerId;
        LogUtil.logMessage("api","url:"+url);
        new AbHttpUtil<>(this).get(url, new ToastResponseListener(this){
            @Override
            public void onSuccess(int statusCode, Object content) {
                super.onSuccess(statusCode, content);
                if (content!=null && content instanceof PlayerBasicInfo){
                    PlayerBasicInfo info = (PlayerBasicInfo) content;
                    if (info.getCode() != 0) {
                        PlayerInfoActivity.this.showToast(info.getErrMsg());
                        return;
                    }
                    PlayerBasicInfo.DataEntity data = info.getData();
                    if (data==null || !isSelectedPlayer(playerId)){
                        return;
                    }
                    baseFragment.setData(data);
                    headerHelper.setTeamName(data.getTeamName());
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                PlayerInfoActivity.this.dismissProgressDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
                PlayerInfoActivity.this.showProgressDialog();
            }
        },PlayerBasicInfo.class);
    }

    /**
     * Same flow as loadBasicInfo for the statistics request; on success the result replaces the
     * statistics fragment's list.
     */
    private void loadStatistic(final String playId){
        String url = ApiUrls.AppStatisticGetPlayerStatisticUrl+"?teamid="+teamId+"&playerid="+playId;
        LogUtil.logMessage("api","url:"+url);
        new AbHttpUtil<>(this).get(url, new ToastResponseListener(this){
            @Override
            public void onSuccess(int statusCode, Object content) {
                super.onSuccess(statusCode, content);
                if (content!=null && content instanceof PlayerStatisticInfo){
                    PlayerStatisticInfo info = (PlayerStatisticInfo) content;
                    if (info.getCode() != 0) {
                        PlayerInfoActivity.this.showToast(info.getErrMsg());
                        return;
                    }
                    PlayerStatisticInfo.DataEntity data = info.getData();
                    if (data != null && isSelectedPlayer(playId)) {
                        statisticFragment.updateStatistics(data.getStatisticInfo());
                    }
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                PlayerInfoActivity.this.dismissProgressDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
                PlayerInfoActivity.this.showProgressDialog();
            }
        },PlayerStatisticInfo.class);
    }

    /**
     * The fragments must exist before initView sets the pager adapter, because getItem returns
     * these fields.
     */
    private void initData() {
        teamId = getIntent().getStringExtra(PARAM_TEAM_ID);
        playerId = getIntent().getStringExtra(PARAM_PLAYER_ID);

        baseFragment = PlayerBaseFragment.newInstance();
        statisticFragment = PlayerStatisticFragment.newInstance();

        initView();
    }

    private void initView(){

        appBarLayout = (AppBarLayout) findViewById(R.id.player_info_app_bar_layout);
        headerPager  = (ViewPager) findViewById(R.id.player_info_header_pager);
        contentPager = (ViewPager) findViewById(R.id.player_info_content_pager);
        basicInfoLayout = (LinearLayout) findViewById(R.id.player_info_header_basic_info_layout);
        statisticsLayout = (LinearLayout) findViewById(R.id.player_info_header_statistics_layout);
        basicInfoTv = (TextView) findViewById(R.id.player_info_header_basic_info_tv);
        statisticsTv = (TextView) findViewById(R.id.player_info_header_statistics_tv);
        headerBackBtn = (ImageButton) findViewById(R.id.player_info_back_btn);
        // The header manager finds its views under the app bar, so the header pager it drives is
        // the same view as headerPager here.
        headerHelper= new PlayerHeaderManager(this,appBarLayout);
        contentPager.setAdapter(pagerAdapter);
        contentPager.addOnPageChangeListener(pageChangeListener);

        basicInfoLayout.setOnClickListener(this);
        statisticsLayout.setOnClickListener(this);
        headerBackBtn.setOnClickListener(this);

        applyStatusBarPadding(appBarLayout);
        applyStatusBarPadding(headerBackBtn);

        // Each header page selection loads the newly centred player's details; a position past the
        // end of the roster is ignored.
        headerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (playerList.size()<=position){
                    return;
                }
                PlayListEntity entity = playerList.get(position);

                String playerId = String.valueOf(entity.getPlayerId());
                loadBasicInfo(playerId);
                loadStatistic(playerId);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Keeps the tab highlight in step when the user swipes the content pager directly.
     */
    private ViewPager.OnPageChangeListener pageChangeListener=new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Fetches the team roster once and passes it to populatePlayers. A non-zero code is reported
     * by toast and leaves the header empty.
     */
    private void loadPlayers() {
        String url = ApiUrls.AppStatisticGetTeamPlayerUrl+"?teamid="+teamId;
        LogUtil.logMessage("api","url:"+url);
        new AbHttpUtil<>(this).get(url, new ToastResponseListener(this) {
            @Override
            public void onSuccess(int statusCode, Object content) {
                super.onSuccess(statusCode, content);
                if (content != null && content instanceof ballManModel) {
                    ballManModel model = (ballManModel) content;
                    if (model.getCode() != 0) {
                        PlayerInfoActivity.this.showToast(model.getErrMsg());
                        return;
                    }
                    List<ballManModel.DataEntity> data = model.getData();
                    populatePlayers(data);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                PlayerInfoActivity.this.dismissProgressDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
                PlayerInfoActivity.this.showProgressDialog();
            }

        }, ballManModel.class);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.player_info_header_basic_info_layout) {
            selectTab(TAB_BASIC_INFO);
        } else if (id == R.id.player_info_header_statistics_layout) {
            selectTab(TAB_STATISTIC);
        } else if (id == R.id.player_info_back_btn) {
            onBackPressed();
        }
    }

    /**
     * Order matters: initData binds the views that selectTab styles, and it sets the teamId that
     * loadPlayers puts in its URL.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_info);
        setTitleBarVisible(false);
        initData();
        selectTab(TAB_BASIC_INFO);
        loadPlayers();
    }

    /**
     * Flattens each position group's players into playerList, skipping any group whose position
     * equals the literal below.
     */
    private void populatePlayers(List<ballManModel.DataEntity> list){
        // coaches are not shown in the player header
        for (ballManModel.DataEntity item:list){
            if ("教练".equals(item.getPostion())){
                continue;
            }else{
                playerList.addAll(item.getPlayList());
            }
        }

        // Sorts ascending by getPlayerNum, so header page order follows that number; players with
        // equal numbers keep roster order because Collections.sort is stable.
        Collections.sort(playerList, new Comparator<PlayListEntity>() {
            @Override
            public int compare(PlayListEntity o1, PlayListEntity o2) {
                if (o1.getPlayerNum() > o2.getPlayerNum()) {
                    return 1;
                } else if (o1.getPlayerNum() < o2.getPlayerNum()) {
                    return -1;
                }else{
                    return 0;
                }
            }
        });

        // setPlayers keeps this same list object, so header pages and playerList stay
        // index-aligned.
        headerHelper.setPlayers(playerList);

        // Moves the header to the player the screen was opened for. If no roster entry matches,
        // the header stays on page 0 and no details are loaded.
        for (int i = 0; i < playerList.size(); i++) {

            String playerId = String.valueOf(playerList.get(i).getPlayerId());
            if (this.playerId.equals(playerId)){
                // For i above 0 this fires onPageSelected on both header listeners, which update
                // the number and start both detail requests.
                headerPager.setCurrentItem(i);
                // page 0 is already selected, so no page change event will load it
                if (i==0){
                    headerHelper.updateNumber(0);
                    loadBasicInfo(playerId);
                    loadStatistic(playerId);
                }
                break;
            }
        }
    }

    /**
     * Compares id with the player at the header's current page; returns false if that page is
     * beyond the roster.
     */
    private boolean isSelectedPlayer(String id){
        int position = headerPager.getCurrentItem();
        return position < playerList.size()
                && String.valueOf(playerList.get(position).getPlayerId()).equals(id);
    }

    /**
     * Highlights the chosen tab's label and background, resets the other tab to white, and pages
     * the content pager. Setting the page that is already current fires no selection, so there is
     * no loop with pageChangeListener.
     */
    private void selectTab(int type) {
        if (type==TAB_BASIC_INFO){
            basicInfoTv.setSelected(true);
            statisticsTv.setSelected(false);
            basicInfoLayout.setBackgroundResource(R.drawable.bg_player_info_basic_tab);
            statisticsLayout.setBackgroundColor(Color.WHITE);
        }else if (type==TAB_STATISTIC){
            basicInfoTv.setSelected(false);
            statisticsTv.setSelected(true);
            basicInfoLayout.setBackgroundColor(Color.WHITE);
            statisticsLayout.setBackgroundResource(R.drawable.bg_player_info_statistic_tab);
        }
        contentPager.setCurrentItem(type);
    }


    /**
     * Builds the launch intent carrying the ids that initData reads back. playerId must equal
     * String.valueOf of a roster player's id for that player to be preselected.
     */
    public static Intent createIntent(Context context,String teamId,String playerId){
        Intent intent = new Intent(context, PlayerInfoActivity.class);
        intent.putExtra(PARAM_TEAM_ID,teamId);
        intent.putExtra(PARAM_PLAYER_ID,playerId);
        return intent;
    }

}
