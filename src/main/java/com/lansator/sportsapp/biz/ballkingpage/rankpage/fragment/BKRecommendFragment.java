/*
 * Hosts one leaderboard screen that switches between red-streak, income and net-win lists. Each
 * list has a window of 7, 30 or 60 days. Arguments read in onLazyLoad pick the starting type and
 * whether the type bar shows. The two filter popups then change currentType or days and reload
 * page 1. loadData builds the URL for the current type, and its callback ignores answers for a
 * type no longer selected. It parses the JSON into the model for that type and replaces or extends
 * the matching adapter's data. Each of the three adapters keeps its own rows, so switching types
 * swaps the adapter on the RecyclerView.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.adapter.RecommendFilterAdapter;
import com.lansator.sportsapp.biz.ballkingpage.other.HotTopicFilterPopup;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.adapter.RankIncomeAdapter;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.adapter.RankRedAdapter;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.adapter.RankWinAdapter;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.ballKing.RankIncome;
import com.lansator.sportsapp.model.ballKing.RankWin;
import com.lansator.sportsapp.util.ColorUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜（连红榜、收益榜、净胜榜）
 */

public class BKRecommendFragment extends BaseLiveFragment {

    /**
     * 连红
     */
    public static final int TYPE_RED_STREAK = 0;
    /**
     * 收益
     */
    public static final int TYPE_INCOME = 1;
    /**
     * 净胜
     */
    public static final int TYPE_NET_WIN = 2;

    /**
     * Keys read back in onLazyLoad; newInstance writes them.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_STATE_VISIBLE = "stateBoolen";

    /**
     * Indexed by popup position, so its order must match the "7天", "30天", "60天" entries: position
     * 1 gives 30 days.
     */
    private static final int[] DAY_OPTIONS = {7, 30, 60};

    @BindView(R.id.bk_recommend_type_tv)
    TextView mTypeTv;
    @BindView(R.id.bk_recommend_day_tv)
    TextView mDayTv;
    @BindView(R.id.bk_recommend_divider_view)
    View mDividerView;
    @BindView(R.id.bk_recommend_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.typelayout)
    LinearLayout typelayout;

    /**
     * Created in initViews, which runs from onCreateView, so loadData relies on the view having
     * been created before its onStart shows this dialog.
     */
    private LoadingDialog2 progressDialog;

    /**
     * One adapter per type. Switching types re-attaches an adapter that still holds its earlier
     * rows until the new response replaces them.
     */
    private RankRedAdapter redAdapter;
    private RankIncomeAdapter incomeAdapter;
    private RankWinAdapter netWinAdapter;

    /**
     * Values 0, 1 and 2 double as positions in the type popup list, whose entries are added in
     * that order.
     */
    private int currentType = TYPE_RED_STREAK;
    private int days = 7;

    private HotTopicFilterPopup typePopup, dayPopup;
    boolean typeLayoutVisible = true;

    /**
     * 初始化列表和适配器
     */
    private void initViews() {

        // Adapters are built once here and later only swapped, so the layout manager and divider
        // persist across type changes.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        HorizontalDividerItemDecoration decoration =
                new HorizontalDividerItemDecoration.Builder(getActivity()).size(1)
                        .color(ColorUtil.getColor(getActivity(), R.color.gray_line)).showLastDivider()
                        .build();

        mRecyclerView.addItemDecoration(decoration);

        redAdapter = new RankRedAdapter(getActivity());
        incomeAdapter = new RankIncomeAdapter(getActivity());
        netWinAdapter = new RankWinAdapter(getActivity());
        // The red-streak adapter is shown first; onLazyLoad may replace it from the arguments.
        mRecyclerView.setAdapter(redAdapter);

        progressDialog = new LoadingDialog2(getActivity());
    }

