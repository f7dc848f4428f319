/*
 * Static entry points for product-line requests. Each method, directly or by delegating, builds a
 * ProductApiService through RetrofitClient.createApi. It chooses a host (VipHostUrl, ApiHostUrl,
 * AppHostUrl, PhpApiHostUrl or PhpPort8080HostUrl) and a request config (RequestConfig,
 * AccountRequestConfig or ActionResultApi), and adds the member id or name where the call takes
 * one. It then passes the resulting Observable with the caller's callback to
 * RetrofitClient.request. The class holds no state of its own: member identity is read from
 * UserSession or UserManager at call time, every method is void, and results reach the caller only
 * through the callback.
 */
package com.lansator.bst.api.product.productrequests;

import android.content.Context;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.RequestConfig;
import com.lansator.bst.biz.product.guess.GuessGroup;
import com.lansator.bst.model.chattask.ChatTaskListModel;
import com.lansator.bst.model.guess.CoompeteGuessModel;
import com.lansator.bst.model.guess.GuessAddAnswerModel;
import com.lansator.bst.model.guess.UserGuessLogModel;
import com.lansator.bst.model.logicians.LogiciansModel;
import com.lansator.bst.model.login.ShopBindModel;
import com.lansator.bst.model.product.GroupDetail;
import com.lansator.bst.model.product.GroupDetailModel;
import com.lansator.bst.model.product.MyProductModel;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bst.model.product.ProductListModel;
import com.lansator.bst.model.product.ProductListTypeModel;
import com.lansator.bst.model.product.PromotionDetailModel;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.Md5Util;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.attention.ExpertAttentionModel;
import com.lansator.sportsapp.model.dklive.GuessingRecordModel;
import com.lansator.sportsapp.model.home.AnalysisListItem;
import com.lansator.sportsapp.model.product.ExpertDetail;
import com.lansator.sportsapp.model.product.ProductFourteenMode;
import com.lansator.sportsapp.service.UserManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Function:产品线服务端数据获取
 */
public class ProductRequests {

    public static final String PRODUCT_TYPE_0 = "0";
    public static final String PRODUCT_TYPE_1 = "";
    public static final String PRODUCT_TYPE_2 = "";
    public static final String PRODUCT_TYPE_3 = "3";
    public static final String PRODUCT_TYPE_4 = "";
    public static final String PRODUCT_TYPE_5 = "5";
    public static final String PRODUCT_TYPE_6 = "6";
    public static final String PRODUCT_TYPE_7 = "7";
    public static final String PRODUCT_TYPE_8 = "";
    public static final String PRODUCT_TYPE_13 = "13";
    public static final String CATEGORY_2 = "2";
    public static final String CATEGORY_NONE = "";
    public static final String CATEGORY_0 = "0";
    public static final String CATEGORY_3 = "3";
    public static final String CATEGORY_4 = "4";
    public static final String CATEGORY_5 = "5";
    public static final String LEVEL_0 = "0";
    public static final String LEVEL_1 = "1";
    public static final String LEVEL_2 = "2";
    public static final int LIST_TYPE_0 = 0;
    public static final int LIST_TYPE_9 = 9;
    public static final int LIST_TYPE_10 = 10;
    public static final int LIST_TYPE_11 = 11;
    public static final int LIST_TYPE_3 = 3;
    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 0;


    /**
     * Detail request on VipHostUrl; the member id comes from the static UserSession.getMemberId()
     * rather than from a UserManager lookup, so no user is fetched through the Context.
     */
    public static void getProductDetail(Context mActivity, String productId, ResponseCallback<NewBstProductDetail> responseCallback) {
        ProductApiService productDetailApi = RetrofitClient.createApi(mActivity, ApiUrls.VipHostUrl,
                new RequestConfig(), ProductApiService.class);

        String memberId = UserSession.getMemberId();
        Observable<NewBstProductDetail> getProductDetail = productDetailApi.getProductDetail(productId, memberId);

        RetrofitClient.request(mActivity, getProductDetail, responseCallback);
    }

