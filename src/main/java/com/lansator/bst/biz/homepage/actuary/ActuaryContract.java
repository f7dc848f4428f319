/*
 * Contract between the actuary list screen and its presenter. The view shows the actuary count,
 * each analysis page and the filter options, and it supplies the Context the presenter uses to
 * build its API clients. The presenter's league and date setters restart paging at page 1,
 * loadMore asks for the next page, and detach ends pending server requests.
 */
package com.lansator.bst.biz.homepage.actuary;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.home.ai.AIListFilterInfo;
import com.lansator.sportsapp.model.ActuaryAnalysisModel;

public interface ActuaryContract {

    interface Presenter extends BasePresenter{
        void setLeagueId(String leagueId);
        void refresh();
        void loadMore();
        void setDate(String date);
        void detach();
    }

    interface View2 extends BaseView<Presenter> {
        /**
         * number is the actuary count to show.
         */
        void showActuaryNumber(boolean success, String msg, int number);

        /**
         * page is the page number that was requested. On failure msg holds the error text and
         * dataBeanX is null.
         */
        void showAnalysisPage(int page, boolean success, String msg, ActuaryAnalysisModel.DataBeanX dataBeanX);

        void showFilterInfo(ApiResponse<AIListFilterInfo> response);

        Context getContext();
    }
}
