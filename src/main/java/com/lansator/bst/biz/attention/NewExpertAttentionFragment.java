/*
 * Shows the experts the user follows, loaded through PromotionRepository, with pull-to-refresh and
 * a cancel button on each row. There is no paging: each result replaces the adapter content, or
 * switches to the empty or error view. Cancelling posts to the expert attention URL with
 * AbHttpUtil and reloads the list once the reply parses. onActivityCreated sets everything up and
 * needs the views bound in onCreateView.
 */
package com.lansator.bst.biz.attention;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.attention.adapter.ExpertAttentionDelegate;
import com.lansator.bst.biz.product.promotion.PromotionCallbacks;
import com.lansator.bst.biz.product.promotion.PromotionRepository;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.attention.ExpertAttentionModel;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.Map;

/**
 * 专家关注
 */

public class NewExpertAttentionFragment extends BaseFragment implements View.OnClickListener, PromotionCallbacks.ExpertAttentionCallback, RefreshLayout.OnRefreshListener {

    /**
     * Created in onActivityCreated. Results come back through onResult with an
     * ExpertAttentionModel.
     */
    PromotionRepository presenter;
    @BindView(R.id.ExpertAttention)
    RecyclerView mExpertAttention;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.RefreshLayout)
    RefreshLayout mRefreshLayout;
    private LoadMoreDelegationAdapter adapter;

    public NewExpertAttentionFragment() {
    }

    /**
     * Shows the loading state, then requests the list. The result arrives in onResult.
     */
    private void loadExperts() {
        multipleStatusView.showLoading();
        presenter.loadExpertAttention(getActivity(), this);
    }

    /**
     * The scroll check uses the status view rather than the recycler. The method returns true
     * before binding, which keeps a refresh from starting.
     */
    private boolean canChildScrollUp() {
        if (multipleStatusView != null) {
            return ViewCompat.canScrollVertically(multipleStatusView, -1);
        }
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new PromotionRepository();
        adapter = new LoadMoreDelegationAdapter(false, null);
        // Giving this to the delegate routes row clicks to onClick.
        adapter.delegatesManager.addDelegate(new ExpertAttentionDelegate(getActivity(), this));
        mExpertAttention.setLayoutManager(new LinearLayoutManager(getActivity()));
        mExpertAttention.addItemDecoration(new HorizontalDividerItemDecoration.Builder(
                getActivity())
                .color(ContextCompat.getColor(getActivity(), R.color.light_gray))
                .size(1)
                .build());
        mExpertAttention.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                return NewExpertAttentionFragment.this.canChildScrollUp();
            }
        });
        loadExperts();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.expert_cancel_tv) {
            // The clicked view's tag must hold the row's ListEntity. Only the cancel button's id
            // is handled.
            ExpertAttentionModel.ListEntity entity = (ExpertAttentionModel.ListEntity) v.getTag();
            cancelAttention(entity.getExpertId());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ffragment_new_expert_attention, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRefresh() {
        loadExperts();
    }

    @Override
    public void onResult(boolean b, String result, ExpertAttentionModel info) {
        mRefreshLayout.setRefreshing(false);
        // A failed call, a null model or null data shows the error view. An empty list shows the
        // empty view.
        if (b && info != null && info.getData() != null) {
            if (info.getData().getList().size() > 0) {
                multipleStatusView.showContent();
                ExpertAttentionModel.DataEntity dataEntity = info.getData();
                adapter.clearItems();
                adapter.addItems(dataEntity.getList());
            } else {
                multipleStatusView.showEmpty();
            }

        } else {
            multipleStatusView.showError();
        }
    }

    private void cancelAttention(String expertId) {
        final Context context = getActivity();
        String attentionUrl = ApiUrls.ApiExpertSetAttentionUrl;
        Map<String, String> urlSuffix = new HashMap<>();
        // Sent as "0" together with the expert and member ids.
        final int type = 0;
        urlSuffix.put("type", type + "");
        urlSuffix.put("expertId", expertId);
        urlSuffix.put("memberId", String.valueOf(UserSession.getUserId()));
        // The stat parameters are added to the same map before it becomes the request params, so
        // they are sent with the request.
        AppHelper.putStatParams(context, urlSuffix);
        AbRequestParams params = new AbRequestParams(urlSuffix);
        LogUtil.logMessage("aaa 关注专家推介", "url:" + attentionUrl + "\n" + params);
        AbHttpUtil httpUtil = new AbHttpUtil<>(context);
        httpUtil.post(attentionUrl, params, new AbStringHttpResponseListener() {
            // onFinish and onStart only defer to the base listener.
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // parseObjectQuietly yields null for content that fails to parse, and then nothing
                // is reloaded. Any parsed reply triggers a reload, whatever it contains.
                BaseModel result = JsonHelper.parseObjectQuietly(content, BaseModel.class);
                if (result == null)
                    return;

                loadExperts();
            }
        });
    }
}
