/*
 * Measures how long the user stays on a chat room screen, keeps a running total in a local
 * database record keyed by user id plus room id, and reports that total to the server. The
 * constructor builds the key, hooks into the owner's lifecycle when it can, and loads the
 * highest-stage record on an IO thread, inserting a fresh one when none exists or the query fails.
 * markStart must come before updateElapsed, since spans are measured from startTime;
 * saveAndReportTime adds the current span to the stored total, writes it and sends the total in
 * seconds.
 */
package com.lansator.bst.biz.message.dk.chat;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.dkactivity.liveroom.DkChatRoomApi;
import com.lansator.bst.common.statistics.StatisticsDbManager;
import com.lansator.bst.model.dkactvity.time.DkOnlineTimeRecord;
import com.lansator.bst.model.dkactvity.time.DkOnlineTimeRecordDao;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.rxdao.RxDaoInsert;
import com.lansator.rxdao.RxDaoQuery;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import io.reactivex.annotations.NonNull;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.Query;

/**
 * 圈子直播时长上报
 */

public class DkChatLiveTimer implements LifecycleObserver {
    private static final String TAG = "DkChatLiveTimer";
    private static final String EMPTY_STRING = "";
    private long startTime = 0L;
    /**
     * Span since the latest markStart, overwritten on each call rather than summed.
     */
    private long elapsedTime = 0L;
    private Context context;
    private String chatRoomId;

    private DkOnlineTimeRecordDao recordDao;
    private DkOnlineTimeRecord onlineRecord;
    private DkChatRoomApi chatRoomApi;
    private io.reactivex.disposables.Disposable disposable;
    /**
     * User id and room id joined with no separator, for example "12" and "345" give "12345".
     */
    private String compositeId;

    public DkChatLiveTimer(Context context, String chatRoomId) {
        this.context = context;
        this.chatRoomId = chatRoomId;
        compositeId = UserSession.getUserId() + chatRoomId;

        // As an observer, onDestroy runs automatically on ON_DESTROY.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }

        chatRoomApi = new DkChatRoomApi(context);

        loadRecord();
    }

    /**
     * onlineRecord is assigned before the insert finishes, so saveAndReportTime can use it at
     * once; the disposable is kept so onDestroy can cancel the insert.
     */
    private void insertRecord() {
        onlineRecord = new DkOnlineTimeRecord();
        onlineRecord.setOnlineTime(0L);
        onlineRecord.setStage(1);
        onlineRecord.setCompositeId(compositeId);
        disposable = new RxDaoInsert<>(recordDao, io.reactivex.schedulers.Schedulers.io())
                .insert(onlineRecord)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DkOnlineTimeRecord>() {
                    @Override
                    public void accept(@NonNull DkOnlineTimeRecord dkOnlineTimeRecord) throws Exception {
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
        recordDao = StatisticsDbManager.getInstance(context, EMPTY_STRING).getDaoSession()
                .getDkOnlineTimeRecordDao();
        // Sorted by Stage descending, so the first result is the highest-stage record.
        Query<DkOnlineTimeRecord> query = recordDao.queryBuilder()
                .where(DkOnlineTimeRecordDao.Properties.CompositeId.eq(compositeId))
                .orderDesc(DkOnlineTimeRecordDao.Properties.Stage).build();
        new RxDaoQuery<>(query, io.reactivex.schedulers.Schedulers.io()).list()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DkOnlineTimeRecord>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(List<DkOnlineTimeRecord> recordList) {
                        // No stored record for this user and room, so a zeroed one with stage 1 is
                        // created.
                        if (recordList.size() == 0) {
                            insertRecord();
                        } else {
                            onlineRecord = recordList.get(0);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed query also falls back to a fresh record.
                        insertRecord();
                    }
                });
    }

    /**
     * 启动计时器
     */
    public void markStart() {
        startTime = System.currentTimeMillis();
    }

    /**
     * activity destroy之后需要调用
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The disposed-state check lets both the lifecycle callback and an explicit call run
        // safely.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 更新运行时间，此方法需要在 activity pause中调用
     */
    public void updateElapsed() {
        elapsedTime = System.currentTimeMillis() - startTime;
    }

    /**
     * 累加本次时长，保存到本地并上报
     */
    public void saveAndReportTime() {
        // Recomputes the span from the last markStart, so the back press counts up to now.
        updateElapsed();

        long total = elapsedTime;
        // Before the record loads, only the current span is reported and nothing is stored
        // locally.
        if (onlineRecord != null) {
            total = elapsedTime + onlineRecord.getOnlineTime();
            LogUtil.logMessage(TAG, "totalTime->" + total);
            onlineRecord.setOnlineTime(total);
            recordDao.update(onlineRecord);
        }
        // Milliseconds to whole seconds, truncated, for example 65,400 ms gives "65".
        String elapsedSeconds = String.valueOf(total / 1_000L);

        Map<String, String> params = new FilterNullMap<>();
        params.put("chatroomId", chatRoomId);
        params.put("duration", elapsedSeconds);
        chatRoomApi.loadChatRoomDuration(params, new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> response) {
                // Errors are only logged; the total has already been written locally.
                if (response.hasError()) {
                    LogUtil.logMessage(TAG, response.getMessage());
                }
            }
        });
    }
}
