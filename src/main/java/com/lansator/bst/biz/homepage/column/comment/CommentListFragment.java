/*
 * Shows a column's comments in a pull-to-refresh, load-more list, with a popup for writing new
 * comments and replies and a like action on each row. User events go to a CommentPresenterImpl
 * built in onCreate. Its results come back through the CommentView callbacks, which fill the
 * adapter, drive the status view and the footer, and show toasts. replyTarget and praiseTarget
 * hold the row that a pending reply or like applies to, from the user action until the presenter
 * answers. hasNextPage and footerView carry paging state between the load-more callbacks and the
 * list results.
 */
package com.lansator.bst.biz.homepage.column.comment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.column.detail.CommentEditPopup;
import com.lansator.bst.model.home.column.NewsCommentInfo;
import com.lansator.bst.model.home.column.NewsCommentList;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class CommentListFragment extends BaseFragment implements CommentContract.CommentView, View.OnClickListener, CommentEditPopup.CommentEditListener, RefreshLayout.OnRefreshListener, LoadMoreDelegate.LoadMoreListener, LoadStatusView.OnRetryListener, CommentItemDelegate.CommentActionListener {

    private static final String PARAMS_ID = "params_id";
    private static final String PARAMS_TITLE = "params_title";

    /**
     * Read from the arguments written by newInstance; it stays null when the fragment has no
     * arguments.
     */
    private String columnId;
    private String title;

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView editCommentView;

    private CommentEditPopup commentInputDialog;
    private CommentContract.CommentPresenter presenter;
    private LoadingDialog loadingDialog;

    private LoadMoreDelegationAdapter adapter;
    /**
     * Gates whether the first onLoadRequested overload asks for another page.
     */
    private boolean hasNextPage;
    private LoadStatusView statusLayout;
    private View rootView;
    /**
     * The footer from the most recent load-more request; it is null until one arrives, so the list
     * callbacks check it before using it.
     */
    private LoadMoreFooterView footerView;
    /**
     * The comment being replied to; null makes the next send post a top-level comment.
     */
    private NewsCommentInfo replyTarget;
    /**
     * The row whose like request is in flight; onPraiseResult marks it once the presenter reports
     * success.
     */
    private NewsCommentInfo praiseTarget;

    public CommentListFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            columnId = getArguments().getString(PARAMS_ID);
            title = getArguments().getString(PARAMS_TITLE);
        }

        // Built before any view exists so that onCreateView can hand it the refresh layout, and
        // its retry always starts a refresh.
        statusLayout = new LoadStatusView.Builder(getActivity()).build();
        statusLayout.setOnRetryListener(this);

        // The presenter gets the column id read above, so newInstance must set the arguments
        // before onCreate for the right column to load.
        presenter = new CommentPresenterImpl(this, columnId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_comment_list, container, false);

        // Must run before setContent below, because refreshLayout is only assigned inside
        // initPageViews.
        initPageViews();

        statusLayout.setContent(refreshLayout);
        return rootView;
    }

    private void initPageViews() {
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        editCommentView = rootView.findViewById(R.id.edit_comment_tv);

        TextView textView = rootView.findViewById(R.id.title_tv);
        textView.setText(title);

        editCommentView.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    private void showCommentDialog(String title) {
        // A user who is not logged in is redirected and no popup opens.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }

        // The popup is created once and reused, which is why its title is set again on every show.
        if (commentInputDialog == null) {
            commentInputDialog = new CommentEditPopup(getActivity());

            commentInputDialog.setListener(this);
        }

        commentInputDialog.setTitle(title);
        commentInputDialog.show(editCommentView);
    }

    @Override
    public void initData() {
        super.initData();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(ContextCompat.getColor(getActivity(), R.color.gray_line)).size(1).build());

        adapter = new LoadMoreDelegationAdapter(true, this);
        CommentItemDelegate delegate = new CommentItemDelegate(getActivity());
        delegate.setActionListener(this);

        adapter.delegatesManager.addDelegate(delegate);

        recyclerView.setAdapter(adapter);

        // Starts the first load only after the adapter is attached, because the list callbacks
        // write straight into the adapter.
        presenter.start();
    }

    @Override
    public void onClick(View v) {
        // Clearing the reply target makes the popup post a top-level comment, even after an
        // earlier reply.
        replyTarget = null;
        showCommentDialog("写评论");
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onRetry() {
        presenter.refresh();
    }

    @Override
    public void onCancel(String text) {
        // Copies the unsent text into the entry field so the draft stays visible after the popup
        // closes.
        editCommentView.setText(text);
        commentInputDialog.dismiss();
    }

    public static CommentListFragment newInstance(String columId, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_ID, columId);
        bundle.putString(PARAMS_TITLE, title);

        CommentListFragment fragment = new CommentListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onReplyClick(NewsCommentInfo commentInfo) {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }

        // Stored for onSend, which passes this comment's cid as the reply id.
        replyTarget = commentInfo;
        showCommentDialog("回复：" + commentInfo.getUsername());
    }

    @Override
    public void onLikeClick(NewsCommentInfo commentInfo) {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }

        // Kept so that onPraiseResult can update this row once the request succeeds.
        praiseTarget = commentInfo;

        presenter.praiseComment(commentInfo.getCid());
    }

    @Override
    public void onSend(String text) {
        // With no reply target an empty string is sent as the reply id; after onReplyClick the
        // chosen row's cid is sent instead.
        String replyId = replyTarget != null ? replyTarget.getCid() : "";
        presenter.sendComment(text, replyId);
    }

    @Override
    public void setPresenter(CommentContract.CommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }

        // Each call adds the dialog under its class name. commitAllowingStateLoss avoids the
        // exception that a plain commit throws once the host's state has been saved.
        getChildFragmentManager().beginTransaction().add(loadingDialog, LoadingDialog.class.getName()).commitAllowingStateLoss();
    }

    @Override
    public void hideLoadingDialog() {
        // Only a dialog that is showing is dismissed, so calling this without an earlier show does
        // nothing.
        if (loadingDialog != null && loadingDialog.isVisible()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCommentListError(boolean isRefresh, String msg) {
        refreshLayout.setRefreshing(false);

        // The full-page error replaces the list only while no content is shown; with comments on
        // screen the list stays and only the footer reports the failure.
        if (statusLayout.getState() != LoadStatusView.STATE_CONTENT) {

            statusLayout.showError(msg);
        }

        if (footerView != null) {
            footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
        }
    }

    @Override
    public void onCommentListLoaded(boolean isRefresh, NewsCommentList newsCommentList) {

        List<NewsCommentInfo> list = newsCommentList.getList();

        // An empty first page, when the status is not yet on content, shows the empty-list message
        // and returns early. An empty page while content is shown falls through and adds nothing.
        if (list.size() == 0 && statusLayout.getState() != LoadStatusView.STATE_CONTENT) {
            statusLayout.showError("暂无评论");
            return;
        }

        // A refresh replaces the items instead of appending to them.
        if (isRefresh) {
            adapter.clearItems();

        }

        if (isRefresh) {
            refreshLayout.setRefreshing(false);
            // hasNextPage is taken only from refresh results; load-more results update just the
            // footer below.
            hasNextPage = newsCommentList.hasNext();
        }

        adapter.addItems(list);
        statusLayout.showContent();

        if (footerView != null) {
            // When more pages exist the footer is hidden; on the last page it shows the end state.
            footerView.setStatus(newsCommentList.hasNext() ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void onCommentResult(boolean isSuccess, String msg) {
        ToastUtil.getInstance(rootView.getContext()).show(msg);
        // On success the list reloads from the first page so the new comment appears, and the
        // popup is cleared and closed. On failure the popup stays open with its text for another
        // try.
        if (isSuccess) {
            presenter.refresh();
            commentInputDialog.setInputText("");
            commentInputDialog.dismiss();
        }
    }

    @Override
    public void onPraiseResult(boolean isSuccess, String msg) {
        ToastUtil.getInstance(rootView.getContext()).show(msg);
        if (isSuccess) {
            // praiseTarget is the row stored in onLikeClick. notifyDataSetChanged redraws every
            // row because that row's position is not tracked.
            praiseTarget.setPraise();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Lets the presenter call disposeAll on its API once the views that its callbacks update
        // are gone.
        presenter.onDetach();
    }

    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView loadMoreFooterView) {
        // Kept so that later list results can set this footer's state.
        footerView = loadMoreFooterView;
        // Without a next page no request is made, and the footer shows the end state at once.
        if (hasNextPage) {
            presenter.loadMore();
        } else {

            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView loadMoreFooterView) {
        footerView = loadMoreFooterView;

        // This overload always requests the next page, whatever hasNextPage holds, and shows the
        // loading state first.
        loadMoreFooterView.setStatus(LoadMoreFooterView.LoadState.LOADING);

        presenter.loadMore();
    }
}
