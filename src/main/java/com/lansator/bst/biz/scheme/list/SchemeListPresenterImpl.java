/*
 * Locates the user once in start, then loads the expert list and the first page of schemes, sorted
 * by the chosen filter around that position. Either location callback leads to refresh, so nothing
 * loads before the location request settles. A failed location keeps the previous coordinates,
 * which are 0,0 at first. Paging state lives in pageIndex: refresh and changeFilter reset it to 1,
 * and it moves forward only after a successful page.
 */
package com.lansator.bst.biz.scheme.list;

import com.baidu.location.BDLocation;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.scheme.SchemeServerApi;
import com.lansator.bst.model.scheme.SchemeExpert;
import com.lansator.bst.model.scheme.SchemeListInfo;
import com.lansator.map.baidu.location.LocationHelper;

import java.util.List;

/**
 * 彩票方案列表Presenter: the list is sorted around where the user is, so it is located first
 * (without a fix the list is asked for at 0,0).
 */
public class SchemeListPresenterImpl implements SchemeListContract.SchemeListPresenter, LocationHelper.LocationListener {
    private SchemeListContract.SchemeListView view;
    private SchemeServerApi api;
    /**
     * Created with the presenter; onDetach stops it.
     */
    private LocationHelper locationHelper = new LocationHelper();
    /**
     * Zero until a location arrives, and kept unchanged when a later request fails.
     */
    private double lat;
    private double lng;
    /**
     * The defaults sort by "1" in direction "1" until changeFilter is called.
     */
    private String sortType = "1";
    private String orderType = "1";
    /** The next page to ask for. */
    private int pageIndex = 1;

    public SchemeListPresenterImpl(SchemeListContract.SchemeListView view) {
        this.view = view;
        api = new SchemeServerApi(view.getContext());
    }

    @Override
    public void start() {
        // Asks for coordinates in the "bd09ll" system used by Baidu location, passing the
        // application context rather than the view's context.
        locationHelper.requestLocation(view.getContext().getApplicationContext(), "bd09ll", this);
    }

    @Override
    public void onLocationResult(double latitude, double longitude, String address, BDLocation bdLocation) {
        // Stored before refresh, since loadList reads lat and lng.
        lat = latitude;
        lng = longitude;
        refresh();
    }

    @Override
    public void onLocationFailed() {
        refresh();
    }

    @Override
    public void refresh() {
        // Experts and the list load in parallel, and their callbacks can come back in either
        // order.
        api.getExperts(new ResponseCallback<List<SchemeExpert>>() {
            @Override
            public void onResult(ApiResponse<List<SchemeExpert>> response) {
                view.showExperts(response);
            }
        });
        // Reset before loadList, which reads pageIndex immediately.
        pageIndex = 1;
        loadList();
    }

    @Override
    public void loadMore() {
        // Loads pageIndex as it stands, so after a failed page the same page is asked for again.
        loadList();
    }

    @Override
    public void changeFilter(String sortType, String orderType) {
        this.sortType = sortType;
        this.orderType = orderType;
        pageIndex = 1;
        // Unlike refresh, a filter change shows loading first and does not reload the experts.
        view.showLoading();
        loadList();
    }

    private void loadList() {
        // The page is captured so the callback reports the page it asked for, even if pageIndex is
        // reset meanwhile. Example: page 3 succeeds and pageIndex becomes 4; had it failed,
        // pageIndex would stay 3 for the next loadMore.
        final int page = pageIndex;
        // The api takes longitude before latitude.
        api.getSchemeListByLocation(sortType, orderType, page, lng, lat, new ResponseCallback<SchemeListInfo>() {
            @Override
            public void onResult(ApiResponse<SchemeListInfo> response) {
                // Runs for every response, success or failure.
                view.hideLoading();
                if (!response.hasError()) {
                    pageIndex = page + 1;
                }
                view.showSchemeList(response, page);
            }
        });
    }

    @Override
    public void onDetach() {
        // Must run when the view goes away, because both the location callback and the list
        // callbacks call into the view.
        locationHelper.stop();
        api.disposeAll();
    }
}
