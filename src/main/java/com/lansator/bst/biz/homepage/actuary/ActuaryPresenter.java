/*
 * Loads actuary data for the contract view through two API clients. refresh, which start also
 * calls, resets paging and sends three independent requests: the actuary count, the filter options
 * and the first analysis page. League and date are kept in fields and sent with every list
 * request, and changing either one restarts at page 1. pageIndex moves forward only after a
 * successful page that reports more pages. A sequence counter discards replies to list requests
 * that a newer one has superseded.
 */
package com.lansator.bst.biz.homepage.actuary;

import android.text.TextUtils;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.api.homepage.actuary.ActuaryServerApi;
import com.lansator.bst.model.home.ai.AIListFilterInfo;
import com.lansator.bst.model.product.ActuaryNumberModel;
import com.lansator.sportsapp.model.ActuaryAnalysisModel;

import java.util.HashMap;
import java.util.Map;

public class ActuaryPresenter implements ActuaryContract.Presenter {
    private ActuaryContract.View2 view;
    private ActuaryServerApi serverApi;
    private HomeMatchApi matchApi;

    private String leagueId;
    private String date;
    private int pageIndex = 1;
    /**
     * Raised once per list request. Each callback compares it with the value it captured, so only
     * the newest request's reply reaches the view.
     */
    private int analysisRequestSeq;

    public ActuaryPresenter(ActuaryContract.View2 view) {
        this.view = view;
        // The Context is read from the view once, so the view must be able to supply it while it
        // is being constructed.
        this.serverApi = new ActuaryServerApi(view.getContext());
        this.matchApi = new HomeMatchApi(view.getContext());
    }

    @Override
    public void start() {
        refresh();
    }

    @Override
    public void setLeagueId(String leagueId) {
        this.pageIndex = 1;
        this.leagueId = leagueId;
        loadAnalysisList();
    }

    @Override
    public void setDate(String date) {
        this.date = date;
        this.pageIndex = 1;
        loadAnalysisList();
    }

    @Override
    public void refresh() {
        this.pageIndex = 1;
        loadActuaryNumber();
        loadFilterInfo();
        loadAnalysisList();
    }

    @Override
    public void loadMore() {
        loadAnalysisList();
    }

    @Override
    public void detach() {
        serverApi.disposeAll();
    }

    private void loadActuaryNumber() {
        serverApi.loadActuaryNumber(new ResponseCallback<ActuaryNumberModel>() {

            @Override
            public void onResult(ApiResponse<ActuaryNumberModel> response) {

                if (response.hasError()) {
                    view.showActuaryNumber(false, response.getMessage(), 0);
                } else {
                    ActuaryNumberModel model = response.getData();
                    // A status of 1 means success. Any other status shows the server's errMsg with
                    // a count of 0.
                    if (model.getStatus() != 1) {
                        view.showActuaryNumber(false, model.getErrMsg(), 0);
                    } else {
                        view.showActuaryNumber(true, "", model.getData());
                    }
                }
            }
        });
    }

    private void loadAnalysisList() {


        // Example: setLeagueId then setDate in quick succession send requests 1 and 2. If reply 1
        // arrives afterwards, 1 != 2 and it is dropped.
        final int requestSeq = ++analysisRequestSeq;
        Map<String, Object> fieldMap = new HashMap<>();
        // The page number is read when the request is built, and the page size is fixed at 20.
        fieldMap.put("pageIndex", pageIndex);
        fieldMap.put("pageSize", 20);
        // An empty or null league or date is left out of the request instead of being sent as a
        // blank value.
        if (!TextUtils.isEmpty(leagueId)) {
            fieldMap.put("leagueId", leagueId);
        }
        if (!TextUtils.isEmpty(date)) {
            fieldMap.put("date", date);
        }
        serverApi.loadActuaryAnalysis(fieldMap, new ResponseCallback<ActuaryAnalysisModel>() {
            @Override
            public void onResult(ApiResponse<ActuaryAnalysisModel> response) {
                if (requestSeq != analysisRequestSeq) {
                    return;
                }
                if (response.hasError()) {
                    // Replies to requests superseded by a newer list request were ignored above, so
                    // pageIndex is still the page this request asked for.
                    view.showAnalysisPage(pageIndex, false, response.getMessage(), null);
                } else {
                    ActuaryAnalysisModel model = response.getData();
                    if (model.getStatus() != 1) {
                        view.showAnalysisPage(pageIndex, false, model.getErrMsg(), null);
                    } else {
                        ActuaryAnalysisModel.DataBeanX dataBeanX = model.getData();
                        view.showAnalysisPage(pageIndex, true, "", dataBeanX);
                        // pageIndex rises only after the view has received the page, so the view
                        // sees the page just loaded. Example: page 1 with hasNext gives 2 for the
                        // next loadMore, while page 1 without hasNext stays 1.
                        if (dataBeanX.isHasNext()) {
                            pageIndex++;
                        }
                    }
                }
            }
        });
    }

    private void loadFilterInfo() {
        matchApi.loadAiSelect(new ResponseCallback<AIListFilterInfo>() {
            @Override
            public void onResult(ApiResponse<AIListFilterInfo> response) {
                // The raw response is passed on, errors included, and the view handles both cases.
                view.showFilterInfo(response);
            }
        });
    }
}
