/*
 * Shows a chat room's best-selection list as a vertical list with a title header, and lets the
 * user vote for an entry. onActivityCreated reads the room id that newInstance stored in the
 * arguments, builds the adapter inside a HeaderAndFooterWrapper, and starts the first load. The
 * adapter reports a vote through onResult, which sends the vote request; a successful vote reloads
 * the whole list. dataList is shared with the adapter by reference, so loads change it in place
 * and then notify. onCreateView must bind the views before onActivityCreated uses
 * highest_recycler.
 */
package com.lansator.sportsapp.biz.dklivechatpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.HeaderAndFooterWrapper;
import com.lansator.sportsapp.adapter.HighestRatedAdapter;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.HighestRatedModel;
import com.lansator.sportsapp.model.VoteModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 最佳评选列表
 */

public class HighestRatedFM extends BaseLiveFragment implements ResultCallback<Integer> {


    /**
     * Filled by ButterKnife in onCreateView and cleared by HighestRatedFM_ViewBinding.unbind, so
     * it is null outside that span.
     */
    @BindView(R.id.highest_recycler)
    RecyclerView highest_recycler;

    /**
     * The adapter holds this same list, so loadHighestRated clears and refills it in place instead
     * of replacing it.
     */
    List<HighestRatedModel.DataEntity.ListEntity> dataList = new ArrayList<>();
    HighestRatedAdapter adapter;
    HeaderAndFooterWrapper wrapper;
    /**
     * Lives in the header view, not in the fragment layout; it shows the title of the first data
     * element.
     */
    TextView titleView;
    /**
     * Argument key written by newInstance and read in onActivityCreated.
     */
    public static final String CHAT_ROOM_ID = "chatRoomId";
    private String chatRoomId;

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // getArguments() returns null for an instance built without newInstance, and this call
        // would then throw.
        chatRoomId = getArguments().getString(CHAT_ROOM_ID);

        adapter = new HighestRatedAdapter(getActivity(), R.layout.item_highestrated, dataList);
        // Vote clicks in the list come back to this fragment through onResult.
        adapter.setVoteListener(this);
        wrapper = new HeaderAndFooterWrapper(adapter);
        View view = View.inflate(getActivity(), R.layout.add_highestview, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        highest_recycler.setLayoutManager(manager);
        // The wrapper, not the plain adapter, is set on the recycler, so the header shows above
        // the items.
        wrapper.addHeaderView(view);
        highest_recycler.setAdapter(wrapper);

        loadHighestRated();
    }

    /**
     * 获取最佳评选数据
     */
    private void loadHighestRated() {
        // Both callbacks hide the loading view again.
        showLoading();
        // With string concatenation, a null chatRoomId becomes the literal text "null" in the
        // query.
        String url = ApiUrls.ApiLiveChatRoomGetBestSelectionUrl + "?chatRoomId=" + chatRoomId + "&memberId=" + UserSession.getMemberId();
        LogUtil.logMessage("aaaa", "最佳评选" + ">>" + url);
        abHttpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                dispatchFinish();
                hideLoading();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                hideLoading();
                dispatchFinish();

                // A null parse result is handled by the check below.
                HighestRatedModel model = JsonHelper.parseObjectQuietly(content, HighestRatedModel.class);
                // The list is cleared before the checks, so a failed status or empty data leaves
                // an empty list, while the title keeps its old text.
                dataList.clear();
                if (model != null && model.getStatus() == 1 && model.getCode() == 0 && !model.getData().isEmpty()) {
                    titleView.setText(model.getData().get(0).getTitle());
                    dataList.addAll(model.getData().get(0).getList());

                }
                // The recycler observes the wrapper, so the wrapper is notified as well as the
                // inner adapter.
                adapter.notifyDataSetChanged();
                wrapper.notifyDataSetChanged();
            }
        });
    }


    /**
     * 支持
     */
    private void vote(int id) {
        showLoading();
        // Only the entry id comes from the click; the member id is not sent with the vote.
        String url = ApiUrls.ApiActivityVoteUrl + "?id=" + id;
        LogUtil.logMessage("aaaa", "最佳评选" + "_" + "支持" + ">>" + url);
        abHttpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                hideLoading();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                hideLoading();
                VoteModel model = JsonHelper.parseObjectQuietly(content, VoteModel.class);
                // The loading view is already hidden, so an unparsable reply ends here without a
                // message.
                if (model == null) return;
                // On success the server's message is shown and the list is reloaded so the new
                // counts appear; on failure only the error message is shown and the list stays.
                if (model.getStatus() == 1 && model.getCode() == 0) {
                    ToastUtil.showToast(getContext(), model.getMsg());
                    loadHighestRated();
                } else {
                    ToastUtil.showToast(getContext(), model.getErrMsg());
                }
                LogUtil.logMessage("aaaa", "支持数据返回》》》" + content);
            }
        });
    }


    /**
     * Left empty; the list is loaded from onActivityCreated instead.
     */
    @Override
    public void loadLiveData() {

    }

    /**
     * The room id goes into the arguments because the fragment system keeps arguments when it
     * recreates a fragment.
     */
    public static HighestRatedFM newInstance(String chatRoomId) {
        HighestRatedFM highestRatedFM = new HighestRatedFM();
        Bundle bundle = new Bundle();
        bundle.putString(CHAT_ROOM_ID, chatRoomId);
        highestRatedFM.setArguments(bundle);
        return highestRatedFM;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_highestrated, null);
        // This runs the generated HighestRatedFM_ViewBinding, which fills highest_recycler.
        ButterKnife.bind(this, view);
        return view;
    }

    //点击支持时，请求网络
    @Override
    public void onResult(Integer id) {
        vote(id);
    }
}
