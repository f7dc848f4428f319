/*
 * Fragment for a news item's comment details. newInstance stores the news id in the arguments, and
 * onCreate reads it back and creates the status view and ColumnDetailApi. onCreateView inflates a
 * layout with a refresh layout, a list and a comment area, and setupViews then adds a divider and
 * an adapter. loadDetail asks ColumnDetailApi for the comment detail of newsId and switches to the
 * error state when the response has an error.
 */
package com.lansator.bst.biz.homepage.hot.comment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.column.ColumnDetailApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.home.hot.HotNewsCommentDetailInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * 热点资讯评论详情页面
 */

public class HotNewsCommentDetailFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Key shared by newInstance and onCreate; both must use this constant for the id to
     * round-trip.
     */
    private static final String ARG_NEWS_ID = "";

    private String newsId;

    private LoadStatusView statusView;
    private RefreshLayout refreshLayout;
    private RecyclerView listView;

    private LoadMoreDelegationAdapter adapter;
    private ColumnDetailApi detailApi;

    /**
     * Passing the id through the arguments keeps it across recreation, because the framework
     * restores a fragment's arguments.
     */
    public static HotNewsCommentDetailFragment newInstance(String newsId) {

        HotNewsCommentDetailFragment fragment = new HotNewsCommentDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NEWS_ID, newsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        refreshLayout.setOnRefreshListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(DividerUtil.createDivider(getContext()));

        // Built with a null listener, unlike the hot list, which passes itself.
        adapter = new LoadMoreDelegationAdapter(false, null);
        listView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new LoadStatusView.Builder(getContext()).build();
        statusView.setOnRetryListener(this);

        // newsId stays null when there are no arguments; newInstance always sets them.
        if (getArguments() != null) {
            newsId = getArguments().getString(ARG_NEWS_ID);
        }
        // Created in onCreate so it already exists when a request is made.
        detailApi = new ColumnDetailApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated directly here rather than set as content of statusView, as the hot list does.
        View v = inflater.inflate(R.layout.fragment_hot_news_comment_detail, container, false);
        refreshLayout = v.findViewById(R.id.refresh_layout);
        listView = v.findViewById(R.id.list_rv);
        // Clicks on the comment area go to this fragment's onClick.
        v.findViewById(R.id.comment_ll).setOnClickListener(this);
        return v;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onRetry() {

    }

    private void loadDetail() {
        detailApi.getNewsCommentDetail(newsId, new ResponseCallback<HotNewsCommentDetailInfo>() {
            @Override
            public void onResult(ApiResponse<HotNewsCommentDetailInfo> response) {
                // Only the error case changes the screen.
                if (response.hasError()) {
                    statusView.showError();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }
}
