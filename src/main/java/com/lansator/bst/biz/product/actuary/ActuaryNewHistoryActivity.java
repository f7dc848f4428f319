/*
 * Shows two lists, new and old, each inside its own status view, and fills both from one request
 * made through ActuaryHistoryLoader. onCreate puts both status views into loading and starts the
 * request. onHistoryLoaded uses the adapters created later in onCreate, so the result must be
 * delivered after onCreate returns. Pull-to-refresh repeats the same request. Each result stops
 * the refresh indicator, copies non-empty lists into the shared lists the adapters hold, and
 * notifies both adapters.
 */
package com.lansator.bst.biz.product.actuary;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.model.product.ActuaryNewHistoryModle;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ActuaryNewHistoryActivity extends BaseActivity implements ActuaryHistoryContract.LoadCallback, RefreshLayout.OnRefreshListener {

    @BindView(R.id.history_actuary_view)
    RecyclerView mHistoryRecyclerView;
    @BindView(R.id.NestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.RefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.new_actuary_view)
    RecyclerView mNewRecyclerView;
    @BindView(R.id.actuary_history_tool_bar)
    Toolbar actuary_history_tool_bar;
    @BindView(R.id.new_actuary_MultipleStatusView)
    MultipleStatusView mNewActuaryMultipleStatusView;
    @BindView(R.id.history_actuary_MultipleStatusView)
    MultipleStatusView mHistoryActuaryMultipleStatusView;

    ActuaryHistoryListAdapter historyAdapter;
    ActuaryNewListAdapter newAdapter;
    /**
     * The adapters are built on these same list objects. Results are therefore copied in with
     * clear and addAll, not by replacing the references, or the adapters would keep showing the
     * old lists.
     */
    List<ActuaryNewHistoryModle.DataBean.NewListBean> newList;
    List<ActuaryNewHistoryModle.DataBean.OldListBean> oldList;
    ActuaryHistoryLoader loader;
    ToolbarHelper toolbarHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_actuary_history_list);
        ButterKnife.bind(this);
        mRefreshLayout.setOnRefreshListener(this);//刷新
        // Asks the outer nested scroll view, not the refresh layout's direct child, whether
        // content can still move toward its top. Both lists scroll inside that view.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                return canScrollUp();
            }
        });
        newList = new ArrayList<>();
        oldList = new ArrayList<>();
        loader = new ActuaryHistoryLoader();
        // Both status views show loading until the first callback; a failed load with no items
        // yet shows the empty view.
        mNewActuaryMultipleStatusView.showLoading();
        mHistoryActuaryMultipleStatusView.showLoading();
        loader.requestHistory(this,this);
        toolbarHelper = new ToolbarHelper(this, actuary_history_tool_bar, true);
        toolbarHelper.setTitle("精算分析-重心推介");
        newAdapter=new ActuaryNewListAdapter(this,R.layout.item_new_actuary,newList);
        mNewRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mNewRecyclerView.setAdapter(newAdapter);
        historyAdapter=new ActuaryHistoryListAdapter(this,R.layout.item_old_actuary,oldList);
        mHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mHistoryRecyclerView.setAdapter(historyAdapter);
        // With nested scrolling off, both lists scroll as part of the outer NestedScrollView
        // instead of on their own, which keeps canScrollUp's answer correct.
        mHistoryRecyclerView.setNestedScrollingEnabled(false);
        mNewRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onRefresh() {
        loader.requestHistory(this,this);
    }

    /**
     * Direction -1 asks whether content can still move up. If the scroll view is absent, true is
     * returned.
     */
    private boolean canScrollUp() {
        if (mNestedScrollView != null) {
            return ViewCompat.canScrollVertically(mNestedScrollView, -1);
        }
        return true;
    }

    @Override
    public void onHistoryLoaded(boolean isSuccess, String msg, ActuaryNewHistoryModle historyModle) {
        // The refresh indicator stops on every result, success or failure.
        mRefreshLayout.setRefreshing(false);
        // A failure or a status other than 1 keeps the lists as they were; a status view with no
        // items shows the empty view.
        if(isSuccess&&historyModle.getData()!=null&&historyModle.getStatus()==1){
            // A non-empty new list replaces the previous items. An empty or null one shows the
            // empty view but leaves earlier items in newList. The old list below follows the same
            // rule.
            if(historyModle.getData().getNewList()!=null&&historyModle.getData().getNewList().size()>0){
                mNewActuaryMultipleStatusView.showContent();
                newList.clear();
                newList.addAll(historyModle.getData().getNewList());
            }else {
                mNewActuaryMultipleStatusView.showEmpty();
            }
            if(historyModle.getData().getOldList()!=null&&historyModle.getData().getOldList().size()>0){
                mHistoryActuaryMultipleStatusView.showContent();
                oldList.clear();
                oldList.addAll(historyModle.getData().getOldList());
            }else {
                mHistoryActuaryMultipleStatusView.showEmpty();
            }

            // Both adapters are notified even when a list was left unchanged.
            newAdapter.notifyDataSetChanged();
            historyAdapter.notifyDataSetChanged();
        }else {
            // On failure, a list that already holds items from an earlier load keeps them and its
            // current status view.
            if(newList.isEmpty()){
                mNewActuaryMultipleStatusView.showEmpty();
            }
            if(oldList.isEmpty()){
                mHistoryActuaryMultipleStatusView.showEmpty();
            }
        }
    }
}
