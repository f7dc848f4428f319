/*
 * Shows a red-packet pool screen. It fetches pool details through poolDetailLoader and fills in
 * the week, the time span, the fill progress, a self-scrolling pool log and a row of packets, then
 * sets the grab state from the server status. Taps on the grab image are routed by that state to a
 * toast, a grab request or the reward dialog. Socket notices delivered through EventBus update
 * progress and state live, and both a finished grab and a confirmed reward trigger a fresh load.
 * The EventBus registration made in onCreate, and the countdown timer and log scroll loop started
 * during loads, are released in onDestroy.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.ActivityRequestHelper;
import com.lansator.app.helper.LoginRequester;
import com.lansator.sportsapp.adapter.PoolLogAdapter;
import com.lansator.sportsapp.biz.bstpage.redpkgpool.adapter.RedPackageAdapter;
import com.lansator.sportsapp.biz.dklivechatpage.dialog.RedResultDialog;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.redpkgpool.RedPkgPoolDetail;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.RedNoticeModel;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements two DataCallbacks interfaces, which gives two onResult overloads told apart by
 * parameter type: one for pool details and one for grab results. RewardListener receives the
 * reward dialog's button actions.
 */
public class RedPkgPoolFragment extends LazyLoadFragment implements DataCallbacks.RedPkgPoolDetailCallback, RewardDialog.RewardListener, DataCallbacks.DkGrabRedCallback {
    // 是否懒加载
    private static final String lazyLoadKey = "is_lazy_load";
    private static final String logTag = RedPkgPoolFragment.class.getSimpleName();
    /**
     * Kind codes carried in a socket notice's ExtData and switched on in onRedNotice.
     * redFinishedKind is also stored as a state value, so handleState and applyState accept it
     * alongside the state codes below.
     */
    public static final int poolFullKind = 20;
    public static final int redReadyKind = 21;
    public static final int redFinishedKind = 22;
    /**
     * Grab states as sent in the server's status field. applyState copies the status into state
     * unchanged, so these values must match the server codes.
     */
    private static final int stateOpenReward = 0;
    private static final int stateNotStarted = 1;
    private static final int stateGrab = 2;
    private static final int stateGrabbed = 3;
    /**
     * Pause between automatic log scroll steps, also used as the delay before the first step.
     */
    private static final int scrollDelayMs = 3500;

