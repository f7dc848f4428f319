/*
 * Shows a chat room's reviews in a two-column paged grid with pull-to-refresh and load-more.
 * newInstance stores the room id in the fragment arguments, and initData reads it back. initData
 * then builds the adapter over the shared reviews list, fetches page 1 and installs the pull
 * listener. Each pull sets pageIndex before calling loadReviews, whose response either replaces
 * the list (page 1) or appends to it, and then refreshes the adapter.
 */
package com.lansator.sportsapp.biz.dklivechatpage.review;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.lansator.sportsapp.adapter.ReviewAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.model.ReviewModel;
import com.lansator.sportsapp.pull.SpringView;
import com.lansator.sportsapp.pull.SpringViewFooter;
import com.lansator.sportsapp.pull.SpringViewHeader;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

/**
 * 精彩回顾
 *
 */

public class ReviewFragment extends BaseFragment {

    public static final String CHAT_ROOM_ID = "chatRoomId";

    @BindView(R.id.review_recycler)
    RecyclerView review_recycler;

    @BindView(R.id.spring_view)
    SpringView spring_view;

    /**
     * The adapter holds this same list object, so after initData the list is only cleared and
     * appended to; reassigning it would detach the adapter from later pages.
     */
    List<ReviewModel.DataEntity> reviews = new ArrayList<>();
    ReviewAdapter adapter;
    LoadingDialog2 loadingDialog;
    String chatRoomId;

    /**
     * One-based page counter shared by the pull listener and loadReviews; it is moved before a
     * request is sent and stepped back if that request fails.
     */
    int pageIndex = 1;
    int pageSize = 10;

    /**
     * Kept so that a listener set before initData can still be handed to the adapter when initData
     * creates it.
     */
    ResultCallback adapterListener;

    /**
     * 设置刷新样式
     */
    private void setupSpringView() {
        spring_view.setType(SpringView.SpringType.FOLLOW);
        spring_view.setHeader(new SpringViewHeader(getActivity()));
        spring_view.setFooter(new SpringViewFooter(getActivity()));
        spring_view.setListener(new SpringView.RefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 so that the success handler clears the old items
                // instead of appending to them.
                pageIndex = 1;
                loadReviews();
            }

            @Override
            public void onLoadmore() {
                pageIndex++;
                loadReviews();
            }
        });

    }

    /**
     * Builds the GET query from chatRoomId, pageIndex and pageSize, for example
     * "?chatRoomId=…&pageIndex=3&pageSize=10" on the third pull. It shows the loading dialog until
     * either response callback dismisses it.
     */
    private void loadReviews() {
        String url = ApiUrls.ApiLiveChatRoomGetReviewListUrl + "?chatRoomId=" +
                chatRoomId + "&pageIndex=" + pageIndex + "&" + "pageSize=" + pageSize;
        LogUtil.logMessage("aaaa", "精彩回顾》》" + url);
        if (getActivity().isFinishing()) {
            return;
        }
        loadingDialog.show();
        new AbHttpUtil(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                loadingDialog.dismiss();
                spring_view.finishRefresh();
                // A failed load-more undoes its increment, so the next pull asks for the same page
                // again; page 1 is never moved below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                loadingDialog.dismiss();
                spring_view.finishRefresh();
                ReviewModel model = JsonHelper.parseObjectQuietly(content, ReviewModel.class);
                if (model == null) {
                    return;
                }

                // Only a response with code 0 and status 1 changes the list; any other response
                // still notifies the adapter, which redraws the unchanged items.
                if (model.getCode() == 0 && model.getStatus() == 1) {
                    if (pageIndex == 1) {
                        reviews.clear();
                    }
                    reviews.addAll(model.getData());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public static ReviewFragment newInstance(String mChatRoomId) {

        ReviewFragment fragment = new ReviewFragment();
        Bundle args = new Bundle();
        args.putString(CHAT_ROOM_ID, mChatRoomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.review_fragment, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initData() {
        super.initData();
        // loadingDialog has to exist before the loadReviews call below, which shows it.
        loadingDialog = new LoadingDialog2(getActivity());
        // Requires newInstance to have supplied the arguments; without them getArguments() would
        // be null here.
        chatRoomId = getArguments().getString(CHAT_ROOM_ID);
        reviews = new ArrayList<>();
        adapter = new ReviewAdapter(getActivity(), R.layout.item_chatroomcontext, reviews);
        adapter.setAdapterListener(adapterListener);
        GridLayoutManager glm = new GridLayoutManager(getActivity(), 2);
        review_recycler.setLayoutManager(glm);
        review_recycler.setAdapter(adapter);
        // The first page is fetched before the pull listener exists, while pageIndex is still 1.
        loadReviews();
        setupSpringView();
    }

    /**
     * Can be called before or after initData: the listener is stored for initData, and if the
     * adapter already exists it is also forwarded to the adapter directly.
     */
    public void setAdapterListener(ResultCallback adapterListener) {
        this.adapterListener = adapterListener;
        if (adapter != null){
            adapter.setAdapterListener(adapterListener);
        }
    }
}
