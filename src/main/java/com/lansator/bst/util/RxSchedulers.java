package com.lansator.bst.util;

import e.a.Observable;
import e.a.ObservableSource;
import e.a.ObservableTransformer;
import e.a.n0.e.AndroidSchedulers;
import e.a.y0.Schedulers;

public class RxSchedulers {

    /**
     * Subscribes upstream on the Schedulers.b() scheduler and delivers results on the Android main
     * thread.
     */
    public static <T> ObservableTransformer<T, T> applyIoToMain() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> a(Observable<T> upstream) {
                return upstream.c(Schedulers.b())
                        .a(AndroidSchedulers.a());
            }
        };
    }
}
