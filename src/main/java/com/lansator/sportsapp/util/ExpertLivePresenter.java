/*
 * Drives the purchase, follow and play flow for one expert live item, showing dialogs and sending
 * GET requests through the shared AbHttpUtil. checkPurchase records the requested liveType, then
 * buys at once, asks the user to buy, or plays directly. A completed purchase reaches
 * onBuySuccess, which calls openVideo, and the stored liveType picks openVideo's branch. openVideo
 * either hands a LiveVideBack result to the ResultCallback or fetches stream data and starts
 * VideoActivity. The expert dialog follows or unfollows through followExpert, which reports
 * through the same callback, and the monthly dialog buys a subscription.
 */
package com.lansator.sportsapp.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.util.ArrayMap;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.expertpage.ExpertLiveinfoActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.BasePresenter;
import com.lansator.sportsapp.core.JsonUtil;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.LiveCountModel;
import com.lansator.sportsapp.model.evbus.LiveVideBack;
import com.lansator.sportsapp.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.evvevel.play.VideoActivity;

public class ExpertLivePresenter extends BasePresenter {

    // 该类用于处理直播弹框逻辑
    private AbHttpUtil httpUtil;
    /**
     * Receives ArrayMap results: a LiveVideBack under the key "LiveVideBack", or the failure body
     * under "error".
     */
    private ResultCallback callback;
    // 专家信息
    private String liveId, headImg, expertName;
    /**
     * Expert shown by the dialogs; only showExpertInfoDialog and showMonthlyDialog set it, never
     * the constructors.
     */
    String expertId;
    private ExpertLiveDetailItem detailItem;
    /**
     * Follow state shown in the expert dialog; the follow click reads it to choose unfollow (0) or
     * follow (1).
     */
    boolean followed;
    /**
     * Selects the openVideo branch: 2 and 3 report to the callback, and any other value goes
     * through the view-count request. showPurchaseDialog sets it from its ID argument,
     * showMonthlyDialog sets 5, the expert dialog's monthly and live-count clicks set 3, and the
     * follow click sets the caller's value.
     */
    int liveType;
    // 购买弹窗
    Dialog purchaseDialog;
    /**
     * Created once and kept after dismissal; each showExpertInfoDialog call rebinds its texts and
     * listeners.
     */
    private Dialog expertInfoDialog;
    /**
     * Extra keys for the VideoActivity intent built in openVideo; spellings such as vedio_url are
     * the actual key strings, so changing a value changes the extra name that is sent.
     */
    public static final String KEY_MEDIA_KEY="mediaKey",KEY_STREAM_ID="streamId",KEY_VIDEO_URL="vedio_url";
    public static final String KEY_VIDEO_COUNT="vedioCount",KEY_GOOD_COUNT="goodCount",KEY_VIDEO_ID="vedioID";
    public static final String KEY_VIDEO_TITLE="vedioTitle",KEY_HEAD="head",KEY_NAME="name";
    public static final String KEY_EXPERT_ID="expertId",KEY_AUTHOR_TYPE="authorType",KEY_LAST_UPDATE="lastUpdate";

    /**
     * Derives liveId, headImg and expertName from the item up front, so getAuthor() must be
     * non-null here.
     */
    public ExpertLivePresenter(Context context,AbHttpUtil httpUtil, ExpertLiveDetailItem detailItem, ResultCallback callback) {
        super(context);
        this.httpUtil = httpUtil;
        this.detailItem = detailItem;
        this.liveId = String.valueOf(detailItem.getId());
        this.headImg  =detailItem.getAuthor().getHeadImg();
        this.expertName  = detailItem.getAuthor().getExpertName();
        this.callback = callback;
    }

    /**
     * Leaves detailItem, liveId and callback unset, so checkPurchase, showExpertInfo and the
     * liveType 2 and 3 branches of openVideo need the other constructor. showExpertInfoDialog,
     * showMonthlyDialog and countPlay take their data as arguments.
     */
    public ExpertLivePresenter(Context context,AbHttpUtil httpUtil) {
         super(context);
        this.httpUtil = httpUtil;
    }