    /**
     * Builds exactly the same request as getProductDetail, with the same host, config, service
     * call and member id source.
     */
    public static void getProductDetailAlt(Context mActivity, String productId, ResponseCallback<NewBstProductDetail> responseCallback) {
        ProductApiService productDetailApi = RetrofitClient.createApi(mActivity, ApiUrls.VipHostUrl,
                new RequestConfig(), ProductApiService.class);
        String memberId = UserSession.getMemberId();
        Observable<NewBstProductDetail> getProductDetail = productDetailApi.getProductDetail(productId, memberId);
        RetrofitClient.request(mActivity, getProductDetail, responseCallback);
    }

    /**
     * Fetches the match list for one league on AppHostUrl with RequestConfig; the result is a raw
     * ArrayList of LaunchBstModel rather than a wrapper model.
     */
    public static void getLaunchBstList(Context mActivity, String leagueId, ResponseCallback<ArrayList<LaunchBstModel>> responseCallback) {
        ProductApiService getLaunchBstApi = RetrofitClient.createApi(mActivity, ApiUrls.AppHostUrl,
                new RequestConfig(), ProductApiService.class);
        // The date argument is fixed at "-1", so only leagueId varies; this is the only call here
        // that uses AppHostUrl.
        String dateTime = "-1";
        Observable<ArrayList<LaunchBstModel>> matchList = getLaunchBstApi.getQwMatchListByLeague(leagueId, dateTime);

        RetrofitClient.request(mActivity, matchList, responseCallback);
    }

    public static void getCompeteGuess(Context mActivity, String matchId, ResponseCallback<CoompeteGuessModel> responseCallback) {
        ProductApiService getCompeteGuessApi = RetrofitClient.createApi(mActivity, ApiUrls.PhpApiHostUrl, new RequestConfig(),
                ProductApiService.class);
        UserManager userManager = UserManager.getInstance();
        // getUser must return a user; like every UserManager lookup in this class, its result is
        // dereferenced without a null check.
        String memberId = userManager.getUser(mActivity).getMemberId();
        // The first two arguments are fixed strings shared with getGuessingRecord; only matchId
        // and the member id vary between calls.
        Observable<CoompeteGuessModel> getCompeteGuess = getCompeteGuessApi.getCompeteGuess("Lives", "matchquestion",
                matchId, memberId);

        RetrofitClient.request(mActivity, getCompeteGuess, responseCallback);
    }

    public static void getGroupDetailByName(Context mActivity, String groupId, ResponseCallback<GroupDetailModel> responseCallback) {
        // Sends the group id with the member name, not the id, and uses ActionResultApi as config;
        // getGroupDetail calls a different service method with AccountRequestConfig.
        ProductApiService getGroupDetailByNameApi = RetrofitClient.createApi(mActivity,
                ApiUrls.VipHostUrl, new ActionResultApi(), ProductApiService.class);

        UserManager userManager = UserManager.getInstance();
        String memberName = userManager.getUser(mActivity).getMemberName();
        Observable<GroupDetailModel> productGroupDetail = getGroupDetailByNameApi.getProductGroupDetail(groupId, memberName);

        RetrofitClient.request(mActivity, productGroupDetail, responseCallback);
    }

    public static void getGuessingRecord(Context mActivity, String MatchId, ResponseCallback<GuessingRecordModel> responseCallback) {
        ProductApiService getGuessingRecordApi = RetrofitClient.createApi(mActivity, ApiUrls.PhpApiHostUrl, new RequestConfig(),
                ProductApiService.class);
        UserManager userManager = UserManager.getInstance();
        String memberId = userManager.getUser(mActivity).getMemberId();
        // Same PHP host and fixed leading pair of arguments as getCompeteGuess, but calls
        // getLiveGuessingRecord, so the two differ only in the endpoint method and the result
        // model.
        Observable<GuessingRecordModel> getLiveGuessingRecord = getGuessingRecordApi.getLiveGuessingRecord("Lives", "matchquestion",
                MatchId, memberId);

        RetrofitClient.request(mActivity, getLiveGuessingRecord, responseCallback);
    }

