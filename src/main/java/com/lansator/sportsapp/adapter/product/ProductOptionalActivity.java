/*
 * Shows the detail screen for one ProductFourteenMode passed in the launching intent under "item".
 * onCreate binds the views and reads that object, then builds a flat list of typed rows for
 * ProductOptionalAdapter to render. The rows are a summary row, a header, one row per prize entry,
 * a second header, and one row per match entry. Pull-to-refresh is wired up, but it only closes
 * its header again and reloads nothing.
 */
package com.lansator.sportsapp.adapter.product;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemDivider;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.product.ProductFourteenMode;
import com.lansator.sportsapp.model.product.ProductOptionalModel;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class ProductOptionalActivity extends AbstractActivity {
    @BindView(R.id.productoptional_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout mPtrFrameLayout;
    ProductFourteenMode fourteenMode;
    ArrayList<ProductOptionalModel> optionalModels = new ArrayList<>();
    ProductOptionalAdapter optionalAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_productoptional);
        ButterKnife.bind(this);
        setTitle("胜负彩/任九");
        setLeftVisible(true);
        // The cast needs the extra to be a ProductFourteenMode. If the extra is absent the value
        // is null, and the next line throws a NullPointerException.
        fourteenMode = (ProductFourteenMode) getIntent().getSerializableExtra("item");
        LogUtil.logMessage("aaaaaa",fourteenMode.getGroup());
        initTitleBar();
    }


    private void initTitleBar() {
        setupPullToRefresh(mPtrFrameLayout);
        mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout in, View content, View header) {
                // A refresh may start only when the list cannot scroll further up, that is, when
                // it sits at its top.
                return showInvalidOperationAndExit();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout in) {
                // Ends the refresh at once; no data is fetched.
                mPtrFrameLayout.refreshComplete();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        optionalAdapter = new ProductOptionalAdapter(ProductOptionalActivity.this,optionalModels);
        // Row order drives the screen. With two prize entries and three match entries, the types
        // run 1, 4, 2, 2, 5, 3, 3, 3. Both getJiangInfo() and getTjList() must be non-null.
        optionalModels.add(new ProductOptionalModel(1,fourteenMode));
        optionalModels.add(new ProductOptionalModel(4));
        for(int i=0;i<fourteenMode.getJiangInfo().size();i++){
            optionalModels.add(new ProductOptionalModel(2,fourteenMode.getJiangInfo().get(i)));
        }
        optionalModels.add(new ProductOptionalModel(5));
        for (int i=0;i<fourteenMode.getTjList().size();i++) {
            optionalModels.add(new ProductOptionalModel(3,fourteenMode.getTjList().get(i)));
        }
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(optionalAdapter);
        mRecyclerView.addItemDecoration(new ItemDivider(this, R.drawable.shape_item_line));
        optionalAdapter.notifyDataSetChanged();
    }

    private boolean showInvalidOperationAndExit() {
        if (mRecyclerView != null) {
            return !ViewCompat.canScrollVertically(mRecyclerView, -1);
        }
        return true;
    }
}