    /**
     * 天筛选
     */
    private void showDayFilter() {

        // Both popups are created on first use and reused, keeping the last selection between
        // openings.
        if (dayPopup == null) {
            List<String> list = new ArrayList<>();
            list.add("7天");
            list.add("30天");
            list.add("60天");
            dayPopup = new HotTopicFilterPopup(getActivity(), list);
            dayPopup.refresh("7天");
            dayPopup.setListener(new RecommendFilterAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int pos, String name) {
                    // Choosing the window already in use does nothing and leaves the popup open.
                    if (days == DAY_OPTIONS[pos]) {
                        return;
                    }
                    days = DAY_OPTIONS[pos];
                    mDayTv.setText(name);
                    // Any change of window restarts from page 1, which clears the current adapter
                    // once the answer arrives.
                    loadData(1);
                    dayPopup.dismiss();
                }
            });
        }

        dayPopup.show(mDividerView);
    }

    /**
     * 类型筛选
     */
    private void showTypeFilter() {
        if (typePopup == null) {
            List<String> list = new ArrayList<>();
            list.add("连红榜");
            list.add("收益榜");
            list.add("净胜榜");
            typePopup = new HotTopicFilterPopup(getActivity(), list);
            typePopup.refresh("连红榜");
            typePopup.setListener(new RecommendFilterAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int pos, String name) {
                    // Works because each popup position equals the matching TYPE_ constant.
                    if (pos == currentType) {
                        return;
                    }
                    currentType = pos;
                    mTypeTv.setText(name);

                    typePopup.dismiss();
                    // The request is sent before the adapter is swapped. That is harmless because
                    // the response is handled later on the callback and is checked against
                    // currentType.
                    loadData(1);

                    if (currentType == TYPE_RED_STREAK) {
                        mRecyclerView.setAdapter(redAdapter);
                    } else if (currentType == TYPE_INCOME) {
                        mRecyclerView.setAdapter(incomeAdapter);
                    } else if (currentType == TYPE_NET_WIN) {
                            mRecyclerView.setAdapter(netWinAdapter);
                    }
                }
            });
        }

        typePopup.show(mDividerView);
    }

    /**
     * Every call in this class passes 1, so each response clears the adapter before adding rows.
     */
    private void loadData(final int pager) {

        String apiUrl = ApiUrls.ApiNiuGetRankRedUrl;
        if (currentType == TYPE_INCOME) {
            apiUrl = ApiUrls.ApiNiuGetRankIncomeUrl;
        } else if (currentType == TYPE_NET_WIN) {
            apiUrl = ApiUrls.ApiNiuGetRankWinUrl;
        }

        StringBuilder params = new StringBuilder();
        // Example: net-win, page 1 and 30 days give ApiNiuGetRankWinUrl +
        // "?pageSize=20&pageIndex=1&days=30".
        params.append("?pageSize=20");
        params.append("&pageIndex=" + pager);
        params.append("&days=" + days);
        apiUrl = apiUrl + params.toString();
        LogUtil.logMessage("aaa", "榜中榜url：" + apiUrl);
        // Captured type of this request, compared with currentType when the answer comes back.
        final int requestType = currentType;
        httpUtil.get(apiUrl, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                dispatchFinish();
                // Cleanup runs whether the request succeeded or failed.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                progressDialog.show();

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                // A response for a type that is no longer selected is dropped, so the branch
                // below always matches the type the request was made for.
                if (requestType != currentType) {
                    return;
                }
                if (currentType == TYPE_RED_STREAK) {
                    // Red streak uses the RankWin model, while net-win below parses RankIncome,
                    // because RankWinAdapter's rows are RankIncome.ListEntity.
                    RankWin baseBean = JsonHelper.parseObjectQuietly(content, RankWin.class);

                    // A parse failure, nonzero code or missing data leaves the list as it was and
                    // shows no message.
                    if (baseBean == null || baseBean.getCode() != 0 || baseBean.getData() == null) {
                        return;
                    }

                    RankWin.DataEntity dataBean = baseBean.getData();
                    // Page 1 replaces the rows; a later page would append to them.
                    if (pager == 1) {
                        redAdapter.clear();
                    }
                    redAdapter.addAll(dataBean.getList());
                    redAdapter.notifyDataSetChanged();

                } else if (currentType == TYPE_INCOME) {
                    RankIncome baseBean = JsonHelper.parseObjectQuietly(content, RankIncome.class);
                    if (baseBean == null || baseBean.getCode() != 0 || baseBean.getData() == null) {
                        return;
                    }

                    RankIncome.DataEntity dataBean = baseBean.getData();
                    if (pager == 1) {
                        incomeAdapter.clear();
                    }
                    incomeAdapter.addAll(dataBean.getList());
                    incomeAdapter.notifyDataSetChanged();

                } else if (currentType == TYPE_NET_WIN) {
                    // Same steps as the income branch, with netWinAdapter as the target.
                    RankIncome baseBean = JsonHelper.parseObjectQuietly(content, RankIncome.class);
                    if (baseBean == null || baseBean.getCode() != 0 || baseBean.getData() == null) {
                        return;
                    }

                    RankIncome.DataEntity dataBean = baseBean.getData();
                    if (pager == 1) {
                        netWinAdapter.clear();
                    }
                    netWinAdapter.addAll(dataBean.getList());
                    netWinAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, so a bundle without a type starts on red
            // streak.
            currentType = bundle.getInt(EXTRA_TYPE);
            // The type bar defaults to visible when the flag is absent.
            typeLayoutVisible = bundle.getBoolean(EXTRA_STATE_VISIBLE, true);

            if (currentType == TYPE_RED_STREAK) {
                mRecyclerView.setAdapter(redAdapter);
            } else if (currentType == TYPE_INCOME) {
                mRecyclerView.setAdapter(incomeAdapter);
            } else if (currentType == TYPE_NET_WIN) {
                mRecyclerView.setAdapter(netWinAdapter);
            }
        }

        typelayout.setVisibility(typeLayoutVisible ? View.VISIBLE : View.GONE);

        loadData(1);
    }

    @Override
    public boolean isLiveEnabled() {
        // Returns true only when the list cannot scroll further up, that is, when it is at the
        // top. Before the view exists it returns true.
        if (mRecyclerView != null) {
            return !in.srain.cube.views.ptr.PtrDefaultHandler.canChildScrollUp(mRecyclerView);
        }
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    /**
     * Both filter labels share this handler and are told apart by view id.
     */
    @OnClick({R.id.bk_recommend_type_tv, R.id.bk_recommend_day_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bk_recommend_type_tv:
                showTypeFilter();
                break;
            case R.id.bk_recommend_day_tv:
                showDayFilter();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bkrecommend, container, false);
        ButterKnife.bind(this, view);

        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void loadLiveData() {
        // A live refresh always reloads page 1 of the current type and window.
        loadData(1);
    }

    /**
     * type is one of the TYPE_ constants; eb sets whether the type filter bar is visible.
     */
    public static BKRecommendFragment newInstance(int type, boolean eb) {

        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, type);
        args.putBoolean(EXTRA_STATE_VISIBLE, eb);
        BKRecommendFragment fragment = new BKRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
