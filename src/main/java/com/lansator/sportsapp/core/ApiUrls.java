/*
 * Supplies the endpoint strings the app's networking code reads, as public static String fields on
 * a class with no methods. There are a few base hosts, full URLs concatenated from one of those
 * hosts and a route, and bare routes or query strings that carry no host. The JVM runs the static
 * initializers once, in textual order, when the class is first used, so each concatenated URL
 * copies its base's text at that moment. The non-final fields can be reassigned later, but a new
 * value never reaches URLs already built from them. The final literal fields are compile-time
 * constants that javac copies into every class that reads them.
 */
package com.lansator.sportsapp.core;

/**
 * Api接口地址
 */
public class ApiUrls {

    /**
     * Scheme
     */
    public static String Scheme = "https://";

    /**
     * Api Host
     */
    public static String ApiHostUrl = Scheme + "api.alpha.example/";
    /**
     * Each base host in this block ends in a slash, so a route appended without a leading slash
     * meets it with exactly one separator; this value plus "api.php/liveChatRoom" gives the host,
     * one slash, then that route. Any write to Scheme from another class first forces this class
     * to initialize, which runs every concatenation here, so a new Scheme value reaches none of
     * the fields built from it.
     */
    public static String PhpApiHostUrl = Scheme + "api.beta.example/";
    /**
     * The news.php routes further down hold no host. NewsSiteHbtListUrl types its own host text
     * after Scheme instead of reading this field, so the two stay independent of each other.
     */
    public static String NewsSiteHostUrl = Scheme + "news.beta.example/";
    /**
     * VipIndexGetIndexUrl and its V81, V85, V9 and V10 variants append "api/index/..." to this
     * value, giving one slash between host and route.
     */
    public static String VipHostUrl = Scheme + "vip.alpha.example/";
    /**
     * AnalysisHostUrl and ImageHostUrl spell out the http scheme instead of reading Scheme, so
     * their scheme is set by this text alone.
     */
    public static String AnalysisHostUrl = "http://analysis.alpha.example/";
    public static String ImageHostUrl = "http://wx.img.alpha.example/";
    /**
     * The port sits in the authority part, so every PhpGame field concatenated from this value
     * sends its request to port 82 of that host. Changing the port in this one literal changes all
     * six of them at initialization.
     */
    public static String PhpPort82HostUrl = "http://api.beta.example:82/";
    /**
     * Unlike the other bases, this one already ends in the "api.php/" script path, so the fields
     * built on it append only a query string. ApiPhpGetParentsUrl is this value followed by
     * "?c=lottery&a=getParents", which joins the script path and the query with "/?".
     */
    public static String PhpPort8080HostUrl = "http://api.beta.example:8080/api.php/";

    /**
     * The "api/" segment belongs to the base, so the Data fields name only the route after it;
     * "redpacket/getRedMap" lands directly under that segment.
     */
    public static String DataHostUrl = Scheme + "data.alpha.example/api/";

    public static String ZqVipHostUrl = "http://vip.gamma.example/";

    public static String LegacyHostUrl = "http://203.0.113.10:8088/";

    /**
     * A relative segment that ends in a slash, so text appended after it needs no leading slash to
     * form a single separator. For example, this value plus "index/getIndex" gives
     * "api/v1/index/getIndex".
     */
    public static String ApiVersionPath = "api/v1/";


    /**
     * Declared ahead of every .mvc URL that concatenates it, and that order is required. javac
     * rejects a static initializer that reads a later static field of the same class by its simple
     * name. Moving this line below its users would stop the class from compiling.
     */
    public static String AppHostUrl = Scheme + "app.alpha.example/";

    /**
     * The concatenation copies AppHostUrl's current text into a new String during class
     * initialization. Assigning AppHostUrl later leaves this URL and all its .mvc siblings
     * pointing at the original host.
     */
    public static String AppHomeGetModulesUrl = AppHostUrl + "Home/GetModules.mvc";

    public static String AppHomeGetBstMenuUrl = AppHostUrl + "home/GetBstMenu.mvc";

    /**
     * Built from Scheme with the news host typed out, and it carries its route in the query
     * string. Everything after "?", including the slash in "news/hbtList", is the value of the s
     * parameter, so any further parameter must be appended with "&".
     */
    public static String NewsSiteHbtListUrl = Scheme + "news.beta.example/news.php?s=news/hbtList";

    /**
     * Types the app host after Scheme instead of reading AppHostUrl. With the texts as written,
     * the result equals AppHostUrl plus "home/FindNewsListV5.mvc", but the two are separate fields
     * and reassigning either does not change the other.
     */
    public static String AppHomeFindNewsListV5Url = Scheme + "app.alpha.example/home/FindNewsListV5.mvc";

    public static String AppHomeGetNewsListUrl = AppHostUrl + "Home/GetNewsList.mvc";

    public static String AppHomeGetImageCollectionUrl = AppHostUrl + "Home/GetImageCollection.mvc";

    /**
     * The comment-related routes here and on the next few fields all sit under the Info controller
     * on AppHostUrl. The news.php comment routes near the end are different strings on a different
     * script and hold no host.
     */
    public static String AppInfoAddNewsCommentJsonUrl = AppHostUrl + "Info/AddNewsCommentJson.mvc";

    public static String AppSystemAddPromotionUrl = AppHostUrl + "System/AddPromotion.mvc";

    public static String AppInfoGetNewsCommentCountUrl = AppHostUrl + "Info/GetNewsCommentCount.mvc";

    public static String AppInfoApproveOrNegativeUrl = AppHostUrl + "Info/ApproveOrNegative.mvc";

    public static String AppInfoGetNewsCommentsUrl = AppHostUrl + "Info/GetNewsComments.mvc";

    /**
     * Controller segments vary in letter case ("match/" and "Match/" both appear). Each string is
     * sent exactly as written, and under the URL standard the path part is case-sensitive unless
     * the server itself folds case.
     */
    public static String AppMatchGetMatchFilterUrl = AppHostUrl + "match/GetMatchFilter.mvc";

    public static String AppMatchGetMatchScoresFilterUrl = AppHostUrl + "Match/GetMatchScoresFilter.mvc";
    public static String AppMatchGetScoresUrl = AppHostUrl + "Match/GetScores.mvc"; // 竞彩/北单比分
    public static String AppMatchGetAnalysisUrl = AppHostUrl + "Match/GetAnalysis.mvc"; // 赛事分析（旧版详情）

    public static String AppMatchGetMatchResultsNewUrl = AppHostUrl + "match/getMatchResultsNew.mvc";

    public static String AppMatchGetMatchResultsFilterUrl = AppHostUrl + "match/GetMatchResultsFilter.mvc";

    public static String AppMatchGetMatchSchedulesNewUrl = AppHostUrl + "match/getMatchSchedulesNew.mvc";

    public static String AppMatchGetMatchSchedulesFilterUrl = AppHostUrl + "match/GetMatchSchedulesFilter.mvc";

    public static String AppOddsGetOddsByDateUrl = AppHostUrl + "Odds/GetOddsByDate.mvc";

    /**
     * Event routes appear as "Event/GetEventsByMatch" here and "event/GetMatchEventList" further
     * down; they differ in action name as well as case, so they are two routes.
     */
    public static String AppEventGetEventsByMatchUrl = AppHostUrl + "Event/GetEventsByMatch.mvc";

    public static String AppMatchGetTechnicListUrl = AppHostUrl + "match/GetMatchTechnicListByMatchId.mvc";

    public static String AppMatchGetTeamPlayerListUrl = AppHostUrl + "match/GetTeamPlayerListByMatchId.mvc";

    /**
     * The _v4 suffix is part of the route text. AppMatchAnalysisDetailsV6Url further down names a
     * _v6 route on the same controller, and the two fields hold different strings.
     */
    public static String AppMatchAnalysisDetailsV4Url = AppHostUrl + "MatchAnalysis/GetMatchAnalysisDetails_v4.mvc";

    public static String AppOddsGetOddsByMatchUrl = AppHostUrl + "Odds/GetOddsByMatch.mvc";

    public static String AppOddsCompanyGetAllV4Url = AppHostUrl + "OddsCompany/GetAllOddsCompaniesV4.mvc";

    public static String AppOddsGetHistoryOddsV4Url = AppHostUrl + "odds/GetHistoryOddsByMatchIdV4.mvc";

    public static String AppOddsGetOddsChangesUrl = AppHostUrl + "Odds/GetOddsChanges.mvc";

    public static String AppNewOddsEventGetNewOddsUrl = AppHostUrl + "NewOddsEvent/GetNewOdds.mvc";

    /**
     * Same route as MatchGetMatchListV4Path two fields below and AppMatchGetMatchListV4Url2 in the
     * football block. This one has the host fixed in at initialization, while the Path form has
     * none and can be joined to whatever base a caller supplies.
     */
    public static String AppMatchGetMatchListV4Url = AppHostUrl + "match/GetMatchListV4.mvc";

    public static String MatchGetMatchListV4Path = "match/GetMatchListV4.mvc";

    public static String AppOddsGetAttentionOddsUrl = AppHostUrl + "Odds/GetAttentionOdds.mvc";

    public static String AppMatchGetLotteryMatchsUrl = AppHostUrl + "Match/GetLotteryMatchs.mvc";

    public static String AppOddsCompanyGetAllUrl = AppHostUrl + "OddsCompany/GetAllOddsCompanies.mvc";

    public static String AppOddsCompanyGetRecommendUrl = AppHostUrl + "OddsCompany/GetRecommendOddsCompanies.mvc";

    /**
     * Holds text identical to AppOddsCompanyGetAllV4Url, because both evaluate the same expression
     * during initialization. They compare equal with equals(), yet they are distinct fields, and a
     * reassignment of one is not seen through the other.
     */
    public static String AppOddsCompanyGetAllV4Url2 = AppHostUrl + "OddsCompany/GetAllOddsCompaniesV4.mvc";

    /**
     * The route starts with a slash. Under standard URI resolution, a leading slash replaces the
     * base's whole path, so a base ending in "api/" would lose that segment, while a route without
     * one goes after the base's last slash. With plain string concatenation, the slash is simply
     * added to the text.
     */
    public static String OddsCompanyGetAllV4Path = "/OddsCompany/GetAllOddsCompaniesV4.mvc";

    public static String AppMatchGetLastestTsUrl = AppHostUrl + "Match/GetLastestTS.mvc";

    public static String AppSystemGetCurrentTimeUrl = AppHostUrl + "System/GetCurrentTime.mvc";

    public static String AppMatchEventGetLiveDataUrl = AppHostUrl + "MatchEvent/GetLiveData.mvc";

    //商城专用的地址
    public static String AppMallGetBstHomeUrl = AppHostUrl + "mall/GetBstHome.mvc";
    /**
     * Every mall field down to AppOrderAddOrdersUrl is AppHostUrl plus a route ending in .mvc. The
     * controllers vary ("Mall/", "mall/", "Product/", "Address/", "address/", "Order/"), so each
     * expression names its own route and none is derived from another.
     */
    public static String AppProductGetHomePageUrl = AppHostUrl + "Product/GetHomePage.mvc";
    public static String AppMallGetProductByIdUrl = AppHostUrl + "Mall/GetProductById.mvc";
    public static String AppMallGetProductsBySizeUrl = AppHostUrl + "Mall/GetProductsBySize.mvc";
    public static String AppProductSearchUrl = AppHostUrl + "Product/Search.mvc";
    public static String AppProductGetProductsByNameNewUrl = AppHostUrl + "Product/GetProductsByNameNew.mvc";
    public static String AppMallGetSalonInfosUrl = AppHostUrl + "Mall/GetSalonInfos.mvc";
    public static String AppMallGetSalonReplyUrl = AppHostUrl + "Mall/GetSalonReply.mvc";
    public static String AppMallAddSalonReplyJsonUrl = AppHostUrl + "Mall/AddSalonReplyJson.mvc";
    public static String AppMallGetSalonReplyCountUrl = AppHostUrl + "Mall/GetSalonReplyCount.mvc";
    public static String AppMallGetProductCommentsPageUrl = AppHostUrl + "Mall/GetProductCommentsPage.mvc";
    public static String AppMallPostProductCommentJsonUrl = AppHostUrl + "Mall/PostProductCommentJson.mvc";
    public static String AppMallAddShoppingItemUrl = AppHostUrl + "Mall/AddShoppingItem.mvc";
    public static String AppMallGetShoppingCartUrl = AppHostUrl + "Mall/GetShoppingCart.mvc";
    public static String AppMallRemoveShoppingItemUrl = AppHostUrl + "Mall/RemoveShoppingItem.mvc";//移除购物车里面的商品
    /**
     * The address routes are written in lower case here and on AppAddressGetAddressesUrl, but in
     * mixed case on the next two fields. The text is copied into the URL unchanged.
     */
    public static String AppAddressGetCheckoutInfoUrl = AppHostUrl + "address/getcheckoutinfo.mvc";
    public static String AppAddressGetAddressesUrl = AppHostUrl + "address/GetAddresses.mvc";
    public static String AppAddressGetRegionsUrl = AppHostUrl + "Address/GetRegions.mvc";
    public static String AppAddressAddAddressUrl = AppHostUrl + "Address/AddAddress.mvc";
    public static String AppAddressUpdateAddressUrl = AppHostUrl + "address/updateaddress.mvc";
    /**
     * More order routes (FindOrders, getOrder, CancelMallOrder) sit among the account fields
     * below. They also use AppHostUrl and .mvc, so where a field sits in the class has no bearing
     * on which host it uses.
     */
    public static String AppOrderAddOrdersUrl = AppHostUrl + "Order/AddOrders.mvc";

    /**
     * Chat Path
     */
    public static String ChatRecordNewMsgPath = "api.php?c=chatRecord&a=newMsg";

    /**
     * ImAddMsg Path
     */
    public static String ImAddMsgPath = "im/addMsg/";
    /**
     * ApiPhp Path
     */
    public static String PhpApiPhpPath = PhpApiHostUrl + "/api.php";

