/*
 * Runs a collapsible curve panel for one product, with two tabs: win rate and odds. The
 * constructor finds the views and requests the curve data right away. The response decides whether
 * the whole panel shows. buildSeries turns each non-empty list into a CurveSeries with a y-axis
 * maximum and labels, then collapses the panel. Tapping a tab selects it and sends that tab's
 * series to CurveChartView, and the fold control deselects both tabs and hides the chart. refresh
 * hides the panel and sends the request again.
 */
package com.lansator.bst.biz.product.curve;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.model.product.ProductCurveData;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bst.widget.product.curve.CurveChartView;
import com.lansator.bstapplib.R;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 用于处理曲线数据的展现
 */
public class CurveDataPresenter implements View.OnClickListener {

    private View rootView;
    LinearLayout winChartLl;
    LinearLayout oddsChartLl;

    TextView winChartTv;    // 胜率
    TextView oddsChartTv;   // 赔率

    ImageView winArrowIv;   // 胜率箭头
    ImageView oddsArrowIv;  // 赔率箭头

    CurveChartView chartView;
    TextView foldTv;

    LinearLayout chartLl;   // 曲线部分的布局

    private CurveSeries oddsSeries; // 赔率
    private CurveSeries winSeries;  // 胜率
    private ProductCurveData curveData;

    private String productId;
    private String tjId;

    private ProductServerApi api;

    /**
     * Loading starts inside the constructor, so the response can arrive at any point after
     * construction.
     */
    public CurveDataPresenter(View rootView, String productId, String tjId) {
        this.rootView = rootView;
        this.productId = productId;
        this.tjId = tjId;
        api = new ProductServerApi(rootView.getContext());
        initViews();
        loadData();
    }

    private void initViews() {
        winChartLl = rootView.findViewById(R.id.win_chart_ll);
        oddsChartLl = rootView.findViewById(R.id.odds_chart_ll);
        winChartTv = rootView.findViewById(R.id.win_chart_tv);
        oddsChartTv = rootView.findViewById(R.id.odds_chart_tv);
        winArrowIv = rootView.findViewById(R.id.win_arrow_iv);
        oddsArrowIv = rootView.findViewById(R.id.odds_arrow_iv);
        chartView = rootView.findViewById(R.id.chart_view);
        foldTv = rootView.findViewById(R.id.fold_tv);
        chartLl = rootView.findViewById(R.id.chart_ll);

        winChartTv.setOnClickListener(this);
        oddsChartTv.setOnClickListener(this);
        foldTv.setOnClickListener(this);

        // Both series share a y-axis that starts at zero.
        chartView.setMinYScale(0);
    }

    private void loadData() {
        Map<String, String> param = new FilterNullMap<>();
        param.put("productId", productId);
        // tjId is added only when it is non-empty, while productId is put in every time.
        if (!TextUtils.isEmpty(tjId)) {
            param.put("tjId", tjId);
        }

        api.loadProductCurve(param, new ResponseCallback<ProductCurveData>() {
            @Override
            public void onResult(ApiResponse<ProductCurveData> response) {
                if (response.hasError()) {
                    // Any error hides the whole panel and leaves the series from an earlier load
                    // as they were.
                    rootView.setVisibility(View.GONE);
                } else {
                    curveData = response.getData();
                    // The panel shows when either list has points; each tab's own visibility is
                    // set in buildSeries.
                    if (!curveData.getOdds().isEmpty() || !curveData.getWin().isEmpty()) {
                        rootView.setVisibility(View.VISIBLE);
                    } else {
                        rootView.setVisibility(View.GONE);
                    }
                    buildSeries();
                }
            }
        });

    }

    private void selectOddsTab() {
        // A tab that is already selected returns early, so repeated taps do not redraw the chart.
        if (oddsChartTv.isSelected()) return;

        winChartTv.setSelected(false);
        oddsChartTv.setSelected(true);

        winArrowIv.setVisibility(View.GONE);
        oddsArrowIv.setVisibility(View.VISIBLE);

        chartLl.setVisibility(View.VISIBLE);

        renderChart(oddsSeries);
    }

