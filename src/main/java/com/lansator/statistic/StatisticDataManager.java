/*
 * Stores statistic entities in a greenDAO database and reads them back asynchronously: each
 * manager gets its DAO from the shared database for the given name, runs inserts and queries on
 * the io scheduler, delivers results on the Android main thread, and collects every subscription
 * in one CompositeDisposable. When the context is an AppCompatActivity the manager observes its
 * lifecycle, so ON_DESTROY disposes those subscriptions and drops pending callbacks; otherwise
 * destroy must be called directly. Logging is controlled by one static flag shared by all
 * managers.
 */
package com.lansator.statistic;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.lansator.rxdao.RxDaoInsert;
import com.lansator.rxdao.RxDaoQuery;
import com.lansator.statistic.model.OnStatisticQueryListener;
import com.lansator.statistic.model.StatisticDataEntity;
import com.lansator.statistic.model.StatisticDataEntityDao;

import io.reactivex.functions.Consumer;

import io.reactivex.annotations.NonNull;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.Query;

/**
 * Description：统计数据管理器 可绑定生命周期观察者，自动处理 rxjava dispose
 */
public class StatisticDataManager implements LifecycleObserver {

    private Context context;

    private StatisticDataEntityDao dao;

    public StatisticDataManager(Context context) {
        this(context, DB_NAME);
    }

    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * After this the composite disposes any subscription added to it at once, so later inserts or
     * queries on this manager are disposed as soon as they are added.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        disposables.dispose();
    }

    public StatisticDataManager(Context context, String dbName) {
        this.context = context;
        // Managers built with the same database name share one StatisticDatabase and its cached
        // DAO session.
        StatisticDatabase manager = StatisticDatabaseRegistry.getManager(context, dbName);
        dao = manager.getDaoSession().getStatisticDataEntityDao();
        disposables = new io.reactivex.disposables.CompositeDisposable();
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        }
    }

    public void insert(StatisticDataEntity dataEntity) {
        // The insert runs on the scheduler passed to RxDaoInsert, and its result callbacks are
        // moved to another scheduler by observeOn().
        io.reactivex.disposables.Disposable disposable = new RxDaoInsert<>(dao, io.reactivex.schedulers.Schedulers.io())
                .insert(dataEntity)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StatisticDataEntity>() {
                    @Override
                    public void accept(@NonNull StatisticDataEntity dataEntity) {
                        log(" insert statistic success ：" + dataEntity.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        log(throwable + " insert statistic error");
                    }
                });
        disposables.add(disposable);
    }

    public void query(final OnStatisticQueryListener queryListener) {

        // Returns at most 100 rows ordered by ascending SubmitTime, so with 250 stored rows only
        // the 100 earliest arrive.
        Query<StatisticDataEntity> query = dao.queryBuilder()
                .limit(100)//最多取 100 条
                .orderAsc(StatisticDataEntityDao.Properties.SubmitTime)
                .build();

        io.reactivex.disposables.Disposable disposable = new RxDaoQuery<>(query, io.reactivex.schedulers.Schedulers.io())
                .list()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<StatisticDataEntity>>() {
                    @Override
                    public void accept(@NonNull List<StatisticDataEntity> dataEntities) {
                        if (queryListener != null) {
                            queryListener.onQueryResult(dataEntities);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are reported as an empty list, so the listener cannot tell a
                        // failure from an empty table.
                        if (queryListener != null) {
                            queryListener.onQueryResult(Collections.<StatisticDataEntity>emptyList());
                        }
                    }
                });
        disposables.add(disposable);
    }

    public void deleteAll() {
        // Runs synchronously on the calling thread, unlike insert and query.
        dao.deleteAll();
    }

    /**
     * Static, so setDebug turns logging on or off for every manager at once.
     */
    public static boolean debug = false;
    private static final String LOG_TAG = "statistic";

    private void log(String msg) {
        if (debug) {
            Log.d(LOG_TAG, msg);
        }
    }

    private static final String DB_NAME = "statisticData.db";

    public static void setDebug(boolean debug) {
        StatisticDataManager.debug = debug;
    }
}
