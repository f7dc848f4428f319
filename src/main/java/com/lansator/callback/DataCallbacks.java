/*
 * Groups one-method listener interfaces through which a caller receives the outcome of a data
 * request. Each nested interface is implicitly public and static, so callers refer to it as
 * DataCallbacks.MatchInfoCallback and implement it with an anonymous class or any single-method
 * form the language level allows. Most methods take an int code first and then a model object;
 * @Nullable marks results that may arrive as null and must be checked before use. RequestSender
 * differs from the rest: its method takes request inputs rather than a finished result.
 */
package com.lansator.callback;

import android.support.annotation.Nullable;

import com.lansator.api.ApiResponse;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.AppVersion;
import com.lansator.sportsapp.model.AttentionMatchId;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.BindMobileCode;
import com.lansator.sportsapp.model.BstActivity;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.ThirdPlatformInfo;
import com.lansator.sportsapp.model.ballKing.BallKingHome;
import com.lansator.sportsapp.model.dataActuary.BigOdds;
import com.lansator.sportsapp.model.dataActuary.BigOddsChangeDetail;
import com.lansator.sportsapp.model.dataActuary.BigOddsDetail;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapCompare;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapOdds;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapSingleOdds;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.model.dataActuary.DataActuaryOpen;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.dklive.LiveChatRoom;
import com.lansator.sportsapp.model.dklive.LiveChatRoomAuto;
import com.lansator.sportsapp.model.dklive.LiveDropDownMenu;
import com.lansator.sportsapp.model.financial.GoldFinancial;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.model.lottery.SmallInvest;
import com.lansator.sportsapp.model.matchOdds.Handicap;
import com.lansator.sportsapp.model.matchOdds.MatchOdds;
import com.lansator.sportsapp.model.matchOdds.OddsCompany;
import com.lansator.sportsapp.model.matchOdds.OddsLeague;
import com.lansator.sportsapp.model.matchOdds.OddsTime;
import com.lansator.sportsapp.model.product.ProductGroupModel;
import com.lansator.sportsapp.model.recommend.RecommendJinYuManTangHisResult;
import com.lansator.sportsapp.model.recommend.RecommendJinYuManTangResult;
import com.lansator.sportsapp.model.recommend.RecommendSteward;
import com.lansator.sportsapp.model.recommend.RecommendStewardShowDialog;
import com.lansator.sportsapp.model.redpkgpool.BallRank;
import com.lansator.sportsapp.model.redpkgpool.RedPkgPoolDetail;
import com.lansator.sportsapp.model.redpkgpool.RedPoolRewardAmount;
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
import com.lansator.sportsapp.model.usercenter.BestFinancial;
import com.lansator.sportsapp.model.usercenter.ChatMsgCount;
import com.lansator.sportsapp.model.usercenter.OverageRecord;
import com.lansator.sportsapp.model.usercenter.SideBar;
import com.lansator.sportsapp.model.usercenter.UserInfoResult;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * 数据相关的回调
 */

public interface DataCallbacks {
    interface UserInfoCallback {
        void onResult(int i, UserInfoResult result);
    }

    interface AppVersionCallback {
        void onResult(int i, AppVersion result);
    }

    /**
     * Passes the ThirdPlatformInfo alongside the login result in one call, so the implementation
     * receives both together.
     */
    interface LoginThirdPartyCallback {
        void onResult(int i, LoginResult result, ThirdPlatformInfo openInfo);
    }

    /**
     * This is the only callback here without an int code. It receives the SHARE_MEDIA target and
     * the share strings, and nothing in the signature reports a status.
     */
    interface ShareCallback {
        void onResult(SHARE_MEDIA media, String title, String content, String url, String imageUrl, String image);
    }

    interface RedPkgPoolDetailCallback {
        void onResult(int i, RedPkgPoolDetail result);
    }

    interface BindMobileCodeCallback {
        void onResult(int i, BindMobileCode result);
    }

    interface LoginResultPlainCallback {
        void onResult(int i, LoginResult result);
    }

    interface ProductGroupCallback {
        void onResult(int i, ProductGroupModel result);
    }

