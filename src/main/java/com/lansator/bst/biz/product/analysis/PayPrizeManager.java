/*
 * Downloads an image from a path through Glide and then adds a PayCountPrizeDialog that shows the
 * cached file. When the context is a LifecycleOwner, the manager registers itself so the pending
 * download is disposed on ON_DESTROY. Other contexts get no automatic disposal.
 */
package com.lansator.bst.biz.product.analysis;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.bumptech.glide.Glide;

import com.ab.util.AbViewUtil;
import com.lansator.bst.util.RxSchedulers;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;

public class PayPrizeManager implements LifecycleObserver {

    private Context context;
    /**
     * Holds only the latest request. A second showPrizeDialog call replaces it, so onDestroy
     * disposes just that one.
     */
    private Disposable disposable;

    public PayPrizeManager(Context context) {
        this.context = context;

        if(context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if(null != disposable) {
            disposable.dispose();
        }
    }

    public void showPrizeDialog(FragmentManager manager, final String path) {
        // 300 dp converted to pixels is used as both the width and the height of the download
        // target.
        final int size = AbViewUtil.dip2px(context, 300);
        // Download the image off the main thread, then show it in a dialog
        disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // get blocks until the file is ready. A failure thrown here leaves subscribe and
                // reaches the error consumer, so no dialog is shown.
                File file = Glide.with(context).load(path).downloadOnly(size, size).get();
                e.onNext(file.getAbsolutePath());
                e.onComplete();
            }
        }).compose(RxSchedulers.<String>applyIoToMain()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String o) {
                PayCountPrizeDialog dialog = PayCountPrizeDialog.newInstance(o);
                // The tag includes the file path, so each distinct image gets its own fragment
                // tag.
                String tag = "dialog" + o;
                manager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable o) throws Exception {

            }
        });
    }
}
