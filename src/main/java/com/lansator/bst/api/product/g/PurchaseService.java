/*
 * Retrofit interface for the purchase endpoints. Group detail and verification code are GET calls
 * with query parameters, while the user info update and group purchase are form-encoded POSTs
 * whose @Field names become the body keys. In buyTjGroup, the requestParams map is added to the
 * form body alongside the named fields.
 */
package com.lansator.bst.api.product.g;

import com.lansator.sportsapp.model.BstPayResult;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.Update;
import com.lansator.sportsapp.model.product.PackWinModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PurchaseService {
    @GET("TjGroup/GetGroupDetail")
    Observable<PackWinModel> getGroupDetail(@Query("groupId") String groupId,
                                                            @Query("memberId") String memberId);

    @GET("MobileVerify/GetVerifyCode")
    Observable<Update> getVerifyCode(@Query("mobile") String Mobile, @Query("way") String way, @Query("verifyType") String verifyType, @Query("key") String key);

    /**
     * All fourteen arguments are Strings passed by position. If two are swapped, the code still
     * compiles but sends values under the wrong form keys.
     */
    @FormUrlEncoded
    @POST("Account/UpdateUserInfo")
    Observable<LoginResult> postUserInfo(@Field("mobile") String mobile, @Field("source") String source,
                                         @Field("serial") String serial, @Field("cer") String cer, @Field("memberId") String memberId,
                                         @Field("icon") String icon, @Field("code") String code,
                                         @Field("packageChanel") String packageChanel,
                                         @Field("version") String version, @Field("app") String app,
                                         @Field("device") String device,@Field("versionCode") String versionCode,
                                         @Field("versionName") String versionName,
                                         @Field("lang") String lang);

    /**
     * 购买套餐
     */
    @FormUrlEncoded
    @POST("TjGroup/BuyTjGroup")
    Observable<BstPayResult> buyTjGroup(@Field("groupId") String groupId, @Field("timestamp") String timestamp, @Field("sign") String sign,@Field("pids")String pids,@FieldMap Map<String,String> requestParams);
}
