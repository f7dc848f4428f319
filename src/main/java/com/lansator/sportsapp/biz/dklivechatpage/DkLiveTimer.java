/*
 * Runs a prize-box countdown for a logged-in user in one live room, in three stages of 10, 20 and
 * 30 minutes of online time. The constructor binds the box views and loads this user-and-room
 * record from the local database off the main thread, creating a stage 1 record if none exists. It
 * then starts a CountDownTimer for what remains of the stage, and the box becomes clickable when
 * that ends. Clicking claims the prize through DkChatRoomApi; on success the timer moves to the
 * next stage and restarts. stopTimer saves the elapsed stage time, cancels the countdown and
 * reports the visit length in seconds. destroy, run on the owner's ON_DESTROY, disposes the
 * pending insert.
 */
package com.lansator.sportsapp.biz.dklivechatpage;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.dkactivity.liveroom.DkChatRoomApi;
import com.lansator.bst.common.statistics.DaoHelperRegistry;
import com.lansator.bst.model.dkactvity.DkOnlineDurationInfo;
import com.lansator.bst.model.dkactvity.DkOnlineGiftInfo;
import com.lansator.bst.model.dkactvity.time.DkOnlineTimeRecord;
import com.lansator.bst.model.dkactvity.time.DkOnlineTimeRecordDao;
import com.lansator.bstapplib.R;
import com.lansator.rxdao.RxDaoInsert;
import com.lansator.rxdao.RxDaoQuery;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import io.reactivex.annotations.NonNull;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.Query;

public class DkLiveTimer implements LifecycleObserver {
    private static final String TAG = DkLiveTimer.class.getName();
    private static final String EMPTY = "";
    /**
     * Stage lengths in milliseconds: 600000, 1200000 and 1800000.
     */
    private static final long TEN_MINUTES_MS = 10 * 60 * 1000;
    private static final long TWENTY_MINUTES_MS = 20 * 60 * 1000;
    private static final long THIRTY_MINUTES_MS = 30 * 60 * 1000;
    @BindView(R.id.prize_box_layout)
    FrameLayout mPrizeBoxLayout;
    @BindView(R.id.prize_box_timer_tv)
    TextView mCounterTv;
    @BindView(R.id.prize_box_iv)
    ImageView mBoxIv;
    /**
     * DAO for the time records. loadRecord sets it, and stopTimer writes through it.
     */
    private DkOnlineTimeRecordDao recordDao;
    private Context context;
    private String roomId;
    /**
     * Member id followed by room id. It is the key of the stored record, so each user has one
     * progress record per room.
     */
    private String compositeId;
    private CountDownTimer countDownTimer;
    /**
     * Wall-clock start of the current counting period. stopTimer measures the newly elapsed time
     * from here.
     */
    private long stageStartTime;
    /**
     * Current stage and the online time already counted in it. It stays null until loading
     * finishes, and it stays null for a logged-out user.
     */
    private DkOnlineTimeRecord record;
    /**
     * Only the insert subscription is stored here, so destroy cancels only that work.
     */
    private Disposable disposable;
    private DkChatRoomApi chatRoomApi;
    /**
     * Wall-clock time at construction. stopTimer reports the whole stay measured from this point.
     */
    private long enterTime;
    private long duration;

    /**
     * Root must contain the prize box views. If context is a LifecycleOwner, destroy is tied to
     * its lifecycle.
     */
    public DkLiveTimer(Context context, String roomId, View root) {
        this.context = context;
        this.roomId = roomId;

        ButterKnife.bind(this, root);

        compositeId = UserManager.getInstance().getUser(context).getMemberId() + roomId;

        chatRoomApi = new DkChatRoomApi(context);

        // For a logged-out user the box is hidden and setup stops here. No record is loaded and no
        // observer is registered, so stopTimer later returns at once.
        if (!AppHelper.isLoginValid()) {
            mPrizeBoxLayout.setVisibility(View.GONE);
            return;
        } else {
            mPrizeBoxLayout.setVisibility(View.VISIBLE);
        }
        enterTime = System.currentTimeMillis();
        loadRecord();

        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();

    }

    @OnClick(R.id.prize_box_layout)
    public void onViewClick(View view) {
        // The cast requires context to be an Activity. checkLoginOrRedirect decides whether the
        // claim goes ahead.
        if (AppHelper.checkLoginOrRedirect((Activity) context)) {
            if (record != null) {
                String recordId = "1";
                // The stage sent is the one just finished, read before advanceStage increments it.
                chatRoomApi.claimPrize(recordId, String.valueOf(record.getStage())
                        , String.valueOf(roomId), new ResponseCallback<DkOnlineGiftInfo>() {
                            @Override
                            public void onResult(ApiResponse<DkOnlineGiftInfo> response) {
                                String gift;
                                // Either way the user gets a toast: the error message, or the gift
                                // text from the response.
                                if (response.hasError()) {
                                    gift = response.getMessage();
                                } else {
                                    gift = response.getData().getGift();
                                    // Only a successful claim moves the stage on and posts the
                                    // event.
                                    advanceStage();
                                    EventBus.getDefault().post(new sendPlaySuccess());
                                }
                                ToastUtil.get(context).show(gift);
                            }
                        });
            }
        }
    }

