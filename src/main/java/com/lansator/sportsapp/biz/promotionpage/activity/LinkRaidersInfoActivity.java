/*
 * Lists the recommendations named by tjIds for one source group and shows the group's profit in
 * the title. The source type, id and tjIds come from the intent made by createIntent and are sent
 * as type, groupId and tjIds to the raiders-tj-detail endpoint. The reply refills the adapter's
 * list.
 */
package com.lansator.sportsapp.biz.promotionpage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.adapter.product.BstProductInfoListAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.product.LinkRaidersInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 连红攻略的推荐详情：所含推荐的列表，标题显示盈利
 */
public class LinkRaidersInfoActivity extends AbstractActivity {
    public static final String PARAM_SOURCE_TYPE = "params_source_type";
    public static final String PARAM_SOURCE_ID = "params_source_id";
    public static final String PARAM_TJ_IDS = "params_tj_ids";
    private final List<BstProductInfoItem> items = new ArrayList<>();
    private BstProductInfoListAdapter adapter;

    /**
     * sourceId is the value that is later sent as the groupId parameter.
     */
    public static Intent createIntent(Context context, int sourceType, String sourceId, String tjIds) {
        return new Intent(context, LinkRaidersInfoActivity.class).putExtra(PARAM_SOURCE_TYPE, sourceType)
                .putExtra(PARAM_SOURCE_ID, sourceId).putExtra(PARAM_TJ_IDS, tjIds);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("推荐详情");
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Built over the empty list; rows appear only after the request returns.
        adapter = new BstProductInfoListAdapter(this, items, null, 0);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);

        AbRequestParams params = new AbRequestParams();
        // A missing type extra is sent as "0".
        params.put("type", String.valueOf(getIntent().getIntExtra(PARAM_SOURCE_TYPE, 0)));
        params.put("groupId", getIntent().getStringExtra(PARAM_SOURCE_ID));
        params.put("tjIds", getIntent().getStringExtra(PARAM_TJ_IDS));
        httpUtil.get(ApiUrls.ApiTjGroupGetRaidersTjDetailUrl, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LinkRaidersInfoModel model = JsonHelper.parseObjectQuietly(content, LinkRaidersInfoModel.class);
                // When the body or data is missing, the title stays "推荐详情" and the list stays
                // empty.
                if (model == null || model.getData() == null) return;
                // Example: a profit of 35 gives the title "推荐详情（盈利35）". The value is appended
                // exactly as returned, with no formatting.
                setTitle("推荐详情（盈利" + model.getData().getProfit() + "）");
                items.clear();
                // A null tjList leaves the list cleared, so the page shows the profit title but no
                // rows.
                if (model.getData().getTjList() != null) items.addAll(model.getData().getTjList());
                adapter.notifyDataSetChanged();
            }
        });
    }
}
