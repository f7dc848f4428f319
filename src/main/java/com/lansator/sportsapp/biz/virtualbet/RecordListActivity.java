/*
 * Shows a vertical list of records. onCreate sets the layout, binds mRecyclerView and sets the
 * title, then initTitleBar fills dataList and attaches a RecordListAdapter with a vertical
 * LinearLayoutManager.
 */
package com.lansator.sportsapp.biz.virtualbet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.virtualbet.RecordListAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;

import java.util.ArrayList;

@Deprecated
public class RecordListActivity extends AbstractActivity {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    ArrayList<String> dataList = new ArrayList<>();
    RecordListAdapter recordAdapter;

    private void initTitleBar() {

        // Ten identical strings are added, and the adapter is given this same list object.
        for (int i = 0; i < 10; i++) {
            dataList.add("aaaaaaaaaaaaaa");
        }

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recordAdapter = new RecordListAdapter(this, R.layout.item_recordlist, dataList);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(recordAdapter);
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_recordlist);
        // ButterKnife.bind must follow setContentView, because it looks up recyclerview in the
        // activity's window.
        ButterKnife.bind(this);
        setTitle("足球竞彩记录");
        setLeftImgTextVisible(true);
        initTitleBar();

    }
}
