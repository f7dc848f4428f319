/*
 * Retrofit endpoints for the account refund flow: a GET for refund info and a form-encoded POST
 * for the application.
 */
package com.lansator.bst.api.refund;

import com.lansator.bst.model.account.RefundInfo;
import com.lansator.bst.model.account.RefundResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface RefundService {
    @GET("api/account/getRefundInfo")
    Observable<RefundInfo> getRefundInfo();

    /**
     * Each params entry becomes one form field in the POST body.
     */
    @FormUrlEncoded
    @POST("api/account/refund")
    Observable<RefundResult> submitRefund(@FieldMap Map<String, String> params);
}