    // 检查当前直播是否需要购买
    public ExpertLivePresenter checkPurchase(int liveType){
        // Maps the item onto showPurchaseDialog's parameters: the author's month price becomes
        // price (used by the monthly dialog), the item price becomes moeny (the single-purchase
        // deduction), and authorType becomes authorID.
        return showPurchaseDialog(detailItem.isIsRead(),detailItem.getAuthor().isBuyMonth(),detailItem.isIsFree(),liveType,
                detailItem.getAuthor().getMonthPrice(),detailItem.getPrice(),detailItem.getAuthorType(),
                String.valueOf(detailItem.getAuthor().getExpertId()));
    }

    /**
     * Works from the liveType stored by an earlier call, so it runs after checkPurchase,
     * showMonthlyDialog or the follow click. Example: with liveType 2 it adds a play count for
     * liveId and passes {"LiveVideBack": LiveVideBack(2) with the item} to the callback without
     * starting any activity.
     */
    public void openVideo(){
        ArrayMap<String, Object> map = new ArrayMap<>();
        if (liveType == 2) {
            countPlay(liveId);
            map.put("LiveVideBack",new LiveVideBack(2).setDetailItem(detailItem));
            callback.onResult(map);
        } else if (liveType == 3) {
            map.put("LiveVideBack",new LiveVideBack(3).setDetailItem(detailItem));
            callback.onResult(map);
        } else {
            // 查询地址信息,并且进入直播播放页面
            String LiveCountUrl = ApiUrls.ApiLiveAddViewCountUrl +"?memberId=" + UserSession.getMemberId() +
                    "&id="+liveId;
            map.put("type", 3);
            LogUtil.log("aaa", "LiveCountUrl==" + LiveCountUrl);
            // The view-count request doubles as the stream lookup: its response carries the media
            // type, URL, file name and counts that the player intent needs.
            httpUtil.get(LiveCountUrl,new AbStringHttpResponseListener() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    super.onSuccess(statusCode, response);
                    LogUtil.log("aaa", ">>>统计成功"+response);
                    LiveCountModel model = JsonUtil.parse(response, LiveCountModel.class);
                    // parse may return null on malformed JSON, so model is checked before use.
                    if(model != null && model.getStatus() == 1 && model.getData() != null){
                        LiveCountModel.DataEntity data = model.getData();
                        int mediaType = data.getMediaType();
                        String vedio_url = data.getUrl();
                        String streamId = data.getFileName();
                        int count =data.getViewCount();
                        // The head, name and expertId extras below are added only when the author
                        // is present.
                        int goodCount =data.getAuthor() == null ? 0:data.getGoodCount();
                        Intent intent = new Intent(context, VideoActivity.class);
                        intent.putExtra(KEY_MEDIA_KEY,mediaType);
                        intent.putExtra(KEY_VIDEO_URL, vedio_url);
                        intent.putExtra(KEY_STREAM_ID, streamId);
                        // Counts travel as strings; for example, a viewCount of 120 becomes the
                        // extra "120".
                        intent.putExtra(KEY_VIDEO_COUNT, String.valueOf(count));
                        intent.putExtra(KEY_GOOD_COUNT, String.valueOf(goodCount));
                        if (data.getAuthor() != null) {
                            intent.putExtra(KEY_HEAD, data.getAuthor().getHeadImg());
                            intent.putExtra(KEY_NAME, data.getAuthor().getExpertName());
                            intent.putExtra(KEY_EXPERT_ID, String.valueOf((data.getAuthor().getExpertId())));
                        }
                        intent.putExtra(KEY_VIDEO_ID, String.valueOf(data.getId()));
                        intent.putExtra(KEY_VIDEO_TITLE, String.valueOf(data.getTitle()));
                        intent.putExtra(KEY_LAST_UPDATE,data.getLastUpdate());
                        intent.putExtra(KEY_AUTHOR_TYPE,data.getAuthorType());
                        LogUtil.log("aaa", "".equals(vedio_url));
                        // An empty URL shows an error toast instead of launching the player.
                        if (!"".equals(vedio_url)) {
                            context.startActivity(intent);
                        } else {
                            ToastUtil.showToast(context, "直播地址错误", 300).show();
                        }
                    }else {
                        ToastUtil.showToast(context,model != null ? model.getMsg() : "操作失败,稍后重试",300);
                    }
                }
                @Override
                public void onFailure(int statusCode, String content,
                                      Throwable error) {
                    super.onFailure(statusCode, content, error);
                    // A failure goes to the callback under "error" with the response body, and no
                    // toast is shown here.
                    ArrayMap<String, Object> map = new ArrayMap<>();
                    map.put("error", content);
                    if (callback != null)
                        callback.onResult(map);
                }
                @Override
                public void onFinish() {
                }
            });
        }
    }

    /**
     * 检查当前直播是否需要购买
     *
     * @param isRead   是否买过
     * @param BUNE     是否包月
     * @param ISFREE   是否免费
     * @param expertId 当前专家id
     * @param ID       直播类型
     */
    private ExpertLivePresenter showPurchaseDialog(boolean isRead, boolean BUNE, boolean ISFREE,
                                                   int ID, final String price,
                                                   final String moeny, int authorID, final String expertId) {
        // Does nothing unless the user is logged in, and context must be an Activity for the cast.
        // A monthly subscriber or a free item buys straight away through buyProduct, an unread
        // paid item shows the purchase dialog, and an already-read item plays at once.
        if (AppHelper.checkLoginOrRedirect((Activity) context)) {
            LogUtil.log("aaa", "用户已经登录");
            // Stored before any branch so that openVideo, whether reached directly or after
            // onBuySuccess, knows how to play.
            liveType = ID;
            if (BUNE || ISFREE) {
                LogUtil.log("aaa", "用户已经包月或者免费");
                this.buyProduct("0", expertId, String.valueOf(UserSession.getMemberId()), this.liveId);
            } else if (!isRead) {
                LogUtil.log("aaa", "用户需要购买");
                // The dialog is built and sized once, full width and wrapped height; later calls
                // only show it again.
                if (purchaseDialog == null) {
                    purchaseDialog = new Dialog(context, R.style.AlertDialogStyle);
                    purchaseDialog.setContentView(R.layout.dialog_expert);
                    Window window = purchaseDialog.getWindow();
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(lp);
                    purchaseDialog.show();
                } else {
                    purchaseDialog.show();
                }
                LogUtil.log("aaa", "创建dialogLive");
                TextView TV_monthlysubscription = (TextView) purchaseDialog
                        .findViewById(R.id.tv_monthlysubscription);
                LogUtil.log("aaa", "ID是=====" + authorID);
                if (authorID == 2) {
                    // id等于2 隐藏包月按钮
                    TV_monthlysubscription.setVisibility(View.GONE);
                } else {
                    TV_monthlysubscription.setVisibility(View.VISIBLE);
                }
                TV_monthlysubscription.setVisibility(View.GONE);
                // The monthly button discards this dialog before handing over to the subscription
                // dialog.
                TV_monthlysubscription
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (purchaseDialog != null) {
                                    purchaseDialog.dismiss();
                                    purchaseDialog = null;
                                }
                                showMonthlyDialog(price, ExpertLivePresenter.this.expertId);
                            }
                        });
                TextView tv_liveV = (TextView) purchaseDialog
                        .findViewById(R.id.tv_liveV);
                TextView tv_surplus = (TextView) purchaseDialog
                        .findViewById(R.id.tv_surplus);
                // The balance comes from the sports account when AppConfig.appType is 1 and from
                // the other account otherwise; without a current user the text keeps its previous
                // value.
                if (UserSession.currentUser != null) {
                    tv_surplus.setText("剩余"
                            + (AppConfig.appType == 1 ? String.valueOf(UserSession.currentUser
                            .getSportsAccount()) : String.valueOf(UserSession.currentUser
                            .getDfwAccount())) + "V币(1v币=10元)");
                }

                // moeny goes into the highlighted span; for example, moeny "5" reads as 5V between
                // the two black spans.
                tv_liveV.setText(Html.fromHtml("<font size=\"6\" color=\"#000000\"> 本次扣除 </font>"
                        + "<font size=\"5\" color=\"#ea6137\">" + moeny
                        + "V</font>"
                        + "<font size=\"6\" color=\"#000000\"> 币 </font>"));
                // Cancel and confirm both drop the reference after dismissing, so the next call
                // rebuilds the dialog with fresh listeners bound to the new arguments.
                purchaseDialog.findViewById(R.id.tv_cancel)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (purchaseDialog != null) {
                                    purchaseDialog.dismiss();
                                    purchaseDialog = null;
                                }
                            }
                        });
                purchaseDialog.findViewById(R.id.determine).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (purchaseDialog != null) {
                                    purchaseDialog.dismiss();
                                    purchaseDialog = null;
                                }

                                // Confirming starts a single-live purchase with type "0" and this
                                // liveId; on success, onBuySuccess continues into openVideo.
                                buyProduct("0", expertId, String.valueOf(UserSession
                                        .getMemberId()), liveId);
                            }
                        });

            } else {
                LogUtil.log("aaa", "用户已经买过");
                LogUtil.log("aaa==",ID);
                // An already-read live plays without any purchase step.
                openVideo();
            }

        }
        return this;
    }

    // 显示专家信息弹框
    public ExpertLivePresenter showExpertInfo(int liveType){
        // Builds every dialog argument from detailItem's author, so the item must have one.
        // Returns null, not this, when the expert is the logged-in member, so chained calls must
        // allow for that.
        return showExpertInfoDialog(detailItem.getAuthor().getHeadImg(),
                String.valueOf(detailItem.getAuthor().getLiveCount()),
                String.valueOf(detailItem.getAuthor().getAttentionCount()),
                String.valueOf(detailItem.getAuthor().getFansCount()),
                detailItem.getAuthor().getExpertName(),
                String.valueOf(detailItem.getAuthor().getExpertType()),detailItem.getAuthorType(),
                detailItem.getAuthor().isAttention(),liveType,String.valueOf(detailItem.getAuthor().getExpertId()));

    }

    // 展示专家详情信息 liveCount 直播次数 attentionCount 关注数 fansCount粉丝数
    // followed 用户是否关注了专家
    public ExpertLivePresenter showExpertInfoDialog(String headImgUrl, String liveCount,String attentionCount, String fansCount, final String name,
                                          String type, final int authorType, boolean followed, final int liveType, final String expertIdx) {
        // 是当前用户自己
        if(TextUtils.equals(UserSession.getMemberId(),expertIdx)) return null;
        // 专家id发生变化
        this.expertId = expertIdx;
        // Kept in a field because the follow listener reads the value at click time rather than
        // the argument.
        this.followed = followed;
        // Images are cached in memory and on disk, and the default head image is shown while
        // loading, on failure and for an empty URL.
        ImageLoader imageLoader = ImageLoader.getInstance();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .showImageForEmptyUri(R.drawable.login_head).showImageOnFail(R.drawable.login_head)
                .showImageOnLoading(R.drawable.login_head).build();
        // This dialog is never nulled, so every call after the first reuses it and only rebinds
        // its contents.
        if (expertInfoDialog == null) {
            expertInfoDialog = new Dialog(context, R.style.AlertDialogStyle);
            expertInfoDialog.setContentView(R.layout.dialog_expertinfo);
            Window window = expertInfoDialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            expertInfoDialog.show();
        } else {
            expertInfoDialog.show();
        }
        LinearLayout LI_livenumber = (LinearLayout) expertInfoDialog.findViewById(R.id.li_livemuber);
        TextView tv_livemuber = (TextView) expertInfoDialog.findViewById(R.id.tv_livemuber);
        TextView tv_follow = (TextView) expertInfoDialog.findViewById(R.id.tv_follow);
        TextView tv_fans = (TextView) expertInfoDialog.findViewById(R.id.tv_fans);
        TextView tv_name = (TextView) expertInfoDialog.findViewById(R.id.tv_name);
        TextView tv_followhe = (TextView) expertInfoDialog.findViewById(R.id.tv_followhe);
        TextView tv_monthly = (TextView) expertInfoDialog.findViewById(R.id.tv_monthly);
        if (followed) {
            tv_followhe.setText("已关注");
        } else {
            tv_followhe.setText("关注TA");
        }
        CircleImageView img_head = (CircleImageView) expertInfoDialog.findViewById(R.id.img_head);
        imageLoader.displayImage(headImgUrl, img_head, options);
        tv_livemuber.setText(liveCount);
        tv_follow.setText(attentionCount);
        tv_fans.setText(fansCount);
        tv_name.setText(name);
        // The click dismisses first, then asks for login, and nothing is sent without login.
        // Example: when followed is true it sends type 0 (unfollow), and when false it sends type
        // 1.
        tv_followhe.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (expertInfoDialog != null) {
                    expertInfoDialog.dismiss();
                }
                if (AppHelper.checkLoginOrRedirect((Activity) context)) {
                    ExpertLivePresenter.this.liveType = liveType;
                    if (ExpertLivePresenter.this.followed) {
                        followExpert(0, expertIdx);
                    } else {
                        followExpert(1, expertIdx);
                    }
                }
            }
        });
        // The monthly and live-count clicks act alike: both set liveType to 3 and open
        // ExpertLiveinfoActivity for this expert with expertType "0". The title extra key is
        // spelled titie.
        tv_monthly.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ExpertLivePresenter.this.liveType = 3;
                if (expertInfoDialog != null) {
                    expertInfoDialog.dismiss();
                }
                Intent intent = new Intent(context,
                        ExpertLiveinfoActivity.class);
                intent.putExtra("expertId", String.valueOf(expertIdx));
                intent.putExtra("titie", name);
                intent.putExtra("expertType", "0");
                intent.putExtra("authorType", authorType);
                LogUtil.log("authorType",authorType);
                context.startActivity(intent);

            }
        });
        LI_livenumber.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ExpertLivePresenter.this.liveType = 3;
                if (expertInfoDialog != null) {
                    expertInfoDialog.dismiss();
                }
                Intent intent = new Intent(context,
                        ExpertLiveinfoActivity.class);
                intent.putExtra("expertId", String.valueOf(expertIdx));
                intent.putExtra("titie", name);
                intent.putExtra("expertType", "0");
                intent.putExtra("authorType", authorType);
                LogUtil.log("authorType",authorType);
                context.startActivity(intent);

            }
        });


        return this;
    }
    // 包月弹窗
    Dialog monthlyDialog;
    // 展示包月弹框
    public ExpertLivePresenter showMonthlyDialog(final String price, final String expertIdx) {
        // Requires login. It stores the expert and sets liveType to 5, which openVideo treats as
        // neither 2 nor 3, so a successful subscription leads to the view-count request and
        // VideoActivity for the current liveId.
        if (AppHelper.checkLoginOrRedirect((Activity) context)) {
            expertId = expertIdx;
            liveType = 5;
            if (monthlyDialog == null) {
                monthlyDialog = new Dialog(context,
                        R.style.AlertDialogStyle);
                monthlyDialog
                        .setContentView(R.layout.dialogmonthly_expert);
                Window window = monthlyDialog.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                monthlyDialog.show();
            } else {
                monthlyDialog.show();
            }
            TextView tv_liveV = (TextView) monthlyDialog
                    .findViewById(R.id.tv_liveV);
            // price is the subscription price passed in; through checkPurchase it is the author's
            // month price.
            tv_liveV.setText(Html
                    .fromHtml("<font size=\"6\" color=\"#000000\"> 本次扣除 </font>"
                            + "<font size=\"5\" color=\"#ea6137\">"
                            + price
                            + "V</font>"
                            + "<font size=\"6\" color=\"#000000\"> 币 </font>"));
            monthlyDialog.findViewById(R.id.tv_cancel)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (monthlyDialog != null) {
                                monthlyDialog.dismiss();
                                monthlyDialog = null;
                            }
                        }
                    });
            monthlyDialog.findViewById(R.id.determine)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (monthlyDialog != null) {
                                monthlyDialog.dismiss();
                                monthlyDialog = null;
                            }
                            // A subscription buys with type "1" and an empty live id, while a
                            // single purchase passes "0" and liveId.
                            buyProduct("1", expertIdx,
                                    String.valueOf(UserSession
                                            .getMemberId()), "");
                        }
                    });
        }
        return this;
    }

    //直播播放时，调用接口添加播放统计
    public ExpertLivePresenter countPlay(String streamId){
        // Uses the same view-count endpoint as openVideo but only logs the response; the argument
        // is sent as id, and openVideo passes liveId.
        final String url = ApiUrls.ApiLiveAddViewCountUrl +"?memberId=" + UserSession.getMemberId() +
                "&id="+streamId;
        LogUtil.log("aaa","添加播放统计接口"+url);
        httpUtil.get(url,new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);
                LogUtil.log("aaa",response);
            }
        });

        return this;
    }

    //关注与取消关注
    private void followExpert(final int type, String expertIdx) {
        // Judging by the success messages, type 1 follows and 0 unfollows.
        String url = ApiUrls.ApiLiveSetAttentionUrl +"?expertId=" + expertIdx
                + "&memberid=" + UserSession.getMemberId() + "&type=" + type;
        LogUtil.log("aaa", url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);
                LogUtil.log("aaa", response);
                BaseModel model = JsonUtil.parse(response, BaseModel.class);
                // On status 1, sends LiveVideBack with the new follow state and code 4 through the
                // callback and shows a toast. Any other status shows the server message, and
                // unparseable JSON shows a generic retry message.
                if (model != null) {
                    if (model.getStatus() == 1) {
                        ArrayMap<String, Object> map = new ArrayMap<>();
                        LogUtil.log("aaa", "关注与取消关注");
                        String msg;
                        if (type == 1) {
                            msg = "关注成功";
                            map.put("LiveVideBack",new LiveVideBack(true,4).setDetailItem(detailItem));
                            if (callback != null)
                                callback.onResult(map);
                        } else {
                            msg = "取消关注";
                            map.put("LiveVideBack",new LiveVideBack(false,4).setDetailItem(detailItem));
                            if (callback != null) {
                                callback.onResult(map);
                            }
                        }
                        ToastUtil.showToast(context, msg, Toast.LENGTH_LONG);
                        LogUtil.log("aaa", "关注与取消关注");
                    } else {
                        ToastUtil.showToast(context, model.getMsg(), Toast.LENGTH_LONG);
                    }
                } else {
                    ToastUtil.showToast(context, "操作失败,稍后重试", Toast.LENGTH_LONG);
                }
            }
        });
    }

    @Override
    public void onBuySuccess(final BstProductInfoItem productInfoItem) {
        // After the base handling, continues into openVideo with the liveType stored before
        // buyProduct ran. Example: checkPurchase(2) on a free item buys at once, and success adds
        // a play count and sends LiveVideBack(2) to the callback.
        super.onBuySuccess(productInfoItem);
        openVideo();
    }
}
