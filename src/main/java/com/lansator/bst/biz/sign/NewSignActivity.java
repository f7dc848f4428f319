/*
 * Task screen that shows the current month as a 7-column sign-in grid above three tab fragments.
 * initView sets up the toolbar, pull-to-refresh, tabs and fragments. It fills signDataList with
 * placeholder day entries taken from CalendarUtils.getMonthCalendarGrid and asks SignRequester for
 * the month's sign data. onSignInfoResult then replaces those placeholders with the server
 * entries, padded by the grid's neighbour-month days. Tapping today's cell sends a sign request
 * from onClick, and onSignResult marks that cell as signed; pull-to-refresh is handed to the
 * selected tab's fragment when it implements FragmentRefreshable.
 */
package com.lansator.bst.biz.sign;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.sign.SignModel;
import com.lansator.sportsapp.util.FragmentSwitcher;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.bst.common.selectMedia.widget.GridSpacingItemDecoration;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.ProgressHud;
import com.umeng.socialize.UMShareAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewSignActivity extends BaseActivity implements SignCallbacks.SignInfoListener, SignCallbacks.SignResultListener, RefreshLayout.OnRefreshListener, View.OnClickListener, TabPointListener {

    @BindView(R.id.new_sign_tool_bar)
    Toolbar new_sign_tool_bar;

    @BindView(R.id.new_sign_bar_layout)
    AppBarLayout new_sign_bar_layout;

    @BindView(R.id.date_recycler_view)
    RecyclerView mDateRecyclerView;

    NewSignDataAdapter adapter;
    ToolbarHelper titleBarHelper;
    ProgressHud progressDialog;
    String todayDate;
    /**
     * Grid position of the tapped cell, taken from the view tag in onClick and used as the
     * signDataList index in onSignResult.
     */
    int clickedPosition;
    /**
     * Last offset reported by the app bar; 0 means the app bar is fully expanded.
     */
    int verticalOffset;
    SignRequester signRequester;
    @BindView(R.id.RefreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    private int[][] calendarGrid = new int[6][7];

    /**
     * The 42 grid day numbers in row-major order. onSignInfoResult reads them to rebuild the
     * padding entries.
     */
    ArrayList<String> dateLabels = new ArrayList<>();
    /**
     * One point label per tab, in tab order, so updateTabPoint can index it by tab position.
     */
    ArrayList<TextView> pointViews = new ArrayList<>();
    ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter, so changes here appear after
     * notifyDataSetChanged.
     */
    ArrayList<SignModel.DataEntity> signDataList = new ArrayList<>();

    ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentSwitcher fragmentSwitcher;
    /**
     * Index into fragments for the visible tab. It defaults to 0, which matches the fragment added
     * directly at startup.
     */
    int selectedTab;

    EverydayTaskFragment everydayTaskFragment;
    ActiveRewardFragment activeRewardFragment;
    ContinuitySignFragment continuitySignFragment;

    FragmentRefreshable refreshableFragment;

    private void initView() {
        progressDialog = new ProgressHud(this);
        titleBarHelper = new ToolbarHelper(this, new_sign_tool_bar, true);
        titleBarHelper.setTitle("任务");
        mRefreshLayout.setOnRefreshListener(this);
        // The refresh gesture is only allowed when the app bar is fully expanded, because a
        // non-zero offset reports the child as still able to scroll up.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                return NewSignActivity.this.canChildScrollUp();
            }
        });

        new_sign_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                NewSignActivity.this.verticalOffset = verticalOffset;
            }
        });

        signRequester = new SignRequester();
        signRequester.requestSignInfo(this, this);

        fragments.clear();
        everydayTaskFragment = new EverydayTaskFragment();
        activeRewardFragment = new ActiveRewardFragment();
        continuitySignFragment = new ContinuitySignFragment();
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager());
        fragments.add(everydayTaskFragment);
        fragments.add(activeRewardFragment);
        fragments.add(continuitySignFragment);

        tabTitles.add("每日任务");
        tabTitles.add("活跃奖励");
        tabTitles.add("连续签到奖励");
        tablayout.removeAllTabs();
        // createTabView appends to pointViews in this same loop order, which keeps pointViews
        // aligned with tab indices.
        for (int i = 0; i < tabTitles.size(); ++i) {
            tablayout.addTab(tablayout.newTab().setCustomView(createTabView(i)));
        }
        // The listener is attached after the tabs are added, so the automatic selection of the
        // first tab does not reach it. That is why the first fragment is added explicitly below.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTab = tab.getPosition();
                fragmentSwitcher.addFragmentWithTag(R.id.container_view, fragments.get(selectedTab), false, null, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        fragmentSwitcher.addFragment(R.id.container_view, everydayTaskFragment, false);

        //日历数据相关
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The "MM" part keeps a leading zero, but Integer.parseInt drops it when the month is
        // passed to the grid builder.
        todayDate = simpleDateFormat.format(System.currentTimeMillis());
        String[] split = todayDate.split("-");
        //获取年+月数据相应的日历背景网格数据
        calendarGrid = CalendarUtils.getMonthCalendarGrid(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
        // Builds 42 placeholder entries that carry only a day number, so the grid can render
        // before the server answers.
        for (int i = 0; i < calendarGrid.length; i++) {
            for (int j = 0; j < calendarGrid[i].length; j++) {
                dateLabels.add(String.valueOf(calendarGrid[i][j]));
                SignModel.DataEntity dataEntity = new SignModel.DataEntity();
                dataEntity.setDay(String.valueOf(calendarGrid[i][j]));
                signDataList.add(dataEntity);
            }
        }

        // A span of 7 makes each grid row of seven days one RecyclerView row.
        mDateRecyclerView.setLayoutManager(new GridLayoutManager(NewSignActivity.this, 7));
        int divider = ResourcesCompat.getColor(getResources(), R.color.divider_line, getTheme());
        mDateRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, true, divider));
        adapter = new NewSignDataAdapter(this, this, signDataList);
        mDateRecyclerView.setAdapter(adapter);
    }

    private boolean canChildScrollUp() {
        return verticalOffset != 0;
    }

    public View createTabView(int i) {
        // The layout is inflated with no parent because TabLayout attaches it as the tab's custom
        // view.
        View view = LayoutInflater.from(this).inflate(R.layout.view_score_tab, null);
        TextView tabTitle = (TextView) view.findViewById(R.id.score_tab_context_tv);
        TextView pointTv = (TextView) view.findViewById(R.id.point_tv);
        pointViews.add(pointTv);
        tabTitle.setText(tabTitles.get(i));
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.new_sign_view) {
            StatisticsManager.logEvent(this, "50020", "球王争霸-任务-签到");
            progressDialog.show();
            // The adapter tags the view with its holder position, which is the index into
            // signDataList.
            clickedPosition = (int) v.getTag();
            signRequester.requestSign(this, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_new_sign);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onRefresh() {
        // Tabs whose fragment cannot refresh just stop the spinner after 300 ms, so it never stays
        // spinning.
        if (fragments.get(selectedTab) instanceof FragmentRefreshable) {
            refreshableFragment = (FragmentRefreshable) fragments.get(selectedTab);
            refreshableFragment.refreshChild(mRefreshLayout);
        } else {
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.setRefreshing(false);
                }
            }, 300);
        }
    }

    @Override
    public void onSignInfoResult(boolean success, String msg, SignModel signModel) {
        // The spinner is stopped before any checks, so failed or empty responses also end it.
        mRefreshLayout.setRefreshing(false);
        // On failure, a non-zero code or empty data, the placeholder grid entries stay as they
        // are.
        if (!success || signModel.getData() == null || signModel.getCode() != 0 || signModel.getData().size() <= 0) {
            return;
        }
        signDataList.clear();
        signDataList.addAll(signModel.getData());
        List<SignModel.DataEntity> preList = new ArrayList<>();
        List<SignModel.DataEntity> endList = new ArrayList<>();
        // Labels in the first row above 20 belong to the previous month, and labels past index 20
        // below 15 belong to the next month; both kinds become padding entries. The adapter
        // applies the same test to blank them. For example, a first row of 28, 29, 30, 1, 2, 3, 4
        // puts i = 0..2 into preList.
        for (int i = 0; i < dateLabels.size(); i++) {
            int dateString = Integer.parseInt(dateLabels.get(i));
            String dateStringValue = String.valueOf(dateString);
            SignModel.DataEntity dataEntity = new SignModel.DataEntity();
            dataEntity.setDay(dateStringValue);
            if (i < 7 && dateString > 20) {
                preList.add(dataEntity);
            } else if (i > 20 && dateString < 15) {
                endList.add(dataEntity);
            } else {
                for (int j = 0; j < signDataList.size(); j++) {
                    String day = signDataList.get(j).getDay();
                    // A server day with the same number as this label, e.g. "05" for "5", is set
                    // to that label.
                    if (Integer.parseInt(day) == dateString) {
                        signDataList.get(j).setDay(dateStringValue);
                    }
                }
            }
        }
        // Leading padding goes in front and trailing padding at the end, so the server entries
        // take the positions in between, as the grid does.
        signDataList.addAll(0, preList);
        signDataList.addAll(endList);
        // Turns on the adapter's sign icon for today's unsigned cell.
        adapter.setTodaySignable(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateTabPoint(int tabIndex, int point) {
        // tabIndex must be a valid tab position, 0..2 here, or the list lookup throws.
        TextView pointView = pointViews.get(tabIndex);
        pointView.setVisibility(View.VISIBLE);
        pointView.setText(String.valueOf(point));
    }

    @Override
    public void onSignResult(boolean success, String msg, SignModel signModel) {
        // The progress dialog is dismissed before the outcome is checked, so it closes in every
        // case.
        progressDialog.dismissWithAnimation();
        if (success) {
            if (signModel.getCode() == 0) {
                // Other subscribers are told about the successful sign-in through the default
                // EventBus.
                EventBus.getDefault().post(new sendPlaySuccess());
                Toast.makeText(this, signModel.getMsg(), Toast.LENGTH_SHORT).show();
                // Marks the tapped entry as signed so the refresh shows the signed icon in place
                // of the sign icon.
                signDataList.get(clickedPosition).setIsSign(1);
                adapter.setTodaySignable(true);
                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(this, signModel.getErrMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Tab fragments implement this to handle a pull-to-refresh. They receive the layout so that
     * they can stop its spinner themselves.
     */
    public interface FragmentRefreshable {
        void refreshChild(RefreshLayout refreshLayout);
    }

}
