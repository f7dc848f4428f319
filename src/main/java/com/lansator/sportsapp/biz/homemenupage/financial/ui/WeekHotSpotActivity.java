/*
 * Fetches the week's hot spots once on creation and shows them in a vertical list through
 * WeekHotSpotAdapter.
 */
package com.lansator.sportsapp.biz.homemenupage.financial.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.lansator.app.helper.AskApiService;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.WeekHotSpotAdapter;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 本周热点：一周每天的热点赛事与名家
 */
public class WeekHotSpotActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_list);
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle("本周热点");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        new AskApiService().fetchWeekHotSpots(this, getClass().getSimpleName(), (status, result) -> {
            // Any status other than 200 shows the http_not_data toast and leaves the list without
            // an adapter. On 200 the data is handed to the adapter as returned, with no null check
            // here.
            if (status == 200) {
                recyclerView.setAdapter(new WeekHotSpotAdapter(this, result.getData()));
            } else {
                ToastUtil.getInstance(this).show(getString(R.string.http_not_data));
            }
        });
    }
}
