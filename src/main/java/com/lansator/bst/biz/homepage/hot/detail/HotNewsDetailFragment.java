/*
 * Shows the news detail as one RecyclerView list and handles writing, praising and paging
 * comments. lazyLoad registers an item delegate for each row kind and calls presenter.start. The
 * presenter then replaces the rows through showComments and appends comment rows through
 * showMoreComments. Load-more requests from the footer go back to the presenter only after a first
 * list has been shown. One comment popup is reused for both new comments and replies, and
 * replyTarget chooses which. setPresenter must run before lazyLoad, onRetry or onDestroyView,
 * since each of them calls the presenter.
 */
package com.lansator.bst.biz.homepage.hot.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.column.detail.CommentEditPopup;
import com.lansator.bst.biz.homepage.hot.detail.item.HotNewsDetailCommentID;
import com.lansator.bst.biz.homepage.hot.detail.item.HotNewsDetailCommentTitleHot;
import com.lansator.bst.biz.homepage.hot.detail.item.HotNewsDetailCommentTitleID;
import com.lansator.bst.biz.homepage.hot.detail.item.HotNewsDetailContentID;
import com.lansator.bst.biz.homepage.hot.detail.item.HotNewsDetailNewsID;
import com.lansator.bst.biz.homepage.hot.detail.item.RelationTitleDelegate;
import com.lansator.bst.biz.homepage.hot.detail.item.TitleDelegate;
import com.lansator.bst.biz.homepage.hot.item.HotNewsNormalItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.column.ColumnDetailInfo;
import com.lansator.bst.model.home.hot.HotNewsDetailCommentItem;
import com.lansator.bstapplib.R;
import com.lansator.playVideo.PlayVideoView;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class HotNewsDetailFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, LoadMoreDelegate.LoadMoreListener, HotNewsDetailContract.HotNewsDetailView, CommentEditPopup.CommentEditListener, HotNewsDetailCommentID.OnCommentActionListener, HotNewsDetailContentID.OnVideoPlayListener {
    @BindView(R.id.list_rv)
    RecyclerView mListRv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.input_tv)
    TextView mInputTv;
    @BindView(R.id.comment_ll)
    LinearLayout mCommentLl;

    private HotNewsDetailContract.HotNewsDetailPresenter presenter;
    private LoadMoreDelegationAdapter adapter;
    private LoadMoreFooterView footerView;

    private ColumnDetailInfo detailInfo;
    private LoadingDialog loadingDialog;
    private LoadStatusView statusView;
    private CommentEditPopup commentInputDialog;

    /**
     * Comment being answered. Null means the next send posts a top-level comment. onItemClick sets
     * it and a click on the input bar clears it.
     */
    private HotNewsDetailCommentItem replyTarget;
    /**
     * Player reported by the content row. While it is set, back presses go to it first.
     */
    PlayVideoView videoView;

    /**
     * True after the first successful showComments. Until then, a load-more request marks the
     * footer as ended instead of fetching comments.
     */
    private boolean dataLoaded2 = false;

    /**
     * Runs on each load-more request. Before any content arrives it ends paging. After that it
     * asks the presenter for the next comment page, and the presenter keeps the cursor.
     */
    private void updateFooterState() {
        if (dataLoaded2) {
            presenter.loadComments();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }

    }

    public static HotNewsDetailFragment newInstance() {
        return new HotNewsDetailFragment();
    }


    /**
     * Does nothing unless the login check passes. Otherwise it builds the popup on first use and
     * shows it anchored to the input bar, with hintText as its title.
     */
    private void showCommentDialog(String hintText) {
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            if (commentInputDialog == null) {
                commentInputDialog = new CommentEditPopup(getActivity());
                commentInputDialog.setListener(this);
            }

            commentInputDialog.setTitle(hintText);
            commentInputDialog.show(mInputTv);
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        mRefreshLayout.setOnRefreshListener(this);

        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The delegates cover the row kinds the presenter emits: the detail content, section
        // titles, news entries, comments, the hot-comment title and spacers.
        adapter = new LoadMoreDelegationAdapter(true, this);
        HotNewsDetailContentID contentID = new HotNewsDetailContentID();
        contentID.setListener(this);
        adapter.delegatesManager.addDelegate(contentID);
        adapter.delegatesManager.addDelegate(new HotNewsDetailNewsID());
        adapter.delegatesManager.addDelegate(new TitleDelegate());
        adapter.delegatesManager.addDelegate(new HotNewsDetailCommentTitleID());
        HotNewsDetailCommentID commentID = new HotNewsDetailCommentID();
        adapter.delegatesManager.addDelegate(commentID);
        commentID.setListener(this);
        adapter.delegatesManager.addDelegate(new HotNewsDetailCommentTitleHot());
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        adapter.delegatesManager.addDelegate(new HotNewsNormalItemDelegate());
        adapter.delegatesManager.addDelegate(new RelationTitleDelegate());


        mListRv.setAdapter(adapter);

        // start makes the presenter load the detail, whose rows go to this adapter, so the adapter
        // must be set first.
        presenter.start();
    }


    /**
     * Returns whatever the video view's back handling returns. With no video it lets the activity
     * close.
     */
    public boolean canGoBack() {
        if (videoView != null) {
            return videoView.onBackPressed();
        }
        return true;
    }

    /**
     * Does nothing until the detail has loaded. The title serves as both share title and text, and
     * is also appended to the transaction tag.
     */
    public void share() {
        if (detailInfo != null) {
            ShareFragment f = ShareFragment.newInstance(detailInfo.getTitle(), detailInfo.getTitle(), detailInfo.getCoverpath(), detailInfo.getShareUrl());
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            ft.add(f, ShareFragment.class.getName() + detailInfo.getTitle()).commitAllowingStateLoss();
        }
    }

    @Override
    public void scrollToBottom() {
        // Posted so the scroll runs after pending layout. It uses the item count at run time, so
        // with 10 rows it goes to position 9.
        mListRv.post(new Runnable() {
            @Override
            public void run() {
                mListRv.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRetry() {
        presenter.loadDetail();
    }

    @Override
    public void onSend(String content) {
        HotNewsDetailCommentItem target = replyTarget;
        // An empty cid goes to the presenter when no comment is being answered.
        String cid = target != null ? target.getCid() : "";
        presenter.replyComment(content, cid);
    }


    @Override
    public void onCommentPraised(boolean ret, String message) {
        if (ret) {
            // The presenter has already changed the item's count and flag in place, so redrawing
            // the list shows the new values.
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.getInstance(getContext()).show(message);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        statusView = new LoadStatusView.Builder(getContext()).build();
        statusView.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status view wraps the inflated layout so it can switch between content and error
        // states. Views are bound from that wrapped view.
        View v = statusView.setContentById(R.layout.fragment_hot_news_detail);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the presenter dispose its pending requests when the views go away.
        presenter.onDetach();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the whole detail. showComments later clears the spinner, on
        // success or error.
        presenter.loadDetail();
    }

    @OnClick({R.id.input_tv, R.id.comment_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.input_tv:
            case R.id.comment_ll:
                if (AppHelper.checkLoginOrRedirect(getActivity())) {
                    // Drops any earlier reply target so this popup posts a top-level comment.
                    replyTarget = null;
                    showCommentDialog("写评论");
                }
                break;
        }
    }

    @Override
    public void onCancel(String title) {
        // Puts the string returned by the popup on the input bar, then closes the popup.
        mInputTv.setText(title);
        commentInputDialog.dismiss();
    }


    @Override
    public void onReplyResult(ApiResponse<String> apiResponse) {
        // On error the popup stays open with its text. On success the input is cleared, the popup
        // closed and the list reloaded through refreshAfterReply.
        if (apiResponse.hasError()) {
            ToastUtil.getInstance(getContext()).show(apiResponse.getMessage());
        } else {
            ToastUtil.getInstance(getContext()).show("回复成功");
            commentInputDialog.setInputText("");
            commentInputDialog.dismiss();
            presenter.refreshAfterReply();
        }
    }


    @Override
    public void onLoadRequested(RecyclerView view, LoadMoreFooterView footerView) {
        // The footer is kept so later showMoreComments calls can set its state. It stays null
        // until the first request.
        this.footerView = footerView;
        this.footerView.setTheEndText("已经到底了");
        updateFooterState();
    }

    @Override
    public void onItemClick(HotNewsDetailCommentItem item) {
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            String uid = item.getUid();
            String memberId = UserManager.getInstance().getUser(getContext()).getMemberId();
            // A click on your own comment is ignored. Any other comment becomes the reply target
            // and opens the popup titled with its author's name.
            if (!TextUtils.equals(memberId, uid)) {
                replyTarget = item;
                showCommentDialog(String.format("回复: %s", item.getUsername()));
            }
        }
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        this.footerView.setTheEndText("已经到底了");
        updateFooterState();
    }

    @Override
    public void showComments(boolean success, String msg, List<Object> data) {
        // On success all rows are replaced and paging is enabled. On failure the error view with
        // retry is shown and the rows stay as they were.
        mRefreshLayout.setRefreshing(false);
        if (success) {
            statusView.showContent();
            adapter.setItems(data);
            dataLoaded2 = true;
        } else {
            statusView.showError();

        }

    }

    @Override
    public void showDetail(ColumnDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), "loading");
    }

    @Override
    public void showMoreComments(boolean success, String msg, List<Object> data, boolean hasNext) {
        if (success) {
            adapter.addItems(data);
            if (footerView != null) {
                footerView.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
            }
        } else {
            if (footerView != null) {
                footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
            }

        }

    }

    @Override
    public void setPresenter(HotNewsDetailContract.HotNewsDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPraise(HotNewsDetailCommentItem item) {
        // Praise needs login. The presenter updates the item and reports back through
        // onCommentPraised.
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            presenter.praiseComment(item);
        }
    }

    @Override
    public void onVideoReady(PlayVideoView videoView) {
        this.videoView = videoView;
    }
}
