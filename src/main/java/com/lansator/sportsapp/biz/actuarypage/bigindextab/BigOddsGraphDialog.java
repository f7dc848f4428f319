/*
 * Fetches odds-change detail for one request, opens the dialog only after that load succeeds, then
 * fills four title lines and draws one polyline per company on a GraphView. Callers pass the
 * request and context with setParams and the company colors with setCompanyColors before calling
 * show, because bindTitles and drawGraph read request and colorMap without a null check. The
 * overridden show opens a loading dialog and starts the request. onResult then either stores
 * detail and calls the real DialogFragment.show, or shows a toast. Once the view exists,
 * onViewCreated runs bindTitles and then drawGraph, which share detail, colorMap and companyItems.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.ArrayMap;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R2;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.MatchDataRepository;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.dataActuary.BigOddsChangeDetail;
import com.lansator.sportsapp.model.dataActuary.BigOddsChangeReq;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapCompare;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.util.ResultMessageUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.graph.GraphView;
import com.lansator.sportsapp.widget.graph.LinearGraphSeries;
import com.lansator.sportsapp.widget.graph.LinearGraphViewPort;
import com.lansator.tiger.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Description:大小球开盘水位走势对话框
 */

public class BigOddsGraphDialog extends DialogFragment implements DataCallbacks.BigOddsChangeDetailCallback {
    /**
     * Passed as the tag of the data request in loadData.
     */
    private static final String TAG = BigOddsGraphDialog.class.getCanonicalName();

