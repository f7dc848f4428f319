/*
 * Wraps NewsApi so that screens can load news pages, the hot index and video columns by passing a
 * ResponseCallback instead of handling Observables. loadNews is static and builds its own client
 * against the app host with RequestConfig, then hands the request to RetrofitClient with the
 * fragment. The instance methods build through the inherited requestWithParams against the
 * news-site host with AccountRequestConfig and pass the Observable to the inherited subscribe.
 */
package com.lansator.bst.api.homepage.news;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.RequestConfig;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.model.home.hot.HomeHotIndexInfo;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.model.News;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;

import java.util.Map;

public class NewsListApi extends BaseServerApi {

    public NewsListApi(Context context) {
        super(context);
    }

    /**
     * Call this while the fragment is attached, because getActivity() returns null otherwise and
     * that null would become the context given to createApi. Each call creates a new NewsApi.
     */
    public static void loadNews(final RxFragment fragment, String mid, int pageIndex, ResponseCallback<News> callback) {
        NewsApi newsApi = RetrofitClient.createApi(fragment.getActivity(), ApiUrls.AppHostUrl,
                new RequestConfig(),
                NewsApi.class);

        // The page size is fixed at 20, and the node comes from AppConfig, so callers only choose
        // mid and pageIndex.
        Observable<News> observable = newsApi.getFindNewsList(mid, pageIndex, 20, AppConfig.Node);

        RetrofitClient.request(fragment, observable, callback);
    }

    /**
     * lastid passes straight through to getHotIndex, so a null value leaves lastId out of the
     * query.
     */
    public void loadHotIndex(String lastid, ResponseCallback<HomeHotIndexInfo> callback) {
        Observable<HomeHotIndexInfo> observable = requestWithParams(ApiUrls.NewsSiteHostUrl,
                new AccountRequestConfig(),
                NewsApi.class).getHotIndex(lastid);
        subscribe(observable, callback);
    }

    /**
     * The caller's map becomes the query of getVideoList unchanged, so any null key or value fails
     * the request.
     */
    public void loadColumnList(Map<String, String> params, ResponseCallback<ColumnListInfo> callback) {
        Observable<ColumnListInfo> observable = requestWithParams(ApiUrls.NewsSiteHostUrl,
                new AccountRequestConfig(),
                NewsApi.class).getVideoList(params);
        subscribe(observable, callback);
    }
}
