/*
 * Wraps each emitted value, or the failure, in an ApiResponse that carries the caller's tag. The
 * callback is called once per value, and once more on error.
 */
package com.lansator.api;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands each result, or the request's failure, to the callback as an {@link ApiResponse}.
 */
public class ApiObserver<T> implements Observer<T> {
    private final ResponseCallback<T> callback;
    private final Object tag;

    public ApiObserver(ResponseCallback<T> callback, Object tag) {
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T result) {
        ApiResponse<T> response = new ApiResponse<>();
        response.setResult(result);
        response.setTag(tag);
        // The callback is called without a null check, so it must be set.
        callback.onResult(response);
    }

    @Override
    public void onError(Throwable throwable) {
        // Every failure is logged before it reaches the callback.
        ApiLog.logError("response error ---> " + throwable.getMessage(), throwable);
        ApiResponse<T> response = new ApiResponse<>();
        ApiError apiError = new ApiError(throwable);
        response.setAlert(apiError.getErrorMessage());
        response.setError(apiError);
        response.setTag(tag);
        callback.onResult(response);
    }

    @Override
    public void onComplete() {
    }
}
