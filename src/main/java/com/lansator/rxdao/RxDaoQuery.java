package com.lansator.rxdao;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.greendao.annotation.apihint.Experimental;
import org.greenrobot.greendao.query.LazyList;
import org.greenrobot.greendao.query.Query;

@Experimental
public class RxDaoQuery<T> extends RxBase {
    private final Query<T> query;

    /**
     * No scheduler here: the implicit super() leaves it null.
     */
    public RxDaoQuery(Query<T> query) {
        this.query = query;
    }
    public RxDaoQuery(Query<T> query, Scheduler scheduler) {
        super(scheduler);
        this.query = query;
    }

    /** Emits the query results one by one until the subscriber disposes. */
    public Observable<T> listLazy() {
        return applyScheduler(Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                try {
                    // forCurrentThread gives a query usable on the thread the subscription runs
                    // on. The uncached lazy list loads entities as it is iterated and keeps a
                    // cursor open.
                    LazyList<T> list = query.forCurrentThread().listLazyUncached();
                    try {
                        for (T t : list) {
                            // Checked before every item, so iteration stops as soon as emitter.isDisposed()
                            // returns true.
                            if (emitter.isDisposed()) {
                                break;
                            }
                            emitter.onNext(t);
                        }
                    } finally {
                        // Closed in finally, so the cursor is released on an early stop or a
                        // failure.
                        list.close();
                    }
                    // Completion is sent only while emitter.isDisposed() is still false.
                    if (!emitter.isDisposed()) {
                        emitter.onComplete();
                    }
                } catch (Throwable t) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(t);
                    emitter.onError(t);
                }
            }
        }));
    }
    /** Executes the query and returns a list containing the resulting entities. */
    @Experimental
    public Observable<List<T>> list() {
        return scheduleCallable(new Callable<List<T>>() {
            @Override
            public List<T> call() throws Exception {
                // forCurrentThread again, because the callable may run on the scheduler's thread.
                return query.forCurrentThread().list();
            }
        });
    }
    /**
     * Executes the query and returns the unique entity result.
     */
    @Experimental
    public Observable<T> unique() {
        return scheduleCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return query.forCurrentThread().unique();
            }
        });
    }
}
