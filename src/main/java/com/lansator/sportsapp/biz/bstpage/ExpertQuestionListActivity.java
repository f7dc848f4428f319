/*
 * Shows the current user's questions as a paged list with a load-more footer. Every load goes
 * through one request: the page held by questions and PAGE_SIZE go to AskApiService, and
 * onLoadResult then builds the adapter, replaces the items for a first page, or appends. Status
 * 403 means no more data and other failures mean a network error; on the first page each is shown
 * as a full cover, later as a footer state. A cover retry, a footer retry, scrolling to the end
 * and a ReplyQuestionEvent all re-enter that request, the event after resetting to the first page.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.lansator.callback.FinanceCallbacks;
import com.lansator.app.helper.AskApiService;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.bookask.ExpertReplyAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.evbus.ReplyQuestionEvent;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.PagingList;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.LoadMoreFooterView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpertQuestionListActivity extends AbstractActivity implements LoadMoreFooterView.OnRetryListener,
        OnLoadMoreListener, FinanceCallbacks.AskLookerListDataCallback
{
    private static final String TAG = ExpertQuestionListActivity.class.getSimpleName();
    /**
     * Items requested per page.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    private AskApiService requester;
    private Rect statusBarPadding;
    /**
     * Reused by every error cover; retries the current page.
     */
    private RetryClickListener retryListener;
    /**
     * Holds loaded items and the current page; the adapter gets its items list directly, so every
     * change to it must be followed by an adapter notification.
     */
    private PagingList<AskLookerList.QuestionsEntity> questions;
    private ExpertReplyAdapter adapter;
    private LoadMoreFooterView footerView;

    /**
     * Requests the page questions currently points at, with the answer arriving in onLoadResult;
     * callers set the cover or footer state first.
     */
    private void initTitleBar()
    {
        requester.fetchCurrentUserQuestions(this, TAG, -1, questions.getPage(), PAGE_SIZE, this);
    }

    /**
     * Initial and reload entry: covers the page, then requests.
     */
    private void showInvalidOperationAndExit()
    {
        PageStateManager.getInstance().showCover(rootLl, statusBarPadding);
        initTitleBar();
    }

    @OnClick(R.id.back_iv)
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_question_list);
        ButterKnife.bind(this);
        hideTitleLayout();
        clearRootBackground();
        EventBus.getDefault().register(this);
        requester = new AskApiService();
        // Top inset so covers start below the action bar.
        statusBarPadding = new Rect(0, ViewSizeUtil.getActionBarHeight(this), 0, 0);
        retryListener = new RetryClickListener();
        questions = new PagingList<>();
        // The footer comes from the recycler view and is set up before any load, so onLoadResult
        // can update its status.
        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        footerView.setOnRetryListener(this);
        recyclerView.setOnLoadMoreListener(this);
        showInvalidOperationAndExit();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore()
    {
        // Does nothing while no adapter or no items exist, so the first page loads only through
        // the covered path.
        if (footerView.isLoadMoreAvailable() && adapter != null && adapter.getItemCount() > 0)
        {
            footerView.setStatus(LoadMoreFooterView.LoadStatus.LOADING);
            initTitleBar();
        }
    }

    @Override
    public void onRetry(LoadMoreFooterView view)
    {
        footerView.setStatus(LoadMoreFooterView.LoadStatus.LOADING);
        initTitleBar();
    }

    @Override
    public void onLoadResult(int status, @Nullable AskLookerList result)
    {
        // Cover is removed whatever the outcome; the error branches may show a new one.
        PageStateManager.getInstance().removeCover(rootLl);
        if (status == 200 && result != null)
        {
            List<AskLookerList.QuestionsEntity> dataList = result.getData().getQuestions();
            if (adapter == null)
            {
                // On the first response the adapter is created on the items list after it has been
                // filled.
                questions.addAllUnique(dataList);
                adapter = new ExpertReplyAdapter(this, questions.getItems());
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setIAdapter(adapter);
            }
            else
            {
                // After resetPage, a first-page response replaces the list and redraws everything.
                if (questions.isFirstPage())
                {
                    questions.getItems().clear();
                    questions.addAllUnique(dataList);
                    adapter.notifyDataSetChanged();
                }
                else
                {
                    // oldCount is taken before appending; with 10 items held and addAllUniqueCount
                    // returning 8, positions 10 to 17 are announced as inserted.
                    int oldCount = questions.getItems().size();
                    int newCount = questions.addAllUniqueCount(dataList);
                    adapter.notifyItemRangeInserted(oldCount, newCount);
                }
            }
            // The page advances only after a 200, so a failed page is requested again on retry.
            questions.nextPage(dataList);
            footerView.setStatus(LoadMoreFooterView.LoadStatus.GONE);
        }
        else if (403 == status)
        {
            // 403 on the first page shows the no-data cover; on later pages it marks the end of
            // the list.
            if (questions.isFirstPage())
                PageStateManager.getInstance().showErrorCover(rootLl, statusBarPadding, getString(R.string.http_not_data), retryListener);
            else
                footerView.setStatus(LoadMoreFooterView.LoadStatus.THE_END);
        }
        else
        {
            // Other statuses show a network error cover on the first page, or a footer error that
            // onRetry handles.
            if (questions.isFirstPage())
                PageStateManager.getInstance().showErrorCover(rootLl, statusBarPadding, getString(R.string.http_not_network), retryListener);
            else
                footerView.setStatus(LoadMoreFooterView.LoadStatus.ERROR);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplyQuestionEvent(ReplyQuestionEvent event)
    {
        // After a reply, reloads from page one behind a cover.
        PageStateManager.getInstance().showCover(rootLl, statusBarPadding);
        questions.resetPage();
        initTitleBar();
    }

    /**
     * Click handler for error covers: covers again and requests the same page.
     */
    private class RetryClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            PageStateManager.getInstance().showCover(rootLl, statusBarPadding);
            initTitleBar();
        }
    }
}