    /**
     * User Center Get Set Info Path
     */
    public static String UserCenterGetSetInfoPath = "UserCenter/GetSetInfo";
    /**
     * A站接口
     */
    public static String ApiAccountLoginUrl = ApiHostUrl + "Account/Login";
    /**
     * Bare route matching the tail of ApiAccountLoginUrl. It holds no host, so it only forms a
     * full URL once joined to a base. Because the field is not final, readers fetch it from this
     * class at run time rather than having it inlined.
     */
    public static String AccountLoginPath = "Account/Login";
    public static String ApiAccountLoginThirdUrl = ApiHostUrl + "Account/LoginThird";
    /**
     * Same text as ApiAccountLoginThirdBindUrl in the football block; AccountLoginThirdBindPath on
     * the next line is its route without the host. The three fields are initialized independently
     * of one another.
     */
    public static String ApiAccountLoginThirdBindUrl2 = ApiHostUrl + "Account/LoginThirdBind";
    public static String AccountLoginThirdBindPath = "Account/LoginThirdBind";
    public static String ApiAccountRegisterUrl = ApiHostUrl + "Account/Register";
    public static String ApiAccountUpdateUserInfoUrl = ApiHostUrl + "Account/UpdateUserInfo";
    /**
     * These order fields use AppHostUrl and the .mvc suffix even though the lines around them
     * build on ApiHostUrl; the host a field uses comes only from its own expression.
     */
    public static String AppOrderFindOrdersUrl = AppHostUrl + "Order/FindOrders.mvc";
    public static String AppOrderGetOrderUrl = AppHostUrl + "order/getOrder.mvc";
    public static String AppOrderCancelMallOrderUrl = AppHostUrl + "Order/CancelMallOrder.mvc";

    /**
     * Fields built on ApiHostUrl end their routes without a .mvc suffix, unlike those on
     * AppHostUrl. The suffix lives inside each route string and is not added by anything here.
     */
    public static String ApiProductGetInitInfoUrl = ApiHostUrl + "Product/GetInitInfo";
    public static String ApiNiuGetNiuPlayerUrl = ApiHostUrl + "Niu/GetNiuPlayer";
    public static String ApiNiuGetTargetNiuPlayerUrl = ApiHostUrl + "Niu/GetTargetNiuPlayer";
    public static String ApiProductGetProductInfoUrl = ApiHostUrl + "Product/GetProductInfo";
    public static String ApiProductGetProductDetailUrl = ApiHostUrl + "Product/GetProductDetail";
    public static String ApiProductGetInitProductInfoUrl = ApiHostUrl + "Product/GetInitProductInfo";
    public static String ApiProductFindProductListV5Url = ApiHostUrl + "product/FindProductListV5";
    public static String ApiProductFindGroupProductListUrl = ApiHostUrl + "Product/FindGroupProdcutList";
    public static String ApiNiuFindNiuPlayerBookListUrl = ApiHostUrl + "Niu/FindNiuPlayerBookList";
    public static String ApiNiuFindNiuPlayerAndExpertListV5Url = ApiHostUrl + "Niu/FindNiuPlayerAndExpertListV5";
    public static String ApiWebserviceGetNewAndViewedListUrl = ApiHostUrl + "Webservice/GetNewAndViewedList";
    public static String ApiWebserviceGetSfc14NewAndViewedListUrl = ApiHostUrl + "Webservice/GetSFC14NewAndViewedList";
    public static String ApiWebserviceGetWebserviceListUrl = ApiHostUrl + "Webservice/GetWebserviceList";
    public static String ApiWebserviceGetWebserviceBetListUrl = ApiHostUrl + "Webservice/GetWebserviceBETList";
    public static String ApiNiuExchangeRuralToVbUrl = ApiHostUrl + "Niu/ExchangeRuralToVb";
    public static String ApiNiuUpdateDescUrl = ApiHostUrl + "Niu/UpdateDesc";
    public static String ApiNiuUpdateWinDisplayUrl = ApiHostUrl + "Niu/UpdateWinDisplay";
    public static String ApiNiuAddGoodUrl = ApiHostUrl + "Niu/AddGood";
    public static String ApiNiuAddBookUrl = ApiHostUrl + "Niu/AddBook";
    public static String ApiNiuDelBookUrl = ApiHostUrl + "Niu/DelBook";
    public static String ApiReferralSubscribeUrl = ApiHostUrl + "Referral/Subscribe"; // 推介短信订阅
    public static String ApiWebserviceMessageTtlUrl = ApiHostUrl + "Webservice/MessageTTL";
    public static String ApiWebserviceMessageTtlV5Url = ApiHostUrl + "Webservice/MessageTTLV5";
    public static String ApiProductGetProductTopUrl = ApiHostUrl + "Product/GetProductTop";
    public static String ApiProductGetProductSetInfoV620Url = ApiHostUrl + "Product/GetProductSetInfoV620";
    public static String ApiProductGetProductTypeUrl = ApiHostUrl + "Product/GetProductType";
    /**
     * Identical text to ApiProductGetSearchDropdownListUrl in the football block; the trailing 2
     * only keeps the field names distinct.
     */
    public static String ApiProductGetSearchDropdownListUrl2 = ApiHostUrl + "product/GetSearchDropdownList";
    public static String ApiWebserviceViewConfirmUrl = ApiHostUrl + "Webservice/ViewConfirm";
    /**
     * Built on VipHostUrl rather than ApiHostUrl, unlike ApiWebserviceViewConfirmUrl just above,
     * though both name a view-confirm route. UserViewConfirmPath near the end holds this route
     * without a host.
     */
    public static String VipUserViewConfirmUrl = VipHostUrl + "/api/user/viewConfirm";
    public static String ApiWebserviceViewConfirmSfc14Url = ApiHostUrl + "Webservice/ViewConfirmSFC14";
    /**
     * The route is "Live/buylive", while LiveBuyLivePath near the end is "live/BuyLive". The
     * letters match but the case does not, and each string is sent as written.
     */
    public static String ApiLiveBuyLiveUrl = ApiHostUrl + "Live/buylive";
    public static String AppActivityGetRadNumQuestionListUrl = AppHostUrl + "Activity/GetRadNumQuestionList.mvc";
    public static String AppAdGetAdvertiseUrl = AppHostUrl + "Ad/GetAdvertise.mvc";
    public static String ApiNiuGetNiuPlayerListUrl = ApiHostUrl + "niu/GetNiuPlayerList";
    public static String ApiNiuGetNiuPlayerListConditionUrl = ApiHostUrl + "niu/GetNiuPlayerListCondition";
    public static String AppSystemGetAppVersionUrl = AppHostUrl + "System/GetAppVersion.mvc";
    /**
     * Host-less form of AppSystemGetAppVersionUrl. Unlike the URL, which captured AppHostUrl at
     * initialization, this can be joined with a base chosen later.
     */
    public static String SystemGetAppVersionPath = "System/GetAppVersion.mvc";
    public static String AppSystemGetHelpNewsUrl = AppHostUrl + "System/GetHelpNews.mvc";
    public static String AppSystemAddFeedbackUrl = AppHostUrl + "System/AddFeedback.mvc";
    public static String ApiProductGetGoldBuyListUrl = ApiHostUrl + "product/GetGoldBuyList";//已购黄金号
    public static String ApiAccountGetGoldLogListUrl = ApiHostUrl + "Account/GetGoldLogList";
    public static String ApiProductGetFinanceDetailUrl = ApiHostUrl + "Product/GetFinanceDetail";
    public static String ApiLiveGetAtlasUrl = ApiHostUrl + "Livev53/GetAtlas";
    public static String ApiAccountGetAccountInfoUrl = ApiHostUrl + "Account/GetAccountInfo";
    /**
     * Host-less twin of ApiAccountGetAccountInfoUrl. Routes on ApiHostUrl carry no suffix, so the
     * twin is exactly the text after the host.
     */
    public static String AccountGetAccountInfoPath = "Account/GetAccountInfo";
    public static String ApiWebserviceGetConsumeWebIdUrl = ApiHostUrl + "Webservice/GetConsumeWebId";
    public static String ApiWebserviceGetConsumeIdAndContentUrl = ApiHostUrl + "Webservice/GetConsumeIdAndContent";
    public static String ApiProductUpdateConfigUrl = ApiHostUrl + "Product/UpdateConfig";
    public static String ApiAccountGetInvitationCodeUrl = ApiHostUrl + "Account/GetInvitationCode";
    public static String ApiMobileVerifyGetVerifyCodeUrl = ApiHostUrl + "MobileVerify/GetVerifyCode";
    /**
     * Route part of ApiMobileVerifyGetVerifyCodeUrl. ApiMobileVerifyGetVerifyCodeUrl2 in the
     * football block holds the same full URL again.
     */
    public static String MobileVerifyGetVerifyCodePath = "MobileVerify/GetVerifyCode";
    public static String AppMatchGetAreasByMatchDateUrl = AppHostUrl + "match/GetAreasByMatchDate.mvc";
    public static String AppMatchGetLeaguesByMatchDateUrl = AppHostUrl + "match/GetLeaguesByMatchDate.mvc";
    public static String ApiProductGetWebActionUrl = ApiHostUrl + "Product/GetWebAction";
    /**
     * ProductGetWebActionPath and ProductIsShowDataPath are the route halves of the Url fields
     * directly above each of them. The lower-case "isshowdata" is kept as written in both.
     */
    public static String ProductGetWebActionPath = "Product/GetWebAction";
    public static String ApiProductIsShowDataUrl = ApiHostUrl + "Product/isshowdata";
    public static String ProductIsShowDataPath = "Product/isshowdata";

    /**
     * Ends in "Index/", so an appended id becomes a new path segment; appending "42" gives a URL
     * ending in "Product/Index/42".
     */
    public static String ExternalProductIndexUrl = Scheme + "www.delta.example/Product/Index/";
    /**
     * Ends with "class=", so the value is an unfinished query that becomes usable only once a
     * value is appended. That value lands inside the query and needs percent-encoding if it
     * contains characters such as "&" or a space.
     */
    public static String SecretProductDetailsUrl = Scheme + "sport.alpha.example/football_secret/product_details.aspx?class=";//高手秘籍
    /**
     * Like SecretProductDetailsUrl, this ends at "pid=". Appending a product id such as 1001 gives
     * a URL ending in "share.aspx?pid=1001".
     */
    public static String ShareWapUrl = Scheme + "wap.alpha.example/bst/share.aspx?pid=";

    /**
     * Another host typed out after Scheme. It stops at "index" with no trailing slash, so text
     * appended directly would extend that segment rather than start a new one.
     */
    public static String AppExpertIndexUrl = Scheme + "fc.alpha.example/AppExpert/index";

    /**
     * 足球
     */

