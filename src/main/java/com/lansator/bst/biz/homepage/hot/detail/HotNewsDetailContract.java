/*
 * Pairs the detail screen's view and presenter interfaces. The presenter loads the article and its
 * paged comments and sends praise and replies, and the view shows the results and the loading
 * state.
 */
package com.lansator.bst.biz.homepage.hot.detail;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.home.column.ColumnDetailInfo;
import com.lansator.bst.model.home.hot.HotNewsDetailCommentItem;

import java.util.List;

public interface HotNewsDetailContract {

    interface HotNewsDetailView extends BaseView<HotNewsDetailPresenter> {
        void scrollToBottom();

        void showLoading();

        void showDetail(ColumnDetailInfo data);

        void showComments(boolean ret, String msg, List<Object> data);

        /**
         * hasNext tells the view whether another comment page exists, so its list footer can show
         * either more loading or the end.
         */
        void showMoreComments(boolean ret, String msg, List<Object> data, boolean hasNext);

        void hideLoading();

        void onCommentPraised(boolean ret, String message);

        Context getContext();

        void onReplyResult(ApiResponse<String> response);
    }

    interface HotNewsDetailPresenter extends BasePresenter {
        void loadDetail();

        void praiseComment(HotNewsDetailCommentItem item);

        void loadComments();

        void replyComment(String content, String cid);

        /**
         * Called when the fragment's views are destroyed, so the presenter can drop its pending
         * requests.
         */
        void onDetach();

        void refreshAfterReply();
    }
}
