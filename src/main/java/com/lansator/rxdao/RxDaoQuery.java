package com.lansator.rxdao;

import e.a.a0;
import e.a.f0;
import e.a.y;
import e.a.z;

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
    public RxDaoQuery(Query<T> query, f0 scheduler) {
        super(scheduler);
        this.query = query;
    }

    /** Emits the query results one by one until the subscriber disposes. */
    public y<T> listLazy() {
        return applyScheduler(y.a(new a0<T>() {
            @Override
            public void a(z<T> emitter) throws Exception {
                try {
                    // forCurrentThread gives a query usable on the thread the subscription runs
                    // on. The uncached lazy list loads entities as it is iterated and keeps a
                    // cursor open.
                    LazyList<T> list = query.forCurrentThread().listLazyUncached();
                    try {
                        for (T t : list) {
                            // Checked before every item, so iteration stops as soon as emitter.a()
                            // returns true.
                            if (emitter.a()) {
                                break;
                            }
                            emitter.a(t);
                        }
                    } finally {
                        // Closed in finally, so the cursor is released on an early stop or a
                        // failure.
                        list.close();
                    }
                    // Completion is sent only while emitter.a() is still false.
                    if (!emitter.a()) {
                        emitter.onComplete();
                    }
                } catch (Throwable t) {
                    e.a.p0.b_2.b(t);
                    emitter.a(t);
                }
            }
        }));
    }
    /** Executes the query and returns a list containing the resulting entities. */
    @Experimental
    public y<List<T>> list() {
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
    public y<T> unique() {
        return scheduleCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return query.forCurrentThread().unique();
            }
        });
    }
}
