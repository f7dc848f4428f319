/*
 * Binds one consult question to a list row, in either an unanswered or an answered layout, and
 * wires the row's buttons to network actions. The caller first finds the views with
 * initNoReplyViews or initReplyViews, then calls the matching bind method, which stores the
 * question in a field that every click handler reads later. Taps can fetch a reply's media URL and
 * open a player, send a reward after a value is picked, share and then report the share, or post a
 * comment. Outcomes go to the optional ResultCallback and to an EventBus sendPlaySuccess event,
 * and several paths cast the context to Activity.
 */
package com.lansator.sportsapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.callback.FinanceCallbacks;
import com.lansator.app.helper.AskApiService;
import com.lansator.bst.common.playVideo.PlayVideoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ask.InputPopup;
import com.lansator.sportsapp.biz.ask.fragment.ShowTipsDialog;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.PopupUtil;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.RewardModel;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.ask.AskPayResult;
import com.lansator.sportsapp.model.bookask.RewardAnswerResult;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.myquestion.ConsultModel;
import com.lansator.sportsapp.model.playerTopModel;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.datewidget.TextUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：所有接口每次来了数据，就填充View
 */

public class QuestionViewHolder {
    /**
     * Header views of the answered layout, assigned only by initReplyViews; in a holder set up
     * with initNoReplyViews they stay null and bindReplyData cannot be used.
     */
    TextView userNameTv;
    TextView releaseTimeTv;
    TextView matchNameTv;
    TextView matchTeamTv;
    TextView matchTimeTv;
    TextView contentTv;

    //回复信息
    TextView replyUserNameTv;   //回复信息中问题提问者的名字
    TextView replyContentTv;    //回复信息中的内容详情
    TextView replyCommentCountTv;   //回复的评论数
    TextView replyExpertNameTv;
    TextView videoPlayCountTv;
    TextView audioPlayCountTv;


    //没有回复的问题
    TextView noReplyAnswerTv;   //没有回复的问题除了评论按钮，点问题也能弹出评论popup
    /**
     * Views of the unanswered layout, assigned by initNoReplyViews and read only by
     * bindNoReplyData.
     */
    CircleImageView noReplyExpertAvatarIv;
    TextView noReplyExpertNameTv;
    TextView noReplyCommentCountTv;

    /**
     * 视频回复的view
     */
    LinearLayout replyUnpayLayout;  //视频问题未支付状态显示layout
    FrameLayout replyVideoLayout;   //视频的整块区域
    ImageView replyCoverIv;         //回复的封面图

    /**
     * 音频回复的view
     */
    RelativeLayout replyAudioLayout;   //音频的整块区域
    ImageView audioPlayIv;              //音频已经支付，状态中的播放按钮，音频支付过这个状态
    ImageView audioPayIv;               //音频支付的状态，按钮
    //行家的头像
    ImageView replyExpertAvatarIv;

    LinearLayout replyLayout;   //回复的布局
    LinearLayout audioLayoutUnused;//未用到

    ImageButton replyTipBtn;    //每条回复的打赏按钮
    ImageButton replyCommentBtn;    //每条回复的评论按钮

    ImageView userAvatarIv;     //问题提问者的头像

    TextView questionTypeTv;    //问题的类别
    /**
     * The question bound last, set by both bind methods and read by every click listener when the
     * tap happens, so a reused holder acts on whatever question it currently shows.
     */
    ConsultModel.QuestionsEntity question;

    Context context;

    /**
     * Optional listener, set only by the four-argument constructor; it receives 888 after a media
     * URL is fetched, 999 after a reward succeeds and 1000 after a comment is posted.
     */
    ResultCallback resultCallback;

    /**
     * Needed by showPayTips to show the pay prompt, so it must be set through setFragmentManager
     * before any pay button is tapped.
     */
    FragmentManager fragmentManager;    //给支付提示弹窗使用的
    private DisplayImageOptions imageOptions;

    /**
     * Holds the comment popup shown most recently, so that postComment can dismiss it once the
     * server accepts the comment.
     */
    InputPopup commentPopup;
    /**
     * Null when the two-argument constructor is used; requestRewardValues, shareQuestion and
     * postComment then return without sending anything.
     */
    private AbHttpUtil httpUtil;

