/*
 * Reuses the handicap filter layout as a picker of odds time intervals. It hides the select-all
 * controls, shows a cover while MatchDataRepository loads OddsTime, fills FilterTimeAdapter and
 * preselects the id passed in LAST_MIN. The confirm button returns the adapter's selection under
 * SELECT_ITEM with RESULT_OK; back only finishes.
 */
package com.lansator.sportsapp.biz.actuarypage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.app.helper.MatchDataRepository;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.actuarypage.adapter.FilterTimeAdapter;
import com.lansator.sportsapp.model.matchOdds.OddsTime;
import com.lansator.sportsapp.util.PageStateManager;

/**
 * 水位变化区间筛选：单选一个时间区间，确定后以 select_item 返回给大指数页
 */
public class FilterTimeActivity extends AbstractActivity implements DataCallbacks.OddsTimeCallback, View.OnClickListener {
    public static final String LAST_MIN = "last_min";
    public static final String SELECT_ITEM = "select_item";
    private FilterTimeAdapter adapter;
    private LinearLayout rootLl;

    /**
     * The result only reaches a caller that starts this intent for a result.
     */
    public static Intent newIntent(Context context, int lastMin) {
        return new Intent(context, FilterTimeActivity.class).putExtra(LAST_MIN, lastMin);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_handicap);
        clearRootBackground();
        hideTitleLayout();
        rootLl = (LinearLayout) findViewById(R.id.root_ll);
        ((TextView) findViewById(R.id.type_tv)).setText("水位变化区间");
        // The shared layout's select-all controls are not used on this screen.
        findViewById(R.id.select_all_tv).setVisibility(View.GONE);
        findViewById(R.id.select_all_back_tv).setVisibility(View.GONE);
        findViewById(R.id.navigator_back_tv).setOnClickListener(this);
        findViewById(R.id.positive_tv).setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new FilterTimeAdapter(this);
        recyclerView.setAdapter(adapter);
        PageStateManager.getInstance().showCover(rootLl, null);
        new MatchDataRepository().loadOddsTime(this, FilterTimeActivity.class.getName(), this);
    }

    @Override
    public void onResult(int code, @Nullable OddsTime result) {
        PageStateManager.getInstance().removeCover(rootLl);
        // A non-200 code or a null body shows the empty-data cover and leaves the list empty.
        if (code != 200 || result == null) {
            PageStateManager.getInstance().showErrorCover(rootLl, null, "暂无数据", null);
            return;
        }
        adapter.replaceItems(result.getData());
        // Applied after the items are loaded, so the id is looked up among them. Without a
        // LAST_MIN extra the id is 0.
        adapter.selectById(getIntent().getIntExtra(LAST_MIN, 0));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.positive_tv) {
            setResult(Activity.RESULT_OK, new Intent().putExtra(SELECT_ITEM, adapter.getSelected()));
        }
        // Any other click, which is the back text, closes without setting a result, so the caller
        // sees RESULT_CANCELED.
        finish();
    }
}
