/*
 * Lists match-score rows in a RecyclerView with pull-to-refresh. The first load happens on lazy
 * load and later ones on pull, both through AttentionProductApi, which calls back into
 * onDataLoaded. onDataLoaded refills the shared item list in place. When there are no results it
 * holds a single placeholder row instead. Tapping a row's sore_rl view, for a logged-in user, adds
 * or removes that match's attention on the server. A reply with status 1 flips the row's flag.
 * onCreateView must bind the views before initPageViews creates the api, list, adapter and HTTP
 * client.
 */
package com.lansator.bst.biz.product.attention.product;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.score.ScoreBaseAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.pull.AbPtrHander;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.MultipleStatusView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class AttentionProductFragment extends BaseFragment implements View.OnClickListener
        , AttentionProductCallback {


    public AttentionProductFragment() {
        // Required empty public constructor
    }

    AttentionProductApi productApi;

    @BindView(R.id.action_frame)
    PtrFrameLayout mPtrFrameLayout;

    @BindView(R.id.RecyclerView)
    RecyclerView mRecycler;

    @BindView(R.id.MultipleStatusView)
    MultipleStatusView mMultipleStatusView;
    ScoreBaseAdapter adapter;
    /**
     * The same list instance is given to the adapter, so it is cleared and filled in place and
     * then notified. Assigning a new list would leave the adapter showing the old one.
     */
    protected List<MatchScoresItem> matchItems;

    /**
     * Set in onClick and read later in toggleAttention's success callback, so the reply updates
     * the row that was tapped last.
     */
    int selectedPosition;
    MatchScoresItem selectedItem;
    protected AbHttpUtil httpUtil;

    private void initPageViews() {
        productApi = new AttentionProductApi();
        matchItems = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new ScoreBaseAdapter(getActivity(), matchItems, AttentionProductFragment.this);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(adapter);

        httpUtil = new AbHttpUtil(getActivity().getApplicationContext());
        // A pull starts a refresh only when the list is scrolled to its top.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return isListAtTop();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });

        initRefreshHeader(mPtrFrameLayout);
    }

    private void loadData() {

        mMultipleStatusView.showLoading();
        productApi.fetchAttentionList(getActivity(),this);

    }

    /**
     * 检查 RecyclerView 是否处于 listViewTop
     *
     * @return
     */
    private boolean isListAtTop() {
        if (mRecycler != null) {
            // If the list cannot scroll up (direction -1), it is already at the top.
            return !ViewCompat.canScrollVertically(mRecycler, -1);

        }
        // With no RecyclerView there is nothing to scroll, so a pull counts as at the top.
        return true;
    }


    private void toggleAttention(final boolean canCancel, String matchId) {
        // canCancel is the row's current attention state. True picks the delete URL and false
        // picks the add URL.
        String url = canCancel ? ApiUrls.AppAttentionDelMatchAttentionsUrl : ApiUrls.AppAttentionAddMatchAttentionsUrl;
        // The member id comes from the current user, so this is reached only after the checkLoginOrRedirect
        // test in onClick.
        String url_ = url + "?typeid=3&memberId=" + UserManager.getInstance().getUser(getActivity()).getUserId()
                + "&linkIds=" + matchId;
        httpUtil.get(url_, new AbStringHttpResponseListener() {
            //获取数据成功会调用这里
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ABaseModel model = JsonHelper.fromJson(content, ABaseModel.class);
                // Only status 1 flips the row's flag to the opposite of canCancel. The server
                // message is toasted either way.
                if (model.getStatus() == 1) {
                    matchItems.get(selectedPosition).setAttention(!canCancel);
                    adapter.notifyDataSetChanged();
                }
                ToastUtil.getInstance(getActivity()).show(model.getMsg());
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        loadData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sore_rl && AppHelper.checkLoginOrRedirect(getActivity())) {
            // The tag is expected to hold the row index as an Integer, which this cast unboxes.
            selectedPosition = (int) v.getTag();
            selectedItem = matchItems.get(selectedPosition);
            // Appending "" turns the match id into the string the URL needs.
            toggleAttention(selectedItem.isAttention(), selectedItem.getMatchId() + "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_action_two, container, false);
        ButterKnife.bind(this, rootView);
        // Must follow bind, because initPageViews uses the bound views.
        initPageViews();
        return rootView;
    }

    /**
     * create刷新头
     *
     * @param ptrHeaderFrame
     */
    private void initRefreshHeader(PtrFrameLayout ptrHeaderFrame) {
        // Skips header setup when no frame is given.
        if (ptrHeaderFrame != null) {
            AbPtrHander mAbPtrHander = new AbPtrHander(getActivity());
            ptrHeaderFrame.setHeaderView(mAbPtrHander);
            ptrHeaderFrame.addPtrUIHandler(mAbPtrHander);
        }
    }

    @Override
    public void onDataLoaded(boolean success, String errorInfo, MatchScoresModel model) {
        // The loading view and pull indicator are reset before success is checked, so a failed
        // load also ends both.
        mMultipleStatusView.showContent();
        mPtrFrameLayout.refreshComplete();

        if (success) {
            if (model.getData() != null && model.getData().size() > 0) {
                matchItems.clear();
                for (MatchScoresItem item : model.getData()) {
                    // View type 0 marks a real match row for the adapter.
                    item.setViewType(0);
                    matchItems.add(item);
                }
                adapter.notifyDataSetChanged();
            } else {
                matchItems.clear();
                // An empty result still leaves one row, a placeholder of view type 2, so the list
                // is never blank after a successful load.
                MatchScoresItem item = new MatchScoresItem();
                item.setViewType(2);//去关注
                matchItems.add(item);
                adapter.notifyDataSetChanged();
            }

        }
    }
}
