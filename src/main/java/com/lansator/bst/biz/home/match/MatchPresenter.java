/*
 * Drives the match page: it requests the calendar, ads, paged match lists and follow changes, and
 * hands each outcome to the View2 it was built with. The view's Context is read at construction to
 * build the match API. loadList and refreshList share the params map and the pageIndex counter,
 * and onDetach disposes the match API's requests.
 */
package com.lansator.bst.biz.home.match;

import android.support.v4.app.Fragment;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bst.model.home.match.HomeMatchCalendar;
import com.lansator.bst.model.home.match.HomeMatchListInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 赛事页面P层
 */

public class MatchPresenter implements MatchContract.Presenter {

    private MatchContract.View2 view;

    /**
     * Parameters accumulate across calls: putAll keeps keys from earlier calls unless a new map
     * overwrites them, and a caller's pageSize replaces the default of 20.
     */
    private Map<String, String> params;

    private HomeMatchApi matchApi;
    /**
     * Advances only after a successful list response; refreshList resets it to 1.
     */
    private int pageIndex = 1;

    public MatchPresenter(MatchContract.View2 view) {
        this.view = view;
        this.params = new HashMap<>();
        params.put("pageSize", "20");
        this.matchApi = new HomeMatchApi(view.getContext());
    }

    @Override
    public void loadCalendar() {
        matchApi.loadMatchCalendar(new ResponseCallback<HomeMatchCalendar>() {
            @Override
            public void onResult(ApiResponse<HomeMatchCalendar> response) {
                if (response.hasError()) {
                    view.showError(response.getMessage());
                } else {
                    view.showCalendar(response.getData());
                }
            }
        });
    }

    @Override
    public void onDetach() {
        matchApi.disposeAll();
    }

    @Override
    public void start() {
        loadCalendar();
        loadAdvertises();
    }

    /**
     * 请求获取广告数据
     */
    public void loadAdvertises() {
        CommonRequests.loadAdvertise(view.getContext(), (Fragment) null, "", new ResponseCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiResponse<List<AdvertiseItem>> response) {
                // Ad failures are dropped; only a successful response reaches the view.
                if (!response.hasError()) {
                    view.showAdvertises(response.getData());
                }
            }
        });
    }

    @Override
    public void loadList(Map<String, String> params) {
        this.params.putAll(params);
        // Example: after refreshList, page 1 is sent; on success the view gets page 1 and the
        // counter becomes 2, so the next loadList asks for page 2. An error leaves the counter
        // unchanged, so a retry repeats the same page.
        this.params.put("pageIndex", String.valueOf(pageIndex));
        matchApi.loadMatchList(this.params, new ResponseCallback<HomeMatchListInfo>() {
            @Override
            public void onResult(ApiResponse<HomeMatchListInfo> response) {
                if (response.hasError()) {
                    // The callback reads the field when the response arrives, not the value that
                    // was sent with the request.
                    view.showListError(pageIndex, response.getMessage());
                } else {
                    view.showMatchList(pageIndex, response.getData());
                    pageIndex++;
                }
            }
        });
    }

    @Override
    public void refreshList(Map<String, String> params) {
        this.pageIndex = 1;
        this.loadList(params);
    }

    @Override
    public void toggleAttention(final HomeMatchListInfo.ListEntity item, final int position) {
        view.onStart();
        // Sends the opposite of the item's current follow flag. The item is not changed here; it
        // is passed back to the view with the outcome.
        matchApi.changeAttention(!item.isIsAttention(), "3", item.getFmatchrid(), new ResponseCallback<AttentionResultInfo>() {
            @Override
            public void onResult(ApiResponse<AttentionResultInfo> response) {
                view.onFinish();
                // 更新到列表Item
                view.updateAttentionState(!response.hasError(), item, position, response.getMessage());
            }
        });
    }
}
