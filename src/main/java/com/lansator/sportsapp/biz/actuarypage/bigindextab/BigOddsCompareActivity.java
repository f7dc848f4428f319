/*
 * Shows a line chart comparing how several companies' odds for one match moved over a recent time
 * window, and opens a detail dialog for a chosen point. The match and the window length arrive as
 * intent extras. setupViews builds the request, tabs and company list, then loadOdds fetches data
 * that comes back through onResult. onResult refreshes the company list, and populateGraph maps
 * every point to chart coordinates and stores the points per company. collectLatestPerCompany then
 * merges the selected companies' points into one drawn series, tab and company changes rerun parts
 * of this path, and changeReq is the one request object handed to each dialog.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.MatchDataRepository;
import com.lansator.sportsapp.adapter.dataActuary.OddsCompanyAdapter;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.dataActuary.BigOdds;
import com.lansator.sportsapp.model.dataActuary.BigOddsChangeReq;
import com.lansator.sportsapp.model.dataActuary.BigOddsDetail;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapCompare;
import com.lansator.sportsapp.simplelistener.EmptyClickListener;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.graph.GraphItem;
import com.lansator.sportsapp.widget.graph.GraphSeries;
import com.lansator.sportsapp.widget.graph.GraphView;
import com.lansator.sportsapp.widget.graph.GraphViewPort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Description :大指数公司赔率对比折线图
 */

public class BigOddsCompareActivity extends BaseActivity implements DataCallbacks.BigOddsDetailCallback, OddsCompanyAdapter.OnCompanySelectListener {


    /**
     * Extra keys shared by newIntent and onCreate; a mismatch would leave matchBean null or
     * lastMinutes zero.
     */
    private static final String MATCH_BEAN_KEY = "match_bean";
    private final static String LAST_MIN_KEY = "last_min";
    private static final String CLASS_NAME = BigOddsCompareActivity.class.getCanonicalName();
    /**
     * Single key under which drawLine hands each new merged series to the graph view.
     */
    private static final String seriesName = CLASS_NAME;

