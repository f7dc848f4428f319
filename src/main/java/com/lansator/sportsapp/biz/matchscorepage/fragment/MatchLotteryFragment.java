/*
 * Shows the odds for one match in three parts: line charts of odds logs, a paid summary table,
 * and, for type "an", a handicap comparison list. onCreate reads the match id and type from the
 * arguments and builds the helpers. onActivityCreated builds the list with its header and footers
 * and starts three independent requests. The odds request fills oddsList, which is shared with
 * MatchLotteryAdapter, and rebuilds the chart; selectedOdds remembers which entries are drawn so
 * that option changes can redraw them. The header request decides between a buy prompt and the
 * table. EventBus events and purchase callbacks trigger a reload of that table.
 */
package com.lansator.sportsapp.biz.matchscorepage.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.lansator.bst.api.handicap.ChangeHandicapLoader;
import com.lansator.bst.api.handicap.HandicapContract;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.ActivityRequestHelper;
import com.lansator.sportsapp.adapter.dataActuary.ChangeHandicapCompareAdapter;
import com.lansator.sportsapp.biz.actuarypage.ActuaryBuyHelper;
import com.lansator.sportsapp.biz.matchscorepage.adapter.MatchLotteryAdapter;
import com.lansator.sportsapp.biz.score.MatchOddsListActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapCompare;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapOdds;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.model.dataActuary.DataActuaryVipInfo;
import com.lansator.sportsapp.model.dataActuary.OddsTrendTableData;
import com.lansator.sportsapp.model.score.MatchLotteryHeaderInfo;
import com.lansator.sportsapp.model.score.MatchScoreOdds;
import com.lansator.sportsapp.util.ColorUtil;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.BuyDataActuaryLayout;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.chart.ChartPoint;
import com.lansator.sportsapp.widget.chart.ScoreLineChartView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 比分 -> 指数Fragment
 */

