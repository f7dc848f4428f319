package com.lansator.bst.biz.homepage.newbie.expert;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.home.newbie.MeetingExpertListInfo;

/**
 * Pairs the expert list view with the presenter that loads pages and toggles follows.
 */
public interface MeetingExpertContract {

    interface MeetingExpertPresenter extends BasePresenter {
        /**
         * 刷新
         */
        void refresh();

        /**
         * 关注专家
         *
         * @param expainId 专家
         * @param position 带更新的索引
         */
        void toggleAttention(MeetingExpertListInfo.ExpertEntity expainId, int position);

        /**
         * jiazai 加载更多
         */
        void loadMore();

        /**
         * Called from onDestroyView to cancel outstanding requests.
         */
        void detach();
    }

    /**
     * onExpertsLoaded gets the page number the request used; page 1 replaces the list instead of
     * appending.
     */
    interface MeetingExpertView extends BaseView<MeetingExpertPresenter> {

        /**
         * The presenter uses this context to build its API object.
         */
        Context getContext();

        /**
         * 关注结果反馈
         *
         * @param success  是否成功
         * @param msg      提示信息
         * @param position 要刷新的item
         */
        void onAttentionResult(boolean success, String msg, int position);

        /**
         * 专家列表加载完成
         *
         * @param response 加载结果
         */
        void onExpertsLoaded(ApiResponse<MeetingExpertListInfo> response, int page);
    }
}
