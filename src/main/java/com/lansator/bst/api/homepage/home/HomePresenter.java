/*
 * Turns HomeApi replies into a success flag plus data for HomeCallbacks listeners, and flattens
 * grouped news into one display list. Each load method passes HomeApi an anonymous
 * ResponseCallback that derives the flag and forwards the data. The success rule differs by
 * method: some also check the response code or empty lists, and others check only the error flag.
 * The tab, news and new-product loaders run the listener only while the fragment still has a view.
 * The other loaders forward every reply. The only state is the HomeApi built from the
 * constructor's context.
 */
package com.lansator.bst.api.homepage.home;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.homepage.HomeFilterType;
import com.lansator.bst.model.home.homepage.HomeHotMatchList;
import com.lansator.bst.model.home.homepage.HomeNewProduct;
import com.lansator.bst.model.home.homepage.HomeTabList;
import com.lansator.bst.model.home.homepage.HomeTopTab;
import com.lansator.bst.model.product.expert.ExpertIndexTab;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.ReturnRewardInfo;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter {
    private HomeApi api;

    public HomePresenter(Context context) {
        api = new HomeApi(context);
    }

    /**
     * Success requires no error, code 0 and a non-empty list. So a reply with code 0 and an empty
     * list reports false, and the list is forwarded either way.
     */
    public void loadTopTabs(final RxFragment fragment, final HomeCallbacks.TopTabCallback callback) {
        api.getMainTopTabs(fragment, new ResponseCallback<List<HomeTopTab>>() {

            @Override
            public void onResult(ApiResponse<List<HomeTopTab>> response) {
                List<HomeTopTab> list = response.getData();
                boolean hasError = response.hasError()
                        || response.getCode() != 0
                        || list == null
                        || list.isEmpty();
                // When the fragment's view is gone, the reply is discarded and the listener is
                // never called for this request.
                if (fragment.getView() != null) {
                    callback.onTopTabsLoaded(!hasError, list);
                }
            }
        });
    }

    /**
     * Uses the same success rule and view check as loadTopTabs, applied to the product tab
     * endpoint.
     */
    public void loadProductTopTabs(final RxFragment fragment, final HomeCallbacks.TopTabCallback callback) {
        api.getProductTopTabs(fragment, new ResponseCallback<List<HomeTopTab>>() {

            @Override
            public void onResult(ApiResponse<List<HomeTopTab>> response) {
                List<HomeTopTab> list = response.getData();
                boolean hasError = response.hasError()
                        || response.getCode() != 0
                        || list == null
                        || list.isEmpty();
                if (fragment.getView() != null) {
                    callback.onTopTabsLoaded(!hasError, list);
                }
            }
        });
    }

    /**
     * Goes through HomeApi.getExpertTopTabsByType, not getExpertTopTabs.
     */
    public void loadExpertTopTabs(final RxFragment fragment, final HomeCallbacks.TopTabCallback callback) {
        api.getExpertTopTabsByType(fragment, new ResponseCallback<List<HomeTopTab>>() {

            @Override
            public void onResult(ApiResponse<List<HomeTopTab>> response) {
                List<HomeTopTab> list = response.getData();
                boolean hasError = response.hasError()
                        || response.getCode() != 0
                        || list == null
                        || list.isEmpty();
                if (fragment.getView() != null) {
                    callback.onTopTabsLoaded(!hasError, list);
                }
            }
        });
    }

    /**
     * Uses the same success rule as the tab loaders but has no fragment and no view check, so the
     * listener runs whenever the reply arrives.
     */
    public void loadExpertTabs(final HomeCallbacks.ExpertIndexCallback callback) {
        api.getExpertIndexTabs(new ResponseCallback<List<ExpertIndexTab>>() {
            @Override
            public void onResult(ApiResponse<List<ExpertIndexTab>> response) {
                List<ExpertIndexTab> list = response.getData();
                boolean hasError = response.hasError()
                        || response.getCode() != 0
                        || list == null
                        || list.isEmpty();
                callback.onLoaded(!hasError, list);
            }
        });
    }

    public void loadNewsPage(final RxFragment fragment, int index, final HomeCallbacks.NewsPageCallback callback) {
        api.getNewsPage(fragment, index, new ResponseCallback<List<HomePageBean.DataBean<HomePageBean.NewsBean>>>() {

            @Override
            public void onResult(ApiResponse<List<HomePageBean.DataBean<HomePageBean.NewsBean>>> response) {
                List<HomePageBean.DataBean<HomePageBean.NewsBean>> list = response.getData();
                // Only the error flag and code decide success, so an empty page is not a failure.
                // hasMore is false for null or empty data. For example, code 0 with no items gives
                // onLoaded(true, false, list), which ends paging without signalling an error.
                boolean hasError = response.hasError()
                        || response.getCode() != 0;
                boolean hasMore = response.getData() != null && !response.getData().isEmpty();
                if (fragment.getView() != null) {
                    callback.onLoaded(!hasError, hasMore, list);
                }
            }
        });
    }

    public void loadNewsPageAfter(final RxFragment fragment, String lastId, final HomeCallbacks.NewsPageCallback callback) {
        api.getNewsPageAfter(fragment, lastId, new ResponseCallback<List<HomePageBean.DataBean<HomePageBean.NewsBean>>>() {

            @Override
            public void onResult(ApiResponse<List<HomePageBean.DataBean<HomePageBean.NewsBean>>> response) {
                List<HomePageBean.DataBean<HomePageBean.NewsBean>> list = response.getData();
                // Uses the same rules as loadNewsPage, applied to the lastId-based request.
                boolean hasError = response.hasError()
                        || response.getCode() != 0;
                boolean hasMore = response.getData() != null && !response.getData().isEmpty();
                if (fragment.getView() != null) {
                    callback.onLoaded(!hasError, hasMore, list);
                }
            }
        });
    }

    public void loadNewProduct(final RxFragment fragment, final HomeCallbacks.NewProductCallback callback) {
        api.getNewProduct(fragment, new ResponseCallback<HomeNewProduct>() {

            @Override
            public void onResult(ApiResponse<HomeNewProduct> response) {
                HomeNewProduct data = response.getData();
                // Only the error flag and code are checked, so data may be null even when success
                // is reported.
                boolean hasError = response.hasError()
                        || response.getCode() != 0;
                if (fragment.getView() != null) {
                    callback.onLoaded(!hasError, data);
                }
            }
        });

    }

    /**
     * Builds the list group by group: a spacer if the group has news, the group itself if its name
     * is non-empty, then its news entries. The list must be non-null because the for-each
     * dereferences it. For example, named group A with [news1, a type-5 entry with 2 banners] plus
     * unnamed group B with no news gives [spacer, A, news1, banner group].
     */
    public List<Object> buildNewsItems(Context context, List<HomePageBean.DataBean<HomePageBean.NewsBean>> list) {
        List<Object> items = new ArrayList<>();

        for (HomePageBean.DataBean<HomePageBean.NewsBean> dataBean : list) {
            List<HomePageBean.NewsBean> newsList = dataBean.getList();
            if (newsList != null && !newsList.isEmpty()) {
                // Ten dip is converted to pixels and rounded to a whole number, and the spacer is
                // drawn transparent.
                int space = Math.round(ViewSizeUtil.dipToPx(context, 10.0F));
                items.add(new SpaceItemDelegate.SpaceData(space, Color.TRANSPARENT));
            }
            // A named group with an empty news list still gets its header, but no spacer before
            // it.
            if (!TextUtils.isEmpty(dataBean.getName())) {
                items.add(dataBean);
            }

            if (newsList != null && !newsList.isEmpty()) {
                for (HomePageBean.NewsBean bean : newsList) {
                    // A type-5 entry is replaced by a new banner group with typeId 1 and margin
                    // enabled. That group is added only if there is at least one banner, so a
                    // type-5 entry without banners adds nothing.
                    if (bean.getType() == 5) {
                        List<HomePageBean.BannerBean> bannerList = bean.getBanners();
                        HomePageBean.DataBean<HomePageBean.BannerBean> banners = new HomePageBean.DataBean<>();
                        banners.setTypeId(1);
                        banners.setList(bannerList);
                        banners.setHasMargin(true);
                        if (bannerList != null && !bannerList.isEmpty()) {
                            items.add(banners);
                        }
                    } else {
                        items.add(bean);
                    }
                }
            }
        }
        return items;
    }

    /**
     * This and the loaders below check only hasError and ignore the response code. They forward
     * data that may be null, and they call the listener without any view check.
     */
    public void loadHotMatches(final HomeCallbacks.HotMatchCallback callback) {
        api.getHotMatches(new ResponseCallback<HomeHotMatchList>() {
            @Override
            public void onResult(ApiResponse<HomeHotMatchList> response) {
                boolean hasError = response.hasError();
                callback.onLoaded(!hasError, response.getData());
            }
        });
    }

    public void loadAdvertises(RxFragment fragment, String positionCode, final HomeCallbacks.AdvertisementListCallback callback) {
        // Ads for positionCode are requested through CommonRequests using the fragment's context
        // and the fragment itself.
        CommonRequests.loadAdvertise(fragment.getContext(), fragment, positionCode, new ResponseCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiResponse<List<AdvertiseItem>> response) {
                boolean hasError = response.hasError();
                callback.onLoaded(!hasError, response.getData());
            }
        });
    }

    public void loadTabList(RxFragment fragment, final HomeCallbacks.TabListCallback callback) {
        api.getTabList(fragment, new ResponseCallback<HomeTabList>() {
            @Override
            public void onResult(ApiResponse<HomeTabList> response) {
                boolean hasError = response.hasError();
                callback.onLoaded(!hasError, response.getData());
            }
        });
    }

    public void loadFilterTypes(RxFragment fragment, final String sportId, final HomeCallbacks.FilterTypesCallback callback) {
        api.getFilterTypes(fragment, sportId, new ResponseCallback<List<HomeFilterType>>() {
            @Override
            public void onResult(ApiResponse<List<HomeFilterType>> response) {
                boolean hasError = response.hasError();
                // sportId is passed back with the result so the listener can match the types to
                // the sport that was requested.
                callback.onFilterTypesLoaded(!hasError, sportId, response.getData());
            }
        });
    }

    public void loadReturnReward(final HomeCallbacks.ReturnRewardCallback callback){
        api.getReturnReward(new ResponseCallback<ReturnRewardInfo>() {
            @Override
            public void onResult(ApiResponse<ReturnRewardInfo> response) {
                boolean hasError = response.hasError();
                // The server message is forwarded along with the data whether or not the request
                // failed.
                callback.onLoaded(!hasError,response.getMessage(),response.getData());
            }
        });
    }

}