    public static void getGuessProductDetail(Context mActivity, String matchId, ResponseCallback<GuessGroup> responseCallback) {
        // Unlike the other guess calls, which use PhpApiHostUrl, this one goes to ApiHostUrl with
        // ActionResultApi.
        ProductApiService guessProductApi = RetrofitClient.createApi(mActivity, ApiUrls.ApiHostUrl,
                new ActionResultApi(), ProductApiService.class);
        UserManager userManager = UserManager.getInstance();
        String memberId = userManager.getUser(mActivity).getMemberId();
        Observable<GuessGroup> matchGuess = guessProductApi.getMatchGuess(matchId, memberId);

        RetrofitClient.request(mActivity, matchGuess, responseCallback);
    }

    public static void getGroupDetail(Context mActivity, String groupId, ResponseCallback<GroupDetail> responseCallback) {
        UserManager userManager = UserManager.getInstance();
        // Reads the member name first; the lookup and the service creation don't depend on each
        // other, so their order can be swapped.
        String memberName = userManager.getUser(mActivity).getMemberName();

        ProductApiService getGroupDetailApi = RetrofitClient.createApi(mActivity,
                ApiUrls.VipHostUrl, new AccountRequestConfig(), ProductApiService.class);
        Observable<GroupDetail> productGroupDetail = getGroupDetailApi.getGroupDetail(groupId, memberName);

        RetrofitClient.request(mActivity, productGroupDetail, responseCallback);
    }

    /**
     * Uses ApiHostUrl with RequestConfig and emits a List of BstProductInfoItem for the given
     * product type.
     */
    public static void getBstProductInfoList(Context mActivity, String productType, ResponseCallback<List<BstProductInfoItem>> responseCallback) {
        ProductApiService productApi = RetrofitClient.createApi(mActivity, ApiUrls.ApiHostUrl, new RequestConfig(),
                ProductApiService.class);
        User user = UserSession.currentUser;
        // Falls back to an empty member name when UserSession.currentUser is null, so no exception
        // is thrown when no user is set, unlike the UserManager-based methods that dereference
        // getUser directly.
        String memberName = user == null ? "" : user.getMemberName();
        Observable<List<BstProductInfoItem>> newAndViewedList = productApi.getNewAndViewedList(productType, memberName);

        RetrofitClient.request(mActivity, newAndViewedList, responseCallback);
    }

    public static void getProductList(Context mActivity, String productType, ResponseCallback<ProductListModel> responseCallback) {
        ProductApiService productApi = RetrofitClient.createApi(mActivity, ApiUrls.VipHostUrl,
                new RequestConfig(), ProductApiService.class);
        // Sends only the product type, with no member id or name.
        Observable<ProductListModel> productList = productApi.getProductList(productType);

        RetrofitClient.request(mActivity, productList, responseCallback);
    }

    public static void getProductListType(Context mActivity, String productType, ResponseCallback<ProductListTypeModel> responseCallback) {
        ProductApiService productListTypeApi = RetrofitClient.createApi(mActivity,
                ApiUrls.VipHostUrl, new ActionResultApi(), ProductApiService.class);

        UserManager userManager = UserManager.getInstance();
        String memberName = userManager.getUser(mActivity).getMemberName();
        // Emits the same ProductListTypeModel as the paged variants below, but sends the member
        // name and no page index.
        Observable<ProductListTypeModel> productListForMember = productListTypeApi.getProductListForMember(productType, memberName);

        RetrofitClient.request(mActivity, productListForMember, responseCallback);
    }

    public static void getFourteenModeList(Context mActivity, String productType, ResponseCallback<ArrayList<ProductFourteenMode>> responseCallback) {
        ProductApiService fourteenApi = RetrofitClient.createApi(mActivity, ApiUrls.ApiHostUrl,
                new RequestConfig(), ProductApiService.class);
        User user = UserSession.currentUser;
        // Same null-safe member name fallback as getBstProductInfoList, applied to
        // getSfc14NewAndViewedList.
        String memberName = user == null ? "" : user.getMemberName();
        Observable<ArrayList<ProductFourteenMode>> sfc14NewAndViewedList = fourteenApi.getSfc14NewAndViewedList(productType, memberName);

        RetrofitClient.request(mActivity, sfc14NewAndViewedList, responseCallback);
    }