    @BindView(R2.id.graph_view)
    GraphView graphView;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.title1_tv)
    TextView title1Tv;
    @BindView(R2.id.title2_tv)
    TextView title2Tv;
    @BindView(R2.id.title3_tv)
    TextView title3Tv;
    @BindView(R2.id.title4_tv)
    TextView title4Tv;

    /**
     * Fallback color for title lines whose company has no entry in colorMap; the generated binding
     * fills it.
     */
    @BindColor(R.color.main_color)
    int mainColor;

    /**
     * fullDateFormat turns each item's time string into epoch milliseconds in parseTime;
     * timeFormat renders the X-axis labels in buildTimeLabels.
     */
    private SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINESE);
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINESE);
    /**
     * Sent with the data request, and also read by bindTitles and drawGraph for the home/away
     * choice.
     */
    private BigOddsChangeReq request;
    private LoadingDialog loadingDialog;
    /**
     * Set only in onResult on a successful load, and read by bindTitles and drawGraph.
     */
    private BigOddsChangeDetail detail;
    private Context context;
    private MatchDataRepository presenter;
    /**
     * Maps a company id to that company's item list and is filled by drawGraph. These are the same
     * item objects whose x and y drawGraph overwrites, so each series gets the normalized
     * coordinates.
     */
    private ArrayMap<String, List<BigOddsChangeDetail.DataBean.ListBean.ItemListBean>> companyItems;
    private ArrayMap<String, Integer> colorMap; // 保存公司id与颜色映射
    private FragmentManager fragmentManager;

    /**
     * Called on every show, so each show gets a fresh loading dialog and repository.
     */
    private void initDialogs() {
        loadingDialog = new LoadingDialog();
        presenter = new MatchDataRepository();
    }

    /**
     * Shows the loading dialog on the manager saved by show, then starts the request with this
     * dialog as the callback. The answer arrives in onResult, which dismisses the loading dialog.
     */
    private void loadData() {
        loadingDialog.show(fragmentManager, null);
        presenter.loadBigOddsChangeDetail(context, TAG, request, BigOddsGraphDialog.this);
    }

    private void bindTitles() {
        // Without a loaded detail, the title views keep their layout text.
        if (detail == null || detail.getData() == null) {
            return;
        }

        BigOddsChangeDetail.DataBean data = detail.getData();

        // 当前盘口
        String title = getString(com.lansator.bstapplib.R.string.big_odds_graph_dialog_title, data.getOldPan(), data.getNewPan());
        Spanned span = SpanUtil.colorText(title, new int[]{Color.RED, Color.RED});
        titleTv.setText(span);

        // 开盘水位
        BigOddsChangeDetail.DataBean.EarylBean earylBean = data.getEaryl();
        if (earylBean != null) {
            // The id is turned into a String to match the keys that setCompanyColors stored. A
            // company absent from colorMap falls back to mainColor.
            Integer color = colorMap.get(earylBean.getId() + "");
            if (color == null) {
                color = mainColor;
            }
            String f1 = getString(com.lansator.bstapplib.R.string.big_odds_graph_dialog_title1, earylBean.getName(), earylBean.getValue());
            Spanned spanned1 = SpanUtil.colorText(f1, new int[]{color});
            title1Tv.setText(spanned1);
        }

        // 最高水位
        BigOddsChangeDetail.DataBean.MaxHBean maxHBean = data.getMaxH();
        if (maxHBean != null) {
            Integer color = colorMap.get(maxHBean.getId() + "");
            if (color == null) {
                color = mainColor;
            }
            String f2 = getString(com.lansator.bstapplib.R.string.big_odds_graph_dialog_title2, maxHBean.getName(), maxHBean.getValue() + "");
            Spanned spanned2 = SpanUtil.colorText(f2, new int[]{color});
            title2Tv.setText(spanned2);
        }

        // 关注水位
        BigOddsChangeDetail.DataBean.AttentionBean attentionBean = data.getAttention();
        if (attentionBean != null) {
            Integer color = colorMap.get(attentionBean.getId() + "");
            if (color == null) {
                color = mainColor;
            }
            String f3 = getString(com.lansator.bstapplib.R.string.big_odds_graph_dialog_title3, attentionBean.getName(), attentionBean.getValue());
            Spanned spanned3 = SpanUtil.colorText(f3, new int[]{color});
            title3Tv.setText(spanned3);

            // homeSuccess selects the home (Hp) or away (AP) pan values for the last line; the +
            // "" binds only to the away operands.
            boolean homeSuccess = request.isHomeSuccess();
            String f4 = getString(com.lansator.bstapplib.R.string.big_odds_graph_dialog_title4,
                    homeSuccess ? attentionBean.getOldHp() : attentionBean.getOldAP() + "",
                    homeSuccess ? attentionBean.getNewHp() : attentionBean.getNewAP() + "");
            title4Tv.setText(f4);
        }
    }

    /**
     * Returns epoch milliseconds for a "yyyy/MM/dd HH:mm:ss" string, or 0 when parsing throws for
     * any reason, including a null string. Such a 0 then enters drawGraph's min and max scan like
     * a real time.
     */
    private long parseTime(String timeStr) {
        long time;
        try {
            time = fullDateFormat.parse(timeStr).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            time = 0;
        }

        return time;
    }

    private void drawGraph() {
        if (detail == null || detail.getData() == null) {
            return;
        }
        BigOddsChangeDetail.DataBean data = detail.getData();
        if (data.getList() == null || data.getList().isEmpty()) {
            return;
        }

        List<BigOddsChangeDetail.DataBean.ListBean> list = data.getList();

        List<BigOddsChangeDetail.DataBean.ListBean.ItemListBean> itemAllList = new LinkedList<>();
        // Minima start at the largest value so the first item sets them. Maxima start at 0, so the
        // bounds assume non-negative prices and times.
        long minTime = Long.MAX_VALUE;
        long maxTime = 0;
        double priceMin = Double.MAX_VALUE;
        double priceMax = 0.0;
        // 当前是否是主队盘口
        boolean homeSuccess = request.isHomeSuccess();
        // Pass one records each company's list and widens the time and price bounds over every
        // item of every company, so all series share one pair of axes. If two entries share a
        // company id, the later list replaces the earlier one in companyItems, but both still
        // count toward the bounds.
        for (BigOddsChangeDetail.DataBean.ListBean listBean : list) {
            List<BigOddsChangeDetail.DataBean.ListBean.ItemListBean> itemList = listBean.getItemList();
            // 保存公司对应的折线数据
            companyItems.put(listBean.getCompanyId(), itemList);

            itemAllList.addAll(itemList);

            for (BigOddsChangeDetail.DataBean.ListBean.ItemListBean item : itemList) {
                // Uses the same home/away choice as the titles, so the Y axis follows the selected
                // side.
                double price = homeSuccess ? item.getHp() : item.getAp();

                long time = parseTime(item.getTime());
                if (price < priceMin) {
                    priceMin = price;
                }
                if (price > priceMax) {
                    priceMax = price;
                }

                if (time < minTime) {
                    minTime = time;
                }
                if (time > maxTime) {
                    maxTime = time;
                }
            }
        }

        // 10 time intervals give 11 time labels and 8 price intervals give 9 price labels. The
        // same 10 and 8 go to the normalizers so that points line up with labels.
        int scaleTime = 10;
        List<String> priceLabels = buildPriceLabels(8, priceMin, priceMax);
        List<String> timeLabels = buildTimeLabels(scaleTime, minTime, maxTime);

        // xy从1开始，所以坐标0不需要绘制
        timeLabels.add(0, "0");

        // 先对上面的items进行缩放，再设置给GraphView
        for (BigOddsChangeDetail.DataBean.ListBean.ItemListBean item : itemAllList) {
            // Pass two runs once the bounds are known. Example: bounds of 12:00 to 13:40 and an
            // item at 12:50 give x = 0.5 * 10 + 1 = 6; prices of 0.80 to 1.00 and a price of 0.90
            // give y = 0.5 * 8 = 4. The result is written back into the item itself.
            float x = normalizeTime(parseTime(item.getTime()), minTime, maxTime, scaleTime);
            float y = normalizeValue(homeSuccess ? item.getHp() : item.getAp(), priceMin, priceMax, 8);
            item.setX(x);
            item.setY(y);
        }

        LinearGraphViewPort port = new LinearGraphViewPort();
        port.setYLabels(priceLabels); // Y轴
        port.setXLabels(timeLabels); // X轴
        // Padding is given in dp and converted to pixels for the current screen.
        port.setPaddingLeft(AppHelper.dpToPx(getContext(), 32.0f));
        port.setPaddingBottom(AppHelper.dpToPx(getContext(), 24.0f));
        graphView.setScrollEnabled(false);
        port.setScaleEnabled(false);
        graphView.setViewPort(port);

        if (companyItems == null || companyItems.isEmpty()) {
            return;
        }

        // 线宽
        int stroke = Math.round(ViewSizeUtil.dp2px(context, 1.0f));

        for (Map.Entry<String, List<BigOddsChangeDetail.DataBean.ListBean.ItemListBean>> entry : companyItems.entrySet()) {
            List<BigOddsChangeDetail.DataBean.ListBean.ItemListBean> value = entry.getValue();
            // Companies without a color get no line, although their points already counted toward
            // the axis bounds.
            Integer color = colorMap.get(entry.getKey());
            if (color == null) {
                continue;
            }
            LinearGraphSeries series = new LinearGraphSeries(color, stroke);
            series.setData(value);
            graphView.addSeries(entry.getKey(), series);
        }

    }

    /**
     * 设置数据
     */
    public void setParams(Context context, BigOddsChangeReq request) {
        // Must be called before show: loadData sends request and passes context to the repository,
        // and onResult uses context for the toast.
        this.request = request;
        this.context = context;
    }

    /**
     * 设置比较公司颜色
     */
    public void setCompanyColors(List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> companyBeanList) {
        // A null or empty list returns without creating colorMap. Repeated calls merge into the
        // same map, and a repeated id keeps the last color.
        if (companyBeanList == null || companyBeanList.isEmpty()) {
            return;
        }

        if (colorMap == null) {
            colorMap = new ArrayMap<>();
        }

        for (ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean companyBean : companyBeanList) {
            colorMap.put(companyBean.getId(), companyBean.getColor());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a window there is nothing to dim or size.
        if (getDialog().getWindow() == null) {
            return;
        }

        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        // Dims what lies behind the dialog by 0.4 and lets a touch outside close it.
        attributes.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(attributes);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // 宽度为屏幕的0.82
        int width = (int) (ViewSizeUtil.getScreenWidth(getContext()) * 0.82f);
        // On a screen 1080 px wide, the width is (int)(1080 * 0.82) = 885 px; the height wraps the
        // content.
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, com.lansator.bstapplib.R.style.NotAnimation);

        // Created here so that drawGraph, which runs later from onViewCreated, always finds a map.
        companyItems = new ArrayMap<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.lansator.bstapplib.R.layout.dialog_big_odds_graph, container, false);
        // Assigns the annotated views and mainColor through the generated binding.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // detail is already set at this point, because the dialog is shown only from onResult
        // after a successful load.
        bindTitles();

        drawGraph();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Replaces the normal show. The manager is kept for loadData and onResult, and super.show
        // runs only from onResult, so a failed load never opens the dialog.
        this.fragmentManager = manager;
        initDialogs();
        loadData();
    }

    /**
     * 将时间值压缩至一定范围以内
     *
     * @param value 所给的时间值
     * @param min   最小时间
     * @param max   最大时间
     * @param scale 时间缩放后的最大单位
     */
    private float normalizeTime(long value, long min, long max, int scale) {
        // Maps min..max onto 1..scale+1. With a range of 0 (a single time), every point gets x =
        // 1.
        double range = max - min;
        double temp = value - min;

        float x;
        if (range == 0.0) {
            x = 0;
        } else {
            x = (float) (temp / range);
        }
        // 加1使X坐标从1开始
        return x * scale + 1;
    }

    /**
     * 构建时间刻度值
     *
     * @param min   最小时间
     * @param max   最大时间
     */
    @NonNull
    private List<String> buildTimeLabels(int count, long min, long max) {
        List<String> list = new ArrayList<>();
        // Both bounds are 0 when every time failed to parse, and then no labels are built.
        if (min == 0 && max == 0) {
            return list;
        }

        // The difference is divided as a long, so the step is in whole milliseconds. A zero step
        // (times less than count ms apart) becomes 5 minutes, giving labels at min, min+5 min,
        // ..., min+50 min.
        double step = (max - min) / count;
        if (step == 0) {
            // 如果区间刻度为0，则说明只有一个值，则拟定区间刻度为5分钟
            step = 5 * 60 * 1000;
        }
        // count + 1 labels cover both ends of count intervals, for example 11 labels for 10
        // intervals.
        for (int i = 0; i < count + 1; i++) {
            list.add(timeFormat.format(new Date((long) (min + i * step))));
        }

        return list;
    }

    /**
     * 构建价格刻度值
     *
     * @param min   最小价格
     * @param max   最大价格
     */
    @NonNull
    private List<String> buildPriceLabels(int count, double min, double max) {
        List<String> list = new ArrayList<>();
        // With equal bounds the step becomes 10% of the value: all prices at 0.90 give a step of
        // 0.09 and labels 0.90, 0.99, ..., 1.62. A single price of 0 keeps a zero step and gives
        // nine identical labels.
        double step = (max - min) / count;
        if (step == 0) {
            // 如果区间刻度为0，则说明只有一个值，则拟定区间刻度为当前值的10%
            step = min * 0.1;
        }
        for (int i = 0; i < count + 1; i++) {
            // Each label is rounded to two decimals.
            list.add(String.format(Locale.CHINESE, "%.2f", min + i * step));
        }

        return list;
    }

    /**
     * 将所给的值压缩至一定范围以内
     *
     * @param value 所给的值
     * @param min   该范围最小值
     * @param max   该范围最大值
     * @param scale 放大比例
     */
    private float normalizeValue(double value, double min, double max, int scale) {
        // Maps min..max onto 0..scale with no offset, so y = 0 meets the first price label. With a
        // range of 0, every point gets y = 0.
        double range = max - min;
        float x = 0;
        if (range != 0.0) {
            x = (float) ((value - min) / range);
        }

        return x * scale;
    }

    @Override
    public void onResult(int code, @Nullable BigOddsChangeDetail result) {
        // The loading dialog closes on both success and failure.
        loadingDialog.dismiss();

        // Only code 200 with a non-null result opens the dialog. Anything else shows a toast built
        // from the result's message, with a fixed fallback text, and the dialog stays closed.
        if (code == 200 && result != null) {
            detail = result;
            super.show(fragmentManager, null);
        } else {
            String msg = ResultMessageUtil.getMessageOrDefault(result, "", "无盘口变更");
            ToastUtil.getInstance(context).show(msg);
        }
    }

}
