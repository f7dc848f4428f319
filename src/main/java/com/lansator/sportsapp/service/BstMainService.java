/*
 * Runs in the background and polls the server on timers driven by one Handler. It keeps server
 * time, referral messages and match-event state in static UserSession fields that other screens
 * read. onStart builds the Runnables and the Handler, then posts InitTask; once the network is up,
 * InitTask starts loadEventTimeStamp, loadServerTime and the referral loop. loadReferrals and the
 * loadServerTime/TimeUpdateTask pair reschedule themselves after each run, so they keep going
 * until onDestroy clears the Handler. New referrals are announced with a sound, an EventBus post
 * and a message to ReferralLeagueFM.handler. Match events, when loaded, go through pickMatchEvent
 * and checkMatchTips to raise a notification.
 */
package com.lansator.sportsapp.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbAppUtil;
import com.ab.util.AbDateUtil;
import com.lansator.bstapplib.R;
import com.lansator.database.AttentionManager;
import com.lansator.sportsapp.biz.jsbridge.MatchEventCache;
import com.lansator.sportsapp.biz.fragment.matchpage.ReferralLeagueFM;
import com.lansator.sportsapp.biz.matchpage.MatchScoreTipActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.AppPreferences;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.NotificationHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.EventTimeStamp;
import com.lansator.sportsapp.model.MatchEventItem;
import com.lansator.sportsapp.model.MatchEventList;
import com.lansator.sportsapp.model.PatchInfo;
import com.lansator.sportsapp.model.Referral;
import com.lansator.sportsapp.model.ReferralModel;
import com.lansator.sportsapp.util.PatchUtil;
import com.umeng.analytics.AnalyticsConfig;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 后台服务
 */
public class BstMainService extends Service {

    /**
     * Holds the service itself, set in onCreate; used for preferences, the device id and starting
     * activities.
     */
    private Context context;

    /**
     * 初始化定时器
     */
    private InitTask initTask;
    /**
     * 空定时器
     */
    private EmptyTask emptyTask;
    /**
     * 推介信息定时器
     */
    private ReferralTask referralTask;
    /**
     * 服务器时间定时器
     */
    private TimeUpdateTask timeTask;

    /**
     * Created fresh in onStart and set to null in onDestroy; every HTTP callback checks it for
     * null, because a response can arrive after the service is destroyed.
     */
    private Handler handler;// 开启定时器的Handler

    private AbHttpUtil httpUtil;//异步请求类

    private NotificationHelper notifier; //通知服务
    /**
     * Counts local one-minute advances of UserSession.serverTime; when it reaches 5, the next
     * TimeUpdateTask run resets it and fetches the time again.
     */
    private int retryCount = 0;//服务器时间本地累加次数,累加5次则从新请求一次服务器时间

    private AppPreferences settings;
    /**
     * playSound does nothing while this is null.
     */
    private SoundPool soundPool; //系统声音

    /**
     * Replaced by each successful loadMatchEvents response; pickMatchEvent reads its event list.
     */
    private MatchEventList matchEvents;//比赛事件时间集合
    /**
     * Holds pickMatchEvent's result: 0 when an event was chosen into UserSession.currentEvent, 2
     * otherwise.
     */
    private int matchStatus;//比赛事件提示状态   0有提示事件   2无

    public BstMainService() {
    }

    // 初始化一下东西
    @Override
    public void onCreate() {
        super.onCreate();

        this.context = this;
        // 初始化异步请求
        httpUtil = AbHttpUtil.getInstance(this.context);
        settings = AppPreferences.getInstance(context);

        // Exposes this instance through UserSession.service so other code can reach it, for
        // example to call the public loadServerTime.
        UserSession.service = this;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes pending runs so the self-rescheduling loops stop;
        // removeCallbacksAndMessages(null) also drops initTask and timeTask. Setting handler to
        // null then makes in-flight callbacks skip their reposts.
        handler.removeCallbacks(emptyTask);
        handler.removeCallbacks(referralTask);
        handler.removeCallbacksAndMessages(null);
        emptyTask = null;
        timeTask = null;
        handler = null;

        // Removes every notification shown through the helper created in onStart.
        notifier.cancelAllNotifications();
        notifier = null;
    }

