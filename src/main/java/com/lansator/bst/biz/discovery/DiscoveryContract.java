/*
 * Defines how the discovery screen and its presenter talk to each other. The presenter loads the
 * index sections and the ads, then pushes them to the view through showIndex and showAds.
 */
package com.lansator.bst.biz.discovery;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

public interface DiscoveryContract {

    interface DiscoveryView extends BaseView<DiscoveryPresenter>{
        /**
         * Called once for each load, with a success flag, the server message for failures, and the
         * flattened list of section rows.
         */
        void showIndex(boolean success, String msg, List list);

        Context getContext();

        void showAds(List<AdvertiseItem> list);
    }

    interface DiscoveryPresenter extends BasePresenter{

        void refresh();

        void detach();

    }

}
