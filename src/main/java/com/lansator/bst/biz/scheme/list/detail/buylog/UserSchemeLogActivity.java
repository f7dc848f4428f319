/*
 * Lists the current user's own subscriptions on a single screen. onCreate binds the views, sets
 * the toolbar title, builds a delegation adapter with record and header delegates, and asks
 * SchemeDetailLoader.loadBuyLog for page "1" with size "20". onBuyLogLoaded then appends a header
 * row followed by the returned records. No load-more listener is given, so only that one page is
 * requested.
 */
package com.lansator.bst.biz.scheme.list.detail.buylog;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.scheme.list.detail.SchemeDetailCallbacks;
import com.lansator.bst.biz.scheme.list.detail.SchemeDetailLoader;
import com.lansator.bst.common.selectMedia.widget.LineItemDecoration;
import com.lansator.bst.model.scheme.SchemeBuyLogModel;
import com.lansator.bst.model.scheme.SchemeBuyLogTetel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.util.ViewSizeUtil;

/**
 * Des:用户的认购列表
 */

public class UserSchemeLogActivity extends BaseActivity implements SchemeDetailCallbacks.BuyLogCallback{


    SchemeDetailLoader presenter;
    @BindView(2131433035)
            RecyclerView mRecyclerView;
    LoadMoreDelegationAdapter adapter;
    String pageSize = "20";
    /**
     * Kept as a string, and nothing changes it after it is set to "1".
     */
    String page = "1";
    ToolbarHelper toolbarHelper;
    @BindView(2131431714)
    Toolbar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_user_scheme_log);

        ButterKnife.bind(this);

        toolbarHelper = new ToolbarHelper(this, mToolBar, true);
        toolbarHelper.setTitle("我的认购");


        presenter = new SchemeDetailLoader(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // false and null turn load-more off, so no further pages are requested from this list.
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new SchemeUserLogAdapter());
        adapter.delegatesManager.addDelegate(new SchemeBuyLogTetelAdapter());
        mRecyclerView.setAdapter(adapter);

        int color = ContextCompat.getColor(this, R.color.light_gray);
        int height = Math.round(ViewSizeUtil.dipToPx(this, 0.5f));
        mRecyclerView.addItemDecoration(new LineItemDecoration(LinearLayoutManager.VERTICAL, height, color));


        // Issued only after the adapter is attached, so the reply has an adapter to add its rows
        // to.
        presenter.loadBuyLog(page, pageSize, this);


    }

    @Override
    public void onBuyLogLoaded(boolean result, String msg, SchemeBuyLogModel model) {

        // On failure or a null model nothing is added, and the list stays empty.
        if (result && model != null) {

            // The header goes in before the records, so it appears at the top of the list.
            adapter.addItem(new SchemeBuyLogTetel("用户名", "参与时间", "认购份数"));
            adapter.addItems(model.getList());


        }
    }
}