    interface RecommendJinYuCallback {
        void onResult(int i, RecommendJinYuManTangResult result);
    }

    interface RecommendJinYuHisCallback {
        void onResult(int code, RecommendJinYuManTangHisResult result);
    }

    /**
     * A boolean sits between the code and the result, so the implementation gets the flag together
     * with the response rather than reading it from its own state.
     */
    interface BaseModelFlagCallback {
        void onResult(int i, boolean actionCancelAttention, ABaseModel result);
    }

    interface RedPoolRewardCallback {
        void onResult(int i, @Nullable RedPoolRewardAmount result);
    }

    /**
     * The method is named onRequestResult rather than onResult. An implementation written against
     * the other ABaseModel callbacks therefore does not satisfy this interface.
     */
    interface BaseModelRetryCallback {
        void onRequestResult(int code, @Nullable ABaseModel result);
    }

    interface DkGrabRedCallback {
        void onResult(int i, @Nullable DkGrabRedResult result);
    }

    interface LoginResultNotifyCallback {
        void onResult(int i, @Nullable LoginResult result);
    }

    /**
     * Besides the code and the nullable activity, an error message string is passed. Its nullness
     * is not declared.
     */
    interface BstActivityCallback {
        void onResult(int i, @Nullable BstActivity result, String errMsg);
    }

    interface IsShowDataCallback {
        void onResult(int i, @Nullable IsShowData result);
    }

    interface MatchEventCallback {
        void onResult(int i, @Nullable MatchEvent result);
    }

    interface MatchInfoCallback {
        void onResult(int i, @Nullable MatchInfo result);
    }

    interface MatchLineUpCallback {
        void onResult(int i, @Nullable MatchLineUp result);
    }

    interface InjuryInfoCallback {
        void onResult(int i, @Nullable InjuryInfo result);
    }

    interface RecentRecordCallback {
        void onResult(int i, @Nullable RecentRecord result);
    }

    /**
     * The trailing isDialog flag is returned to the caller together with the result and the code.
     */
    interface FiveFutureCallback {
        void onResult(int i, @Nullable FiveFuture result, boolean isDialog);
    }

    interface SideBarCallback {
        void onResult(int i, @Nullable SideBar result);
    }

    interface BestFinancialCallback {
        void onResult(int i, @Nullable BestFinancial result);
    }

    interface OverageRecordCallback {
        void onResult(int i, @Nullable OverageRecord result);
    }

    interface MatchRunOddsLogCallback {
        void onResult(int i, @Nullable MatchRunOddsLog result);
    }

    interface MatchJiFenCallback {
        void onResult(int i, @Nullable MatchJiFenInfo result);
    }

    interface MatchAnalysisCallback {
        void onResult(int code, @Nullable MatchAnalysisHis analysisHis);
    }

    interface MatchingEventCallback {
        void onResult(int i, @Nullable MatchingEvent result);
    }

    interface GoldFinancialCallback {
        void onResult(int i, @Nullable GoldFinancial result);
    }

    /**
     * The method name is onStateResult, and a boolean s comes before the model. Implementations
     * must use that exact name and parameter order.
     */
    interface BooleanBaseModelCallback {
        void onStateResult(int i, boolean s, @Nullable ABaseModel result);
    }

    /**
     * BaseModelEventCallback, BaseModelPlainCallback and BaseModelVoidCallback share this exact
     * signature but are distinct types. An object implementing one cannot be passed where another
     * is expected unless it implements both.
     */
    interface BaseModelEventCallback {
        void onResult(int i, @Nullable ABaseModel result);
    }

    interface LoginResultStatusCallback {
        void onResult(int i, @Nullable LoginResult result);
    }

    /**
     * ChangeHandicapOdds and ChangeHandicapSingleOdds are separate model types. Code that needs
     * both must supply one callback of each kind.
     */
    interface ChangeHandicapOddsCallback {
        void onResult(int i, @Nullable ChangeHandicapOdds result);
    }

    interface SingleOddsCallback {
        void onResult(int i, @Nullable ChangeHandicapSingleOdds result);
    }

    interface BaseModelPlainCallback {
        void onResult(int i, @Nullable ABaseModel result);
    }