    private void selectWinTab() {
        if (winChartTv.isSelected()) return;

        winChartTv.setSelected(true);
        oddsChartTv.setSelected(false);

        winArrowIv.setVisibility(View.VISIBLE);
        oddsArrowIv.setVisibility(View.GONE);

        chartLl.setVisibility(View.VISIBLE);

        renderChart(winSeries);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.win_chart_tv) {
            selectWinTab();
        } else if (id == R.id.odds_chart_tv) {
            selectOddsTab();
        } else if (id == R.id.fold_tv) {
            collapse();
        }
    }

    private void collapse() {
        // Both selections are cleared, so the next tap on either tab gets past its early-return
        // check and redraws the chart.
        winChartTv.setSelected(false);
        oddsChartTv.setSelected(false);

        winArrowIv.setVisibility(View.GONE);
        oddsArrowIv.setVisibility(View.GONE);

        chartLl.setVisibility(View.GONE);
    }

    private void buildSeries() {
        List<ProductCurveData.CurveDataItem> winList = curveData.getWin();
        if (winList.isEmpty()) {
            winChartLl.setVisibility(View.GONE);
        } else {
            winChartLl.setVisibility(View.VISIBLE);
            winSeries = new CurveSeries();
            // Win rate uses a fixed axis with a maximum of 100. Of the five label slots, only the
            // third and the fifth carry text: 50% and 100%.
            winSeries.labels = new String[]{"", "", "50%", "", "100%",};
            winSeries.maxY = 100;
            winSeries.data = winList;
        }
        List<ProductCurveData.CurveDataItem> oddsList = curveData.getOdds();
        if (oddsList.isEmpty()) {
            oddsChartLl.setVisibility(View.GONE);
        } else {
            oddsChartLl.setVisibility(View.VISIBLE);
            oddsSeries = new CurveSeries();
            oddsSeries.data = oddsList;
            double maxValue = maxValue(oddsList);
            maxValue = Math.ceil(maxValue); // 向上取整数，12.13 -> 13.0 , 12.54 -> 13.0 , 12 -> 12.0

            oddsSeries.maxY = (float) maxValue;
            oddsSeries.labels = new String[5];
            oddsSeries.labels[0] = "";
            // The axis is split into four steps of maxValue/4, and only odd loop indexes write
            // text, so labels 2 and 4 hold half of the maximum and the full maximum. For a peak of
            // 12.13 the maximum rounds to 13 and the step is 3.25, giving "", "", "6.5", "",
            // "13.0". The text uses the device locale, so the decimal separator can differ.
            double item = maxValue / 4;
            String format;
            for (int i = 0; i < 4; i++) {
                if (i % 2 == 0) {
                    oddsSeries.labels[i + 1] = "";
                } else {
                    format = "%.1f";
                    oddsSeries.labels[i + 1] = String.format(Locale.getDefault(), format, item * (i + 1));
                }
            }
        }

        // Every load ends collapsed, so no chart is drawn until a tab is tapped.
        collapse();
    }

    private double maxValue(List<ProductCurveData.CurveDataItem> list) {
        // Because max starts at 0, an empty list or a list with no positive values returns 0, and
        // the odds axis maximum becomes 0.
        double max = 0;
        double end;
        for (ProductCurveData.CurveDataItem item : list) {
            end = item.getDataValue();
            if (max < end) {
                max = end;
            }
        }
        return max;
    }

    private void renderChart(CurveSeries series) {
        // The scale, the labels and the data all come from the same series, so the axis always
        // matches the points drawn.
        chartView.setMaxYScale(series.maxY);
        chartView.setYScales(series.labels);
        chartView.setData(series.data);
    }

    public void refresh() {
        // Hiding the panel first keeps stale curves out of view until the new response decides its
        // visibility.
        rootView.setVisibility(View.GONE);
        loadData();
    }

    /**
     * Chart settings for one tab: maxY is the top of the y-axis, labels holds the five axis texts,
     * and data holds the points to draw.
     */
    public static class CurveSeries {
        private float maxY = 0;
        private List<? extends CurveChartView.DataPoint> data;
        private String[] labels;
    }
}
