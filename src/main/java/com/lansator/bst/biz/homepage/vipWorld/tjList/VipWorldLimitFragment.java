/*
 * Shows one unpaged list fetched by type, together with a countdown to an end time sent by the
 * server. lazyLoad builds the adapter with ad, analysis and sensitive-item delegates and calls
 * onRefresh. Pull-to-refresh, retry, payment completion and a RESULT_OK from the detail screen
 * also call onRefresh, and each time loadData refetches the whole list. A successful load replaces
 * the rows and, when the response carries a time, stores it in endTime and posts countdownTask.
 * That task repeats every second on timeLl until onDestroyView removes it.
 */
package com.lansator.bst.biz.homepage.vipWorld.tjList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.sensitive.SenItemClickHandler;
import com.lansator.bst.biz.product.analysis.sensitive.SenListItemDelegate;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.model.vipWorld.VipWorldLimitTjList;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;
import java.util.Locale;

public class VipWorldLimitFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, AnalysisListItemDelegate.OnItemClickListener, SenItemClickHandler.PayCompleteListener {
    /**
     * Ties the startActivityForResult in onItemClick to the check in onActivityResult.
     */
    private static final int REQUEST_CODE = 0x1;
    /**
     * Assigned directly by VipWorldLimitFragment_ViewBinding, hence not private.
     */
    @BindView(R.id.list_rv)
    RecyclerView mListRv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.hour_tv)
    TextView hourTv;
    @BindView(R.id.min_tv)
    TextView minTv;
    @BindView(R.id.second_tv)
    TextView secondTv;
    @BindView(R.id.time_ll)
    LinearLayout timeLl;
    private LoadStatusView statusView;
    private HomeServerApi serverApi;
    private int type = 0;

    private LoadMoreDelegationAdapter adapter;
    /**
     * Raw end time from the last response that carried one. updateCountdown converts it with
     * NumberUtils.toSeconds on every tick and does nothing while it is empty.
     */
    private String endTime;

    public static VipWorldLimitFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        VipWorldLimitFragment fragment = new VipWorldLimitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Nothing is set up without a context, since the layout manager and SenItemClickHandler
        // both need one.
        if (getContext() == null) {
            return;
        }
        mRefreshLayout.setOnRefreshListener(this);
        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // No load-more listener: the whole list arrives in a single response, so there is no page
        // state.
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new AdListItemDelegate());
        AnalysisListItemDelegate analysisListItemDelegate = new AnalysisListItemDelegate();
        analysisListItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(analysisListItemDelegate);
        adapter.delegatesManager.addDelegate(new SenListItemDelegate(new SenItemClickHandler(getContext(), getChildFragmentManager(), this)));
        mListRv.setAdapter(adapter);

        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            // A RESULT_OK from the detail screen reloads the list.
            onRefresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        statusView = new LoadStatusView.Builder(getContext())
                .build();
        statusView.setOnRetryListener(this);
        serverApi = new HomeServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The status view wraps this layout, so it must already exist from onCreate.
        View view = statusView.setContentById(R.layout.fragment_vip_world_limit_list);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        serverApi.disposeAll();

        // timeLl's message queue carries the self-reposting countdownTask; without this removal it
        // would keep ticking and writing to the text views after the view is gone.
        timeLl.removeCallbacks(countdownTask);
    }

    private void loadAds() {
        CommonRequests.loadAdvertise(getContext(), this, "", new ResponseCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiResponse<List<AdvertiseItem>> response) {
                if (!response.hasError()) {
                    List<AdvertiseItem> ads = response.getData();
                    if (ads.isEmpty()) {
                        return;
                    }
                    adapter.addItem(0, ads);
                }
            }
        });
    }

    private void loadData() {
        // No page argument: each call fetches the full list for the type.
        serverApi.getVipWorldLimitList(type, new ResponseCallback<VipWorldLimitTjList>() {
            @Override
            public void onResult(ApiResponse<VipWorldLimitTjList> response) {
                mRefreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    ToastUtil.getInstance(getContext()).show(response.getMessage());
                    // Any failure shows the full-screen error, whose retry calls onRefresh.
                    statusView.showError();
                } else {
                    VipWorldLimitTjList data = response.getData();
                    if (data.getList().isEmpty()) {
                        statusView.showError("暂无相关数据");
                    } else {
                        // setItems replaces the current rows, so repeated refreshes do not
                        // duplicate them.
                        adapter.setItems(data.getList());
                        statusView.showContent();
                        if (!TextUtils.isEmpty(data.getTime())) {
                            endTime = data.getTime();
                            // Updating once right away shows the time left at once, instead of
                            // after the first one-second delay.
                            updateCountdown();
                            // 开始倒计时
                            timeLl.postDelayed(countdownTask, 1000);
                        }
                    }


                }
            }
        });
    }

    /**
     * Each run updates the display and posts itself again one second later, so a single post keeps
     * it ticking until onDestroyView removes it.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            updateCountdown();
            timeLl.postDelayed(this, 1000);
        }
    };

    /**
     * 更新倒计时
     */
    private void updateCountdown() {
        if (TextUtils.isEmpty(endTime)) {
            return;
        }
        long endTimes = NumberUtils.toSeconds(endTime);
        // Both values are in seconds: the end time through NumberUtils.toSeconds, and the clock by
        // dividing milliseconds by 1000.
        long nowTimes = System.currentTimeMillis() / 1000;
        long left = endTimes - nowTimes;
        // Example: left = 3725 gives hour 1, min = 3725 % 60 = 5 and sec = (3725 % 3600) / 60 = 2.
        // So min holds the seconds within the minute and sec the whole minutes within the hour.
        long hour = left / 3600;
        long min = left % 60;
        long sec = (left % 3600) / 60;
        // Once the end time has passed, all three values are zero; the task keeps running and
        // keeps showing zeros.
        if (left < 0) {
            hour = 0;
            min = 0;
            sec = 0;
        }
        hourTv.setText(String.format(Locale.getDefault(), "", hour));
        // minTv receives sec and secondTv receives min, which by the arithmetic above are the
        // minutes and the seconds.
        minTv.setText(String.format(Locale.getDefault(), "", sec));
        secondTv.setText(String.format(Locale.getDefault(), "", min));
    }

    @Override
    public void onRefresh() {
        // Unlike the paged list there is no page to reset; a refresh simply refetches.
        loadData();
    }

    @Override
    public void onComplete() {
        // PayCompleteListener callback given to SenItemClickHandler; it reloads the list.
        onRefresh();
    }

    @Override
    public void onRetry() {
        onRefresh();
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId(), 2), REQUEST_CODE);
    }
}
