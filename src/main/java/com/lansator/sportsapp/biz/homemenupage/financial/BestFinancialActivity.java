/*
 * Lays out BestFinancialAdapter in a three-column grid and fills it once from fetchBestFinancial
 * when the screen is created.
 */
package com.lansator.sportsapp.biz.homemenupage.financial;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.lansator.app.helper.LoginRequester;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.financial.BestFinancialAdapter;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 最佳赛事：金融快报、金融产品、本周热点等入口的宫格
 */
public class BestFinancialActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_list);
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle("最佳赛事");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        BestFinancialAdapter adapter = new BestFinancialAdapter(this);
        recyclerView.setAdapter(adapter);
        // The request is made once in onCreate, with the class's simple name as its second
        // argument. The callback uses the adapter captured from this method.
        new LoginRequester().fetchBestFinancial(this, getClass().getSimpleName(), (code, result) -> {
            // Only code 200 loads the items; any other code shows the http_not_data toast and
            // leaves the grid empty.
            if (code == 200) {
                adapter.loadItems(1, result.getData().getItems());
            } else {
                ToastUtil.getInstance(this).show(getString(R.string.http_not_data));
            }
        });
    }
}
