/*
 * Shows a back button and a list of grade rows. onCreate inflates the layout and binds the views,
 * then setupRecycler fills the RecyclerView through GoldFinancialAdapter with four string items,
 * "0" to "3". Rows are separated by horizontal dividers of size 1 in the divider_line color.
 */
package com.lansator.sportsapp.biz.promotionpage.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.financial.GoldFinancialAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GoldFinancialDetailActivity extends BaseActivity {

    @BindView(R.id.tool_bar_title_tv)
    TextView toolBarTitleTv;
    @BindView(R.id.grade_recycler_view)
    RecyclerView gradeRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_financial_detail);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because setupRecycler uses the bound gradeRecyclerView.
        setupRecycler();
    }

    @OnClick({R.id.back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    private void setupRecycler() {
        // With nested scrolling off, the list does not take part in scrolling an enclosing parent.
        gradeRecyclerView.setNestedScrollingEnabled(false);
        SimpleRecyclerAdapter<GoldFinancialAdapter.GoldFinancialVH, Object> recyclerAdapter =
                new GoldFinancialAdapter(this);
        gradeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Items are loaded before the adapter is attached; the first argument 1 is passed through
        // unchanged.
        recyclerAdapter.loadItems(1, createDemoItems());
        gradeRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this).size(1).colorResId(R.color.divider_line).build());
        gradeRecyclerView.setAdapter(recyclerAdapter);
    }


    /**
     * Builds a new list on each call; loop index i becomes the string "0" through "3".
     */
    private List<Object> createDemoItems() {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            items.add(i + "");
        }
        return items;
    }
}
