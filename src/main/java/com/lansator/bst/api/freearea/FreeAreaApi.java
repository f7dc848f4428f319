/*
 * Static entry points for the free-zone screens, each following one path: build a FreeAreaService
 * against one of the ApiUrls hosts with a request config, get an Observable from the service, and
 * hand it with the caller's callback to RetrofitClient.request. No state is kept between calls,
 * and every call creates a fresh service, so the methods can be called in any order. The host
 * differs per method (NewsSiteHostUrl, VipHostUrl or ApiHostUrl), and the paths in FreeAreaService
 * only resolve correctly against the host chosen here. Only shareBack computes anything locally: a
 * signed timestamp.
 */
package com.lansator.bst.api.freearea;

import android.content.Context;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.RequestConfig;
import com.lansator.bst.model.freeArea.FindFreeAnalysisMatchListModel;
import com.lansator.bst.model.freeArea.FreeAreaNewsModel;
import com.lansator.bst.model.freeArea.FreeBallUserHomeModel;
import com.lansator.bst.model.freeArea.FreeListModel;
import com.lansator.bst.model.freeArea.FreeProductListModel;
import com.lansator.bst.model.freeArea.FreeTjListModel;
import com.lansator.bst.model.freeArea.NewFreeModel;
import com.lansator.bst.model.freeArea.RdqjlistModel;
import com.lansator.bst.model.share.FreeInfoModel;
import com.lansator.bst.model.share.ShareBackModel;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.Md5Util;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.service.UserManager;

import io.reactivex.Observable;

public class FreeAreaApi {
    /**
     * 获取专家新闻
     */
    public static void loadExpertNews(Context context, String uid, String lastId, String getMoreNews, ResponseCallback<FreeBallUserHomeModel> callback) {
        // The news host serves several actions from one news.php script, and the module and action
        // strings pick getExpertNewsList. The page size is fixed at "20", so callers pass only the
        // cursor (lastId) and the get_more flag.
        FreeAreaService service = RetrofitClient.createApi(context, ApiUrls.NewsSiteHostUrl,
                new RequestConfig(), FreeAreaService.class);
        Observable<FreeBallUserHomeModel> observable = service.fetchExpertNews("News","getExpertNewsList",uid, lastId,"20",getMoreNews);
        RetrofitClient.request(context, observable, callback);
    }

    /**
     * 获取免费专区产品列表
     */
    public static void loadFreeProducts(Context context, ResponseCallback<FreeProductListModel> callback) {
        // Uses AccountRequestConfig, unlike loadFreeList. It goes through fetchFreeProducts, which
        // hits getFreeTjProductListV8, not the getFrees path that loadFreeList uses.
        FreeAreaService apiService = RetrofitClient.createApi(context, ApiUrls.VipHostUrl, new AccountRequestConfig(),
                FreeAreaService.class);
        Observable<FreeProductListModel> productsCall = apiService.fetchFreeProducts();
        RetrofitClient.request(context, productsCall, callback);
    }

    /**
     * 分享回调
     */
    public static void shareBack(Context context, int type, ResponseCallback<ShareBackModel> callback) {
        FreeAreaService service = RetrofitClient.createApi(context, ApiUrls.VipHostUrl,
                new AccountRequestConfig(), FreeAreaService.class);
        // The clock is read once so that the same timestamp goes into both the signed string and
        // the timestamp field; reading it twice could make the two differ.
        long timeStamp = System.currentTimeMillis();
        String userId = UserManager.getInstance().getUser(context).getUserId();
        // The sign is the MD5 of a constant prefix, user id, millisecond timestamp, type and a
        // constant suffix, joined with no separators. For example, user "42", time 1234 and type 1
        // give the MD5 of "SIGN_PREFIX4212341SIGN_SUFFIX". The order of the pieces is part of the
        // signature, so it must stay as written.
        String sign = Md5Util.md5("SIGN_PREFIX" + userId + timeStamp + type + "SIGN_SUFFIX");
        Observable<ShareBackModel> observable = service.fetchShareBack(type, timeStamp + "", sign);

        RetrofitClient.request(context, observable, callback);
    }