    public static String AppMatchGetMatchListV4Url2 = AppHostUrl + "match/GetMatchListV4.mvc";
    public static String AppMatchGetLiveMatchUrl = AppHostUrl + "match/GetLiveMatch.mvc";
    public static String AppMatchGetScheduleMatchUrl = AppHostUrl + "match/GetScheduleMatch.mvc";
    public static String AppMatchGetResultMatchUrl = AppHostUrl + "match/GetResultMatch.mvc";
    public static String AppLotteryGetLotteryListUrl = AppHostUrl + "lottery/GetLotteryList.mvc";
    /**
     * The controller and suffix are written in upper case ("ODDS/", ".MVC"). The string goes out
     * unchanged, unlike the "Odds/" and ".mvc" spelling used by the other odds fields.
     */
    public static String AppOddsGetNiuOddsMatchListUrl = AppHostUrl + "ODDS/GetNiuOddsMatchList.MVC";
    /**
     * Publish and PublishBK are two routes under Webservice; the BK suffix is part of the route
     * text, and the field names mirror it.
     */
    public static String ApiWebservicePublishUrl = ApiHostUrl + "Webservice/Publish";
    public static String ApiWebservicePublishBkUrl = ApiHostUrl + "Webservice/PublishBK";
    public static String ApiNiuLevelGetPriceForTypeUrl = ApiHostUrl + "NiuLevel/GetPriceForType";
    public static String ApiNiuFindNiuScoreUrl = ApiHostUrl + "niu/findniuscore";
    public static String ApiNiuFindWithDrawLogUrl = ApiHostUrl + "Niu/FindWithDrawLog";
    public static String ApiNiuFindIncomeUrl = ApiHostUrl + "Niu/FindIncome";
    public static String ApiNiuAskWithDrawUrl = ApiHostUrl + "Niu/AskWithDraw";
    public static String AppMatchGetLeagueTeamJifenUrl = AppHostUrl + "match/GetLeagueTeamJifenByMatchId.mvc";
    public static String AppOddsGetOddsByMatchIdV4Url = AppHostUrl + "Odds/GetOddsByMatchIdV4.mvc";
    public static String ApiPayGetNoEnoughNoteUrl = ApiHostUrl + "Pay/GetNoEnoughNote";
    public static String ApiShareLogAddShareLogUrl = ApiHostUrl + "ShareLog/AddShareLog"; // 分享接口
    public static String ApiAccountGetUserMobileUrl = ApiHostUrl + "Account/GetUserMobile";
    public static String ApiNiuAddNiuNewsUrl = ApiHostUrl + "niu/AddNiuNews";
    public static String ApiNiuFindNiuNewsUrl = ApiHostUrl + "niu/FindNiuNews";
    public static String ApiNiuGetNiuNewsUrl = ApiHostUrl + "/niu/GetNiuNews";
    public static String ApiNiuAddNiuNewsTipUrl = ApiHostUrl + "niu/AddNiuNewsTip";
    public static String ApiNiuGetNiuNewRuleUrl = ApiHostUrl + "niu/GetNiuNewRule";
    public static String ApiNiuGetNiuPlayerTopListUrl = ApiHostUrl + "niu/GetNiuPlayerTopList";
    public static String ApiExpertGetExpertsListUrl = ApiHostUrl + "Expert/GetExpertsList"; // 专家列表
    public static String ApiExpertAdjustPositionUrl = ApiHostUrl + "Expert/AdjustPosition"; // 专家位置交换
    public static String ApiExpertGetExpertDetailUrl = ApiHostUrl + "Expert/GetExpertDetail";
    public static String ApiProductGetProductTypeListUrl = ApiHostUrl + "product/GetProductTypeList";
    public static String ApiAccountUpdateUserInfoV5Url = ApiHostUrl + "Account/UpdateUserInfoV5";
    public static String ApiProductGetNewWebSearchDropdownListUrl = ApiHostUrl + "product/GetNewWebSearchDropdownList";
    public static String ApiWebserviceGetProjectUrl = ApiHostUrl + "Webservice/GetProject";
    /**
     * Expert-detail routes exist under three controllers on ApiHostUrl: "Expert/", "live/" here,
     * and "LiveV53/" further down. They share an action name but are different strings.
     */
    public static String ApiLiveGetExpertDetailUrl = ApiHostUrl + "live/GetExpertDetail"; // 获取专家详情
    public static String ApiLiveGetMyDetailUrl = ApiHostUrl + "live/GetMyDetail";
    public static String ApiLivePostMediaUrl = ApiHostUrl + "Live/PostMedia"; // 上传视屏
    public static String ApiLiveUpdateMediaUrl = ApiHostUrl + "Live/UpdateMedia"; // 编辑视频信息
    public static String ApiLiveGetLiveHomeListUrl = ApiHostUrl + "Live/GetLiveHomeList";
    public static String ApiLiveGetLiveExpertAndTypeUrl = ApiHostUrl + "live/GetLiveExpertAndType";
    public static String ApiLiveGetMediaListUrl = ApiHostUrl + "Live/GetMediaList"; // 视频列表
    public static String ApiLiveSetAttentionUrl = ApiHostUrl + "Live/SetAttention"; // 直播关注/取消关注
    public static String ApiLiveGetMyAttentionListUrl = ApiHostUrl + "live/GetMyAttentionList"; // 直播关注列表
    public static String ApiLiveAddViewCountUrl = ApiHostUrl + "live/AddViewCount"; // 统计播放量
    public static String AppMatchGetMatchListForBstLiveUrl = AppHostUrl + "Match/GetMatchListForBSTLive.mvc"; // 直播的比赛列表
    public static String AppMatchGetBstLiveMatchListUrl = AppHostUrl + "Match/GetBstLiveMatchList.mvc";
    public static String AppLiveSetGoodUrl = AppHostUrl + "/Live/SetGood";    // 视频点赞接口
    public static String ApiProductGetTodayListUrl = ApiHostUrl + "product/gettodaylist";
    public static String ApiLiveV53GetSearchForNickNameUrl = ApiHostUrl + "LiveV53/GetSearchForNickName"; // 搜索
    public static String ApiLiveV53GetSearchForTitleUrl = ApiHostUrl + "LiveV53/GetSearchForTitle"; // 搜索
    /**
     * Same full text as ApiMobileVerifyGetVerifyCodeUrl in the account block. The Register variant
     * on the next line is a separate route.
     */
    public static String ApiMobileVerifyGetVerifyCodeUrl2 = ApiHostUrl + "MobileVerify/GetVerifyCode";
    public static String ApiMobileVerifyGetVerifyCodeRegisterUrl = ApiHostUrl + "MobileVerify/GetVerifyCodeRegister";
    public static String ApiAccountResetPasswordUrl = ApiHostUrl + "Account/ResetPassword"; // 重置密码
    public static String ApiLiveGetPropListUrl = ApiHostUrl + "live/GetPropList"; // 道具礼物列表
    public static String ApiLiveGetLiveTypeAndPriceUrl = ApiHostUrl + "live/GetLiveTypeAndPrice";
    public static String ApiLiveUpdateDescUrl = ApiHostUrl + "Live/UpdateDesc"; // 修改个人资料
    public static String ApiLiveGetExpertInfoUrl = ApiHostUrl + "live/GetExpertInfo"; // 获取专家个人简介
    public static String ApiLiveGetMediaListForLiveTypeUrl = ApiHostUrl + "live/GetMediaListForLiveType"; // 按类别获取视频
    public static String ApiLiveV53GetMediaForTopicUrl = ApiHostUrl + "LiveV53/GetMediaForTopic"; // 获取专栏专家、视频
    public static String ApiLiveV53DeleteOrRestoreMediaUrl = ApiHostUrl + "LiveV53/DeleteOrRestoreMedia"; // 删除和恢复个人视频
    public static String ApiLiveV53GetExpertDetailUrl = ApiHostUrl + "LiveV53/GetExpertDetail"; // 专家主页
    public static String ApiLiveV53GetMyUploadUrl = ApiHostUrl + "LiveV53/GetMyUpload"; // 我的上传
    public static String ApiLiveV53GetLatestPublishUrl = ApiHostUrl + "LiveV53/GetLatestPublish"; // 最新上传
    public static String ApiLiveV53GetTopicListUrl = ApiHostUrl + "Livev53/GetTopicList"; // 获取专栏列表
    public static String ApiLiveV53GetPropUseTopUrl = ApiHostUrl + "LiveV53/GetPropUseTop"; // 礼物榜
    public static String AppMatchGetLeagueForJfUrl = AppHostUrl + "match/GetLeagueForJF.mvc"; // 积分榜联赛ID
    public static String AppMatchGetJiFenBangUrl = AppHostUrl + "match/GetJiFenBang.mvc"; // 联赛积分
    public static String AppMatchGetMatchListForLeagueUrl = AppHostUrl + "match/GetMatchListForLeague.mvc";
    /**
     * Host-less form of AppMatchGetMatchListForLeagueUrl on the line above. It has no leading
     * slash, so it follows a base ending in a slash with a single separator.
     */
    public static String MatchGetMatchListForLeaguePath = "match/GetMatchListForLeague.mvc";
    public static String ApiLiveV53GetMediaForMatchUrl = ApiHostUrl + "Livev53/GetMediaForMatch"; // 根据比赛id，获取视频和比赛基本信息
    public static String AppMatchGetAssistsOrGoalsTopUrl = AppHostUrl + "match/GetAssistsOrGoalsTop.mvc"; // 助攻榜/射手榜
    public static String ApiLiveV53GetLiveTopUrl = ApiHostUrl + "Livev53/GetLiveTop"; // 主播排行榜
    public static String AppStatisticGetMenuUrl = AppHostUrl + "MatchStatistic/GetStatisticMenu.mvc";// 获取统计/分析菜单
    public static String AppStatisticTableUrl = AppHostUrl + "MatchStatistic/StatisticTable.mvc";// 统计/分析明细
    /**
     * Holds the route of AppStatisticTableUrl without the host. StatisticGetMenuPath near the end
     * is, likewise, the host-less form of AppStatisticGetMenuUrl.
     */
    public static String StatisticTablePath = "MatchStatistic/StatisticTable.mvc";// 统计/分析明细
    public static String AppStatisticGetTeamInfoUrl = AppHostUrl + "MatchStatistic/GetTeamInfo.mvc";// 球队详情
    public static String AppStatisticGetTeamPlayerUrl = AppHostUrl + "MatchStatistic/GetTeamPlayer.mvc";// 球队球员
    public static String AppStatisticGetTeamNewsUrl = AppHostUrl + "MatchStatistic/getteamnews.mvc";// 球队信息
    public static String AppSystemGetPatchUrl = AppHostUrl + "system/getpatch.mvc";// 补丁
    public static String AppStatisticGetPlayerInfoUrl = AppHostUrl + "MatchStatistic/GetPlayerInfo.mvc";// 球员信息
    public static String AppStatisticGetPlayerStatisticUrl = AppHostUrl + "MatchStatistic/GetPlayerStatistic.mvc";// 球员统计
    public static String ApiProductGetProductTypeListNewUrl = ApiHostUrl + "product/GetProductTypeListNew";
    public static String ApiWebserviceGetMatchTjListUrl = ApiHostUrl + "Webservice/GetMatchTjList";
    /**
     * Same text as ApiProductGetSearchDropdownListUrl2 in the earlier block.
     */
    public static String ApiProductGetSearchDropdownListUrl = ApiHostUrl + "product/GetSearchDropdownList"; // 搜索商品
    public static String AppMatchGetMatchTjInfoUrl = AppHostUrl + "match/GetMatchTjInfo.mvc";
    public static String ApiWebserviceGetTjProductListForMatchUrl = ApiHostUrl + "Webservice/GetTjProductListForMatch";
    public static String ApiExpertSetAttentionUrl = ApiHostUrl + "Expert/SetAttention"; // 专家主页--关注/取消关注
    /**
     * ExpertSetAttentionPath and ExpertGetMyAttentionListPath near the end hold this route and the
     * one above without the host. These Url fields keep ApiHostUrl as it was during
     * initialization.
     */
    public static String ApiExpertGetMyAttentionListUrl = ApiHostUrl + "Expert/GetMyAttentionList"; // 专家主页--我的关注
    public static String ApiProductGetUserFinancingTopUrl = ApiHostUrl + "Product/GetUserFinancingTop";
    public static String ApiProductGetUserFinancingTopDetailUrl = ApiHostUrl + "Product/GetUserFinancingTopDetail";
    /**
     * OddsGetQWMatchListPath near the end is this route without the host.
     * AppOddsGetQWMatchListInLiveUrl and MATCH_GUESS_ODDS_LIST are separate routes on the same
     * Odds controller.
     */
    public static String AppOddsGetQWMatchListUrl = AppHostUrl + "Odds/GetQWMatchList.mvc";
    public static String ApiNiuGetRollNewsUrl = ApiHostUrl + "niu/GetRollNews"; // 获取滚动新闻
    public static String ApiNiuGetMenuUrl = ApiHostUrl + "niu/getmenu"; // 顶部菜单
    public static String ApiNiuGetRankRedUrl = ApiHostUrl + "niu/GetRankRed";
    public static String ApiNiuGetRankIncomeUrl = ApiHostUrl + "niu/GetRankIncome"; // 收入榜
    public static String ApiNiuGetPriceAndDiscountUrl = ApiHostUrl + "niu/GetPriceAndDiscount";
    public static String ApiProductGetUserFinanceSelectItemUrl = ApiHostUrl + "Product/GetUserFinanceSelectItem";
    public static String ApiProductGetUserFinanceReportUrl = ApiHostUrl + "Product/GetUserFinanceReport";
    /**
     * "niu/GetBetScore" here, "betguess/GetBetScore" and "niu/GetBetScoreV6" further down are
     * three distinct routes sharing an action name. NiuGetBetScoreV6Path holds the last one
     * without its host.
     */
    public static String ApiNiuGetBetScoreUrl = ApiHostUrl + "niu/GetBetScore"; // 计算盈利
    public static String ApiWebserviceBetUrl = ApiHostUrl + "Webservice/bet"; // 即刻发单
    public static String ApiNiuExchangeScoreUrl = ApiHostUrl + "niu/ExchangeScore";
    public static String AppMatchAddVoteUrl = AppHostUrl + "match/AddVote.mvc";
    public static String ApiNiuCheckNewJcUrl = ApiHostUrl + "niu/CheckNewJC";
    /**
     * These LiveChatRoom routes go to ApiHostUrl. PhpLiveChatRoomUrl, PhpLiveChatRoomDetailUrl and
     * their V612 variants address liveChatRoom actions through "api.php/" on PhpApiHostUrl, so the
     * two sets share no base.
     */
    public static String ApiLiveChatRoomGetChatRoomListUrl = ApiHostUrl + "LiveChatRoom/GetChatRoomList"; // 直播间列表
    public static String ApiLiveChatRoomGetReviewListUrl = ApiHostUrl + "LiveChatRoom/GetReviewList"; // 回顾页面
    public static String ApiLiveChatRoomGetChatRoomDetailUrl = ApiHostUrl + "LiveChatRoom/GetChatRoomDetail"; // 直播间详情
    public static String ApiLiveChatRoomGetBestSelectionUrl = ApiHostUrl + "LiveChatRoom/GetBestSelection";
    public static String ApiActivityVoteUrl = ApiHostUrl + "Activity/Vote";
    public static String ApiActivityGetActivityListUrl = ApiHostUrl + "Activity/GetActivityList"; // 活动文章列表
    public static String ApiAccountGetUserCenterListUrl = ApiHostUrl + "/Account/GetUserCenterList";
    public static String ApiProductGetWeekHotSpotsUrl = ApiHostUrl + "/Product/GetWeekHotSpots";   // 本周热点接口
    public static String ApiProductGetProductListUrl = ApiHostUrl + "/Product/GetProductList";   // 商品列表接口
    public static String ApiNiuGetRankWinUrl = ApiHostUrl + "niu/GetRankWin";   // 战绩榜接口
    public static String ApiProductGetUserCenterProductTopUrl = ApiHostUrl + "Product/GetUserCenterProductTop";   // 个人中心商品接口
    public static String ApiQaQueryHomeFiltersUrl = ApiHostUrl + "QA/QueryHomeFilters";
    public static String ApiQaQueryQuestionsUrl = ApiHostUrl + "QA/QueryQuestions";   // 问答广场列表
    public static String ApiQaQueryAwardValuesUrl = ApiHostUrl + "QA/QueryAwardValues";   // 悬赏金额列表
    public static String ApiQaQueryExpertsUrl = ApiHostUrl + "/QA/QueryExperts";
    public static String ApiQaQueryMyQuestionsUrl = ApiHostUrl + "QA/QueryMyQuestions";  // 我的提问
    public static String ApiQaQueryUnkedExpertAnswerMarksUrl = ApiHostUrl + "QA/QueryUnkedExpertAnswerMarks";
    /**
     * Holds exactly the text of ApiQaQueryAwardValuesUrl four fields above; the Alt suffix only
     * keeps the names apart.
     */
    public static String ApiQaQueryAwardValuesAltUrl = ApiHostUrl + "QA/QueryAwardValues";   // 悬赏金额列表
    public static String ApiQaQueryQuestionDetailUrl = ApiHostUrl + "QA/QueryQuestionDetail";
    public static String ApiQaQueryQuestionCommentsUrl = ApiHostUrl + "QA/QueryQuestionComments";
    /**
     * "QueryExpertReplyList" here and "GetExpertReplyList" on the next line differ in action name,
     * not only in case, so they address two routes.
     */
    public static String ApiQaQueryExpertReplyListUrl = ApiHostUrl + "/QA/QueryExpertReplyList";
    public static String ApiQaGetExpertReplyListUrl = ApiHostUrl + "qa/GetExpertReplyList";
    public static String ApiQaAddQuestionUrl = ApiHostUrl + "/QA/AddQuestion"; // 提问接口
    public static String ApiQaQueryExpertQuestionPricesUrl = ApiHostUrl + "/QA/QueryExpertQuestionPrices";
    public static String ApiQaQueryExpertReplyShortMessagesUrl = ApiHostUrl + "/QA/QueryExpertReplyShortMessages";
    public static String ApiQaAddQuestionCommentUrl = ApiHostUrl + "QA/AddQuestionComment"; // 留言接口
    public static String ApiQaAddCommentLikedUrl = ApiHostUrl + "QA/AddCommentLiked"; // 点赞接口
    public static String ApiQaUnLikedExpertReplyUrl = ApiHostUrl + "QA/UnLikedExpertReply"; // 取消点赞接口
    public static String ApiQaRewardAnswerUrl = ApiHostUrl + "qa/RewardAnswer"; // 打赏接口
    public static String ApiQaAddAnswerUrl = ApiHostUrl + "QA/AddAnswer";
    public static String AppMatchGetMatchsByIdsUrl = AppHostUrl + "match/GetMatchsByIds.mvc";
    public static String ApiQaAddShareInfoUrl = ApiHostUrl + "QA/AddShareInfo"; // 问答广场分享接口
    public static String ApiNiuTaskGetEverydaySignListUrl = ApiHostUrl + "NiuTask/GetEverydaySignList"; // 月份签到
    public static String ApiNiuTaskGetTaskListUrl = ApiHostUrl + "NiuTask/GetTaskList"; // 任务列表
    public static String ApiNiuTaskInsertUserSignUrl = ApiHostUrl + "NiuTask/InsertUserSign"; // 签到
    public static String ApiNiuTaskUserGetRewardUrl = ApiHostUrl + "/NiuTask/UserGetReward"; // 领奖
    /**
     * Another holder of the LoginThirdBind route, with the same text as
     * ApiAccountLoginThirdBindUrl2. AccountLoginThirdBindPath is the host-less form.
     */
    public static String ApiAccountLoginThirdBindUrl = ApiHostUrl + "Account/LoginThirdBind"; // 第三方绑定手机号
    public static String ApiQaBuyReplyUrl = ApiHostUrl + "qa/BuyReply";
    public static String ApiAccountRegisterMobileUrl = ApiHostUrl + "Account/RegisterMobile";
    public static String ApiAccountCheckAndBindMobileUrl = ApiHostUrl + "Account/CheckAndBindMobile"; // 绑定手机号
    public static String ApiLiveChatRoomTeamPointLikeUrl = ApiHostUrl + "LiveChatRoom/TeamPointLike"; // 点赞
    public static String ApiQaSetAttentionUrl = ApiHostUrl + "qa/SetAttention"; // 关注或取消关注
    public static String ApiQaSetReplyGoodUrl = ApiHostUrl + "qa/SetReplyGood"; // 点赞或取消点赞
    public static String ApiQaGetMyAttentionUrl = ApiHostUrl + "qa/GetMyAttention";
    public static String ApiQaGetUserInfoUrl = ApiHostUrl + "qa/GetUserInfo"; // 获取用户信息
    public static String ApiQaAddPlayCountUrl = ApiHostUrl + "qa/addplaycount"; // 播放统计
    /**
     * The Data fields join DataHostUrl, whose path already ends in "api/", with a redpacket,
     * redpacketpool, redpacketlog or im route. Routes that end in a slash leave room for an id
     * appended as its own segment.
     */
    public static String DataRedpacketLogGetLogUrl = DataHostUrl + "/redpacketlog/getLog";
    public static String DataRedpacketSetWithdrawUrl = DataHostUrl + "/redpacket/setWithdraw"; // 提现
    public static String DataRedpacketGetUserUrl = DataHostUrl + "/redpacket/getUser";
    public static String DataRedpacketLogGetRedAccountUrl = DataHostUrl + "/redpacketlog/getRedAccount"; // 当前红包账户金额
    public static String ApiProductGetCpSearchDropdownListUrl = ApiHostUrl + "/product/GetCpSearchDropdownList";
    public static String ApiProductGetCpSearchDropdownListHctUrl = ApiHostUrl + "/product/GetCpSearchDropdownListHCT";
    public static String DataRedpacketGetRedMapUrl = DataHostUrl + "redpacket/getRedMap";
    public static String ApiQaGetExpertInfoUrl = ApiHostUrl + "/qa/GetExpertInfo"; // 获取专家信息
    public static String PhpLiveChatRoomDetailUrl = PhpApiHostUrl + "api.php/liveChatRoomDetail";
    public static String PhpLiveChatRoomUrl = PhpApiHostUrl + "api.php/liveChatRoom";
    public static String PhpTeamPointLikeUrl = PhpApiHostUrl + "api.php/teamPointLike"; // 点赞接口
    /**
     * The trailing slash means an id is appended as the final path segment; with id 7, the request
     * path ends in "getPoolDetail/7".
     */
    public static String DataRedpacketPoolGetPoolDetailUrl = DataHostUrl + "/redpacketpool/getPoolDetail/";
    public static String ApiTjGroupGetGroupListUrl = ApiHostUrl + "TjGroup/GetGroupList";
    public static String ApiUserCenterGetFinanceMsgUrl = ApiHostUrl + "/UserCenter/GetFinanceMsg";
    public static String ApiTjGroupGetGroupTjListUrl = ApiHostUrl + "/TjGroup/GetGroupTjList";
    public static String ApiTjGroupGetGroupUrl = ApiHostUrl + "/TjGroup/GetGroup";
    public static String ApiTjGroupGetJingShengGroupUrl = ApiHostUrl + "/TjGroup/GetJingShengGroup";
    public static String ApiTjGroupSetAndCancelReceiveUrl = ApiHostUrl + "/TjGroup/SetAndCancelReceive"; // 设置/取消领用
    public static String ApiTjGroupSetAttentionUrl = ApiHostUrl + "/TjGroup/SetAttention"; // 关注/取消关注
    public static String ApiTjGroupGetJinYuManTangHistoryUrl = ApiHostUrl + "/TjGroup/GetJinYuManTangHistory"; // 往期战绩
    public static String ApiTjGroupBuyGroupUrl = ApiHostUrl + "/TjGroup/BuyGroup";
    /**
     * Built like DataRedpacketPoolGetPoolDetailUrl: the trailing slash leaves room for an id
     * segment, and the next field follows the same form.
     */
    public static String DataRedpacketGrabRedPacketUrl = DataHostUrl + "redpacket/grabRedPacket/";
    public static String DataRedpacketLogGetRedInfoUrl = DataHostUrl + "redpacketlog/getRedInfo/";
    /**
     * ImGetHxHisMsgPathPrefix near the end is this route without DataHostUrl. Both end in a slash,
     * so a following id becomes its own segment.
     */
    public static String DataImGetHxHisMsgUrl = DataHostUrl + "im/getHxHisMsg/"; // 获取聊天记录
    /**
     * The Deprecated annotation makes javac warn where other classes read this field. It does not
     * stop the field from being initialized or read, and its value is still built from Scheme at
     * initialization.
     */
    @Deprecated
    public static String LegacyUploadImgUrl = Scheme + "wx.img.alpha.example/imgserver/UploadImg";// 上传图片
    public static String DataRedpacketPoolGetRewardAmountUrl = DataHostUrl + "redpacketpool/getRewardAmount";
    public static String DataRedpacketPoolInputRedUrl = DataHostUrl + "/redpacketpool/inputRed/";
    public static String ApiNiuAlipayWithDrawUrl = ApiHostUrl + "niu/AlipayWithDraw";
    public static String AppBetGuessGetMatchUrl = AppHostUrl + "/BetGuess/GetMatch.mvc";
    public static String ApiBetGuessGetBetScoreUrl = ApiHostUrl + "betguess/GetBetScore"; // 计算盈利
    public static String ApiBetGuessPostBetUrl = ApiHostUrl + "BetGuess/PostBet"; // 发单
    public static String AppBetGuessGetUserMatchBetUrl = AppHostUrl + "BetGuess/GetUserMatchBet.mvc"; // 获取自己的竞猜记录
    public static String AppBetGuessFindBetGuessListUrl = AppHostUrl + "BetGuess/FindBetGuessList.mvc"; // 获取自己的全部竞猜记录
    public static String AppBetGuessGetMatchMiniUrl = AppHostUrl + "BetGuess/GetMatchMini.mvc";
    public static String ApiBetGuessFindBetWebServiceUrl = ApiHostUrl + "betguess/FindBetWebService";
    /**
     * The six PhpGame fields share PhpPort82HostUrl, so all of them go to port 82. They differ
     * only in the last segment under "api.php/game/".
     */
    public static String PhpGameEventStatUrl = PhpPort82HostUrl + "/api.php/game/gameEventStat"; // 比赛数据
    public static String PhpGameInfoUrl = PhpPort82HostUrl + "/api.php/game/gameInfo"; // 比赛信息
    public static String PhpGameLineupUrl = PhpPort82HostUrl + "/api.php/game/gameLineup"; // 球员
    public static String PhpGameInjuryUrl = PhpPort82HostUrl + "/api.php/game/gameInjury"; // 伤停
    public static String PhpGameTeamHistoryUrl = PhpPort82HostUrl + "/api.php/game/gameTeamHistory"; // 历史交锋
    public static String PhpGameTeamFixtureUrl = PhpPort82HostUrl + "/api.php/game/gameTeamFixture"; // 近期战绩
    public static String AppOddsGetMatchOddsLogUrl = AppHostUrl + "odds/GetMatchOddsLog.mvc";
    /**
     * The controller segment is typed "MatCH". MatchGetMatchByIdPath near the end holds the same
     * mixed-case text, so the two routes match character for character.
     */
    public static String AppMatchGetMatchByIdUrl = AppHostUrl + "MatCH/GetMatchById.mvc";
    public static String AppMatchGetMatchListV6LiveUrl = AppHostUrl + "/match/GetMatchListV6Live.mvc"; // 比分直播页面
    public static String AppMatchGetMatchListV6ResultUrl = AppHostUrl + "/match/GetMatchListV6Result.mvc"; // 比分直播页面
    /**
     * Route part of AppMatchGetMatchListV6ResultUrl, kept with its leading slash. The Schedule and
     * Attention Path fields below and MatchGetMatchListV6LivePath near the end follow the same
     * pattern.
     */
    public static String MatchGetMatchListV6ResultPath = "/match/GetMatchListV6Result.mvc"; // 比分直播页面
    public static String AppMatchGetMatchListV6ScheduleUrl = AppHostUrl + "/match/GetMatchListV6Schedule.mvc"; // 比分直播页面
    public static String MatchGetMatchListV6SchedulePath = "/match/GetMatchListV6Schedule.mvc";
    public static String AppMatchGetMatchListV6AttentionUrl = AppHostUrl + "/match/GetMatchListV6Attention.mvc"; // 比分直播页面
    public static String MatchGetMatchListV6AttentionPath = "/match/GetMatchListV6Attention.mvc";
    public static String MatchGetTjMatchListPath = "/match/GetTjMatchList.mvc";
    public static String AppAttentionAddMatchAttentionsUrl = AppHostUrl + "/Attention/AddMatchAttentions.mvc"; // 关注赛事
    /**
     * AttentionAddMatchAttentionsPath and AttentionDelMatchAttentionsPath both start with a slash.
     * AppAttentionDelMatchAttentionsUrl appends its route without one, so that Path and Url differ
     * by the leading character.
     */
    public static String AttentionAddMatchAttentionsPath = "/Attention/AddMatchAttentions.mvc"; // 关注赛事
    public static String AppAttentionDelMatchAttentionsUrl = AppHostUrl + "Attention/DelMatchAttentions.mvc"; // 取消关注赛事
    public static String AttentionDelMatchAttentionsPath = "/Attention/DelMatchAttentions.mvc"; // 取消关注赛事
    public static String ApiProductGetProductAndQaByMatchIdUrl = ApiHostUrl + "/product/GetProductAndQAByMatchId";
    public static String ApiUserCenterGetSidebarUrl = ApiHostUrl + "/UserCenter/GetSidebar"; // 个人中心，侧边导航栏
    /**
     * Repeats the route that ApiUserCenterGetSidebarUrl appends, leading slash included, with no
     * host.
     */
    public static String UserCenterGetSidebarPath = "/UserCenter/GetSidebar"; // 个人中心，侧边导航栏
    public static String ApiUserCenterGetBestFinancialUrl = ApiHostUrl + "/UserCenter/GetBestFinancial";
    public static String ApiUserCenterGetOverageRecordUrl = ApiHostUrl + "/UserCenter/GetOverageRecord";
    public static String AppOddsGetMatchRunOddsLogUrl = AppHostUrl + "odds/GetMatchRunOddsLog.mvc";
    public static String AppStatisticGetMatchJiFenInfoUrl = AppHostUrl + "MatchStatistic/GetMatchJiFenInfo.mvc";
    public static String ApiProductGetTjIndexUrl = ApiHostUrl + "Product/GetTjIndex"; // 推荐列表
    public static String ApiProductGetTjIndexTabUrl = ApiHostUrl + "Product/GetTjIndexTab"; // 推荐列表
    public static String ApiTjGroupGetTjGroupListUrl = ApiHostUrl + "TjGroup/GetTjGroupList";
    public static String ApiProductGetMemberTjByMatchIdUrl = ApiHostUrl + "product/GetMemberTjByMatchId";
    /**
     * The v6 counterpart of AppMatchAnalysisDetailsV4Url; both stay defined and hold different
     * route text.
     */
    public static String AppMatchAnalysisDetailsV6Url = AppHostUrl + "MatchAnalysis/GetMatchAnalysisDetails_v6.mvc";
    public static String AppEventGetMatchEventListUrl = AppHostUrl + "event/GetMatchEventList.mvc"; // 文字直播
    public static String ApiTjGroupGetGoldFinancialSchemeUrl = ApiHostUrl + "TjGroup/GetGoldFinancialScheme";
    public static String ApiNiuGetBetScoreV6Url = ApiHostUrl + "niu/GetBetScoreV6";
    /**
     * WebserviceBetV6Path near the end is this route without the host. ApiWebserviceBetUrl and
     * ApiWebserviceFollowBetV6Url are neighbouring routes on the same controller.
     */
    public static String ApiWebserviceBetV6Url = ApiHostUrl + "Webservice/BetV6"; // 即刻发单提交
    public static String ApiProductGetIndexTabUrl = ApiHostUrl + "Product/GetIndexTab";
    public static String ApiNiuFindYlRankUrl = ApiHostUrl + "niu/FindYLRank";
    public static String ApiProductCheckMatchVipBuyLogUrl = ApiHostUrl + "product/CheckMatchVipBuyLog";
    /**
     * Version suffixes such as V612, V630, V83 and V10 are part of each route string, so each
     * field addresses its own route. Choosing a version means choosing the field, since nothing
     * here computes the suffix.
     */
    public static String ApiMatchCheckMatchVipBuyLogV612Url = ApiHostUrl + "Match/CheckMatchVipBuyLogV612";
    public static String ApiMatchCheckMatchVipBuyLogV630Url = ApiHostUrl + "Match/CheckMatchVipBuyLogV630";
    public static String ApiMatchGetAnalysisMatchUrl = ApiHostUrl + "Match/GetAnalysisMatch";
    public static String ApiMatchGetAnalysisMatchV83Url = ApiHostUrl + "Match/GetAnalysisMatchV83";
    public static String ApiMatchGetAnalysisMatchV10Url = ApiHostUrl + "Match/GetAnalysisMatchV10";
    /**
     * "product/BuyMatchVipInfo" and "Match/BuyMatchVipInfoV612" are distinct routes on different
     * controllers, like the paired CheckMatchVipBuyLog fields above.
     */
    public static String ApiProductBuyMatchVipInfoUrl = ApiHostUrl + "product/BuyMatchVipInfo";
    public static String ApiMatchFindChangeMatchListV62Url = ApiHostUrl + "Match/FindChangeMatchListV62";
    public static String ApiMatchFindEarlyMatchListV612Url = ApiHostUrl + "Match/FindEarlyMatchListV612"; // 早盘赛事
    public static String ApiProductFindBjMatchListUrl = ApiHostUrl + "product/FindBJMatchList";
    public static String ApiMatchFindBjMatchListV612Url = ApiHostUrl + "Match/FindBJMatchListV612";
    public static String ApiMatchFindAnalysisMatchListV612Url = ApiHostUrl + "Match/FindAnalysisMatchListV612";
    public static String ApiMatchFindAnalysisMatchListV70Url = ApiHostUrl + "Match/FindAnalysisMatchListV70";
    public static String ApiProductGetBjMatchUrl = ApiHostUrl + "product/GetBJMatch";
    public static String ApiMatchGetBjMatchV612Url = ApiHostUrl + "Match/GetBJMatchV612";
    public static String ApiProductGetVipPriceUrl = ApiHostUrl + "product/GetVipPrice";
    public static String ApiMatchGetChangeMatchV612Url = ApiHostUrl + "Match/GetChangeMatchV612";
    public static String ApiProductSetChangePanPushUrl = ApiHostUrl + "product/SetChangePanPush";
    public static String ApiProductDelChangePanPushUrl = ApiHostUrl + "/product/delChangePanPush";
    public static String PhpLiveChatRoomListUrl = PhpApiHostUrl + "api.php/liveChatRoomList";
    public static String AppOddsFindOddsCompanyListUrl = AppHostUrl + "odds/FindOddsCompanyList.mvc"; // 更多赔率公司
    public static String DataRedpacketGetStatusUrl = DataHostUrl + "redpacket/getStatus/";
    public static String ApiLotteryGetSmallInvestListUrl = ApiHostUrl + "Lottery/GetSmallInvestList";
    public static String ApiNiuGetPlayerMarkUrl = ApiHostUrl + "niu/GetPlayerMark";
    public static String PhpLiveChatRoomDetailV612Url = PhpApiHostUrl + "api.php/liveChatRoomDetailV612";
    public static String ApiProductGetTjIndexV612Url = ApiHostUrl + "Product/GetTjIndexV612";
    public static String PhpLiveChatRoomListV612Url = PhpApiHostUrl + "api.php/liveChatRoomListV612";
    public static String PhpLiveChatRoomAutoListUrl = PhpApiHostUrl + "api.php/liveChatRoomAutoList";
    public static String ApiProductConcernGoldNoUrl = ApiHostUrl + "Product/ConcernGoldNo";
    public static String ApiProductGetTjMajordomoUrl = ApiHostUrl + "Product/GetTjMajordomo";
    public static String ApiProductOneKeyOperateUrl = ApiHostUrl + "Product/OneKeyOperate";
    public static String RecommendStewardDialogUrl = ApiHostUrl + "Product/GetTjMajordomoDialog"; // 管家弹窗信息
    public static String ApiProductGetMajordomoStatusUrl = ApiHostUrl + "Product/GetMajordomoStatus";
    /**
     * This field, ApiNiuAddBook2Url and ApiNiuDelBook2Url repeat the text of
     * ApiNiuFindNiuPlayerBookListUrl, ApiNiuAddBookUrl and ApiNiuDelBookUrl from the account
     * block. The 2 only separates the names.
     */
    public static String ApiNiuFindNiuPlayerBookList2Url = ApiHostUrl + "Niu/FindNiuPlayerBookList";
    public static String ApiNiuAddBook2Url = ApiHostUrl + "Niu/AddBook";
    public static String ApiNiuDelBook2Url = ApiHostUrl + "Niu/DelBook";
    public static String ApiWebserviceFollowBetV6Url = ApiHostUrl + "Webservice/FollowBetV6"; // 跟随下注
    /**
     * Ends with a slash, like ImAddMsgPath and ImAddMsgPathPrefix, which hold the same
     * "im/addMsg/" route without a host.
     */
    public static String DataImAddMsgUrl = DataHostUrl + "im/addMsg/";
    public static String ApiProductGetGoldNoSetInfoUrl = ApiHostUrl + "Product/GetGoldNoSetInfo";
    public static String ApiProductReceiveGoldNoUrl = ApiHostUrl + "Product/ReceiveGoldNo";
    /**
     * Equals PhpApiHostUrl followed by the text of ChatRecordNewMsgPath. The route is chosen by
     * the c and a query parameters, so any extra parameter belongs after "&".
     */
    public static String PhpChatRecordNewMsgUrl = PhpApiHostUrl + "api.php?c=chatRecord&a=newMsg";
    public static String ApiMatchGetMatchVipBuyListV620Url = ApiHostUrl + "Match/GetMatchVipBuyListV620";
    public static String ApiMatchBuyMatchVipInfoV612Url = ApiHostUrl + "Match/BuyMatchVipInfoV612";
    public static String AppOddsFindBjOddsSearchUrl = AppHostUrl + "odds/FindBJOddsSearch.mvc";
    public static String AppOddsGetQWMatchListInLiveUrl = AppHostUrl + "Odds/GetQWMatchListInLive.mvc";
    public static String MATCH_GUESS_ODDS_LIST = AppHostUrl + "Odds/GetQWMatchOddsList.mvc"; // 球王竞猜：玩法大于4的赔率赛事列表
    public static String BallMatchListUrl = AppHostUrl + "BetGuess/GetBallMatchList.mvc"; // 滚球竞猜推荐赛事
    public static String AppOddsFindEarlyOddsSearchUrl = AppHostUrl + "odds/FindEarlyOddsSearch.mvc";
    public static String AppOddsFindChangeOddsSearchUrl = AppHostUrl + "odds/FindChangeOddsSearch.mvc";
    /**
     * Same text as AppOddsFindBjOddsSearchUrl; the 2 keeps the field names distinct.
     */
    public static String AppOddsFindBjOddsSearch2Url = AppHostUrl + "odds/FindBJOddsSearch.mvc";
    public static String AppMatchGetLeagueListEarlyUrl = AppHostUrl + "match/GetLeagueListEarly.mvc";
    public static String AppMatchGetLeagueListChangeUrl = AppHostUrl + "match/GetLeagueListChange.mvc";
    public static String AppMatchGetLeagueListBjUrl = AppHostUrl + "match/GetLeagueListBj.mvc";

