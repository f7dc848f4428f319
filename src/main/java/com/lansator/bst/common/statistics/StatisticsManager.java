/*
 * Records analytics events into the shared statistic.db database and reads them back in batches.
 * Each instance takes its DAO from the registry-wide session, so all instances write to the same
 * table. Inserts and queries run on the RxJava io scheduler and deliver on the main thread, and
 * their subscriptions are collected so destroy can cancel any still pending. When built with an
 * AppCompatActivity the instance observes its lifecycle and destroy runs on ON_DESTROY; otherwise
 * the caller has to invoke destroy itself.
 */
package com.lansator.bst.common.statistics;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.lansator.bst.model.common.DaoSession;
import com.lansator.bst.model.common.StatisticsEventInfo;
import com.lansator.bst.model.common.StatisticsEventInfoDao;
import com.lansator.rxdao.RxDaoInsert;
import com.lansator.rxdao.RxDaoQuery;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.KeyboardUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import io.reactivex.annotations.NonNull;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

import org.greenrobot.greendao.query.Query;

public class StatisticsManager implements LifecycleObserver {

    private static final String TAG = StatisticsManager.class.getSimpleName();

    private Context context;
    private StatisticsEventInfoDao eventDao;
    private io.reactivex.disposables.CompositeDisposable disposables;

    private static final String DB_NAME = "statistic.db";

    public StatisticsManager(Context context) {
        this.context = context;
        // Through the registry, every instance gets the same DaoSession for this database name.
        DaoSession session = DaoHelperRegistry.getOrCreate(context,DB_NAME).getDaoSession();
        eventDao = session.getStatisticsEventInfoDao();

        disposables = new io.reactivex.disposables.CompositeDisposable();

        //监听Activity的生命周期
        if (context instanceof AppCompatActivity) {
            // Only AppCompatActivity hosts are observed; for any other context, subscriptions stay
            // in the composite until destroy is called by hand.
            AppCompatActivity activity = (AppCompatActivity) context;
            activity.getLifecycle().addObserver(this);
        }

    }

    /**
     * 记录事件
     */
    public void logEvent(String productId, String eventType,String desc) {
        long timestamp = System.currentTimeMillis();
        // Both values come from one clock reading: time is text to the minute, and timestamp is
        // whole epoch seconds, e.g. 1700000000123 ms gives "1700000000".
        String time = DateUtil.formatMillisSafe(timestamp,"yyyy/MM/dd HH:mm");
        long seconds = timestamp/1000L;
        String timestampStr = String.valueOf(seconds);

        String uid = UserManager.getInstance().getUser(context).getMemberId();

        String versionCode = String.valueOf(KeyboardUtil.getPackageInfo(context).versionCode);
        // String.valueOf turns a null versionName into the text "null" rather than failing.
        String versionName =String.valueOf(KeyboardUtil.getPackageInfo(context).versionName);

        StatisticsEventInfo statistics = new StatisticsEventInfo();
        statistics.setProductId(productId);
        statistics.setType(eventType);
        statistics.setDesc(desc);
        statistics.setSource(AppConfig.loginType);
        statistics.setVersionCode(versionCode);
        statistics.setVersionName(versionName);
        statistics.setTime(time);
        statistics.setTimestamp(timestampStr);
        statistics.setUid(uid);
        // The member id is written to both uid and userId.
        statistics.setUserId(uid);

        insert(statistics);
    }


    /**
     * 销毁
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // Cancels every insert and query subscribed through this instance; results arriving later
        // are dropped, so a listener passed to queryEvents may never be called.
        disposables.dispose();
    }

    /**
     * 插入数据库
     *
     * @param info 待插入记录
     */
    public void insert(StatisticsEventInfo info) {
        // The insert runs on the io scheduler and reports on the main thread; failures are only
        // logged, so callers never learn that an event was lost.
        Disposable disposable = new RxDaoInsert<>(eventDao, io.reactivex.schedulers.Schedulers.io()).insert(info)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StatisticsEventInfo>() {
                    @Override
                    public void accept(@NonNull StatisticsEventInfo info) {
                        LogUtil.logMessage(TAG, info.getType() + " insert statistic success "+info.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        LogUtil.logMessage(TAG, error + " insert statistic error");
                    }
                });
        disposables.add(disposable);
    }

    /**
     * 按id顺序查询最早的100条记录
     */
    public void queryEvents(final EventsLoadedListener listener) {
        final int LIMIT = 100;
        // Returns the oldest rows first by id, at most 100. A second call returns the same rows
        // unless they were deleted, e.g. by clearAll.
        Query<StatisticsEventInfo> query = eventDao.queryBuilder().limit(LIMIT).orderAsc(StatisticsEventInfoDao.Properties.Id).build();
        Disposable disposable = new RxDaoQuery<>(query, io.reactivex.schedulers.Schedulers.io()).list()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<StatisticsEventInfo>>() {
                    @Override
                    public void accept(@NonNull List<StatisticsEventInfo> infos) {
                        if (listener != null) {
                            listener.onLoaded(infos);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        if (listener != null) {
                            // A failed query is reported as an empty list, so the listener cannot
                            // tell an error from an empty table.
                            listener.onLoaded(Collections.<StatisticsEventInfo>emptyList());
                        }
                    }
                });
        disposables.add(disposable);
    }

    public interface EventsLoadedListener {
        void onLoaded(List<StatisticsEventInfo> events);
    }


    /**
     * 清空记录
     */
    public void clearAll() {
        // Runs synchronously on the calling thread, unlike insert and queryEvents, and removes
        // every row in the table.
        eventDao.deleteAll();
    }

    //以下为静态便捷方法
    public static void logEvent(@Nonnull Context context, String eventType,String desc) {
        // The product id defaults to "0".
        logEventWithType(context,"0",eventType,desc);
    }
    public static void logEventWithType(Context context, String productId,String eventType,String desc) {
        if (context == null) {
            return;
        }

        // Builds a throwaway manager for each event. It shares the database through the registry,
        // and an AppCompatActivity context gains one more lifecycle observer per call.
        StatisticsManager manager=new StatisticsManager(context);
        manager.logEvent(productId, eventType,desc);
    }
}