    /**
     * 获取免费专区新闻列表
     */
    public static void loadFreezoneNews(Context context, ResponseCallback<FreeAreaNewsModel> callback) {
        FreeAreaService service = RetrofitClient.createApi(context, ApiUrls.NewsSiteHostUrl,
                new RequestConfig(), FreeAreaService.class);
        // Same news.php endpoint as loadExpertNews; only the action string differs, and no paging
        // values are sent.
        Observable<FreeAreaNewsModel> observable = service.fetchFreeAreaNews("News", "getFreezoneNews");

        RetrofitClient.request(context, observable, callback);
    }

    /**
     * 获取免费专区列表
     */
    public static void loadFreeList(Context context, ResponseCallback<FreeListModel> callback) {
        FreeAreaService service = RetrofitClient.createApi(context, ApiUrls.VipHostUrl, new RequestConfig(),
                FreeAreaService.class);
        Observable<FreeListModel> observable = service.fetchFreeList();
        RetrofitClient.request(context, observable, callback);
    }

    //热点球局列表
    public static void loadRdqjList(Context context, ResponseCallback<RdqjlistModel> callback) {
        FreeAreaService service = RetrofitClient.createApi(context, ApiUrls.NewsSiteHostUrl, new RequestConfig(),
                FreeAreaService.class);
        // Passes the module as lowercase "news" where the other news.php calls pass "News". The
        // string is sent as the c query value exactly as written.
        Observable<RdqjlistModel> observable = service.fetchRdqjList("news", "getRdqjlist");
        RetrofitClient.request(context, observable, callback);
    }

    //免费分析赛事列表
    public static void loadFreeAnalysisMatches(Context context, int type, ResponseCallback<FindFreeAnalysisMatchListModel> callback) {
        // Besides loadFreeTjMatch, this is the only call that targets ApiHostUrl. type is
        // forwarded unchanged as the query value.
        FreeAreaService service = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl, new RequestConfig(),
                FreeAreaService.class);
        Observable<FindFreeAnalysisMatchListModel> observable = service.fetchFreeAnalysisMatches(type);

        RetrofitClient.request(context, observable, callback);
    }

    /**
     * Posts type as a form field and returns a bare ABaseModel, so the callback gets no typed
     * payload.
     */
    public static void loadFreeTj(Context context, int type, ResponseCallback<ABaseModel> callback) {
        FreeAreaService service = RetrofitClient.createApi(context, ApiUrls.VipHostUrl, new RequestConfig(),
                FreeAreaService.class);
        Observable<ABaseModel> observable = service.fetchFreeTj(type);

        RetrofitClient.request(context, observable, callback);
    }

    public static void loadFreeTjList(Context context, ResponseCallback<FreeTjListModel> callback) {
        FreeAreaService service = RetrofitClient.createApi(context, ApiUrls.VipHostUrl, new AccountRequestConfig(),
                FreeAreaService.class);
        Observable<FreeTjListModel> observable = service.fetchFreeTjList();
        RetrofitClient.request(context, observable, callback);
    }

    //免费内容展示
    public static void loadFreeTjMatch(Context context, String matchId, ResponseCallback<ABaseModel> callback) {
        FreeAreaService service = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl, new RequestConfig(),
                FreeAreaService.class);
        Observable<ABaseModel> observable = service.fetchFreeTjMatch(matchId);
        RetrofitClient.request(context, observable, callback);
    }

    public static void loadFreeInfo(Context context, ResponseCallback<FreeInfoModel> callback) {
        // The only method here that passes an ActionResultApi as the request config.
        FreeAreaService service = RetrofitClient.createApi(context, ApiUrls.VipHostUrl, new ActionResultApi(),
                FreeAreaService.class);
        Observable<FreeInfoModel> observable = service.fetchFreeInfo();
        RetrofitClient.request(context, observable, callback);
    }

    /**
     * 查询最新免费专区情报
     *
     * @param pageIndex 索引
     * @param pageSize  每页数量
     */
    public static void loadNewFree(Context context, int pageIndex, String pageSize, ResponseCallback<NewFreeModel> callback) {
        FreeAreaService service = RetrofitClient.createApi(context, ApiUrls.NewsSiteHostUrl,
                new AccountRequestConfig(), FreeAreaService.class);
        // pageIndex is sent as an int and pageSize as the caller's string, both as query values on
        // the news host.
        Observable<NewFreeModel> observable = service.fetchNewFree(pageIndex, pageSize);

        RetrofitClient.request(context, observable, callback);
    }
}
