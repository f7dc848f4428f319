/*
 * Drives the composite home screen. It fetches index data for one sport and, only when that
 * succeeds, fetches advertisements, passing each result to the view. All index requests reuse one
 * parameter map, so a keyword set by search stays in every later load, including start. detach
 * cancels pending requests through the API client.
 */
package com.lansator.bst.biz.homepage.home.composite;

import android.support.v4.app.Fragment;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.model.home.composite.HomeCompositeIndexInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HomeCompositePresenter implements HomeCompositeContract.Presenter {

    private HomeCompositeContract.View view;
    /**
     * Shared request parameters. "sports" is set once in the constructor, and each search
     * overwrites "keyword".
     */
    private Map<String, Object> params;
    private String sports;

    private HomeServerApi api;

    public HomeCompositePresenter(String sports, HomeCompositeContract.View view) {
        this.view = view;
        this.params = new FilterNullMap<>();
        this.sports = sports;
        params.put("sports", sports);

        // The client is built from the view's context, so the view must be able to supply one when
        // the presenter is created.
        api = new HomeServerApi(view.getContext());
    }

    @Override
    public void detach() {
        api.disposeAll();
    }

    @Override
    public void search(String word) {
        params.put("keyword", word);
        loadIndexInfo();
    }

    @Override
    public void start() {
        loadIndexInfo();
    }

    private void loadAdvertise() {
        CommonRequests.loadAdvertise(view.getContext(), (Fragment) null, "", new ResponseCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiResponse<List<AdvertiseItem>> response) {
                // On failure the view still gets an empty list, so it can always treat the
                // advertisement call as finished.
                if (response.hasError()) {
                    view.showAdvertise(Collections.<AdvertiseItem>emptyList());
                } else {
                    view.showAdvertise(response.getData());
                }
            }
        });
    }

    private void loadIndexInfo() {
        api.getCompositeIndex(params, new ResponseCallback<HomeCompositeIndexInfo>() {
            @Override
            public void onResult(ApiResponse<HomeCompositeIndexInfo> response) {
                // The whole response, error included, goes to the view. Advertisements load only
                // after a successful index, so each successful search or start also reloads them.
                view.showIndexInfo(response);
                if (!response.hasError()) {
                    loadAdvertise();
                }
            }
        });
    }

}