    /**
     * Builds a holder without an HTTP helper or result callback, so only display and navigation
     * work; reward, share reporting and comment posting send nothing.
     */
    public QuestionViewHolder(DisplayImageOptions options, Context context) {
        this.imageOptions = options;
        this.context = context;
    }

    /**
     * Builds a holder that can send requests and also report results through resultCallback.
     */
    public QuestionViewHolder(DisplayImageOptions options, Context context, ResultCallback resultCallback, AbHttpUtil httpUtil) {
        this.imageOptions = options;
        this.httpUtil = httpUtil;
        this.context = context;
        this.resultCallback = resultCallback;
    }

    /**
     * Builds a holder that can send requests but has no callback to report results to.
     */
    public QuestionViewHolder(DisplayImageOptions options, Context context, AbHttpUtil httpUtil) {
        this.imageOptions = options;
        this.httpUtil = httpUtil;
        this.context = context;
    }

    int position;

    /**
     * 设置当前的position
     *
     * @param position
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * fragment到支付提示弹窗的中转
     *
     * @param fragmentManager
     */
    public QuestionViewHolder setFragmentManager(FragmentManager fragmentManager) {
        // Returns this so the call can be chained right after construction.
        this.fragmentManager = fragmentManager;
        return this;
    }

    /**
     * 没有回复问题的控件填充
     *
     * @param replyLayout
     */
    public void initNoReplyViews(LinearLayout replyLayout) {
        // All lookups search inside the passed container; they must match the unanswered layout's
        // ids or the fields stay null.
        noReplyExpertAvatarIv = (CircleImageView) replyLayout.findViewById(R.id.question_no_reply_expert_avatar_iv);
        noReplyAnswerTv = (TextView) replyLayout.findViewById(R.id.question_no_reply_answer_tv);
        noReplyExpertNameTv = (TextView) replyLayout.findViewById(R.id.question_no_reply_expert_name_tv);
        noReplyCommentCountTv = (TextView) replyLayout.findViewById(R.id.question_no_reply_comment_count_tv);

        // Tapping either the question text or the comment button opens the same comment input.
        replyLayout.findViewById(R.id.question_no_reply_answer_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog(v);
            }
        });

        replyLayout.findViewById(R.id.question_no_reply_comment_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog(v);
            }
        });
    }

    /**
     * 有回复问题的控件初始化工作
     *
     * @param replyLayout
     */
    public void initReplyViews(LinearLayout replyLayout) {
        //回复问题的控件
        this.replyLayout = (LinearLayout) replyLayout.findViewById(R.id.question_reply_layout);

        // These lookups search the parameter replyLayout, not the field of the same name assigned
        // just above, so the views are found anywhere in the passed container.
        userAvatarIv = (ImageView) replyLayout.findViewById(R.id.question_user_avatar_iv);
        userNameTv = (TextView) replyLayout.findViewById(R.id.question_user_name_tv);
        releaseTimeTv = (TextView) replyLayout.findViewById(R.id.question_release_time_tv);
        matchNameTv = (TextView) replyLayout.findViewById(R.id.question_match_name_tv);
        matchTeamTv = (TextView) replyLayout.findViewById(R.id.question_match_team_tv);
        matchTimeTv = (TextView) replyLayout.findViewById(R.id.question_match_time_tv);
        contentTv = (TextView) replyLayout.findViewById(R.id.question_content_tx_tv);
        videoPlayCountTv = (TextView) replyLayout.findViewById(R.id.question_reply_video_play_count_tv);
        audioPlayCountTv = (TextView) replyLayout.findViewById(R.id.question_reply_audio_play_count_tv);

        //回复问题的控件
        replyExpertAvatarIv = (ImageView) replyLayout.findViewById(R.id.question_reply_expert_avatar_iv);
        replyUserNameTv = (TextView) replyLayout.findViewById(R.id.question_reply_user_name_tv);
        replyContentTv = (TextView) replyLayout.findViewById(R.id.question_reply_content_tx_tv);
        replyCommentCountTv = (TextView) replyLayout.findViewById(R.id.question_reply_comment_count_tv);
        replyExpertNameTv = (TextView) replyLayout.findViewById(R.id.question_reply_expert_name_tv);
        replyVideoLayout = (FrameLayout) replyLayout.findViewById(R.id.question_reply_video_layout);  //视频的完整layout
        replyAudioLayout = (RelativeLayout) replyLayout.findViewById(R.id.question_reply_audio_layout);  //音频的完整layout
        replyTipBtn = (ImageButton) replyLayout.findViewById(R.id.question_reply_tip_btn);
        replyCommentBtn = (ImageButton) replyLayout.findViewById(R.id.question_reply_comment_btn);

        //视频回复的view
        replyUnpayLayout = (LinearLayout) replyLayout.findViewById(R.id.question_reply_content_unpay_layout);
        replyCoverIv = (ImageView) replyLayout.findViewById(R.id.question_reply_content_cover_iv);

        audioPayIv = (ImageView) replyLayout.findViewById(R.id.question_reply_audio_pay_iv);
        audioPlayIv = (ImageView) replyLayout.findViewById(R.id.question_reply_audio_play_iv);

        questionTypeTv = (TextView) replyLayout.findViewById(R.id.question_type_tv);

        // The pay icon is only visible for a reply that needs payment and isn't paid (see
        // bindReplyData), so it goes straight to the pay prompt without the login check the video
        // buttons make.
        audioPayIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayTips();
            }
        });

        // The play icon is shown for playable audio, so it goes straight to the media request.
        audioPlayIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPlayMedia(question);
            }
        });

        replyLayout.findViewById(R.id.question_reply_video_play_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cast requires an Activity context; when the user isn't logged in,
                // checkLoginOrRedirect returns false and the tap ends here.
                if (!AppHelper.checkLoginOrRedirect((Activity) context)) {
                    return;
                }

                // The pay prompt appears only when both needPay is 1 and iHasPayed is 0; for
                // example needPay 0 plays at once whatever iHasPayed holds.
                if (question.getReplyInfo().getIHasPayed() == 0 && question.getReplyInfo().getNeedPay() == 1) {
                    showPayTips();

                } else {
                    requestPlayMedia(question);
                }
            }
        });

        // The whole video area behaves like the play button, with the same login and payment
        // checks.
        replyLayout.findViewById(R.id.question_reply_video_play_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!AppHelper.checkLoginOrRedirect((Activity) context)) {
                    return;
                }

                if (question.getReplyInfo().getIHasPayed() == 0 && question.getReplyInfo().getNeedPay() == 1) {
                    showPayTips();
                } else {
                    requestPlayMedia(question);
                }
            }
        });

        replyLayout.findViewById(R.id.question_reply_share_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!AppHelper.checkLoginOrRedirect((Activity) context)) {
                    return;
                }

                // Sharing needs a logged-in user and a bound question.
                if (question != null) {
                    shareQuestion(question);
                }
            }
        });

        replyTipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Fetches the reward values and anchors the price popup to the tapped button.
                if (context != null) {
                    requestRewardValues(v);
                }
            }
        });

        //行家回复的评论按钮
        replyCommentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A fresh popup is built on each tap, limited to 80 characters, and stored in
                // commentPopup so a successful post dismisses this one.
                commentPopup = new InputPopup(context);
                commentPopup.addFilter(new InputPopup.MaxLengthFilter(context, 80));
                commentPopup.setSendListener(new InputPopup.OnSendListener() {
                    @Override
                    public void onSend(String content) {
                        if (question != null) {
                            postComment(question, content);
                        }
                    }
                }).show(v);
            }
        });
    }

    /**
     * 弹出评论输入框
     *
     * @param v
     */
    private void showCommentDialog(View v) {
        // Same popup setup as the reply comment button: an 80-character limit, and each tap
        // replaces commentPopup.
        commentPopup = new InputPopup(context);
        commentPopup.addFilter(new InputPopup.MaxLengthFilter(context, 80));
        commentPopup.setSendListener(new InputPopup.OnSendListener() {
            @Override
            public void onSend(String content) {
                if (question != null) {
                    postComment(question, content);
                }
            }
        }).show(v);
    }

    /**
     * 提示支付
     */
    private void showPayTips() {

        String message = String.format("", question.getReplyInfo().getSinglePrice());
        // Confirming calls requestPlayMedia, which asks the buy endpoint for the media, so
        // confirming is what sends the purchase request; cancelling does nothing.
        ShowTipsDialog.show((Activity) context, fragmentManager, "", message)
                .setOnTipsActionListener(new ShowTipsDialog.PayTipsListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        if (question != null) {
                            requestPlayMedia(question);
                        }
                    }
                });
    }

    /**
     * 播放媒体
     *
     * @param question
     */
    private void requestPlayMedia(final ConsultModel.QuestionsEntity question) {

        // Both paid and free replies go through this endpoint, keyed by reply id, because its
        // response carries the media URL to play.
        String url = ApiUrls.ApiQaBuyReplyUrl + "?replyId=" + question.getReplyInfo().getReplyId();
        LogUtil.logMessage("aaa", "" + url);

        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                AskPayResult result = JsonHelper.parseObjectQuietly(content, AskPayResult.class);
                // When parsing yields no result, a short toast is shown and nothing plays.
                if (result == null) {
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Success needs code 0 and a data object; any other code shows the server's
                // errMsg.
                if (result.getCode() == 0 && result.getData() != null) {

                    String url = result.getData().getMediaUrl();

                    // An empty media URL ends the flow silently, with no callback, event or
                    // player.
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }

                    // The callback and the sendPlaySuccess event fire before the player starts, so
                    // listeners can refresh paid state and play counts.
                    if (resultCallback != null) {
                        resultCallback.onResult(888);
                    }
                    EventBus.getDefault().post(new sendPlaySuccess());
                    // Passes the fetched URL; playMedia falls back to the reply's stored URL only
                    // when this one is empty.
                    playMedia(question, url);
                } else {
                    Toast.makeText(context, result.getErrMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * 播放媒体文件（视频/音频都可以播放）
     *
     * @param question
     */
    public void playMedia(ConsultModel.QuestionsEntity question, String url) {
        // Public so that callers can pass an empty url and play the URL already stored on the
        // reply.
        ConsultModel.ReplyInfoEntity replyInfo = question.getReplyInfo();
        final ConsultModel.ReplyerInfoEntity expert = replyInfo.getReplyerInfo();

        if (TextUtils.isEmpty(url)) {
            url = replyInfo.getMediaUrl();
        }

        // Media type 1 opens the common video player with only the URL; every other type opens the
        // other player with extra details.
        if (question.getMediaType() == 1) {

            Intent intent = PlayVideoActivity
                    .createIntent(context, url);//用这个可以直接播放地址
            // The new-task flag lets startActivity work even when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } else {
            //2-音频
            Intent intent = new Intent(context, com.evvevel.play.PlayVideoActivity.class);
            // Extra keys are spelled as they stand; renaming any of them changes what the
            // receiving activity gets.
            intent.putExtra("vedio_url", url);
            intent.putExtra("vedioID", replyInfo.getMediaID());
            intent.putExtra("mediaKey", question.getMediaType());
            final String desc = "";
            // Header data for the player: description text, the replying expert's avatar and name,
            // and the reply's play count.
            intent.putExtra("player_top_model", new playerTopModel(TextUtil.join(desc, ""), expert.getHeadImage(), expert.getName(), replyInfo.getPlayCount(), ""));
            intent.putExtra("params_from", 1);
            context.startActivity(intent);
        }
    }

    /**
     * 请求打赏的接口
     *
     * @param view
     */
    private void requestRewardValues(final View view) {
        // The list of reward values is fetched again on every tap rather than cached; nothing is
        // sent without httpUtil.
        final String url = ApiUrls.ApiQaQueryAwardValuesAltUrl;
        LogUtil.logMessage("aaaa", "" + url);

        if (httpUtil == null) {
            return;
        }

        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // Failures are only logged; the user sees no popup and no message.
                LogUtil.logMessage("aaaa", content + statusCode + "<<<<>>>>" + error);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("aaaa", "" + content);

                final RewardModel model = JsonHelper.parseObjectQuietly(content, RewardModel.class);
                // The popup appears only for code 0 with a data object; other responses end
                // silently.
                if (model != null && model.getCode() == 0) {

                    if (model.getData() == null) return;

                    final ArrayList<RewardModel.DataEntity.ValuesEntity> values = model.getData().getValues();

                    // The popup reports the picked index into values, and that index selects the
                    // reward value id sent below.
                    PopupUtil.showQuestionPopup(context, view, values, new PopupUtil.PriceSelectListener() {
                        @Override
                        public void onPriceSelected(int index) {
                            LogUtil.logMessage("aaaa", "" + "ReplyId>>" + question.getReplyInfo().getReplyId());
                            LogUtil.logMessage("aaaa", "" + "User().getId>>" + question.getUser().getId());
                            LogUtil.logMessage("aaaa", "" + "getId>>" + values.get(index).getId());

                            AskApiService askApiService = new AskApiService();
                            // Sends the reply id, the chosen value id and the asker's user id, all
                            // as strings; only code 200 counts as success.
                            askApiService.rewardAnswer(context, "QueryAwardValues", question.getReplyInfo().getReplyId() + "", values.get(index).getId(), question.getUser().getId() + "", new FinanceCallbacks.RewardAnswerCallback() {
                                @Override
                                public void onResult(int code, @Nullable RewardAnswerResult result) {
                                    if (code == 200) {

                                        // A successful reward posts the same event as a played
                                        // reply and reports 999 to the callback.
                                        EventBus.getDefault().post(new sendPlaySuccess());

                                        if (resultCallback != null) {
                                            resultCallback.onResult(999);
                                        }
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * 分享问题
     */
    public void shareQuestion(final ConsultModel.QuestionsEntity question) {
        // The cast requires an Activity context, as in the click handlers.
        ShareHelper updateHelper = new ShareHelper((android.app.Activity) context);

        // Only a completed share reports to the server; cancel and error do nothing.
        updateHelper.setCallback2(new ShareHelper.ShareCallback() {
            @Override
            public void onResult(SHARE_MEDIA platform) {

                String url = ApiUrls.ApiQaAddShareInfoUrl;

                // Statistics params go into the map first, then the question, sharer, asker, reply
                // and expert ids are added on top.
                HashMap<String, String> map = new HashMap<String, String>();
                AppHelper.putStatParams(context, map);
                AbRequestParams params = new AbRequestParams(map);
                params.put("questionID", question.getQuestionId());
                params.put("shareUserID", UserSession.getUserId());
                params.put("questionUserID", question.getUser().getMemberId());
                params.put("replyInfoID", question.getReplyInfo().getReplyId());
                params.put("expertID", question.getReplyInfo().getReplyerInfo().getMemberId());

                LogUtil.logMessage("aaa", "question share url:" + url);
                LogUtil.logMessage("aaa", "question share params:" + params);

                // Checked only after the params are built, so nothing is posted without httpUtil.
                if (httpUtil == null) return;

                httpUtil.post(url, params, new AbStringHttpResponseListener() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);
                        ABaseModel model = JsonHelper.parseObjectQuietly(content, ABaseModel.class);
                    }
                });
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable throwable) {

            }
        });

        // The share title embeds the event's type name followed by its name; the body is the reply
        // text and the image is the expert's avatar.
        String title = String.format("我正在看张三对于%s%s的看法", question.getEventInfo().getTypeName(), question.getEventInfo().getName());        //分享的标题

        String content = question.getReplyInfo().getContent();

        // The callback is set before the popup opens, so the share report is in place before any
        // platform returns.
        updateHelper.showSharePopup(title, question.getReplyInfo().getReplyerInfo().getHeadImage(), content, "");
    }

    /**
     * 给holder绑定数据
     *
     * @param question 没有回复的问题的数据
     */
    public void bindNoReplyData(final ConsultModel.QuestionsEntity question) {
        // Even an unanswered question must carry replyInfo with replyer details, since the
        // assigned expert's avatar and name are read here.
        this.question = question;
        ImageLoader.getInstance().displayImage(question.getReplyInfo().getReplyerInfo().getHeadImage(), noReplyExpertAvatarIv, imageOptions);
        noReplyExpertNameTv.setText(question.getReplyInfo().getReplyerInfo().getName());

        // A zero count hides the badge with INVISIBLE rather than GONE, so the row keeps its
        // layout; a count of 3 shows "3".
        if (question.getCommentCount() == 0) {
            noReplyCommentCountTv.setVisibility(View.INVISIBLE);
        } else {
            noReplyCommentCountTv.setVisibility(View.VISIBLE);
            noReplyCommentCountTv.setText(question.getCommentCount() + "");
        }
    }

    /**
     * 给holder绑定数据
     *
     * @param question 有回复的问题的数据
     */
    public void bindReplyData(final ConsultModel.QuestionsEntity question) {
        this.question = question;
        // Builds HTML with the asker's name after an @ in orange, then two spaces and the reply's
        // short message in grey; Html.fromHtml turns it into styled text below.
        String text = "<font color='#f29c2d'>@" + question.getUser().getName() + "</font><font color='#999999'>  " + question.getReplyInfo().getShortMessage() + "</font>";

        LogUtil.logMessage("aaaaaa", userNameTv);
        LogUtil.logMessage("aaaaaa", question.getEventInfo().getTypeName());

        ImageLoader.getInstance().displayImage(question.getUser().getHeadImage(), userAvatarIv, imageOptions);
        ImageLoader.getInstance().displayImage(question.getReplyInfo().getReplyerInfo().getHeadImage(), replyExpertAvatarIv, imageOptions);

        userNameTv.setText(question.getUser().getName());    //提问者的名字
        releaseTimeTv.setText(question.getCreateTime());    //提问时间
        matchNameTv.setText(question.getEventInfo().getTypeName());   //赛事的名字
        matchTeamTv.setText(question.getEventInfo().getName()); //赛事的主客队
        matchTimeTv.setText(question.getEventInfo().getBeginTime());    //赛事的开始时间
        // This value is replaced further down by the truncated or full text.
        contentTv.setText(question.getContent());   //问题的详情内容


        replyExpertNameTv.setText(question.getReplyInfo().getReplyerInfo().getName());  //回复的专家名字
        replyContentTv.setText(question.getReplyInfo().getContent());   //专家的回复详情
        replyUserNameTv.setText(Html.fromHtml(text));

        // title and middle hold the same trimmed text; middle is what a tap on the truncated text
        // shows.
        final String title = question.getContent().trim();   //问题内容
        final String middle = question.getContent().trim();   //点击展开后显示的完整内容
        // LinkMovementMethod is what passes taps to the ClickableSpan set below.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Text is cut only when it is longer than 45 characters and contentSp is null; a
        // 60-character question shows its first 45, and the last two of those are the tappable
        // part.
        if (title.length() > 45 && question.getContentSp() == null) {

            String str = title.substring(0, 45) + "";

            SpannableString sp = new SpannableString(str);
            sp.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    // Expands in place to the full text; binding again brings back the truncated
                    // form.
                    contentTv.setText(middle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Removes the underline that clickable text gets by default.
                    ds.setUnderlineText(false);

                }
            }, str.length() - 2, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            sp.setSpan(new ForegroundColorSpan(Color.parseColor("")), str.length() - 2, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            contentTv.setText(sp);
        } else if (title.length() < 45) {
            contentTv.setText(title);
        } else {
            contentTv.setText(title);
        }

        // Chooses the type tag's background from the type name; a name matching none of the tests
        // gets the prediction background.
        String typeName = question.getTypeName();
        if (typeName.equals("")) {
            questionTypeTv.setBackgroundResource(R.drawable.shape_question_type_predition_bg);
        } else if (typeName.equals("")) {
            questionTypeTv.setBackgroundResource(R.drawable.shape_question_type_comment_bg);
        } else if (typeName.equals("")) {
            questionTypeTv.setBackgroundResource(R.drawable.shape_question_type_sidelights_bg);
        } else {
            questionTypeTv.setBackgroundResource(R.drawable.shape_question_type_predition_bg);
        }

        questionTypeTv.setText(question.getTypeName()); //问题的类别名字


        // Same rule as the unanswered layout: zero hides the badge but keeps its space.
        if (question.getCommentCount() == 0) {
            replyCommentCountTv.setVisibility(View.INVISIBLE);
        } else {
            replyCommentCountTv.setVisibility(View.VISIBLE);
            replyCommentCountTv.setText(question.getCommentCount() + "");//回复的评论数
        }

        // Both counters get the same play count, since only one of the two media areas is visible.
        videoPlayCountTv.setText(question.getReplyInfo().getPlayCount() + "" + "");
        audioPlayCountTv.setText(question.getReplyInfo().getPlayCount() + "" + "");

        //音频或视频回复的状态
        switch (question.getMediaType()) {
            case 1: //视频的回复
                if (question.getReplyInfo().getIHasPayed() == 0 && question.getReplyInfo().getNeedPay() == 1) {    //需要支付，并且还没支付
                    // An unpaid reply shows the locked overlay and doesn't load the cover image.
                    replyUnpayLayout.setVisibility(View.VISIBLE);   //未支付状态
                } else {
                    // The cover is loaded only when the video is playable.
                    ImageLoader.getInstance().displayImage(question.getReplyInfo().getCoverUrl(), replyCoverIv, imageOptions);
                    replyUnpayLayout.setVisibility(View.INVISIBLE); //已支付状态
                }

                replyVideoLayout.setVisibility(View.VISIBLE);
                replyAudioLayout.setVisibility(View.GONE);
                // Requests a redraw of the reply layout after the visibility changes.
                replyLayout.postInvalidate();    //通知view更新一波
                break;
            case 2: //音频的回复
                if (question.getReplyInfo().getIHasPayed() == 0 && question.getReplyInfo().getNeedPay() == 1) {    //需要支付，并且还没支付
                    audioPayIv.setVisibility(View.VISIBLE);  //未支付状态
                    audioPlayIv.setVisibility(View.GONE); //已支付状态
                } else {
                    audioPayIv.setVisibility(View.GONE);
                    audioPlayIv.setVisibility(View.VISIBLE); //已支付状态
                }

                replyVideoLayout.setVisibility(View.GONE);
                replyAudioLayout.setVisibility(View.VISIBLE);
                replyLayout.postInvalidate();    //通知view更新一波
                break;
            // For other media types the pay and play icons keep whatever visibility they had
            // before.
            default:
                replyVideoLayout.setVisibility(View.GONE);
                replyAudioLayout.setVisibility(View.VISIBLE);
                replyLayout.postInvalidate();    //通知view更新一波
                break;
        }
    }


    private void postComment(ConsultModel.QuestionsEntity question, final String commentInput) {
        // Empty input shows a prompt and returns before any request is built.
        if (TextUtils.isEmpty(commentInput)) {
            Toast.makeText(context, "请输入要发送的内容", Toast.LENGTH_SHORT).show();
            return;
        }

        String url = ApiUrls.ApiQaAddQuestionCommentUrl;
        // The logged-in user decides userType: 1 for an expert, 2 otherwise.
        User user = MyApplication.getLoginUserInfo();

        HashMap<String, String> map = new HashMap<String, String>();
        AppHelper.putStatParams(context, map);
        AbRequestParams params = new AbRequestParams(map);
        params.put("questionID", question.getQuestionId());
        params.put("userType", user.isExpert() ? "1" : "2");   //1-行家

        params.put("content", commentInput);

        LogUtil.logMessage("aaa", "" + url);
        LogUtil.logMessage("aaa", "约问发送评论 params：" + params);

        // Checked only after the params are built, so nothing is posted without httpUtil.
        if (httpUtil == null) {
            return;
        }

        httpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // A failed request shows a toast and leaves the popup open so the text can be sent
                // again.
                Toast.makeText(context, "", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                LogUtil.logMessage("aaa", "约问发送评论响应:" + content);
                BaseModel model = JsonHelper.parseObjectQuietly(content, BaseModel.class);
                if (model == null) return;

                // Code 0 dismisses the popup, reports 1000 and shows a toast; any other code shows
                // the server's message, and a null parse result is ignored.
                if (model.getCode() == 0) {
                    if (commentPopup != null) {
                        commentPopup.dismiss();
                    }

                    if (resultCallback != null) {
                        resultCallback.onResult(1000);
                    }

                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