    /**
     * Builds a fresh stage 1 record with no time counted and saves it on the io scheduler. record
     * is assigned before the save, so the countdown can read it at once.
     */
    private void insertRecord() {
        record = new DkOnlineTimeRecord();
        record.setOnlineTime(0L);
        record.setStage(1);
        record.setCompositeId(compositeId);
        RxDaoInsert<DkOnlineTimeRecord, Long> rxDaoInsert = new RxDaoInsert<>(recordDao
                , io.reactivex.schedulers.Schedulers.io());
        // Only log messages are observed on the main thread; the in-memory record is used whether
        // or not the save succeeds.
        disposable = rxDaoInsert.save(record)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DkOnlineTimeRecord>() {
                    @Override
                    public void accept(@NonNull DkOnlineTimeRecord saved) throws Exception {
                        LogUtil.logMessage(TAG, compositeId + " insert liveTime success");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtil.logMessage(TAG, compositeId + " insert liveTime error");
                    }
                });
    }

    private void loadRecord() {
        recordDao = DaoHelperRegistry.getOrCreate(context, EMPTY).getDaoSession().getDkOnlineTimeRecordDao();

        // Records are ordered by stage descending, so the first row is the highest stage stored
        // for this user and room.
        Query<DkOnlineTimeRecord> query = recordDao
                .queryBuilder()
                .where(DkOnlineTimeRecordDao.Properties.CompositeId.eq(compositeId))
                .orderDesc(DkOnlineTimeRecordDao.Properties.Stage)
                .build();

        RxDaoQuery<DkOnlineTimeRecord> rxDaoQuery = new RxDaoQuery<>(query, io.reactivex.schedulers.Schedulers.io());
        // The box stays unclickable until a countdown finishes.
        mPrizeBoxLayout.setClickable(false);
        rxDaoQuery.list()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DkOnlineTimeRecord>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<DkOnlineTimeRecord> list) {
                        // No stored record means a first visit, so a stage 1 record is created.
                        if (list.size() == 0) {
                            insertRecord();
                        } else {
                            record = list.get(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed query also falls back to a new stage 1 record. RxJava calls
                        // onComplete only after a successful run, so the countdown is started from
                        // the success path.
                        insertRecord();
                    }

                    @Override
                    public void onComplete() {
                        // At this point record is either the loaded row or the newly inserted one.
                        startCountdown();
                    }
                });
    }

    /**
     * Starts the next stage with zero counted time. Only the in-memory record changes here; the
     * change reaches the database when stopTimer calls update.
     */
    private void advanceStage() {
        stageStartTime = System.currentTimeMillis();
        int stage = record.getStage() + 1;
        // Stage wraps after three, for example 3 becomes 1.
        if (stage > 3) {
            stage = 1;
        }
        record.setStage(stage);
        record.setOnlineTime(0L);
        startCountdown();
    }

    private void startCountdown() {
        // Re-locks the box and shows the closed image, since this method also runs again after
        // each claim.
        mPrizeBoxLayout.setClickable(false);
        mBoxIv.setImageResource(R.drawable.icon_dk_box);
        // The countdown runs from now, and stopTimer adds the time since here to the stored online
        // time.
        stageStartTime = System.currentTimeMillis();
        long total = 0;
        // No default case: any stage outside 1 to 3 leaves total at 0, so the timer finishes at
        // once.
        switch (record.getStage()) {
            case 1:
                total = TEN_MINUTES_MS;
                break;
            case 2:
                total = TWENTY_MINUTES_MS;
                break;
            case 3:
                total = THIRTY_MINUTES_MS;
                break;
        }
        // Time already spent in the stage is subtracted. For example, stage 2 with 300000 ms
        // counted leaves 900000 ms, a 15-minute countdown; a negative result is clamped to 0.
        total -= record.getOnlineTime();
        if (total < 0) {
            total = 0;
        }
        // Ticks once a second with the remaining milliseconds.
        countDownTimer = new CountDownTimer(total, 1000) {
            @Override
            public void onTick(long l) {
                mCounterTv.setText(formatTime(l));
            }

            @Override
            public void onFinish() {
                mCounterTv.setText("00:00");
                // At the end the box opens and accepts the claim click.
                mPrizeBoxLayout.setClickable(true);
                mBoxIv.setImageResource(R.drawable.icon_dk_box_open);

            }
        };
        countDownTimer.start();
    }

    private String formatTime(long millis) {
        // Whole seconds split into minutes and leftover seconds. For example, 125400 ms gives 125
        // s, so minute 2 and second 5.
        long sec = millis / 1000;
        long second = sec % 60;
        long minute = sec / 60;
        return String.format("", minute, second);
    }

    /**
     * Does nothing unless a record exists, so it is safe to call for logged-out users or before
     * loading finishes.
     */
    public void stopTimer() {
        if (record == null) {
            return;
        }

        long onlineTime = record.getOnlineTime();
        long current = System.currentTimeMillis();
        // Time counted so far plus the time since the stage period started. For example, 3 minutes
        // stored plus 4 minutes now gives 420000 ms.
        current = current - stageStartTime + onlineTime;

        long stageMax = 0;
        switch (record.getStage()) {
            case 1:
                stageMax = TEN_MINUTES_MS;
                break;
            case 2:
                stageMax = TWENTY_MINUTES_MS;
                break;
            case 3:
                stageMax = THIRTY_MINUTES_MS;
                break;
        }

        // Capped at the stage length: 12 minutes in stage 1 is saved as 600000 ms. An unknown
        // stage caps the value at 0.
        if (stageMax < current) {
            current = stageMax;
        }
        record.setOnlineTime(current);
        // This update runs on the calling thread, not on the io scheduler used for loading.
        recordDao.update(record);

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // The whole stay since construction, sent in whole seconds. For example, 95500 ms is sent
        // as "95".
        duration = (System.currentTimeMillis() - enterTime);
        chatRoomApi.loadDuration(String.valueOf(duration / 1000), new ResponseCallback<DkOnlineDurationInfo>() {
            @Override
            public void onResult(ApiResponse<DkOnlineDurationInfo> response) {
                // Pending requests on the API are disposed once the report answers, whether it
                // succeeded or failed.
                chatRoomApi.disposeAll();
            }
        });
    }
}
