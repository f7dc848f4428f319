/*
 * Lists single-product recommendations for the member in one of two modes, chosen by the
 * params_type argument, and lets the user open an item, subscribe to it, pay for it, or toggle a
 * reminder. onCreate reads the mode and builds the state view, the pay manager and the product
 * API. onCreateView binds the views and registers with EventBus. onLazyLoad sets up the adapter,
 * loads the list and registers a payment broadcast receiver. The list reloads on retry, on live
 * refresh, on that broadcast, and on a PaySuccessEvent whose ids match the last item sent to
 * payment.
 */
package com.lansator.sportsapp.biz.promotionpage.famoustab.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AttentionApiFactory;
import com.lansator.bst.api.product.expert.ProductExpertRequests;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.statistics.ClickLogApi;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.biz.homepage.adapter.RecommendSingleAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.recommend.PaySuccessEvent;
import com.lansator.sportsapp.model.recommend.SingleListInfo;
import com.lansator.sportsapp.util.CommonUtil;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendSingleFragment extends BaseLiveFragment implements
        LoadStatusView.OnRetryListener, RecommendSingleAdapter.ItemActionListener {
    /**
     * Argument key read in onCreate; the mode value is also sent to the server as "type" by
     * submitNotice and loadList.
     */
    public static final String PARAMS_TYPE_KEY = "params_type";

    /**
     * TYPE_SINGLE is the default when no mode is given; TYPE_MULTI changes the notice suffix and
     * the click-log event ids.
     */
    public static final String TYPE_SINGLE = "1";
    public static final String TYPE_MULTI = "2";

    /**
     * FORMAT_A is the default notice suffix, FORMAT_B is the suffix used in TYPE_MULTI mode, and
     * FORMAT_C is the pattern for click-log labels.
     */
    private static final String FORMAT_A = "";
    private static final String FORMAT_B = "";
    private static final String FORMAT_C = "";

    @BindView(R.id.tv_set_notice)
    TextView mSetNoticeTv;

    @BindView(R.id.recycler_view) IRecyclerView mRecyclerView;

    @BindView(R.id.tv_notice_status)
    TextView mNoticeStatusTv;

    private RecommendSingleAdapter adapter;

    /**
     * Handed to the adapter when the adapter is built, and renderData changes it in place, so it
     * must never be reassigned.
     */
    private List<SingleListInfo.ListEntity> items = new ArrayList<>();

    private PayManager payManager;
    private ProductServerApi productApi;
    //参数
    private String paramsType = "";

    private LoadStatusView stateLayout;

    /**
     * tjId of the last item sent to payment; onPaySuccess compares incoming event ids with it.
     */
    private String selectedTjId;

    private String noticeSuffix = FORMAT_A;

    /**
     * The toggle's selected state mirrors whether a reminder is currently set, and submitNotice
     * reads it back to decide what to request.
     */
    private void updateNoticeStatus(boolean selected) {
        if (selected) {
            mNoticeStatusTv.setSelected(true);
            mNoticeStatusTv.setText("");
        } else {
            mNoticeStatusTv.setSelected(false);
            mNoticeStatusTv.setText("");
        }
    }

    public static RecommendSingleFragment newInstance(String paramsType) {

        RecommendSingleFragment fragment = new RecommendSingleFragment();
        Bundle args = new Bundle();
        args.putString(PARAMS_TYPE_KEY, paramsType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests the opposite of the current reminder state: kind "0" when the toggle is selected
     * and "1" when it is not. The UI flips only when the server returns code 0 and status 1; any
     * other reply just shows its message.
     */
    private void submitNotice() {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }

        boolean selected = mNoticeStatusTv.isSelected();
        String url = ApiUrls.ApiProductSetSingleRemindUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("type", paramsType);
        params.put("kind", selected ? "0" : "1");
        httpClient.post(url, params, new AbStringHttpResponseListener() {

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                // A null model, meaning the content did not parse, ends the call after a toast
                // without touching the toggle.
                ABaseModel model = JsonHelper.parseObjectQuietly(content, ABaseModel.class);

                if (model == null) {
                    showToast("");
                    return;
                }

                showToast(model.getMsg());

                if (model.getCode() == 0 && model.getStatus() == 1) {
                    // selected holds the state from before the request, so !selected is the newly
                    // confirmed state.
                    updateNoticeStatus(!selected);
                }
            }
        });
    }

    @OnClick(R.id.tv_notice_status)
    public void onClick() {
        submitNotice();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        if (TextUtils.equals(paramsType, TYPE_MULTI)) {
            // The suffix must be chosen before the notice text is set. The count shows "0" until
            // renderData supplies the real value.
            noticeSuffix = FORMAT_B;
        }
        mSetNoticeTv.setText(getString(R.string.recommend_single_notice, "0", noticeSuffix));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built over items, so renderData only has to refill that list and notify
        // the adapter.
        adapter = new RecommendSingleAdapter(getActivity(), items);
        mRecyclerView.setIAdapter(adapter);

        loadList();

        adapter.setListener(this);

        // Every broadcast with this action triggers a full reload through payReceiver. Registering
        // here is why onDestroyView checks that the adapter was set before unregistering.
        IntentFilter filter = new IntentFilter("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST");
        getActivity().registerReceiver(payReceiver, filter);
    }

    @Override
    public void onRetry() {
        loadLiveData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects the arguments Bundle that newInstance sets; a missing key falls back to
        // TYPE_SINGLE.
        paramsType = getArguments().getString(PARAMS_TYPE_KEY, TYPE_SINGLE);

        stateLayout = new LoadStatusView.Builder(getActivity()).build();
        stateLayout.setOnRetryListener(this);

        payManager = new PayManager(getActivity());
        productApi = new ProductServerApi(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend_single, container, false);
        ButterKnife.bind(this, view);

        // The state view wraps only the recycler view, so the error and empty states replace the
        // list while the notice views stay visible.
        stateLayout.setContent(mRecyclerView);
        // Paired with the unregister in onDestroyView, so events are delivered only while the view
        // exists.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // The pay receiver was registered by this view's lazy load, which also set the list's adapter.
        if (mRecyclerView.getAdapter() != null) getActivity().unregisterReceiver(payReceiver);
    }

    @Override
    public void loadLiveData() {
        loadList();
    }

    private void loadList() {
        productApi.loadSingleListForMember(paramsType, new ResponseCallback<SingleListInfo.DataEntity>() {
            @Override
            public void onResult(ApiResponse<SingleListInfo.DataEntity> response) {
                // Results that arrive after the fragment has been detached are ignored.
                if (!isAdded()) {
                    return;
                }
                if (response.hasError()) {
                    stateLayout.showError();
                } else {
                    renderData(response.getData());
                }
            }
        });
    }

    private void showSetCount(SingleListInfo.DataEntity data) {
        mSetNoticeTv.setText(getString(R.string.recommend_single_notice, data.getSetCount(), noticeSuffix));
    }

    /**
     * Reloads the list whenever the payment broadcast arrives, whichever item it concerns.
     */
    private BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadLiveData();
        }
    };

    /**
     * The click is logged before the login check, so it is counted even when the user is
     * redirected to log in. position + 1 makes the label's index 1-based.
     */
    @Override
    public void onItemClick(SingleListInfo.ListEntity item, int position) {
        String eventId;
        if (TextUtils.equals(paramsType, TYPE_MULTI)) {
            eventId = "2301";
        } else {
            eventId = "2101";
        }

        String eventLabel = String.format(Locale.getDefault(), FORMAT_C, noticeSuffix, "", position + 1);
        ClickLogApi.saveClickLog(getActivity(), eventId, eventLabel, item.getProductId());

        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        getActivity().startActivity(BstProductDetailActivity.createIntent(getActivity(),
                CommonUtil.toInt(item.getProductId())));
    }

    @Override
    public void onSubscribeClick(SingleListInfo.ListEntity item, final int position) {
        // Unlike the item and pay clicks, nothing is logged here until the user is logged in.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        String eventId, eventLabel;
        if (TextUtils.equals(paramsType, TYPE_MULTI)) {
            eventId = "";
            eventLabel = "";
        } else {
            eventId = "";
            eventLabel = "";
        }
        StatisticsManager.logEvent(getActivity(), eventId, eventLabel);
        String action = "";

        // The requested action is the opposite of the item's current state: "0" when it is already
        // receiving, "1" otherwise.
        if (item.isReceive()) {
            action = "0";
        } else {
            action = "1";
        }

        ProductExpertRequests.fetchExpertSelection(this, item.getSeq(), paramsType, action,
                new ResponseCallback<AttentionApiFactory.ActionResult>() {
                    @Override
                    public void onResult(ApiResponse<AttentionApiFactory.ActionResult> response) {
                        if (response.hasError()) {
                            ToastUtil.getInstance(getActivity()).show(response.getMessage());
                        } else {
                            String msg = item.isReceive() ? "" : "";
                            ToastUtil.getInstance(getActivity()).show(msg + "");
                            // On success only the local flag flips, and only this row is redrawn;
                            // the list is not reloaded.
                            item.setReceive(!item.isReceive());
                            adapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    @Override
    public void onPayClick(SingleListInfo.ListEntity item, int position) {
        // Returns early when there is no live activity, since the click log, login check and
        // payment dialog all need one.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        String eventId;
        if (TextUtils.equals(paramsType, TYPE_MULTI)) {
            eventId = "2401";
        } else {
            eventId = "2201";
        }

        String eventLabel = String.format(Locale.getDefault(), FORMAT_C, noticeSuffix, "", position + 1);

        ClickLogApi.saveClickLog(getActivity(), eventId, eventLabel,
                item.getProductId());

        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }

        // Stored before payment starts so that a later PaySuccessEvent for this item can be
        // recognised.
        selectedTjId = item.getTjId();

        payManager.payWithManager("1",
                item.getProductId(), item.getTjId(), item.getAnalysis(),
                item.getPrice(),
                getChildFragmentManager());
    }

    /**
     * Delivered on the main thread, where the list reload updates views. Events whose ids differ
     * from the last paid item are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PaySuccessEvent event) {
        if (TextUtils.equals(event.getIds(), selectedTjId)) {
            loadLiveData();
        }
    }

    /**
     * The reminder toggle and the set count are updated before the empty check, so they refresh
     * even when the list is empty. Each item is tagged as a plain list row. An empty list shows
     * the error state with its text and leaves the previous items in place.
     */
    private void renderData(SingleListInfo.DataEntity data) {
        updateNoticeStatus(data.isRemind());
        showSetCount(data);

        List<SingleListInfo.ListEntity> list = new ArrayList<>();
        for (SingleListInfo.ListEntity item : data.getList()) {
            item.setViewType(RecommendSingleAdapter.TYPE_ITEM);
            list.add(item);
        }
        if (list.size() == 0) {
            stateLayout.showError("\u6682\u65e0\u76f8\u5173\u6570\u636e");
            return;
        }

        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
        stateLayout.showContent();
    }
}
