/*
 * Turns screen-level actions into requests on a RecommendDataApi and reduces each reply to an
 * integer status for the caller's DataCallbacks listener. Most methods fill RequestParams with the
 * logged-in member id read from MyApplication plus their arguments, send them, and map the reply.
 * They report 200 when the server code is 0 and, for most, data is present; 400 for any other
 * reply; and 404 when the request itself fails. Successful play, grab and purchase replies also
 * post a sendPlaySuccess event on the default EventBus for any subscriber. The purchase flow can
 * also open a payment dialog or a web page, depending on the reply code.
 */
package com.lansator.app.helper;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.lansator.api.http.RequestParams;
import com.lansator.api.http.ResponseCallback;
import com.lansator.callback.DataCallbacks;
import com.lansator.api.request.actions.RecommendDataApi;
import com.lansator.bst.biz.product.analysis.pay.SelectSinglePayDialog;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.model.dataActuary.DataActuaryOpen;
import com.lansator.sportsapp.model.dataActuary.DataActuaryVipInfo;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.financial.GoldFinancial;
import com.lansator.sportsapp.model.product.ProductGroupModel;
import com.lansator.sportsapp.model.recommend.RecommendJinYuManTangHisResult;
import com.lansator.sportsapp.model.recommend.RecommendJinYuManTangResult;
import com.lansator.sportsapp.model.recommend.RecommendSteward;
import com.lansator.sportsapp.model.recommend.RecommendStewardShowDialog;
import com.lansator.sportsapp.model.redpkgpool.BallRank;
import com.lansator.sportsapp.model.redpkgpool.RedPoolRewardAmount;
import com.lansator.sportsapp.service.LoginGuard;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.widget.dialog.AlertDialog;

import org.greenrobot.eventbus.EventBus;

public class ActivityRequestHelper {

    /**
     * One RecommendDataApi per helper instance, shared by every request method below.
     */
    RecommendDataApi api = new RecommendDataApi();

    private String getNickName() {
        // Read from the logged-in user on each call, so a change of login is picked up without
        // rebuilding the helper; sent as the nickname param by submitPlayMoney and grabRedPacket.
        String nickName = MyApplication.getLoginUserInfo().getNickName();
        return nickName;
    }

    private String getMemberIdText() {
        // Concatenating with an empty string turns the member id into its String form for the
        // params.
        return MyApplication.getLoginUserInfo().getMemberId() + "";
    }

    public void loadProductGroup(Context context, String tag, String type, final DataCallbacks.ProductGroupCallback callback) {
        RequestParams params = new RequestParams();
        params.put("memberId", getMemberIdText());
        params.put("type", type);
        api.getProductGroups(context, tag, params, new ResponseCallback<ProductGroupModel>() {
            @Override
            public void onSuccess(long requestId, ProductGroupModel responseData, String msgExtra) {
                // Status 200 needs both server code 0 and a non-null data field; code 0 with null
                // data still yields 400.
                boolean isSuc = responseData.getCode() == 0 && responseData.getData() != null;
                callback.onResult(isSuc ? 200 : 400, responseData);
            }

            @Override
            public void onFailure(long requestId, String errorCode, String errorMsg) {
                // Transport failures report 404 with a null model, so callers must null-check the
                // second argument.
                callback.onResult(404, null);
            }
        });
    }

    public void loadRecommendJinYuManTang(Context context, String tag, String groupId, final DataCallbacks.RecommendJinYuCallback callback) {
        RequestParams params = new RequestParams();
        params.put("memberId", getMemberIdText());
        params.put("groupId", groupId);
        api.getJinYuManTangRecommend(context, tag, params, new ResponseCallback<RecommendJinYuManTangResult>() {
            @Override
            public void onSuccess(long requestId, RecommendJinYuManTangResult responseData, String msgExtra) {

                boolean isSuc = responseData.getCode() == 0 && responseData.getData() != null;
                callback.onResult(isSuc ? 200 : 400, responseData);
            }

            @Override
            public void onFailure(long requestId, String errorCode, String errorMsg) {
                // Unlike most methods here, a failed request reports 400, the same status as a
                // rejected reply.
                callback.onResult(400, null);
            }
        });
    }

