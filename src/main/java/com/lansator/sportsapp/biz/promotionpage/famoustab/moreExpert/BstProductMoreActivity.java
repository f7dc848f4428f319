/*
 * Shows the logged-in user's experts in a drag-sortable grid and saves each drop on the server.
 * onCreate wires the grid to an adapter that shares expertList, then initTitleBar fetches the list
 * and refills that shared list in place. Each completed drag sends the new position through
 * moveExpert. A successful save sets a flag that makes onStop post an ExpertFmModle event on the
 * default EventBus.
 */
package com.lansator.sportsapp.biz.promotionpage.famoustab.moreExpert;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.bstpage.BstPayBaseActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.ExpertFmModle;
import com.lansator.sportsapp.model.ExpertsListModel;
import com.lansator.sportsapp.widget.DragGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 专家列表
 *
 * 包含专家拖动排序
 */
public class BstProductMoreActivity extends BstPayBaseActivity {
    private ExpertGridAdapter adapter;

    /**
     * The adapter keeps this same instance, so clearing and refilling it here changes what the
     * grid shows once notifyDataSetChanged runs.
     */
    private List<ExpertsListModel.DataEntity> expertList = new ArrayList<>();
    private DragGridView gridView;

    /**
     * Set only after a successful adjust request; failed or skipped moves leave it unchanged.
     */
    private boolean hasPositionChanged = false;//是否调整专家顺序?

    private void initTitleBar() {
        // The list is still empty at this point, so the grid starts blank until the request
        // returns.
        adapter.notifyDataSetChanged();

        String userId = MyApplication.getLoginUserInfo().getUserId();
//        获取专家列表
        String getExpertsList = ApiUrls.ApiExpertGetExpertsListUrl +"?memberId="+ userId + "&num=0";
        LogUtil.logMessage("aaa", "获取专家信息" + getExpertsList);
        HttpClient.get(getExpertsList, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                ExpertsListModel expertsListModel = JsonHelper.parseObjectQuietly(s, ExpertsListModel.class);
                if (expertsListModel!=null) {
                    List<ExpertsListModel.DataEntity> dataEntities=expertsListModel.getData();
                    if (dataEntities!=null) {
                        // Replaces the contents in place rather than assigning a new list, which
                        // would break the adapter's link to it. A null body or null data keeps the
                        // current items, and a failure does nothing beyond the base listener.
                        expertList.clear();
                        expertList.addAll(dataEntities);
                        adapter.notifyDataSetChanged();
                    }
                }


            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bst_product_more);
        setTitle("专家列表");

        gridView = (DragGridView) findViewById(R.id.gridView);
        adapter = new ExpertGridAdapter(this, expertList);
        gridView.setAdapter(adapter);

        gridView.setOnDragComplateListener(new DragGridView.OnDragCompleteListener() {
            @Override
            public void onItemMoved(int fromPosition, int toPosition) {
                ExpertsListModel.DataEntity movedExpert = adapter.getItem(toPosition);
                // A user id of "0" is treated as not logged in, so the move only shows a toast and
                // is not sent.
                if (TextUtils.equals(MyApplication.getLoginUserInfo().getUserId(), "0")) {
                    ToastUtil.makeText(BstProductMoreActivity.this, "用户未登录,不存储移动位置!", Toast.LENGTH_SHORT).show();
                } else {
                    // The index sent is toPosition plus one: a drop at grid position 0 is sent as
                    // 1, and position 4 as 5.
                    moveExpert(movedExpert, toPosition + 1);
                }

            }
        });

        initTitleBar();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The event is posted only when at least one reorder request has succeeded.
        if (hasPositionChanged) {
            ExpertFmModle expertFmModle = new ExpertFmModle();
            EventBus.getDefault().post(expertFmModle);
        }
    }

    /**
     * 调整专家位置
     *
     * @param movedExpert
     * @param expertsAfterIndex 移动后，在排序中的索引
     */
    private void moveExpert(final ExpertsListModel.DataEntity movedExpert, int expertsAfterIndex) {

        String adjustPositionUrl =  ApiUrls.ApiExpertAdjustPositionUrl;
        LogUtil.logMessage("aaa", "调整专家位置" + adjustPositionUrl);

        AbRequestParams params = new AbRequestParams();
        // All three values are sent as strings built by concatenation with an empty string.
        params.put("memberId", "" + MyApplication.getLoginUserInfo().getUserId());
        params.put("expertId", "" + movedExpert.getExpertId());
        params.put("index", "" + expertsAfterIndex);

        HttpClient.post(adjustPositionUrl, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                LogUtil.logMessage("aaa", s);
                hasPositionChanged = true;
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);
            }
        });
    }
}
