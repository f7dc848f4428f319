/*
 * Loads the index screen's data and hands each result to the view. start and refresh both issue
 * the same advertisement and home requests, and their callbacks call back into the view. The API
 * client is built from the view's context in the constructor, so the view must already supply a
 * Context at that point. onDetach disposes the client's requests.
 */
package com.lansator.bst.biz.ballking.index;

import android.support.v4.app.Fragment;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ballking.BkServerApi;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.ballKing.BallKingHome;

import java.util.List;

public class IndexPresenter implements IndexContract.Presenter {

    private IndexContract.View2 view;

    private BkServerApi api;


    public IndexPresenter(IndexContract.View2 view) {
        this.view = view;

        api = new BkServerApi(view.getContext());
    }

    private void loadNotice() {
        api.checkTodaySignTask(new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> response) {
                view.showNotice(response);
            }
        });
    }

    private void loadAdvertise() {
        // The shared loader gets no fragment and an empty string. An error response is dropped, so
        // the view is only called for successful advertisement loads.
        CommonRequests.loadAdvertise(view.getContext(), (Fragment) null, "", new ResponseCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiResponse<List<AdvertiseItem>> response) {
                if (!response.hasError()) {
                    view.showAdvertise(response.getData());
                }
            }
        });
    }

    private void loadAll() {
        loadAdvertise();
        loadHome();
    }

    private void loadHome() {
        api.getHomeV85(new ResponseCallback<BallKingHome.DataBean>() {
            @Override
            public void onResult(ApiResponse<BallKingHome.DataBean> response) {
                // The home response goes to the view whether or not it holds an error, which
                // leaves error handling to showHome.
                view.showHome(response);
            }
        });
    }

    @Override
    public void onDetach() {
        api.disposeAll();
    }

    @Override
    public void start() {
        // start and refresh behave the same, and each call issues both requests again.
        loadAll();
    }

    @Override
    public void refresh() {
        loadAll();
    }
}