    interface MatchOddsCallback {
        void onResult(int i, @Nullable MatchOdds result);
    }

    interface BaseModelVoidCallback {
        void onResult(int i, @Nullable ABaseModel result);
    }

    interface OddsLeagueCallback {
        void onResult(int i, @Nullable OddsLeague result);
    }

    interface OddsCompanyCallback {
        void onResult(int i, @Nullable OddsCompany result);
    }

    interface HandicapCallback {
        void onResult(int i, @Nullable Handicap result);
    }

    interface SmallInvestCallback {
        void onResult(int i, @Nullable SmallInvest result);
    }

    interface BallRankCallback {
        void onResult(int i, @Nullable BallRank result);
    }

    interface LiveChatRoomCallback {
        void onResult(int i, @Nullable LiveChatRoom result);
    }

    interface LiveChatRoomAutoCallback {
        void onResult(int i, @Nullable LiveChatRoomAuto result);
    }

    interface RecommendStewardCallback {
        void onResult(int i, @Nullable RecommendSteward result);
    }

    /**
     * Takes the same parameters as the other ABaseModel callbacks, but the method is
     * onActionResult.
     */
    interface BaseModelNotifyCallback {
        void onActionResult(int i, @Nullable ABaseModel result);
    }

    interface RecommendStewardDialogCallback {
        void onResult(int i, @Nullable RecommendStewardShowDialog result);
    }

    interface ChatMsgCountCallback {
        void onResult(int i, @Nullable ChatMsgCount result);
    }

    interface DataActuaryOpenCallback {
        void onResult(int i, @Nullable DataActuaryOpen result);
    }

    /**
     * Carries two status values ahead of the nullable result: the int code and a String status.
     */
    interface DataActuaryBuyCallback {
        void onResult(int i, String status, @Nullable DataActuaryBuyResult result);
    }

    interface ChangeHandicapCompareCallback {
        void onResult(int code, @Nullable ChangeHandicapCompare result);
    }

    interface AttentionMatchCallback {
        void onResult(int code, @Nullable AttentionMatchId result);
    }

    /**
     * BigOddsCallback, BigOddsDetailCallback and BigOddsChangeDetailCallback each bind one model
     * type, so a listener for one cannot receive another.
     */
    interface BigOddsCallback {
        void onResult(int i, @Nullable BigOdds result);
    }

    interface BigOddsDetailCallback {
        void onResult(int i, @Nullable BigOddsDetail result);
    }

    interface OddsTimeCallback {
        void onResult(int i, @Nullable OddsTime result);
    }

    interface BigOddsChangeDetailCallback {
        void onResult(int i, @Nullable BigOddsChangeDetail result);
    }

    interface HomePageCallback {
        void onResult(int i, @Nullable HomePageData result);
    }

    /**
     * Elements arrive as List<Object>, so the implementation must type-check or cast each one. The
     * list itself may also be null.
     */
    interface ObjectListCallback {
        void onResult(int i, @Nullable List<Object> result);
    }

    interface LiveDropDownMenuCallback {
        void onResult(int i, @Nullable LiveDropDownMenu result);
    }

    interface BallKingHomeCallback {
        void onResult(int i, @Nullable BallKingHome result);
    }

    //获得广告图片
    interface AdvertiseListCallback {
        /**
         * The element type is fixed to AdvertiseItem, so unlike ObjectListCallback no cast is
         * needed. A null list must still be handled.
         */
        void onResult(int i, @Nullable List<AdvertiseItem> result);
    }

    /**
     * CattleManDataCallback and CattleManCallback have identical signatures yet are separate
     * types, so their implementations are not interchangeable.
     */
    interface CattleManDataCallback {
        void onResult(int i, @Nullable CattleManModel result);
    }

    //获得牛人
    interface CattleManCallback {
        void onResult(int i, @Nullable CattleManModel result);
    }

    /**
     * Unlike the other members, this method takes request inputs: the api and parameter strings,
     * plus an ApiResponse typed to BaseModel rather than ABaseModel.
     */
    interface RequestSender {
        void request(String api, String parameter, ApiResponse<BaseModel> apiResponse);
    }
}
