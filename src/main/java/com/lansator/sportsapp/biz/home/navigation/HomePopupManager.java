/*
 * Runs the home screen's start-up work and the popups that follow from it. start() fires the
 * requests for show flags, the activity banner and the live drop-down menu, sends or fetches
 * statistics, reads a caidian_id from the clipboard, loads the message count, and asks for the
 * login guide and the privacy policy. Results come back through the four onResult overloads, which
 * store data in AppPreferences, UserSession or StringHolder and post EventBus events. The activity
 * popup reads fields that the BstActivity callback sets just before it runs, and every dialog is
 * added through fragmentManager.
 */
package com.lansator.sportsapp.biz.home.navigation;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.lansator.api.ApiRequestResponse;
import com.lansator.api.ApiResponse;
import com.lansator.api.ApiResponseCallback;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.home.HomeApi;
import com.lansator.bst.api.statistic.StatisticServerApi;
import com.lansator.bst.biz.home.activity.HomeActivityImgDialog;
import com.lansator.bst.biz.home.protocol.ProtocolDialog;
import com.lansator.bst.biz.homepage.home.guide.GuideWindowDialog;
import com.lansator.bst.biz.homepage.home.guide.GuideWindowParams;
import com.lansator.bst.biz.message.MessageCountManager;
import com.lansator.bst.model.common.AnalysisInitToken;
import com.lansator.bst.model.guide.GuideWindowInfo;
import com.lansator.bst.model.home.potocol.PrivacyPolicyInfo;
import com.lansator.bst.model.message.MsgCountChangeEvent;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bst.util.ImageLoader;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.LoginRequester;
import com.lansator.app.helper.MatchDataRepository;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.AppPreferences;
import com.lansator.sportsapp.core.BitmapUtil;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.SharedPrefsUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.AttentionMatchId;
import com.lansator.sportsapp.model.BstActivity;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.dklive.LiveDropDownMenu;
import com.lansator.sportsapp.service.StringHolder;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.PreferenceHelper;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.statistic.StatisticDataManager;
import com.lansator.statistic.model.OnStatisticQueryListener;
import com.lansator.statistic.model.StatisticDataEntity;
import com.lansator.wxapi.StarHelper;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the four result interfaces so that LoginRequester and MatchDataRepository can hand
 * data back here; Java picks the onResult overload by the type of the data argument.
 */