    /**
     * A query-only route on PhpPort8080HostUrl. The next field uses the same c value with a
     * different a value, so only the a parameter distinguishes the two.
     */
    public static String ApiPhpGetParentsUrl = PhpPort8080HostUrl + "?c=lottery&a=getParents"; // 代理绑定搜索
    public static String ApiPhpUserBindParentsUrl = PhpPort8080HostUrl + "?c=lottery&a=userBindParents"; // 代理绑定
    public static String ApiMatchFindBjMatchListV62Url = ApiHostUrl + "Match/FindBJMatchListV62";
    public static String ApiUserCenterGetSetInfoUrl = ApiHostUrl + "UserCenter/GetSetInfo";
    /**
     * UserCenterSetInfoAltPath and UserCenterSetInfoPath near the end both hold
     * "UserCenter/SetInfo", the route part of this URL. As final literals, they are inlined into
     * callers.
     */
    public static String ApiUserCenterSetInfoUrl = ApiHostUrl + "UserCenter/SetInfo";
    /**
     * Uses "api.php?" and query parameters on PhpApiHostUrl, whereas PhpLiveChatRoomUrl and
     * similar fields put the action in the path after "api.php/". Both forms go through the same
     * script name.
     */
    public static String PhpApiAddAnswerUrl = PhpApiHostUrl + "api.php?c=Lives&a=addanswer";
    public static String ApiActivityGetGuessPrizeLogUrl = ApiHostUrl + "Activity/GetGuessPrizeLog"; // 获取中奖历史记录
    public static String AppOddsGetEarlyMatchOddsUrl = AppHostUrl + "odds/GETEarlyMatchOdds.mvc";
    /**
     * OddsGetMatchAllOddsPath near the end is this route without AppHostUrl.
     */
    public static String AppOddsGetMatchAllOddsUrl = AppHostUrl + "odds/GetMatchAllOdds.mvc";
    public static String ApiMatchGetChangeMatchListV62Url = ApiHostUrl + "Match/GetChangeMatchListV62";
    public static String AppMatchGetAttentionMatchIdsUrl = AppHostUrl + "match/GetAttentionMatchIds.mvc";
    public static String ApiMatchGetBjRunOddsChartUrl = ApiHostUrl + "Match/GetBJRunOddsChart";
    /**
     * The route text already ends with "?memberid", so the query string has begun. Anything
     * appended is part of the query; appending "=5" gives memberid=5, and further parameters need
     * "&".
     */
    public static String ApiMatchFindBigOddsUrl = ApiHostUrl + "Match/FindBigOdds?memberid";
    public static String ApiMatchGetBigOddsUrl = ApiHostUrl + "Match/GetBigOdds";
    /**
     * Repeats AppMatchGetAttentionMatchIdsUrl exactly.
     */
    public static String AppMatchGetAttentionMatchIds2Url = AppHostUrl + "match/GetAttentionMatchIds.mvc";
    public static String ApiProductGetTjIndexV620Url = ApiHostUrl + "Product/GetTjIndexV620";
    public static String AppOddsFindTimeListUrl = AppHostUrl + "odds/FindTimeList.mvc";
    public static String AppOddsGetBigOddsChangeDetailUrl = AppHostUrl + "odds/GetBigOddsChangeDetail.mvc";
    public static String ApiNiuGetTjIndexNiuUrl = ApiHostUrl + "niu/GetTjIndexNiu";
    public static String ApiNiuGetNiuMenuUrl = ApiHostUrl + "niu/GetNiuMenu";
    /**
     * This field and its V81, V85, V9 and V10 variants below append "api/index/..." to VipHostUrl.
     * IndexGetIndexV10Path holds the V10 route alone.
     */
    public static String VipIndexGetIndexUrl = VipHostUrl + "api/index/getIndex";
    public static String ApiProductGetTjIndexV621Url = ApiHostUrl + "Product/GetTjIndexV621";
    public static String ApiProductGetSingleListUrl = ApiHostUrl + "Product/GetSingleList";
    public static String ApiTjGroupGetRaidersDetailUrl = ApiHostUrl + "TjGroup/GetRaidersDetail";
    public static String ApiTjGroupGetRaidersTjDetailUrl = ApiHostUrl + "TjGroup/GetRaidersTjDetail";
    public static String ApiNiuGetLiveDropDownMenuUrl = ApiHostUrl + "niu/GetLiveDropDownMenu";
    public static String NiuGetLiveDropDownMenuPath = "niu/GetLiveDropDownMenu";
    /**
     * IndexGetPayMethodPath and IndexOrderCreatePath near the end are the host-less routes of this
     * field and the next.
     */
    public static String ApiIndexGetPayMethodUrl = ApiHostUrl + "Index/GetPayMethod";
    public static String ApiIndexOrderCreateUrl = ApiHostUrl + "Index/OrderCreate";
    public static String ApiIndexGetMyTjScoreUrl = ApiHostUrl + "Index/GetMyTjScore";
    public static String ApiTjGroupBuyRaidersTjUrl = ApiHostUrl + "TjGroup/BuyRaidersTj";
    public static String ApiProductSetSingleRemindUrl = ApiHostUrl + "Product/SetSingleRemind";
    public static String REFERRAL_RANK_URL = ApiHostUrl + "Product/GetReferralRank"; // 推介排行（胜率、理财）
    public static String BST_REFERAL_TOTAL_SQUARE = ApiHostUrl + "Product/GetReferalSquare"; // 推介广场产品
    public static String BST_REFERAL_SET = ApiHostUrl + "Product/SetReferalRemind"; // 推介提醒设置
    public static String ApiNiuGetNiuIindexUrl = ApiHostUrl + "niu/getNiuIindex";
    public static String ApiNiuGetRankWeekUrl = ApiHostUrl + "niu/GetRankWeek"; // 本周积分榜
    public static String ApiNiuGetRankMonthUrl = ApiHostUrl + "niu/GetRankMonth";
    public static String ApiProductGetTjCountByMatchIdUrl = ApiHostUrl + "product/GetTjCountByMatchId";
    public static String ApiProductGetSingleNewCountUrl = ApiHostUrl + "Product/GetSingleNewCount";
    /**
     * ReportSaveClickLogPath near the end is this route without the host.
     */
    public static String ApiReportSaveClickLogUrl = ApiHostUrl + "report/SaveClickLog"; // 点击记录
    public static String ApiProductGetTjIndexV630Url = ApiHostUrl + "Product/GetTjIndexV630";
    /**
     * WebserviceGetAnalysisWebServiceNewCountPath near the end is this route without the host,
     * with the same lower-case "webservice/".
     */
    public static String ApiWebserviceGetAnalysisWebServiceNewCountUrl = ApiHostUrl + "webservice/GetAnalysisWebServiceNewCount"; // 推荐新数量统计
    public static String VipIndexGetIndexV81Url = VipHostUrl + "api/index/getIndexV81";
    public static String VipIndexGetIndexV85Url = VipHostUrl + "api/index/getIndexV85";
    public static String VipIndexGetIndexV9Url = VipHostUrl + "api/index/getIndexV9";
    public static String VipIndexGetIndexV10Url = VipHostUrl + "api/index/getIndexV10";
    /**
     * Route part of VipIndexGetIndexV10Url. IndexGetIndexV10V2Path on the next line names a
     * separate V10V2 action.
     */
    public static String IndexGetIndexV10Path = "api/index/getIndexV10"; // 首页接口
    public static String IndexGetIndexV10V2Path = "api/index/getIndexV10V2"; // 首页接口
    /**
     * From here to the closing brace, every field is final with a literal initializer, which makes
     * it a compile-time constant. javac copies the text into each class that reads it, so editing
     * a value here takes effect in those classes only after they are recompiled too.
     */
    public static final String WebserviceGetFiltersPath = "api/webservice/getFilters"; // 获取筛选条件
    public static final String MessageGetMsgAllPath = "api/message/getMsgAll"; // 获取消息所有信息
    public static final String ShareGetTjSharePath = "api/share/getTjShare"; // 获取推荐分享
    public static final String StrategyGetStrategyComboPath = "api/Strategy/getStrategyCombo"; // 获取套餐信息列表
    public static final String UserGetUserProductSetPath = "api/user/getUserProductSet"; // 挂牌价格&分享返点设置
    /**
     * Same text as the route in ApiLiveGetPropListUrl, without the host.
     */
    public static final String LivePropListPath = "live/GetPropList";
    /**
     * "live/BuyLive" differs in case from the "Live/buylive" route in ApiLiveBuyLiveUrl.
     * ChatroomBuyLivePath is a further buy-live route under "api/chatroom/".
     */
    public static final String LiveBuyLivePath = "live/BuyLive"; // 购买视频
    /**
     * Same route as ActivityGetPrizeRelativePath near the end except for the leading slash. Under
     * standard URI resolution, that slash drops the base's own path, so the two can resolve to
     * different URLs against a base whose path is "api/".
     */
    public static final String ActivityGetPrizePath = "/api/activity/getPrize";
    public static final String WebserviceGetTjByMatchIdPath = "api/Webservice/getTjByMatchId"; // 根据赛事id获取推荐内容列表
    public static final String WebserviceGetFreeTjProductListV8Path = "api/Webservice/getFreeTjProductListV8";
    public static final String UserCheckTodaySignPath = "api/user/checkTodaySign"; // 是否已签到
    public static final String MessageGetNewMsgCountPath = "api/message/getNewMsgCount";
    public static final String ChatroomBuyLivePath = "api/chatroom/buyLive";
    public static final String StrategyGetUserComboListPath = "api/Strategy/getUserComboList";
    public static final String ProductAttentionMultiplePath = "api/product/attentionMultiple";
    /**
     * Routes starting with "api.php/" name the PHP script in their path, while ones starting with
     * "api/" do not. A host-less field does not record which base host it belongs with, so the
     * base it is joined to decides the final URL.
     */
    public static final String ChatGetChatRoomPath = "api.php/getChatRoom";
    public static final String ChatPostDurationPath = "api.php/postDuration"; // 上麦时长传递接口
    /**
     * WebserviceGetFreeTjListPath, WebserviceGetFreeTjListV8Path and
     * WebserviceGetFreeTjProductListV8Path are three distinct routes; the V8 suffix sits inside
     * each action name.
     */
    public static final String WebserviceGetFreeTjListPath = "api/Webservice/getFreeTjList";
    public static final String AppMatchGetBuyTipsPath = "Match/GetBuyTips";
    public static final String StrategyGetComplexGroupPath = "api/Strategy/getComplexGroup"; // 获取参谋团列表
    public static final String LiveChatRoomDetailV703Path = "api.php/liveChatRoomDetailV703";
    public static final String GroupGetSalesRaidersPath = "api/group/getSalesRaiders"; // 销售高收益参谋团
    public static final String GroupGetMyRewardPath = "api/group/getMyReward"; // 我的打赏接口
    public static final String OnlineGetGroupsPath = "api.php/online/getGroups";
    public static final String OnlineGetAllCustomerPath = "api.php/online/getAllCustomer"; // 获取所有客服数据
    public static final String GroupGetNewAreaHeadPath = "api/group/getNewAreaHead"; // 客服分区标题接口
    public static final String GroupGetMyGroupPath = "api/group/getMyGroup"; // 我的参谋团接口
    public static final String GroupGetCarefreePkgPath = "api/group/getCarefreePkg"; // 获取无忧套餐详情接口
    public static final String StrategyGetHotPath = "api/Strategy/getHot"; // 获取热门组合
    public static final String StatisticGetMenuPath = "MatchStatistic/GetStatisticMenu.mvc"; // 统计菜单接口
    public static final String MatchGetGroupMatchPath = "match/GetGroupMatch.mvc";
    public static final String LoginFlashLoginPath = "api/Login/flashLogin"; // 快速登录接口
    public static final String WebserviceGetUserHisTjListPath = "api/webservice/getUserHisTjList";// 查看往期推荐
    public static final String GroupGetUserGroupPath = "api/group/getUserGroup";
    public static final String StrategyGetWinRankPath = "api/Strategy/getWinRank"; // 胜出率排行
    public static final String StrategyGetComplexGroupDetailPath = "api/Strategy/getComplexGroupDetail"; // 参谋团详情页面
    public static final String ChatGetChatRoomAndActivityPath = "api.php/getChatRoomAndActivity"; // 获取图文直播间以及活动页
    public static final String UserGetMyProductPath = "api/user/getMyProduct"; // 我购买的推荐
    public static final String StrategyGetPopularityGroupPath = "api/Strategy/getPopularityGroup"; // 人气排行套餐列表
    public static final String ChatroomGetDKLListPath = "api/Chatroom/getDKLList";
    public static final String LiveProgramListPath = "api.php/liveProgramList";
    public static final String LiveChatRoomListMorePath = "api.php/liveChatRoomListMore";
    public static final String ProductGetTjMatchListPath = "api/Product/getTjMatchList";
    /**
     * Starts with a slash; every other Strategy route in this class starts directly with "api/".
     */
    public static final String StrategyGetGroupProductPath = "/api/Strategy/getGroupProduct";
    public static final String ProductReceiveMultiplePath = "api/product/receiveMultiple"; // 领用多个
    public static final String StrategyGetComboSubmitInfoPath = "api/Strategy/getComboSubmitInfo"; // 获取提交结果
    public static final String WebserviceGetExpertGroupTjPath = "api/webservice/getExpertGroupTj"; // 参谋团推荐详情
    /**
     * The route is chosen by query parameters after "news.php?". Since the query has already
     * started, any further parameter must be appended with "&", as in "&id=9".
     */
    public static final String NewsGetNewsDetailPath = "news.php?c=news&a=getNewsDetail";
    public static final String MatchGuessGetUserGuessLogPath = "/MatchGuess/GetUserGuessLog"; // 猜输赢
    public static final String MatchGetHotMatchPath = "api/match/getHotMatch"; // 最热赛事
    public static final String NewsAddNewsPraisePath = "news.php?c=news&a=addNewsPraise"; // 点赞
    public static final String GroupGetGoldGroupDetailPath = "api/group/getGoldGroupDetail";   // 黄金参谋团详情
    public static final String GroupGetGoldWeekGroupDetailPath = "api/group/getGoldWeekGroupDetail";   // 参谋团详情
    public static final String ProductGetGroupDetailPath = "/api/product/getGroupDetail";
    /**
     * Holds the same "UserCenter/SetInfo" text as UserCenterSetInfoPath; both are inlined wherever
     * they are read.
     */
    public static final String UserCenterSetInfoAltPath = "UserCenter/SetInfo";
    public static final String WebserviceFollowTjBetPath = "Webservice/FollowTjBet";
    public static final String ActivityGetUserWelfarePath = "api/activity/getUserWelfare"; // 获取用户福利活动中心
    public static final String LoginCallAliInfoStrPath = "api/login/callAliInfoStr"; // 获取ALi字符串
    /**
     * The partner withdrawal routes come in pairs for WeChat, Gift and AliPay: one action without
     * and one with a "do" prefix. Each is a separate route string.
     */
    public static final String PartnerWithdrawalToWechatPath = "api/partner/withdrawalToWechat"; // 提取微信
    public static final String StrategyGetChangeProductListPath = "api/Strategy/getChangeProductList"; // 参谋团服务列表详情
    public static final String GroupGetGoldWeekTjListPath = "api/group/getGoldWeekTjList"; // 次周推荐列表
    public static final String NewsAddNewsCommentPath = "news.php?c=news&a=addNewsComment"; // 添加评论
    public static final String ProductReceiveTjGroupPath = "/api/product/receiveTjGroup"; // 领用参谋团服务

