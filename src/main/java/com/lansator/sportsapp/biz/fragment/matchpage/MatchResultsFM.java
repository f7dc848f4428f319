/*
 * Shows match results for one of the last seven days as a paged pull-to-refresh list, with
 * previous and next buttons and a date picker to change the day. Each day change updates dayIndex,
 * hides the navigation and triggers a list refresh. loadResults then requests that day's page, and
 * its onFinish restores the buttons that fit the new position. refreshList merges pages into
 * matches: pull-down replaces the rows and pull-up appends. League and area filters are reported
 * through TokenProvider.
 */
package com.lansator.sportsapp.biz.fragment.matchpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbDateUtil;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.MatchScoreAdapter;
import com.lansator.sportsapp.biz.fragment.BaseFragment;
import com.lansator.sportsapp.biz.matchpage.MatchDetailActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.TokenProvider;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.ProgressListener;
import com.lansator.sportsapp.model.DataList;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.widget.popup.DialogFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MatchResultsFM extends BaseFragment implements TokenProvider {
    private static final String TAG = "MatchResultsFM";
    // 列表
    private AbPullListView listView;
    // listView适配器
    private MatchScoreAdapter adapter;
    // 赛事数据集合
    private List<MatchScoresItem> matches;
    // 赛事数据
    private DataList<MatchScoresItem> results;
    // 当前页数
    private int pageIndex = 1;
    // rootView
    private View rootView;
    private String leagueIds = "";
    private String areaIds = "";
    private int lotteryType = 0;
    private List<String> dates;
    /**
     * Index into dates for the day shown. shiftDay keeps it within 0..dates.size()-1, and it
     * starts at the last entry.
     */
    private int dayIndex;
    private ImageButton prevButton;
    private ImageButton nextButton;
    private TextView dateText;

    /**
     * 初始化列表
     */
    private void initViews() {
        listView = (AbPullListView) rootView.findViewById(R.id.mListView);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);

        listView.getHeaderView().setHeaderProgressBarDrawable(
                this.getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(
                this.getResources().getDrawable(R.drawable.progress_circular));
        // 刷新赛事数据
        listView.onFirstRefersh();
        listView.setAbOnListViewListener(new AbOnListViewListener() {

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadResults();
            }

            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadResults();
            }

        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Position 0 is the pull header, so row n maps to matches[n-1]. The score item is
                // passed to MatchDetailActivity as it is.
                if (position > 0) {
                    Intent intent = new Intent(getActivity(),
                            MatchDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("matchScoresItem",
                            matches.get(position - 1));
                    intent.putExtra("matchScoresItem", bundle);
                    startActivity(intent);
                }
            }
        });

        prevButton = (ImageButton) rootView.findViewById(R.id.ib_left);
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shiftDay(-1);
            }
        });

        nextButton = (ImageButton) rootView.findViewById(R.id.ib_right);
        // Starts hidden because the first day shown is the newest entry in dates, so no later day
        // exists.
        nextButton.setVisibility(View.INVISIBLE);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shiftDay(1);
            }
        });

        dateText = (TextView) rootView.findViewById(R.id.tv_time);
        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        // Reads dates and dayIndex, which onCreate fills before the view is created.
        updateDateText();
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        adapter = new MatchScoreAdapter(this.getActivity(), matches,null);
        listView.setAdapter(adapter);
    }

    private void initDates() {
        dates = new ArrayList<>();
        // Builds seven dates from seven days ago up to yesterday, oldest first; today is not
        // included. So dates[0] is today minus 7, and dates[6] is today minus 1, where dayIndex
        // starts.
        for (int i = 7; i >= 1; i--) {
            String date = AbDateUtil.getCurrentDateByOffset("yyyy-MM-dd", Calendar.DATE, -i);
            dates.add(date);
        }
        dayIndex = dates.size() - 1;
    }

    private void stopLoading() {
        if (pageIndex != 1)
            listView.stopLoadMore();
        else
            listView.stopRefresh();
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        if (results != null) {
            // 刷新第一页的数据清空集合
            if (pageIndex == 1)
                matches.clear();
            matches.addAll(results.getList());
            listView.setPullLoadEnable(results.getNextPage());
        }
        adapter.notifyDataSetChanged();
        stopLoading();
    }

    private void updateNavButtons() {
        // Called when a request finishes. With seven dates, index 0 hides the previous button,
        // index 6 hides the next button, and any index between shows both. The date text becomes
        // tappable again.
        if (dayIndex == 0) {
            prevButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        } else if (dayIndex == dates.size() - 1) {
            prevButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
        } else {
            prevButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }
        dateText.setClickable(true);
    }

    private void updateDateText() {
        dateText.setText(AppHelper.formatDateWithWeek(dates.get(dayIndex)));
    }

    /**
     * Hides both buttons and blocks the picker while a request runs, so these controls cannot
     * change the day mid-load. updateNavButtons restores them.
     */
    private void disableNavButtons() {
        dateText.setClickable(false);
        prevButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
    }

    private void showDatePicker() {
        DialogFactory.createCenteredDialog(getActivity(), R.style.CustomDialog, dates, dayIndex, new ProgressListener() {
            @Override
            public void onProgress(int progress) {
                // Picking the day already shown does nothing. Any other choice runs the same
                // disable, reload and relabel steps as shiftDay.
                if (dayIndex != progress) {
                    dayIndex = progress;
                    disableNavButtons();
                    listView.onFirstRefersh();
                    updateDateText();
                }
            }
        });
    }

    private void shiftDay(int delta) {
        disableNavButtons();
        // The index is clamped, not wrapped. At dayIndex 0 a delta of -1 stays at 0, but the
        // reload still runs.
        dayIndex += delta;
        if (dayIndex < 0)
            dayIndex = 0;
        if (dayIndex >= dates.size())
            dayIndex = dates.size() - 1;
        listView.onFirstRefersh();
        updateDateText();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        //刷新赛事数据
        loadResults();
    }

    /**
     * 获取赔率类型
     */
    public int getOddsType() {
        return 0;
    }

    public String getCurrentDate() {
        return dates.get(dayIndex);
    }

    /**
     * 获取赛程赛果列表
     */
    public void loadResults() {
        // matchType is fixed at 1, and the date comes from dates[dayIndex].
        String queryUrl = ApiUrls.AppMatchGetMatchResultsFilterUrl + "?matchType=" + 1
                + "&matchDate="
                + dates.get(dayIndex) + "&pageIndex=" + pageIndex
                + "&pageSize=" + AppConfig.pageSize
                + "&type=" + getOddsType()
                + "&memberId=" + UserSession.getMemberId()
                + "&leagueId=" + leagueIds
                + "&lang=" + AppConfig.lang
                + "&areaIds=" + areaIds;
        httpUtil.get(queryUrl, new AbStringHttpResponseListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        // On failure, matches is left as it was, and only the indicator is
                        // stopped.
                        stopLoading();
                        ErrorToastUtil.showErrorToast(getActivity(), error);
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        results = JsonHelper.parseDataList(content,
                                MatchScoresItem.class);
                        refreshList();
                    }

                    // Runs after success and after failure, so the navigation hidden by shiftDay
                    // or the picker comes back either way.
                    public void onFinish() {
                        updateNavButtons();
                    }

                }

        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化集合对象
        matches = new ArrayList<MatchScoresItem>();
        // Must run before onCreateView, because initViews reads dates and dayIndex.
        initDates();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(
                R.layout.fragment_matchresults, container, false);
        initViews();
        initAdapter();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public String getPrimaryToken() {
        return leagueIds;
    }

    @Override
    public String getSecondaryToken() {
        return areaIds;
    }

}
