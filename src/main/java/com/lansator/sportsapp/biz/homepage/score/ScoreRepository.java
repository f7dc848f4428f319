/*
 * Adapts the score requests to the ScoreCallbacks interfaces. Each method forwards its arguments
 * to ScoreApi, or to HomeMatchApi for follow changes, and reduces the returned ApiResponse to a
 * success flag, the message and the data. The score and schedule lists count as successful only
 * with code 0, no error and non-null data. Attention, chat and follow results only require that no
 * error is set. Failed results still pass on the message and whatever data came back.
 */
package com.lansator.sportsapp.biz.homepage.score;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ChatMatchMolde;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.model.score.ScheduleScoreModel;

/**
 * Class feture : 比分業務类
 *
 */
public class ScoreRepository {

    /**
     * 比分
     *
     * @param threeLetter 请求地址
     */
    public void requestMatchScores(Context context, final ScoreCallbacks.MatchScoresCallback callback,
                                   String threeLetter, String pageIndex, String leagueId,
                                   String isBig, String cid, String startDate, String endDate) {
        // Argument order differs from ScoreApi: here the callback comes second, while there it is
        // wrapped and passed last.
        ScoreApi.loadMatchScores(context, threeLetter, pageIndex, leagueId,
                isBig, cid, startDate, endDate, new ResponseCallback<MatchScoresModel>() {
                    @Override
                    public void onResult(ApiResponse<MatchScoresModel> response) {
                        String msg = response.getMessage();
                        // With code 0 and no error but null data, isSuccess is false. Callers can
                        // therefore rely on non-null data whenever the flag is true.
                        boolean isSuccess = response.getCode() == 0 && !response.hasError() && response.getData() != null;
                        // Data is passed whether or not the request succeeded, so it may be null
                        // when isSuccess is false.
                        callback.onResult(isSuccess, msg, response.getData());
                    }
                });
    }


    /**
     * 赛程
     *
     * @param pageIndex  分页索引
     * @param leagueId   联赛ID
     * @param isBig      大小盘
     * @param cid        赔率公司ID
     * @param startDate  开始日期，结合时间筛选
     * @param endDate    结束日期，结合时间筛选
     */
    public void requestSchedule(Context context, final ScoreCallbacks.ScheduleScoreCallback callback,
                                String pageIndex, String leagueId, String isBig,
                                String cid, String startDate, String endDate) {
        ScoreApi.loadSchedule(context, pageIndex, leagueId, isBig, cid, startDate, endDate,
                new ResponseCallback<ScheduleScoreModel>() {
                    @Override
                    public void onResult(ApiResponse<ScheduleScoreModel> response) {
                        String msg = response.getMessage();
                        // Same three-part test as for match scores. For example, a non-zero code
                        // with data present still yields false.
                        boolean isSuccess = response.getCode() == 0 && !response.hasError() && response.getData() != null;
                        callback.onResult(isSuccess, msg, response.getData());
                    }
                });
    }


    /**
     * 会员关注列表
     *
     * @param linkIds  赛事id
     */
    public void requestMemberAttention(Context context, String typeId, String linkIds,
                                       final ScoreCallbacks.BaseModelCallback callback) {
        ScoreApi.loadMemberAttention(context, typeId, linkIds, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                String msg = response.getMessage();
                // Only hasError is checked here. A non-zero code or null data still counts as
                // success, so the callback must handle null data itself.
                boolean isSuccess = !response.hasError();
                callback.onResult(isSuccess, msg, response.getData());
            }
        });
    }


    /**
     * 比赛聊天信息
     */
    public void requestChatMatch(Context context, String matchIds, final ScoreCallbacks.ChatMatchCallback callback) {
        ScoreApi.loadChatMatch(context, matchIds, new ResponseCallback<ChatMatchMolde>() {
            @Override
            public void onResult(ApiResponse<ChatMatchMolde> response) {
                String msg = response.getMessage();
                // As with the follow list, success depends only on hasError, with no check of the
                // code or the data.
                boolean isSuccess = !response.hasError();
                callback.onResult(isSuccess, msg, response.getData());
            }
        });
    }


    /**
     * 关注或取消关注
     */
    public void requestAttention(Context context, boolean isAttention, String typeId, String matchId,
                                 final ScoreCallbacks.AttentionCallback callback) {

        // A new HomeMatchApi is created for each call, and isAttention, typeId and matchId are
        // forwarded unchanged to changeAttention.
        HomeMatchApi api = new HomeMatchApi(context);
        api.changeAttention(isAttention, typeId, matchId, new ResponseCallback<AttentionResultInfo>() {
            @Override
            public void onResult(ApiResponse<AttentionResultInfo> response) {
                String msg = response.getMessage();
                boolean isSuccess = !response.hasError();
                callback.onResult(isSuccess, msg, response.getData());
            }
        });

    }


}
