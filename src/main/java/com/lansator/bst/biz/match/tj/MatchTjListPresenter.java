/*
 * Loads the recommendation list for one match and forwards each reply unchanged to the view. Every
 * start sends a new request, with type "1" when free is set and "0" otherwise; onDetach disposes
 * all requests made through its api.
 */
package com.lansator.bst.biz.match.tj;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

/**
 * 比赛的精推，分析列表
 */
public class MatchTjListPresenter implements MatchTjContract.TjPresenter {

    private MatchTjContract.TjView view;

    private String matchId;

    private HomeMatchApi api;

    private boolean free;

    public MatchTjListPresenter(MatchTjContract.TjView view, String matchId, boolean free) {
        this.view = view;
        this.matchId = matchId;
        this.free = free;
        api = new HomeMatchApi(view.getContext());
    }

    @Override
    public void onDetach() {
        api.disposeAll();
    }

    @Override
    public void start() {
        loadList();
    }

    private void loadList() {
        String type = free ? "1" : "0";
        api.loadTjList(matchId, type, new ResponseCallback<List<TjListItem>>() {
            @Override
            public void onResult(ApiResponse<List<TjListItem>> response) {
                // Error and empty checks are left to the view's onListLoaded.
                view.onListLoaded(response);
            }
        });
    }
}