    public static final String GroupGetGoldRaidersPath = "api/group/getGoldRaiders"; // 销售黄金参谋团接口


    public static final String NiuGetAccountVPath = "niu/GetAccountV"; // 整合牛币界面接口
    public static final String ActivityDrawWelfarePath = "api/activity/drawWelfare";
    public static final String LoginGetAliUsserInfoPath = "api/login/getAliUsserInfo"; // 获取Ali信息
    public static final String PartnerDoWithdrawalToWechatPath = "api/partner/doWithdrawalToWechat";
    public static final String StrategyChangeProductTipsPath = "api/Strategy/ChangeProductTips"; // 是否能够换服务
    public static final String WebserviceGetExpertGroupTjMorePath = "api/webservice/getExpertGroupTjMore"; // 参谋团推荐往期列表
    public static final String NewsGetNewsCommentListPath = "news.php?c=news&a=getNewsCommentList"; // 评论列表
    public static final String ProductRemindTjGroupPath = "/api/product/remindTjGroup";
    public static final String GroupGetPreferentialPath = "api/group/getPreferential"; // 获取无忧套餐活动
    public static final String PayGetPayInfoPath = "api/pay/getPayInfo";
    public static final String ActivityGetQuickWinPath = "api/activity/getQuickWin";
    /**
     * FreeGetListPath further down is the unversioned "api/free/getList"; this field names the V2
     * action.
     */
    public static final String FreeGetListV2Path = "api/free/getListV2"; // 免费推介列表
    public static final String PartnerWithdrawalToGiftPath = "api/partner/withdrawalToGift"; // 提取礼品卡
    public static final String StrategyChangeProductPath = "api/Strategy/ChangeProduct";
    public static final String GroupGetAdvanceServiceListPath = "api/group/getAdvanceServiceList"; // 无忧套餐
    public static final String ActivityGetRewardQuotaAndProductsPath = "api/activity/getRewardQuotaAndProducts";
    public static final String GroupAttentionPath = "api/group/attention"; // 关注
    public static final String ActivityGetPreferentialPath = "api/activity/getPreferential";

