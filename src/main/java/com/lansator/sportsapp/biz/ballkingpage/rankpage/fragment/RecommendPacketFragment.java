/*
 * Lists the recommendation packages of one type in a RecyclerView and opens a detail screen for
 * the package tapped. loadPacketList fetches the list over HTTP for packetType. It fills the
 * shared packetList in place and makes LoadStatusView, which wraps the layout, show content, empty
 * or error. The list is reloaded when the fragment becomes visible, when loadLiveData is called
 * and on retry.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.activity.FinancialMenuActivity;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.biz.homepage.adapter.RecommendPacketAdapter;
import com.lansator.sportsapp.biz.product.FinancialPackageActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.recommend.RecommendPacketList;
import com.lansator.sportsapp.util.ColorUtil;
import com.lansator.sportsapp.util.LoadStatusView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RecommendPacketFragment extends BaseLiveFragment implements LoadStatusView.OnRetryListener, RecommendPacketAdapter.OnPacketClickListener {

    /**
     * Group ids compared in onPacketClick to choose which screen opens.
     */
    private static final String GROUP_ID_1 = "1";
    private static final String GROUP_ID_2 = "2";
    private static final String GROUP_ID_3 = "3";
    private static final String GROUP_ID_4 = "4";

    //推介套餐类型
    public static final int TYPE_PACKET_LIST = 2;

    public static final String PARAMS_TYPE = "params_type";
    //默认推介类型
    public static final int DEFAULT_TYPE = 1;

    /**
     * Read from the arguments in onCreate (DEFAULT_TYPE when absent); used both as the query
     * parameter and by the adapter.
     */
    private int packetType;

    private View rootView;
    private LoadStatusView statusViewManager;

    private RecyclerView recyclerView;

    /**
     * The adapter is given this same list, so results are copied into it in place instead of
     * replacing it.
     */
    private List<RecommendPacketList.DataEntity> packetList = new ArrayList<>();

    private RecommendPacketAdapter adapter;

    /**
     * Needs rootView, so it runs in onCreateView after the status view has inflated the layout;
     * each row gets a 0.5dp gray divider.
     */
    private void initRecyclerView() {

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recommend_packet_recycler_view);

        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(AbViewUtil.dip2px(getActivity(), 0.5f))
                .color(ColorUtil.getColor(getActivity(), R.color.gray_line))
                .build();

        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new RecommendPacketAdapter(getActivity(), packetType, packetList);
        adapter.setOnPacketClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Type 2, for example, requests the list URL with "?type=2" appended; the callbacks switch the
     * status view.
     */
    private void loadPacketList() {

        String url = ApiUrls.ApiTjGroupGetTjGroupListUrl + "?type=" + packetType;
        LogUtil.logMessage("aaa", "推介套餐列表url:" + url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                statusViewManager.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dispatchFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                // A body that does not parse into the model is treated the same as a network
                // failure.
                RecommendPacketList recommendPacketList = JsonHelper.parseObjectQuietly(content, RecommendPacketList.class);

                if (recommendPacketList == null) {
                    statusViewManager.showError();
                    return;
                }

                // Success needs both status 1 and code 0; otherwise the error view shows with the
                // server's message as a toast.
                if (recommendPacketList.getStatus() == 1 && recommendPacketList.getCode() == 0) {

                    List<RecommendPacketList.DataEntity> gList = recommendPacketList.getData();

                    // An empty list shows the empty view and leaves the previously shown items in
                    // packetList unchanged.
                    if (gList.size() == 0) {
                        statusViewManager.showEmptyWithText("暂无相关数据");
                        return;
                    }

                    statusViewManager.showContent();

                    // Clear, add, then notify, so the adapter redraws from the list it already
                    // holds.
                    packetList.clear();
                    packetList.addAll(gList);
                    adapter.notifyDataSetChanged();

                } else {
                    statusViewManager.showError();
                    showToast(recommendPacketList.getMsg());
                }

            }
        });
    }

    public static RecommendPacketFragment newInstance(int type) {

        RecommendPacketFragment fragment = new RecommendPacketFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(PARAMS_TYPE, type);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Each time the fragment becomes visible a fresh request is sent.
     */
    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        loadPacketList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusViewManager = new LoadStatusView.Builder(getActivity()).build();
        statusViewManager.setOnRetryListener(this);

        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        packetType = getArguments().getInt(PARAMS_TYPE, DEFAULT_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The status view inflates the content layout and returns the view that initRecyclerView
        // searches.
        rootView = statusViewManager.setContentById(R.layout.fragment_recommend_packet_list);
        initRecyclerView();
        return rootView;
    }

    @Override
    public void loadLiveData() {
        loadPacketList();
    }

    @Override
    public void onRetry() {
        loadPacketList();
    }

    /**
     * Does nothing without a login. Ids "1" and "2" open FinancialPackageActivity with the name
     * and id, while "3" and "4" open FinancialMenuActivity; for example "4" maps to 2 and goes to
     * the menu screen. Any other id leaves intentType at -1, and nothing opens.
     */
    @Override
    public void onPacketClick(RecommendPacketList.DataEntity groupListEntity) {

        if (!AppHelper.checkLoginOrRedirect(getActivity()))
            return;

        int intentType = -1;

        switch (groupListEntity.getGroupId()) {
            case GROUP_ID_1:
                intentType = 0;
                break;
            case GROUP_ID_2:
                intentType = 1;
                break;
            case GROUP_ID_3:
                intentType = 3;
                break;
            case GROUP_ID_4:
                intentType = 2;
                break;

        }

        switch (intentType) {
            case 0:
            case 1:
                FinancialPackageActivity.start(getActivity(), groupListEntity.getName(), groupListEntity.getGroupId());
                break;

            case 3:
            case 2:
                startActivity(FinancialMenuActivity.newIntent(getActivity(), groupListEntity.getGroupId()));
                break;

        }
    }
}
