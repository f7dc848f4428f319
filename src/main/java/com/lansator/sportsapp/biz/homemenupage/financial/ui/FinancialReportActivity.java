/*
 * Shows a weekly report for the current member. On startup it fetches the selectable weeks, then
 * loads the report for the first one. The toolbar text button opens a WeekSelectPopup, and the
 * week chosen there is loaded the same way. Each report fills four sections, the analysis text and
 * three lists, replacing what the previous week showed.
 */
package com.lansator.sportsapp.biz.homemenupage.financial.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.lansator.app.helper.AskApiService;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.FinancialAttentionAdapter;
import com.lansator.sportsapp.adapter.FinancialStrategyAdapter;
import com.lansator.sportsapp.biz.homemenupage.adapter.ExpertRecommendAdapter;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.financial.FinancialReport;
import com.lansator.sportsapp.model.financial.FinancialSelectWeek;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.WeekSelectPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 金融快报：按周查看个人的投资分析、关注建议、推荐产品与攻略
 */
public class FinancialReportActivity extends BaseActivity {

    private final AskApiService api = new AskApiService();
    /**
     * memberId is taken once, when the activity is constructed, and is used for every request, so
     * a later change of session is not seen here.
     */
    private final String memberId = String.valueOf(UserSession.getMemberId());
    private TextView weekTv;
    /**
     * weeks stays null until the week list arrives. selectedWeek holds the week last passed to
     * loadReport and is handed to the popup.
     */
    private List<FinancialSelectWeek> weeks;
    private FinancialSelectWeek selectedWeek;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_report);
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true);
        toolbarHelper.setTitle("金融快报");
        // The button starts with empty text and gets the week title in loadReport; tapping it
        // before the weeks load does nothing.
        weekTv = toolbarHelper.addTextButton("", 0, v -> {
            if (weeks == null) return;
            WeekSelectPopup popup = new WeekSelectPopup(this, weeks, selectedWeek);
            popup.setOnWeekClickListener(week -> {
                popup.dismiss();
                loadReport(week);
            });
            popup.showAsDropDown(v, 0, 0);
        });
        // The first week in the returned list is loaded by default. A non-200 status or a null or
        // empty list leaves weeks null, so the button stays inert.
        api.fetchFinancialSelectWeek(this, getClass().getSimpleName(), memberId, (status, result) -> {
            if (status == 200 && result.getData() != null && !result.getData().isEmpty()) {
                weeks = result.getData();
                loadReport(weeks.get(0));
            } else {
                ToastUtil.getInstance(this).show(getString(R.string.http_not_data));
            }
        });
    }

    private void loadReport(FinancialSelectWeek week) {
        // The selection and button title change before the report request is made, so they show
        // the new week even while its data loads or if the request fails.
        selectedWeek = week;
        weekTv.setText(week.getSelectTitle());
        api.fetchFinancialReport(this, getClass().getSimpleName(), memberId, week.getStartDate(), week.getEndDate(), (status, result) -> {
            // On failure the sections keep the previous week's content.
            if (status != 200 || result.getData() == null) {
                ToastUtil.getInstance(this).show(getString(R.string.http_not_data));
                return;
            }
            FinancialReport report = result.getData();
            // Each section is cleared when its part is missing, so data from a previously selected
            // week does not stay on screen.
            if (report.getWeekAnalysis() != null) {
                ((TextView) findViewById(R.id.analysis_tv)).setText(report.getWeekAnalysis().getResultDesc());
            } else {
                ((TextView) findViewById(R.id.analysis_tv)).setText("");
            }
            if (report.getSuggestList() != null) {
                showList(R.id.suggest_rv, new FinancialAttentionAdapter(this, report.getSuggestList()));
            } else {
                ((RecyclerView) findViewById(R.id.suggest_rv)).setAdapter(null);
            }
            // Products are the aisa list followed by the lottery list. With 2 and 3 entries the
            // list shows those 5 in that order; with both lists null it gets an empty adapter.
            List<ExpertListData> products = new ArrayList<>();
            if (report.getAisaList() != null) products.addAll(report.getAisaList());
            if (report.getLotteryList() != null) products.addAll(report.getLotteryList());
            ExpertRecommendAdapter productAdapter = new ExpertRecommendAdapter(this);
            productAdapter.setData(products);
            showList(R.id.product_rv, productAdapter);
            if (report.getRaidersTacticsDetailList() != null) {
                // The grade of raidersTactics is passed as the level, or an empty string when that
                // object is missing.
                String level = report.getRaidersTactics() == null ? "" : report.getRaidersTactics().getGrade();
                showList(R.id.tactics_rv, new FinancialStrategyAdapter(this, report.getRaidersTacticsDetailList(), level));
            } else {
                ((RecyclerView) findViewById(R.id.tactics_rv)).setAdapter(null);
            }
        });
    }

    private void showList(int id, RecyclerView.Adapter<?> adapter) {
        // Each call builds a new layout manager and turns off nested scrolling on the list before
        // setting the adapter.
        RecyclerView recyclerView = (RecyclerView) findViewById(id);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
