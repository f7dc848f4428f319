/*
 * Drives a paged, filtered list: it keeps the current type, league, date, page and free flag,
 * turns them into request parameters for HomeMatchApi, and hands each list or filter response to
 * the view. start runs refresh, which resets to page 1 and requests both the list and the filter;
 * selecting a league or date resets the page and requests only the list. loadMore re-sends the
 * current page, which moves forward only after a successful response that reports more data. A
 * request counter drops list responses that come back after a newer request was sent.
 */
package com.lansator.bst.biz.homepage.ai;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.model.home.ai.AIListFilterInfo;
import com.lansator.bst.model.home.ai.AIListInfo;

import java.util.Map;

public class AIListPresenter implements HomeAIContract.Presenter {

    private String type;
    private String leagueId;
    private int pageIndex;
    private String date;
    private boolean free;

    private HomeAIContract.View2 view;
    private HomeMatchApi api;
    /**
     * Bumped once per list request; a callback is delivered only if its captured number is still
     * the latest.
     */
    private int requestSeq;

    public AIListPresenter(HomeAIContract.View2 view, String type, boolean free) {
        this.view = view;
        this.type = type;
        this.free = free;
        this.api = new HomeMatchApi(view.getContext());
    }

    @Override
    public void selectLeague(String leagueId) {
        // A new filter starts again from the first page.
        this.pageIndex = 1;
        this.leagueId = leagueId;
        requestList();
    }

    private void requestList() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("type", type);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", "20");
        if (free) {
            params.put("free", "1");
        }
        if (!TextUtils.isEmpty(leagueId)) {
            params.put("leagueId", leagueId);
        }
        if (!TextUtils.isEmpty(date)) {
            params.put("date", date);
        }
        // Example: two quick requests capture 1 and 2; if the first answer arrives after the
        // second request, 1 != 2 and it is dropped.
        final int seq = ++requestSeq;
        api.loadAiList(params, new ResponseCallback<AIListInfo>() {
            @Override
            public void onResult(ApiResponse<AIListInfo> response) {
                if (seq != requestSeq) {
                    return;
                }
                // The view gets the page as it stands before this response advances it, so page 1
                // marks a fresh list.
                view.showList(response, pageIndex);
                if (!response.hasError()) {
                    // With no further page the value stays put, so a later loadMore asks for the
                    // same page again.
                    if (response.getData().isHasNext()) {
                        pageIndex++;
                    }
                }
            }
        });
    }

    @Override
    public void refresh() {
        this.pageIndex = 1;
        requestList();
        // The filter is loaded only here, not when a league or date is picked.
        requestFilter();
    }

    @Override
    public void loadMore() {
        // The page is not changed here; it relies on the increment made by the previous successful
        // response.
        requestList();
    }

    @Override
    public void selectDate(String date) {
        this.pageIndex = 1;
        this.date = date;
        requestList();
    }

    @Override
    public void onDetach() {
        api.disposeAll();
    }

    @Override
    public void start() {
        refresh();
    }

    private void requestFilter() {
        api.loadAiSelect(new ResponseCallback<AIListFilterInfo>() {
            @Override
            public void onResult(ApiResponse<AIListFilterInfo> response) {
                view.showFilter(response);
            }
        });
    }
}
