/*
 * Defines how the paged activity list and its presenter talk to each other. The presenter loads
 * pages and ads, and the view receives each page's raw response together with its page number.
 */
package com.lansator.bst.biz.discovery.activity;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.worldCup.WorldCupActivityInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

public interface ActivityListContract {

    interface ActivityListView extends BaseView<ActivityListPresenter> {

        /**
         * p is the page number; the view treats page 1 as a fresh list.
         */
        void showResult(int p, ApiResponse<WorldCupActivityInfo> response);

        void showAds(List<AdvertiseItem> list);

        Context getContext();
    }

    interface ActivityListPresenter extends BasePresenter {
        void refresh();

        void loadMore();

        void detach();
    }
}