    /**
     * 加载历史推荐记录
     *
     * @param context
     * @param tag
     * @param groupId
     * @param callback
     */
    public void loadJinYuManTangHistory(Context context, String tag, String groupId, String timesId, final DataCallbacks.RecommendJinYuHisCallback callback) {
        RequestParams params = new RequestParams();
        params.put("memberId", getMemberIdText());
        params.put("groupId", groupId);
        params.put("timesId", timesId);
        api.getJinYuManTangHistory(context, tag, params, new ResponseCallback<RecommendJinYuManTangHisResult>() {
            @Override
            public void onSuccess(long requestId, RecommendJinYuManTangHisResult responseData, String msgExtra) {
                boolean isSuc = responseData.getCode() == 0 && responseData.getData() != null;
                callback.onResult(isSuc ? 200 : 400, responseData);
            }

            @Override
            public void onFailure(long requestId, String errorCode, String errorMsg) {
                // Failures also report 400 here, as in loadRecommendJinYuManTang.
                callback.onResult(400, null);
            }
        });
    }

    public void toggleRecommendFollow(Context context, String tag, final boolean enable, String groupId, final DataCallbacks.BaseModelFlagCallback callback) {
        RequestParams params = new RequestParams();
        params.put("memberId", getMemberIdText());
        // Sends type "1" when enable is true and "0" otherwise.
        params.put("type", enable ? "1" : "0");
        params.put("groupId", groupId);
        api.postJinYuManTangRecommendFlag(context, tag, params, new ResponseCallback<ABaseModel>() {
            @Override
            public void onSuccess(long requestId, ABaseModel responseData, String msgExtra) {

                boolean isSuc = responseData.getCode() == 0;
                // On any reply the requested state enable is echoed back, even when the code is
                // not 0.
                callback.onResult(isSuc ? 200 : 400, enable, responseData);
            }

            @Override
            public void onFailure(long requestId, String errorCode, String errorMsg) {
                // On transport failure the opposite of the requested state is reported. For
                // example, enable=true gives (404, false, null), which a caller can use to revert
                // a toggle it already showed.
                callback.onResult(404, !enable, null);
            }
        });
    }

    public void loadRedPoolRewardAmount(Context context, String tag, final DataCallbacks.RedPoolRewardCallback callback) {
        RequestParams params = new RequestParams();
        // No params are set, so this request carries no member id.
        api.getRedPoolRewardAmount(context, tag, params, new ResponseCallback<RedPoolRewardAmount>() {
            @Override
            public void onSuccess(long requestId, RedPoolRewardAmount responseData, String msgExtra) {
                // Data must also be non-empty. Code 0 with empty data reports 403 instead of 400,
                // which lets callers tell "nothing yet" from a rejected reply.
                boolean isNotEmpty = (responseData.getCode() == 0 && responseData.getData() != null && !responseData.getData().isEmpty());
                callback.onResult(isNotEmpty ? 200 : 403, responseData);

            }

            @Override
            public void onFailure(long requestId, String errorCode, String errorMsg) {
                callback.onResult(404, null);
            }
        });
    }


    public void submitPlayMoney(Context context, String tag, String moneyId, String pos, final DataCallbacks.BaseModelRetryCallback callback) {
        RequestParams params = new RequestParams();
        params.put("memberId", getMemberIdText());
        params.put("moneyId", moneyId);
        params.put("pos", pos);
        params.put("nickname", getNickName());
        api.getRedPoolInfo(context, tag, params, new ResponseCallback<ABaseModel>() {
            @Override
            public void onSuccess(long requestId, ABaseModel responseData, String msgExtra) {
                boolean isSuc = (responseData.getCode() == 0);
                if (isSuc) {
                    // The event is posted before the callback is invoked, and only for code 0.
                    EventBus.getDefault().post(new sendPlaySuccess());
                }
                callback.onRequestResult(isSuc ? 200 : 400, responseData);
            }

            @Override
            public void onFailure(long requestId, String errorCode, String errorMsg) {
                callback.onRequestResult(404, null);
            }
        });
    }


