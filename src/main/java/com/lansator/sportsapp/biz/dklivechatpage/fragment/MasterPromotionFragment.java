/*
 * Lists expert recommendations for one match, with pull-to-refresh and paged loading of 20 items
 * per request. onCreate reads the match id and two optional flags from the arguments. Views are
 * set up in lazyLoad when the fragment sits in a view pager (the default), or in onActivityCreated
 * otherwise. initPageViews connects refresh (back to page 1) and load-more (next page) to
 * loadData, which replaces the list for page 1 and appends for later pages. Any item selection
 * reported by the adapter also reloads from page 1.
 */
package com.lansator.sportsapp.biz.dklivechatpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.score.MasterPromotionAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.pull.AbPtrHander;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.lansator.sportsapp.widget.LoadingDialog2;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

/**
 * 类名：高手推荐
 */

public class MasterPromotionFragment extends BaseFragment implements MasterPromotionAdapter.OnMasterItemListener{

    public static final String MATCH_ID_KEY = "matchId";
    /**
     * Only MATCH_ID_KEY is written by newInstance; this key and the next are read in onCreate and
     * default to true when absent.
     */
    public static final String ENABLE_REFRESH_KEY = "enable_refresh";
    public static final String IS_VIEW_PAGER_KEY = "is_view_pager";

    @BindView(R.id.master_recycler)
    LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.null_data)
    TextView null_data;

    /**
     * Created only in lazyLoad, and loadData calls show on it, so it must exist before the first
     * load.
     */
    LoadingDialog2 loadingDialog;
    ArrayList<CattleManModel.DataEntity> dataList = new ArrayList<>();
    MasterPromotionAdapter adapter;

    String matchId;
    private boolean enableRefresh = true;
    private boolean isViewPager = true;
    /**
     * One-based page number: load-more raises it before the request, while refresh and item
     * selection set it back to 1.
     */
    int pageIndex = 1;


    private void initPageViews() {
        // One handler object serves as both the pull header view and its UI listener.
        AbPtrHander abPtrHander = new AbPtrHander(getActivity());
        mPtrFrameLayout.setHeaderView(abPtrHander);
        mPtrFrameLayout.addPtrUIHandler(abPtrHander);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new MasterPromotionAdapter(getActivity(), R.layout.item_ball_king_guess_content, dataList);
        adapter.setFragmentManager(getChildFragmentManager());
        adapter.setDataSelectionListener(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);


        mRecyclerView.setFreshListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, so a failed request still leaves it
                // raised.
                pageIndex++;
                loadData();
            }
        });
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to the top and the
                // arguments did not turn refresh off.
                return isAtTop() && enableRefresh;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                loadData();
            }
        });

        loadData();
    }

    private boolean isAtTop() {
        if (mRecyclerView != null) {
            // canScrollVertically with -1 asks about scrolling up; false means the list is already
            // at its top.
            return !ViewCompat.canScrollVertically(mRecyclerView, -1);
        }
        // With no view there is nothing to scroll, so it counts as being at the top.
        return true;
    }

    private void loadData() {
        // Stops loading when the activity is closing.
        if (getActivity().isFinishing()) return;
        loadingDialog.show();
        // Example: the second load-more after the first page sends pageIndex=3&pageSize=20.
        String url = ApiUrls.ApiProductGetMemberTjByMatchIdUrl + "?matchId=" + matchId + "&pageIndex=" + pageIndex + "&pageSize=20" + "&memberId=" + UserSession.getMemberId();
        LogUtil.logMessage("aaaa", url);
        AbHttpUtil http = new AbHttpUtil(getActivity());
        http.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
                // refreshComplete is also called in onSuccess, so the pull indicator ends in
                // either path.
                mPtrFrameLayout.refreshComplete();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                mPtrFrameLayout.refreshComplete();
                CattleManModel model = JsonHelper.parseObjectQuietly(content, CattleManModel.class);
                // An invalid or empty reply turns off load-more and shows the empty text, but
                // items already in dataList are kept.
                if (model == null || model.getStatus() != 1 || model.getData() == null || model.getData().size() <= 0) {
                    mRecyclerView.setRefres(false);
                    null_data.setVisibility(View.VISIBLE);
                    return;
                }
                // The server's hasNext flag decides whether load-more stays enabled.
                mRecyclerView.setRefres(model.isHasNext());
                // Page 1 replaces the list; later pages append to it.
                if (pageIndex == 1) {
                    dataList.clear();
                }
                dataList.addAll(model.getData());
                if (dataList.size() > 0) {
                    null_data.setVisibility(View.INVISIBLE);
                } else {
                    null_data.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public static MasterPromotionFragment newInstance(String matchId) {
        Bundle bundle = new Bundle();
        bundle.putString(MATCH_ID_KEY, matchId);
        MasterPromotionFragment fragment = new MasterPromotionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The dialog is created before initPageViews, which loads data and needs it.
        loadingDialog = new LoadingDialog2(getActivity());
        if (isViewPager)
            initPageViews();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // Outside a view pager the views are set up here, because the pager path in lazyLoad is
        // skipped.
        if (!isViewPager)
            initPageViews();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_master_promotion, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, matchId stays null and both flags keep their default of true.
        Bundle bundle = getArguments();
        if (bundle != null) {
            matchId = bundle.getString(MATCH_ID_KEY);
            enableRefresh = bundle.getBoolean(ENABLE_REFRESH_KEY, true);
            isViewPager = bundle.getBoolean(IS_VIEW_PAGER_KEY, true);
        }

        LogUtil.logMessage("aaa", matchId);
    }

    @Override
    public void onDataSelected(CattleManModel.DataEntity data) {
        // Reloads the first page whatever item was selected.
        pageIndex = 1;
        loadData();
    }
}
