/*
 * Groups the listener interfaces that home page loaders use to hand back their results. Each has a
 * single method whose first argument is a success flag, followed by the loaded data and, in some
 * cases, a message or a paging flag. Because each has exactly one abstract method, a lambda can
 * implement any of them.
 */
package com.lansator.bst.api.homepage.home;

import com.lansator.bst.model.home.homepage.HomeFilterType;
import com.lansator.bst.model.home.homepage.HomeHotMatchList;
import com.lansator.bst.model.home.homepage.HomeNewProduct;
import com.lansator.bst.model.home.homepage.HomeTabList;
import com.lansator.bst.model.home.homepage.HomeTopTab;
import com.lansator.bst.model.product.expert.ExpertIndexTab;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.ReturnRewardInfo;

import java.util.List;

public interface HomeCallbacks {

    interface ReturnRewardCallback {
        void onLoaded(boolean success, String msg, ReturnRewardInfo returnRewardInfo);
    }

    interface ExpertIndexCallback {
        void onLoaded(boolean success, List<ExpertIndexTab> tabs);
    }

    interface NewsPageCallback {
        void onLoaded(boolean success, boolean canLoadMore, List<HomePageBean.DataBean<HomePageBean.NewsBean>> page);
    }

    interface HotMatchCallback {
        void onLoaded(boolean success, HomeHotMatchList homeHotMatchList);
    }

    interface TabListCallback {
        void onLoaded(boolean success, HomeTabList tabList);
    }

    /**
     * AdvertiseListCallback and AdvertisementListCallback have identical signatures but are
     * distinct types. An implementation of one cannot be passed where the other is expected.
     */
    interface AdvertiseListCallback {
        void onLoaded(boolean success, List<AdvertiseItem> items);
    }

    interface AdvertisementListCallback {
        void onLoaded(boolean success, List<AdvertiseItem> items);
    }

    interface FilterTypesCallback {
        void onFilterTypesLoaded(boolean success, String msg, List<HomeFilterType> filterTypes);
    }

    interface NewProductCallback {
        void onLoaded(boolean success, HomeNewProduct homeNewProduct);
    }

    interface TopTabCallback {
        void onTopTabsLoaded(boolean success, List<HomeTopTab> items);
    }

}
