/*
 * Loads the odds trend for one match and lottery type, and lets the user plot up to five
 * companies' odds lines in a chart, one tab each for home, draw and away odds. onCreate reads the
 * arguments and builds the status view, and onCreateView inflates the layout inside it and binds
 * the views. onActivityCreated then sets up the views and starts the load. On success,
 * bindChartData builds three sorted series per company and the shared value and time ranges, and
 * updateChartScales turns those ranges into axis labels. Company clicks take a color from a
 * five-slot pool and draw or remove that company's line. Tab clicks redraw every selected company
 * for the new tab.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter.OddsTrendCompanyAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.dataActuary.OddsTrendDetailInfo;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.chart.ChartPoint;
import com.lansator.sportsapp.widget.chart.ScoreLineChartView;
import com.lansator.sportsapp.widget.drawable.RoundedColorDrawable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OddsTrendChartFragment extends BaseFragment implements OddsTrendCompanyAdapter.OnCompanyClickListener, LoadStatusView.OnRetryListener {

    /**
     * 主队赔率
     */
    private static final int TAB_HOME = 0;
    /**
     * 和赔率
     */
    private static final int TAB_DRAW = 1;
    /**
     * 客队赔率
     */
    private static final int TAB_AWAY = 2;
    /**
     * Read from the arguments and defaults to "an"; "ep", "an" and "ou" pick the option titles,
     * and only "ep" lets draw odds widen the value range.
     */
    private String lotteryType;

    /**
     * Chooses which of the three per-company series addCompanyLine draws.
     */
    private int currentTab = TAB_HOME;

    /**
     * Color pool filled in initPageViews; an entry whose companyId is empty is free.
     */
    private List<CompanyColor> companyColors = new ArrayList<>();

    /**
     * Keyed by the hashKey of the company id, which is the same number used as the chart series
     * index, so both can be removed with one key.
     */
    private SparseArray<OddsTrendDetailInfo.OddEntity> selectedEntities = new SparseArray<>();

    /**
     * Replaced in initPageViews by 4dp in pixels and used as the size argument of
     * RoundedColorDrawable.
     */
    private int lineWidth = 20;

    @BindView(R.id.company_rv)
    RecyclerView mCompanyRv;
    @BindView(R.id.lottery_option1_tv)
    TextView mOption1Tv;
    @BindView(R.id.lottery_option2_tv)
    TextView mOption2Tv;
    @BindView(R.id.lottery_option3_tv)
    TextView mOption3Tv;
    @BindView(R.id.chart_view)
    ScoreLineChartView mChartView;
    private String matchId;
    private LoadStatusView statusLayout;

    private void initPageViews() {
        lineWidth = AbViewUtil.dip2px(getActivity(), 4.0F);
        mCompanyRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Five slots, which matches the five-series limit in onCompanyClick.
        companyColors.add(new CompanyColor(0xFF18B25B));
        companyColors.add(new CompanyColor(0xFFFA9622));
        companyColors.add(new CompanyColor(0xFF2B3AAC));
        companyColors.add(new CompanyColor(0xFF7E88D6));
        companyColors.add(new CompanyColor(0xFFA32B0B));
    }

    /**
     * Ranges written by bindChartData and read by updateChartScales, so the two must run in that
     * order.
     */
    private double minValue = Double.MAX_VALUE;
    private double maxValue = 0;
    private double minTime = Double.MAX_VALUE;
    private double maxTime = 0;

    private void bindChartData(OddsTrendDetailInfo.DataEntity data) {
        maxValue = 0;
        // The -1 marks minValue as unset, so the first parsed home odd seeds it.
        minValue = -1;
        minValue = -1;

        List<OddsTrendDetailInfo.OddEntity> oddEntities = data.getOdd();
        for (OddsTrendDetailInfo.OddEntity entity : oddEntities) {//每个公司
            List<OddsTrendDetailInfo.ChartData> hDataList = new ArrayList<>();
            List<OddsTrendDetailInfo.ChartData> cDataList = new ArrayList<>();
            List<OddsTrendDetailInfo.ChartData> aDataList = new ArrayList<>();
            List<OddsTrendDetailInfo.ItemEntity> items = entity.getItem();
            for (int i = 0; i < items.size(); i++) {
                OddsTrendDetailInfo.ItemEntity item = items.get(i);

                double timeStamp = item.getTimeStamp();
                double hp = NumberUtils.parseDouble(item.getHp());
                double cp = NumberUtils.parseDouble(item.getCp());
                double ap = NumberUtils.parseDouble(item.getAp());

                if (minTime < 0) minTime = timeStamp;
                // With minValue at -1, min(-1, hp) would stay -1; here the first hp, e.g. 1.85,
                // replaces it and later values can only lower it.
                if (minValue < 0) minValue = hp;

                minTime = Math.min(minTime, timeStamp);
                maxTime = Math.max(maxTime, timeStamp);

                // Home and away odds always widen the range, so both lines fit the y axis.
                maxValue = Math.max(maxValue, hp);
                maxValue = Math.max(maxValue, ap);

                minValue = Math.min(minValue, hp);
                minValue = Math.min(minValue, ap);

                if (TextUtils.equals(lotteryType, "ep")) {//只有欧赔有和的赔率
                    minValue = Math.min(minValue, cp);
                    maxValue = Math.max(maxValue, cp);
                }

                hDataList.add(new OddsTrendDetailInfo.ChartData(timeStamp, hp));
                // The draw series is built for every lottery type, even when its values do not
                // affect the range.
                cDataList.add(new OddsTrendDetailInfo.ChartData(timeStamp, cp));
                aDataList.add(new OddsTrendDetailInfo.ChartData(timeStamp, ap));
            }
            // Sorted by ChartData's natural ordering before being stored on the entity, so
            // addCompanyLine can use the lists as they are.
            Collections.sort(hDataList);
            Collections.sort(cDataList);
            Collections.sort(aDataList);
            entity.sethDataList(hDataList);
            entity.setcDataList(cDataList);
            entity.setaDataList(aDataList);
        }

        // A new adapter is built on every successful load, with this fragment as its click
        // listener.
        OddsTrendCompanyAdapter adapter = new OddsTrendCompanyAdapter(getActivity(), oddEntities);
        adapter.setOnCompanyClickListener(this);
        mCompanyRv.setAdapter(adapter);
    }

    private double roundToOneDecimal(double value) {
        // ROUND_UP rounds away from zero at the first decimal, e.g. 1.83 becomes 1.9 and 1.80
        // stays 1.8.
        return BigDecimal.valueOf(value).setScale(1, BigDecimal.ROUND_UP).doubleValue();
    }

    private void updateChartScales() {
        String[] yScales = new String[6];
        // Six labels span five steps. Example: min 1.80 and max 2.45 give 0.65 / 5 = 0.13, which
        // rounds up to 0.2, so the labels are 1.8, 2.0, 2.2, 2.4, 2.6 and 2.8.
        double yScalePer = (maxValue - minValue) / ((double) yScales.length - 1);
        if (yScalePer < 0.1) {
            yScalePer = 0.1;
        } else {
            yScalePer = new BigDecimal(yScalePer).setScale(1, BigDecimal.ROUND_UP).doubleValue();
        }
        for (int i = 0; i < yScales.length; i++) {
            double v = minValue + yScalePer * (double) i;
            yScales[i] = String.valueOf(roundToOneDecimal(v));
        }
        double _minValue = minValue;
        // The top label's value, which can exceed maxValue because the step was rounded up.
        double _maxValue = minValue + yScalePer * (double) (yScales.length - 1);
        // 减一个基数，为了使x轴不与底部重合
        mChartView.setYScales(yScales);
        mChartView.setYMinScale(_minValue - yScalePer);
        mChartView.setYMaxScale(roundToOneDecimal(_maxValue));

        String[] xScales = new String[7];
        double xMaxValue = maxTime;
        double xMinValue = minTime;
        // Seven labels span six steps. Example: a 30-minute span is 1,800,000 ms / 6 = 300,000 ms,
        // giving labels five minutes apart.
        double xScalePer = (xMaxValue - xMinValue) / ((double) xScales.length - 1);
        // 刻度间隔至少为1分钟
        if (xScalePer < 60000.0) {
            // A 3-minute span would give 30,000 ms; it is raised to one minute, so the labels then
            // cover six minutes past minTime.
            xScalePer = 60000.0;
        }
        for (int i = 0; i < xScales.length; i++) {
            double v = minTime + xScalePer * (double) i;
            // Adding 0.5 before the cast rounds a non-negative time to the nearest millisecond.
            long timeStamp = (long) (v + 0.5);
            xScales[i] = DateUtil.formatMillisSafe(timeStamp, "HH:mm");
            // After the loop, xMaxValue is the last label's time, so the axis ends at the last
            // label rather than at maxTime.
            xMaxValue = timeStamp;
        }
        mChartView.setXScales(xScales);
        mChartView.setXMinScale(xMinValue);
        mChartView.setXMaxScale(xMaxValue);
    }

    private void setupOptionTitles() {
        String[] lotteryArray;
        // Each case supplies three titles for the three option views; mOption2Tv is made visible
        // only for "ep".
        switch (lotteryType) {
            case "ep":
                lotteryArray = getResources().getStringArray(R.array.odds_title_ep);
                mOption2Tv.setVisibility(View.VISIBLE);
                break;
            case "an":
                lotteryArray = getResources().getStringArray(R.array.odds_title_an);
                break;
            case "ou":
                lotteryArray = getResources().getStringArray(R.array.odds_title_ou);
                break;
            default:
                lotteryArray = getResources().getStringArray(0);
        }
        mOption1Tv.setText(lotteryArray[0]);
        mOption2Tv.setText(lotteryArray[1]);
        mOption3Tv.setText(lotteryArray[2]);
        // The first option is marked selected to match the initial currentTab of TAB_HOME.
        mOption1Tv.setSelected(true);
    }

    private void loadTrendData() {
        String url = ApiUrls.ApiMatchGetBjRunOddsChartUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("matchId", matchId);
        params.put("type", lotteryType);

        AbHttpUtil mAbHttpUtil = new AbHttpUtil<>(getActivity());
        // Sends matchId and type as a GET request. Every failure path shows the error state, which
        // offers retry through onRetry.
        mAbHttpUtil.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                statusLayout.showError();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                OddsTrendDetailInfo info = JsonHelper.parseObjectQuietly(content, OddsTrendDetailInfo.class);
                if (info == null) {
                    statusLayout.showError();
                    return;
                }

                if (info.getCode() != 0) {
                    statusLayout.showError();
                    ToastUtil.with(getActivity()).show(info.getMsg());
                    return;
                }

                if (info.getData() == null) {
                    statusLayout.showError();
                    ToastUtil.with(getActivity()).show("加载失败");
                    return;
                }

                // The odds sit two levels down, and each level is checked for null before use.
                OddsTrendDetailInfo.DataEntity data = info.getData().getData();
                if (data == null) {
                    statusLayout.showError();
                    ToastUtil.with(getActivity()).show("加载失败");
                    return;
                }

                // An empty company list shows the empty state instead of computing scales from
                // unset ranges.
                if (data.getOdd().size() == 0) {
                    statusLayout.showEmpty();
                    return;
                }

                // bindChartData fills the ranges that updateChartScales reads, so this order is
                // needed.
                bindChartData(data);
                updateChartScales();

                statusLayout.showContent();
            }
        });
    }

    private void selectOption(int position) {
        // All three are cleared here, and onClick then re-selects the clicked view.
        mOption1Tv.setSelected(false);
        mOption2Tv.setSelected(false);
        mOption3Tv.setSelected(false);

        this.currentTab = position;
        // Every series is removed and the selected companies are redrawn from the new tab's lists.
        // addCompanyLine puts each entity back under its same key, so the SparseArray size does
        // not change during the loop.
        mChartView.clearSeries();
        for (int i = 0; i < selectedEntities.size(); i++) {
            OddsTrendDetailInfo.OddEntity entity = selectedEntities.get(selectedEntities.keyAt(i));
            // 注意下面能取得color，因为在前面选择显示在图表的时候已分配
            int color = 0;
            // The loop has no break; the color stays 0 if no pool entry holds this company id.
            for (CompanyColor oddColor : companyColors) {
                if (TextUtils.equals(oddColor.companyId, entity.getCompanyId())) {
                    color = oddColor.color;
                }
            }
            if (entity != null) {
                addCompanyLine(entity, color);
            }
        }
    }

    private int allocateColor(String companyId) {
        // Takes the first free slot and marks it with the company id. Returns 0 when all five
        // slots are taken.
        for (CompanyColor oddColor : companyColors) {
            if (TextUtils.isEmpty(oddColor.companyId)) {
                oddColor.companyId = companyId;
                return oddColor.color;
            }
        }
        return 0;
    }

    private void releaseColor(String companyId) {
        for (CompanyColor oddColor : companyColors) {
            // Every slot holding this id is freed, so its color can go to the next company picked.
            if (TextUtils.equals(oddColor.companyId, companyId)) {
                oddColor.companyId = "";
            }
        }
    }

    @Override
    public void onRetry() {
        // Called by the status view's retry action; it re-runs the whole load.
        loadTrendData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are already bound by onCreateView, and the colors and titles are set before
        // the data arrives.
        initPageViews();
        setupOptionTitles();
        loadTrendData();
    }

    @OnClick({R.id.lottery_option1_tv, R.id.lottery_option2_tv, R.id.lottery_option3_tv})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lottery_option1_tv) {
            selectOption(TAB_HOME);
        } else if (id == R.id.lottery_option2_tv) {
            selectOption(TAB_DRAW);
        } else if (id == R.id.lottery_option3_tv) {
            selectOption(TAB_AWAY);
        }
        // Marks the clicked option after selectOption has cleared all three.
        v.setSelected(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the arguments bundle is present; the match id defaults to "0".
        Bundle args = getArguments();
        lotteryType = args.getString("params_lottery", "an");
        matchId = args.getString("params_match_id", "0");

        // Built here because onCreateView inflates the content through it.
        statusLayout = new LoadStatusView.Builder(getActivity()).build();
        statusLayout.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated into the status view, and the returned view is what ButterKnife
        // binds and the fragment shows.
        View contentView = statusLayout.setContentById(R.layout.fragment_odds_trend_chart);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    /**
     * One pool slot, pairing a fixed color with the company currently using it.
     */
    private static class CompanyColor {
        String companyId = "";
        int color;

        public CompanyColor(int color) {
            this.color = color;
        }
    }

    @Override
    public void onCompanyClick(OddsTrendDetailInfo.OddEntity bean, OddsTrendCompanyAdapter.CompanyHolder holder) {
        // A sixth company is refused when the chart already holds five series, but deselecting one
        // of the five is still allowed.
        if (mChartView.getChartCount() == 5 && !holder.nameTv.isSelected()) {
            ToastUtil.with(getActivity()).show("不能添加超过五个公司");
            return;
        }
        // The selected state is flipped first, and the branch below then reads the new state.
        holder.nameTv.setSelected(!holder.nameTv.isSelected());

        int seriesIndex = NumberUtils.hashKey(bean.getCompanyId());
        if (!holder.nameTv.isSelected()) {
            mChartView.removeSeries(seriesIndex);
            releaseColor(bean.getCompanyId());
            // Restores the default selector background that replaced the colored one.
            holder.nameTv.setBackgroundResource(R.drawable.selector_change_handicap_company);

            selectedEntities.remove(seriesIndex);
        } else {
            int color = allocateColor(bean.getCompanyId());
            int currentVersion = Build.VERSION.SDK_INT;
            // setBackground needs API 16, so on older devices the name keeps its background while
            // the line is still drawn in the slot color.
            if (currentVersion >= Build.VERSION_CODES.JELLY_BEAN) {
                holder.nameTv.setBackground(new RoundedColorDrawable(lineWidth, color));
            }
            addCompanyLine(bean, color);
        }
    }

    /**
     * Copies the current tab's series into a ChartPoint list, draws it under the company's hashKey
     * and records the entity. selectOption can then redraw it after a tab change.
     */
    private void addCompanyLine(OddsTrendDetailInfo.OddEntity bean, int color) {
        List<ChartPoint> dataList = new ArrayList<>();
        switch (currentTab) {
            case TAB_HOME:
                dataList.addAll(bean.gethDataList());
                break;
            case TAB_DRAW:
                dataList.addAll(bean.getcDataList());
                break;
            case TAB_AWAY:
                dataList.addAll(bean.getaDataList());
                break;
            default:
                break;
        }
        int seriesIndex = NumberUtils.hashKey(bean.getCompanyId());
        mChartView.addSeriesTyped(dataList, color, seriesIndex, true);
        selectedEntities.put(seriesIndex, bean);
    }

}
