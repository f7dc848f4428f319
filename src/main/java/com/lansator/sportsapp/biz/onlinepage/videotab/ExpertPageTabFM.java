/*
 * Fragment for one video tab that lists live and replay entries of a type, filtered by a selected
 * expert. The arguments from newInstance give the type and say whether the first load waits for
 * lazy loading. That first load fetches two things: the expert header, which fills a horizontal
 * name bar and a popup grid, and page 1 of the list. Picking an expert in either the bar or the
 * popup stores its id, reloads page 1 with that id and scrolls the bar to it. Scrolling to the end
 * loads later pages while the adapter reports more, and callbacks from list items arrive through
 * onResult.
 */
package com.lansator.sportsapp.biz.onlinepage.videotab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.http.MyAbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ExpertBallAaptert;
import com.lansator.sportsapp.adapter.ExpertPageTabFMAdapter;
import com.lansator.sportsapp.adapter.ExpertPopExpertNameAaptert;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.ExpertLiveInfoData;
import com.lansator.sportsapp.model.ExpertModel;
import com.lansator.sportsapp.model.ExpertsLiveList;
import com.lansator.sportsapp.model.evbus.LiveVideBack;
import com.lansator.sportsapp.pull.EndlessRecyclerOnScrollListener;

import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 新在线 -》视频tabl -》tab对应的Fragment
 */

public class ExpertPageTabFM extends BaseLiveFragment implements View.OnClickListener, ResultCallback<ArrayMap> {
    public static final String ARG_TYPE_ID = "typeId";
    public static final String ARG_IS_VP = "params_is_vp";
    @BindView(R.id.mPullView)
    RecyclerView mPullView;
    @BindView(R.id.li_top)
    View mHeaderView;
    private EndlessRecyclerOnScrollListener scrollListener;
    /**
     * Both lists are filled from the same header response: topList feeds the horizontal name bar,
     * expertList feeds the popup grid. Each successful header load replaces the contents of both.
     */
    private List<ExpertLiveInfoData> topList = new ArrayList<>();
    private List<ExpertLiveInfoData> expertList = new ArrayList<>();
    private ExpertPageTabFMAdapter pageAdapter;
    private ExpertBallAaptert topAdapter;
    private ViewHolder headerHolder;
    private int typeId = 0;
    /**
     * Stays 0 until an expert is picked, and the list request then sends 0.
     */
    private int expertId = 0;//当前选中的专家Id
    private boolean isVp = false;//为true时在lazyLoad中加载数据
    private LinearLayoutManager topLayoutManager;
    private ExpertNamePopup expertPopup;

