/*
 * Pairs the list screen's view and presenter: the presenter takes refresh, paging, date, league
 * and detach calls, and reports list and filter responses back through View2, which also supplies
 * the Context needed to build the API.
 */
package com.lansator.bst.biz.homepage.ai;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.model.home.ai.AIListFilterInfo;
import com.lansator.bst.model.home.ai.AIListInfo;

public interface HomeAIContract {

    interface View2 extends BaseView<Presenter> {

        void showList(ApiResponse<AIListInfo> response, int pageIndex);

        void showFilter(ApiResponse<AIListFilterInfo> response);

        Context getContext();
    }

    interface Presenter extends BasePresenter {
        void refresh();

        void loadMore();

        void selectDate(String date);

        void selectLeague(String leagueId);

        void onDetach();
    }
}
