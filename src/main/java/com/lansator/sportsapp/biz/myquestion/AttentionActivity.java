/*
 * Shows the signed-in member's followed experts as a paged list and lets them unfollow one. Pages
 * come from GET requests built from pageIndex and pageSize. Pull-to-refresh reloads from page 1,
 * scrolling to the end fetches the next page, and each response either replaces or extends
 * attentionList. The adapter receives attentionList and is notified after each in-place change.
 * When the adapter reports a row through onResult, an unfollow request is sent; on success an
 * ExpertAttentionEvent is posted and the list reloads from page 1.
 */
package com.lansator.sportsapp.biz.myquestion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemClickListener;
import com.lansator.sportsapp.adapter.question.AttentionAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.bstpage.AskExpertActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.evbus.ExpertAttentionEvent;
import com.lansator.sportsapp.model.myquestion.AttentionModel;
import com.lansator.sportsapp.model.myquestion.SetAttentionModel;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 关注专家
 */

public class AttentionActivity extends AbstractActivity implements ResultCallback<Integer> {
    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout mPtrFrameLayout;

    /**
     * 无更多数据时的提示
     */
    @BindView(R.id.tv_nodata)
    TextView mNoData;

    /**
     * Holds the most recently parsed list response; each load overwrites it.
     */
    AttentionModel attentionModel;
    AttentionAdapter adapter;

    /**
     * List handed to the adapter: a first-page response clears it and later pages append to it.
     */
    ArrayList<AttentionModel.DataBean.ListBean> attentionList = new ArrayList<>();

    /**
     * Page numbers start at 1. Load-more increments this, while pull-to-refresh and a successful
     * unfollow reset it to 1.
     */
    int pageIndex = 1;
    int pageSize = 20;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_attention);
        // Binding must come after setContentView so the @BindView lookups find the inflated views.
        ButterKnife.bind(this);

        setTitle("");
        setLeftVisible(true);

        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);

        adapter = new AttentionAdapter(this, R.layout.item_ask_expert2, attentionList);
        adapter.setOnItemClickListener(new ItemClickListener<AttentionModel.DataBean.ListBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View v, AttentionModel.DataBean.ListBean data, int position) {
                Intent intent = new Intent(AttentionActivity.this, AskExpertActivity.class);
                // The numeric id is passed as a string extra, e.g. id 42 becomes "42".
                intent.putExtra("expert_id", data.getId() + "");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View v, AttentionModel.DataBean.ListBean data, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        // The adapter reports unfollow taps here through onResult, passing the row position.
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);


        setupPullToRefresh(mPtrFrameLayout);
        mRecyclerView.setFreshListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so the response is appended rather than
                // replacing the list.
                pageIndex++;
                loadAttentionList();
            }
        });
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Only lets the pull gesture start when the list is scrolled to the top.
                return canRefresh();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                loadAttentionList();
            }
        });


        // Initial load of page 1.
        loadAttentionList();

    }


    @Override
    public void onResult(Integer position) {
        // The position indexes attentionList, so it is only valid while the adapter still shows
        // that same list.
        int expertId = attentionList.get(position).getId();
        unfollowExpert(expertId);
    }


    /**
     * 取消关注
     *
     * @param expertId 专家Id
     */
    private void unfollowExpert(final int expertId) {
        // type=0 is the value ListenAndAskActivity also sends to remove a follow.
        String url = ApiUrls.ApiQaSetAttentionUrl + "?memberId=" + UserSession.getMemberId() + "&expertId=" + expertId
                + "&type=" + 0;
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                SetAttentionModel setAttentionModel = JsonHelper.parseObjectQuietly(content, SetAttentionModel.class);
                if (setAttentionModel == null) return;
                // Success needs both code 0 and status 1; anything else shows the server's error
                // message.
                if (setAttentionModel.getCode() == 0 && setAttentionModel.getStatus() == 1) {
                    Toast.makeText(AttentionActivity.this, "", Toast.LENGTH_SHORT).show();
                    // Broadcasts the new unfollowed state with the id as a string, so subscribers
                    // can update their own views.
                    EventBus.getDefault().post(new ExpertAttentionEvent(expertId + "", false));
                    // Reloading page 1 clears the list and fetches it again, so the unfollowed
                    // expert drops out.
                    pageIndex = 1;
                    loadAttentionList();
                } else {
                    Toast.makeText(AttentionActivity.this, setAttentionModel.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * 加载关注列表
     */
    private void loadAttentionList() {
        String url = ApiUrls.ApiQaGetMyAttentionUrl + "?pageIndex=" + pageIndex + "&pageSize=" + pageSize;
        LogUtil.logMessage("aaaa", url);
        // The dialog is dismissed both in onSuccess and in onFinish.
        showProgressDialog();
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                dismissProgressDialog();
                LogUtil.logMessage("aaaa", content);
                // Ends the pull-to-refresh animation before parsing, so it also stops when the
                // body cannot be parsed.
                mPtrFrameLayout.refreshComplete();
                attentionModel = JsonHelper.parseObjectQuietly(content, AttentionModel.class);
                if (attentionModel == null) return;
                if (attentionModel.getCode() == 0 && attentionModel.getStatus() == 1) {
                    if (attentionModel.getData() == null) return;
                    // hasNext 0 turns load-more off; any other value turns it on.
                    mRecyclerView.setLoadmoreState(attentionModel.getData().getHasNext() == 0 ? false : true);
                    List<AttentionModel.DataBean.ListBean> list = attentionModel.getData().getList();
                    if (list == null) return;
                    // On the first page the old rows are dropped and the adapter is notified right
                    // away, before the new rows are added.
                    if (pageIndex == 1) {
                        attentionList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // An empty page leaves the existing rows untouched.
                    if (attentionModel.getData().getList().size() > 0) {
                        attentionList.addAll(attentionModel.getData().getList());
                        LogUtil.logMessage("aaaa", attentionList.size());
                        adapter.notifyDataSetChanged();
                    }
                    // The no-data hint shows only when the list is still empty after merging.
                    mNoData.setVisibility(attentionList.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs on failure as well, so the dialog and refresh header are cleared even when
                // onSuccess is never called.
                dismissProgressDialog();
                mPtrFrameLayout.refreshComplete();
            }
        });
    }

    /**
     * 能否刷新
     */
    private boolean canRefresh() {
        // canScrollVertically with -1 asks whether the list can scroll up. A false result means it
        // is at the top, so refresh is allowed. A null view also allows refresh.
        return mRecyclerView != null ? !ViewCompat.canScrollVertically(mRecyclerView, -1) : true;
    }
}
