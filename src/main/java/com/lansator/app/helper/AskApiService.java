/*
 * Wraps the ask, financial, red-packet and login HTTP endpoints so that callers pass plain values
 * and get back a status plus the parsed result. Each request method builds a RequestParams map of
 * string values and hands it, with the Context and tag, to the one AskFinancialApi client. It then
 * turns the ResponseCallback outcome into a call on a FinanceCallbacks interface. The usual
 * mapping is 200 for an accepted response and 400 or 403 when the server code or payload check
 * fails, with the model still passed so its message can be read. A failed request gives 404 with a
 * null payload. Many methods read the logged-in member id through a shared helper, so they need a
 * logged-in user, and several successful writes also post a sendPlaySuccess event on the default
 * EventBus.
 */
package com.lansator.app.helper;

import android.content.Context;
import android.text.TextUtils;

import com.lansator.api.http.RequestParams;
import com.lansator.api.http.ResponseCallback;
import com.lansator.callback.FinanceCallbacks;
import com.lansator.api.request.actions.AskFinancialApi;
import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppException;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.Md5Util;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstExpertInfo;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.MatchSchedulesModel;
import com.lansator.sportsapp.model.ThirdPlatformInfo;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.ask.AskAwardValues;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.bookask.AskExpertListResult;
import com.lansator.sportsapp.model.bookask.AskExpertPriceResult;
import com.lansator.sportsapp.model.bookask.BuyReplyResult;
import com.lansator.sportsapp.model.bookask.ExpertInfoResult;
import com.lansator.sportsapp.model.bookask.ExpertShortMessageResult;
import com.lansator.sportsapp.model.bookask.QuestionShareResult;
import com.lansator.sportsapp.model.bookask.RewardAnswerResult;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.financial.FinancialCenterResult;
import com.lansator.sportsapp.model.financial.FinancialDetailResult;
import com.lansator.sportsapp.model.financial.FinancialMessageResult;
import com.lansator.sportsapp.model.financial.FinancialReportResult;
import com.lansator.sportsapp.model.financial.FinancialSelectWeekResult;
import com.lansator.sportsapp.model.financial.WeekHotProductResult;
import com.lansator.sportsapp.model.financial.WeekHotSpotResult;
import com.lansator.sportsapp.model.usercenter.RedPkgAccountResult;
import com.lansator.sportsapp.model.usercenter.RedPkgLogResult;
import com.lansator.sportsapp.model.usercenter.RedPkgUserResult;
import com.lansator.sportsapp.model.virtualbet.GuessGlobal;
import com.lansator.sportsapp.service.UserManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问答、金融、红包等接口的请求封装
 */
public class AskApiService {
    /**
     * The client shared by every request in this class. It is assigned only in the constructor and
     * never reassigned, so all calls from one instance go through the same AskFinancialApi object.
     */
    private AskFinancialApi apiClient;

    /**
     * Creates the client eagerly, so a new instance can issue requests right away with no further
     * setup call.
     */
    public AskApiService() {
        this.apiClient = new AskFinancialApi();
    }