    /**
     * 数据红包抢红包
     *
     * @param context
     * @param tag
     * @param lotteryNo
     * @param dkRedId
     * @param po
     * @param callback
     */
    public void grabRedPacket(Context context, String tag, String lotteryNo, String dkRedId, String po, final DataCallbacks.DkGrabRedCallback callback) {
        RequestParams params = new RequestParams();
        // Argument names differ from the param keys: lotteryNo goes out as matchId, dkRedId as
        // redId and po as kind.
        params.put("matchId", lotteryNo);
        params.put("memberId", getMemberIdText());
        params.put("redId", dkRedId);
        params.put("kind", po);
        params.put("nickname", getNickName());
        api.grabDkRedPacket(context, tag, params, new ResponseCallback<DkGrabRedResult>() {
            @Override
            public void onSuccess(long requestId, DkGrabRedResult responseData, String msgExtra) {
                // Unlike submitPlayMoney, success here also needs non-null data before the event
                // is posted.
                boolean isSuc = (responseData.getCode() == 0 && responseData.getData() != null);
                if (isSuc) {
                    EventBus.getDefault().post(new sendPlaySuccess());
                }
                callback.onResult(isSuc ? 200 : 400, responseData);
            }

            @Override
            public void onFailure(long requestId, String errorCode, String errorMsg) {
                callback.onResult(404, null);
            }
        });
    }


    /**
     * 获取黄金理财
     *
     * @param context
     * @param tag
     * @param callback
     */
    public void loadGoldFinancial(Context context, String tag, final DataCallbacks.GoldFinancialCallback callback) {
        RequestParams params = new RequestParams();
        params.put("memberId", getMemberIdText());
        api.getGoldFinancial(context, tag, params, new ResponseCallback<GoldFinancial>() {
            @Override
            public void onSuccess(long requestId, GoldFinancial responseData, String msgExtra) {
                boolean isSuc = (responseData.getCode() == 0) && responseData.getData() != null;
                callback.onResult(isSuc ? 200 : 400, responseData);
            }

            @Override
            public void onFailure(long requestId, String errorCode, String errorMsg) {
                callback.onResult(404, null);
            }
        });
    }


    /**
     * 修改计划状态
     *
     * @param context
     * @param tag
     * @param open
     * @param groupId
     * @param callback
     */
    public void updateGroupState(Context context, String tag, final boolean open, String groupId, final DataCallbacks.BooleanBaseModelCallback callback) {
        RequestParams params = new RequestParams();
        params.put("memberId", getMemberIdText());
        // Sends type "1" when open is true and "0" otherwise, as in toggleRecommendFollow.
        params.put("type", open ? "1" : "0");
        params.put("groupId", groupId);
        api.postRecommendAction(context, tag, params, new ResponseCallback<ABaseModel>() {
            @Override
            public void onSuccess(long requestId, ABaseModel responseData, String msgExtra) {
                boolean isSuc = responseData.getCode() == 0;
                // The second argument is isSuc == open. Traced: open=true with code 0 gives true;
                // open=true with code 5 gives false; open=false with code 0 gives false;
                // open=false with code 5 gives true.
                callback.onStateResult(isSuc ? 200 : 400, isSuc == open, responseData);
            }

            @Override
            public void onFailure(long requestId, String errorCode, String errorMsg) {
                // Failure reports !open, the same value a rejected reply gives for that request.
                callback.onStateResult(404, !open, null);
            }
        });
    }


    /**
     * 获取动力指标
     *
     * @param context
     * @param tag
     * @param callback
     */
    public void loadBallRank(Context context, String tag, final DataCallbacks.BallRankCallback callback) {
        RequestParams params = new RequestParams();
        api.getBallRank(context, tag, params, new ResponseCallback<BallRank>() {
            @Override
            public void onSuccess(long requestId, BallRank responseData, String msgExtra) {
                boolean isSuc = responseData.getCode() == 0 && responseData.getData() != null;
                callback.onResult(isSuc ? 200 : 400, responseData);
            }

            @Override
            public void onFailure(long requestId, String errorCode, String errorMsg) {
                callback.onResult(404, null);
            }
        });
    }