public class HomePopupManager implements DataCallbacks.IsShowDataCallback,
        DataCallbacks.BstActivityCallback, DataCallbacks.AttentionMatchCallback, DataCallbacks.LiveDropDownMenuCallback {

    /**
     * Passed to every request, preference read and image download made by this class.
     */
    private Context context;

    /**
     * Hosts every dialog this class shows; it is null when the one-argument constructor is used.
     */
    FragmentManager fragmentManager;
    /**
     * Fetches the show flags and the activity banner, uploads statistics and stores the caidian_id
     * string.
     */
    private LoginRequester popupManager;
    /**
     * Loads the live drop-down menu and the attention match ids.
     */
    private MatchDataRepository dialogManager;

    private StatisticServerApi statisticApi;
    private HomeApi homeApi;
    private MessageCountManager messageCountManager;
    /**
     * Passed as the tag argument to each fetch made through popupManager and dialogManager.
     */
    private static final String logTag = "a";
    /**
     * Chosen by login state in the BstActivity callback and read later by showActivityImage and
     * the dialog it builds.
     */
    String activityUrl;

    String activityImg;

    /**
     * The activity popup is considered only when this equals 1.
     */
    int regionAct;
    /**
     * 弹出次数
     */
    int frequencyAct;

    /**
     * Passes a null FragmentManager, so it suits only callers that never reach a dialog-showing
     * path.
     */
    @Deprecated
    public HomePopupManager(Context context) {
        this(context, null);
    }

    public HomePopupManager(Context context, FragmentManager supportFragmentManager) {
        this.context = context;
        popupManager = new LoginRequester();
        dialogManager = new MatchDataRepository();
        statisticApi = new StatisticServerApi(context);
        homeApi = new HomeApi(context);
        messageCountManager = new MessageCountManager(context);
        fragmentManager = supportFragmentManager;
    }

    /**
     * Every request here is asynchronous, so the callbacks and dialogs can arrive in any order
     * after start() returns.
     */
    public void start() {
        popupManager.fetchIsShowData(context, logTag, this);
        popupManager.fetchBstActivity(context, logTag, this);

        dialogManager.loadDropDownMenu(context, logTag, this);

        popupManager.uploadStatistics(context);
        // Statistics are committed only when a token is already stored; otherwise this run only
        // fetches and saves a token for a later start().
        if (TextUtils.isEmpty(StarHelper.getAnalysisToken(context))) {
            fetchAnalysisToken();
        } else {
            commitStatistics();
        }

        // Runs on every start but does nothing once a caidian_id has been stored.
        handleCaidianId();

        messageCountManager.loadCount();

        showLoginGuide();

        showPrivacyPolicy();
    }

    /**
     * 处理所携带的caidian_id
     */
    private void handleCaidianId() {
        // The clipboard is read only while no id is stored. For example, clipboard text that
        // starts with http and has the query parameter caidian_id=abc stores abc and sends it
        // through popupManager.
        String caidianId = PreferenceHelper.getCaidianId(context);
        if (TextUtils.isEmpty(caidianId)) {
            String clipText = SpanUtil.getClipText(context);
            // startsWith("http") also accepts https links; the contains check is only a cheap
            // filter before the text is parsed as a Uri.
            if (!TextUtils.isEmpty(clipText) && clipText.startsWith("http") && clipText.contains("caidian_id")) {
                Uri uri = Uri.parse(clipText);
                String caidianIdText = uri.getQueryParameter("caidian_id");

                if (!TextUtils.isEmpty(caidianIdText)) {
                    PreferenceHelper.setCaidianId(context, caidianIdText);
                    popupManager.fetchAndSaveString(context, caidianIdText);
                }
            }
        }
    }

    /**
     * On an error response the token is not saved, so the next start() tries again.
     */
    public void fetchAnalysisToken() {
        statisticApi.loadInitToken(new ApiResponseCallback<AnalysisInitToken>() {
            @Override
            public void process(ApiRequestResponse<AnalysisInitToken> response) {
                if (response.hasError()) {
                    return;
                }

                String token = response.getData().getToken();
                com.lansator.wxapi.StarHelper.saveAnalysisToken(context, token);
            }
        });
    }

    /**
     * Asks for the situation 2 guide, whose dialog tag becomes "2"; users who are not logged in
     * get nothing.
     */
    public void showAfterLoginGuide() {
        if (UserManager.getInstance().isLoggedIn(context)) {
            Map<String, String> params = new FilterNullMap<>();
            params.put("situation", "2");
            loadGuideWindow(params, 2);
        }
    }

    /**
     * Reads all locally stored statistic entries, sends them as one JSON batch, and deletes the
     * local entries only after a successful response, so a failed upload leaves them for the next
     * attempt.
     */
    public void commitStatistics() {
        final StatisticDataManager dataManager = new StatisticDataManager(context);
        dataManager.query(new OnStatisticQueryListener() {
            @Override
            public void onQueryResult(List<StatisticDataEntity> queryList) {
                // An empty list sends no request.
                if (queryList.size() > 0) {
                    final String commitList = JsonHelper.toJson2(queryList);
                    LogUtil.logMessage("statistic", "commit:" + commitList);
                    statisticApi.submitBatch(commitList, new ApiResponseCallback<com.lansator.bst.api.ApiResult>() {
                        @Override
                        public void process(ApiRequestResponse<com.lansator.bst.api.ApiResult> response) {
                            if (!response.hasError()) {
                                dataManager.deleteAll();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * The result arrives in the AttentionMatchId overload of onResult.
     */
    public void registerPopupListener() {
        dialogManager.loadAttentionMatchId(context, logTag, this);
    }

    @Override
    public void onResult(int code, @Nullable IsShowData isShowData) {
        // Code 200 with data is the only handled case. The data is kept in the static UserSession
        // field and in preferences, then posted both as itself and as a system-message count
        // change.
        if (code == 200 && isShowData != null) {
            UserSession.showData = isShowData;
            AppPreferences.getInstance(context).saveObject(isShowData);
            EventBus.getDefault().post(isShowData);

            EventBus.getDefault().post(new MsgCountChangeEvent(MsgCountChangeEvent.TYPE_SYS));
        }
    }

    @Override
    public void onResult(int code, @Nullable BstActivity bstActivity, String url) {
        // Saves the banner, preloads its start image at screen size with no listener, chooses the
        // URL and image by login state, then checks whether to pop the activity dialog.
        if (code == 200 && bstActivity != null) {
            AppPreferences.getInstance(context).saveObject(bstActivity);

            com.nostra13.universalimageloader.core.assist.ImageSize imageSize = new com.nostra13.universalimageloader.core.assist.ImageSize(ViewSizeUtil.getAppScreenWidth(context),
                    ViewSizeUtil.getAppScreenHeight(context));
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(bstActivity.getStartImg(),
                    imageSize,
                    ImageLoadUtil.getInstance().buildDefaultOptions(), null);
            //是否已登录
            if (AppHelper.isLoginValid()) {
                //登录地址
                activityUrl = bstActivity.getLoginedActUrl();
                activityImg = bstActivity.getLoginedActImg();
            } else {
                //未登录地址
                activityUrl = bstActivity.getNoLoginActUrl();
                activityImg = bstActivity.getNoLoginUrlActImg();
            }
            regionAct = bstActivity.getRegionAct();
            frequencyAct = bstActivity.getFrequencyAct();
            LogUtil.logMessage("aaaa", ">>>>>>" + bstActivity.toString());
            showActivityPopupIfNeeded();
        }
    }

    /**
     * With frequencyAct 0 the dialog shows on every call. Otherwise a daily counter limits it:
     * with frequencyAct 1 the stored count goes 0 to show, 1 to show, then 2 fails the check, so
     * at most frequencyAct + 1 dialogs appear on one day.
     */
    public void showActivityPopupIfNeeded() {
        if (regionAct == 1) {
            if (!TextUtils.isEmpty(activityUrl) && !TextUtils.isEmpty(activityImg)) {
                LogUtil.logMessage("aaaa", ">>>>>>" + regionAct);
                LogUtil.logMessage("aaaa", ">>>>>>" + regionAct);
                if (frequencyAct == 0) {
                    showActivityImage();
                } else {
                    Calendar c = Calendar.getInstance();

                    // The stored value is a day of the month (1 to 31), so the default of -1 never
                    // matches and the first run resets the counter.
                    int currDate = (int) SharedPrefsUtil.getPreference(context, "everyDay", -1);
                    if (currDate != c.get(Calendar.DATE)) {
                        SharedPrefsUtil.putPreference(context, "Pop_ups_number", 0);
                    }
                    int number = (int) SharedPrefsUtil.getPreference(context, "Pop_ups_number", 0);
                    LogUtil.logMessage("aaaa", "number>>>" + number + "<<<<" + regionAct);


                    if (number <= frequencyAct) {
                        // The date is written only when the dialog is about to show, together with
                        // the raised count.
                        SharedPrefsUtil.putPreference(context, "everyDay", c.get(Calendar.DATE));
                        SharedPrefsUtil.putPreference(context, "Pop_ups_number", number + 1);
                        showActivityImage();
                    }
                }
            }
        }
    }

    /**
     * Downloads the image to a file and adds a HomeActivityImgDialog built from it; a download
     * error shows nothing.
     */
    private void showActivityImage() {
        if (TextUtils.isEmpty(activityImg)) {
            return;
        }
        ImageLoader.downloadFile(context, activityImg, Integer.MIN_VALUE, Integer.MIN_VALUE, new ImageLoader.FileCallback() {
            @Override
            public void onSuccess(File file) {
                HomeActivityImgDialog dialog = HomeActivityImgDialog.newInstance(
                        new HomeActivityImgDialog.HomeActivityImgInfo(file, activityImg, activityUrl)
                );
                // The tag joins image and URL, so each banner gets its own fragment tag.
                String tag = activityImg + activityUrl;
                // commitAllowingStateLoss keeps the add from throwing when the download finishes
                // after the host has saved its state; in that case the transaction may be lost.
                fragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void onResult(int code, @Nullable AttentionMatchId attentionMatchId) {
        // Stored under the key attention_match_id; other codes or null data are ignored.
        if (code == 200 && attentionMatchId != null) {
            AppPreferences.getInstance(context).saveObjectWithKeyAndUser(attentionMatchId,
                    "attention_match_id", true);
        }
    }

    @Override
    public void onResult(int i, @Nullable LiveDropDownMenu liveDropDownMenu) {
        // Only the first menu entry's URL is kept; a null or empty list leaves the value in
        // StringHolder unchanged.
        if (i == 200 && liveDropDownMenu != null) {
            List<LiveDropDownMenu.DataBean> dataBeans = liveDropDownMenu.getData();
            if (dataBeans == null || dataBeans.isEmpty()) {
                return;
            }

            String url = dataBeans.get(0).getUrl();
            StringHolder.getInstance().setValue(url);
        }
    }

    /**
     * Shows the situation 1 guide only when the first-open flag is set and the user is not logged
     * in; this method does not change that flag.
     */
    private void showLoginGuide() {
        if (PreferenceHelper.isFirstOpenGuideWindow(context)) {
            // 未登录，显示登录引导
            if (!UserManager.getInstance().isLoggedIn(context)) {
                Map<String, String> params = new FilterNullMap<>();
                params.put("situation", "1");
                loadGuideWindow(params, 1);
            }
        }
    }

    /**
     * type is passed through to the dialog and its tag; an error, null data or an empty image
     * skips the dialog.
     */
    private void loadGuideWindow(Map<String, String> params, final int type) {
        homeApi.getGuideWindow(params, new ResponseCallback<GuideWindowInfo>() {
            @Override
            public void onResult(ApiResponse<GuideWindowInfo> response) {
                if (!response.hasError()) {
                    GuideWindowInfo info = response.getData();
                    if (info == null || TextUtils.isEmpty(info.getImg())) {
                        return;
                    }

                    showGuideImage(info.getImg(), info, type);
                }
            }
        });
    }

    /**
     * Measures the downloaded bitmap so the dialog can be sized to the image; the tag is "1" or
     * "2", taken from type.
     */
    private void showGuideImage(String img, final GuideWindowInfo info, final int type) {
        final String tag = String.valueOf(type);
        ImageLoader.downloadFile(context, img, Integer.MIN_VALUE, Integer.MIN_VALUE, new ImageLoader.FileCallback() {
            @Override
            public void onSuccess(File file) {
                Point point = BitmapUtil.getBitmapSize(file.getAbsolutePath());
                GuideWindowParams params = new GuideWindowParams(file, info, point.x, point.y, type);
                fragmentManager.beginTransaction().add(GuideWindowDialog.newInstance(params), tag)
                        .commitAllowingStateLoss();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Sends first=1 while the first-show flag is set and first=0 after that. A dialog tagged
     * "protocol" appears only when the response has a non-empty title.
     */
    private void showPrivacyPolicy() {
        boolean unshownFirstProtocol = PreferenceHelper.isFirstProtocolShow(context);
        Map<String, String> param = new FilterNullMap<>();
        param.put("first", unshownFirstProtocol ? "1" : "0");

        homeApi.getPrivacyPolicy(param, new ResponseCallback<PrivacyPolicyInfo>() {
            @Override
            public void onResult(ApiResponse<PrivacyPolicyInfo> response) {
                if (!response.hasError()) {
                    PrivacyPolicyInfo info = response.getData();
                    if (info == null || TextUtils.isEmpty(info.getTitle())) {
                        return;
                    }

                    ProtocolDialog dialog = ProtocolDialog.newInstance(info);
                    fragmentManager.beginTransaction().add(dialog, "protocol").commitAllowingStateLoss();
                }
            }
        });
    }
}
