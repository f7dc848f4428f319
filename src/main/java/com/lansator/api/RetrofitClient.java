package com.lansator.api;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;
import com.trello.rxlifecycle2.components.support.RxFragment;

import e.a.y;

import g.e0;
import g.w;
import g.z;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class RetrofitClient {
    private static z client;
    private static w interceptor;

    static {
        interceptor = new w() {
            public e0 intercept(a_2 chain) throws IOException {
                return chain.a(chain.N());
            }
        };
    }

    /**
     * Affects only clients built after this call; the shared client built earlier keeps its
     * interceptor.
     */
    public static void setInterceptor(w interceptor) {
        RetrofitClient.interceptor = interceptor;
    }

    private static z defaultClient(Context context) {
        return getClient(context, null);
    }

    private static z buildClient(Context context, w interceptor, int timeout) {
        return new z.b_2()
                .a((long) timeout, TimeUnit.SECONDS)
                .d((long) timeout, TimeUnit.SECONDS)
                .c((long) timeout, TimeUnit.SECONDS)
                .a(interceptor == null ? RetrofitClient.interceptor : interceptor)
                .b(new StethoInterceptor())
                .a(new g.c_2(context.getCacheDir(), 10000)).a();
    }

    /**
     * The shared client is built once with a 20 second timeout; the context and interceptor of
     * later calls are ignored.
     */
    private static z getClient(Context context, w interceptor) {
        if (RetrofitClient.client == null) {
            // The first caller's context provides the cache directory for the shared client.
            RetrofitClient.client = RetrofitClient.buildClient(context, interceptor == null ? RetrofitClient.interceptor : interceptor, 20);
        }
        return RetrofitClient.client;
    }

    /**
     * Every service made here shares the same client, so it has the same timeout and interceptor.
     */
    private static j.n buildRetrofit(Context context, ResponseParser responseParser, String baseUrl) {
        return new j.n.b_2()
                .a(RetrofitClient.getClient(context, null))
                .a(baseUrl)
                .a(new ParserConverterFactory(responseParser))
                .a(j.q.a.h_2.a())
                .a();
    }

    public static j.n createService(Context context, ResponseParser responseParser, String baseUrl, int timeout) {
        return createServiceWithAdapter(context, new ParserConverterFactory(responseParser), baseUrl, timeout);
    }

    /**
     * Builds a new client for each call, unlike buildRetrofit, so the given timeout takes effect.
     */
    public static j.n createServiceWithAdapter(Context context, j.e_2.a_2 adapter, String baseUrl, int timeout) {
        return new j.n.b_2()
                .a(RetrofitClient.buildClient(context, null, timeout))
                .a(baseUrl)
                .a(adapter)
                .a(j.q.a.h_2.a())
                .a();
    }

    public static <T> T createApi(Context context, String baseUrl, ResponseParser responseParser, Class<T> cls) {
        j.n retrofit = RetrofitClient.buildRetrofit(context, responseParser, baseUrl);
        return retrofit.a(cls);

    }

    public static <T> void request(Context context, y<T> obs, ResponseCallback<T> cb) {
        RetrofitClient.request(context, obs, null, cb);
    }

    public static <T> void request(Context context, y<T> obs, Object tag, ResponseCallback<T> cb) {
        RetrofitClient.requestWithLifecycle(context, null, obs, tag, cb);
    }

    public static <T> void request(Fragment fragment, y<T> obs, ResponseCallback<T> cb) {
        RetrofitClient.request(fragment, obs, null, cb);
    }

    public static <T> void request(Fragment fragment, y<T> obs, Object tag, ResponseCallback<T> cb) {
        RetrofitClient.requestWithLifecycle(fragment.getContext(), fragment, obs, tag, cb);
    }


    public static <T> void requestWithLifecycle(Context context, Fragment fragment, y<T> obs, @Nullable Object tag, ResponseCallback<T> cb) {
        // Without a callback nothing is subscribed, so the request is never sent.
        if (cb == null) {
            return;
        }
        c.j.a.c_2 provider = null;
        // A fragment provider set below replaces the activity one; with a fragment the fragment's
        // lifecycle wins.
        if (context instanceof RxAppCompatActivity) {
            provider = ((RxAppCompatActivity) context).a(c.j.a.f.a_2.DESTROY);
        }

        if (fragment != null && fragment instanceof RxFragment) {
            provider = ((RxFragment) fragment).a(c.j.a.f.c_2.DESTROY);

        }

        if (fragment != null && fragment instanceof RxDialogFragment) {
            provider = ((RxDialogFragment) fragment).a(c.j.a.f.c_2.DESTROY);
        }

        // Without a lifecycle provider nobody ends this subscription, so it runs until the request
        // ends.
        ApiObserver<T> observer = new ApiObserver(cb, tag);

        if (provider != null) {
            obs
                    .c(e.a.y0.a_2.b())
                    .f(e.a.y0.a_2.b())
                    .a(e.a.n0.e.a_2.a())
                    .a(provider)
                    .a(observer);
        } else {
            obs
                    .c(e.a.y0.a_2.b())
                    .f(e.a.y0.a_2.b())
                    .a(e.a.n0.e.a_2.a())
                    .a(observer);
        }
    }

    /**
     * The caller owns the returned Disposable and must dispose it to stop the callback.
     */
    public static <T> e.a.o0.c_2 subscribe(y<T> obs, ResponseCallback<T> cb) {
        return subscribe(obs, null, cb);
    }

    /**
     * 直接使用observable订阅, 但会自动处理切换线程
     *
     * @param obs 被观察者
     * @return 返回一个Disposable，使用者决定什么时候解注册
     */
    public static <T> e.a.o0.c_2 subscribe(y<T> obs, final Object tag, final ResponseCallback<T> cb) {
        return obs
                .c(e.a.y0.a_2.b())
                .f(e.a.y0.a_2.b())
                .a(e.a.n0.e.a_2.a())
                .b(new e.a.r0.g_2<T>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull T result) throws Exception {
                        ApiResponse response = new ApiResponse<T>();
                        response.setResult(result);
                        response.setTag(tag);
                        // A null callback still sends the request, but the result is dropped.
                        if (cb != null) {
                            cb.onResult(response);
                        }

                    }
                }, new e.a.r0.g_2<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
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

    public static <T> e.a.o0.c_2 subscribeResponse(y<ApiRequestResponse<T>> observable, final ApiErrorHandler errorHandler, final ApiResponseCallback<T> responseCb) {
        return observable
                .c(e.a.y0.a_2.b())
                .f(e.a.y0.a_2.b())
                .a(e.a.n0.e.a_2.a())
                .b(new e.a.r0.g_2<ApiRequestResponse<T>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull ApiRequestResponse<T> response) throws Exception {
                        // Runs before the error handler so the handler sees the error set on the
                        // response.
                        response.checkError();
                        //处理错误
                        if (errorHandler == null || !errorHandler.handle(response)) {
                            responseCb.process(response);
                        }
                    }
                }, new e.a.r0.g_2<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        // A transport error is turned into a response with an error, so process is
                        // called on success and on failure alike.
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
