/*
 * Central factory for OkHttp clients and Retrofit services, plus helpers that subscribe RxJava
 * request streams on the io scheduler and deliver results on the Android main thread. createApi
 * builds Retrofit on one shared OkHttpClient created on first use, while createService and
 * createServiceWithAdapter build a new client with their own timeout on each call. The request
 * helpers tie a subscription to an RxLifecycle activity or fragment when one is given. subscribe
 * and subscribeResponse instead return the Disposable and wrap both results and failures into
 * response objects handed to a callback, so callers receive errors as data rather than as
 * exceptions.
 */
package com.lansator.api;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class RetrofitClient {
    /**
     * Built lazily by getClient and kept for the process; later calls get the same instance
     * whatever interceptor they pass.
     */
    private static OkHttpClient client;
    /**
     * Application interceptor used whenever none is passed; the default installed below passes the
     * request through unchanged.
     */
    private static Interceptor interceptor;

    static {
        interceptor = new Interceptor() {
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(chain.request());
            }
        };
    }

    /**
     * Takes effect for the shared client only if called before that client is first built, since
     * getClient reads this once. Clients from createService read it on every build.
     */
    public static void setInterceptor(Interceptor interceptor) {
        RetrofitClient.interceptor = interceptor;
    }

    private static OkHttpClient defaultClient(Context context) {
        return getClient(context, null);
    }

    private static OkHttpClient buildClient(Context context, Interceptor interceptor, int timeout) {
        // Interceptor order: the chosen interceptor, then ServerInterceptor, both as application
        // interceptors, then Stetho as a network interceptor that sees the final request. The
        // response cache lives in the context's cache directory.
        return new OkHttpClient.Builder()
                .connectTimeout((long) timeout, TimeUnit.SECONDS)
                .writeTimeout((long) timeout, TimeUnit.SECONDS)
                .readTimeout((long) timeout, TimeUnit.SECONDS)
                .addInterceptor(interceptor == null ? RetrofitClient.interceptor : interceptor)
                .addInterceptor(new ServerInterceptor())
                .addNetworkInterceptor(new StethoInterceptor())
                .cache(new okhttp3.Cache(context.getCacheDir(), 10000)).build();
    }

    private static OkHttpClient getClient(Context context, Interceptor interceptor) {
        // The first caller fixes the shared client with its interceptor and a 20-second timeout;
        // e.g. getClient(ctx, a) then getClient(ctx, b) both return the client built with a.
        if (RetrofitClient.client == null) {
            RetrofitClient.client = RetrofitClient.buildClient(context, interceptor == null ? RetrofitClient.interceptor : interceptor, 20);
        }
        return RetrofitClient.client;
    }

    private static retrofit2.Retrofit buildRetrofit(Context context, ResponseParser responseParser, String baseUrl) {
        return new retrofit2.Retrofit.Builder()
                .client(RetrofitClient.getClient(context, null))
                .baseUrl(baseUrl)
                .addConverterFactory(new ParserConverterFactory(responseParser))
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Each call builds a separate client with the given timeout in seconds instead of using the
     * shared one.
     */
    public static retrofit2.Retrofit createService(Context context, ResponseParser responseParser, String baseUrl, int timeout) {
        return createServiceWithAdapter(context, new ParserConverterFactory(responseParser), baseUrl, timeout);
    }

    public static retrofit2.Retrofit createServiceWithAdapter(Context context, retrofit2.Converter.Factory adapter, String baseUrl, int timeout) {
        return new retrofit2.Retrofit.Builder()
                .client(RetrofitClient.buildClient(context, null, timeout))
                .baseUrl(baseUrl)
                .addConverterFactory(adapter)
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();
    }

    public static <T> T createApi(Context context, String baseUrl, ResponseParser responseParser, Class<T> cls) {
        // A new Retrofit object is built on each call, but it sits on the shared client, so its
        // timeout is always 20 seconds.
        retrofit2.Retrofit retrofit = RetrofitClient.buildRetrofit(context, responseParser, baseUrl);
        return retrofit.create(cls);

    }

    public static <T> void request(Context context, Observable<T> obs, ResponseCallback<T> cb) {
        RetrofitClient.request(context, obs, null, cb);
    }

    public static <T> void request(Context context, Observable<T> obs, Object tag, ResponseCallback<T> cb) {
        RetrofitClient.requestWithLifecycle(context, null, obs, tag, cb);
    }

    public static <T> void request(Fragment fragment, Observable<T> obs, ResponseCallback<T> cb) {
        RetrofitClient.request(fragment, obs, null, cb);
    }

    public static <T> void request(Fragment fragment, Observable<T> obs, Object tag, ResponseCallback<T> cb) {
        RetrofitClient.requestWithLifecycle(fragment.getContext(), fragment, obs, tag, cb);
    }


    public static <T> void requestWithLifecycle(Context context, Fragment fragment, Observable<T> obs, @Nullable Object tag, ResponseCallback<T> cb) {
        // Without a callback nothing is subscribed, and since Retrofit's Observables only run when
        // subscribed, the request is never sent.
        if (cb == null) {
            return;
        }
        com.trello.rxlifecycle2.LifecycleTransformer provider = null;
        if (context instanceof RxAppCompatActivity) {
            provider = ((RxAppCompatActivity) context).bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY);
        }

        // When a fragment is given and is an RxLifecycle fragment, its binding replaces the
        // activity's, so the stream ends at that fragment's DESTROY.
        if (fragment != null && fragment instanceof RxFragment) {
            provider = ((RxFragment) fragment).bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY);

        }

        if (fragment != null && fragment instanceof RxDialogFragment) {
            provider = ((RxDialogFragment) fragment).bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY);
        }

        ApiObserver<T> observer = new ApiObserver(cb, tag);

        // compose(provider) completes the stream at the bound DESTROY event, so no result arrives
        // after that; without a provider the request runs to its end.
        if (provider != null) {
            obs
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(provider)
                    .subscribe(observer);
        } else {
            obs
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    public static <T> io.reactivex.disposables.Disposable subscribe(Observable<T> obs, ResponseCallback<T> cb) {
        return subscribe(obs, null, cb);
    }

    /**
     * 直接使用observable订阅, 但会自动处理切换线程
     *
     * @param obs 被观察者
     * @return 返回一个Disposable，使用者决定什么时候解注册
     */
    public static <T> io.reactivex.disposables.Disposable subscribe(Observable<T> obs, final Object tag, final ResponseCallback<T> cb) {
        // Both success and failure reach cb.onResult. A result becomes an ApiResponse holding the
        // value and tag, and an error becomes one holding an ApiError and its user-facing message.
        return obs
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<T>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull T result) throws Exception {
                        ApiResponse response = new ApiResponse<T>();
                        response.setResult(result);
                        response.setTag(tag);
                        if (cb != null) {
                            cb.onResult(response);
                        }

                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        // Errors are logged before being wrapped, even when cb is null.
                        ApiLog.logError("response error ---> " + throwable.getMessage(), throwable);
                        ApiResponse response = new ApiResponse<>();
                        ApiError apiError = new ApiError(throwable);
                        response.setAlert(apiError.getErrorMessage());
                        response.setError(apiError);
                        response.setTag(tag);
                        if (cb != null) {
                            cb.onResult(response);
                        }
                    }
                });
    }

    public static <T> io.reactivex.disposables.Disposable subscribeResponse(Observable<ApiRequestResponse<T>> observable, final ApiErrorHandler errorHandler, final ApiResponseCallback<T> responseCb) {
        return observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<ApiRequestResponse<T>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull ApiRequestResponse<T> response) throws Exception {
                        // checkError runs first. If it throws, RxJava's lambda observer disposes
                        // the stream and passes that exception to the error consumer below, which
                        // wraps it in an ApiError.
                        response.checkError();
                        //处理错误
                        if (errorHandler == null || !errorHandler.handle(response)) {
                            // The error handler sees every response first; process runs only when
                            // there is no handler or the handler returns false.
                            responseCb.process(response);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        // A failure becomes a fresh ApiRequestResponse carrying the ApiError and
                        // its message, then follows the same handler-then-callback path as a
                        // success.
                        ApiRequestResponse<T> response = new ApiRequestResponse<>();
                        ApiError apiError = new ApiError(throwable);
                        response.setAlert(apiError.getErrorMessage());
                        response.setError(apiError);

                        //处理错误
                        if (errorHandler == null || !errorHandler.handle(response)) {
                            responseCb.process(response);
                        }
                    }
                });
    }
}