    public static final String ProductGetTjFollowBetPath = "api/Product/getTjFollowBet";

    public static final String WebserviceGetExpertRelationTjPath = "api/Webservice/getExpertRelationTj"; // 查看关联推荐
    public static final String ActivityGetPopsPath = "api/activity/getPops"; // 获取活动中心列表

    public static final String PartnerGetMyAccountLogPath = "api/partner/getMyAccountLog"; // 提现记录
    public static final String StrategyGetComboPopularityGroupPath = "api/Strategy/getComboPopularityGroup"; // 人气排行


    public static final String IndexGetAllTabsPath = "api/index/getAllTabs"; // 首页tab列表


    public static final String AccountGetRefundInfoPath = "api/account/getRefundInfo"; // 退款信息

    /**
     * Starts with a slash, unlike VipGetIndexV1053Path and VipGetIndexV10Path. Joined by URI
     * resolution, it replaces any path in the base; joined by plain concatenation, it adds one
     * more character.
     */
    public static final String VipGetIndexPath = "/api/vip/getIndex";

    public static final String ChatGetTjTabsPath = "api/chat/getTjTabs";

    public static final String MatchGetGroupMatchSchedulePath = "match/GetGroupMatchSchedule.mvc";


    public static final String UserGetMyColumnsPath = "api/user/getMyColumns";

    public static final String WebserviceGetNewAndViewedListPath = "/Webservice/GetNewAndViewedList";
    public static final String MatchGetGroupMatchScheduleTagPath = "match/GetGroupMatchScheduleTag.mvc";
    public static final String WebserviceGetSfc14NewAndViewedListPath = "/Webservice/GetSFC14NewAndViewedList";
    /**
     * A prefix ending in a slash rather than a full route, so a name appended to it forms the next
     * segment; for example, plus "list" it gives "/attention/list".
     */
    public static final String AttentionPathPrefix = "/attention/";
    public static final String ProductAttentionPath = "/api/product/attention";

    public static final String ShareGetExperienceSharePath = "api/share/getExperienceShare"; // 体检卡分享信息
    public static final String ActivityGetFloatTagPath = "api/activity/getFloatTag";

    public static final String WebserviceGetFilterTypesPath = "api/webservice/getFilterTypes"; // 视频过滤器接口

    public static final String PlusGetIndexPath = "api/plus/getIndex";
    public static final String VipGetIndexV1053Path = "api/vip/getIndexV1053";
    /**
     * A one-character string, "3", rather than a route. As a final literal it is inlined into
     * every reading class, and LiteralFourString and LiteralFiveString further down have the same
     * form.
     */
    public static final String LiteralThreeString = "3";
    public static final String IndexGetMatchTabsPath = "api/index/getMatchTabs";
    /**
     * A leading-slash route through "api.php/". ActivitysGetListV2Path holds a route under
     * "api/activity/" instead, so the two strings share no prefix.
     */
    public static final String ActivitysGetListPath = "/api.php/activitys/getlist";
    public static final String MatchGetMatchListV6MainPath = "/match/GetMatchListV6Main.mvc";
    public static final String NiuGetNiuIindexV85Path = "niu/GetNiuIindexV85"; // 首页积分榜
    /**
     * Only the script path, with a leading slash. The news routes each carry their own "news.php"
     * text rather than being built from this field.
     */
    public static final String NewsPhpPath = "/news.php";
    public static final String ChatGetUserListPath = "api/chat/getUserList";

    public static final String QuestionGetIndexPath = "api/question/getIndex";

    public static final String RecommendGetTjListPath = "api/recommend/getTjList";
    public static final String ShareGetAfterPaySharePath = "api/share/getAfterPayShare";

    public static final String PlusGetApplyPath = "api/plus/getApply";

    public static final String RecommendGetExpertsPath = "api/recommend/getExperts";
    public static final String QuestionGetExpertQuestionsPath = "api/question/getExpertQuestions";

    public static final String MatchGuessPostMatchGuessPath = "MatchGuess/PostMatchGuess";

    public static final String UserCheckTodaySignTaskPath = "api/user/checkTodaySignTask";

    public static final String MessageGetIntelligentTipsPath = "api/message/getIntelligentTips";//无忧卫士
    public static final String MessageSaveTipsLogPath = "api/message/saveTipsLog"; //无忧卫士已读
    public static final String LiteralFiveString = "5";

    public static final String GuessGetPayBoloListPath = "api/guess/getPayBoloList";//预准卫士
    public static final String WebserviceGetFreeTjListV8Path = "api/Webservice/getFreeTjListV8";
    public static final String StrategyGetMyComboStrategyPath = "api/Strategy/getMyComboStrategy";//我的参谋团

    public static final String StatisticGetShooterRankPath = "MatchStatistic/GetShooterRank.mvc";

    public static final String MessageGetMsgPath = "api/message/getMsg"; // 获取客服消息

    public static final String CourseGetIndexV2Path = "api/course/getIndexV2"; // 课程首页
    public static final String StrategyGetPopupWindowPath = "api/Strategy/getPopupWindow"; //参谋推荐弹窗接口
    public static final String StrategyGetUserStrategyV2Path = "api/Strategy/getUserStrategyV2";

    /**
     * Puts the route after "news.php/" as path segments, whereas the other news routes select it
     * with c and a query parameters after "news.php?".
     */
    public static final String NewsGetFreeNewsPath = "news.php/news/getFreeNews";//免费新闻推荐

