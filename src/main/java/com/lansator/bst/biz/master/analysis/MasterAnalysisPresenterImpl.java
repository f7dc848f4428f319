/*
 * Drives the master analysis detail screen. Both start and refresh fetch the detail for masterId
 * and pass each detail response, failed or not, to the view. Only a successful detail fetch goes
 * on to request the master's recommended analysis list, so the two requests run in that order.
 * onDetach disposes the requests made through masterApi.
 */
package com.lansator.bst.biz.master.analysis;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.master.MasterServerApi;
import com.lansator.bst.api.product.analysis.AnalysisServerApi;
import com.lansator.bst.biz.master.analysis.MasterAnalysisDetailContract.MasterAnalysisDetailPresenter;
import com.lansator.bst.biz.master.analysis.MasterAnalysisDetailContract.MasterAnalysisDetailView;
import com.lansator.bst.model.master.MasterAnalysisDetailInfo;
import com.lansator.bst.model.master.MasterAnalysisListItem;

import java.util.List;

public class MasterAnalysisPresenterImpl implements MasterAnalysisDetailPresenter {
    private String masterId;
    private MasterAnalysisDetailView view;
    private MasterServerApi masterApi;
    private AnalysisServerApi analysisApi;

    public MasterAnalysisPresenterImpl(String masterId, MasterAnalysisDetailView view) {
        this.view = view;
        this.masterId = masterId;
        // Both APIs are built from the view's context, so the view must already be able to supply
        // one when the presenter is constructed.
        masterApi = new MasterServerApi(view.getContext());
        analysisApi = new AnalysisServerApi(view.getContext());
    }

    @Override
    public void onDetach() {
        masterApi.disposeAll();
    }

    @Override
    public void start() {
        loadDetail();
    }

    private void loadDetail() {
        masterApi.loadAnalysisDetail(masterId, new ResponseCallback<MasterAnalysisDetailInfo>() {
            @Override
            public void onResult(ApiResponse<MasterAnalysisDetailInfo> response) {
                // The view gets the response even on error so it can show the failure; the list
                // request below is skipped in that case.
                view.showDetail(response);
                if (!response.hasError()) {
                    loadAnalysisList();
                }
            }
        });
    }

    @Override
    public void refresh() {
        loadDetail();
    }

    /**
     * 加载大神推荐的方案
     */
    private void loadAnalysisList() {
        masterApi.loadAnalysisList(masterId, new ResponseCallback<List<MasterAnalysisListItem>>() {
            @Override
            public void onResult(ApiResponse<List<MasterAnalysisListItem>> response) {
                view.showRelation(response);
            }
        });
    }
}
