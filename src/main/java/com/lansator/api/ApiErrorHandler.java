package com.lansator.api;

/**
 * 处理请求异常情况
 *
 */
public interface ApiErrorHandler {
    /**
     * 处理业务层内的异常情况。
     * @param response 接口返回属性
     * @return 是否已经处理异常; 未处理时将调用{@link ApiResponseCallback#process}
     */
    boolean handle(ApiRequestResponse response);
}