    /**
     * Posts on VipHostUrl with RequestConfig and emits the base ABaseModel, as postProductStatus
     * also does.
     */
    public static void postProductOrder(Context mActivity, String productId, String orderListId, ResponseCallback<ABaseModel> responseCallback) {
        ProductApiService attentionProductApi = RetrofitClient.createApi(mActivity,
                ApiUrls.VipHostUrl, new RequestConfig(), ProductApiService.class);
        // productId and orderListId pass straight to attentionProduct; no member id or name is
        // added here.
        Observable<ABaseModel> attentionProduct = attentionProductApi.attentionProduct(productId, orderListId);

        RetrofitClient.request(mActivity, attentionProduct, responseCallback);
    }

    public static void postProductStatus(Context mActivity, String productId, String statId, ResponseCallback<ABaseModel> responseCallback) {
        ProductApiService remindProductApi = RetrofitClient.createApi(mActivity,
                ApiUrls.VipHostUrl, new RequestConfig(), ProductApiService.class);
        // Same shape as postProductOrder, but calls remindProduct with the statId.
        Observable<ABaseModel> remindProduct = remindProductApi.remindProduct(productId, statId);

        RetrofitClient.request(mActivity, remindProduct, responseCallback);
    }

    public static void getPromotionDetail(Context mActivity, String promotionId, String remindTid, ResponseCallback<PromotionDetailModel> responseCallback) {
        ProductApiService promotionGroupApi = RetrofitClient.createApi(mActivity,
                ApiUrls.VipHostUrl, new ActionResultApi(), ProductApiService.class);

        UserManager userManager = UserManager.getInstance();
        String memberId = userManager.getUser(mActivity).getMemberId();
        // Arguments go in the order memberId, remindTid, promotionId, unlike this method's
        // promotionId-first parameters; getPromotionDetailByMember uses the same order but calls
        // remindTjGroup instead of receiveTjGroup.
        Observable<PromotionDetailModel> remindTjGroup = promotionGroupApi.receiveTjGroup(memberId, remindTid, promotionId);

        RetrofitClient.request(mActivity, remindTjGroup, responseCallback);
    }

    /**
     * Uses PhpApiHostUrl with RequestConfig, like getCompeteGuess and getGuessingRecord, and emits
     * a raw ArrayList of log entries.
     */
    public static void getUserGuessLog(Context mActivity, ResponseCallback<ArrayList<UserGuessLogModel>> responseCallback) {
        ProductApiService getUserGuessLogApi = RetrofitClient.createApi(mActivity, ApiUrls.PhpApiHostUrl,
                new RequestConfig(), ProductApiService.class);
        UserManager userManager = UserManager.getInstance();
        String memberId = userManager.getUser(mActivity).getMemberId();
        // Sends only the member id, with no paging arguments.
        Observable<ArrayList<UserGuessLogModel>> userGuessLog = getUserGuessLogApi.getUserGuessLog(memberId);

        RetrofitClient.request(mActivity, userGuessLog, responseCallback);
    }

    public static void getProductListTypeByPage(Context mActivity, String productType, int currentItem, ResponseCallback<ProductListTypeModel> responseCallback) {
        // Delegates to getProductListPaged with orderType 0 and an empty groupId, so the request
        // is built there with VipHostUrl and ActionResultApi.
        getProductListPaged(mActivity, productType, currentItem, 0, "", responseCallback);
    }

    public static void getProductListTypeByName(Context mActivity, String productType, int currentItem, ResponseCallback<ProductListTypeModel> responseCallback) {
        ProductApiService productListPagedApi = RetrofitClient.createApi(mActivity,
                ApiUrls.VipHostUrl, new ActionResultApi(), ProductApiService.class);
        //用户名称
        String memberName = UserManager.getInstance().getUser(mActivity).getMemberName();
        // Calls getMessageList rather than getProductListByFilter, sending productType,
        // currentItem and the member name read above.
        Observable<ProductListTypeModel> productListByFilter = productListPagedApi.getMessageList(productType, currentItem, memberName);
        RetrofitClient.request(mActivity, productListByFilter, responseCallback);
    }

