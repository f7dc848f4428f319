package com.lansator.rxdao;

import e.a.f0;
import e.a.y;

import java.util.concurrent.Callable;

import org.greenrobot.greendao.annotation.apihint.Experimental;

/**
 * Base for the Rx DAO wrappers. It holds an optional f0 that is applied to every y they build.
 */
public class RxBase {
    protected final f0 scheduler;

    /**
     * <b>WARNING:</b> This API is experimental.
     *
     * @return A scheduler for Rx operations or null if no scheduler was provided.
     */
    @Experimental
    public f0 getScheduler() {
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
    RxBase(f0 scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * The callable is not run here. It runs only when the y from RxCallables.defer invokes it.
     */
    protected <R> y<R> scheduleCallable(Callable<R> callable) {
        y<R> observable = RxCallables.defer(callable);
        return applyScheduler(observable);
    }

    protected <R> y<R> applyScheduler(y<R> observable) {
        // With a null scheduler the y is returned unchanged.
        if (scheduler != null) {
            observable = observable.c(scheduler);
        }
        return observable;
    }
}
