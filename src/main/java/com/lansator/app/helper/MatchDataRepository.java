/*
 * Turns screen-level requests for match, odds, live-room, home-page and tipster data into calls on
 * one shared MatchApi instance. Each method builds a fresh RequestParams from its arguments and
 * fires an asynchronous fetch. It then maps the response onto an integer status for a
 * DataCallbacks listener: 200 when the body passes that method's own check, 400 when a body
 * arrives but fails the check, and 404 with a null payload when the request fails. The checks
 * differ from method to method, mostly a zero getCode() plus non-null, and sometimes non-empty,
 * data. Methods that send a member id read it from the application's login info at call time.
 * reportEvent alone takes no listener.
 */
package com.lansator.app.helper;

import android.content.Context;
import android.text.TextUtils;

import com.lansator.api.http.RequestParams;
import com.lansator.api.http.ResponseCallback;
import com.lansator.callback.DataCallbacks;
import com.lansator.api.request.actions.MatchApi;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.AttentionMatchId;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.ballKing.BallKingHome;
import com.lansator.sportsapp.model.dataActuary.BigOdds;
import com.lansator.sportsapp.model.dataActuary.BigOddsChangeDetail;
import com.lansator.sportsapp.model.dataActuary.BigOddsChangeReq;
import com.lansator.sportsapp.model.dataActuary.BigOddsDetail;
import com.lansator.sportsapp.model.dataActuary.BigOddsReq;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapCompare;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapOdds;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapSingleOdds;
import com.lansator.sportsapp.model.dklive.LiveChatRoom;
import com.lansator.sportsapp.model.dklive.LiveChatRoomAuto;
import com.lansator.sportsapp.model.dklive.LiveDropDownMenu;
import com.lansator.sportsapp.model.home.HomePageData;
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

import java.util.List;
import java.util.Map;

/**
 * Repository that centralizes match/sports/live data loading.
 */
public class MatchDataRepository {

    /** 当前登录用户ID的通用参数构造 */
    private String currentMemberId() {
        // String concatenation with an empty string turns the member id into text whatever its
        // declared type, so it can go straight into RequestParams.put.
        return MyApplication.getLoginUserInfo().getMemberId() + "";
    }

    /**
     * Package-private and not final; every method in this class sends its request through this one
     * instance, and the class keeps no other per-request state.
     */
    MatchApi api = new MatchApi();

