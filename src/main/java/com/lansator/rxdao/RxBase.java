package com.lansator.rxdao;

import io.reactivex.Scheduler;
import io.reactivex.Observable;

import java.util.concurrent.Callable;

import org.greenrobot.greendao.annotation.apihint.Experimental;

/**
 * Base for the Rx DAO wrappers. It holds an optional Scheduler that is applied to every Observable they build.
 */
public class RxBase {
    protected final Scheduler scheduler;

    /**
     * <b>WARNING:</b> This API is experimental.
     *
     * @return A scheduler for Rx operations or null if no scheduler was provided.
     */
    @Experimental
    public Scheduler getScheduler() {
        return scheduler;
    }

    /**
     * Use this constructor if you want to subscribe on the current (calling)
     * thread instead of a given scheduler.
     */
    RxBase() {
        scheduler = null;
    }

    /**
     * <b>WARNING:</b> This API is experimental.
     *
     * @param scheduler All Rx methods are subscribed on the given scheduler.
     */
    @Experimental
    RxBase(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * The callable is not run here. It runs only when the Observable from RxCallables.defer invokes it.
     */
    protected <R> Observable<R> scheduleCallable(Callable<R> callable) {
        Observable<R> observable = RxCallables.defer(callable);
        return applyScheduler(observable);
    }

    protected <R> Observable<R> applyScheduler(Observable<R> observable) {
        // With a null scheduler the Observable is returned unchanged.
        if (scheduler != null) {
            observable = observable.subscribeOn(scheduler);
        }
        return observable;
    }
}
