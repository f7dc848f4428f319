/*
 * Sends the app's match, odds, live-room and home-page GET requests through the RequestManager
 * singleton. Each method pairs one ApiUrls endpoint with the caller's RequestParams, tag and
 * ResponseCallback. Most methods also pass a Gson TypeToken type, so the parsed result reaches the
 * caller with the callback's own type argument. fetchInjuryInfo and the home-module methods take
 * the body as a String and reshape it before the caller sees it. The injury reply has its keyed
 * home and away objects turned into arrays, and each home reply goes through parseHomePageItems,
 * which turns the typed modules into one ordered List<Object>. The class has no fields, so methods
 * can be called in any order on any instance.
 */
package com.lansator.api.request.actions;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.ab.util.AbViewUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lansator.api.http.RequestManager;
import com.lansator.api.http.RequestParams;
import com.lansator.api.http.ResponseCallback;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.AttentionMatchId;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.ballKing.BallKingHome;
import com.lansator.sportsapp.model.dataActuary.BigOdds;
import com.lansator.sportsapp.model.dataActuary.BigOddsChangeDetail;
import com.lansator.sportsapp.model.dataActuary.BigOddsDetail;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapCompare;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapOdds;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapSingleOdds;
import com.lansator.sportsapp.model.dklive.LiveChatRoom;
import com.lansator.sportsapp.model.dklive.LiveChatRoomAuto;
import com.lansator.sportsapp.model.dklive.LiveDropDownMenu;
import com.lansator.sportsapp.model.home.HomeExpertListInfoBean;
import com.lansator.sportsapp.model.home.HomeExpertRollInfoBean;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.model.home.HomePageTJTabItem;
import com.lansator.sportsapp.model.home.HomeSportModuleItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.lottery.SmallInvest;
import com.lansator.sportsapp.model.matchOdds.Handicap;
import com.lansator.sportsapp.model.matchOdds.MatchOdds;
import com.lansator.sportsapp.model.matchOdds.OddsCompany;
import com.lansator.sportsapp.model.matchOdds.OddsLeague;
import com.lansator.sportsapp.model.matchOdds.OddsTime;
import com.lansator.sportsapp.model.score.FiveFuture;
import com.lansator.sportsapp.model.score.InjuryInfo;
import com.lansator.sportsapp.model.score.MatchAnalysisHis;
import com.lansator.sportsapp.model.score.MatchEvent;
import com.lansator.sportsapp.model.score.MatchInfo;
import com.lansator.sportsapp.model.score.MatchJiFenInfo;
import com.lansator.sportsapp.model.score.MatchLineUp;
import com.lansator.sportsapp.model.score.MatchRunOddsLog;
import com.lansator.sportsapp.model.score.MatchingEvent;
import com.lansator.sportsapp.model.score.RecentRecord;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.utils.DensityUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every public method returns void and hands its result only to a callback. Each one forwards its
 * context and tag unchanged to RequestManager.getInstance().get, with the same first argument of 1
 * in every call.
 */
public class MatchApi {