public class MatchLotteryFragment extends BaseFragment implements OnRefreshListener, MatchLotteryAdapter.OnOddsSelectedListener,
        LoadStatusView.OnRetryListener, DataCallbacks.DataActuaryBuyCallback, HandicapContract.ResultCallback {

    /**
     * Picks which log list of an entry drawOddsLine charts: 1 draws H logs, 2 draws C logs, 3
     * draws A logs. The three option buttons map onto these values.
     */
    private static final int OPTION_1 = 1;
    private static final int OPTION_2 = 2;
    private static final int OPTION_3 = 3;

    /**
     * Comes from the "params_lottery" argument. It sets the request parameter, the title arrays,
     * whether C logs count toward the chart range, which pan list fills the table, and whether the
     * comparison list is loaded.
     */
    private String type = "ep";
    /**
     * For types other than "ep", true fills the table from hPanList and false from aPanList. Only
     * switchTopOption changes it.
     */
    private boolean useHandicapPan = true;
    private int selectedOption = OPTION_1;  // 默认主赔

    private MatchLotteryAdapter adapter;
    /**
     * The same list instance is handed to MatchLotteryAdapter, so loadOdds must clear and refill
     * it in place before notifying the adapter.
     */
    private List<MatchScoreOdds.DataEntity> oddsList = new ArrayList<>();
    private String matchId = "0";
    private IRecyclerView recyclerView;
    /**
     * Chart ranges written only by updateRange. The maximums start at 0. The minimums use -1 to
     * mean "not yet set". None of them is reset between loads.
     */
    private double maxXScale;
    private double minXScale = -1;
    private double maxYValue;
    private double minYValue = -1;
    /**
     * Maps each drawn entry's position to the entry. selectOption redraws from it, and onSelected
     * removes entries from it.
     */
    private SparseArray<MatchScoreOdds.DataEntity> selectedOdds = new SparseArray<>();
    /**
     * Filled for indexes 0 to 2 in initPageViews. setupChart gives these colors to the first three
     * entries.
     */
    private SparseIntArray companyColors = new SparseIntArray();

    /**
     * Wraps the fragment layout and switches between the error, empty and content states of the
     * odds load. Its retry button calls onRetry.
     */
    private LoadStatusView statusView;
    private View rootView;
    /**
     * These bound views live in the footer inflated by addMatchFooter, not in rootView. They stay
     * null until that method binds them.
     */
    @BindView(R2.id.match_lottery_loading_tv)
    TextView mLoadingTv;
    @BindView(R2.id.match_lottery_chart_view)
    ScoreLineChartView mChartView;

    @BindView(R2.id.match_lottery_option1_tv)
    TextView mOption1Tv;
    @BindView(R2.id.match_lottery_option2_tv)
    TextView mOption2Tv;
    @BindView(R2.id.match_lottery_option3_tv)
    TextView mOption3Tv;
    @BindView(R2.id.match_lottery_odds1_tv)
    TextView mOdds1Tv;
    @BindView(R2.id.match_lottery_odds2_tv)
    TextView mOdds2Tv;
    @BindView(R2.id.match_lottery_odds3_tv)
    TextView mOdds3Tv;
    @BindView(R2.id.odds_trend_show_data_layout)
    LinearLayout mShowDataLayout;

    /**
     * Views of the paid summary table and its two tabs. fillTopTable and switchTopOption fill
     * them.
     */
    @BindView(R2.id.odds_trend_top_option_layout)
    LinearLayout mTopOptionLayout;
    @BindView(R2.id.odds_trend_top_option1_tv)
    TextView mTopOption1Tv;
    @BindView(R2.id.odds_trend_top_option2_tv)
    TextView mTopOption2Tv;
    @BindView(R2.id.odds_trend_top_type_name_tv)
    TextView mTopTypeNameTv;
    @BindView(R2.id.odds_trend_top_column1_tv)
    TextView mTopColumn1Tv;
    @BindView(R2.id.odds_trend_top_column2_tv)
    TextView mTopColumn2Tv;
    @BindView(R2.id.odds_trend_top_column3_tv)
    TextView mTopColumn3Tv;
    @BindView(R2.id.top_handicap_table_layout)
    LinearLayout mTopTableLayout;

    /**
     * Shown instead of the table when the header data reports that the user has not bought access.
     */
    @BindView(R2.id.odds_trend_buy_actuary_layout)
    BuyDataActuaryLayout mBuyDataActuaryLayout;

    private ActuaryBuyHelper actuaryHelper;
    /**
     * Opens the purchase dialog and runs the purchase. Its result arrives in onResult(int, String,
     * DataActuaryBuyResult).
     */
    private ActivityRequestHelper purchaseDialog;
    /**
     * Shown when a purchase starts and dismissed in the purchase onResult.
     */
    LoadingDialog2 progressDialog;
    private ChangeHandicapLoader changeHandicapApi;
    private ChangeHandicapCompareAdapter compareAdapter;
    /**
     * Last header response. fillTopTable, the price click and buyClickListener read it, and it is
     * null until the first successful header load.
     */
    private MatchLotteryHeaderInfo.DataEntity headerData;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Depends on rootView from onCreateView and on statusView and changeHandicapApi from
        // onCreate, so it must run after both.
        initPageViews();
        // Receives DataActuaryVipInfo events in onVipInfo. The matching unregister is in
        // onDestroyView.
        EventBus.getDefault().register(this);
    }

    private void initPageViews() {
        progressDialog = new LoadingDialog2(getActivity());
        recyclerView = rootView.findViewById(R.id.match_lottery_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setOnRefreshListener(this);
        // addMatchFooter runs the ButterKnife binding, so updateOptionTitles and updateTopOptions
        // must come after it or they would touch null views.
        addHeaderView();
        addMatchFooter();
        addCompareFooter();
        updateOptionTitles();
        // Colors must be in place before setupChart runs. That happens only after loadOdds gets a
        // response.
        companyColors.put(0, ContextCompat.getColor(getActivity(), R.color.odds_detail_indicator_1));
        companyColors.put(1, ContextCompat.getColor(getActivity(), R.color.odds_detail_indicator_2));
        companyColors.put(2, ContextCompat.getColor(getActivity(), R.color.odds_detail_indicator_3));
        loadOdds();
        loadHeaderInfo();
        loadChangeHandicap();
        // For "an", updateOptionTitles hides the top option row and sets tab texts from the array.
        // This call then shows the row again and overwrites those texts with fixed labels.
        updateTopOptions();
    }

    private void setupChart() {
        // At most three entries are charted: 5 entries give 3 lines, 2 entries give 2. oddsList is
        // non-empty here because loadOdds returns early on an empty result.
        final int lineCount = oddsList.size() > 3 ? 3 : oddsList.size();
        // 第一步，扫描数据来确定x刻度，y刻度
        // 设置 最小 最大x刻度
        for (int i = 0; i < lineCount; i++) {
            MatchScoreOdds.DataEntity entity = oddsList.get(i);
            entity.setCompanyColor(companyColors.get(i));
            updateRange(entity.getHLogs());
            // C logs widen the range only for "ep". H and A logs always do.
            if (TextUtils.equals(type, "ep")) {
                updateRange(entity.getCLogs());
            }
            updateRange(entity.getALogs());
        }

        mChartView.setXMaxScale(maxXScale);
        mChartView.setXMinScale(minXScale);

        // 设置y轴刻度
        String[] yScales = new String[6];
        // Example: with y values from 1.0 to 3.4, the range is 2.4/5 = 0.48, and rounding up to
        // one decimal gives a step of 0.5. The labels are then 1.0, 1.5, 2.0, 2.5, 3.0 and 3.5.
        // When all values are equal the range is 0 and the step falls back to 0.1.
        double range = (maxYValue - minYValue) / 5;
        double diff = range < 0.1 ? 0.1 : new BigDecimal(range).setScale(1, BigDecimal.ROUND_UP).doubleValue();
        for (int i = 0; i < yScales.length; i++) {
            yScales[i] = String.valueOf(roundToTenth(minYValue + i * diff));
        }
        double minYScale = minYValue;
        // The top of the axis is the last label, 3.5 in the example. The bottom is one step below
        // the lowest value, 0.5 in the example, which leaves space under the lowest line.
        double maxYScale = roundToTenth(minYValue + diff * (yScales.length - 1));
        minYScale -= diff;
        mChartView.setYScales(yScales);
        mChartView.setYMinScale(minYScale);
        mChartView.setYMaxScale(maxYScale);

        // The x axis carries only two labels, placed at its start and end.
        String[] xScales = new String[]{"(初)", "(即)"};
        mChartView.setXScales(xScales);

        final MatchScoreOdds.DataEntity first = oddsList.get(0);
        // The first entry is marked selected so the adapter shows it as checked, and drawOddsLine
        // records it in selectedOdds.
        first.setSelected(true);
        // The first line is drawn 500 ms later through a Handler on the calling thread's looper,
        // after the axis scales above have been set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                drawOddsLine(first);
            }
        }, 500);
    }

    /**
     * A nested RecyclerView inside a footer. It cannot take focus and does not nest-scroll, so it
     * scrolls with the outer list. onResult(boolean, ChangeHandicapCompare) fills its rows. The
     * local recyclerView hides the field, so the last line uses this.recyclerView.
     */
    private void addCompareFooter() {
        View footer = LayoutInflater.from(getContext())
                .inflate(R.layout.view_change_handicap_odds, recyclerView.getFooterContainer(), false);
        RecyclerView recyclerView = footer.findViewById(R.id.recycler_view);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        compareAdapter = new ChangeHandicapCompareAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(compareAdapter);

        this.recyclerView.addFooterView(footer);
    }

    private void addMatchFooter() {
        View footer = LayoutInflater.from(getActivity())
                .inflate(R.layout.view_match_lottery_header, recyclerView.getFooterContainer(), false);
        ButterKnife.bind(this, footer);

        recyclerView.addFooterView(footer);

        adapter = new MatchLotteryAdapter(getActivity(), oddsList);
        adapter.setListener(this);
        recyclerView.setIAdapter(adapter);
        View divider = new View(getActivity());
        int height = AbViewUtil.dip2px(getActivity(), 16);
        divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        recyclerView.addFooterView(divider);
    }

    private void addHeaderView() {
        View header = LayoutInflater.from(getActivity())
                .inflate(R.layout.view_match_lottery_header_1, recyclerView.getHeaderContainer(), false);
        recyclerView.addHeaderView(header);
    }

    /**
     * 更新top table options
     */
    private void updateTopOptions() {
        // Both tabs are reset with the first one selected. "ep" hides the tab row. Any other type
        // string leaves these views unchanged.
        mTopOption1Tv.setSelected(true);
        mTopOption2Tv.setSelected(false);

        switch (type) {
            case "ep":
                mTopOptionLayout.setVisibility(View.GONE);
                mTopTypeNameTv.setText("指数\\欧指");
                break;
            case "an":
                mTopOptionLayout.setVisibility(View.VISIBLE);
                mTopOption1Tv.setText("主赔百家");
                mTopOption2Tv.setText("客赔百家");
                mTopTypeNameTv.setText("指数\\让球");
                break;
            case "ou":
                mTopOptionLayout.setVisibility(View.VISIBLE);
                mTopOption1Tv.setText("大球百家");
                mTopOption2Tv.setText("小球百家");
                mTopTypeNameTv.setText("指数\\比分");
                break;
        }
    }

    /**
     * Entries 0 to 2 of the chosen array label the option buttons and the odds columns, and
     * entries 3 and 4 label the top tabs, so each array needs at least five entries.
     */
    private void updateOptionTitles() {
        mOption1Tv.setSelected(true);
        String[] options;
        switch (type) {
            case "ep":
                options = getResources().getStringArray(R.array.odds_title_ep);
                // Only "ep" makes the second option visible. The other types keep whatever
                // visibility the layout or an earlier call gave it.
                mOption2Tv.setVisibility(View.VISIBLE);
                break;
            case "an":
                options = getResources().getStringArray(R.array.odds_title_an);
                mTopOptionLayout.setVisibility(View.GONE);
                break;
            case "ou":
                options = getResources().getStringArray(R.array.odds_title_ou);
                break;
            default:
                options = getResources().getStringArray(0);
                break;
        }
        mOption1Tv.setText(options[0]);
        mOption2Tv.setText(options[1]);
        mOption3Tv.setText(options[2]);
        mOdds1Tv.setText(options[0]);
        mOdds2Tv.setText(options[1]);
        mOdds3Tv.setText(options[2]);

        mTopOption1Tv.setText(options[3]);
        mTopOption2Tv.setText(options[4]);
    }

    /**
     * Sends matchId and type in the query string. An unparsable body or null data shows the error
     * state, and an empty list shows the empty state. Otherwise the chart and list are rebuilt.
     * onFinish stops the pull-to-refresh indicator after either outcome.
     */
    private void loadOdds() {
        String url = ApiUrls.AppOddsGetMatchOddsLogUrl + "?matchId=" + matchId + "&type=" + type;
        LogUtil.logMessage("aaa", "获取比分指数url:" + url);
        if (getActivity().isFinishing()) {
            return;
        }
        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // Checked again because the fragment may have been detached while the request was
                // running.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                LogUtil.logMessage("aaa", "获取比分指数content:" + content);
                MatchScoreOdds odds = JsonHelper.parseObjectQuietly(content, MatchScoreOdds.class);
                if (odds == null || odds.getData() == null) {
                    statusView.showError("加载失败，请点击重试");
                    return;
                }
                if (odds.getData().size() == 0) {
                    statusView.showEmptyWithText("暂无相关数据");
                    return;
                }

                // Old series and remembered selections are cleared before setupChart, so lines
                // from the previous load do not survive. The data must be in oddsList before
                // setupChart reads it and before the adapter is notified.
                oddsList.clear();
                selectedOdds.clear();
                mChartView.clearSeries();
                oddsList.addAll(odds.getData());
                setupChart();
                adapter.notifyDataSetChanged();
                statusView.showContent();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                statusView.showError("加载失败，请点击重试");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                recyclerView.setRefreshing(false);
            }
        });
    }

    private void loadChangeHandicap() {
        // Only type "an" has a comparison list. Results come back in onResult(boolean,
        // ChangeHandicapCompare).
        if ("an".equals(type)) {
            changeHandicapApi.loadChangeHandicap(getContext(), "an", matchId, this);
        }
    }

    /**
     * The outcome is shown on mLoadingTv: failure or empty text when there is no data, the buy
     * layout when access is not bought, and the table otherwise. Tapping mLoadingTv runs this load
     * again.
     */
    private void loadHeaderInfo() {
        String url = ApiUrls.ApiMatchGetBjMatchV612Url;
        AbRequestParams params = new AbRequestParams();
        params.put("matchId", matchId);
        params.put("type", type);
        if (getActivity().isFinishing()) {
            return;
        }
        new AbHttpUtil<>(getActivity()).get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                MatchLotteryHeaderInfo headerInfo = JsonHelper.parseObjectQuietly(content, MatchLotteryHeaderInfo.class);
                // An unparsable response changes nothing, so any "loading" text set by a retry tap
                // stays visible.
                if (headerInfo == null) {
                    return;
                }

                headerData = headerInfo.getData();
                if (headerData == null) {
                    mLoadingTv.setVisibility(View.VISIBLE);
                    mLoadingTv.setText("加载失败，请点击重试");
                    return;
                }

                if (!headerData.hasData()) {
                    mLoadingTv.setVisibility(View.VISIBLE);
                    mLoadingTv.setText("暂无相关数据");
                    return;
                }

                if (!headerData.isBuy()) {
                    mLoadingTv.setVisibility(View.GONE);
                    mBuyDataActuaryLayout.setVisibility(View.VISIBLE);
                    mBuyDataActuaryLayout.setOnClickListener(buyClickListener);
                    if (headerData.getBuyInfo() != null && !TextUtils.isEmpty(headerData.getBuyInfo().getImg())) {
                        mBuyDataActuaryLayout.setImageUrl(headerData.getBuyInfo().getImg());
                    }
                    return;
                }

                mLoadingTv.setVisibility(View.GONE);
                mBuyDataActuaryLayout.setVisibility(View.GONE);
                // The table is filled before switchTopOption(true). If the second tab was active,
                // that call rebuilds it from hPanList, so a reload always ends on the first tab.
                // Otherwise it returns at once.
                fillTopTable();
                switchTopOption(true);
                mShowDataLayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                mLoadingTv.setVisibility(View.VISIBLE);
                mLoadingTv.setText("加载失败，请点击重试");
            }
        });
    }

    /**
     * Header cells come from the first three pan titles, and each table item becomes one row in
     * mTopTableLayout. The pan list is chosen by type and useHandicapPan, and each of up to three
     * pan entries fills one column with its up and down texts.
     */
    private void fillTopTable() {
        if (headerData == null || headerData.getData() == null) {
            return;
        }

        List<String> columns = headerData.getData().getPanTitle();
        mTopColumn1Tv.setVisibility(View.GONE);
        mTopColumn2Tv.setVisibility(View.GONE);
        mTopColumn3Tv.setVisibility(View.GONE);
        // Column n is shown only when at least n titles exist. For example, two titles show
        // columns 1 and 2 and hide column 3. Titles past the third are ignored.
        if (columns.size() > 0) {
            mTopColumn1Tv.setVisibility(View.VISIBLE);
            mTopColumn1Tv.setText(columns.get(0));
            if (columns.size() > 1) {
                mTopColumn2Tv.setText(columns.get(1));
                mTopColumn2Tv.setVisibility(View.VISIBLE);
                if (columns.size() > 2) {
                    mTopColumn3Tv.setText(columns.get(2));
                    mTopColumn3Tv.setVisibility(View.VISIBLE);
                }
            }
        }

        List<OddsTrendTableData.TableItem> tableItemList = headerData.getData().getTableItemList();
        // Old rows are removed so a tab switch or reload rebuilds the table instead of appending
        // to it.
        mTopTableLayout.removeAllViews();
        int divColor = ColorUtil.getColor(getActivity(), R.color.diver);
        for (int i = 0; i < tableItemList.size(); i++) {
            OddsTrendTableData.TableItem item = tableItemList.get(i);
            // mTopOptionLayout is passed only to supply layout params. The row is not attached
            // there but added to mTopTableLayout below.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_odds_trend_lottery_table, mTopOptionLayout, false);
            TableRowHolder holder = new TableRowHolder(view);
            // Even rows are white and odd rows use the divider color, so row 0 is white, row 1
            // shaded, row 2 white.
            if (i % 2 == 0) {
                view.setBackgroundColor(0xFFFFFFFF);
            } else {
                view.setBackgroundColor(divColor);
            }

            List<OddsTrendTableData.PanListEntity> panList;
            // "ep" always uses cPanList, whichever tab is selected.
            if (TextUtils.equals(type, "ep")) {
                panList = item.getcPanList();
            } else {
                if (useHandicapPan) {
                    panList = item.gethPanList();
                } else {
                    panList = item.getaPanList();
                }
            }
            holder.nameTv.setText(item.getName());
            holder.column1Layout.setVisibility(View.GONE);
            holder.column2Layout.setVisibility(View.GONE);
            holder.column3Layout.setVisibility(View.GONE);
            if (panList.size() > 0) {
                OddsTrendTableData.PanListEntity panListEntity = panList.get(0);
                holder.column1UpTv.setText(panListEntity.getUpCountTx());
                holder.column1DownTv.setText(panListEntity.getDownCountTx());
                holder.column1Layout.setVisibility(View.VISIBLE);

                if (panList.size() > 1) {
                    panListEntity = panList.get(1);
                    holder.column2UpTv.setText(panListEntity.getUpCountTx());
                    holder.column2DownTv.setText(panListEntity.getDownCountTx());
                    holder.column2Layout.setVisibility(View.VISIBLE);
                    if (panList.size() > 2) {
                        panListEntity = panList.get(2);
                        holder.column3UpTv.setText(panListEntity.getUpCountTx());
                        holder.column3DownTv.setText(panListEntity.getDownCountTx());
                        holder.column3Layout.setVisibility(View.VISIBLE);
                    }
                }
            }
            mTopTableLayout.addView(view);
        }
    }

    /**
     * Holds the bound views of one table row. fillTopTable creates it directly for each row it
     * adds to the layout.
     */
    static class TableRowHolder extends RecyclerView.ViewHolder {
        // 与顶部类型名称使用同一个 id
        @BindView(R2.id.odds_trend_top_type_name_tv)
        TextView nameTv;
        @BindView(R2.id.item_odds_trend_lottery_column1_layout)
        LinearLayout column1Layout;
        @BindView(R2.id.item_odds_trend_lottery_column1_up_tv)
        TextView column1UpTv;
        @BindView(R2.id.item_odds_trend_lottery_column1_down_tv)
        TextView column1DownTv;
        @BindView(R2.id.item_odds_trend_lottery_column2_layout)
        LinearLayout column2Layout;
        @BindView(R2.id.item_odds_trend_lottery_column2_up_tv)
        TextView column2UpTv;
        @BindView(R2.id.item_odds_trend_lottery_column2_down_tv)
        TextView column2DownTv;
        @BindView(R2.id.item_odds_trend_lottery_column3_layout)
        LinearLayout column3Layout;
        @BindView(R2.id.item_odds_trend_lottery_column3_up_tv)
        TextView column3UpTv;
        @BindView(R2.id.item_odds_trend_lottery_column3_down_tv)
        TextView column3DownTv;

        TableRowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Widens the shared x (time) and y ranges over the given logs. For y values 1.8 and 2.1 with
     * min at -1 and max at 0, the min becomes 1.8 and the max 2.1. Because the maximums start at
     * 0, only positive values can raise them.
     */
    private void updateRange(List<MatchScoreOdds.LogsEntity> logsEntities) {
        for (MatchScoreOdds.LogsEntity entity : logsEntities) {
            if (entity.getYValue() > maxYValue) {
                maxYValue = entity.getYValue();
            }
            if (minYValue == -1 || entity.getYValue() < minYValue) {
                minYValue = entity.getYValue();
            }
            if (entity.getTime() > maxXScale) {
                maxXScale = entity.getTime();
            }
            if (minXScale == -1 || entity.getTime() < minXScale) {
                minXScale = entity.getTime();
            }
        }
    }

    @OnClick({R2.id.match_lottery_more_layout, R2.id.match_lottery_option1_tv,
            R2.id.match_lottery_option2_tv, R2.id.match_lottery_option3_tv,
            R2.id.odds_trend_top_option1_tv, R2.id.odds_trend_top_option2_tv,
            R2.id.match_lottery_loading_tv})
    public void onClick(View view) {
        // Handles the views bound by @OnClick: "more" opens the odds list for this match and type,
        // the option buttons change the charted series, the tabs switch the table, and mLoadingTv
        // retries the header load.
        int id = view.getId();
        if (id == R.id.match_lottery_more_layout) {
            startActivity(MatchOddsListActivity.newIntent(getActivity(), matchId, type));
        } else if (id == R.id.match_lottery_option1_tv) {
            selectOption(view, OPTION_1);
        } else if (id == R.id.match_lottery_option2_tv) {
            selectOption(view, OPTION_2);
        } else if (id == R.id.match_lottery_option3_tv) {
            selectOption(view, OPTION_3);
        } else if (id == R.id.odds_trend_top_option1_tv) {
            switchTopOption(true);
        } else if (id == R.id.odds_trend_top_option2_tv) {
            switchTopOption(false);
        } else if (id == R.id.price_tv) {
            if (AppHelper.checkLoginOrRedirect(getActivity())) {
                // The purchase prompt needs a logged-in user. Without header data the price falls
                // back to "138".
                String price = headerData == null ? "138" : headerData.getPrice();
                actuaryHelper.showBuyTips("2", price);
            }
        } else if (id == R.id.match_lottery_loading_tv) {
            mLoadingTv.setVisibility(View.VISIBLE);
            mLoadingTv.setText("加载中...");
            loadHeaderInfo();
        }
    }

    /**
     * Attached to the buy layout only when access is not bought. It does nothing without header
     * data and buy info. Confirming the dialog shows the progress dialog and starts the purchase,
     * with this fragment as the result callback.
     */
    private View.OnClickListener buyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (headerData != null && headerData.getBuyInfo() != null) {
                final DataActuaryBuyInfo buyInfo = headerData.getBuyInfo();
                String buyDayCount = buyInfo.getName();
                // This local type is the buy info's type as an int and hides the fragment's type
                // field.
                int type = NumberUtils.toInt(buyInfo.getType());
                purchaseDialog.showBuyVipDialog(buyDayCount, type, false,
                        buyInfo.getPrice(), getActivity(), getChildFragmentManager(),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                progressDialog.show();
                                purchaseDialog.buyDataActuary(getActivity(), getClass().getName(), buyInfo.getType(), MatchLotteryFragment.this);
                            }
                        });
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults: type "ep" and matchId "0" remain when there are no arguments or a key is
        // missing.
        if (getArguments() != null) {
            type = getArguments().getString("params_lottery", "ep");
            matchId = getArguments().getString("params_match_id", "0");
        }
        // Created here so that onCreateView and initPageViews can use them.
        statusView = new LoadStatusView.Builder(getActivity()).build();
        statusView.setOnRetryListener(this);
        actuaryHelper = new ActuaryBuyHelper(getActivity(), getChildFragmentManager());
        purchaseDialog = new ActivityRequestHelper();
        changeHandicapApi = new ChangeHandicapLoader();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the content layout placed inside statusView. initPageViews looks up the list
        // in it.
        rootView = statusView.setContentById(R.layout.fragment_match_lottery);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Chart animations are stopped when the view goes away, and the EventBus registration from
        // onActivityCreated is released.
        mChartView.finishAnimations();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads all three parts. Only loadOdds ends the refresh indicator.
     */
    @Override
    public void onRefresh() {
        loadOdds();
        loadHeaderInfo();
        loadChangeHandicap();
    }

    /**
     * Takes the log list that matches selectedOption and adds it as a series keyed by the entry
     * id. The last argument is true when there is a single point. An empty list draws nothing and
     * is not recorded.
     */
    private void drawOddsLine(MatchScoreOdds.DataEntity entity) {
        List<ChartPoint> points = new ArrayList<>();
        switch (selectedOption) {
            case OPTION_1:
                points.addAll(entity.getHLogs());
                break;
            case OPTION_2:
                points.addAll(entity.getCLogs());
                break;
            case OPTION_3:
                points.addAll(entity.getALogs());
                break;
        }
        if (points.size() == 0) {
            return;
        }
        mChartView.addSeriesTyped(points, entity.getCompanyColor(), entity.getId(), points.size() == 1);
        // Recording by position lets selectOption redraw the entry and onSelected remove it.
        selectedOdds.put(entity.getPosition(), entity);
    }

    @Override
    public void onRetry() {
        loadOdds();
        loadHeaderInfo();
        loadChangeHandicap();
    }

    /**
     * Does nothing when the option is already active. Otherwise it clears every series and redraws
     * each remembered entry with the new option. Entries whose new list is empty draw nothing but
     * stay remembered, so switching back draws them again.
     */
    private void selectOption(View v, int option) {
        if (selectedOption == option) {
            return;
        }
        mChartView.clearSeries();
        mOption1Tv.setSelected(false);
        mOption2Tv.setSelected(false);
        mOption3Tv.setSelected(false);
        v.setSelected(true);
        selectedOption = option;
        for (int i = 0; i < selectedOdds.size(); i++) {
            MatchScoreOdds.DataEntity dataEntity = selectedOdds.get(selectedOdds.keyAt(i));
            if (dataEntity != null) {
                drawOddsLine(dataEntity);
            }
        }
    }

    private void switchTopOption(boolean handicapPan) {
        // Does nothing when the tab is already active, which makes the call in the header load a
        // no-op on the first load.
        if (handicapPan == useHandicapPan) {
            return;
        }
        useHandicapPan = handicapPan;
        mTopOption1Tv.setSelected(useHandicapPan);
        mTopOption2Tv.setSelected(!useHandicapPan);
        fillTopTable();
    }

    /**
     * ROUND_UP rounds away from zero at one decimal: 1.21 becomes 1.3, -1.21 becomes -1.3, and 1.2
     * stays 1.2. BigDecimal.valueOf uses the double's string form.
     */
    private double roundToTenth(double n) {
        BigDecimal bigDecimal = BigDecimal.valueOf(n);
        return bigDecimal.setScale(1, BigDecimal.ROUND_UP).doubleValue();
    }

    /**
     * Delivered on the main thread. A bought VIP reloads the header, which replaces the buy layout
     * with the table.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipInfo(DataActuaryVipInfo vipInfo) {
        if (vipInfo != null && vipInfo.isIsBuy()) {
            loadHeaderInfo();
        }
    }

    @Override
    public void onSelected(MatchScoreOdds.DataEntity entity) {
        // Called by the adapter when an entry is toggled. A selected entry is drawn. A deselected
        // one loses its series by id and its record by position.
        if (entity.isSelected()) {
            drawOddsLine(entity);
        } else {
            mChartView.removeSeries(entity.getId());
            selectedOdds.remove(entity.getPosition());
        }
    }

    @Override
    public void onResult(int code, String msg, @Nullable DataActuaryBuyResult data) {
        // Only hides the progress dialog. The table reload after a purchase happens through
        // onVipInfo.
        progressDialog.dismiss();
    }

    @Override
    public void onResult(boolean isSuccess, ChangeHandicapCompare result) {
        // The comparison rows are replaced only when the call succeeded and the nested odd list is
        // non-empty. In every other case the previous rows stay.
        if (isSuccess && result != null && result.getData() != null) {
            if (null != result.getData().getData()) {
                List<ChangeHandicapOdds.DataBeanX.DataBean> oddData = result.getData().getData().getOdd();
                if (null != oddData && !oddData.isEmpty()) {
                    compareAdapter.replaceItems(oddData);
                }
            }
        }
    }
}
