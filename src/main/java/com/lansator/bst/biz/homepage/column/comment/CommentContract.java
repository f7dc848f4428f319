/*
 * Declares the paired presenter and view roles for a paged comment list: the presenter loads,
 * refreshes, posts and likes comments, and reports each outcome back through the matching view
 * callback.
 */
package com.lansator.bst.biz.homepage.column.comment;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.home.column.NewsCommentList;

public interface CommentContract {
    interface CommentPresenter extends BasePresenter{

        void loadMore();

        void refresh();

        void sendComment(String content, String replyId);

        void onDetach();

        void praiseComment(String cid);
    }

    interface CommentView extends BaseView<CommentPresenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        /**
         * isRefresh tells the view whether the failed or loaded page came from a refresh or from a
         * load-more.
         */
        void onCommentListError(boolean isRefresh, String msg);

        void onCommentListLoaded(boolean isRefresh, NewsCommentList newsCommentList);

        void onCommentResult(boolean isSuccess, String message);

        Context getContext();

        void onPraiseResult(boolean isSuccess, String message);
    }
}