    /**
     * 即时
     */
    public void fetchMatchRunOddsLog(Context context, Object tag, RequestParams params, final ResponseCallback<MatchRunOddsLog> callback) {
        // The anonymous TypeToken subclass keeps MatchRunOddsLog as a Type at runtime. It must
        // name the same type as the callback's type argument, because RequestManager receives both
        // together; keep the two in step when changing the model.
        Type type = new TypeToken<MatchRunOddsLog>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.AppOddsGetMatchRunOddsLogUrl, params, type, callback);
    }

    /**
     * 比赛事件
     */
    public void fetchMatchingEvent(Context context, Object tag, RequestParams params, final ResponseCallback<MatchingEvent> callback) {
        // This is a separate request from fetchMatchEvent further down. This one reads
        // AppEventGetMatchEventListUrl into MatchingEvent; that one reads PhpGameEventStatUrl into
        // MatchEvent.
        Type type = new TypeToken<MatchingEvent>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.AppEventGetMatchEventListUrl, params, type, callback);
    }

    /**
     * 球王首页
     */
    public void fetchBallKingHome(Context context, Object tag, RequestParams params, final ResponseCallback<BallKingHome> callback) {
        Type type = new TypeToken<BallKingHome>() {
        }.getType();
        // params are passed through untouched, so any id or paging field the endpoint needs must
        // already be set by the caller.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiNiuGetNiuIindexUrl, params, type, callback);
    }

    /**
     * 最近多场交战记录
     */
    public void fetchRecentRecord(Context context, Object tag, RequestParams params, final ResponseCallback<RecentRecord> callback) {
        Type type = new TypeToken<RecentRecord>() {
        }.getType();
        // Pairs with fetchFiveFuture: this one reads the team history URL, and that one reads the
        // team fixture URL, each into its own model.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.PhpGameTeamHistoryUrl, params, type, callback);
    }

    /**
     * 积分排名情况
     */
    public void fetchMatchJiFenInfo(Context context, Object tag, RequestParams params, final ResponseCallback<MatchJiFenInfo> callback) {
        Type type = new TypeToken<MatchJiFenInfo>() {
        }.getType();
        // As in the other plain fetch methods, this method adds nothing to params and does not
        // inspect the reply; RequestManager and the callback see everything.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.AppStatisticGetMatchJiFenInfoUrl, params, type, callback);
    }

    /**
     * 获得小投注公共推荐结论
     */
    public void fetchSmallInvest(Context context, Object tag, RequestParams params, final ResponseCallback<SmallInvest> callback) {
        Type type = new TypeToken<SmallInvest>() {
        }.getType();
        // The reply is parsed as one SmallInvest object, not a list, because the TypeToken names
        // the model type directly.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiLotteryGetSmallInvestListUrl, params, type, callback);
    }

    /**
     * 牛人旬间排行榜
     */
    public void fetchCattleMan(Context context, Object tag, RequestParams params, final ResponseCallback<CattleManModel> callback) {
        Type type = new TypeToken<CattleManModel>() {
        }.getType();
        // fetchCattleManBrief parses into the same CattleManModel but from
        // ApiNiuFindNiuPlayerBookList2Url. Callers choose the endpoint by choosing the method, not
        // through params.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiProductGetMemberTjByMatchIdUrl, params, type, callback);
    }

    /**
     * 竞猜玩法自动回复记录
     */
    public void fetchLiveChatRoomAuto(Context context, Object tag, RequestParams params, final ResponseCallback<LiveChatRoomAuto> callback) {
        Type type = new TypeToken<LiveChatRoomAuto>() {
        }.getType();
        // The auto-reply list and the chat room list below are separate requests. A screen that
        // needs both must issue both calls, each with its own callback.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.PhpLiveChatRoomAutoListUrl, params, type, callback);
    }

    /**
     * 球赛聊天室
     */
    public void fetchLiveChatRoom(Context context, Object tag, RequestParams params, final ResponseCallback<LiveChatRoom> callback) {
        Type type = new TypeToken<LiveChatRoom>() {
        }.getType();
        // Reads PhpLiveChatRoomListV612Url into LiveChatRoom; the model must match that endpoint's
        // reply shape.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.PhpLiveChatRoomListV612Url, params, type, callback);
    }

    /**
     * 球赛变盘详细数据(完整版)
     */
    public void fetchChangeHandicapSingleOdds(Context context, Object tag, RequestParams params, final ResponseCallback<ChangeHandicapSingleOdds> callback) {
        Type type = new TypeToken<ChangeHandicapSingleOdds>() {
        }.getType();
        // Three change-handicap requests sit close together: this one reads a single match into
        // ChangeHandicapSingleOdds, the next reads a list into ChangeHandicapOdds, and
        // fetchChangeHandicapCompare reads ChangeHandicapCompare from a third URL.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiMatchGetChangeMatchV612Url, params, type, callback);
    }

    /**
     * 查询大小接列表
     */
    public void fetchChangeHandicapOdds(Context context, Object tag, RequestParams params, final ResponseCallback<ChangeHandicapOdds> callback) {
        Type type = new TypeToken<ChangeHandicapOdds>() {
        }.getType();
        // Same call shape as above, with ApiMatchFindChangeMatchListV62Url as the endpoint.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiMatchFindChangeMatchListV62Url, params, type, callback);
    }

    /**
     * 变盘亚盘公司数据
     */
    public void fetchOddsCompany(Context context, Object tag, RequestParams params, final ResponseCallback<OddsCompany> callback) {
        Type type = new TypeToken<OddsCompany>() {
        }.getType();
        // The company list and the time list below are fetched separately, through OddsCompany and
        // OddsTime.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.AppOddsFindOddsCompanyListUrl, params, type, callback);
    }

    /**
     * 变盘亚盘时间数据
     */
    public void fetchOddsTime(Context context, Object tag, RequestParams params, final ResponseCallback<OddsTime> callback) {
        Type type = new TypeToken<OddsTime>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.AppOddsFindTimeListUrl, params, type, callback);
    }

    /**
     * 关注ids
     */
    public void fetchAttentionMatchId(Context context, Object tag, RequestParams params, final ResponseCallback<AttentionMatchId> callback) {
        Type type = new TypeToken<AttentionMatchId>() {
        }.getType();
        // Returns the followed match ids wrapped in AttentionMatchId, so callers read the ids from
        // that model rather than from a bare list.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.AppMatchGetAttentionMatchIdsUrl, params, type, callback);
    }

    /**
     * 查询广告
     */
    public void fetchAdvertiseList(Context context, Object tag, RequestParams params, final ResponseCallback<List<AdvertiseItem>> callback) {
        // A generic List<AdvertiseItem> needs the anonymous TypeToken. Passing List.class would
        // lose the element type to erasure, and Gson would then build maps instead of
        // AdvertiseItem objects.
        Type type = new TypeToken<List<AdvertiseItem>>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.AppAdGetAdvertiseUrl, params, type, callback);
    }

    /**
     * 查询大心水接列表
     */
    public void fetchBigOdds(Context context, Object tag, RequestParams params, final ResponseCallback<BigOdds> callback) {
        Type type = new TypeToken<BigOdds>() {
        }.getType();
        // Three big-odds requests follow: this list call into BigOdds, then the change detail into
        // BigOddsChangeDetail, then the single record into BigOddsDetail, each from its own URL.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiMatchFindBigOddsUrl, params, type, callback);
    }

    /**
     * 查询大心水盘变详细数据
     */
    public void fetchBigOddsChangeDetail(Context context, Object tag, RequestParams params, final ResponseCallback<BigOddsChangeDetail> callback) {
        Type type = new TypeToken<BigOddsChangeDetail>() {
        }.getType();
        // Reads AppOddsGetBigOddsChangeDetailUrl; switching this URL with the one in
        // fetchBigOddsDetail would make Gson parse the wrong reply shape.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.AppOddsGetBigOddsChangeDetailUrl, params, type, callback);
    }

    /**
     * 查询大心水接数据
     */
    public void fetchBigOddsDetail(Context context, Object tag, RequestParams params, final ResponseCallback<BigOddsDetail> callback) {
        Type type = new TypeToken<BigOddsDetail>() {
        }.getType();
        // Parsed as a single BigOddsDetail from ApiMatchGetBigOddsUrl.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiMatchGetBigOddsUrl, params, type, callback);
    }

    /**
     * 牛人简单预测
     */
    public void fetchCattleManBrief(Context context, Object tag, RequestParams params, final ResponseCallback<CattleManModel> callback) {
        Type type = new TypeToken<CattleManModel>() {
        }.getType();
        // Same model type as fetchCattleMan, so one callback type can serve both endpoints.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiNiuFindNiuPlayerBookList2Url, params, type, callback);
    }


    /**
     * 查询变盘赔率详细列表
     */
    public void fetchChangeHandicapCompare(Context context, Object tag, RequestParams params, final ResponseCallback<ChangeHandicapCompare> callback) {
        Type type = new TypeToken<ChangeHandicapCompare>() {
        }.getType();
        // The third change-handicap request, from ApiMatchGetChangeMatchListV62Url, parsed into
        // ChangeHandicapCompare.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiMatchGetChangeMatchListV62Url, params, type, callback);
    }

    /**
     * 近期赛事
     */
    public void fetchFiveFuture(Context context, Object tag, RequestParams params, final ResponseCallback<FiveFuture> callback) {
        Type type = new TypeToken<FiveFuture>() {
        }.getType();
        // Reads the team fixture URL; the caller puts the team or match id into params.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.PhpGameTeamFixtureUrl, params, type, callback);
    }

    /**
     * 比赛事件
     */
    public void fetchMatchEvent(Context context, Object tag, RequestParams params, final ResponseCallback<MatchEvent> callback) {
        Type type = new TypeToken<MatchEvent>() {
        }.getType();
        // Reads PhpGameEventStatUrl into MatchEvent; see fetchMatchingEvent for the other event
        // request.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.PhpGameEventStatUrl, params, type, callback);
    }

    /**
     * 比赛基本信息
     */
    public void fetchMatchInfo(Context context, Object tag, RequestParams params, final ResponseCallback<MatchInfo> callback) {
        Type type = new TypeToken<MatchInfo>() {
        }.getType();
        // Basic match info comes from PhpGameInfoUrl as one MatchInfo object.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.PhpGameInfoUrl, params, type, callback);
    }

    /**
     * 伤停信息
     */
    public void fetchInjuryInfo(Context context, Object tag, RequestParams params, final ResponseCallback<InjuryInfo> callback) {
        // A null Type with a String callback means this method gets the reply as text and builds
        // the InjuryInfo itself. When parsing fails, the caller receives an empty InjuryInfo
        // through onSuccess, not an error.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.PhpGameInjuryUrl, params, null, new ResponseCallback<String>() {
            @Override
            public void onFailure(long requestId, String message, String response) {
                callback.onSuccess(1, null, response);
            }

            @Override
            public void onSuccess(long requestId, String response, String url) {
                try {
                    // The third string argument, named url here, is the text parsed as the JSON
                    // body; the home-module callbacks use the same argument the same way.
                    JSONObject baseObj = new JSONObject(url);
                    // The top-level fields are read with opt getters, so a missing code becomes 0
                    // and missing strings become "" instead of throwing.
                    int code = baseObj.optInt("code");
                    String errMsg = baseObj.optString("errMsg");
                    String hTeam = baseObj.optString("hTeam");
                    String aTeam = baseObj.optString("aTeam");
                    // A fresh object is built rather than editing baseObj. Only code, errMsg,
                    // hTeam, aTeam and the reshaped Data reach Gson, and every other top-level key
                    // is dropped.
                    JSONObject totalObj = new JSONObject();
                    totalObj.put("code", code);
                    totalObj.put("errMsg", errMsg);
                    totalObj.put("hTeam", hTeam);
                    totalObj.put("aTeam", aTeam);
                    JSONArray homeArray = new JSONArray();
                    JSONArray aWayArray = new JSONArray();
                    // The key is "Data" with a capital D. If it is absent or not an object,
                    // dataOut stays empty and Gson sees Data as {} with no home or away.
                    JSONObject dataObj = baseObj.optJSONObject("Data");
                    JSONObject dataOut = new JSONObject();
                    if (null != dataObj) {
                        // "home"/"away" are keyed objects; flatten their values into arrays
                        JSONObject homeObj = dataObj.optJSONObject("home");
                        if (null != homeObj) {
                            // names() gives null for an object with no keys, and the count guard
                            // turns that into zero passes. Example: home {"7":{...},"9":{...}}
                            // becomes home [{...},{...}]; the keys are dropped and the values keep
                            // the order that names() lists them in.
                            JSONArray keys = homeObj.names();
                            for (int i = 0, count = null == keys ? 0 : keys.length(); i < count; i++) {
                                Object home01 = homeObj.get(keys.getString(i));
                                homeArray.put(home01);
                            }
                        }
                        // home is written as an array even when the source had no home object, so
                        // Gson gets an empty array rather than a missing field.
                        dataOut.put("home", homeArray);
                        JSONObject awayObj = dataObj.optJSONObject("away");
                        if (null != awayObj) {
                            // Same flattening as for home, filling aWayArray from the values of
                            // awayObj.
                            JSONArray keys = awayObj.names();
                            for (int i = 0, count = null == keys ? 0 : keys.length(); i < count; i++) {
                                Object home01 = awayObj.get(keys.getString(i));
                                aWayArray.put(home01);
                            }
                        }
                        dataOut.put("away", aWayArray);
                    }
                    // Data is set even when the reply had none, so the rebuilt object always has
                    // all five keys.
                    totalObj.put("Data", dataOut);
                    // This uses a plain new Gson(), not the JsonHelper.getGson() instance used in
                    // parseHomePageItems, so settings on that shared instance do not apply to
                    // injury parsing.
                    InjuryInfo injuryInfo = new Gson().fromJson(totalObj.toString(), InjuryInfo.class);
                    // Gson returns null only for empty input, and a serialized JSONObject is at
                    // least "{}". The branch still guarantees the caller a non-null InjuryInfo.
                    if (null != injuryInfo) {
                        callback.onSuccess(1, injuryInfo, url);
                    } else {
                        callback.onSuccess(1, new InjuryInfo(), url);
                    }
                } catch (Exception e) {
                    // Any JSON or Gson error lands here and is reported as success with an empty
                    // InjuryInfo. Callers must check the fields rather than wait for onFailure.
                    callback.onSuccess(1, new InjuryInfo(), url);
                }
            }
        });
    }

    /**
     * 比赛阵容
     */
    public void fetchMatchLineUp(Context context, Object tag, RequestParams params, final ResponseCallback<MatchLineUp> callback) {
        Type type = new TypeToken<MatchLineUp>() {
        }.getType();
        // Lineups come from PhpGameLineupUrl as a single MatchLineUp.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.PhpGameLineupUrl, params, type, callback);
    }

    /**
     * 首页推荐
     */
    @Deprecated
    public void fetchHomePageData(Context context, Object tag, RequestParams params, final ResponseCallback<HomePageData> callback) {
        // Marked deprecated. It reads VipIndexGetIndexUrl straight into HomePageData, while
        // fetchHomeModulesLegacy reads the same URL but returns the list built by
        // parseHomePageItems.
        Type type = new TypeToken<HomePageData>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.VipIndexGetIndexUrl, params, type, callback);
    }

    /**
     * Fetches the home page and delivers it as display entries. Each element of the list is a
     * DataBean, a bare item, a SpaceData or a list, depending on the module typeId that
     * parseHomePageItems found.
     */
    public void fetchHomeModules(Context context, Object tag, RequestParams params,
                                 final ResponseCallback<List<Object>> callback) {
        // The host and path are joined here rather than taken as one prebuilt constant. The reply
        // goes through parseHomePageItems before the caller sees it.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.VipHostUrl + ApiUrls.IndexGetIndexV10Path, params, null, new ResponseCallback<String>() {
            @Override
            public void onSuccess(long requestId, String response, String url) {
                // parseHomePageItems never returns null. For a non-zero code the list is empty;
                // after a parse error it holds only the entries read before the error.
                List<Object> list = parseHomePageItems(context, url);
                // requestId is passed on unchanged so the caller can tell which request this
                // result belongs to.
                callback.onSuccess(requestId, list, url);
            }

            @Override
            public void onFailure(long requestId, String message, String response) {
                // Only transport-level failures come here. A reply whose code is non-zero still
                // arrives through onSuccess, as an empty list.
                callback.onFailure(requestId, message, response);
            }
        });
    }

    public void fetchHomeModulesTwo(Context context, Object tag, RequestParams params,
                                    final ResponseCallback<List<Object>> callback) {
        // Same flow as fetchHomeModules; the only difference is IndexGetIndexV10V2Path in the URL.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.VipHostUrl + ApiUrls.IndexGetIndexV10V2Path, params, null, new ResponseCallback<String>() {
            @Override
            public void onSuccess(long requestId, String response, String url) {
                List<Object> list = parseHomePageItems(context, url);
                callback.onSuccess(requestId, list, url);
            }

            @Override
            public void onFailure(long requestId, String message, String response) {
                callback.onFailure(requestId, message, response);
            }
        });
    }

    /**
     * 首页推荐
     */
    @Deprecated
    public void fetchHomeModulesLegacy(Context context, Object tag, RequestParams params,
                                       final ResponseCallback<List<Object>> callback) {
        // Marked deprecated. Same flow as fetchHomeModules, with VipIndexGetIndexUrl as the whole
        // URL.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.VipIndexGetIndexUrl, params, null, new ResponseCallback<String>() {
            @Override
            public void onSuccess(long requestId, String response, String url) {
                List<Object> list = parseHomePageItems(context, url);
                callback.onSuccess(requestId, list, url);
            }

            @Override
            public void onFailure(long requestId, String message, String response) {
                callback.onFailure(requestId, message, response);
            }
        });
    }

    /**
     * 首页推荐
     */
    @Deprecated
    public void fetchHomeModulesExtra(Context context, Object tag, RequestParams params,
                                      final ResponseCallback<List<Object>> callback) {
        // Deprecated variant reading VipIndexGetIndexV81Url; parsing and failure handling match
        // the other home-module methods.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.VipIndexGetIndexV81Url, params, null, new ResponseCallback<String>() {
            @Override
            public void onSuccess(long requestId, String response, String url) {
                List<Object> list = parseHomePageItems(context, url);
                callback.onSuccess(requestId, list, url);
            }

            @Override
            public void onFailure(long requestId, String message, String response) {
                callback.onFailure(requestId, message, response);
            }
        });
    }

    /**
     * 首页推荐
     */
    @Deprecated
    public void fetchHomeModulesOld(Context context, Object tag, RequestParams params,
                                    final ResponseCallback<List<Object>> callback) {
        // Deprecated variant reading VipIndexGetIndexV85Url, otherwise identical.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.VipIndexGetIndexV85Url, params, null, new ResponseCallback<String>() {
            @Override
            public void onSuccess(long requestId, String response, String url) {
                List<Object> list = parseHomePageItems(context, url);
                callback.onSuccess(requestId, list, url);
            }

            @Override
            public void onFailure(long requestId, String message, String response) {
                callback.onFailure(requestId, message, response);
            }
        });
    }

    /**
     * Deprecated variant reading VipIndexGetIndexV9Url. It shares parseHomePageItems, so any
     * change to module parsing affects all six home-module methods at once.
     */
    @Deprecated
    public void fetchHomeModulesAlt(Context context, Object tag, RequestParams params,
                                    final ResponseCallback<List<Object>> callback) {
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.VipIndexGetIndexV9Url, params, null, new ResponseCallback<String>() {
            @Override
            public void onSuccess(long requestId, String response, String url) {
                List<Object> list = parseHomePageItems(context, url);
                callback.onSuccess(requestId, list, url);
            }

            @Override
            public void onFailure(long requestId, String message, String response) {
                callback.onFailure(requestId, message, response);
            }
        });
    }

    /**
     * 直播相关
     */
    public void fetchLiveDropDownMenu(Context context, Object tag, RequestParams params, final ResponseCallback<LiveDropDownMenu> callback) {
        Type type = new TypeToken<LiveDropDownMenu>() {
        }.getType();
        // The URL is built from ApiHostUrl, not VipHostUrl, plus the drop-down menu path; changing
        // either constant moves this request.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiHostUrl + ApiUrls.NiuGetLiveDropDownMenuPath, params, type, callback);
    }

    /**
     * 获取比赛交锋历史数据
     */
    public void fetchMatchAnalysisHis(Context context, Object tag, RequestParams params, final ResponseCallback<MatchAnalysisHis> callback) {
        Type type = new TypeToken<MatchAnalysisHis>() {
        }.getType();
        // Head-to-head history comes from AppMatchAnalysisDetailsV6Url and is parsed into
        // MatchAnalysisHis.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.AppMatchAnalysisDetailsV6Url, params, type, callback);
    }

    /**
     * 玩家关注推送接口
     */
    public void fetchBaseModel(Context context, Object tag, RequestParams params, final ResponseCallback<ABaseModel> callback) {
        Type type = new TypeToken<ABaseModel>() {
        }.getType();
        // The reply is parsed only as ABaseModel, so the caller gets the shared base fields and no
        // request-specific payload.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiProductBuyMatchVipInfoUrl, params, type, callback);
    }

    /**
     * 查询变盘亚盘详细数据
     */
    public void fetchMatchOdds(Context context, Object tag, String url, RequestParams params, ResponseCallback<MatchOdds> callback) {
        Type type = new TypeToken<MatchOdds>() {
        }.getType();
        // The caller supplies the full URL, so this method fixes only the result type.
        // fetchOddsLeague and fetchHandicap follow the same pattern with their own models.
        RequestManager.getInstance().get(context, 1, tag, url, params, type, callback);
    }

    /**
     * 变盘 亚盘公司列表数据查询
     */
    public void fetchOddsLeague(Context context, Object tag, String url, RequestParams params, ResponseCallback<OddsLeague> callback) {
        Type type = new TypeToken<OddsLeague>() {
        }.getType();
        // The url parameter is used as is; an empty or wrong URL reaches RequestManager unchanged.
        RequestManager.getInstance().get(context, 1, tag, url, params, type, callback);
    }

    /**
     * 订阅消息开关
     * true表示开启接口，false表示关闭接口
     */
    public void fetchBaseModelBySwitch(Context context, Object tag, boolean isOpen, RequestParams params, final ResponseCallback<ABaseModel> callback) {
        Type type = new TypeToken<ABaseModel>() {
        }.getType();
        // isOpen chooses between two endpoints, not a parameter value. true sends
        // ApiProductSetChangePanPushUrl, false sends ApiProductDelChangePanPushUrl, and params are
        // the same either way.
        RequestManager.getInstance().get(context, 1, tag, isOpen ? ApiUrls.ApiProductSetChangePanPushUrl : ApiUrls.ApiProductDelChangePanPushUrl, params, type, callback);
    }

    /**
     * 查询变盘盘口详细数据
     */
    public void fetchHandicap(Context context, Object tag, String url, RequestParams params, ResponseCallback<Handicap> callback) {
        Type type = new TypeToken<Handicap>() {
        }.getType();
        // Same pattern as fetchMatchOdds, with the reply parsed into Handicap.
        RequestManager.getInstance().get(context, 1, tag, url, params, type, callback);
    }

    /**
     * Turns a home-page JSON body into the flat, ordered list of display entries. Each element of
     * the Data array is dispatched on its typeId, parsed with the shared JsonHelper Gson into the
     * matching bean, and added as one or more entries, with SpaceData entries placed before or
     * between some blocks. Server order is kept and typeIds without a case are skipped.
     */
    private List<Object> parseHomePageItems(Context context, String response) {
        Gson gson = JsonHelper.getGson();
        List<Object> list = new ArrayList<>();
        try {
            JSONObject baseObj = new JSONObject(response);
            // Only code 0 is read further. A missing code also reads as 0 through optInt, so it is
            // treated as success; any other code returns the empty list.
            if (0 == baseObj.optInt("code")) {
                // If Data is missing or not an array, origin is null and length() throws. The
                // catch below then returns the empty list.
                JSONArray origin = baseObj.optJSONArray("Data");
                int size = origin.length();
                // Entries are added in Data array order, so the server decides the order of blocks
                // in the result.
                for (int i = 0; i < size; i++) {
                    JSONObject tempObj = origin.getJSONObject(i);
                    int typeId = tempObj.optInt("typeId");
                    // A typeId with no case matches nothing and adds nothing. Each case turns
                    // tempObj back into a string so Gson can parse it into a typed bean.
                    switch (typeId) {
                        case 16: {
                            // Unlike most cases, typeId 16 adds its products one by one through
                            // addAll and drops the DataBean wrapper, so each free product becomes
                            // its own entry.
                            final Type type = new TypeToken<HomePageBean.DataBean<HomePageBean.FreeProductBean>>() {
                            }.getType();
                            HomePageBean.DataBean<HomePageBean.FreeProductBean> bean =
                                    gson.fromJson(tempObj.toString(), type);
                            if (null != bean && null != bean.getList() && !bean.getList().isEmpty()) {
                                list.addAll(bean.getList());
                            }
                            break;
                        }
                        case 17:
                            // Cases 17 to 24 keep the whole DataBean as a single entry and add it
                            // only when its list has at least one element.
                            final Type type17 = new TypeToken<HomePageBean.DataBean<HomePageBean.CommonShare>>() {
                            }.getType();
                            HomePageBean.DataBean<HomePageBean.CommonShare> commonBean = gson.fromJson(tempObj.toString(), type17);
                            if (null != commonBean && null != commonBean.getList() && !commonBean.getList().isEmpty()) {
                                list.add(commonBean);
                            }
                            break;
                        case 18:
                            final Type type18 = new TypeToken<HomePageBean.DataBean<HomePageBean.NewCommonShare>>() {
                            }.getType();
                            HomePageBean.DataBean<HomePageBean.NewCommonShare> newCommonBean = gson.fromJson(tempObj.toString(), type18);
                            if (null != newCommonBean && null != newCommonBean.getList() && !newCommonBean.getList().isEmpty()) {
                                list.add(newCommonBean);
                            }
                            break;
                        case 20:
                            final Type type20 = new TypeToken<HomePageBean.DataBean<HomePageBean.TjAnalysisList>>() {
                            }.getType();
                            HomePageBean.DataBean<HomePageBean.TjAnalysisList> analysisBeanDataBean = gson.fromJson(tempObj.toString(), type20);
                            if (null != analysisBeanDataBean && null != analysisBeanDataBean.getList() && !analysisBeanDataBean.getList().isEmpty()) {
                                list.add(analysisBeanDataBean);
                            }
                            break;
                        case 21:
                            final Type type21 = new TypeToken<HomePageBean.DataBean<HomePageBean.HomePopProduct>>() {
                            }.getType();
                            HomePageBean.DataBean<HomePageBean.HomePopProduct> popProductDataBean = gson.fromJson(tempObj.toString(), type21);
                            if (null != popProductDataBean && null != popProductDataBean.getList() && !popProductDataBean.getList().isEmpty()) {
                                list.add(popProductDataBean);
                            }
                            break;
                        case 22:
                            // The list elements in this module are plain strings, so no bean class
                            // is involved.
                            final Type type22 = new TypeToken<HomePageBean.DataBean<String>>() {
                            }.getType();
                            HomePageBean.DataBean<String> promptDataBean = gson.fromJson(tempObj.toString(), type22);
                            if (null != promptDataBean && null != promptDataBean.getList() && !promptDataBean.getList().isEmpty()) {
                                list.add(promptDataBean);
                            }
                            break;
                        case 23:
                            final Type type23 = new TypeToken<HomePageBean.DataBean<AIListItem>>() {
                            }.getType();
                            HomePageBean.DataBean<AIListItem> aiListItem = gson.fromJson(tempObj.toString(), type23);
                            if (null != aiListItem && null != aiListItem.getList() && !aiListItem.getList().isEmpty()) {
                                // A SpaceData built from 10 dp in pixels and 0 goes just before
                                // the AI block. Both are added only inside this check, so the
                                // block and its space appear together or not at all.
                                list.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(context, 10.0F), 0));
                                list.add(aiListItem);
                            }
                            break;
                        case 24:
                            final Type type24 = new TypeToken<HomePageBean.DataBean<HomePageBean.LimitBean>>() {
                            }.getType();
                            HomePageBean.DataBean<HomePageBean.LimitBean> limitItem = gson.fromJson(tempObj.toString(), type24);
                            if (null != limitItem && null != limitItem.getList() && !limitItem.getList().isEmpty()) {
                                list.add(limitItem);
                            }
                            break;
                        case 25:
                            final Type type25 = new TypeToken<HomePageBean.DataBean<HomePageBean.SignBean>>() {
                            }.getType();
                            HomePageBean.DataBean<HomePageBean.SignBean> signItem = gson.fromJson(tempObj.toString(), type25);
                            // Cases 25 and 26 add the bean whenever Gson returns one, even when
                            // its list is empty or null.
                            if (null != signItem) {
                                list.add(signItem);
                            }
                            break;
                        case 26:
                            final Type type26 = new TypeToken<HomePageBean.DataBean<HomePageBean.ReturnBean>>() {
                            }.getType();
                            HomePageBean.DataBean<HomePageBean.ReturnBean> returnItem = gson.fromJson(tempObj.toString(), type26);
                            if (null != returnItem) {
                                list.add(returnItem);
                            }
                            break;
                        case 27:
                            final Type type27 = new TypeToken<HomePageBean.DataBean<HomeExpertListInfoBean>>() {
                            }.getType();
                            HomePageBean.DataBean<HomeExpertListInfoBean> homeExpertListItem = gson.fromJson(tempObj.toString(), type27);
                            if (null != homeExpertListItem && !homeExpertListItem.getList().isEmpty()) {
                                list.add(homeExpertListItem);
                            }
                            break;
                        case 28:
                            final Type type28 = new TypeToken<HomePageBean.DataBean<TjListItem>>() {
                            }.getType();
                            HomePageBean.DataBean<TjListItem> tjListData = gson.fromJson(tempObj.toString(), type28);
                            if (null != tjListData && !tjListData.getList().isEmpty()) {
                                // The DataBean goes in first, then each TjListItem as its own
                                // entry, each followed by a SpaceData. Example: three items give 1
                                // + 3 × 2 = 7 entries.
                                list.add(tjListData);
                                List<TjListItem> tjList = tjListData.getList();
                                // The gray_line color and the 12 dp margin are computed once,
                                // before the loop, and shared by every SpaceData of this block.
                                int color = ContextCompat.getColor(context, R.color.gray_line);
                                int margin = AbViewUtil.dip2px(context, 12.0f);
                                //添加数据
                                for (TjListItem tjListItem : tjList) {
                                    list.add(tjListItem);
                                    // Each SpaceData here is built from 1 and the color, then
                                    // given the margin, so all of them in the block are alike.
                                    SpaceItemDelegate.SpaceData spaceData = new SpaceItemDelegate.SpaceData(1, color);
                                    spaceData.setMargin(margin);
                                    list.add(spaceData);
                                }
                            }
                            break;
                        case 29:
                            final Type type29 = new TypeToken<HomePageBean.DataBean<HomeExpertRollInfoBean>>() {
                            }.getType();
                            HomePageBean.DataBean<HomeExpertRollInfoBean> homeExpertRollItem = gson.fromJson(tempObj.toString(), type29);
                            if (null != homeExpertRollItem && !homeExpertRollItem.getList().isEmpty()) {
                                // Same space-then-block pair as typeId 23, using the same 10 dp
                                // DensityUtil value.
                                list.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(context, 10.0F), 0));
                                list.add(homeExpertRollItem);
                            }
                            break;
                        case 30:
                            final Type type30 = new TypeToken<HomePageBean.DataBean<CouponListItem>>() {
                            }.getType();
                            HomePageBean.DataBean<CouponListItem> couponData = gson.fromJson(tempObj.toString(), type30);
                            if (null != couponData && !couponData.getList().isEmpty()) {
                                // Only the coupon list is added, not its DataBean, so this entry
                                // is a List<CouponListItem> rather than a DataBean.
                                list.add(couponData.getList());
                            }
                            break;
                        case 31:
                            final Type type31 = new TypeToken<HomePageBean.DataBean<HomePageTJTabItem>>() {
                            }.getType();
                            HomePageBean.DataBean<HomePageTJTabItem> tabList = gson.fromJson(tempObj.toString(), type31);
                            if (null != tabList && !tabList.getList().isEmpty()) {
                                // typeId 31 also puts a 10 dp SpaceData before its block.
                                list.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(context, 10.0F), 0));
                                list.add(tabList);
                            }
                            break;
                        case 32:
                            // typeId 32 is parsed as a HomeSportModuleItem, not a DataBean. It is
                            // kept when either of its two inner lists has items; for example, an
                            // empty list1 with one item in list2 still adds it.
                            final Type type32 = new TypeToken<HomeSportModuleItem>() {
                            }.getType();
                            HomeSportModuleItem sportModuleItem = gson.fromJson(tempObj.toString(), type32);
                            if (null != sportModuleItem.getList() && (!sportModuleItem.getList().getList1().isEmpty() || !sportModuleItem.getList().getList2().isEmpty())) {
                                list.add(sportModuleItem);
                            }
                            break;
                        case 1: {
                            // typeId 1 banners are kept as one DataBean entry. typeId 7 builds
                            // DataBeans of this same shape from its news items.
                            final Type type = new TypeToken<HomePageBean.DataBean<HomePageBean.BannerBean>>() {
                            }.getType();
                            HomePageBean.DataBean<HomePageBean.BannerBean> bean = gson.fromJson(tempObj.toString(), type);
                            if (null != bean && null != bean.getList() && !bean.getList().isEmpty()) {
                                list.add(bean);
                            }
                            break;
                        }
                        case 3: {
                            final Type type = new TypeToken<HomePageBean.DataBean<HomePageBean.HotMatchBean>>() {
                            }.getType();
                            // Hot matches follow the usual rule: one DataBean entry, added only
                            // when its list is non-empty.
                            HomePageBean.DataBean<HomePageBean.HotMatchBean> bean = gson.fromJson(tempObj.toString(), type);
                            if (null != bean && null != bean.getList() && !bean.getList().isEmpty()) {
                                list.add(bean);
                            }
                            break;
                        }
                        case 4: {
                            final Type type = new TypeToken<HomePageBean.DataBean<HomePageBean.HotRecommendProductBean>>() {
                            }.getType();
                            HomePageBean.DataBean<HomePageBean.HotRecommendProductBean> bean = gson.fromJson(tempObj.toString(), type);
                            List<HomePageBean.HotRecommendProductBean> list2 = bean.getList();
                            if (null != list2 && !list2.isEmpty()) {
                                // The block title becomes the group titles joined by commas,
                                // replacing the title from the server. Example: groups titled A, B
                                // and C give "A,B,C".
                                StringBuilder sb = new StringBuilder();
                                for (HomePageBean.HotRecommendProductBean bean2 : list2) {
                                    if (sb.length() > 0) {
                                        sb.append(",");
                                    }
                                    sb.append(bean2.getTitle());
                                    // Each group's type is copied onto all of its products as
                                    // parentType, so every product carries its group's type.
                                    String parentType = bean2.getType();
                                    List<HomePageBean.RecommendProductBean> list3 = bean2.getList();
                                    for (HomePageBean.RecommendProductBean bean3 : list3) {
                                        bean3.setParentType(parentType);
                                    }
                                    // every group except type "3" gets a trailing placeholder item of type "100"
                                    if (!TextUtils.equals("3", parentType)) {
                                        // Example: a type "1" group with two products ends with
                                        // three, the added one having type "100" and parentType
                                        // "1". A type "3" group with two products keeps two.
                                        HomePageBean.RecommendProductBean productBean = new HomePageBean.RecommendProductBean();
                                        productBean.setParentType(parentType);
                                        productBean.setType("100");
                                        list3.add(productBean);
                                    }
                                }
                                // The joined title is set only when there are groups; otherwise
                                // the server title stays.
                                bean.setTitle(sb.toString());
                            }
                            // The bean is added after the if, so it becomes an entry even when its
                            // list is null or empty.
                            list.add(bean);
                            break;
                        }
                        case 6: {
                            final Type type = new TypeToken<HomePageBean.DataBean<HomePageBean.BkChatDataBean>>() {
                            }.getType();
                            HomePageBean.DataBean<HomePageBean.BkChatDataBean> bean = gson.fromJson(tempObj.toString(), type);
                            List<HomePageBean.BkChatDataBean> list1 = bean.getList();
                            if (null != list1 && !list1.isEmpty()) {
                                // feed turns true once any non-null entry has a non-empty list. If
                                // none does, the block is dropped, although its entries were still
                                // converted.
                                boolean feed = false;
                                for (HomePageBean.BkChatDataBean entry : list1) {
                                    // A null entry is skipped here but stays inside the bean's
                                    // list.
                                    if (null == entry) {
                                        continue;
                                    }

                                    if (null != entry.getList() && !entry.getList().isEmpty()) {
                                        feed = true;
                                    }

                                    // re-parse the generic list into the concrete item type
                                    switch (entry.getType()) {
                                        case 1:
                                        case 2:
                                            List<HomePageBean.ChatRoomsBean> chatRoomsBeans = entry.getList();
                                            Type type6100 = new TypeToken<List<HomePageBean.ChatRoomsBean>>() {
                                            }.getType();
                                            // The elements are written back to JSON with
                                            // gson.toJson and read again through a concrete list
                                            // TypeToken, so whatever the first generic parse built
                                            // becomes ChatRoomsBean objects. Types 1 and 2 share
                                            // this path.
                                            entry.setList((List<HomePageBean.ChatRoomsBean>) gson.fromJson(gson.toJson(chatRoomsBeans), type6100));
                                            break;
                                        case 3:
                                            List<HomePageBean.CrazyGuessBean> crazyGuessBeans = entry.getList();
                                            Type type6200 = new TypeToken<List<HomePageBean.CrazyGuessBean>>() {
                                            }.getType();
                                            // Type 3 makes the same round trip into
                                            // CrazyGuessBean.
                                            entry.setList((List<HomePageBean.CrazyGuessBean>) gson.fromJson(gson.toJson(crazyGuessBeans), type6200));
                                            break;
                                        case 4:
                                            List<LaunchBstModel> launchBsts=entry.getList();
                                            Type type6300=new TypeToken<List<LaunchBstModel>>(){}.getType();
                                            // Type 4 makes the round trip into LaunchBstModel.
                                            // Entries of any other type keep their list as first
                                            // parsed.
                                            entry.setList(gson.fromJson(gson.toJson(launchBsts),type6300));
                                            break;
                                    }
                                }
                                // The bean is added once, after the loop, only if at least one
                                // entry had items.
                                if (feed)
                                    list.add(bean);
                            }
                            break;
                        }

                        case 7:
                            final Type type1 = new TypeToken<HomePageBean.DataBean<HomePageBean.NewsBean>>() {
                            }.getType();
                            HomePageBean.DataBean<HomePageBean.NewsBean> newsBeanDataBean = gson.fromJson(tempObj.toString(), type1);
                            List<HomePageBean.NewsBean> list1 = newsBeanDataBean.getList();
                            if (null != list1 && !list1.isEmpty()) {
                                // The space here is computed with ViewSizeUtil and rounded, not
                                // with DensityUtil, and is added only when there are news items.
                                int space = Math.round(ViewSizeUtil.dipToPx(context, 10f));
                                list.add(new SpaceItemDelegate.SpaceData(space, 0));
                            }
                            // The DataBean is added as its own entry only when its name is
                            // non-empty, whether or not it has items.
                            if (!TextUtils.isEmpty(newsBeanDataBean.getName())) {
                                list.add(newsBeanDataBean);
                            }
                            if (null != list1 && !list1.isEmpty()) {
                                for (HomePageBean.NewsBean newsBean : list1) {
                                    // news items of type 5 carry banners and are shown as a banner block
                                    if (newsBean.getType() == 5) {
                                        List<HomePageBean.BannerBean> bannerBeans = newsBean.getBanners();
                                        // The new DataBean gets typeId 1 and hasMargin true, the
                                        // shape of a typeId 1 banner block. A type-5 item with no
                                        // banners adds nothing and is never added as a news entry.
                                        // Example: text, type-5 with two banners, text gives text,
                                        // banner DataBean, text.
                                        HomePageBean.DataBean<HomePageBean.BannerBean> dataBean = new HomePageBean.DataBean<>();
                                        dataBean.setTypeId(1);
                                        dataBean.setList(bannerBeans);
                                        dataBean.setHasMargin(true);
                                        if (null != bannerBeans && !bannerBeans.isEmpty()) {
                                            list.add(dataBean);
                                        }
                                        continue;
                                    }
                                    // Every non-type-5 news item becomes a separate entry after
                                    // the header, in server order.
                                    list.add(newsBean);
                                }
                            }
                            break;

                        case 8: {
                            final Type type = new TypeToken<HomePageBean.DataBean<HomePageBean.ScrollRecommendProductBean>>() {
                            }.getType();
                            HomePageBean.DataBean<HomePageBean.ScrollRecommendProductBean> bean = gson.fromJson(tempObj.toString(), type);
                            if (null != bean && null != bean.getList() && !bean.getList().isEmpty()) {
                                // Scroll products follow the usual one-DataBean, non-empty rule.
                                list.add(bean);
                            }
                            break;
                        }
                        case 9: {
                            final Type type = new TypeToken<HomePageBean.DataBean<HomePageBean.ModulesBean>>() {
                            }.getType();
                            HomePageBean.DataBean<HomePageBean.ModulesBean> bean = gson.fromJson(tempObj.toString(), type);
                            if (null != bean && null != bean.getList() && !bean.getList().isEmpty()) {
                                // Module entries follow the same rule.
                                list.add(bean);
                            }
                            break;
                        }
                        case 12:
                            final Type type2 = new TypeToken<HomePageBean.DataBean<HomePageBean.ExpertProductBean>>() {
                            }.getType();
                            HomePageBean.DataBean<HomePageBean.ExpertProductBean> expertProductBeanDataBean = gson.fromJson(tempObj.toString(), type2);
                            if (null != expertProductBeanDataBean && null != expertProductBeanDataBean.getList() && !expertProductBeanDataBean.getList().isEmpty()) {
                                // Expert products are kept as a single DataBean when non-empty.
                                list.add(expertProductBeanDataBean);
                            }
                            break;
                        case 13:
                            final Type type3 = new TypeToken<HomePageBean.DataBean<HomePageBean.BannerBean>>() {
                            }.getType();
                            // Parsed exactly like typeId 1 banners, but the bean keeps whatever
                            // typeId the JSON gives, so it stays apart from case 1 entries.
                            HomePageBean.DataBean<HomePageBean.BannerBean> bannerBean = gson.fromJson(tempObj.toString(), type3);
                            if (null != bannerBean && null != bannerBean.getList() && !bannerBean.getList().isEmpty()) {
                                list.add(bannerBean);
                            }
                            break;
                        case 14:
                            // Each list element is itself a list of RecommendProductBean, so the
                            // TypeToken nests List inside DataBean.
                            final Type type4 = new TypeToken<HomePageBean.DataBean<List<HomePageBean.RecommendProductBean>>>() {
                            }.getType();
                            HomePageBean.DataBean<List<HomePageBean.RecommendProductBean>> popProductBean = gson.fromJson(tempObj.toString(), type4);
                            if (null != popProductBean && null != popProductBean.getList() && !popProductBean.getList().isEmpty()) {
                                list.add(popProductBean);
                            }
                            break;
                        case 15:
                        case 19:
                            final Type type5 = new TypeToken<HomePageBean.DataBean<HomePageBean.HotExpertBean>>() {
                            }.getType();
                            // typeIds 15 and 19 share one HotExpertBean parse and the same
                            // non-empty rule.
                            HomePageBean.DataBean<HomePageBean.HotExpertBean> hotExpertBean = gson.fromJson(tempObj.toString(), type5);
                            if (null != hotExpertBean && null != hotExpertBean.getList() && !hotExpertBean.getList().isEmpty()) {
                                list.add(hotExpertBean);
                            }
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception stops the loop. Entries already added stay in the list, so one bad
            // module drops itself and every module after it.
            e.printStackTrace();
        }
        // The returned list is new on each call and never null, and callers may change it freely.
        return list;
    }

    /**
     * Sends the click-log request with a null callback, so nothing comes back to the caller. The
     * Object TypeToken only fills the type argument that RequestManager expects.
     */
    public void fetchRawObject(Context context,Object tag,RequestParams params) {
        Type type=new TypeToken<Object>(){}.getType();
        RequestManager.getInstance().get(context,1,tag, ApiUrls.ApiReportSaveClickLogUrl,params,type,null);
    }
}
