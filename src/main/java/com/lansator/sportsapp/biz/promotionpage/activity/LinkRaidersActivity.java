/*
 * Shows the recommendations of one 连红攻略 group in a RecyclerView built in code, loaded from the
 * raiders-detail endpoint with the group id and type from the starting intent. The adapter reports
 * buy clicks back to this activity. A click starts a PayHelper payment for that item's tjIds, and
 * when onResult is called the whole list is fetched again.
 */
package com.lansator.sportsapp.biz.promotionpage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.product.LinkRaidersAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.model.product.LinkRaidersModel;
import com.lansator.sportsapp.util.PayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 连红攻略：一个攻略组的推荐列表，待开赛的可购买（PayHelper 向服务器下单），其余点击进入详情
 */
public class LinkRaidersActivity extends AbstractActivity implements View.OnClickListener, ResultCallback {
    /**
     * These are the intent extra keys; newIntent fills both.
     */
    public static final String PARAM_GROUP_ID = "params_group_id";
    public static final String PARAM_TYPE = "params_type";
    private final List<LinkRaidersModel.DataBean.TjListBean> items = new ArrayList<>();
    private LinkRaidersAdapter adapter;
    private String groupId;

    public static Intent newIntent(Context context, String groupId, int type) {
        return new Intent(context, LinkRaidersActivity.class).putExtra(PARAM_GROUP_ID, groupId).putExtra(PARAM_TYPE, type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("连红攻略");
        groupId = getIntent().getStringExtra(PARAM_GROUP_ID);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LinkRaidersAdapter(this, R.layout.item_link_raiders, items);
        // The adapter gets the same type and group id that the request uses; the type defaults to
        // 0 when the extra is missing.
        adapter.setSource(getIntent().getIntExtra(PARAM_TYPE, 0), groupId);
        adapter.setBuyClickListener(this);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        loadRaiders();
    }

    private void loadRaiders() {
        AbRequestParams params = new AbRequestParams();
        params.put("groupId", groupId);
        params.put("type", String.valueOf(getIntent().getIntExtra(PARAM_TYPE, 0)));
        httpUtil.get(ApiUrls.ApiTjGroupGetRaidersDetailUrl, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LinkRaidersModel model = JsonHelper.parseObjectQuietly(content, LinkRaidersModel.class);
                // An unparsable body, or a missing data or tjList level, returns early and keeps
                // the rows already shown.
                if (model == null || model.getData() == null || model.getData().getTjList() == null) return;
                // The final list handed to the adapter at creation is refilled in place before the
                // redraw.
                items.clear();
                items.addAll(model.getData().getTjList());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** 购买待开赛的推荐 */
    @Override
    public void onClick(View v) {
        // The adapter must tag the buy view with its TjListBean; any other tag fails with
        // ClassCastException.
        LinkRaidersModel.DataBean.TjListBean item = (LinkRaidersModel.DataBean.TjListBean) v.getTag();
        // This activity is passed to PayHelper as its ResultCallback, so onResult below runs after
        // payment and reloads the list.
        new PayHelper(groupId, item.getTjIds(), "", getSupportFragmentManager(), this, this).submitPayment();
    }

    /** 支付成功后刷新列表 */
    @Override
    public void onResult(Object result) {
        loadRaiders();
    }
}
