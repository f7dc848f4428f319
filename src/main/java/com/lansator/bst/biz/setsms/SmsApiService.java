/*
 * Retrofit declarations: a GET that sends its arguments as query parameters, and two POSTs that
 * send theirs as form fields. Each returns an RxJava Observable of the parsed response body.
 */
package com.lansator.bst.biz.setsms;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.Update;
import com.lansator.sportsapp.model.usercenter.UpdateUser;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SmsApiService {
    @GET("/MobileVerify/GetVerifyCode")
    Observable<Update> requestVerifyCode(@Query("mobile") String mobile, @Query("way") String way, @Query("verifyType") String type, @Query("key") String key);

    /**
     * FormUrlEncoded is what lets the Field parameters be sent as a form body, and Retrofit
     * requires it whenever Field is used.
     */
    @FormUrlEncoded
    @POST("/Account/UpdateUserInfo")
    Observable<UpdateUser> updateUserInfo(@Field("mobile") String mobile,@Field("memberId") String memberId);

    @FormUrlEncoded
    @POST("/api/product/receive")
    Observable<ABaseModel> receiveProduct(@Field("productId") String productId,@Field("type") String type);
}