    /**
     * 加载赞助信息
     *
     * @param context
     * @param tag
     * @param callback
     */
    public void loadRecommendSteward(Context context, String tag, final DataCallbacks.RecommendStewardCallback callback) {
        RequestParams params = new RequestParams();
        api.postRecommendSteward(context, tag, params, new ResponseCallback<RecommendSteward>() {
            @Override
            public void onSuccess(long requestId, RecommendSteward responseData, String msgExtra) {
                boolean isSuc = responseData.getCode() == 0 && responseData.getData() != null;
                callback.onResult(isSuc ? 200 : 400, responseData);
            }

            @Override
            public void onFailure(long requestId, String errorCode, String errorMsg) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * 设置拒绝接受赞助专家
     *
     * @param context
     * @param tag
     * @param pauseIds
     * @param receiveIds
     * @param callback
     */
    public void updateStewardIds(Context context, String tag, String pauseIds, String receiveIds, final DataCallbacks.BaseModelNotifyCallback callback) {
        RequestParams params = new RequestParams();
        // Both id strings are sent as given, and no member id is added to this request.
        params.put("pauseIds", pauseIds);
        params.put("receiveIds", receiveIds);
        api.postRecommendStewardAction(context, tag, params, new ResponseCallback<ABaseModel>() {
            @Override
            public void onSuccess(long requestId, ABaseModel responseData, String msgExtra) {
                boolean isSuc = responseData.getCode() == 0;
                callback.onActionResult(isSuc ? 200 : 400, responseData);
            }

            @Override
            public void onFailure(long requestId, String errorCode, String errorMsg) {
                callback.onActionResult(404, null);
            }
        });
    }

    /**
     * 查询是否启动赞助专家弹出窗
     *
     * @param context
     * @param tag
     * @param callback
     */
    public void loadStewardDialog(Context context, String tag, final DataCallbacks.RecommendStewardDialogCallback callback) {
        RequestParams params = new RequestParams();
        api.postRecommendStewardDialog(context, tag, params, new ResponseCallback<RecommendStewardShowDialog>() {
            @Override
            public void onSuccess(long requestId, RecommendStewardShowDialog responseData, String msgExtra) {
                // Only the code is checked here, so 200 may arrive with null data.
                boolean isSuc = responseData.getCode() == 0;
                callback.onResult(isSuc ? 200 : 400, responseData);
            }

            @Override
            public void onFailure(long requestId, String errorCode, String errorMsg) {
                callback.onResult(404, null);
            }
        });
    }


    /**
     * 查询玩法是否开启
     *
     * @param context
     * @param tag
     * @param callback
     */
    public void loadDataActuaryOpen(Context context, String tag, final DataCallbacks.DataActuaryOpenCallback callback) {
        RequestParams params = new RequestParams();
        api.getDataActuaryOpen(context, tag, params, new ResponseCallback<DataActuaryOpen>() {
            @Override
            public void onSuccess(long requestId, DataActuaryOpen responseData, String msgExtra) {
                boolean isSuc = (responseData.getCode() == 0 && responseData.getData() != null);
                callback.onResult(isSuc ? 200 : 400, responseData);
            }

            @Override
            public void onFailure(long requestId, String errorCode, String errorMsg) {
                callback.onResult(404, null);
            }
        });
    }


    /**
     * Shows a confirmation dialog whose message comes from one of three string resources. typeType
     * 0 picks the buy-all text; any other value lets isRenew choose the renew or the buy text.
     * Each text is formatted with playName and endTime as its arguments.
     */
    public void showBuyVipDialog(String playName, int typeType, boolean isRenew, String endTime, Context context, FragmentManager fm, final View.OnClickListener clickListener) {

        int greenColor = context.getResources().getColor(R.color.main_color);

        String msg = context.getString(typeType == 0 ? R.string.data_actuary_vip_buy_all
                : (isRenew) ? R.string.data_actuary_vip_renew : R.string.data_actuary_vip_buy, playName, endTime);
        // Passes three colours in order (main colour twice, then red) to SpanUtil.highlight for
        // styling the formatted message.
        Spanned spanned = SpanUtil.highlight(msg, new int[]{greenColor, greenColor, Color.RED});
        final AlertDialog dialog = AlertDialog.newInstance(new AlertDialog.Builder().setTitle("提示")
                .setTitleColor(R.color.primary_text_color)
                .setMessage(spanned)
                .setMessageColor(R.color.third_text_color)
                .setPositiveButton("购买", R.color.main_color)
                .setNegativeButton("取消", R.color.third_text_color));
        // Only the positive button gets a listener here. It runs the caller's listener, if any,
        // and then dismisses the dialog itself, so clickListener does not need to close it.
        dialog.setOnPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        // Shown with a null fragment tag, so the dialog cannot be found by tag afterwards.
        dialog.show(fm, null);
    }


    /**
     * 购买数据精算
     *
     * @param context
     * @param tag
     * @param playId
     * @param callback
     */
    public void buyDataActuary(Context context, String tag, final String playId, final DataCallbacks.DataActuaryBuyCallback callback) {
        // Delegates with an empty moneyId, which purchaseDataActuary still sends as priceId.
        buyDataActuary(context, tag, playId, "", callback);
    }

    public void buyDataActuary(Context context, String tag, final String playId, String moneyId, final DataCallbacks.DataActuaryBuyCallback callback) {
        // Passes an empty couponId, so the free param is left out of the request.
        purchaseDataActuary(context, tag, playId, moneyId, "", callback);
    }

    /**
     * Sends the purchase and then branches on the reply code. Code 0 with data publishes the
     * result; 1002 with data opens a payment dialog; 1001 opens a web page. The callback runs once
     * for every reply, and again after payment in the 1002 case.
     */
    public void purchaseDataActuary(final Context context, String tag, final String playId, String moneyId, String couponId, final DataCallbacks.DataActuaryBuyCallback callback) {
        RequestParams params = new RequestParams();
        params.put("type", playId);
        params.put("priceId", moneyId);
        // The free param is added only for a non-empty coupon id; both null and "" skip it.
        if (!TextUtils.isEmpty(couponId)) {
            params.put("free", couponId);
        }
        api.postDataActuaryBuy(context, tag, params, new ResponseCallback<DataActuaryBuyResult>() {
            @Override
            public void onSuccess(long requestId, final DataActuaryBuyResult responseData, String msgExtra) {
                final boolean isSuc = (responseData.getCode() == 0 && responseData.getData() != null);
                if (isSuc) {
                    // The returned model is tagged with playId before it is posted, so EventBus
                    // subscribers can tell which play it belongs to.
                    responseData.getData().setType(playId);
                    EventBus.getDefault().post(responseData.getData());
                    EventBus.getDefault().post(new sendPlaySuccess());
                }
                if (callback != null) {
                    // Runs for every reply, including 1001 and 1002, before any follow-up dialog
                    // or page is opened.
                    callback.onResult(isSuc ? 200 : 400, playId, responseData);
                }
                if (responseData.getCode() == 1002 && responseData.getData() != null) {
                    DataActuaryVipInfo vip = responseData.getData();
                    // The dialog is created with "4", the play id, and the price from the reply's
                    // data.
                    SelectSinglePayDialog dialog = SelectSinglePayDialog.newInstance("4", playId, vip.getPrice());
                    dialog.setPayCallback(new SelectSinglePayDialog.PayCallback() {
                        @Override
                        public void onPayFinished(boolean isPaied) {
                            // After payment the data is re-tagged and posted again, and the
                            // callback runs a second time. isSuc was fixed when the reply arrived,
                            // so a 1002 reply still gives 400 here whatever isPaied is.
                            responseData.getData().setType(playId);
                            EventBus.getDefault().post(responseData.getData());
                            if (callback != null) {
                                callback.onResult(isSuc ? 200 : 400, playId, responseData);
                            }
                        }
                    });
                    // The dialog is attached only to an AppCompatActivity that is not finishing;
                    // for any other context it is built but never shown. commitAllowingStateLoss
                    // lets the commit go through even after the activity has saved its state.
                    if (context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing()) {
                        AppCompatActivity activity = (AppCompatActivity) context;
                        activity.getSupportFragmentManager().beginTransaction().add(dialog,
                                dialog.getClass().getName()).commitAllowingStateLoss();
                    }

                } else if (responseData.getCode() == 1001) {
                    // For 1001 the reply's url decides the target. A blank url opens the common
                    // web page through LoginGuard with a string built from playId; for example,
                    // playId "12" gives "0&jid=12&js=1". Otherwise CommonWebActivity opens the
                    // given url.
                    String url = responseData.getData().getUrl();
                    if (TextUtils.isEmpty(url)) {
                        String u = String.format("0&jid=%s&js=1", playId);
                        LoginGuard.getInstance().openCommonWeb(context, u);
                    } else {
                        context.startActivity(CommonWebActivity.createIntent(context, url));
                    }
                }
            }

            @Override
            public void onFailure(long requestId, String errorCode, String errorMsg) {
                if (callback != null) {
                    // Failures pass a null model but still include playId, so callers know which
                    // purchase failed.
                    callback.onResult(404, playId, null);
                }
            }
        });
    }
}