    /**
     * Sends no parameters. Because the payload is a raw list rather than a model with a code,
     * success here means only that the list is non-empty.
     */
    @Deprecated
    public void loadMatchList(Context context, String tag, DataCallbacks.ObjectListCallback callback) {
        RequestParams params = new RequestParams();
        api.fetchHomeModulesLegacy(context, tag, params, new ResponseCallback<List<Object>>() {
            @Override
            public void onSuccess(long id, List<Object> result, String msg) {
                // No server code exists to check, so list size alone decides the status: three
                // modules give 200, an empty list gives 400.
                boolean isSuccess = !result.isEmpty();
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                // The message and error number are dropped, so listeners cannot tell one failure
                // from another, and they must null-check the payload before using it.
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Identical in shape to loadMatchList but served by a different MatchApi endpoint; status
     * again depends only on the list being non-empty.
     */
    @Deprecated
    public void loadSportList(Context context, String tag, DataCallbacks.ObjectListCallback callback) {
        RequestParams params = new RequestParams();
        api.fetchHomeModulesExtra(context, tag, params, new ResponseCallback<List<Object>>() {
            @Override
            public void onSuccess(long id, List<Object> result, String msg) {
                boolean isSuccess = !result.isEmpty();
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Loads events for one game keyed by "gameId"; the data must be non-empty to count as success.
     */
    public void loadMatchEvent(Context context, String tag, String gameId, DataCallbacks.MatchEventCallback callback) {
        RequestParams params = new RequestParams();
        params.put("gameId", gameId);
        api.fetchMatchEvent(context, tag, params, new ResponseCallback<MatchEvent>() {
            @Override
            public void onSuccess(long id, MatchEvent result, String msg) {
                // Short-circuit order matters: the code is tested first and the null test guards
                // isEmpty, so null data never reaches isEmpty. A code of 0 with an empty event
                // list still yields 400.
                boolean isSuccess = result.getCode() == 0 && result.getData() != null && !result.getData().isEmpty();
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Like loadSportList but filters by the caller's sport type under the "sports" key; empty
     * results map to 400.
     */
    @Deprecated
    public void loadSportsList(Context context, String tag, String sportType, DataCallbacks.ObjectListCallback callback) {
        RequestParams params = new RequestParams();
        params.put("sports", sportType);
        api.fetchHomeModulesOld(context, tag, params, new ResponseCallback<List<Object>>() {
            @Override
            public void onSuccess(long id, List<Object> result, String msg) {
                boolean isSuccess = !result.isEmpty();
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Looks up a single game by "gameId"; any non-null data with code 0 counts as success.
     */
    public void loadMatchInfo(Context context, String tag, String gameId, DataCallbacks.MatchInfoCallback callback) {
        RequestParams params = new RequestParams();
        params.put("gameId", gameId);
        api.fetchMatchInfo(context, tag, params, new ResponseCallback<MatchInfo>() {
            @Override
            public void onSuccess(long id, MatchInfo result, String msg) {
                // Unlike loadMatchEvent, emptiness is not tested here, because the payload is
                // checked only for presence.
                boolean isSuccess = result.getCode() == 0 && result.getData() != null;
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Fetches lineups for the game under the same "gameId" key, with the same code-and-presence
     * check as loadMatchInfo.
     */
    public void loadLineUp(Context context, String tag, String gameId, DataCallbacks.MatchLineUpCallback callback) {
        RequestParams params = new RequestParams();
        params.put("gameId", gameId);
        api.fetchMatchLineUp(context, tag, params, new ResponseCallback<MatchLineUp>() {
            @Override
            public void onSuccess(long id, MatchLineUp result, String msg) {
                boolean isSuccess = result.getCode() == 0 && result.getData() != null;
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    public void loadInjuryInfo(Context context, String tag, String gameId, DataCallbacks.InjuryInfoCallback callback) {
        RequestParams params = new RequestParams();
        params.put("gameId", gameId);
        api.fetchInjuryInfo(context, tag, params, new ResponseCallback<InjuryInfo>() {
            @Override
            public void onSuccess(long id, InjuryInfo result, String msg) {
                // This check includes a null test on the body itself, so a response with no body
                // maps to 400 rather than being dereferenced.
                boolean isSuccess = result != null && result.getCode() == 0 && result.getData() != null;
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Note the snake_case keys "team_type" and "game_type", unlike the camelCase keys used
     * elsewhere; the server expects these exact names.
     */
    public void loadRecentRecords(Context context, String tag, String gameId, String teamType, String gameType, int count, DataCallbacks.RecentRecordCallback callback) {
        RequestParams params = new RequestParams();
        params.put("gameId", gameId);
        params.put("team_type", teamType);
        params.put("game_type", gameType);
        // The int count is sent as text, so count 10 becomes "10"; a negative or zero value is
        // passed through unchanged.
        params.put("num", count + "");
        api.fetchRecentRecord(context, tag, params, new ResponseCallback<RecentRecord>() {
            @Override
            public void onSuccess(long id, RecentRecord result, String msg) {
                boolean isSuccess = result.getCode() == 0 && result.getData() != null;
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * The listener receives a third argument that tells the home side's result from the other
     * side's, so one listener can serve both requests.
     */
    public void loadFiveFuture(Context context, String tag, String gameId, String type, DataCallbacks.FiveFutureCallback callback) {
        RequestParams params = new RequestParams();
        params.put("gameId", gameId);
        params.put("type", type);
        api.fetchFiveFuture(context, tag, params, new ResponseCallback<FiveFuture>() {
            @Override
            public void onSuccess(long id, FiveFuture result, String msg) {
                boolean isSuccess = result.getCode() == 0 && result.getData() != null;
                // The literal-first equals is false for a null type and case-sensitive, so "home"
                // gives true while "Home" or null gives false.
                callback.onResult(isSuccess ? 200 : 400, result, "home".equals(type));
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                // The same side flag is passed on failure, so the listener can still tell which
                // side failed even though the payload is null.
                callback.onResult(404, null, "home".equals(type));
            }
        });
    }

    /**
     * Keyed by "matchId" rather than "gameId"; an empty log list counts as 400.
     */
    public void loadRunOddsLog(Context context, String tag, String matchId, DataCallbacks.MatchRunOddsLogCallback callback) {
        RequestParams params = new RequestParams();
        params.put("matchId", matchId);
        api.fetchMatchRunOddsLog(context, tag, params, new ResponseCallback<MatchRunOddsLog>() {
            @Override
            public void onSuccess(long id, MatchRunOddsLog result, String msg) {
                boolean isSuccess = result.getCode() == 0 && result.getData() != null && !result.getData().isEmpty();
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Sends "matchId" and succeeds on code 0 with non-null data, without testing for emptiness.
     */
    public void loadJiFenInfo(Context context, String tag, String matchId, DataCallbacks.MatchJiFenCallback callback) {
        RequestParams params = new RequestParams();
        params.put("matchId", matchId);
        api.fetchMatchJiFenInfo(context, tag, params, new ResponseCallback<MatchJiFenInfo>() {
            @Override
            public void onSuccess(long id, MatchJiFenInfo result, String msg) {
                boolean isSuccess = result.getCode() == 0 && result.getData() != null;
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Same request shape and check as loadJiFenInfo, against the analysis-history endpoint.
     */
    public void loadAnalysisHistory(Context context, String tag, String matchId, DataCallbacks.MatchAnalysisCallback callback) {
        RequestParams params = new RequestParams();
        params.put("matchId", matchId);
        api.fetchMatchAnalysisHis(context, tag, params, new ResponseCallback<MatchAnalysisHis>() {
            @Override
            public void onSuccess(long id, MatchAnalysisHis result, String msg) {
                boolean isSuccess = result.getCode() == 0 && result.getData() != null;
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * The id goes under the short key "mid", which differs from the other match lookups.
     */
    public void loadMatchingEvent(Context context, String tag, String mid, DataCallbacks.MatchingEventCallback callback) {
        RequestParams params = new RequestParams();
        params.put("mid", mid);
        api.fetchMatchingEvent(context, tag, params, new ResponseCallback<MatchingEvent>() {
            @Override
            public void onSuccess(long id, MatchingEvent result, String msg) {
                // Only data presence is checked, and the code is ignored, so a non-zero code that
                // still carries data reports 200.
                boolean isSuccess = result.getData() != null;
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Int arguments are sent as text, so page 2, isBig 1 and orderType 0 go out as "2", "1" and
     * "0". No page size is set here, unlike loadMatchOdds.
     */
    public void loadChangeHandicapOdds(Context context, String tag, int page, String type, int isBig, String cid, String leagueId, String panId, int orderType, DataCallbacks.ChangeHandicapOddsCallback callback) {
        RequestParams params = new RequestParams();
        params.put("pageIndex", "" + page);
        params.put("type", type);
        params.put("isBig", "" + isBig);
        params.put("cid", cid);
        params.put("leagueId", leagueId);
        params.put("panId", panId);
        params.put("orderType", "" + orderType);

        api.fetchChangeHandicapOdds(context, tag, params, new ResponseCallback<ChangeHandicapOdds>() {
            @Override
            public void onSuccess(long id, ChangeHandicapOdds result, String msg) {
                // The operands are tested in reverse order from most methods, but since both must
                // hold the status is the same.
                boolean isSuccess = result.getData() != null && result.getCode() == 0;
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Adds the logged-in member id alongside the type and match, so the result is per user.
     */
    public void loadChangeHandicapSingle(Context context, String tag, String type, String matchId, DataCallbacks.SingleOddsCallback callback) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("memberId", currentMemberId());
        params.put("matchId", matchId);

        api.fetchChangeHandicapSingleOdds(context, tag, params, new ResponseCallback<ChangeHandicapSingleOdds>() {
            @Override
            public void onSuccess(long id, ChangeHandicapSingleOdds result, String msg) {
                boolean isSuccess = result.getData() != null && result.getCode() == 0;
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Sends matchId, type and member id to the generic base-model endpoint; the response carries
     * no data to inspect.
     */
    public void updateAttention(Context context, String tag, String type, String matchId, DataCallbacks.BaseModelPlainCallback callback) {
        RequestParams params = new RequestParams();
        params.put("matchId", matchId);
        params.put("type", type);
        params.put("memberId", currentMemberId());

        api.fetchBaseModel(context, tag, params, new ResponseCallback<ABaseModel>() {
            @Override
            public void onSuccess(long id, ABaseModel result, String msg) {
                // Only the code decides the status here; there is no data check.
                boolean isSuccess = result.getCode() == 0;
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * oddsType is passed to fetchMatchOdds as its own argument rather than inside params, and page
     * size is fixed at "20". A caller paging through results advances only the page index.
     */
    public void loadMatchOdds(Context context, String tag, String oddsType, String type, String cid, String leagueId, String panId, int page, int orderType, DataCallbacks.MatchOddsCallback callback) {
        RequestParams params = new RequestParams();

        params.put("type", type);
        params.put("cid", cid);
        params.put("leagueId", leagueId);
        params.put("pageSize", "20");
        params.put("panId", panId);
        params.put("pageIndex", "" + page);
        params.put("orderType", "" + orderType);
        api.fetchMatchOdds(context, tag, oddsType, params, new ResponseCallback<MatchOdds>() {
            @Override
            public void onSuccess(long id, MatchOdds result, String msg) {
                // Code 0 with an empty odds list yields 400, which lets a paging caller detect the
                // end of the list.
                boolean isSuccess = result.getCode() == 0 && result.getData() != null && !result.getData().isEmpty();

                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * The add-or-remove choice travels as the isAdd argument to fetchBaseModelBySwitch, not as a
     * request parameter; only matchId and member id are sent.
     */
    public void toggleAttention(Context context, String tag, boolean isAdd, String matchId, DataCallbacks.BaseModelVoidCallback callback) {
        RequestParams params = new RequestParams();
        params.put("matchId", matchId);
        params.put("memberId", currentMemberId());

        api.fetchBaseModelBySwitch(context, tag, isAdd, params, new ResponseCallback<ABaseModel>() {
            @Override
            public void onSuccess(long id, ABaseModel result, String msg) {
                // As in updateAttention, the status depends only on the code, since the model
                // carries no data to test.
                boolean isSuccess = result.getCode() == 0;

                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }


    /**
     * Sends empty params; the type goes to fetchOddsLeague as a separate argument.
     */
    public void loadOddsLeague(Context context, String tag, String type, DataCallbacks.OddsLeagueCallback callback) {
        RequestParams params = new RequestParams();

        api.fetchOddsLeague(context, tag, type, params, new ResponseCallback<OddsLeague>() {
            @Override
            public void onSuccess(long id, OddsLeague result, String msg) {
                // Succeeds on code 0 with non-null data; an empty league collection still reports
                // 200.
                boolean isSuccess = result.getCode() == 0 && result.getData() != null;
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Unlike loadOddsLeague, the type is sent as a request parameter, and an empty company list
     * reports 400.
     */
    public void loadOddsCompanies(Context context, String tag, String type, DataCallbacks.OddsCompanyCallback callback) {
        RequestParams params = new RequestParams();
        params.put("type", type);

        api.fetchOddsCompany(context, tag, params, new ResponseCallback<OddsCompany>() {

            @Override
            public void onSuccess(long id, OddsCompany result, String msg) {
                boolean isSuccess = result.getCode() == 0 && result.getData() != null && !result.getData().isEmpty();
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * The matchId is handed to fetchHandicap directly while only the type goes in params; an empty
     * handicap list reports 400.
     */
    public void loadHandicap(Context context, String tag, String type, String matchId, DataCallbacks.HandicapCallback callback) {
        RequestParams params = new RequestParams();
        params.put("type", type);

        api.fetchHandicap(context, tag, matchId, params, new ResponseCallback<Handicap>() {
            @Override
            public void onSuccess(long id, Handicap result, String msg) {
                boolean isSuccess = result.getCode() == 0 && result.getData() != null && !result.getData().isEmpty();
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Sends the member id as its only parameter, so the result belongs to the logged-in user.
     */
    public void loadSmallInvest(Context context, String tag, DataCallbacks.SmallInvestCallback callback) {
        RequestParams params = new RequestParams();
        params.put("memberId", currentMemberId());
        api.fetchSmallInvest(context, tag, params, new ResponseCallback<SmallInvest>() {
            @Override
            public void onSuccess(long id, SmallInvest result, String msg) {
                boolean isSuccess = result.getCode() == 0 && result.getData() != null;
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Sends no parameters; the room list must be non-empty to count as success.
     */
    public void loadLiveChatRoom(Context context, String tag, DataCallbacks.LiveChatRoomCallback callback) {
        RequestParams params = new RequestParams();
        api.fetchLiveChatRoom(context, tag, params, new ResponseCallback<LiveChatRoom>() {
            @Override
            public void onSuccess(long id, LiveChatRoom result, String msg) {
                boolean isSuccess = result.getCode() == 0 && result.getData() != null && !result.getData().isEmpty();
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Same request shape and non-empty check as loadLiveChatRoom, against the auto-room endpoint.
     */
    public void loadLiveChatRoomAuto(Context context, String tag, DataCallbacks.LiveChatRoomAutoCallback callback) {
        RequestParams params = new RequestParams();
        api.fetchLiveChatRoomAuto(context, tag, params, new ResponseCallback<LiveChatRoomAuto>() {
            @Override
            public void onSuccess(long id, LiveChatRoomAuto result, String msg) {
                boolean isSuccess = result.getCode() == 0 && result.getData() != null && !result.getData().isEmpty();
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Sends matchId and type together; a non-null payload with code 0 reports 200.
     */
    public void loadHandicapCompare(Context context, String tag, String matchId, String type, DataCallbacks.ChangeHandicapCompareCallback callback) {
        RequestParams params = new RequestParams();
        params.put("matchId", matchId);
        params.put("type", type);
        api.fetchChangeHandicapCompare(context, tag, params, new ResponseCallback<ChangeHandicapCompare>() {
            @Override
            public void onSuccess(long id, ChangeHandicapCompare result, String msg) {
                boolean isSuccess = result.getCode() == 0 && result.getData() != null;
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Sends no parameters, not even a member id.
     */
    public void loadAttentionMatchId(Context context, String tag, DataCallbacks.AttentionMatchCallback callback) {
        RequestParams params = new RequestParams();
        api.fetchAttentionMatchId(context, tag, params, new ResponseCallback<AttentionMatchId>() {
            @Override
            public void onSuccess(long id, AttentionMatchId result, String msg) {
                // The data is text, so TextUtils.isEmpty treats null and "" alike: either one
                // yields 400.
                boolean isSuccess = result.getCode() == 0 && !TextUtils.isEmpty(result.getData());
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 大小球数据
     */
    public void loadBigOdds(Context context, String tag, BigOddsReq bigOddsReq, DataCallbacks.BigOddsCallback callback) {
        // Every field is read from the request object, so a null bigOddsReq throws before any
        // request is sent. getMathType maps to "type" and the page size is fixed at "20".
        RequestParams params = new RequestParams();
        params.put("type", bigOddsReq.getMathType());
        params.put("pageIndex", "" + bigOddsReq.getPage());
        params.put("isBig", "" + bigOddsReq.getIsBig());
        params.put("cid", bigOddsReq.getCid());
        params.put("panId", bigOddsReq.getPanId());
        params.put("leagueId", bigOddsReq.getLeagueId());
        params.put("orderType", "" + bigOddsReq.getOrderType());
        // lastMin is converted with string concatenation, so an int 5 goes out as "5".
        params.put("lastMin", "" + bigOddsReq.getLastMin());
        params.put("pageSize", "20");
        api.fetchBigOdds(context, tag, params, new ResponseCallback<BigOdds>() {
            @Override
            public void onSuccess(long id, BigOdds result, String msg) {
                boolean isSuccess = result.getCode() == 0 && result.getData() != null;
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 获取大小球指数
     */
    public void loadBigOddsDetail(Context context, String tag, String mathType, String matchId, int lastMin, final DataCallbacks.BigOddsDetailCallback callback) {
        // The mathType argument is sent under "type", and lastMin is converted to text the same
        // way as in loadBigOdds.
        RequestParams params = new RequestParams();
        params.put("type", mathType);
        params.put("matchId", matchId);
        params.put("lastMin", lastMin + "");
        api.fetchBigOddsDetail(context, tag, params, new ResponseCallback<BigOddsDetail>() {
            @Override
            public void onSuccess(long id, BigOddsDetail result, String msg) {
                // Succeeds on code 0 with a non-null detail payload.
                boolean isSuccess = result.getCode() == 0 && result.getData() != null;
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 获取大小球赔率数据更新时间
     */
    public void loadOddsTime(Context context, String tag, final DataCallbacks.OddsTimeCallback callback) {
        // Takes no parameters; the returned data must be non-empty to report 200.
        RequestParams params = new RequestParams();
        api.fetchOddsTime(context, tag, params, new ResponseCallback<OddsTime>() {
            @Override
            public void onSuccess(long id, OddsTime result, String msg) {
                boolean isSuccess = result.getCode() == 0 && result.getData() != null && !result.getData().isEmpty();
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 获取大小让球数据
     */
    public void loadBigOddsChangeDetail(Context context, String tag, BigOddsChangeReq bigOddsChangeReq, final DataCallbacks.BigOddsChangeDetailCallback callback) {
        // getAttentionCid is sent under the plain "cid" key; dt and pan go out as the request
        // object returns them.
        RequestParams params = new RequestParams();
        params.put("matchId", bigOddsChangeReq.getMatchId());
        params.put("type", bigOddsChangeReq.getType());
        params.put("dt", bigOddsChangeReq.getDt());
        params.put("pan", bigOddsChangeReq.getPan());
        params.put("cid", bigOddsChangeReq.getAttentionCid());
        params.put("lastMin", "" + bigOddsChangeReq.getLastMin());
        api.fetchBigOddsChangeDetail(context, tag, params, new ResponseCallback<BigOddsChangeDetail>() {
            @Override
            public void onSuccess(long id, BigOddsChangeDetail result, String msg) {
                // Code 0 with non-null data gives 200, and emptiness is not tested.
                boolean isSuccess = result.getCode() == 0 && result.getData() != null;
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Sends no parameters and reports 200 on code 0 with a non-null home payload.
     */
    public void loadHomePage(Context context, String tag, DataCallbacks.HomePageCallback callback) {
        RequestParams params = new RequestParams();
        api.fetchHomePageData(context, tag, params, new ResponseCallback<HomePageData>() {
            @Override
            public void onSuccess(long id, HomePageData result, String msg) {
                boolean isSuccess = result.getCode() == 0 && result.getData() != null;
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Sends no parameters to an alternate home-modules endpoint; status comes from list emptiness
     * alone, as in the other raw-list loaders.
     */
    @Deprecated
    public void loadTypedList(Context context, String tag, DataCallbacks.ObjectListCallback callback) {
        RequestParams params = new RequestParams();
        api.fetchHomeModulesAlt(context, tag, params, new ResponseCallback<List<Object>>() {
            @Override
            public void onSuccess(long id, List<Object> result, String msg) {
                boolean isSuccess = !result.isEmpty();
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * The sport type goes under "sports", the same key as loadSportsList, but to the current
     * home-modules endpoint.
     */
    public void loadSportTypedList(Context context, String tag, String sportType, DataCallbacks.ObjectListCallback callback) {
        RequestParams params = new RequestParams();
        params.put("sports", sportType);
        api.fetchHomeModules(context, tag, params, new ResponseCallback<List<Object>>() {
            @Override
            public void onSuccess(long id, List<Object> result, String msg) {
                boolean isSuccess = !result.isEmpty();
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Every entry of the caller's map is copied into the request unchanged; nothing is added, so
     * the caller must supply every key the endpoint needs.
     */
    public void loadListWithParams(Context context, String tag, Map<String, String> params, DataCallbacks.ObjectListCallback callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.putAll(params);
        api.fetchHomeModulesTwo(context, tag, requestParams, new ResponseCallback<List<Object>>() {
            @Override
            public void onSuccess(long id, List<Object> result, String msg) {
                // As with the other raw-list loaders, an empty list gives 400 and no server code
                // is consulted.
                boolean isSuccess = !result.isEmpty();
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Sends no parameters; any non-null menu with code 0 counts as success.
     */
    public void loadDropDownMenu(Context context, String tag, DataCallbacks.LiveDropDownMenuCallback callback) {
        RequestParams params = new RequestParams();
        api.fetchLiveDropDownMenu(context, tag, params, new ResponseCallback<LiveDropDownMenu>() {
            @Override
            public void onSuccess(long id, LiveDropDownMenu result, String msg) {
                boolean isSuccess = result.getCode() == 0 && result.getData() != null;
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * The type argument is used both as the request tag and as the "type" parameter. No callback
     * is attached, so the response and any failure go unobserved.
     */
    public void reportEvent(Context context, String type, String desc) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("desc", desc);
        api.fetchRawObject(context, type, params);
    }

    /**
     * Sends no parameters and reports 200 on code 0 with non-null data.
     */
    public void loadBallKingHome(Context context, String tag, DataCallbacks.BallKingHomeCallback callback) {
        RequestParams params = new RequestParams();
        api.fetchBallKingHome(context, tag, params, new ResponseCallback<BallKingHome>() {
            @Override
            public void onSuccess(long id, BallKingHome result, String msg) {
                boolean isSuccess = result.getCode() == 0 && result.getData() != null;
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * The "type" value is a fixed constant, so callers cannot choose which advertisements they
     * get.
     */
    public void loadAdvertises(Context context, String tag, DataCallbacks.AdvertiseListCallback callback) {
        RequestParams params = new RequestParams();
        params.put("type", "6");
        api.fetchAdvertiseList(context, tag, params, new ResponseCallback<List<AdvertiseItem>>() {
            @Override
            public void onSuccess(long id, List<AdvertiseItem> result, String msg) {
                // The list is null-checked before isEmpty, so a missing list and an empty list
                // both report 400.
                boolean isSuccess = result != null && !result.isEmpty();
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Page size is fixed at 10, half the size used by the odds loaders; pageIndex is sent as
     * given.
     */
    public void loadCattleMen(Context context, String tag, String matchId, int pageIndex, DataCallbacks.CattleManDataCallback callback) {
        RequestParams params = new RequestParams();
        params.put("matchId", matchId);
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(10));
        api.fetchCattleMan(context, tag, params, new ResponseCallback<CattleManModel>() {
            @Override
            public void onSuccess(long id, CattleManModel result, String msg) {
                // The code is not read here, so only a non-empty data list decides success, and an
                // empty page yields 400.
                boolean isSuccess = result.getData() != null && !result.getData().isEmpty();
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * The "type" and "Order" values are fixed, and "Order" is capitalized, unlike the "orderType"
     * key elsewhere; no match id is sent, so results are not tied to a game.
     */
    public void loadCattleManPage(Context context, String tag, int pageIndex, DataCallbacks.CattleManCallback callback) {
        RequestParams params = new RequestParams();
        params.put("type", "0");
        params.put("Order", "0");
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(10));
        api.fetchCattleManBrief(context, tag, params, new ResponseCallback<CattleManModel>() {
            @Override
            public void onSuccess(long id, CattleManModel result, String msg) {
                // Same rule as loadCattleMen: success rests only on non-empty data, which lets the
                // caller treat a 400 as the last page.
                boolean isSuccess = result.getData() != null && !result.getData().isEmpty();
                callback.onResult(isSuccess ? 200 : 400, result);
            }

            @Override
            public void onFailure(long id, String msg, String errorNO) {
                callback.onResult(404, null);
            }
        });
    }
}
