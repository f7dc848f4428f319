/*
 * Static helpers for the ask feature that open share popups, launch video players and send
 * tracking requests. shareQuestion shows a share popup for an answered question. When a share
 * reports a result, it posts the share details to the server and broadcasts sendPlaySuccess on
 * EventBus if the server answers with code 0. Video playback has two routes:
 * fetchVideoWithCallback loads a live item by ID and hands it to startVideoPlayer, while
 * playReplyMedia plays an answer's media directly and then calls reportPlayCount. No state is kept
 * between calls.
 */
package com.lansator.sportsapp.biz.ask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.LiveCountModel;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.playerTopModel;
import com.lansator.sportsapp.widget.datewidget.TextUtil;
import com.evvevel.play.PlayVideoActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AskHelper {

    /**
     * The question's reply info and replyer info are dereferenced without checks, so both must be
     * non-null. The callback is registered before the popup opens so a completed share can reach
     * it; cancel and error results do nothing.
     */
    public static void shareQuestion(final Activity activity, final AskLookerList.QuestionsEntity questionEntity, final AbHttpUtil httpUtils) {
        ShareHelper shareHelper = new ShareHelper(activity);
        shareHelper.setCallback2(new ShareHelper.ShareCallback() {
            @Override
            public void onResult(SHARE_MEDIA media) {
                // The shared stat parameters from AppHelper go in first, then the IDs that tie the
                // share to the question, the sharing user, the asker, the reply and the answering
                // expert.
                String url = ApiUrls.ApiQaAddShareInfoUrl;
                HashMap<String, String> commonParams = new HashMap<>();
                AppHelper.putStatParams(activity, commonParams);
                AbRequestParams params = new AbRequestParams(commonParams);
                params.put("questionID", questionEntity.getQuestionId());
                params.put("shareUserID", UserSession.getUserId());
                params.put("questionUserID", questionEntity.getUser().getMemberId());
                params.put("replyInfoID", questionEntity.getReplyInfo().getReplyId());
                params.put("expertID", questionEntity.getReplyInfo().getReplyerInfo().getMemberId());

                LogUtil.logMessage("aaa", "question share url:" + url);

                LogUtil.logMessage("aaa", "question share params:" + params);
                httpUtils.post(url, params, new AbStringHttpResponseListener() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);
                        LogUtil.logMessage("aaa", "分享成功结果：" + content);
                        // A null parse result or a non-zero code ends here without any message to
                        // the user; only code 0 shows the server's message and broadcasts
                        // sendPlaySuccess to subscribers.
                        ABaseModel result = JsonHelper.parseObjectQuietly(content, ABaseModel.class);
                        if (result == null) {
                            return;
                        }
                        if (result.getCode() == 0) {
                            ToastUtil.makeToast(activity, result.getErrMsg()).show();
                            EventBus.getDefault().post(new sendPlaySuccess());
                        }
                    }

                });

            }

            @Override
            public void onCancel(SHARE_MEDIA media) {

            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable e) {

            }
        });
        // The link is a fixed prefix followed by the question ID, and is passed to the popup as
        // the shared link.
        String wapUrl = "http://share.example/v.html#!/yuewen/content/" + questionEntity.getQuestionId();
        String htmlUrl = wapUrl;
        String shareTitle = questionEntity.getReplyInfo().getReplyerInfo().getName();
        AskLookerList.ReplyerInfoEntity replyInfoEntity=questionEntity.getReplyInfo().getReplyerInfo();
        String title = questionEntity.getContent();
        // The replyer's name and description are joined with no separator and followed by a fixed
        // suffix, so name "A" and description "B" give "AB" plus that suffix.
        String desc = String.format("%s%s为你解答！", shareTitle,replyInfoEntity.getDescription());
        shareHelper.showSharePopup(title, questionEntity.getReplyInfo().getReplyerInfo().getHeadImage(), desc, htmlUrl);
    }

    /**
     * Shares a fixed promotional title, description and link with an empty image URL through
     * shareContent.
     */
    public static void showPromoBanner(final Activity activity) {
        String title, desc, url, imgUrl;
        title = "【约问】足坛名家互动盛宴，相约《球小虎盈彩》";
        desc = "全新约问功能、林远等大牌名家等你来相约！";
        url = "http://share.example/v.html#!/yuewen/homepage";
        imgUrl = "";
        shareContent(activity, title, desc, url, imgUrl);
    }

    /**
     * Passing an empty URL makes playReplyMedia fall back to the reply's own media URL.
     */
    public static void playAnswerVideo(Context context, AskLookerList.QuestionsEntity questionsEntity) {
        String mediaUrl =  "";
        playReplyMedia(context, questionsEntity, mediaUrl);

    }

    @Deprecated
    public static void showPromoBannerLegacy(final Activity activity) {
        String title, desc, url, imgUrl;
        title = "【约问】足坛名家互动盛宴，相约《球小虎盈彩》";
        desc = "全新约问功能、林远等大牌名家等你来相约！";

        // Unlike showPromoBanner, the link carries the current user ID as a query parameter, and
        // the other IDs are fixed at zero.
        url = "http://wap.example/bst/shareqa.aspx?uid=" + UserSession.getUserId()+ "&qid=0&type=1&eid=0&rid=0";
        imgUrl = "";
        shareContent(activity, title, desc, url, imgUrl);
    }

    /**
     * Opens the popup with title, content and url; url fills both the second and the last popup
     * argument.
     */
    public static void shareContent(Activity activity, String title, String content, String url, String icon) {
        ShareHelper shareHelper = new ShareHelper(activity);
        shareHelper.showSharePopup(title, url, content, url);
    }

    /**
     * Reports whether a fetched video was opened in the player.
     */
    public interface ResultCallback {
        void onResult(boolean isSuccess);
    }

    /**
     * Same fetch, with no callback to notify.
     */
    public static void fetchVideoById(Context context, AbHttpUtil httpUtils, String videoId) {
        fetchVideoWithCallback(context, httpUtils, videoId, null);
    }


    /**
     * Only onSuccess is overridden, so the callback is reached only when a response body arrives.
     * It gets true when the body parses with code 0 and non-null data and the player has started,
     * and false for any other body.
     */
    public static void fetchVideoWithCallback(final Context context, AbHttpUtil httpUtils, String videoId, final ResultCallback callback) {
        // The video ID is appended as the id query parameter; the response carries the item to
        // play.
        String url = ApiUrls.ApiLiveAddViewCountUrl + "?id=" + videoId;
        LogUtil.logMessage("aaa", "获取视频信息url：" + url);
        httpUtils.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                LiveCountModel result = JsonHelper.parseObjectQuietly(content, LiveCountModel.class);
                if (result != null) {
                    // The return after the success callback stops the false callback below from
                    // also firing.
                    if (result.getCode() == 0 && result.getData() != null) {
                        startVideoPlayer(context, result.getData());
                        if (callback != null) {
                            callback.onResult(true);
                        }
                        return;
                    }
                }


                if (callback != null) {
                    callback.onResult(false);
                }


            }
        });

    }

    /**
     * Copies the item's URL, its ID as a string, media type, update time and author type into
     * extras, plus a top-bar model. getAuthor() is dereferenced without a check, so an item
     * without an author throws here.
     */
    public static void startVideoPlayer(Context context, LiveCountModel.DataEntity model) {
        Intent it = new Intent(context, PlayVideoActivity.class);
        it.putExtra("vedio_url", model.getUrl());
        it.putExtra("vedioID", String.valueOf(model.getId()));
        it.putExtra("mediaKey", model.getMediaType());
        it.putExtra("lastUpdate", model.getLastUpdate());
        it.putExtra("authorType", model.getAuthorType());


        // An empty title falls back to a fixed player label.
        playerTopModel topModel = new playerTopModel(
                TextUtil.defaultIfEmpty(model.getTitle(), "播放器"), model.getAuthor().getHeadImg(),
                model.getAuthor().getExpertName(), model.getViewCount(),"");
        topModel.setLastUpdate(model.getLastUpdate());
        it.putExtra("player_top_model", topModel);
        it.putExtra(PlayVideoActivity.PARAMS_FROM_KEY, PlayVideoActivity.FROM_LIST);
        context.startActivity(it);
    }

    /**
     * The reply and its replyer must be non-null. Media type 1 opens the separate common player
     * with FLAG_ACTIVITY_NEW_TASK, which lets a non-activity context start it; any other type goes
     * to PlayVideoActivity with extras built from the reply.
     */
    public static void playReplyMedia(final Context context,final AskLookerList.QuestionsEntity questionsEntity,String mediaUrl){
        AskLookerList.ReplyInfoEntity entity=questionsEntity.getReplyInfo();
        AskLookerList.ReplyerInfoEntity entity2=entity.getReplyerInfo();
        // An explicit mediaUrl wins; an empty or null one falls back to the reply's media URL.
        if(TextUtils.isEmpty(mediaUrl)){
            mediaUrl=entity.getMediaUrl();
        }
        if(questionsEntity.getMediaTypeInt()== 1){
            Intent url= com.lansator.bst.common.playVideo.PlayVideoActivity.createIntent(context,mediaUrl);
            url.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(url);
        }else{
            Intent it = new Intent(context, PlayVideoActivity.class);
            it.putExtra("vedio_url", mediaUrl);
            it.putExtra("vedioID", entity.getMediaID());
            it.putExtra("mediaKey", questionsEntity.getMediaTypeInt());

            // defaultIfEmpty is given an empty string here, so the top-bar title is always the
            // fixed player label.
            playerTopModel topModel = new playerTopModel(TextUtil.defaultIfEmpty("", "播放器"),
                    entity2.getHeadImage(), entity2.getName(),
                    entity.getPlayCountInt(),"");
            it.putExtra("player_top_model", topModel);
            it.putExtra(PlayVideoActivity.PARAMS_FROM_KEY, PlayVideoActivity.FROM_LIST);
            context.startActivity(it);
        }
        // Runs after the player has been launched, in both branches.
        reportPlayCount(context,questionsEntity);
    }

    /**
     * Sends a GET with the reply ID and ignores the response through a bare listener; a new
     * AbHttpUtil is built on each call from the given context.
     */
    public static void reportPlayCount(Context context, AskLookerList.QuestionsEntity questionsEntity) {
        String url = ApiUrls.ApiQaAddPlayCountUrl + "?replyId=" + questionsEntity.getReplyInfo().getReplyId();
        LogUtil.logMessage("aaa", "统计播放次数url:" + url);

        AbHttpUtil httpUtils = new AbHttpUtil(context);
        httpUtils.get(url, new AbStringHttpResponseListener());
    }

    public static void openPayWebPage(Context ctx){
        // The list must hold the page title at index 0 and the URL at index 1; fewer than two
        // entries throws IndexOutOfBoundsException.
        List<String> webUrl=AppHelper.buildWebUrls("0");
        Intent intent = new Intent(ctx, PayWebViewActivity.class);
        intent.putExtra(PayWebViewActivity.TITLE_KEY, webUrl.get(0));
        intent.putExtra(PayWebViewActivity.URL_KEY, webUrl.get(1));
        ctx.startActivity(intent);
    }

}
