/*
 * Drives the list screen. It holds the next page number, requests that page from HomeMatchApi and
 * passes each response to the view, and it also sends follow toggles, showing the loading dialog
 * until each reply arrives.
 */
package com.lansator.bst.biz.match.hotList;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bst.model.home.match.HomeMatchListInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 热门列表的Presenter
 **/

public class HotMatchListPresenterImpl implements HotMatchListContract.HotMatchListPresenter {
    private HotMatchListContract.HotMatchListView view;

    private HomeMatchApi api;
    /**
     * The next page to request. refresh resets it to 1 and each successful list response advances
     * it by one, so a failed page is requested again by the next loadMore.
     */
    private int pageIndex = 1;

    public HotMatchListPresenterImpl(HotMatchListContract.HotMatchListView view) {
        this.view = view;
        api = new HomeMatchApi(view.getContext());
    }

    @Override
    public void onDetach() {
        api.disposeAll();
    }

    @Override
    public void start() {
        refresh();
    }

    private void requestList() {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        api.loadHotMatchList(params, new ResponseCallback<HomeMatchListInfo>() {
            @Override
            public void onResult(ApiResponse<HomeMatchListInfo> response) {
                // The view gets the page number just requested, before the increment. After a
                // refresh, page 1 is reported and pageIndex becomes 2 for the next loadMore.
                view.onListResult(response, pageIndex);
                if (!response.hasError())
                    pageIndex++;
            }
        });
    }

    @Override
    public void toggleAttention(final HomeMatchListInfo.ListEntity item, final int pageIndex) {
        view.showLoading();
        // Sends the negated flag, so a followed item is unfollowed and an unfollowed one is
        // followed.
        api.changeAttention(!item.isIsAttention(), "3", item.getFmatchrid(), new ResponseCallback<AttentionResultInfo>() {
            @Override
            public void onResult(ApiResponse<AttentionResultInfo> response) {
                view.hideLoading();
                view.onAttentionResult(response, item, pageIndex);
            }
        });
    }

    @Override
    public void loadMore() {
        requestList();
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        requestList();
    }
}