    /**
     * Runs on each start command, and each run creates new tasks and a new Handler and posts
     * InitTask again. Runnables already posted to an earlier Handler are not removed here.
     */
    @Override
    public void onStart(Intent intent, int startId) {

        // 初始化任务
        this.initTask = new InitTask();
        // 推介信息
        this.referralTask = new ReferralTask();

        this.timeTask = new TimeUpdateTask();

        // 初始化Handle
        this.handler = new Handler();

        // 执行初始化任务
        this.handler.post(initTask);

        // The patch check runs on every start, whether or not the network is available.
        checkPatch();
        // post only queues initTask, so it runs on this thread after onStart returns; notifier
        // therefore exists before any task can use it.
        notifier = new NotificationHelper(this);

        super.onStart(intent, startId);
    }

    /**
     * 检查足球提醒
     */
    private void checkMatchTips() {
        // 取得当前提示的比赛
        matchStatus = pickMatchEvent(matchEvents);
        // Status 0 shows the notification and, when the "popts" preference is 0, also opens
        // MatchScoreTipActivity. FLAG_ACTIVITY_NEW_TASK is required because the activity is
        // started from a Service context, which has no task.
        if (matchStatus == 0) {
            // 显示通知
            showMatchNotification();
            if (settings.getInt("popts") == 0) {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, MatchScoreTipActivity.class);
                context.startActivity(intent);
            }
        } else if (matchStatus == 1) {
            // 显示通知
            showMatchNotification();
        }
    }

    private void checkPatch() {
        // When loadLocalPatch returns true, a local patch is already in place and no request is
        // sent.
        if (PatchUtil.loadLocalPatch())//表示已经补丁处理
            return;
        AbRequestParams params = new AbRequestParams();
        params.put("version", MyApplication.getInstance().getVersionName(this));
        params.put("source", AppConfig.SOURCE);
        params.put("chanel", AnalyticsConfig.getChannel(this));
        // Uses its own AbHttpUtil instead of the shared one. Only success is handled, so a failed
        // request does nothing. A body that parses to null skips the download.
        new AbHttpUtil(this).post(ApiUrls.AppSystemGetPatchUrl, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("aaa", "patch content:" + content);
                PatchInfo info = JsonHelper.parseObjectQuietly(content, PatchInfo.class);
                if (info == null)
                    return;
                PatchUtil.downloadPatch(BstMainService.this, info);
            }
        });
    }

    /**
     * 请求事件时间戳
     */
    private void loadEventTimeStamp() {
        String url = ApiUrls.AppMatchGetLastestTsUrl;
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Both outcomes only post the empty task. On success, whatever parseObjectQuietly
                // returns replaces UserSession.eventTimeStamp, which loadMatchEvents then reads.
                if (handler != null) handler.post(emptyTask);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                UserSession.eventTimeStamp = JsonHelper.parseObjectQuietly(content, EventTimeStamp.class);
                if (handler != null) handler.post(emptyTask);
            }
        });
    }

    /**
     * 构建消息推介id,用逗号分开
     */
    private String buildMessageIds() {
        // Joins the message ids of UserSession.referralList with commas: ids 3, 7, 9 give "3,7,9",
        // and an empty list gives "".
        String ids = "";
        for (int i = 0; i < UserSession.referralList.size(); i++) {
            if (ids.equals("")) {
                ids = String.valueOf(UserSession.referralList.get(i).getMessageId());
            } else {
                ids += ("," + UserSession.referralList.get(i).getMessageId());
            }
        }

        return ids;
    }

    /**
     * 加载比赛事件
     */
    private void loadMatchEvents() {
        String serial;
        String ts;

        // Sends "0" when no timestamp is held yet. The timestamp in the response is stored back,
        // so the next call sends it instead.
        if (UserSession.eventTimeStamp != null)
            ts = UserSession.eventTimeStamp.getMatchTimeStamp();
        else
            ts = "0";// 默认为未加载过
        serial = AppHelper.getDeviceId(this);
        // 构建url
        String url = ApiUrls.AppMatchEventGetLiveDataUrl + "?ts=" + ts + "&lang="
                + AppConfig.LANGUAGE + "&src=0" + AppConfig.SOURCE + "&imei=" + serial;

        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                if (handler != null) handler.post(emptyTask);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                // If the service was destroyed, the response is dropped entirely, including the
                // events and the stored timestamp.
                if (handler == null) return;
                handler.post(emptyTask);

                matchEvents = JsonHelper.parseObjectQuietly(content, MatchEventList.class);

                if (matchEvents != null) {
                    if (UserSession.eventTimeStamp == null) {
                        UserSession.eventTimeStamp = new EventTimeStamp();
                    }
                    UserSession.eventTimeStamp.setMatchTimeStamp(matchEvents.getTimeStamp());

                    // The events are cached before checkMatchTips runs, so the cache is updated
                    // even when no tip is chosen.
                    MatchEventCache.save(matchEvents);
                    checkMatchTips();
                }

            }
        });
    }

    /**
     * 加载推荐结果
     */
    private void loadReferrals() {
        String url = ApiUrls.ApiWebserviceMessageTtlUrl;
        AbRequestParams requestParams = new AbRequestParams();

        requestParams.put("memberId", String.valueOf(UserSession.getMemberId()));
        // Sends the ids of the referrals already held as a comma list; buildMessageIds is built a
        // second time for the log below.
        requestParams.put("queueIds", buildMessageIds());
        requestParams.put("source", AppConfig.REFERRAL_SOURCE);
        requestParams.put("serial", AppHelper.getDeviceId(context));

        LogUtil.logMessage("aaattl", "请求id:" + buildMessageIds());

        httpUtil.post(url, requestParams, new AbStringHttpResponseListener() {

            @Override
            public void onFinish() {
                // onFinish reposts referralTask after REFRESH_INTERVAL on success and on failure
                // alike, which keeps polling at a fixed period until the handler is gone.
                if (handler != null) handler.postDelayed(referralTask, AppConfig.REFRESH_INTERVAL);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                ReferralModel recommends = JsonHelper.parseObjectQuietly(content, ReferralModel.class);
                if (recommends != null) {
                    List<Referral> resultMessageList = recommends.getMsgList();
                    // 过期了,清除本地缓存
                    if (recommends.isHasTimeOut()) {
                        UserSession.referralList.clear();
                    }
                    // The listeners are told only when at least one message arrived. They are: the
                    // sound (when "audible" is 0), an empty Referral posted on EventBus as a
                    // change signal, and message 0 to ReferralLeagueFM.handler.
                    if (resultMessageList.size() > 0) {
                        UserSession.referralList.addAll(resultMessageList);
                        if (settings.getInt("audible") == 0) {
                            playSound();
                        }

                        Referral referral = new Referral();
                        EventBus.getDefault().post(referral);

                        if (ReferralLeagueFM.handler != null) {
                            ReferralLeagueFM.handler.sendEmptyMessage(0);
                        }
                    }
                }
            }
        });
    }

    /**
     * 播放提示音
     */
    private void playSound() {
        if (soundPool != null) {
            // Plays sound id 1 at full left and right volume, priority 1, with no loop (0) and
            // normal rate (1F).
            soundPool.play(1, 1, 1, 1, 0, 1F);
        }
    }

    /**
     * 显示消息通知
     */
    private void showMatchNotification() {
        String strTips;
        String msg;

        // Built from UserSession.currentEvent as set by pickMatchEvent. Home "A" 2, away "B" 1
        // gives "A-2:1-B", and a status of "完" adds the "完场!" prefix.
        strTips = UserSession.currentEvent.getTeamHName() + "-"
                + UserSession.currentEvent.getHScore() + ":"
                + UserSession.currentEvent.getAScore() + "-"
                + UserSession.currentEvent.getTeamAName();

        if (UserSession.currentEvent.getStatus().equals("完"))
            msg = "完场!" + strTips;
        else
            msg = strTips;

        notifier.showNotification(msg, true);
    }

    /**
     * 根据比分类型,选择比分事件
     *
     * @param eventList
     * @return 0:有提示事件   2:无
     */
    private int pickMatchEvent(MatchEventList eventList) {
        boolean exist = false;
        // A "promptrange" of 2 never picks an event. A value of 0 with a member id other than "-1"
        // picks the first event that is in AttentionManager and either has a type id from 1 to 6,
        // or has type 0 with status "完". Any other case picks the first event with a type id from
        // 1 to 6.
        int scoreType = settings.getInt("promptrange");

        if (scoreType == 2)
            return 2;

        if (scoreType == 0 && !TextUtils.equals(UserSession.getMemberId(), "-1")) {
            for (int i = 0; i < eventList.getEvents().size(); i++) {
                MatchEventItem item = eventList.getEvents().get(i);

                if (((item.getTypeId() > 0 && item.getTypeId() < 7) || (item.getTypeId() == 0 && item.getStatus().equals("完")))
                        && AttentionManager.getInstance(this).exists(item.getMatchId())
                        ) {
                    // Only the first match in list order is kept; when nothing matches,
                    // currentEvent keeps its previous value.
                    UserSession.currentEvent = item;
                    exist = true;
                    break;
                }
            }
        } else {
            for (int i = 0; i < eventList.getEvents().size(); i++) {
                MatchEventItem item = eventList.getEvents().get(i);

                if (item.getTypeId() > 0 && item.getTypeId() < 7) {
                    UserSession.currentEvent = item;
                    exist = true;
                    break;
                }
            }
        }

        if (exist)
            return 0;
        else
            return 2;
    }

    /**
     * 请求服务器时间并且存到内存里面
     */
    public void loadServerTime() {
        String url = ApiUrls.AppSystemGetCurrentTimeUrl;

        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                // The body is parsed with the Date(String) constructor; an empty body or one that
                // fails to parse falls back to AppHelper.now(). A failed request leaves serverTime
                // unchanged.
                if (content != null && !content.equals("")) {
                    try {
                        UserSession.serverTime = new Date(content);
                    } catch (Exception e) {
                        UserSession.serverTime = AppHelper.now();
                    }
                } else {
                    UserSession.serverTime = AppHelper.now();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }

            @Override
            public void onFinish() {
                // Always schedules timeTask one minute later, which starts or resumes the local
                // minute tick.
                if (handler != null) handler.postDelayed(timeTask, 60000);
            }

            @Override
            public void onStart() {
            }
        });
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    /**
     * 无实际意义的定时器
     */
    private class EmptyTask implements Runnable {
        @Override
        public void run() {
        }
    }

    /**
     * 初始化定时器
     */
    private class InitTask implements Runnable {
        @Override
        public void run() {
            // With a network, this starts the timestamp request, the time request and the referral
            // loop, then drops itself. Without one, it shows a toast and retries after
            // REFRESH_INTERVAL.
            if (AbAppUtil.isNetworkAvailable(BstMainService.this)) {

                loadEventTimeStamp();
                loadServerTime();
                handler.post(referralTask);

                // Also removes any duplicate pending runs of initTask before the reference is
                // cleared.
                handler.removeCallbacks(initTask);
                initTask = null;
            } else {
                ToastUtil.show(BstMainService.this, R.string.internet_error, Toast.LENGTH_SHORT);
                handler.postDelayed(initTask, AppConfig.REFRESH_INTERVAL);
            }

        }
    }

    /**
     * 服务器时间定时器
     */
    private class TimeUpdateTask implements Runnable {
        @Override
        public void run() {
            try {
                // Each of five runs adds one minute and reposts itself after 60 s; the sixth run
                // fetches the time, and that fetch reposts the task when done. For example, a
                // fetch at 10:00 ticks to 10:05, and the time is fetched again six minutes after
                // the first fetch.
                if (retryCount < 5) {
                    AbDateUtil dateUtil = new AbDateUtil();
                    // If no server time is held yet, the count starts from the device's current
                    // time.
                    UserSession.serverTime = dateUtil.getDateByOffset((UserSession.serverTime == null ? AppHelper.now() : UserSession.serverTime), Calendar.MINUTE, 1);

                    handler.postDelayed(timeTask, 60000);
                    retryCount++;
                } else {
                    retryCount = 0;
                    loadServerTime();
                }
            } catch (Exception e) {
                // After an exception, the task is rescheduled without changing retryCount.
                handler.postDelayed(timeTask, 60000);
            }
        }
    }

    /**
     * 推荐消息定时器
     */
    private class ReferralTask implements Runnable {
        @Override
        public void run() {
            try {
                loadReferrals();
            } catch (Exception e) {
                // If loadReferrals throws before its request is issued, its onFinish never
                // reposts, so the loop is kept alive here and the error is shown.
                handler.postDelayed(referralTask, AppConfig.REFRESH_INTERVAL);
                ErrorToastUtil.showErrorToast(BstMainService.this, e);
            }
        }
    }

}
