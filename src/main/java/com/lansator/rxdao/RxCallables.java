package com.lansator.rxdao;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import java.util.concurrent.Callable;

import org.greenrobot.greendao.annotation.apihint.Internal;

public class RxCallables {
    @Internal
    static <T> Observable<T> defer(final Callable<T> callable) {
        // The callable runs each time this outer Callable is called. Its exceptions go to Observable.error
        // instead of being thrown.
        return Observable.defer(new Callable<ObservableSource<T>>() {
            @Override
            public ObservableSource<T> call() throws Exception {
                T eventData;
                try {
                    eventData = callable.call();
                } catch (final Exception e) {
                    return Observable.error(e);
                }
                if (eventData == null) {
                    return Observable.empty();
                }
                return Observable.just(eventData);
            }
        });
    }
}
