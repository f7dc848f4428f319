package com.lansator.rxdao;

import e.a.c0;
import e.a.y;

import java.util.concurrent.Callable;

import org.greenrobot.greendao.annotation.apihint.Internal;

public class RxCallables {
    @Internal
    static <T> y<T> defer(final Callable<T> callable) {
        // The callable runs each time this outer Callable is called. Its exceptions go to y.b
        // instead of being thrown.
        return y.d(new Callable<c0<T>>() {
            @Override
            public c0<T> call() throws Exception {
                T eventData;
                try {
                    eventData = callable.call();
                } catch (final Exception e) {
                    return y.b(e);
                }
                return y.n(eventData);
            }
        });
    }
}