    /**
     * 金融号详情
     */
    public void fetchFinancialDetail(Context context, long requestId, Object tag, int eventId, int memberId, final FinanceCallbacks.FinancialDetailCallback callback) {
        // Both ints are sent as decimal strings through concatenation, so eventId 15 becomes "15".
        // eventId goes under the "id" key and memberId under the "type" key.
        RequestParams params = new RequestParams();
        params.put("id", eventId + "");
        params.put("type", memberId + "");

        // Unlike the other methods here, this one forwards the caller's requestId to the client
        // and reports a boolean instead of a numeric status.
        apiClient.getFinancialDetail(context, requestId, tag, params, new ResponseCallback<FinancialDetailResult>() {
            @Override
            public void onSuccess(long requestId, FinancialDetailResult data, String url) {
                // The flag depends only on the server code being 0. The model is passed either
                // way, so the caller can still read it when the flag is false.
                callback.onResult(requestId, data.getCode() == 0, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                // A failed request gives false with a null model, so callers must null-check the
                // data before using it.
                callback.onResult(requestId, false, null);
            }
        });
    }

    /**
     * 获取每周精选
     */
    public void fetchFinancialSelectWeek(Context context, Object tag, String memberId, final FinanceCallbacks.FinancialSelectWeekCallback callback) {
        RequestParams params = new RequestParams();
        params.put("memberId", memberId);
        apiClient.getFinancialSelectWeek(context, tag, params, new ResponseCallback<FinancialSelectWeekResult>() {
            @Override
            public void onSuccess(long requestId, FinancialSelectWeekResult data, String url) {
                // The result counts as usable only when the code is 0 and the list is non-null and
                // non-empty. An empty list with code 0 therefore still yields 400, not 200.
                boolean ok = data.getCode() == 0 && data.getData() != null && !data.getData().isEmpty();
                callback.onResult(ok ? 200 : 400, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                // 404 with a null model marks a request that never produced a response, which is
                // distinct from the 400 that carries the returned model.
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 金融报告
     */
    public void fetchFinancialReport(Context context, Object tag, String memberId, String startTime, String endTime, final FinanceCallbacks.FinancialReportCallback callback) {
        RequestParams params = new RequestParams();
        params.put("memberId", memberId);
        // Both dates are sent exactly as the caller gives them, with no parsing or checking. This
        // differs from submitEventReply, which converts its date to milliseconds.
        params.put("startDate", startTime);
        params.put("endDate", endTime);
        apiClient.getFinancialReport(context, tag, params, new ResponseCallback<FinancialReportResult>() {
            @Override
            public void onSuccess(long requestId, FinancialReportResult data, String url) {
                // The report is a single object, so only its presence is checked, not its
                // emptiness. A non-zero code or a missing report is reported as 403.
                boolean ok = data.getCode() == 0 && data.getData() != null;
                callback.onResult(ok ? 200 : 403, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 金融中心
     */
    public void fetchFinancialCenter(Context context, Object tag, String memberId, final FinanceCallbacks.FinancialCenterCallback callback) {
        RequestParams params = new RequestParams();
        params.put("memberId", memberId);
        apiClient.getFinancialCenter(context, tag, params, new ResponseCallback<FinancialCenterResult>() {
            @Override
            public void onSuccess(long requestId, FinancialCenterResult data, String url) {
                // Same rule as the weekly selection: code 0 and a non-empty list give 200. Here a
                // failed check is reported as 403 rather than 400.
                boolean ok = data.getCode() == 0 && data.getData() != null && !data.getData().isEmpty();
                callback.onResult(ok ? 200 : 403, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 周内热点
     */
    public void fetchWeekHotSpots(Context context, Object tag, final FinanceCallbacks.WeekHotSpotCallback callback) {
        // No values are needed for this request, but an empty RequestParams is still built,
        // because the client method takes a params argument.
        RequestParams params = new RequestParams();
        apiClient.getWeekHotSpot(context, tag, params, new ResponseCallback<WeekHotSpotResult>() {
            @Override
            public void onSuccess(long requestId, WeekHotSpotResult data, String url) {
                // The check walks down to the nested daily hot-spot list. Each null step
                // short-circuits the condition, so a response without data or without that list
                // gives 403 instead of throwing.
                boolean ok = data.getCode() == 0 && data.getData() != null && data.getData().getEveryDayHotSpots() != null && !data.getData().getEveryDayHotSpots().isEmpty();
                callback.onResult(ok ? 200 : 403, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 本周热门产品
     */
    public void fetchWeekHotProducts(Context context, Object tag, String ids, final FinanceCallbacks.WeekHotProductCallback callback) {
        RequestParams params = new RequestParams();
        // ids is sent as one string under productIds. If several products are wanted, the caller
        // must join them into that string.
        params.put("productIds", ids);
        apiClient.getWeekHotProduct(context, tag, params, new ResponseCallback<WeekHotProductResult>() {
            @Override
            public void onSuccess(long requestId, WeekHotProductResult data, String url) {
                boolean ok = data.getCode() == 0 && data.getData() != null && !data.getData().isEmpty();
                callback.onResult(ok ? 200 : 403, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 搜索问达人
     */
    public void searchAskExperts(Context context, Object tag, String actValue, String subAct, final FinanceCallbacks.AskExpertListCallback callback) {
        RequestParams params = new RequestParams();
        // actValue becomes the search keyword and subAct the order type. Both are sent unchanged.
        params.put("keyword", actValue);
        params.put("orderType", subAct);

        apiClient.getAskExpertList(context, tag, params, new ResponseCallback<AskExpertListResult>() {
            @Override
            public void onSuccess(long requestId, AskExpertListResult data, String url) {
                // Unlike the financial calls, the server code is not checked here. A non-empty
                // list alone makes the result 200.
                boolean ok = data.getData() != null && !data.getData().isEmpty();
                callback.onResult(ok ? 200 : 403, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 达人Q&A
     */
    public void fetchExpertQuestions(Context context, Object tag, String expertId, int questionType, int pageIndex, int pageSize, int orderType, final FinanceCallbacks.AskLookerListStatusCallback callback) {
        RequestParams params = new RequestParams();
        // The key here is expertID with a capital ID, while fetchExpertReplies sends expertId.
        // Both methods go through the same client call.
        params.put("expertID", expertId);
        params.put("questionType", "" + questionType);
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("orderType", orderType + "");

        apiClient.getAskLookersByType(context, tag, params, new ResponseCallback<AskLookerList>() {
            @Override
            public void onSuccess(long requestId, AskLookerList data, String url) {
                // Paging values are sent as strings. Success needs a non-empty questions list, so
                // a page past the last one comes back as 403 with the model.
                boolean ok = data.getData() != null && data.getData().getQuestions() != null && !data.getData().getQuestions().isEmpty();
                callback.onResult(ok ? 200 : 403, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 达人回复列表
     */
    public void fetchExpertReplies(Context context, Object tag, String expertId, int pageIndex, int pageSize, final FinanceCallbacks.AskLookerListCallback callback) {
        RequestParams params = new RequestParams();
        params.put("expertId", expertId);
        // type is fixed to "1" here, so callers of this method cannot choose a different list
        // type.
        params.put("type", "1");
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");

        apiClient.getAskLookersByType(context, tag, params, new ResponseCallback<AskLookerList>() {
            @Override
            public void onSuccess(long requestId, AskLookerList data, String url) {
                // The same nested null and emptiness check as the Q&A list. Any missing level
                // short-circuits to 403.
                boolean ok = data.getData() != null && data.getData().getQuestions() != null && !data.getData().getQuestions().isEmpty();
                callback.onResult(ok ? 200 : 403, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 提交事件发送信息
     */
    public void submitEventReply(Context context, Object tag, String type, String toUsers, String replyType, String eventId, String eventName,
                                 String eventType, String eventBeginTime, String content, boolean isAnonymous, boolean isPublic, final FinanceCallbacks.BaseModelStatusCallback callback) {
        RequestParams params = new RequestParams();
        // The member id is read from the logged-in user at call time rather than taken as a
        // parameter.
        params.put("memberId", memberIdString());
        params.put("type", type);
        params.put("toUsers", toUsers);
        params.put("replyType", replyType);

        params.put("eventID", eventId);
        params.put("eventName", eventName);
        params.put("content", content);

        params.put("eventType", eventType);
        // The date string is turned into epoch milliseconds by parseDateMillis. An empty or
        // unparsable date is therefore sent as "0", not as an error.
        params.put("eventBeginTime", parseDateMillis(eventBeginTime) + "");

        // Booleans are encoded as "1" for true and "0" for false.
        params.put("isAnonymous", isAnonymous ? "1" : "0");
        params.put("isPublic", isPublic ? "1" : "0");

        apiClient.submitAskFollow(context, tag, params, new ResponseCallback<ABaseModel>() {
            @Override
            public void onSuccess(long requestId, ABaseModel data, String url) {
                // Success is server code 0. The callback runs first, and the sendPlaySuccess event
                // is posted only afterwards and only on success, so listeners react after the
                // caller has handled the result.
                boolean ok = data.getCode() == 0;
                callback.onActionResult(ok ? 200 : 400, data);
                if (ok) {
                    EventBus.getDefault().post(new sendPlaySuccess());
                }
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                // On a failed request the callback gets 404 and null, and no event is posted.
                callback.onActionResult(404, null);
            }
        });
    }

    /**
     * Reads the member id from the application's login info on every call and turns it into a
     * string by concatenation. Every method that sends the current user's id goes through here, so
     * the id is that of whoever is logged in when the request is built.
     */
    private String memberIdString() {
        return MyApplication.getLoginUserInfo().getMemberId() + "";
    }

    /**
     * Returns epoch milliseconds for a year-month-day string. It returns 0 for an empty string or
     * when parsing fails, so callers always get a number and never a ParseException.
     */
    private long parseDateMillis(String date) {
        long time = 0L;
        if (!TextUtils.isEmpty(date)) {
            // A new formatter is created on each call. It expects dashes between year, month and
            // day, and it uses the default time zone, which decides which midnight the returned
            // milliseconds refer to.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
            try {
                Date parse = formatter.parse(date);
                time = parse.getTime();
            } catch (ParseException e) {
                // The failure is only printed. time stays at its initial 0, and 0 is returned.
                e.printStackTrace();
            }
        }
        return time;
    }

    /**
     * 获取达人价格
     */
    public void fetchExpertPrices(Context context, Object tag, String ids, final FinanceCallbacks.AskExpertPriceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("ids", ids);

        apiClient.getAskExpertPrice(context, tag, params, new ResponseCallback<AskExpertPriceResult>() {
            @Override
            public void onSuccess(long requestId, AskExpertPriceResult data, String url) {
                // Only the presence of the expertInfos list is checked, so an empty list still
                // counts as 200. The server code is not consulted.
                boolean ok = data.getData() != null && data.getData().getExpertInfos() != null;
                callback.onResult(ok ? 200 : 400, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 获取当前用户的提问列表
     */
    public void fetchCurrentUserQuestions(Context context, Object tag, int type, int pageIndex, int pageSize, final FinanceCallbacks.AskLookerListDataCallback callback) {
        // Delegates with the logged-in member id, so both methods share one request and one result
        // mapping.
        fetchMemberQuestions(context, tag, memberIdString(), type, pageIndex, pageSize, callback);
    }

    /**
     * 获取用户的提问列表
     */
    public void fetchMemberQuestions(Context context, Object tag, String memberId, int type, int pageIndex, int pageSize, final FinanceCallbacks.AskLookerListDataCallback callback) {
        RequestParams params = new RequestParams();
        params.put("memberId", memberId);
        params.put("type", type + "");
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");

        // This uses getAskLookerList, a different client call from the getAskLookersByType used by
        // the expert lists.
        apiClient.getAskLookerList(context, tag, params, new ResponseCallback<AskLookerList>() {
            @Override
            public void onSuccess(long requestId, AskLookerList data, String url) {
                boolean ok = data.getData() != null && data.getData().getQuestions() != null && !data.getData().getQuestions().isEmpty();
                // This callback type reports through onLoadResult rather than onResult, with the
                // same 200, 403 and 404 meanings.
                callback.onLoadResult(ok ? 200 : 403, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onLoadResult(404, null);
            }
        });
    }

    /**
     * 根据状态获取用户的提问列表
     */
    public void fetchMyQuestionsByStatus(Context context,
                                         Object tag, int pageIndex, int pageSize, int type, int status,
                                         final FinanceCallbacks.AskLookerListResultCallback callback) {

        RequestParams params = new RequestParams();
        params.put("memberId", memberIdString());
        params.put("type", type + "");
        // status narrows the list in addition to type. Both are sent as decimal strings, alongside
        // the current member id.
        params.put("status", status + "");
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");

        // This goes through postAskLookers, a third client call for question lists, and its
        // results go to an AskLookerListResultCallback.
        apiClient.postAskLookers(context, tag, params, new ResponseCallback<AskLookerList>() {
            @Override
            public void onSuccess(long requestId, AskLookerList data, String url) {
                boolean ok = data.getData() != null && data.getData().getQuestions() != null && !data.getData().getQuestions().isEmpty();
                callback.onResult(ok ? 200 : 403, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 获取达人短信息列表
     */
    public void fetchExpertShortMessages(Context context, Object tag, final FinanceCallbacks.ExpertShortMessageCallback callback) {
        RequestParams params = new RequestParams();

        apiClient.getExpertShortMessages(context, tag, params, new ResponseCallback<ExpertShortMessageResult>() {
            @Override
            public void onSuccess(long requestId, ExpertShortMessageResult data, String url) {
                // Only a non-empty data list is checked, not the server code. An empty or missing
                // list gives 403.
                boolean ok = data.getData() != null && !data.getData().isEmpty();
                callback.onResult(ok ? 200 : 403, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 获取赛事列表
     */
    public void fetchMatchSchedules(Context context, Object tag, int days, final FinanceCallbacks.MatchSchedulesCallback callback) {
        RequestParams params = new RequestParams();
        // days is sent as a decimal string. Its meaning is up to the server.
        params.put("days", days + "");

        apiClient.postMatchSchedules(context, tag, params, new ResponseCallback<MatchSchedulesModel>() {
            @Override
            public void onSuccess(long requestId, MatchSchedulesModel data, String url) {
                // Here the model itself is null-checked and its list tested for emptiness, without
                // looking at any server code.
                boolean ok = data != null && !data.getList().isEmpty();
                callback.onResult(ok ? 200 : 403, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 生成模拟竞猜数据
     */
    public List<GuessGlobal> createMockGuesses() {
        // Builds exactly three entries locally, without any request. Score and team are fixed for
        // all of them, and only the odds value varies.
        List<GuessGlobal> guesses = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            GuessGlobal guess = new GuessGlobal();
            guess.setScore("9999");
            guess.setTeam("主队");
            // Math.random() is in [0, 1), so the value lies in [1, 4) and is formatted to two
            // decimals. For example, 0.5 gives 2.50, and values just below 4 round to "4.00".
            guess.setTimes(String.format(Locale.CHINESE, "%.2f", Math.random() * 3 + 1));
            guesses.add(guess);
        }
        return guesses;
    }

    /**
     * 提交媒体回复
     */
    public void submitMediaReply(Context context, Object tag, String questionId, String mediaUrl, String coverUrl, String shortMessageNumber, String content, String second, int replyType, final FinanceCallbacks.ABaseModelDataCallback callback) {
        RequestParams params = new RequestParams();
        // questionID uses a capital ID, like the other question endpoints. All media fields are
        // sent as given strings, and only replyType is converted from an int.
        params.put("questionID", questionId);
        params.put("mediaUrl", mediaUrl);
        params.put("coverUrl", coverUrl);
        params.put("shortMessageNumber", shortMessageNumber);
        params.put("content", content);
        params.put("second", second);
        params.put("replyType", replyType + "");
        // The replier is always the logged-in member, so only the current user can be recorded as
        // the author of this reply.
        params.put("replyerID", memberIdString());

        apiClient.submitQuestionAction(context, tag, params, new ResponseCallback<ABaseModel>() {
            @Override
            public void onSuccess(long requestId, ABaseModel data, String url) {
                boolean ok = data.getCode() == 0;
                // Success is server code 0, reported through onLoadResult. No EventBus event is
                // posted here, unlike for event replies, rewards, shares and purchases.
                callback.onLoadResult(ok ? 200 : 400, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onLoadResult(404, null);
            }
        });
    }

    /**
     * 获取悬赏金额选项
     */
    public void fetchAwardValues(Context context, Object tag, final FinanceCallbacks.AskAwardCallback callback) {
        RequestParams params = new RequestParams();

        apiClient.getAskAwardValues(context, tag, params, new ResponseCallback<AskAwardValues>() {
            @Override
            public void onSuccess(long requestId, AskAwardValues data, String url) {
                // Success needs the nested values list to be present and non-empty. Otherwise the
                // result is 403 with the model.
                boolean ok = data.getData() != null && data.getData().getValues() != null && !data.getData().getValues().isEmpty();
                callback.onResult(ok ? 200 : 403, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 悬赏回答
     */
    public void rewardAnswer(Context context, Object tag, String replyInfoId, String rewardId, String rewardUserId, final FinanceCallbacks.RewardAnswerCallback callback) {
        RequestParams params = new RequestParams();
        // rewardUserID is taken from the caller, not from the logged-in user.
        params.put("rewardId", rewardId);
        params.put("replyInfoID", replyInfoId);
        params.put("rewardUserID", rewardUserId);

        apiClient.postRewardAnswer(context, tag, params, new ResponseCallback<RewardAnswerResult>() {
            @Override
            public void onSuccess(long requestId, RewardAnswerResult data, String url) {
                // As in the other paid actions, the callback runs before the sendPlaySuccess
                // event, and the event is posted only when the code is 0.
                boolean ok = data.getCode() == 0;
                callback.onResult(ok ? 200 : 400, data);
                if (ok) {
                    EventBus.getDefault().post(new sendPlaySuccess());
                }
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                // The failure message is logged before reporting 404 with a null model.
                LogUtil.logMessage("aaaaa", "onFailure" + msg);
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 获取验证码
     */
    public void sendVerifyCode(Context context, Object tag, String mobile, final FinanceCallbacks.StringCallback callback) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        // verifyType and way are fixed values. The sign is an MD5 digest of fixed text around the
        // mobile string, so any change to that string, such as added spaces or a prefix, changes
        // the digest.
        params.put("verifyType", "1");
        params.put("way", "bst");
        params.put("sign", Md5Util.md5("lansator" + mobile + "1bsthbt"));

        // The raw response is requested because this endpoint's body is parsed by hand below
        // rather than into a model.
        apiClient.getRawResponse(context, tag, params, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(long requestId, Object data, String url) {
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    // The keys are read with capital letters, Message and Code. optString and
                    // optInt fall back to defaults when a key is missing instead of throwing.
                    String message = jsonObject.optString("Message");
                    // Success here is Code equal to 1, unlike the code-0 rule used by the
                    // model-based methods. A missing Code reads as 0 and so counts as failure.
                    boolean ok = 1 == jsonObject.optInt("Code");
                    callback.onResult(ok ? 200 : 400, message);
                } catch (JSONException e) {
                    // A body that is not valid JSON is reported as a send failure with a fixed
                    // message, so the callback always receives a non-null string.
                    callback.onResult(400, "发送失败");
                }
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onResult(404, "发送失败");
            }
        });
    }

    /**
     * 分享问题
     */
    public void shareQuestion(Context context, Object tag, String questionId, String shareUserId, String questionUserId,
                              String replyInfoId, String expertId, final FinanceCallbacks.QuestionShareCallback callback) {
        RequestParams params = new RequestParams();
        params.put("questionID", questionId);
        params.put("shareUserID", shareUserId);
        params.put("questionUserID", questionUserId);
        params.put("replyInfoID", replyInfoId);
        params.put("expertID", expertId);

        apiClient.postQuestionShare(context, tag, params, new ResponseCallback<QuestionShareResult>() {
            @Override
            public void onSuccess(long requestId, QuestionShareResult data, String url) {
                // Success is judged only by a non-null data field. The server code is not checked.
                boolean ok = data.getData() != null;
                callback.onResult(ok ? 200 : 400, data);
                // Successful shares post the same sendPlaySuccess event as purchases and rewards,
                // after the callback has run.
                if (ok) {
                    EventBus.getDefault().post(new sendPlaySuccess());
                }
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 第三方登录
     */
    public void thirdPartyLogin(Context context, Object tag, String nickName, String openId, String authType, String icon,
                                String stage, String unionId, final FinanceCallbacks.ThirdPlatformLoginCallback callback
    ) {

        RequestParams params = new RequestParams();
        // The account name is authType, an underscore and openId, cut to at most 20 characters.
        // For example, authType "QQ" with a 30-character openId gives 33 characters, which are
        // trimmed to "QQ_" plus the first 17 characters of openId.
        String name = (authType + "_" + openId);
        if (name.length() > 20) {
            name = name.substring(0, 20);
        }
        params.put("name", name);
        params.put("nickName", nickName);
        params.put("openId", openId);
        params.put("authType", authType);
        params.put("stage", stage);

        // unionId is added only when it is non-empty, so an empty or null value leaves the key out
        // entirely.
        if (!TextUtils.isEmpty(unionId)) {
            params.put("unionId", unionId);
        }

        // The channel name from AppHelper is sent under src, while source and node come from
        // AppConfig.
        String pkgName = AppHelper.getUmengChannel(context);
        params.put("src", pkgName);
        params.put("source", String.valueOf(AppConfig.source));
        params.put("node", AppConfig.getNode());
        params.put("icon", icon);

        // The platform info is built before the request and declared final, so both callback
        // branches can hand the same object back to the caller.
        final ThirdPlatformInfo info = new ThirdPlatformInfo(unionId, icon, openId, authType, nickName);
        apiClient.postLoginWithAccount(context, tag, params, new ResponseCallback<LoginResult>() {
            @Override
            public void onSuccess(long requestId, LoginResult data, String url) {
                // The user is saved only when data is present. The callback still receives 200 for
                // any server response, so callers must check the LoginResult's data themselves.
                boolean ok = data.getData() != null;
                if (ok) {
                    UserManager.getInstance().saveUser(context, data.getData());
                }
                callback.onResult(200, data, info);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                // On a failed request the callback still receives the platform info, along with
                // 404 and a null result.
                callback.onResult(404, null, info);
            }
        });
    }

    /**
     * 购买回复
     */
    public void buyReply(Context context, Object tag, String replyId, final FinanceCallbacks.BuyReplyCallback callback) {
        RequestParams params = new RequestParams();
        params.put("replyId", replyId);
        // The buyer is always the logged-in member. Only the reply id comes from the caller.
        params.put("memberId", memberIdString());

        apiClient.getBuyReply(context, tag, params, new ResponseCallback<BuyReplyResult>() {
            @Override
            public void onSuccess(long requestId, BuyReplyResult data, String url) {
                // Success is code 0. The purchase event is posted after the callback, so listeners
                // see the new state only after the caller has handled the result.
                boolean ok = data.getCode() == 0;
                callback.onResult(ok ? 200 : 400, data);
                if (ok) {
                    EventBus.getDefault().post(new sendPlaySuccess());
                }
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 第三方授权登录，info 参数加密后提交
     */
    public void weChatLogin(Context context, Object tag, String nickName, String openId, String unionId, String authType, String accessToken, String source, final FinanceCallbacks.NullableLoginResultCallback callback) {
        RequestParams params = new RequestParams();
        // The info string joins six comma-separated fields. accessToken fills both the first and
        // the fourth slot, the fifth slot is empty, and the last is the node from AppConfig.
        String infoStr = String.format("%s,%s,%s,%s,%s,%s", accessToken, source, nickName, accessToken, "", AppConfig.getNode());
        String encodeInfo;
        try {
            // The info is AES-encrypted, with the second argument taken from
            // AESCoder.decryptCNew().
            encodeInfo = AESCoder.encrypt(infoStr, AESCoder.decryptCNew());
        } catch (AppException e) {
            e.printStackTrace();
            // If encryption throws AppException, the plain text is sent instead, so the request
            // still goes out.
            encodeInfo = infoStr;
        }
        params.put("info", encodeInfo);

        String deviceId = AppHelper.getDeviceId(context);
        // source is AppConfig.source and the device id joined by a comma. For example, source 3
        // and device id "abc" give "3,abc".
        String newSource = AppConfig.source + "," + deviceId;
        params.put("source", newSource);
        params.put("version", MyApplication.getInstance().getVersionString(context));

        params.put("openId", openId);

        // unionId is sent only for the exact string WeiXin. Because the literal is on the left, a
        // null authType simply skips the key.
        if ("WeiXin".equals(authType)) {
            params.put("unionId", unionId);
        }
        params.put("authType", authType);


        apiClient.postLogin(context, tag, params, new ResponseCallback<LoginResult>() {
            @Override
            public void onSuccess(long requestId, LoginResult data, String url) {
                // Success here is getStatus() equal to 1, a different field and value from the
                // code-0 checks elsewhere. The user is saved only when the status is 1 and data is
                // also present.
                boolean ok = data.getStatus() == 1;
                if (ok && data.getData() != null) {
                    UserManager.getInstance().saveUser(context, data.getData());
                }
                callback.onResult(ok ? 200 : 400, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 手机号绑定登录
     */
    public void mobileLogin(Context context, Object tag, String openId, String unionId, String authType,
                            String verifyCode, String mobile, String inviteCode,
                            final FinanceCallbacks.LoginResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("openId", openId);
        // unionId is put without any emptiness check, unlike in thirdPartyLogin.
        params.put("unionId", unionId);
        params.put("authType", authType);
        params.put("verifycode", verifyCode);
        params.put("source", AppConfig.SOURCE);
        params.put("src", AppHelper.getUmengChannel(context));

        // The invite code is optional and is added only when non-empty.
        if (!TextUtils.isEmpty(inviteCode)) {
            params.put("inviteCode", inviteCode);
        }
        params.put("mobile", mobile);
        apiClient.postBindLogin(context, tag, params, new ResponseCallback<LoginResult>() {
            @Override
            public void onSuccess(long requestId, LoginResult data, String url) {
                // The same status-1 rule as weChatLogin. The saved user comes from the response
                // data, and the result is reported through onActionResult.
                boolean ok = data.getStatus() == 1;
                if (ok && data.getData() != null) {
                    UserManager.getInstance().saveUser(context, data.getData());
                }
                callback.onActionResult(ok ? 200 : 400, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onActionResult(404, null);
            }
        });
    }

    /**
     * 提交问题回复内容
     */
    public void submitAskAnswer(Context context, Object tag, String questionId, String answer, final FinanceCallbacks.NullableBaseModelResultCallback callback) {
        RequestParams params = new RequestParams();
        // The user object is read once and used for both userType and memberID, so the two values
        // always describe the same user.
        User user = MyApplication.getLoginUserInfo();

        params.put("questionID", questionId);
        params.put("content", answer);

        // Experts are sent as userType "1" and every other user as "2".
        params.put("userType", user.isExpert() ? "1" : "2");
        params.put("memberID", user.getMemberId() + "");
        apiClient.submitAskOrder(context, tag, params, new ResponseCallback<ABaseModel>() {
            @Override
            public void onSuccess(long requestId, ABaseModel data, String url) {
                boolean ok = data.getCode() == 0;
                // Success is code 0, reported through onSubmitResult. A failed request gives 404
                // and null.
                callback.onSubmitResult(ok ? 200 : 400, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onSubmitResult(404, null);
            }
        });
    }

    /**
     * 达人详情
     */
    public void fetchBstExpertInfo(Context context, Object tag, String expertId, final FinanceCallbacks.BstExpertInfoCallback callback) {
        RequestParams params = new RequestParams();
        params.put("expertId", expertId);
        // Both the expert and the viewing member are sent, so the response can depend on who is
        // logged in.
        params.put("memberId", memberIdString());

        apiClient.getBstExpertInfo(context, tag, params, new ResponseCallback<BstExpertInfo>() {
            @Override
            public void onSuccess(long requestId, BstExpertInfo data, String url) {
                // Success needs code 0 and a non-null data field. Otherwise 400 is returned with
                // the model.
                boolean ok = data.getCode() == 0 && data.getData() != null;
                callback.onResult(ok ? 200 : 400, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 关注达人
     */
    public void followExpert(Context context, Object tag, String expertId, boolean askFollow, final FinanceCallbacks.NullableBaseModelCallback callback) {
        RequestParams params = new RequestParams();
        params.put("expertId", expertId);
        // true sends type "1" and false sends "0". Both values go to the same client call.
        params.put("type", askFollow ? "1" : "0");
        params.put("memberId", memberIdString());

        apiClient.submitExpertAction(context, tag, params, new ResponseCallback<ABaseModel>() {
            @Override
            public void onSuccess(long requestId, ABaseModel data, String url) {
                boolean ok = data.getCode() == 0;
                callback.onResult(ok ? 200 : 400, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 红包记录
     */
    public void fetchRedPkgLog(Context context, Object tag, String month, final FinanceCallbacks.RedPkgLogCallback callback) {
        RequestParams params = new RequestParams();
        params.put("memberId", memberIdString());
        // month is sent exactly as the caller gives it, without any local format check.
        params.put("month", month);

        apiClient.getRedPkgLog(context, tag, params, new ResponseCallback<RedPkgLogResult>() {
            @Override
            public void onSuccess(long requestId, RedPkgLogResult data, String url) {
                // Only a non-empty data list is checked, so a month with no records comes back as
                // 403.
                boolean ok = data.getData() != null && !data.getData().isEmpty();
                callback.onResult(ok ? 200 : 403, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 提现
     */
    public void withdrawRedPkg(Context context, Object tag, String alipay, String userName, String money, final FinanceCallbacks.BaseModelResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("alipay", alipay);
        // userName is sent under truename, and money is sent as the caller's string with no local
        // check of the amount or the account.
        params.put("truename", userName);
        params.put("money", money);
        params.put("memberId", memberIdString());

        apiClient.getRedPkgAction(context, tag, params, new ResponseCallback<ABaseModel>() {
            @Override
            public void onSuccess(long requestId, ABaseModel data, String url) {
                // Success is code 0 only. The payload is passed through unchanged for the caller
                // to read.
                boolean ok = data.getCode() == 0;
                callback.onResult(ok ? 200 : 400, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 红包用户信息
     */
    public void fetchRedPkgUsers(Context context, Object tag, final FinanceCallbacks.RedPkgUserCallback callback) {
        RequestParams params = new RequestParams();
        params.put("memberId", memberIdString());

        apiClient.getRedPkgUser(context, tag, params, new ResponseCallback<RedPkgUserResult>() {
            @Override
            public void onSuccess(long requestId, RedPkgUserResult data, String url) {
                // Only the code is checked, not whether data is present, so code 0 with empty data
                // still gives 200.
                boolean ok = data.getCode() == 0;
                callback.onResult(ok ? 200 : 400, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 调取账户信息
     */
    public void fetchRedPkgAccount(Context context, Object tag, final FinanceCallbacks.RedPkgAccountCallback callback) {
        RequestParams params = new RequestParams();
        params.put("memberId", memberIdString());

        apiClient.getRedPkgAccount(context, tag, params, new ResponseCallback<RedPkgAccountResult>() {
            @Override
            public void onSuccess(long requestId, RedPkgAccountResult data, String url) {
                // Success needs code 0 and a non-null account object.
                boolean ok = data.getCode() == 0 && data.getData() != null;
                callback.onResult(ok ? 200 : 400, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 获取达人信息
     */
    public void fetchExpertDetail(Context context, Object tag, String expertId, final FinanceCallbacks.AskExpertCallback callback) {
        RequestParams params = new RequestParams();
        params.put("memberId", memberIdString());
        params.put("expertId", expertId);

        apiClient.getExpertInfo(context, tag, params, new ResponseCallback<ExpertInfoResult>() {
            @Override
            public void onSuccess(long requestId, ExpertInfoResult data, String url) {
                // This method also guards against a null model. Unlike the others, it passes only
                // the inner data object, so the caller gets null on every failure path.
                boolean ok = data != null && data.getCode() == 0 && data.getData() != null;
                callback.onResult(ok ? 200 : 400, ok ? data.getData() : null);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 金融消息
     */
    public void fetchFinancialMessages(Context context, Object tag, String memberId, final FinanceCallbacks.FinancialMessageCallback callback) {
        RequestParams params = new RequestParams();
        // The member id here comes from the caller, not from the logged-in user.
        params.put("memberId", memberId);
        apiClient.getFinancialMessages(context, tag, params, new ResponseCallback<FinancialMessageResult>() {
            @Override
            public void onSuccess(long requestId, FinancialMessageResult data, String url) {
                // Success needs code 0 and a non-empty message list. Otherwise 403 is returned
                // with the model.
                boolean ok = data.getCode() == 0 && data.getData() != null && !data.getData().isEmpty();
                callback.onResult(ok ? 200 : 403, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 加入群组
     */
    public void joinGroup(Context context, Object tag, String groupId, final FinanceCallbacks.BaseModelCallback callback) {
        RequestParams params = new RequestParams();
        params.put("memberId", memberIdString());
        params.put("groupId", groupId);
        // The sign is an MD5 digest over fixed text, the groupId and the member id, in that order.
        // memberIdString is called twice, once for the field and once for the sign, and both calls
        // read the login info at the same moment of the request.
        params.put("sign", Md5Util.md5("lansator" + groupId + memberIdString() + "hbt"));

        // The join goes through submitAskStatus, and the result is reported through
        // onOperationResult.
        apiClient.submitAskStatus(context, tag, params, new ResponseCallback<ABaseModel>() {
            @Override
            public void onSuccess(long requestId, ABaseModel data, String url) {
                boolean ok = data.getCode() == 0;
                // Success is code 0. Any other code gives 400 with the model, and a failed request
                // gives 404 with null.
                callback.onOperationResult(ok ? 200 : 400, data);
            }

            @Override
            public void onFailure(long requestId, String error_code, String msg) {
                callback.onOperationResult(404, null);
            }
        });
    }
}
