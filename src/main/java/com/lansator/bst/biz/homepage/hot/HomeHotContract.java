/*
 * Defines the contract between the hot-news list screen and its presenter. The presenter loads
 * pages and pushes a HomeHotListResult or an advertisement list to the view, which renders them;
 * VIEW_TYPE_NEWS is derived from VIEW_TYPE_AD so the two stay distinct.
 */
package com.lansator.bst.biz.homepage.hot;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

public interface HomeHotContract {
    int VIEW_TYPE_AD = 1;
    int VIEW_TYPE_NEWS = VIEW_TYPE_AD + 1;

    /**
     * Result of one page load: on failure the presenter passes an empty list and hasNext false,
     * and firstPage tells the view whether to replace the list or append to it.
     */
    class HomeHotListResult {
        boolean success;
        String message;
        List<Object> items;
        boolean firstPage;
        boolean hasNext;

        public HomeHotListResult(boolean success, String message, List<Object> items, boolean firstPage, boolean hasNext) {
            this.success = success;
            this.message = message;
            this.items = items;
            this.firstPage = firstPage;
            this.hasNext = hasNext;
        }
    }

    interface HomeHotView extends BaseView<HomeHotContract.HomeHotPresenter> {
        void showList(HomeHotListResult result);

        void showAdvertise(List<AdvertiseItem> items);

        Context getContext();
    }

    interface HomeHotPresenter extends BasePresenter {
        void refresh();
        void loadNextPage();
        void onDetach();
    }
}
