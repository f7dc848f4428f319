/*
 * Loads the newbie park list page by page, plus the filter types for one list type, and passes
 * every response to the view. A single parameter map holds page size 20, the type, the current
 * page index and any sort or filter keys merged in by updateParams. refresh restarts at page 1,
 * loadMore requests the current page index, and the index advances only after a successful
 * response.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

import android.support.v4.util.ArrayMap;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.model.home.homepage.HomeFilterType;
import com.lansator.bst.model.home.newbie.NewbieParkListInfo;

import java.util.List;
import java.util.Map;

/**
 * 新手乐园
 */

public class NewbieParkPresenter implements NewbieParkContract.Presenter {

    /**
     * Next page to request; it is reported to the view with its response before it advances.
     */
    private int mPageIndex = 1;
    private Map<String, Object> mParams;
    private NewbieParkContract.View2 mView;
    private HomeServerApi mApi;
    private String mType;

    public NewbieParkPresenter(NewbieParkContract.View2 view,String type) {
        mView = view;
        mType = type;
        mApi = new HomeServerApi(view.getContext());
        mParams = new ArrayMap<>();
        mParams.put("pageSize", 20);
        mParams.put("type", type);
    }

    private void requestPage() {
        mParams.put("pageIndex", mPageIndex);
        mApi.getNewbieParkList(mParams, new ResponseCallback<NewbieParkListInfo>() {
            @Override
            public void onResult(ApiResponse<NewbieParkListInfo> response) {
                // The view receives the index before it advances, so page 1 means a fresh list.
                // Only success advances it, so a failed load-more asks for the same page again.
                mView.showParkList(response, mPageIndex);
                if (!response.hasError()) mPageIndex++;
            }
        });
    }

    @Override
    public void start() {
        requestFilters();
        refresh();
    }

    @Override
    public void refresh() {
        mPageIndex = 1;
        requestPage();
    }

    @Override
    public void loadMore() {
        requestPage();
    }

    private void requestFilters() {
        mApi.getFilterTypes(mType, new ResponseCallback<List<HomeFilterType>>() {
            @Override
            public void onResult(ApiResponse<List<HomeFilterType>> response) {
                mView.showFilters(response);
            }
        });
    }

    @Override
    public void updateParams(Map<String, Object> params) {
        // Merged keys overwrite same-named ones and all others stay, so a sort change keeps the
        // chosen filter.
        this.mParams.putAll(params);
        refresh();
    }

    @Override
    public void detach() {
        mApi.disposeAll();
    }
}
