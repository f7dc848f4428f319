/*
 * Base for API classes: it builds Retrofit service interfaces through RetrofitClient and tracks
 * each subscription it starts in one CompositeDisposable. When the given context is a
 * LifecycleOwner, the instance observes its lifecycle and, on ON_DESTROY, disposes all tracked
 * subscriptions and unregisters itself. Other contexts need destroy or disposeAll called by hand.
 */
package com.lansator.api;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import io.reactivex.Observable;

public class BaseServerApi implements LifecycleObserver {
    private Context context;
    private io.reactivex.disposables.CompositeDisposable disposables;

    public BaseServerApi(Context context) {
        this.context = context;
        disposables = new io.reactivex.disposables.CompositeDisposable();
        if (context instanceof LifecycleOwner) {//注册生命周期监听
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }

    }

    protected <T> T request(String url, Class<T> cls) {
        // Uses GsonResponseParser for response bodies, while requestWithParams takes any parser.
        // Both go through RetrofitClient.createApi and so share its single OkHttpClient.
        return RetrofitClient.createApi(getContext(), url, new GsonResponseParser(), cls);
    }

    public Context getContext() {
        return context;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // dispose, unlike clear, also makes the composite dispose any Disposable added later, so
        // subscriptions started after destroy are cancelled at once.
        disposables.dispose();

        if (this.getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) this.getContext()).getLifecycle().removeObserver(this);
        }

    }

    protected <T> T requestWithParams(String url, ResponseParser responseParser, Class<T> cls) {
        return RetrofitClient.createApi(context, url, responseParser, cls);
    }

    protected <T> void subscribe(Observable<T> observable, ResponseCallback<T> cb) {
        subscribeWithTag(observable, null, cb);
    }

    protected <T> void subscribeWithTag(Observable<T> observable, Object tag, final ResponseCallback<T> cb) {
        disposables.add(RetrofitClient.subscribe(observable, tag, cb));
    }

    /**
     * 处理返回ApiRequestResponse的Observable
     * 先交由errorHandler处理，未处理时分发给responseCb
     *
     * @param observable   流
     * @param errorHandler 定制化消息处理，一般用于统一处理一些异常
     * @param responseCb   业务响应
     */
    protected <T> void subscribeResponse(Observable<ApiRequestResponse<T>> observable, final ApiErrorHandler errorHandler, final ApiResponseCallback<T> responseCb) {
        disposables.add(RetrofitClient.subscribeResponse(observable, errorHandler, responseCb));
    }

    /**
     * 清除tracking的subscription
     */
    public void disposeAll() {
        // clear cancels the current subscriptions but, unlike destroy, leaves the composite usable
        // for new ones.
        disposables.clear();
    }

    protected void addDisposable(io.reactivex.disposables.Disposable d) {
        disposables.add(d);
    }


}
