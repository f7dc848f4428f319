/*
 * Supplies a reusable transformer that runs an Observable chain's work on the IO scheduler and
 * delivers its results on the Android main thread. ImageLoader.downloadFile uses it through
 * compose.
 */
package com.lansator.bst.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    /**
     * Subscribes upstream on the Schedulers.io() scheduler and delivers results on the Android main
     * thread.
     */
    public static <T> ObservableTransformer<T, T> applyIoToMain() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn decides where the blocking work in Observable.create runs, and
                // observeOn moves every callback to the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
