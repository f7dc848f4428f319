/*
 * Shows a list of FreeBallListModel rows under a toolbar. onCreate binds the views, hands dataList
 * to FreeBallListAdapter, sets up the RecyclerView and starts a single loadRdqjList request. The
 * callback appends the returned entries to that same list and notifies the adapter. Tapping any
 * row opens FreeBallUserHomePageActivity.
 */
package com.lansator.bst.biz.product.freeball;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.product.freeball.adapter.FreeBallListAdapter;
import com.lansator.bst.model.freeArea.FreeBallListModel;
import com.lansator.bst.model.freeArea.RdqjlistModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemClickListener;
import com.lansator.sportsapp.util.ToolbarHelper;

import java.util.ArrayList;

public class FreeBallListActivity extends BaseActivity implements FreeAreaCallbacks.RdqjListCallback {

    ToolbarHelper toolBarHelper;

    @BindView(R.id.free_ball_view)
    RecyclerView mFreeBallRecyclerView;

    FreeBallHelper presenter;

    /**
     * Passed to the adapter at construction and only added to afterwards, never reassigned, so
     * notifying the adapter is enough to show new rows.
     */
    ArrayList<FreeBallListModel> dataList = new ArrayList<>();
    FreeBallListAdapter adapter;
    @BindView(R.id.free_ball_tool_bar)
    Toolbar free_ball_tool_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_free_ball_list);
        ButterKnife.bind(this);
        presenter = new FreeBallHelper();
        toolBarHelper = new ToolbarHelper(this, free_ball_tool_bar, true);
        toolBarHelper.setTitle("免费球经");
        adapter = new FreeBallListAdapter(this, R.layout.item_free_ball_list, dataList);
        mFreeBallRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mFreeBallRecyclerView.setAdapter(adapter);
        // The adapter is attached before the request starts, so the callback can notify it
        // directly.
        presenter.loadRdqjList(this, this);

        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                // Returning false leaves long clicks unhandled.
                return false;
            }

            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                startActivity(new Intent(FreeBallListActivity.this, FreeBallUserHomePageActivity.class));
            }
        });
    }

    @Override
    public void onRdqjListLoaded(boolean success, String errMsg, RdqjlistModel result) {
        // On failure nothing changes and the list keeps whatever it already held.
        if (success) {
            if (result.getData() == null) {
                return;
            }
            if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                // Entries are appended rather than replaced; with a null or empty list the adapter
                // is still notified, with unchanged data.
                dataList.addAll(result.getData().getList());
            }
            adapter.notifyDataSetChanged();
        }
    }
}