    public static final String ActivityGetSevenTaskTipsPath = "api/activity/getSevenTaskTips";// 7日任务领取仙豆点击弹窗
    public static final String IndexGetPrivacyPolicyPath = "api/index/getPrivacyPolicy";//隐私条款
    public static final String ActivityGetPopupPath = "api/Activity/getPopup";//新人注册/领取仙豆点击弹窗
    public static final String HelpGetTelPath = "api/help/getTel";//获取客服电话


    public static final String MatchGetMatchListV8HotPath = "match/GetMatchListV8Hot.mvc";//热门列表

    public static final String MatchGetMatchListV8Path = "/match/GetMatchListV8.mvc";//热门列表
    public static final String ActivityGetNewYear2020Path = "api/activity/getNewYear2020";
    public static final String ActivityReceiveRedpack2020Path = "api/activity/receiveRedpack2020";
    public static final String NiuGetBetScoreV6Path = "niu/GetBetScoreV6"; // 盈利计算
    public static final String NiuGetRollNewsPath = "niu/GetRollNews";  //滚动新闻
    public static final String UserGetMobileBindTipPath = "api/user/getMobileBindTip";//提示绑定手机号
    /**
     * Query-routed like the other news.php fields; the whole route sits in the query, so the path
     * reaching the server is only "news.php".
     */
    public static final String NewsGetNewsCommentDetailPath = "news.php?c=news&a=getNewsCommentDetail";// 获取评论详情

    public static final String NewsGetNewsCommentsPath = "news.php?c=news&a=getNewsComments";//评论

    /**
     * Leading slash plus query routing: the path is "/news.php", and c and a are parameters.
     * NewsGetWorldCupIndexPath, NewsGetMediaChoicePath and NewsGetMoreVideoPath follow the same
     * pattern.
     */
    public static final String NewsGetWorldCupNewsPath = "/news.php?c=news&a=getWorldCupNews";//世界杯

    public static final String NewsGetWorldCupIndexPath = "/news.php?c=news&a=getWorldCupIndex";

    public static final String NewsGetMediaChoicePath = "/news.php?c=news&a=getMediaChoice";
    public static final String ProductGetVipAreaPath = "api/product/getVipArea";

    public static final String NewsGetMoreVideoPath = "/news.php?c=news&a=getMoreVideo";
    public static final String GroupGetInexpensiveGroupDetailPath = "api/group/getInexpensiveGroupDetail";
    public static final String UserGetUserBuyLogPath = "api/user/getUserBuyLog";

    public static final String MatchGetSimpleMatchByIdPath = "match/GetSimpleMatchById.mvc";
    public static final String AccountGetGiveAndExperiencePath = "api/account/getGiveAndExperience";//赠送仙豆
    public static final String UserGetSignTaskPath = "api/user/getSignTask";//获取签到任务列表

    /**
     * UserSignTaskPath and UserSignTaskV85Path are separate routes; the V85 suffix is part of the
     * action name.
     */
    public static final String UserSignTaskPath = "api/user/signTask";//签到

    public static final String UserGetReturnRewardPath = "api/user/getReturnReward";//领取回归礼包
    public static final String UserSignTaskV85Path = "api/user/signTaskV85";//签到


    /**
     * The day and week reward routes come in three forms each (plain, Share and Consum), and every
     * one is a distinct action under "api/user/".
     */
    public static final String UserGetDayRewardPath = "api/user/getDayReward";//获取登录任务及赠送仙豆

    public static final String UserGetDayShareRewardPath = "api/user/getDayShareReward";


    public static final String UserGetWeekRewardPath = "api/user/getWeekReward";
    public static final String UserGetDayConsumRewardPath = "api/user/getDayConsumReward";


    public static final String UserGetWeekShareRewardPath = "api/user/getWeekShareReward";
    public static final String UserGetWeekConsumRewardPath = "api/user/getWeekConsumReward";

    public static final String InvitePushSharePath = "/api/invite/pushShare";

    public static final String InviteShareTjPath = "/api/invite/shareTj";
    public static final String InviteShareBackPath = "/api/invite/shareBack";

    public static final String ImSendHeartPath = "im/sendHeart";
    public static final String TiroGetIndexPath = "api/tiro/getIndex";
    public static final String VipGetTjTastePath = "api/vip/getTjTaste";//体验推荐
    public static final String FissionBargainPath = "api/fission/bargain";//砍价
    public static final String MatchGetAiListPath = "api/match/getAiList";//赛事列表页
    /**
     * Leading slash with lower-case "niutask", while the Url fields built on ApiHostUrl use
     * "NiuTask/". The text is kept as written.
     */
    public static final String NiuTaskGetRewardPath = "/niutask/GetReward";//领取任务奖励接口

    public static final String ActivityGetCardGuidePath = "api/activity/getCardGuide";//体检卡列表页面点击弹窗引导用户
    public static final String ExpertGetAttentionExpertAndTjListPath = "api/expert/getAttentionExpertAndTjList";
    public static final String ChatAddPath = "api.php/chat/add";
    public static final String IndexGetTabsPath = "api/index/getTabs";//获取tab列表
    public static final String PartnerGetMergeTjListPath = "api/Partner/getMergeTjList";//获取并单滚动合单推荐
    public static final String ExpertGetExpertListPath = "api/expert/getExpertList";//获取全部专家订阅列表
    public static final String PartnerGetIndexPath = "api/partner/getIndex";//获取合伙人业务中心
    public static final String FissionGetIndexPath = "api/fission/getIndex";//裂变
    public static final String VipGetIndexTabsPath = "api/vip/getIndexTabs"; // 推荐师二级tabs
    public static final String IndexGetMatchCalendarPath = "api/index/getMatchCalendar"; // 首页日期接口
    public static final String IndexGetIndexTabPath = "api/index/getIndexTab"; // 首页切换接口
    public static final String FreeGetListPath = "api/free/getList"; // 免费推介列表
    public static final String IndexGetIndexNewTjPath = "api/index/getIndexNewTj"; // 获取昨日推介-全部
    public static final String ChatGetRemarkPath = "api/chat/getRemark"; // 获取专家的备注信息
    public static final String ChatSetRemarkPath = "api/chat/setRemark"; // 设置专家备注信息
    public static final String ProductGetCurveDataPath = "api/product/getCurveData";
    public static final String ActivityGetWelfareActivityPath = "api/activity/getWelfareActivity";
    public static final String UserGetCustomerFloatTagPath = "api/User/getCustomerFloatTag";
    public static final String UserGetGiftTimesPath = "api/user/getGiftTimes";
    public static final String ExpertGetExpertIntroducePath = "api/expert/getExpertIntroduce";
    public static final String FreeGainTicketPath = "api/free/gainTicket"; // 补领体验券
    public static final String UserGetColumnsPath = "api/user/getColumns";
    public static final String UserEditColumnPath = "api/user/editColumn";
    /**
     * Uses lower-case "account/", whereas the ApiHostUrl fields use "Account/"; each string goes
     * out unchanged.
     */
    public static final String AccountMobileCodeLoginPath = "account/MobileCodeLogin";
    public static final String ProductGetMessageListPath = "/api/product/getMessageList";
    public static final String ChatGetChatMatchPath = "/api.php/getChatMatch";
    public static final String GroupGetHotGroupPath = "api/group/getHotGroup"; // 热门组合推荐
    /**
     * The same mixed-case route as AppMatchGetMatchByIdUrl, minus the host.
     */
    public static final String MatchGetMatchByIdPath = "MatCH/GetMatchById.mvc"; // 猜赔率
    public static final String ActivityGetTicketPath = "api/activity/getTicket"; // 获取体检卡成功时数据
    public static final String WebserviceGetTjListPath = "api/webservice/getTjList"; // 推荐接口
    public static final String ProductGetExpertsAndTabsPath = "api/product/getExpertsAndTabs"; // 推荐专家接口
    public static final String TiroGetSpecialOfferTabPath = "api/tiro/getSpecialOfferTab";
    public static final String TiroGetSpecialOfferTjsPath = "api/tiro/getSpecialOfferTjs";// 专家推荐接口
    public static final String ProductRemindPath = "/api/product/remind";// 关注/取消关注
    public static final String ExpertGetListPath = "api/expert/getList";// 专家订阅列表(玩家)
    /**
     * Ends in a slash, so an appended id forms the last path segment. DataImGetHxHisMsgUrl is the
     * same route already joined to DataHostUrl.
     */
    public static final String ImGetHxHisMsgPathPrefix = "im/getHxHisMsg/";// 获取聊天记录
    public static final String ActivityGetNewYear2019Path = "api/activity/getNewYear2019";
    public static final String ActivityReceiveRedpack2019Path = "api/activity/receiveRedpack2019";
    /**
     * Host-less form of the route in DataRedpacketGetStatusUrl, trailing slash included; appending
     * "12" gives "redpacket/getStatus/12".
     */
    public static final String RedpacketGetStatusPathPrefix = "redpacket/getStatus/";
    public static final String ShareExchangeCashCouponsPath = "api/share/exchangeCashCoupons";// 兑换现金
    public static final String OnlineGetIndexPath = "api.php/online/getIndex";// 即时通讯 分组数据，及分组下客服列表
    public static final String OnlineGetCustomersPath = "api.php/online/getCustomers";// 即时通讯 根据分组id获取客服信息
    public static final String MatchGetAisPath = "api/match/getAis";
    public static final String ApiPhpGetXCXChatRoomDetailPath = "api.php/getXCXChatRoomDetail";
    public static final String GroupGetGroupHisTimesPath = "api/group/getGroupHisTimes"; //黄金推荐列表，往期 -- 货币组合、数字组合、比分组合
    public static final String GroupGetGoldGroupHisTimesPath = "api/group/getGoldGroupHisTimes";//黄金推荐列表，往期 -- 黄金组合
    public static final String ImSendLoginCmdPath = "im/sendLoginCmd";//发送登录透传消息
    public static final String GroupGetGroupDetailPath = "api/group/getGroupDetail";//本期推荐详情
    public static final String ActivityReceiveRedpackInGroup2019Path = "api/activity/receiveRedpackInGroup2019";
    public static final String UserGetMyV9Path = "api/user/getMyV9";//个人中心api
    public static final String UserGetMyV10Path = "api/user/getMyV10";//个人中心api
    public static final String PartnerGetMergePricePath = "api/partner/getMergePrice";//获取合买推荐价格
    public static final String PartnerGetMyMergeListPath = "api/Partner/getMyMergeList";//查看我的合买列表
    public static final String PartnerGetMyInviteLogPath = "api/Partner/getMyInviteLog";//合买邀请记录
    public static final String MatchGetScoreTabsPath = "api/match/getScoreTabs";//比分Tab接口
    public static final String InviteGetInvitePrizePath = "api/invite/getInvitePrize"; // 好友助力界面一
    public static final String InviteGetInviterPath = "api/invite/getInviter"; // 好友助力界面二
    public static final String InviteReceivePrizePath = "api/invite/receivePrize"; // 领取奖励
    public static final String AppInitPath = "app/init"; // app初始化

    public static final String AccountRefundPath = "api/account/refund"; // 退款

    public static final String ActivityGetHotPopupWindowPath = "api/activity/getHotPopupWindow"; // 首页弹出

    public static final String VipGetVipWorldPath = "api/vip/getVipWorld"; //推荐师接口


    public static final String ActivityGetHotTjListPath = "api/activity/getHotTjList";

    public static final String ActivitysGetListV2Path = "api/activity/getActs"; //活动中心

    public static final String VipGetVipWorldV2Path = "api/vip/getVipWorldV2"; //推荐师接口


    public static final String PayGetListPath = "api/pay/getList"; //购买套餐
    public static final String ProductGetExpertTabIndexPath = "api/Product/getExpertTabIndex"; //推荐专家头部
    public static final String ProductGetTjIndexTabPath = "api/product/getTjIndexTab"; // 分析--推荐头部
    public static final String LotteryGetLotteryTopPath = "api/lottery/getLotteryTop";
    public static final String JointGetSchemeListPath = "joint/getSchemeList";//预测专家合买方案列表
    public static final String JointGetExpertsPath = "joint/getExperts";//预测专家列表(玩家)


    public static final String ExpertGetHotExpertsPath = "api/expert/getHotExperts";//热门专家

    public static final String ExpertGetHotProductsPath = "api/expert/getHotProducts";//热门推荐

    public static final String IndexGetHotExpertsPath = "api/index/getHotExperts";

    public static final String FreeShareBackPath = "api/free/shareBack";


    public static final String JointGetMyBuyLogPath = "joint/getMyBuyLog";
    public static final String JointGetSchemeBuyLogPath = "joint/getSchemeBuyLog";//已购买预测专家列表
    public static final String IndexSaveLabelPath = "api/index/saveLabel";//保存喜欢的球队
    public static final String JointGetSchemeDetailPath = "joint/getSchemeDetail";//合买推荐详情
    public static final String JointJointBuyPath = "joint/jointBuy";
    public static final String IndexPostUserSourcePath = "api/index/postUserSource";

    public static final String MatchTeamSupportPath = "match/teamSupport.mvc";

    public static final String VipGetChoiceTjsPath = "api/vip/getChoiceTjs";

    public static final String ProductGetAsiaTabPath = "api/product/getAsiaTab";

    public static final String ProductGetProductListPath = "/api/product/getProductList";

    public static final String TiroGetSpecialOfferPath = "api/tiro/getSpecialOffer";//专家推荐首页接口

    /**
     * "api/vip/getIndexV10" is a different string from IndexGetIndexV10Path's
     * "api/index/getIndexV10". They share an action name but sit under different controllers.
     */
    public static final String VipGetIndexV10Path = "api/vip/getIndexV10"; // 首页第一个tab的接口
    public static final String GroupGetAdvanceServiceDetailPath = "api/group/getAdvanceServiceDetail"; // 无忧服务详情

    public static final String GroupGetStarGroupTabPath = "api/group/getStarGroupTab";

    public static final String GroupGetStarGroupDetailPath = "api/group/getStarGroupDetail"; // 分析-星级参谋详情

    public static final String ShareGetMyIncomePath = "api/share/getMyIncome"; // 累计收益
    public static final String ShareGetIncomeUserListPath = "api/share/getIncomeUserList"; // 好友获得金额

    public static final String ChatroomPostDurationPath = "api.php/postChatroomDuration";

    public static final String GroupGetGroupHisTjListPath = "api/group/getGroupHisTjList"; // 参谋历史记录--推荐列表
    public static final String TiroGetExplosivePath = "api/tiro/getExplosive"; // 爆料首页
    public static final String MatchGetAiSelectPath = "api/match/getAiSelect"; // Ai选单接口

    public static final String MatchGetAttentionMatchPath = "api/match/getAttentionMatch"; // 关注赛事