    public static void bindShop(Context mActivity, String deviceToken, String deviceType, String channel, ResponseCallback<ShopBindModel> responseCallback) {
        // The only call on PhpPort8080HostUrl; both the member id and the member name come from
        // one getUser result, which must not be null.
        ProductApiService bindShopApi = RetrofitClient.createApi(mActivity, ApiUrls.PhpPort8080HostUrl,
                new RequestConfig(), ProductApiService.class);
        UserManager userManager = UserManager.getInstance();
        User user = userManager.getUser(mActivity);

        Observable<ShopBindModel> bindShop = bindShopApi.bindShop(user.getMemberId(), user.getMemberName(), deviceToken, deviceType, channel);

        RetrofitClient.request(mActivity, bindShop, responseCallback);
    }

    /**
     * Shared by getProductListTypeByPage; passes productType, currentItem, orderType and groupId
     * straight through and adds no member identity.
     */
    public static void getProductListPaged(Context mActivity, String productType, int currentItem, int orderType, String groupId, ResponseCallback<ProductListTypeModel> responseCallback) {
        ProductApiService productListPagedApi = RetrofitClient.createApi(mActivity,
                ApiUrls.VipHostUrl, new ActionResultApi(), ProductApiService.class);

        Observable<ProductListTypeModel> productListByFilter = productListPagedApi.getProductListByFilter(productType, currentItem, orderType, groupId);
        RetrofitClient.request(mActivity, productListByFilter, responseCallback);
    }

    public static void getPromotionDetailByMember(Context mActivity, String promotionId, String remindTid, ResponseCallback<PromotionDetailModel> responseCallback) {
        ProductApiService promotionGroupApi = RetrofitClient.createApi(mActivity,
                ApiUrls.VipHostUrl, new ActionResultApi(), ProductApiService.class);

        UserManager userManager = UserManager.getInstance();
        String memberId = userManager.getUser(mActivity).getMemberId();
        // Same arguments and order as getPromotionDetail, but sent to the remindTjGroup endpoint.
        Observable<PromotionDetailModel> remindTjGroup = promotionGroupApi.remindTjGroup(memberId, remindTid, promotionId);
        RetrofitClient.request(mActivity, remindTjGroup, responseCallback);
    }

    public static void addGuessAnswer(Context mActivity, String answer, String lldId, String qId, ResponseCallback<GuessAddAnswerModel> responseCallback) {
        ProductApiService addGuessAnswerApi = RetrofitClient.createApi(mActivity, ApiUrls.PhpApiHostUrl,
                new ActionResultApi(), ProductApiService.class);
        UserManager userManager = UserManager.getInstance();
        String memberId = userManager.getUser(mActivity).getMemberId();
        // The fixed pair of leading strings differs from the guess queries in its second value;
        // answer, lldId and qId follow, with the member id last.
        Observable<GuessAddAnswerModel> addGuessAnswer = addGuessAnswerApi.addGuessAnswer("Lives", "addanswer",
                answer, lldId, qId, memberId);
        RetrofitClient.request(mActivity, addGuessAnswer, responseCallback);
    }

    /**
     * Uses VipHostUrl with ActionResultApi and emits a raw ArrayList of ChatTaskListModel for the
     * current member id.
     */
    public static void getChatTaskList(Context mActivity, ResponseCallback<ArrayList<ChatTaskListModel>> responseCallback) {
        ProductApiService getChatTaskList = RetrofitClient.createApi(mActivity, ApiUrls.VipHostUrl,
                new ActionResultApi(), ProductApiService.class);

        UserManager userManager = UserManager.getInstance();
        String memberId = userManager.getUser(mActivity).getMemberId();
        Observable<ArrayList<ChatTaskListModel>> activityTasks = getChatTaskList.getActivityTasks(memberId);
        RetrofitClient.request(mActivity, activityTasks, responseCallback);
    }

    public static void getLogiciansList(Context mActivity, ResponseCallback<LogiciansModel> responseCallback) {
        ProductApiService logiciansApi = RetrofitClient.createApi(mActivity, ApiUrls.VipHostUrl,
                new ActionResultApi(), ProductApiService.class);
        // Takes no arguments and adds no member identity; the endpoint call is getExpertAppoint.
        Observable<LogiciansModel> expertAppoint = logiciansApi.getExpertAppoint();

        RetrofitClient.request(mActivity, expertAppoint, responseCallback);
    }

