/*
 * Shows a pull-to-refresh list of ExpertRankAttentionItem rows loaded through ProductServerApi.
 * The list sits in a LoadStatusView that switches between loading, content, empty, error and a
 * login-tip state. onCreate builds the status view and the APIs and registers for EventBus events.
 * onCreateView then places the list layout inside the status view, and onLazyLoad sets up the
 * adapter and either loads the list or shows the login tip. Follow taps arrive in
 * onAttentionClick, which posts to AnalysisServerApi, flips the item, and broadcasts an
 * ExpertAttentionEvent; that event, like a LoginEvent, makes this fragment reload.
 */
package com.lansator.bst.biz.product.rank.attention;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AttentionApiFactory;
import com.lansator.bst.api.product.analysis.AnalysisServerApi;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.product.expert.rank.ExpertRankAttentionItem;
import com.lansator.bst.model.product.expert.rank.ExpertRankExpertItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.evbus.ExpertAttentionEvent;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpertRankAttentionListFragment extends BaseFragment
        implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener
        , ExpertRankAttentionID.AttentionListener
        , View.OnClickListener, ExpertRankAttentionDelegate.AttentionClickListener {
    /**
     * Key of the custom login-tip state; setStateView and showCustomState must get the same value.
     */
    private final static int LOGIN_REQUEST_CODE = 0x111;

    private LoadStatusView statusLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private LoadMoreDelegationAdapter loadMoreAdapter;

    private LoadingDialog loadingDialog;
    private ProductServerApi productApi;
    private AnalysisServerApi analysisApi;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // statusLayout is built in onCreate, which the fragment lifecycle runs before
        // onCreateView. The list layout becomes its content, and the view that setContentById
        // returns is what the fragment hands back.
        View contentView = statusLayout.setContentById(R.layout.fragment_common_list);
        refreshLayout = (RefreshLayout) contentView.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.list_rv);

        return contentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //用户登陆提示View
        View loginTipView = LayoutInflater.from(getContext()).inflate(R.layout.view_login_tips, null);
        ((TextView) loginTipView.findViewById(R.id.dk_chat_room_login_tip_tv))
                .setText("关注专家需要登录");
        // The login button is the only view this fragment registers as a View.OnClickListener, so
        // onClick just opens login.
        loginTipView.findViewById(R.id.dk_chat_room_login_btn).setOnClickListener(this);

        statusLayout = new LoadStatusView.Builder(getContext())
                .setStateView(loginTipView, LOGIN_REQUEST_CODE)
                .build();
        statusLayout.setOnRetryListener(this);

        productApi = new ProductServerApi(getContext());
        analysisApi = new AnalysisServerApi(getContext());

        // Registration lasts until onDestroy, so events can arrive before onLazyLoad has built the
        // adapter; both handlers check for that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Listeners, layout manager and adapter are set here, not in onCreateView, so
        // loadMoreAdapter stays null until this runs.
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 6 dp of padding at top and bottom. With clipToPadding off, rows scroll through the
        // padding instead of being cut at it.
        int padding = DensityUtil.dip2px(getContext(), 6.0F);
        recyclerView.setPadding(0, padding, 0, padding);
        recyclerView.setClipToPadding(false);

        loadMoreAdapter = new LoadMoreDelegationAdapter(false, null);
        ExpertRankAttentionDelegate attentionDelegate = new ExpertRankAttentionDelegate();
        attentionDelegate.setClickListener(this);
        loadMoreAdapter.delegatesManager.addDelegate(attentionDelegate);
        recyclerView.setAdapter(loadMoreAdapter);

        // When the user is not logged in, the login tip is shown instead of loading.
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            loadAttentionList();
        } else {
            statusLayout.showCustomState(LOGIN_REQUEST_CODE);
        }
    }

    private void loadAttentionList() {
        productApi.loadExpertRankAttention(new ResponseCallback<List<ExpertRankAttentionItem>>() {
            @Override
            public void onResult(ApiResponse<List<ExpertRankAttentionItem>> response) {
                // Every result stops the refresh spinner, whether the load came from a refresh, a
                // retry or an event.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    // On error, the list is replaced by the status view's error state.
                    statusLayout.showError();
                } else {
                    List<ExpertRankAttentionItem> itemList = response.getData();
                    if (itemList.isEmpty()) {
                        statusLayout.showEmpty();
                    } else {
                        statusLayout.showContent();
                        loadMoreAdapter.setItems(itemList);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        loadAttentionList();
    }

    private void loadExpertList() {
        productApi.loadExpertRankExperts("0", "5", "1", new ResponseCallback<List<ExpertRankExpertItem>>() {
            @Override
            public void onResult(ApiResponse<List<ExpertRankExpertItem>> response) {
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    statusLayout.showError();
                } else {
                    statusLayout.showContent();
                    List<ExpertRankExpertItem> itemList = response.getData();
                    loadMoreAdapter.addItem(itemList);
                }
            }
        });
    }

    @Override
    public void onRetry() {
        loadAttentionList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (loadMoreAdapter == null) {
            return;
        }
        if (AppHelper.isLoginValid()) {
            loadAttentionList();
            // Loading is shown after the request starts, and the callback later replaces it with
            // content, empty or error.
            statusLayout.showLoading();
        } else {
            statusLayout.showCustomState(LOGIN_REQUEST_CODE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpertAttentionEvent(ExpertAttentionEvent event) {
        // Any follow change reloads the whole list, including the change this fragment posts
        // itself in onAttentionClick.
        if (loadMoreAdapter == null) {
            return;
        }
        loadAttentionList();
    }

    @Override
    public void onClick(View v) {
        IntentUtils.openLogin(getContext());
    }

    @Override
    public void onAttentionClick(final ExpertRankAttentionItem data, final int position) {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        // Sends "0" when the expert is currently followed and "1" when not. The item itself is
        // flipped only after the server reports success.
        String isAttention = data.isIsAttention() ? "0" : "1";
        showLoading();
        analysisApi.postAttention(isAttention, data.getExpertId(), new ResponseCallback<AttentionApiFactory.ActionResult>() {
            @Override
            public void onResult(ApiResponse<AttentionApiFactory.ActionResult> response) {
                dismissLoading();
                if (response.hasError()) {
                    ToastUtil.getInstance(getContext()).show(response.getMessage());
                } else {
                    // The tip is chosen before the flag is flipped, so it describes the action
                    // just taken: an expert who was followed gets the cancel message.
                    String tip = data.isIsAttention() ? "取消成功" : "关注成功";
                    ToastUtil.getInstance(getContext()).show(tip);
                    data.setAttention(!data.isIsAttention());
                    // Uses the position captured at click time to rebind just that row.
                    loadMoreAdapter.notifyItemChanged(position);

                    // Built after the flip, so the event carries the new state; this fragment's
                    // own subscriber then reloads the list.
                    ExpertAttentionEvent event = new ExpertAttentionEvent(data.getExpertId(), data.isIsAttention());
                    EventBus.getDefault().post(event);
                }
            }
        });
    }

    private void showLoading() {
        // One dialog is created on first use and reused for every later request.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), "loading");
    }

    private void dismissLoading() {
        // Null until the first showLoading, so dismissing before then does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