    public static final String UserGetUserProductSetTagPath = "api/user/getUserProductSetTag";
    public static final String HotWordPath = "api.php/getHotWord";//首页搜索热词
    public static final String UserGetMyCouponPath = "api/user/getMyCoupon";
    public static final String PartnerGetMyAccountPath = "api/partner/getMyAccount";//我的账户信息
    /**
     * Routes to "api/Master/getTjDetail". ProductGetTjDetailPath near the end is a different
     * tj-detail route under "api/Product/".
     */
    public static final String PartnerGetTjDetailPath = "api/Master/getTjDetail";
    public static final String LiveChatRoomListV10Path = "api.php/liveChatRoomListV10";
    public static final String StatisticGetWorldCupTeamInfoPath = "MatchStatistic/GetWorldCupTeamInfo.mvc";
    public static final String VipGetMyServiceListPath = "api/vip/getMyServiceList"; // 我的服务列表
    public static final String VipGetUserReportPath = "api/vip/getUserReport"; // 我的战报详情
    public static final String NewsBojingForExpertPath = "news.php?c=news&a=getBojingForExpert";//制作人详情获取菠菌
    public static final String NewsGetBojingNewsPath = "news.php?c=news&a=getBojingNews";//制作人详情获取新闻
    public static final String NewsGetVideoThemeMorePath = "news.php?c=news&a=getVideoThemeMore";//发现获取专栏更多专栏推荐数据
    public static final String NewsGetThemeNewsPath = "news.php?c=news&a=getThemeNews";//发现
    public static final String NewsGetAllNewsPath = "news.php?c=news&a=getAllNews";//发现
    public static final String NewsGetHaoBaoShowPath = "news.php?c=news&a=getHaoBaoShow";//制作人详情获取新闻轮播图
    public static final String NewsGetThemeMoreNewsPath = "news.php?c=news&a=getThemeMoreNews";//获取专栏更多动态新闻
    public static final String NewsGetVideoListPath = "news.php?c=news&a=getVideoList";//发现热门视频列表
    /**
     * Puts a before c in the query, the reverse of the other news routes; the same two parameter
     * names appear, only their order differs.
     */
    public static final String NewsGetMediaTjPath = "news.php?a=getMediaTj&c=news";//发现
    public static final String NewsGetBojingTabPath = "news.php?c=news&a=getBojingTab";//获取菠菌头部list
    public static final String NewsGetIndexNewsMorePath = "news.php?c=news&a=getIndexNewsMore"; //发现首页新闻更多
    public static final String NewsGetHotIndexPath = "news.php?c=news&a=getHotIndex";//热门新闻tab
    public static final String NewsGetHotSearchPath = "news.php?c=news&a=getHotSearch";//热门搜索标签

    public static final String AppBatchSubmitPath = "app/batchSubmit";//app统一提交数据
    public static final String ProductGetBasketBallRankPath = "api/product/getBasketBallRank";

    public static final String StrategyGetFiltersPath = "api/Strategy/getFilters";//联赛列表
    public static final String StrategyGetUserStrategyPath = "api/Strategy/getUserStrategy";//推荐文章
    public static final String WebserviceGetFiltersPathV2 = "api/webservice/getFiltersV2";             //视频过滤器接口

    public static final String WebserviceGetUserParkPath = "api/webservice/getUserPark";
    public static final String ProductGetProductListV9Path = "api/product/getProductListV9";
    public static final String StrategyGetTagsPath = "api/Strategy/getTags";
    public static final String OddsGetMatchAllOddsPath = "odds/GetMatchAllOdds.mvc";
    /**
     * Host-less form of the route in ApiProductReceiveGoldNoUrl.
     */
    public static final String ProductReceiveGoldNoPath = "Product/ReceiveGoldNo";
    public static final String ActivityGetPrizeIconPath = "api/activity/getPrizeIcon";
    public static final String NiuGetMasterMatchTjPath = "api/niu/getMasterMatchTj";
    public static final String IndexGetExpertAppointPath = "/api/index/getExpertAppoint";
    public static final String WebserviceBetV6Path = "Webservice/BetV6";
    public static final String NiuGetMasterTjDetailPath = "api/niu/getMasterTjDetail";
    public static final String MasterGetProfitIndexPath = "api/master/getProfitIndex";
    public static final String WebserviceGetFreeTjPath = "api/webservice/getFreeTj";
    /**
     * Host-less form of the route in ApiMatchFindAnalysisMatchListV70Url.
     */
    public static final String MatchFindAnalysisMatchListV70Path = "Match/FindAnalysisMatchListV70";
    public static final String NiuGetMasterRelationTjPath = "api/niu/getMasterRelationTj";
    public static final String PartnerCancelMergePath = "api/Partner/cancelMerge";
    public static final String MasterGetMasterDetailPath = "api/master/getMasterDetail";
    public static final String GroupGetGroupHisTimesTjListPath = "api/group/getGroupHisTimesTjList";
    public static final String UploadMobileUploadPath = "api.php/Upload/mobileUpload";
    public static final String WebserviceGetFreeTjV8Path = "api/webservice/getFreeTjV8";
    public static final String ExpertGetMyMasterFollowListPath = "expert/GetMyMasterFollowList";
    public static final String ProductGetExplosionTjPath = "/api/product/getExplosionTj";
    public static final String LotteryBindShopPath = "lottery/bindShop";
    public static final String NiuGetMasterUserDetailPath = "api/niu/getMasterUserDetail";
    public static final String ChatGetChatTabsPath = "api.php/getChatTabs";
    public static final String MasterGetBuyLogPath = "api/master/getBuyLog";
    public static final String IndexGetPayMethodPath = "Index/GetPayMethod";
    public static final String NiuGetMasterUserTjListPath = "api/niu/getMasterUserTjList";
    public static final String ExpertGetExpertIndexTabPath = "api/expert/getExpertIndexTab";
    public static final String NiuGetMasterRankPath = "api/niu/getMasterRank";
    public static final String ProductGetExcellentIndexPath = "api/product/getExcellentIndex";
    public static final String HelpGetApiDomainPath = "api/help/getApiDomain";
    /**
     * Another one-character literal, "4"; like LiteralThreeString, it is inlined into callers at
     * compile time.
     */
    public static final String LiteralFourString = "4";
    public static final String MatchGetMatchListV6LivePath = "/match/GetMatchListV6Live.mvc";
    public static final String OnlineGetChatOnlineExpertsPath = "api.php/online/getChatOnlineExperts";
    public static final String PartnerWithdrawalToAliPayPath = "api/partner/withdrawalToAliPay";
    public static final String PartnerDoWithdrawalToAliPayPath = "api/partner/doWithdrawalToAliPay";
    public static final String ExpertGetDetailProductPath = "api/expert/getDetailProduct";
    public static final String ProductGetFreesPath = "/api/product/getFrees";
    public static final String ExpertGetMyAttentionListPath = "Expert/GetMyAttentionList";
    public static final String ProductGetFreeInfoPath = "/api/product/getFreeInfo";
    public static final String MatchFollowExpertPath = "api/match/followExpert";
    /**
     * DiscoverGetIndexPath and DiscoverGetGamesPath start with "/api.php/", while most other
     * api.php routes in this class start with "api.php/" and no slash.
     */
    public static final String DiscoverGetIndexPath = "/api.php/discover/getIndex";
    public static final String DiscoverGetGamesPath = "/api.php/discover/getGames";
    public static final String PlusGetCalculatorPath = "api/plus/getCalculator";
    public static final String ProductGetTjProductFieldPath = "api/product/getTjProductField";
    public static final String ChatKfUsersPath = "api.php/chatKf/users";
    public static final String QuestionGetMyQuestionsPath = "api/question/getMyQuestions";
    public static final String ChatKfSearchPath = "api.php/chatKf/search";
    public static final String QuestionSaveQuestionPath = "api/question/saveQuestion";
    public static final String FaqAllPath = "api.php/faq/all";
    public static final String OnlineGetGroupTopTabPath = "api.php/online/getGroupTopTab";
    public static final String QuestionGetPayInfoPath = "api/question/getPayInfo";
    public static final String MatchFindSearchTagPath = "match/FindSearchTag.mvc";
    public static final String OnlineGetGroupDetailPath = "api.php/online/getGroupDetail";
    public static final String QuestionBuyQuestionPath = "api/question/buyQuestion";
    public static final String UserCenterGetMatcSetInfoPath = "UserCenter/GetMatcSetInfo";
    public static final String QuestionCheckNewPath = "api/question/checkNew";
    public static final String OnlineGetSalesOperatePath = "api.php/online/getSalesOperate";
    public static final String ProductGetProductDetailPath = "/api/product/getProductDetail";
    /**
     * Another holder of "UserCenter/SetInfo", alongside UserCenterSetInfoAltPath. Because each is
     * its own constant, changing one leaves the others as they are.
     */
    public static final String UserCenterSetInfoPath = "UserCenter/SetInfo";
    public static final String ProductGetProductDetailV8Path = "/api/product/getProductDetailV8";
    public static final String ProductGetTjDetailPath = "api/Product/getTjDetail";
    public static final String ChatKfReplyPath = "api.php/chatKf/reply";
    public static final String VipGetRunTjPath = "api/vip/getRunTj";
    public static final String ProductGetSingleListPath = "api/product/getSingleList";
    public static final String ReportSaveClickLogPath = "report/SaveClickLog";
    public static final String ActivityGetPopupWindowPath = "api/activity/getPopupWindow";
    public static final String VipBuyVipRunMatchPath = "api/vip/BuyVipRunMatch";
    public static final String VipConfirmBuyVipRunMatchPath = "api/vip/ConfirmBuyVipRunMatch";
    public static final String ExpertSetAttentionPath = "Expert/SetAttention";
    public static final String VipGetLimitsPath = "/api/vip/getLimits";
    public static final String GroupUpdateInexpensiveGroupSetPath = "api/group/updateInexpensiveGroupSet";
    public static final String ChatKfReadedPath = "api.php/chatKf/readed";
    public static final String WebserviceGetAnalysisWebServiceNewCountPath = "webservice/GetAnalysisWebServiceNewCount";
    public static final String ProductGetWorldCupTopPath = "api/product/getWorldCupTop";
    public static final String OnlineGetAutoMsgPath = "api.php/online/getAutoMsg";
    public static final String PromotionGetGuideWindowPath = "api/promotion/getGuideWindow";
    public static final String StrategyGetComplexGroupDetailTabPath = "api/Strategy/getComplexGroupDetailTab";
    public static final String ExpertGetDetailPath = "api/expert/getDetail";
    public static final String ChatAllPath = "api.php/chat/all";
    /**
     * Host-less form of AppOddsGetQWMatchListUrl.
     */
    public static final String OddsGetQWMatchListPath = "Odds/GetQWMatchList.mvc";
    public static final String ExpertGetDetailV8Path = "api/expert/getDetailV8";
    public static final String ExpertGetExpertRankPath = "api/expert/getExpertRank";
    public static final String WebserviceSetNewRemindPath = "api/webservice/setNewRemind";
    public static final String OnlineGetGroupPath = "api.php/online/getGroup";
    public static final String StrategyGetChoiceGroupPath = "api/Strategy/getChoiceGroup";
    public static final String UserCenterGetOverageRecordPath = "UserCenter/GetOverageRecord";
    public static final String ActivityGetTasksPath = "/api/activity/getTasks";
    public static final String ChatGetChatRoomListPath = "api.php/getChatRoomList";
    public static final String StrategyGetStrategyGroupDetailPath = "api/Strategy/getStrategyGroupDetail";
    public static final String MatchGuessGetMatchGuessPath = "/MatchGuess/GetMatchGuess";
    /**
     * The same route that VipUserViewConfirmUrl appends to VipHostUrl, kept here with its leading
     * slash.
     */
    public static final String UserViewConfirmPath = "/api/user/viewConfirm";
    public static final String OnlineGetTopTabPath = "api.php/online/getTopTab";
    /**
     * Has no leading slash, unlike ActivityGetPrizePath. Against a base whose path is "api/", URI
     * resolution places this after that segment, giving "api/api/activity/getPrize", while the
     * slashed form gives "/api/activity/getPrize".
     */
    public static final String ActivityGetPrizeRelativePath = "api/activity/getPrize";
    public static final String NiuGetNiuIindexV84Path = "niu/GetNiuIindexV84";
    /**
     * Same "im/addMsg/" text as the non-final ImAddMsgPath. This copy is inlined into callers,
     * while that one is read from this class at run time.
     */
    public static final String ImAddMsgPathPrefix = "im/addMsg/";
    public static final String PartnerGetMergeDetailPath = "api/partner/getMergeDetail";
    public static final String StrategyGetUserGroupListPath = "api/Strategy/getUserGroupList";
    public static final String ProductRemindMultiplePath = "api/product/remindMultiple";
    /**
     * The script path alone, with a leading slash; PhpApiPhpPath is the non-final field that joins
     * PhpApiHostUrl with the same text.
     */
    public static final String ApiPhpPath = "/api.php";
    public static final String IndexOrderCreatePath = "Index/OrderCreate";
    public static final String NiuGetMasterIndexPath = "api/niu/getMasterIndex";
    public static final String PartnerDoWithdrawalToGiftPath = "api/partner/doWithdrawalToGift";
    public static final String TjGroupBuyComboGroupPath = "TjGroup/BuyComboGroup";
    public static final String ChatroomKillBadWordPath = "api/Chatroom/killBadWord";
    public static final String ActivityRewardPath = "api/activity/reward";
    public static final String ActivityBuyProductPath = "api/activity/buyProduct";
    public static final String ActivityGetPayAfterPrizePath = "api/activity/getPayAfterPrize";
    public static final String NiuGetMasterMatchPath = "api/niu/getMasterMatch";
    public static final String IndexGetGuidePath = "api/index/getGuide";
    public static final String PartnerGetMyWithdrawalPath = "api/partner/getMyWithdrawal";
    /**
     * "Tjgroup/" has a lower-case g here and in TjGroupGetBuyComboGroupTipsPath, while the TjGroup
     * Url fields and TjGroupBuyComboGroupPath use "TjGroup/". Each string is sent as written.
     */
    public static final String TjGroupGetBuyGroupTipsPath = "Tjgroup/GetBuyGroupTips";
    public static final String CheckImagePath = "api.php/checkImage";
    public static final String ProductGetVipAreaV703Path = "api/product/getVipAreaV703";
    public static final String IndexGetIndexTabC3V2000Path = "api/index/getIndexTabC3V2000";
    public static final String ActivityPrizePath = "api/activity/prize";
    public static final String PartnerGetTjDetailMergeListPath = "api/Partner/getTjDetailMergeList";
    public static final String TjGroupGetBuyComboGroupTipsPath = "Tjgroup/GetBuyComboGroupTips";

}
