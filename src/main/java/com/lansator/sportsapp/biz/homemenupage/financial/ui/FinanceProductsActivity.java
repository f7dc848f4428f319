/*
 * Fetches the product top list, flattens it into one typed list of headers and rows, and shows it
 * with FinanceProductsAdapter. The good section comes before the poor section, and each is led by
 * a header row. The adapter is created only after the response arrives.
 */
package com.lansator.sportsapp.biz.homemenupage.financial.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.FinanceProductsAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.FinanceProductsModel;
import com.lansator.sportsapp.model.FinanceProductsTopModel;
import com.lansator.sportsapp.util.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 金融产品：表现好与表现差的产品排行（条目类型 1-4 见 FinanceProductsAdapter）
 */
public class FinanceProductsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_list);
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle("金融产品");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only onSuccess is overridden, so a failed request leaves the list without an adapter and
        // shows nothing.
        new AbHttpUtil(this).get(ApiUrls.ApiProductGetProductTopUrl, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // parseObjectQuietly may return null, as the check below allows. A null model,
                // null data or a finishing activity ends the handler here without touching the
                // view.
                FinanceProductsTopModel model = JsonHelper.parseObjectQuietly(content, FinanceProductsTopModel.class);
                if (model == null || model.getData() == null || isFinishing()) return;
                List<FinanceProductsModel> items = new ArrayList<>();
                // Type 1 is the good header and 2 its rows; type 3 is the poor header and 4 its
                // rows. For 2 good and 1 poor product the list becomes 1,2,2,3,4. A null list
                // omits its header, while an empty list keeps the header with no rows.
                if (model.getData().getGoodList() != null) {
                    items.add(new FinanceProductsModel(1, "表现好的产品"));
                    for (FinanceProductsTopModel.DataEntity.GoodListEntity good : model.getData().getGoodList()) {
                        items.add(new FinanceProductsModel(2, good));
                    }
                }
                if (model.getData().getPoorList() != null) {
                    items.add(new FinanceProductsModel(3, "表现差的产品"));
                    for (FinanceProductsTopModel.DataEntity.PoorListEntity poor : model.getData().getPoorList()) {
                        items.add(new FinanceProductsModel(4, poor));
                    }
                }
                recyclerView.setAdapter(new FinanceProductsAdapter(FinanceProductsActivity.this, items));
            }
        });
    }
}
