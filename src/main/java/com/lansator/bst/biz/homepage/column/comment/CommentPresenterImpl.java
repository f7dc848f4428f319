/*
 * Runs one column's comment requests through ColumnDetailApi and turns every response into a call
 * on the view. Paging works by cursor: lastCid holds the cid of the last comment received and is
 * sent with each list request. refresh resets the cursor before loading, and loadMore reuses it.
 */
package com.lansator.bst.biz.homepage.column.comment;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.column.ColumnDetailApi;
import com.lansator.bst.model.home.column.NewsCommentInfo;
import com.lansator.bst.model.home.column.NewsCommentList;

import java.util.List;

public class CommentPresenterImpl implements CommentContract.CommentPresenter {
    private CommentContract.CommentView view;
    private final ColumnDetailApi api;
    private String columnId;
    /**
     * Example: a page whose last item has cid c40 makes the next loadMore send c40 as its cursor.
     */
    private String lastCid;

    public CommentPresenterImpl(CommentContract.CommentView view, String columnId) {
        this.view = view;
        this.columnId = columnId;
        api = new ColumnDetailApi(view.getContext());
    }

    @Override
    public void loadMore() {
        loadComments(false);
    }

    @Override
    public void refresh() {
        // Reset so that the request carries no cursor from earlier pages.
        lastCid = "";
        loadComments(true);
    }

    @Override
    public void sendComment(String text, String replyId) {
        api.addNewsComment(columnId, text, replyId, new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> response) {
                if (response.hasError()) {
                    view.onCommentResult(false, response.getMessage());
                } else {
                    // On success the response's data string becomes the message that the view
                    // shows.
                    view.onCommentResult(true, response.getData());
                }
            }
        });
    }

    @Override
    public void onDetach() {
        // Called from the fragment's onDestroyView.
        api.disposeAll();
    }

    @Override
    public void praiseComment(String cid) {
        api.praiseNewsType2(cid, new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> response) {
                if (response.hasError()) {
                    view.onPraiseResult(false, response.getMessage());
                } else {
                    view.onPraiseResult(true, response.getData());
                }
            }
        });
    }

    @Override
    public void start() {
        loadComments(true);
    }

    private void loadComments(final boolean isRefresh) {
        api.getNewsCommentList(columnId, lastCid, new ResponseCallback<NewsCommentList>() {

            @Override
            public void onResult(ApiResponse<NewsCommentList> response) {
                if (response.hasError()) {
                    // isRefresh is captured so that the view can tell a failed refresh from a
                    // failed load-more.
                    view.onCommentListError(isRefresh, response.getMessage());
                } else {
                    NewsCommentList newsCommentList = response.getData();
                    List<NewsCommentInfo> list = newsCommentList.getList();
                    // An empty page leaves lastCid unchanged, so a repeated loadMore sends the
                    // same cursor.
                    if (list.size() != 0) {
                        lastCid = list.get(list.size() - 1).getCid();
                    }

                    view.onCommentListLoaded(isRefresh, newsCommentList);
                }
            }
        });
    }
}