    @BindView(R.id.root_fl)
    FrameLayout rootLl;
    @BindView(R.id.positive_tv)
    TextView positiveTv;
    @BindView(R.id.week_tv)
    TextView weekTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.log_list)
    ListView logList;
    @BindView(R.id.grab_red_package_iv)
    ImageView grabRedPackageIv;
    @BindView(R.id.count_down_tv)
    TextView countDownTv;
    @BindView(R.id.red_package_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.grab_red_package_fl)
    FrameLayout grabRedPackageFl;
    /**
     * Current grab state. It is set by applyState from server data or notices, and by the
     * countdown timer when it finishes; it is read only when the grab image is tapped.
     */
    private int state;
    private Handler handler = new Handler();
    /**
     * Advances the log list by one row over 400 ms, then reposts itself. Once posted it repeats
     * every scrollDelayMs until it is removed in showPoolLogs or onDestroy.
     */
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            logList.smoothScrollToPositionFromTop(++scrollPosition, 0, 400);
            handler.postDelayed(this, scrollDelayMs);
        }
    };
    /**
     * Row the log list last scrolled to; it is reset to 0 whenever a new log adapter is set.
     */
    private int scrollPosition;
    //是否是延迟加载
    private boolean lazyLoad;
    private LoginRequester poolDetailLoader;
    /**
     * Id of the packet to grab, taken from pool details or from a ready notice. grabRedPacket
     * sends no request while it is empty.
     */
    private String redId;
    private LoadingDialog loadingDialog;
    private ActivityRequestHelper redGrabber;
    private RedPkgCountDownTimer countDownTimer;


    /**
     * Both bound views share this handler, and the view id picks the action.
     */
    @OnClick({R.id.positive_tv, R.id.grab_red_package_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.positive_tv:
                showRewardDialog();
                break;
            case R.id.grab_red_package_iv:
                handleState(state);
                break;
        }
    }

    /**
     * Turns a tap on the grab image into an action for the current state. State values with no
     * case here do nothing.
     */
    private void handleState(int state) {
        /**
         * 状态:1,未开始(显示倒计时)
         * 状态:2,可以抢(点击开拆时间)
         * 状态:3,已经抢过(抢过了,等待下一轮)
         * 其他,开奖
         */
        switch (state) {
            case stateOpenReward:
                showRewardDialog();
                break;
            case stateNotStarted:
                ToastUtil.getInstance(getContext()).show("时间未到,请耐心等待");
                break;
            case stateGrab:
                grabRedPacket();
                break;
            case stateGrabbed:
                ToastUtil.getInstance(getContext()).show("已抢过红包,请期待下一轮");
                break;
            case redFinishedKind:
                ToastUtil.getInstance(getContext()).show("红包已抢完,请期待下一轮");
                break;
        }
    }

    private void grabRedPacket() {
        // Without a red id no request is made, and a failure result dialog with amount 0 is shown
        // at once.
        if (!TextUtils.isEmpty(redId)) {
            // The loading dialog stays up until the grab onResult dismisses it.
            loadingDialog.show(getChildFragmentManager(), null);
            redGrabber.grabRedPacket(getContext(), logTag,"0", redId, "5", this);
        } else {
            RedResultDialog.show(false, "0", getChildFragmentManager());
        }
    }

    private void showRewardDialog() {
        RewardDialog rewardDialog = RewardDialog.newInstance(RewardDialog.rewardPosFirst);
        rewardDialog.setRewardListener(this);
        rewardDialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取懒加载的参数
        Bundle arguments = getArguments();
        if (arguments != null) {
            lazyLoad = arguments.getBoolean(lazyLoadKey);
        }
        // Registered here and unregistered in onDestroy, so notices reach onRedNotice from
        // creation until destruction.
        EventBus.getDefault().register(this);
        poolDetailLoader = new LoginRequester();
        redGrabber = new ActivityRequestHelper();
        loadingDialog = new LoadingDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_red_pkg_pool, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        handler.removeCallbacks(scrollRunnable);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The loading cover goes up before the first load; onResult removes it whatever the
        // outcome.
        PageStateManager.getInstance().showCover(rootLl, null);

        super.onViewCreated(view, savedInstanceState);
        // Consumes every touch, so the user cannot scroll the log; only scrollRunnable moves it.
        logList.setOnTouchListener(new ScrollerDisabler());
        // Eager instances load right away, while lazy ones wait for lazyLoad().
        if (!lazyLoad) {
            loadPool(false);
        }
    }

    /**
     * 加载数据
     *
     * @param stateVisible 是否需要界面状态
     */
    private void loadPool(boolean stateVisible) {
        // Only the retry from the error cover passes true; every other caller refreshes under the
        // current content.
        if (stateVisible) {
            PageStateManager.getInstance().showCover(rootLl, null);
        }
        poolDetailLoader.fetchRedPkgPoolDetail(getContext(), logTag, this);
    }

    @Override
    public void onResult(int code, RedPkgPoolDetail detail) {
        // The cover is removed first so that the error branch can replace it with an error cover.
        PageStateManager.getInstance().removeCover(rootLl);
        if (code == 200 && detail != null) {
            RedPkgPoolDetail.DataEntity data = detail.getData();
            weekTv.setText(data.getWeek());
            startTimeTv.setText(data.getStarttime());
            endTimeTv.setText(data.getEndtime());
            // Bar progress is 100 minus the amount left, truncated. With 30.6 left the bar shows
            // 70, while the text below rounds the amount to 31.
            progressBar.setProgress(100 - (int) data.getLeft());
            // Only exactly 0.0 left counts as full. Any other value, even 0.4, is shown as an
            // amount, which here prints as 0.
            if (data.getLeft() != 0.0) {
                leftTv.setText(String.format(Locale.CHINESE,"还差%.0f元填满", data.getLeft()));
            } else {
                leftTv.setText("红包池已填满");
            }
            redId = data.getRedId();
            showPoolLogs(data.getPoolLog());
            initRedAdapter(data.getRedCount());
            // The server status becomes the tap state; status 1 also starts a countdown of
            // getCountDown seconds.
            applyState(data.getStatus(), data.getCountDown());
        } else {
            PageStateManager.getInstance().showErrorCover(rootLl, null, "加载失败,点击重新加载", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadPool(true);
                }
            });
        }
    }

    private void showPoolLogs(List<RedPkgPoolDetail.DataEntity.PoolLogEntity> poolLogList) {
        // A null or empty log list leaves the previous adapter and scroll loop as they are.
        if (poolLogList != null && !poolLogList.isEmpty()) {
            scrollPosition = 0;
            // Removing the pending step before rescheduling keeps a single scroll loop running,
            // however often details are reloaded.
            handler.removeCallbacks(scrollRunnable);
            PoolLogAdapter poolLogAdapter = new PoolLogAdapter(getContext(), poolLogList);
            logList.setAdapter(poolLogAdapter);
            handler.postDelayed(scrollRunnable, scrollDelayMs);
        }
    }

    /**
     * 初始化adapter
     *
     * @param redCount 服务器定义的红包数量
     */
    private void initRedAdapter(int redCount) {
        // A new adapter and layout manager are set on each load, replacing the previous ones.
        RedPackageAdapter redPackageAdapter = new RedPackageAdapter(redCount);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(redPackageAdapter);
    }

    /**
     * @param state         服务器定义的抢红包的状态
     * @param countDownTime 开抢时间
     */
    private void applyState(int state, int countDownTime) {
        /**
         * 状态:1,未开始(显示倒计时)
         * 状态:2,可以抢(点击开拆时间)
         * 状态:3,已经抢过(抢过了,等待下一轮)
         * 其他,开奖
         */
        this.state = state;
        // Only the not-started and grab states make the grab area visible. Other states leave its
        // visibility unchanged; it is hidden only after a grab result.
        switch (state) {
            case stateNotStarted:
                grabRedPackageFl.setVisibility(View.VISIBLE);
                // Cancelling the old timer first keeps two countdowns from writing to countDownTv
                // at once.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // countDownTime is in seconds: for 125 the timer runs 125000 ms and ticks once per
                // second.
                countDownTimer = new RedPkgCountDownTimer(countDownTime * 1000);
                countDownTimer.start();
                break;
            case stateGrab:
                grabRedPackageFl.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void lazyLoad() {
        // Ignored for eager instances, which already loaded in onViewCreated, so details are not
        // fetched twice.
        if (lazyLoad) {
            loadPool(false);
        }
    }

    /**
     * 获取懒加载实例
     *
     * @param lazyLoad 是否懒加载
     */
    public static RedPkgPoolFragment newInstance(boolean lazyLoad) {
        RedPkgPoolFragment fragment = new RedPkgPoolFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(lazyLoadKey, lazyLoad);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Runs on the main thread because it updates views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedNotice(RedNoticeModel messageTextModel) {
        if (messageTextModel != null && messageTextModel.getSendMsgData() != null && messageTextModel.getSendMsgData().getMessageData() != null && messageTextModel.getSendMsgData().getMessageData().getExtData() != null) {
            // Only pool notices are handled; other actions arriving as the same event type are
            // ignored.
            if (!"redPoolAction".equals(messageTextModel.getAction())) {
                return;
            }
            // The message timestamp is in seconds. A notice more than 5 seconds from the device
            // clock, for example sent at 1000 and seen at 1006, is dropped.
            if (Math.abs(messageTextModel.getSendMsgData().getMessageData().getTimestamp() - System.currentTimeMillis() / 1000) > 5) {
                return;
            }
            ExtData extData = messageTextModel.getSendMsgData().getMessageData().getExtData();
            switch (extData.getKind()) {
                case poolFullKind:
                    // Fills the bar to its maximum and switches to the not-started state with a
                    // zero-second countdown.
                    progressBar.setProgress(progressBar.getMax());
                    leftTv.setText("红包池已满");
                    applyState(stateNotStarted, 0);
                    break;
                case redReadyKind:
                    // The notice supplies the red id, so a grab can be sent without reloading
                    // details.
                    redId = extData.getRedid();
                    progressBar.setProgress(progressBar.getMax());
                    leftTv.setText("红包池已满");
                    progressBar.setProgress(progressBar.getMax());
                    applyState(stateGrab, 0);
                    break;
                case redFinishedKind:
                    progressBar.setProgress(0);
                    leftTv.setText("红包已抢完");
                    // Sets the finished state so that taps show the sold-out toast, then reloads
                    // details for the next round.
                    applyState(redFinishedKind, 0);
                    loadPool(false);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRewardAction(int rewardAction) {
        // Only confirm reloads the pool; cancel leaves the screen as it is.
        if (rewardAction == RewardDialog.actionConfirm) {
            loadPool(false);
        }
    }

    @Override
    public void onResult(int code, @Nullable DkGrabRedResult data) {
        // Dismisses the loading dialog shown by grabRedPacket before any result dialog appears.
        loadingDialog.dismiss();
        if (code == 200 && data != null) {
            // Success shows the won amount from the response. Any other code, or a null body,
            // shows a failure with amount 0.
            RedResultDialog.show(true, data.getData().getMoney(), getChildFragmentManager());
        } else {
            RedResultDialog.show(false, "0", getChildFragmentManager());
        }
        // Whether or not the grab succeeded, the grab area is hidden and details are reloaded, so
        // the next state comes from the server.
        grabRedPackageFl.setVisibility(View.GONE);
        loadPool(false);
    }

    /**
     * Drives the not-started countdown on countDownTv with one-second ticks, then opens grabbing.
     */
    private class RedPkgCountDownTimer extends CountDownTimer {
        public RedPkgCountDownTimer(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onFinish() {
            // Switching state here lets the next tap grab without waiting for a reload or notice.
            state = stateGrab;
            countDownTv.setText("抢红包");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The seconds left are split into minutes and seconds: 125000 ms gives 125 s, shown as
            // 02:05. From 100 minutes up, the minute field grows past two digits.
            millisUntilFinished = millisUntilFinished / 1000;
            long minute = millisUntilFinished / 60;
            long seconds = millisUntilFinished % 60;
            String timeString = String.format(Locale.CHINESE,"%02d:%02d", minute, seconds);
            countDownTv.setText(String.format("开抢时间 %s", timeString));
        }
    }

    /**
     * Returning true claims every touch, so the ListView never receives scroll or click gestures.
     */
    private static class ScrollerDisabler implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    }
}
