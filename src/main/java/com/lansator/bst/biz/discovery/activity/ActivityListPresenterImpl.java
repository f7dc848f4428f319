/*
 * Loads one year's activity list for the view page by page. start and refresh reset page to 1,
 * loadMore asks for the current page, and each successful answer that reports a next page advances
 * page by one. Once the list for ActivityListActivity.TYPE_2009 reaches its last page,
 * advertisements are requested as well. detach hands cleanup of the requests made through api to
 * disposeAll; the advertisement request goes through CommonRequests, not through api.
 */
package com.lansator.bst.biz.discovery.activity;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.worldCup.WorldCupServerApi;
import com.lansator.bst.model.worldCup.WorldCupActivityInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

public class ActivityListPresenterImpl implements ActivityListContract.ActivityListPresenter {
    private ActivityListContract.ActivityListView view;
    private WorldCupServerApi api;
    private String year;
    /**
     * Next page to request, starting at 1. refresh resets it, and only a successful answer with a
     * next page advances it.
     */
    private int page = 1;

    public ActivityListPresenterImpl(ActivityListContract.ActivityListView view,String year) {
        this.view = view;
        this.year = year;
        api = new WorldCupServerApi(view.getContext());
    }

    @Override
    public void detach() {
        api.disposeAll();
    }

    @Override
    public void start() {
        refresh();
    }

    private void loadAdvertises() {
        // Passes a null fragment and an empty string to the shared advertisement request. Only a
        // successful answer with at least one item reaches view.showAds.
        CommonRequests.loadAdvertise(view.getContext(), (Fragment) null, "", new ResponseCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiResponse<List<AdvertiseItem>> response) {
                if (!response.hasError()) {
                    List<AdvertiseItem> items = response.getData();

                    if (items.size() > 0) {
                        view.showAds(items);
                    }
                }
            }
        });

    }

    private void loadActivities() {
        // Captured so the callback can tell whether page moved while the request was out. For
        // example, loadMore asks for page 3, then refresh sets page to 1, and the page-3 answer is
        // then ignored.
        final int requestedPage = page;
        api.getActivityInfo(year, page, new ResponseCallback<WorldCupActivityInfo>() {
            @Override
            public void onResult(ApiResponse<WorldCupActivityInfo> response) {
                // an answer for a page other than the one now due (asked for before a refresh) is dropped
                if (requestedPage != page) {
                    return;
                }
                // Failed answers reach the view too, because hasError is checked only after this
                // call. page still equals the requested page here, since it is advanced only
                // below.
                view.showResult(page,response);

                if (!response.hasError()) {
                    WorldCupActivityInfo info = response.getData();
                    if(info.isHasNext()) {
                        page++;
                    }
                    else {
                        // the last page of this category is followed by the advertisements
                        if (TextUtils.equals(year,ActivityListActivity.TYPE_2009)){
                            loadAdvertises();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void refresh() {
        page = 1;
        loadActivities();
    }

    @Override
    public void loadMore() {
        loadActivities();
    }
}
