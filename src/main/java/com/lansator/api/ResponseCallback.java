package com.lansator.api;

/**
 * 请求处理接口回调
 *
 * @param <T>
 */
public interface ResponseCallback<T> {

    /**
     * 请求结果
     *
     * @param result
     */
    void onResult(final ApiResponse<T> result);


}