    private void initPopup() {
        // The popup gets the same expertList object that loadExpertHeader clears and refills in
        // place, so a later header load changes what the grid shows the next time it opens.
        expertPopup = new ExpertNamePopup(getActivity(), expertList);
        expertPopup.setSelectListener(new ExpertPopExpertNameAaptert.OnExpertSelectListener() {
            @Override
            public void onExpertSelected(int expertId, int position) {
                // Hides first, then handles the pick the same way as a tap in the top bar.
                expertPopup.hide();
                ExpertPageTabFM.this.onExpertSelected(expertId, position);
            }
        });

        expertPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    //初始化两个RecyclerView
    private void initRecyclerViews() {
        LogUtil.logMessage("aaaa", "typeId>>>>>" + typeId);
        // The holder looks its views up inside mHeaderView, which is itself the li_top view, so
        // liTop resolves to that same view.
        headerHolder = new ViewHolder(mHeaderView);
        headerHolder.liMore.setOnClickListener(this);
        //初始化顶部ExpertRecyclerview,也就是专家名称
        topLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        headerHolder.reRecyclerTop.setLayoutManager(topLayoutManager);
        //注册专家机选
        topAdapter = new ExpertBallAaptert(getActivity(), topList, new ExpertBallAaptert.OnExpertSelectedListener() {
            @Override
            public void onExpertSelected(int expertId, int position) {
                ExpertPageTabFM.this.onExpertSelected(expertId, position);
            }
        });
        headerHolder.reRecyclerTop.setAdapter(topAdapter);

        //初始化PullView
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mPullView.setLayoutManager(layoutManager);
        pageAdapter = new ExpertPageTabFMAdapter(getActivity(), typeId, this);
        mPullView.setAdapter(pageAdapter);
        // The listener supplies the next page index. A request goes out only while the adapter
        // says more pages exist, and loadLiveList sets that from the replay list's hasNext flag.
        scrollListener = new EndlessRecyclerOnScrollListener(((LinearLayoutManager) layoutManager)) {
            @Override
            public void onLoadMore(int pageIndex) {
                if (pageAdapter.canLoadMore()) {
                    loadLiveList(pageIndex);
                }
            }
        };
        mPullView.addOnScrollListener(scrollListener);
    }

    private void loadExpertHeader() {
        String apiUrls = ApiUrls.ApiLiveGetLiveExpertAndTypeUrl + "?memberId=" + UserSession.getUserId() + "&num=0";
        LogUtil.logMessage("aaa", "专家头部URL:" + apiUrls);
        httpUtil.get(apiUrls,
                new MyAbStringHttpResponseListener() {
                    @Override
                    public void onSuccess(int statusCode, Object model) {
                        super.onSuccess(statusCode, model);
                        ExpertsLiveList expertsLiveList = (ExpertsLiveList) model;
                        // On a null, failed or data-less response both name lists keep their old
                        // contents.
                        if (expertsLiveList != null && expertsLiveList.getStatus() == 1 && expertsLiveList.getData() != null) {
                            topList.clear();
                            expertList.clear();
                            topList.addAll(expertsLiveList.getData().getExpert());
                            expertList.addAll(expertsLiveList.getData().getExpert());
                            // Only the top bar is redrawn here; the popup grid is redrawn when it
                            // is next shown.
                            topAdapter.notifyDataSetChanged();
                        }
                    }
                }, ExpertsLiveList.class);
    }

    private void loadLiveList(final int pageIndex) {
        // Pages hold 10 entries, and expertId narrows the results to one expert.
        String userListUrl = ApiUrls.ApiLiveGetMediaListForLiveTypeUrl + "?memberId=" + UserSession.getUserId() + "&typeId=" + typeId + "&pageIndex=" + pageIndex + "&pageSize=10&expertId=" + expertId;
        LogUtil.logMessage("aaaa", "列表URL:" + userListUrl);
        httpUtil.get(userListUrl, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                // onFinish runs after both success and failure, so the loading indicator and the
                // refresh state are cleared either way.
                super.onFinish();
                hideLoading();
                dispatchFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ExpertModel expertModel = JsonHelper.parseObjectQuietly(content, ExpertModel.class);
                if (expertModel != null && expertModel.getStatus() == 1 && expertModel.getData() != null) {
                    // Page 1 replaces the rows, but the clear happens only after a valid response,
                    // so a failed reload keeps the old rows on screen.
                    if (pageIndex == 1) {
                        pageAdapter.clear();
                    }
                    //直播
                    ExpertModel.DataEntity.LiveListEntity liveList = expertModel.getData().getLiveList();
                    if (liveList != null) {
                        List<ExpertLiveDetailItem> liveViewInfoList = liveList.getList();
                        if (liveViewInfoList.size() > 0) {
                            pageAdapter.addItems(liveViewInfoList);
                        }

                    }
                    //精彩回顾
                    ExpertModel.DataEntity.ReviewListEntity reviewList = expertModel.getData().getReviewList();
                    if (reviewList != null) {
                        List<ExpertLiveDetailItem> reviewInfoList = reviewList.getList();
                        if (reviewInfoList.size() > 0) {
                            pageAdapter.addItems(reviewInfoList);
                        }
                        // Only the replay part decides paging. When a response has no replay list,
                        // the earlier hasMore value stays.
                        pageAdapter.setHasMore(reviewList.isHasNext());
                    }
                    pageAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // With isVp true the first load waits for onLazyLoad; otherwise onActivityCreated does it,
        // so only one of the two paths loads.
        if (isVp) {
            loadExpertHeader();
            loadLiveList(1);
        }
    }

    @Override
    public boolean isLiveEnabled() {
        // Reports true when the list is at its top and cannot scroll up, or when the view is not
        // bound yet.
        return mPullView != null ? !PtrDefaultHandler.canChildScrollUp(mPullView) : true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isVp) {
            loadExpertHeader();
            loadLiveList(1);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.li_more) {
            if (expertPopup == null) {
                // onCreateView already calls initPopup, so this builds the popup only if it is
                // still null.
                initPopup();
            }
            // Anchoring under liTop puts the full-screen grid just below the header bar.
            expertPopup.showBelow(headerHolder.liTop);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments must be set, as newInstance does. getInt gives 0 when the type key is absent.
        typeId = bundle.getInt(ARG_TYPE_ID);
        isVp = bundle.getBoolean(ARG_IS_VP, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_page_tab, null);
        ButterKnife.bind(this, view);
        initRecyclerViews();
        initPopup();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void loadLiveData() {
        // Reloads page 1 and the header, which replaces the expert names.
        loadLiveList(1);
        loadExpertHeader();
    }

    //用户选中了某位专家
    private void onExpertSelected(int expertId, int position) {
        // The id is stored before loadLiveList so the page-1 request carries it.
        this.expertId = expertId;
        showLoading();
        loadLiveList(1);
        // Example: on a screen 1080 wide the offset is 1080*2/5 = 432 pixels from the bar's start
        // edge.
        topLayoutManager.scrollToPositionWithOffset(position, MyApplication.screenWidth * 2 / 5);//让用户选中的专家滚到屏幕的中央的位置
        // The bar marks the selection by expert id, not by position.
        topAdapter.setSelectedId(this.expertId);
        topAdapter.notifyDataSetChanged();
    }

    public static ExpertPageTabFM newInstance(int typeId, boolean isVp) {
        ExpertPageTabFM fragment = new ExpertPageTabFM();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE_ID, typeId);
        args.putBoolean(ARG_IS_VP, isVp);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResult(ArrayMap result) {
        LiveVideBack back = (LiveVideBack) result.get("LiveVideBack");
        if (back != null) {
            // Types 4 and 3 reload page 1, and type 2 opens playback. Any other type, or a result
            // without a LiveVideBack entry, does nothing.
            switch (back.getType()) {
                case 4: {
                    boolean attention = back.isAttention();
                    if (attention) {
                        loadLiveList(1);
                    } else {
                        loadLiveList(1);

                    }
                    break;
                }
                case 3: {
                    loadLiveList(1);
                    break;
                }
                case 2: {
                    ExpertLiveDetailItem expertLiveDetailItem = back.getDetailItem();
                    // Marks the item from the callback as read and redraws the list before
                    // playback opens.
                    expertLiveDetailItem.setIsRead(true);
                    pageAdapter.notifyDataSetChanged();
                    AppHelper.playExpertLive(getActivity(), expertLiveDetailItem);
                    break;
                }
            }

        }
    }


    //头部泛化到bar
    static class ViewHolder {
        @BindView(R.id.re_recycler_top)
        RecyclerView reRecyclerTop;
        @BindView(R.id.tv_text_more)
        TextView tvTextMore;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.li_more)
        LinearLayout liMore;
        @BindView(R.id.li_top)
        RelativeLayout liTop;
        /**
         * Binds the five header views by id inside the given view through
         * ExpertPageTabFM$ViewHolder_ViewBinding.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
