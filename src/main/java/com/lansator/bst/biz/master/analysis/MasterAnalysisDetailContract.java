/*
 * Declares the view and presenter pair for the analysis detail screen. The presenter loads one
 * analysis on start or refresh. It delivers the detail response and a list of related analyses as
 * separate callbacks. onDetach lets the view tell the presenter that its views are gone.
 */
package com.lansator.bst.biz.master.analysis;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.master.MasterAnalysisDetailInfo;
import com.lansator.bst.model.master.MasterAnalysisListItem;

import java.util.List;

public interface MasterAnalysisDetailContract {

    interface MasterAnalysisDetailView extends BaseView<MasterAnalysisDetailPresenter> {

        void showDetail(ApiResponse<MasterAnalysisDetailInfo> response);

        void showRelation(ApiResponse<List<MasterAnalysisListItem>> response);

        Context getContext();
    }

    interface MasterAnalysisDetailPresenter extends BasePresenter {

        void refresh();

        /**
         * The fragment calls this from onDestroyView, so the presenter learns when the detail and
         * relation callbacks no longer have views to update.
         */
        void onDetach();
    }
}