    /**
     * Parses point timestamps in parseTime, while hourFormat renders the x-axis labels.
     */
    private SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINESE);
    private SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm", Locale.CHINESE);

    private MatchDataRepository oddsPresenter;
    /**
     * Match being shown; it is null when the intent carried no extras, and then loading and the
     * result button do nothing.
     */
    private BigOdds.DataBeanX.DataBean matchBean;
    /**
     * <公司，对应赔率图表数据>
     */
    private ArrayMap<String, List<BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean>> oddsByCompany;

    /**
     * Length in minutes of the window the data covers; buildTimeLabels divides it into 12 axis
     * steps.
     */
    private int lastMinutes;
    private LoadingDialog loadingDialog;
    /**
     * Top inset equal to the action bar height, passed to every cover and error cover call.
     */
    private Rect contentPadding;
    private OddsCompanyAdapter companyAdapter;
    /**
     * Request object passed to every BigOddsGraphDialog; tabs and chosen points rewrite its type,
     * home flag, dt and pan in place.
     */
    private BigOddsChangeReq changeReq;
    private EmptyClickListener retryListener;
    /**
     * Time mapped to x=0; buildTimeLabels sets it and toXPosition reads it, so labels must be
     * built before points are positioned.
     */
    private long timeOrigin;
    /**
     * Created on the activity's thread, so the delayed showLatestPoint runs on the UI thread.
     */
    private Handler handler = new Handler();

    @BindView(R2.id.root_ll)
    LinearLayout rootLl;
    @BindView(R2.id.pager_title)
    PagerTitleStrip pagerTitle;
    @BindView(R2.id.left_recycler_view)
    RecyclerView leftRecyclerView;
    @BindView(R2.id.home_away_indicator)
    PagerTitleStrip homeAwayIndicator;
    @BindView(R2.id.line_graph_view)
    GraphView lineGraphView;
    @BindView(R2.id.title_time_tv)
    TextView titleTimeTv;
    @BindView(R2.id.title_name_tv)
    TextView titleNameTv;
    @BindView(R2.id.title_match_tv)
    TextView titleMatchTv;

    @BindArray(R2.array.change_handicap_odds_titles)
    String[] tabTitles;
    @BindArray(R2.array.big_odds_compare_ha_titles)
    String[] homeAwayTitles;


    @OnClick({R2.id.navigator_back_tv, R2.id.match_result_tv})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.navigator_back_tv) {// 返回键
            finish();
        } else if (i == R.id.match_result_tv) {
            if (matchBean == null) return;
            Intent intent = MatchInfoActivity.createIntent(this, matchBean.getFmatchrid());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_odds_compare);
        ButterKnife.bind(this);
        // Without extras, matchBean stays null and lastMinutes stays 0, so setupViews leaves the
        // request and titles empty, loadOdds never fires and the cover stays shown.
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            matchBean = extras.getParcelable(MATCH_BEAN_KEY);
            lastMinutes = extras.getInt(LAST_MIN_KEY);
        }
        setupViews();
    }


    private void setupViews() {
        // Request state that later feeds the graph dialog; the data load itself reads matchBean
        // and lastMinutes instead.
        changeReq = new BigOddsChangeReq();
        if (matchBean != null) {
            changeReq.setMatchId(matchBean.getFmatchrid());
            changeReq.setLastMin(lastMinutes);
            changeReq.setType(matchBean.getFplaytype());
            changeReq.setAttentionCid(matchBean.getCompanyId());

            titleTimeTv.setText(matchBean.getFstartdateStr());
            titleNameTv.setText(matchBean.getFleaguename());
            titleMatchTv.setText(String.format("%sVS%s", matchBean.getFteamhname(), matchBean.getFteamaname()));
        }

        oddsByCompany = new ArrayMap<>();
        oddsPresenter = new MatchDataRepository();
        loadingDialog = new LoadingDialog();
        contentPadding = new Rect(0, ViewSizeUtil.getActionBarHeight(this), 0, 0);

        // Retry on the error cover shows the loading cover again and refetches; onResult removes
        // the cover.
        retryListener = new EmptyClickListener() {
            @Override
            public void onClick(View v) {
                PageStateManager.getInstance().showCover(rootLl, contentPadding);
                loadOdds();
            }
        };

        pagerTitle.setCanCancelState(false);
        pagerTitle.setTitles(tabTitles);
        pagerTitle.setCurrentTab(0);
        pagerTitle.setOnPageSelectListener(new PagerTitleStrip.OnPageSelectListener() {
            @Override
            public void onPageSelected(int position) {
                // The progress dialog stays up until onResult dismisses it.
                loadingDialog.show(getSupportFragmentManager(), null);
                // Tab 0 selects play type "an" and every other tab "ou"; matchBean is updated
                // because loadOdds reads the play type from it, while changeReq carries it to the
                // dialog.
                String odds = position == 0 ? "an" : "ou";
                if (matchBean != null) {
                    matchBean.setFplaytype(odds);
                }
                changeReq.setType(odds);
                loadOdds();
            }
        });
        ViewGroup.LayoutParams lp = pagerTitle.getLayoutParams();
        // The strip gets a quarter of the screen width per title, so two titles would take half
        // the screen.
        lp.width = ViewSizeUtil.getAppScreenWidth(this) * tabTitles.length / 4;

        homeAwayIndicator.setCanCancelState(false);
        homeAwayIndicator.setTitles(homeAwayTitles);
        homeAwayIndicator.setCurrentTab(0);
        homeAwayIndicator.setOnPageSelectListener(new PagerTitleStrip.OnPageSelectListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 sets the home flag true; only the request for the dialog changes, so
                // no reload happens, just a new dialog for the latest point.
                changeReq.setHomeSuccess(position == 0);
                showLatestPoint();
            }
        });

        companyAdapter = new OddsCompanyAdapter(this);
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        leftRecyclerView.setAdapter(companyAdapter);
        companyAdapter.setSelectListener(this);

        // The first load runs behind a full cover rather than the progress dialog.
        PageStateManager.getInstance().showCover(rootLl, contentPadding);
        loadOdds();
    }

    private void loadOdds() {
        if (matchBean == null) return;
        oddsPresenter.loadBigOddsDetail(this, CLASS_NAME, matchBean.getFplaytype(), matchBean.getFmatchrid(), lastMinutes, this);
    }

    @Override
    public void onResult(int i, @Nullable BigOddsDetail bean) {
        // The progress dialog and the cover are both cleared first, whatever the outcome.
        loadingDialog.dismiss();
        PageStateManager.getInstance().removeCover(rootLl);
        if (i == 200 && bean != null) {
            BigOddsDetail.DataBeanX.DataBean data = bean.getData().getData();
            if (data != null) {
                final List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> companies = data.getCompany();
                if (companies != null && !companies.isEmpty()) {
                    // The selection is captured before the list is replaced and restored
                    // afterwards; when nothing was selected before, the first company is selected,
                    // so a first load still shows a line.
                    final List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> selected = companyAdapter.getSelectedCompanies();
                    companyAdapter.resetColorStack();
                    companyAdapter.replaceItemsThen(companies, new Runnable() {
                        @Override
                        public void run() {
                            companyAdapter.selectCompanies(selected);
                            if (selected.isEmpty()) {
                                companyAdapter.selectCompany(companies.get(0));
                            }
                        }
                    });
                }
                // Points are positioned and stored per company before the merged line is drawn,
                // since collectLatestPerCompany sorts by the x values populateGraph sets.
                populateGraph(data);
                collectLatestPerCompany(companyAdapter.getSelectedCompanies());
                // The dialog for the newest point opens 300 ms later and reads the adapter's
                // selection again at that time.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLatestPoint();
                    }
                }, 300);
            }
        } else {
            PageStateManager.getInstance().removeCover(rootLl);
            // A 404 offers a retry prompt, while any other code or a null body shows the no-data
            // text; either way the retry listener refetches.
            String message = i == 404 ? "点击重新加载" : "暂无数据";
            PageStateManager.getInstance().showErrorCover(rootLl, contentPadding, message, retryListener);
        }

    }

    private void populateGraph(BigOddsDetail.DataBeanX.DataBean data) {
        if (data == null) return;
        // The map is cleared before the empty check, so an empty odds list leaves no stored points
        // and keeps the previous viewport.
        oddsByCompany.clear();
        List<BigOddsDetail.DataBeanX.DataBean.OddBean> odds = data.getOdd();
        if (odds == null || odds.isEmpty()) return;

        //计算各自的最小值、最大值
        double minY = Double.MAX_VALUE;
        // Extremes are taken across all companies, giving one shared scale so different companies'
        // lines can be compared.
        double maxY = 0;
        long minX = Long.MAX_VALUE;
        long maxX = 0;

        List<BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean> allItems = new LinkedList<>();
        for (BigOddsDetail.DataBeanX.DataBean.OddBean odd : odds) {
            List<BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean> itemList = odd.getItemList();
            // Entries are cleared on each load, so a company absent from a newer response keeps
            // no earlier points.
            oddsByCompany.put(odd.getCompanyId(), itemList);

            allItems.addAll(itemList);
            for (BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean item : itemList) {
                double P = item.getP();
                long t = parseTime(item.getTime());
                if (P < minY) {
                    minY = P;
                }
                if (P > maxY) {
                    maxY = P;
                }

                if (t < minX) {
                    minX = t;
                }
                if (t > maxX) {
                    maxX = t;
                }
            }
        }
        // This gives six y labels and fifteen x labels: buildTimeLabels returns fourteen and the
        // leading "0" marks the origin, matching x positions 0 to 13 plus one step past the newest
        // time, unless no time parsed.
        List<String> yLabels = buildValueLabels(5, minY, maxY);
        List<String> xLabels = buildTimeLabels(12, maxX);
        xLabels.add(0, "0");
        // Positions are written back into the item objects, which the graph series and the
        // comparator in collectLatestPerCompany later read.
        for (BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean item : allItems) {
            float x = toXPosition(parseTime(item.getTime()), maxX, 12);
            float y = toYPosition(item.getP(), minY, maxY, 5);
            item.setX(x);
            item.setY(y);
        }

        GraphViewPort viewPort = new GraphViewPort();
        viewPort.setYLabels(yLabels);
        viewPort.setXLabels(xLabels);
        viewPort.setLeftPadding(AppHelper.dpToPx(this, 48));
        viewPort.setBottomPadding(AppHelper.dpToPx(this, 36));

        lineGraphView.setLabelsEnabled(true);
        lineGraphView.setViewPort(viewPort);
        // Tapping a point opens the same dialog as showLatestPoint, but for that point.
        lineGraphView.setOnGraphPointClickListener(new GraphView.OnGraphPointClickListener() {
            @Override
            public void onGraphPointClick(GraphSeries.GraphSeriesPoint point) {
                if (point != null) {
                    GraphItem item = point.getItem();
                    if (item != null && item instanceof BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean) {
                        BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean serialized = (BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean) item;
                        showGraphDialog(serialized);
                    }
                }
            }
        });
    }

    private float toXPosition(long prepared, long maxTime, int intervals) {
        // Maps timeOrigin to 0 and maxTime to intervals+1. With 12 intervals, the newest point
        // lands at x=13 and one at the origin at x=0.
        long min = timeOrigin;
        // A zero span, as when no time parsed and the origin is still 0, puts every point at x=0
        // instead of dividing by zero.
        double ratio = maxTime - min == 0 ? 0 : ((prepared - min) / (double) (maxTime - min));
        return (float) ratio * (intervals + 1);
    }

    private float toYPosition(double prepared, double min, double max, int intervals) {
        // Scales the value into 0..intervals: with min 0.80 and max 1.30, a value of 1.05 gives
        // 0.5*5 = 2.5, halfway between the labels 1.00 and 1.10; equal min and max put every point
        // at 0.
        double ratio = (max - min) == 0 ? 0 : ((prepared - min) / (max - min));
        return (float) ratio * intervals;
    }


    private long parseTime(String time) {
        // Unparseable or null times yield 0 instead of throwing.
        long result = 0;
        try {
            Date date = fullDateFormat.parse(time);
            result = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 根据赔率最大最小值，均分i+1个值用于Y轴赋值
     */
    private List<String> buildValueLabels(int i, double min, double max) {
        List<String> result = new ArrayList<>();
        // For i=5, min 0.80 and max 1.30 give a step of 0.10 and labels 0.80 to 1.30; when every
        // value is equal the step becomes a tenth of it, so 2.00 gives 2.00, 2.20 up to 3.00.
        double step = (max - min) / i;
        if (step == 0) {
            step = min * 0.1;//差不过就这么多吧
        }
        for (int j = 0; j < i + 1; j++) {
            String s = String.format(Locale.CHINESE, "%.2f", j * step + min);
            result.add(s);
        }
        return result;
    }

    /**
     * 根据时长，计算出当前坐标时间，设置为日期数组最后一个，依次往前推i个数值
     */
    private List<String> buildTimeLabels(int i, long time) {
        List<String> result = new ArrayList<>();

        // With no parsed time, the list stays empty and timeOrigin keeps its previous value.
        if (time == 0) {
            return result;
        }

        // Integer division runs first: 60 minutes over 12 gives 5, a 5-minute step of 300000 ms;
        // under 12 minutes it truncates to 0 and the 5-minute default applies.
        final double direciton = lastMinutes / i * 60 * 1000;

        double step = direciton;

        if (step == 0) {//默认5min
            step = 5 * 60 * 1000;
        }
        // Labels run, oldest first, from time-12*step up to time, plus one label past it at
        // time+step: 14 labels in all.
        result.add(hourFormat.format(new Date((long) (time + step))));
        for (int j = 0; j < i + 1; j++) {//以时间轴最大值-坐标数为依据，设置原点坐标
            result.add(0, hourFormat.format(new Date((long) (time - j * step))));
        }

        // The origin sits one step before the oldest label: a newest time of 10:00 with 5-minute
        // steps gives labels 09:00 to 10:05 and an origin of 08:55, so 09:00 maps to x=1.
        long origin = (long) (time - (i + 1) * step);
        timeOrigin = origin;
        return result;
    }

    /**
     * 显示最新一组数据的动态
     */
    private void showLatestPoint() {
        // This also redraws the merged line; the last entry, the newest pan change, goes to the
        // dialog.
        List<BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean> latestPoints = collectLatestPerCompany(this.companyAdapter.getSelectedCompanies());
        if (latestPoints != null && !latestPoints.isEmpty()) {
            showGraphDialog(latestPoints.get(latestPoints.size() - 1));
        }
    }

    private List<BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean> collectLatestPerCompany(List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> selectedCompanies) {
        // Returns null and draws nothing when no company is selected.
        if (selectedCompanies == null || selectedCompanies.isEmpty()) return null;

        List<BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean> allItems = new ArrayList<>();
        for (ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean company : selectedCompanies) {
            List<BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean> items = oddsByCompany.get(company.getId());
            if (items != null) {
                allItems.addAll(items);
            }
        }
        // Sorts by the x that populateGraph set, that is by time; Collections.sort is stable, so
        // points with equal x keep company order.
        Collections.sort(allItems, new Comparator<BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean>() {
            @Override
            public int compare(BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean point, BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean point2) {
                float pointX = point.getX();
                float thisX = point2.getX();
                return pointX > thisX ? 1 : pointX < thisX ? -1 : 0;
            }
        });
        List<BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean> latestPoints = new ArrayList<>();
        String pan = "";
        // A point is kept only when its pan differs from the previously kept one, so each run of
        // one pan collapses to its earliest point, and a pan that returns to an earlier value
        // starts a new run.
        for (BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean item : allItems) {
            String thisPan = item.getPan();
            if (!TextUtils.equals(pan, thisPan)) {
                latestPoints.add(item);
                pan = thisPan;
            }
        }
        // Drawn under the fixed seriesName key.
        drawLine(latestPoints);
        return latestPoints;
    }

    private void drawLine(List<BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean> latestPoints) {
        GraphSeries graphSeries = new GraphSeries(Color.MAGENTA, 2);
        graphSeries.setPoints(latestPoints);
        lineGraphView.addSeries(seriesName, graphSeries);
    }

    @Override
    public void onCompanySelected(OddsCompanyAdapter adapter, int position, boolean isSelected) {
        // Ignored until a load has stored points; after that only the line is redrawn, with no
        // dialog.
        if (adapter == null || oddsByCompany == null || oddsByCompany.isEmpty()) return;
        collectLatestPerCompany(adapter.getSelectedCompanies());
    }

    private void showGraphDialog(BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean serialized) {
        // The chosen point's time and pan go into the shared changeReq before it is handed over,
        // so the dialog sees the current tab, home flag and point.
        changeReq.setDt(serialized.getTime());
        changeReq.setPan(serialized.getPan());
        BigOddsGraphDialog dialog = new BigOddsGraphDialog();
        if (companyAdapter != null) {
            dialog.setCompanyColors(companyAdapter.getSelectedCompanies());
        }
        dialog.setParams(BigOddsCompareActivity.this, changeReq);
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * The bean goes in as a Parcelable extra, the form in which onCreate reads it back.
     */
    public static Intent newIntent(Context context, BigOdds.DataBeanX.DataBean bean, int lastMinutes) {
        Intent intent = new Intent(context, BigOddsCompareActivity.class);
        intent.putExtra(MATCH_BEAN_KEY, bean);
        intent.putExtra(LAST_MIN_KEY, lastMinutes);
        return intent;
    }
}