    public static void getExpertAttentionList(Context mActivity, ResponseCallback<ExpertAttentionModel> responseCallback) {
        ProductApiService attentionListApi = RetrofitClient.createApi(mActivity, ApiUrls.ApiHostUrl, new RequestConfig(),
                ProductApiService.class);
        UserManager userManager = UserManager.getInstance();
        String memberId = userManager.getUser(mActivity).getMemberId();
        // The member id goes first, followed by the values 1 and 20, which are fixed so callers
        // cannot vary them.
        Observable<ExpertAttentionModel> myAttentionList = attentionListApi.getMyAttentionList(memberId, 1, 20);

        RetrofitClient.request(mActivity, myAttentionList, responseCallback);
    }

    /**
     * Uses VipHostUrl with ActionResultApi; the caller supplies appId, systemId and secretKey,
     * while the member id and the timestamp are filled in here.
     */
    public static void postSignedRequest(Context mActivity, String appId, String systemId, String secretKey, ResponseCallback<ABaseModel> responseCallback) {
        ProductApiService getPrizeApi = RetrofitClient.createApi(mActivity, ApiUrls.VipHostUrl,
                new ActionResultApi(), ProductApiService.class);
        long millis = System.currentTimeMillis();
        UserManager userManager = UserManager.getInstance();
        String memberId = userManager.getUser(mActivity).getMemberId();

        // request signature: md5 over salt, member and request fields
        String sign = Md5Util.md5("brightway" + memberId + appId + secretKey + systemId + memberId + "");
        // After the fixed prefix, the digest input joins memberId, appId, secretKey, systemId and
        // memberId again in that order, so reordering changes the sign; the millis value is sent
        // as its own argument and is not hashed.
        Observable<ABaseModel> prize = getPrizeApi.getPrize(memberId, appId, systemId, String.valueOf(millis), secretKey, sign);

        RetrofitClient.request(mActivity, prize, responseCallback);
    }

    /**
     * Uses VipHostUrl with AccountRequestConfig, as getGroupDetail, getMyProductList and
     * getExpertDetail also do; rate passes through as the only argument.
     */
    public static void getAnalysisList(Context mActivity, int rate, ResponseCallback<ArrayList<AnalysisListItem>> responseCallback) {
        ProductApiService tjListApi = RetrofitClient.createApi(mActivity, ApiUrls.VipHostUrl,
                new AccountRequestConfig(), ProductApiService.class);
        Observable<ArrayList<AnalysisListItem>> tjMatchList = tjListApi.getTjMatchList(rate);

        RetrofitClient.request(mActivity, tjMatchList, responseCallback);
    }

    /**
     * The member name comes from UserManager; filterType passes through unchanged to getMyProduct
     * on VipHostUrl with AccountRequestConfig.
     */
    public static void getMyProductList(Context mActivity, int filterType, ResponseCallback<MyProductModel> responseCallback) {
        String memberName = UserManager.getInstance().getUser(mActivity).getMemberName();

        ProductApiService remindProductApi = RetrofitClient.createApi(mActivity,
                ApiUrls.VipHostUrl, new AccountRequestConfig(), ProductApiService.class);
        Observable<MyProductModel> myProduct = remindProductApi.getMyProduct(memberName, filterType);
        RetrofitClient.request(mActivity, myProduct, responseCallback);
    }

    public static void getExpertDetail(Context mActivity, Map<String, String> params, ResponseCallback<ExpertDetail> callback) {
        ProductApiService service = RetrofitClient.createApi(mActivity,
                ApiUrls.VipHostUrl, new AccountRequestConfig(), ProductApiService.class);
        // params go unchanged to getExpertDetailV8, so any member identity must already be in the
        // map; none is added here.
        Observable<ExpertDetail> detailModleNew = service.getExpertDetailV8(params);
        RetrofitClient.request(mActivity, detailModleNew, callback);
    }
}
