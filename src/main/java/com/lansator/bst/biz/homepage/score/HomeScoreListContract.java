/*
 * Defines the view–presenter pair for one score tab list. The view renders pages, loading states,
 * attention changes and pushed scores, while the presenter loads first and later pages, applies
 * filters and toggles attention.
 */
package com.lansator.bst.biz.homepage.score;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.sportsapp.model.MatchScoresItem;

import java.util.List;
import java.util.Map;

public interface HomeScoreListContract {

    interface HomeScoreListView extends BaseView<HomeScoreListPresenter> {

        void showLoading();

        /**
         * 显示数据列表
         *
         * @param requestSuccess 是否请求成功
         * @param data           数据
         * @param page           当前页
         * @param hasMore        是否还有更多
         */
        void showData(boolean requestSuccess, List<Object> data, int page, boolean hasMore);

        void hideLoading();

        Context getContext();

        void updateAttention(boolean attention, String matchId);

        /**
         * Receives raw JSON; the view parses it into push entries itself and updates the matching
         * rows.
         */
        void pushScores(String data);

        /**
         * Shows the full-screen loading state, whereas showLoading shows a dialog over the
         * content.
         */
        void showLoadingView();
    }

    interface HomeScoreListPresenter extends BasePresenter {
        void toggleAttention(MatchScoresItem item);

        /**
         * 加载更多
         */
        void loadMore();

        void detach();

        /**
         * 加载筛选之后的内容
         *
         * @param params 筛选的参数
         */
        void loadWithFilter(Map<String, String> params);
    }

}
