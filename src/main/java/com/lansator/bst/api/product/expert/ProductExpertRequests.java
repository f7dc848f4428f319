/*
 * Builds one-off Retrofit services for expert-product endpoints and starts each request bound to a
 * Fragment. Every method follows the same three steps: pick a request config and host, create an
 * ExpertProductService from the fragment's activity, then pass the Observable and callback to
 * RetrofitClient.request. Two pairings appear: DefaultRequestConfig or AttentionApiFactory with
 * ApiHostUrl, and AccountRequestConfig with VipHostUrl. No state is kept between calls.
 */
package com.lansator.bst.api.product.expert;

import android.support.v4.app.Fragment;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.AttentionApiFactory;
import com.lansator.bst.api.DefaultRequestConfig;
import com.lansator.bst.model.product.DayActivityInfo;
import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.bst.model.product.expert.SingleNewCount;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.TabsModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * Static request helpers tied to a Fragment. Each builds a service from fragment.getActivity(),
 * starts the request through RetrofitClient.request with the fragment, and returns the same Observable to
 * the caller.
 */
public class ProductExpertRequests {

    /**
     * Uses AttentionApiFactory on the API host. The Observable is returned after the request has started,
     * so subscribing to it again may send a second request.
     */
    public static Observable<AttentionApiFactory.ActionResult> fetchExpertSelection(Fragment fragment, String memberId, String productId, String type, ResponseCallback<AttentionApiFactory.ActionResult> response) {
        // Only this method uses AttentionApiFactory as its config, and that factory's nested
        // ActionResult is also the result type handed to the callback.
        AttentionApiFactory config = new AttentionApiFactory();
        // fragment.getActivity() returns null when the fragment is not attached, so call these
        // helpers only while it is attached; otherwise that null goes straight into createApi.
        ExpertProductService api = RetrofitClient.createApi(fragment.getActivity(), ApiUrls.ApiHostUrl, config, ExpertProductService.class);
        // The three strings are forwarded unchanged and in this order.
        Observable<AttentionApiFactory.ActionResult> observable = api.setSingleReceive(memberId, productId, type);
        RetrofitClient.request(fragment, observable, response);
        return observable;
    }

    /**
     * fetchExpertModelByIndex returns the same ProductExpertModel type, but from VipHostUrl with
     * AccountRequestConfig and with an index and matchId; this one calls getExpertTabs on
     * ApiHostUrl with no arguments.
     */
    @Deprecated
    public static Observable<ProductExpertModel> fetchExpertModel(Fragment fragment, ResponseCallback<ProductExpertModel> response) {
        DefaultRequestConfig config = new DefaultRequestConfig();
        ExpertProductService api = RetrofitClient.createApi(fragment.getActivity(), ApiUrls.ApiHostUrl, config, ExpertProductService.class);
        Observable<ProductExpertModel> observable = api.getExpertTabs();
        RetrofitClient.request(fragment, observable, response);
        return observable;
    }

    /**
     * Uses ApiHostUrl with DefaultRequestConfig, like fetchDayActivity and fetchExpertModel; the
     * service call takes no arguments.
     */
    public static Observable<SingleNewCount> fetchSingleNewCount(Fragment fragment, ResponseCallback<SingleNewCount> response) {
        DefaultRequestConfig config = new DefaultRequestConfig();
        ExpertProductService api = RetrofitClient.createApi(fragment.getActivity(), ApiUrls.ApiHostUrl, config, ExpertProductService.class);
        Observable<SingleNewCount> observable = api.getSingleNewCount();
        RetrofitClient.request(fragment, observable, response);
        return observable;
    }

    /**
     * Switches to VipHostUrl with AccountRequestConfig, the pairing also used by
     * fetchExpertModelByIndex. The callback receives the list of DataEntity items directly rather
     * than a wrapping TabsModel.
     */
    public static Observable<List<TabsModel.DataEntity>> fetchTabs(Fragment fragment, ResponseCallback<List<TabsModel.DataEntity>> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = RetrofitClient.createApi(fragment.getActivity(), ApiUrls.VipHostUrl, config, ExpertProductService.class);
        Observable<List<TabsModel.DataEntity>> observable = api.getTjIndexTab();
        RetrofitClient.request(fragment, observable, response);
        return observable;
    }

    public static Observable<DayActivityInfo> fetchDayActivity(Fragment fragment, ResponseCallback<DayActivityInfo> response) {
        DefaultRequestConfig config = new DefaultRequestConfig();
        ExpertProductService api = RetrofitClient.createApi(fragment.getActivity(), ApiUrls.ApiHostUrl, config, ExpertProductService.class);
        Observable<DayActivityInfo> observable = api.getDayActivity();
        RetrofitClient.request(fragment, observable, response);
        return observable;
    }

    /**
     * index and matchId are passed unchanged to getExpertsAndTabs. No range or null check is made
     * here, so any bounds rule lies with the service.
     */
    public static Observable<ProductExpertModel> fetchExpertModelByIndex(Fragment fragment, int index, String matchId, ResponseCallback<ProductExpertModel> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = RetrofitClient.createApi(fragment.getActivity(), ApiUrls.VipHostUrl, config, ExpertProductService.class);
        Observable<ProductExpertModel> observable = api.getExpertsAndTabs(index, matchId);
        RetrofitClient.request(fragment, observable, response);
        return observable;
    }
}
