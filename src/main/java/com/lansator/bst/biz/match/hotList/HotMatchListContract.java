/*
 * Pairs the list screen's view and presenter. The presenter issues list and follow requests. The
 * view receives each result along with the page index or row position it belongs to, and is told
 * when to show or hide a loading indicator.
 */
package com.lansator.bst.biz.match.hotList;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bst.model.home.match.HomeMatchListInfo;

/**
 * 热门赛事列表契约
 **/

public interface HotMatchListContract {
    interface HotMatchListView extends BaseView<HotMatchListPresenter> {
        Context getContext();
        void onListResult(ApiResponse<HomeMatchListInfo> info, int pageIndex);
        void onAttentionResult(ApiResponse<AttentionResultInfo> info, HomeMatchListInfo.ListEntity item, int pageIndex);
        void showLoading();
        void hideLoading();
    }

    interface HotMatchListPresenter extends BasePresenter {
        void loadMore();
        void refresh();
        void onDetach();
        void toggleAttention(HomeMatchListInfo.ListEntity item, int pageIndex);
    }
}
