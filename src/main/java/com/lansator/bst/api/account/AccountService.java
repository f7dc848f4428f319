/*
 * Declares the Retrofit endpoints for account operations. AccountApi gets an implementation from
 * RetrofitClient.createApi with a base URL, and each relative path here is resolved against that
 * host. GET methods with @QueryMap put the map into the URL query, while @FormUrlEncoded methods
 * with @FieldMap or @Field send a form body. Every method returns an RxJava Observable of the
 * parsed model, which RetrofitClient.request subscribes to and turns into a callback.
 */
package com.lansator.bst.api.account;

import com.lansator.bst.model.account.NewUserInfo;
import com.lansator.bst.model.account.RegisterVerifyCode;
import com.lansator.bst.model.account.UpdateUserInfoResult;
import com.lansator.bst.model.common.UploadImageInfo;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.usercenter.OverageRecord;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Paths mix letter case, as in account/MobileCodeLogin beside Account/Login, and are sent exactly
 * as written. The two image upload methods embed a filename in the part name, so Retrofit writes
 * the header as name="Filedata";filename="image.jpg" and the body arrives as a file named
 * image.jpg.
 */
public interface AccountService {
    /**
     * 获取验证码
     */
    @GET("MobileVerify/GetVerifyCode")
    Observable<RegisterVerifyCode> getVerifyCode(@QueryMap Map<String, Object> query);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("Account/Register")
    Observable<LoginResult> register(@FieldMap Map<String, Object> query);

    /**
     * 注册手机号
     */
    @FormUrlEncoded
    @POST("Account/RegisterMobile")
    Observable<LoginResult> registerMobile(@FieldMap Map<String, Object> query);

    /**
     * 使用验证码登陆
     */
    @FormUrlEncoded
    @POST("account/MobileCodeLogin")
    Observable<LoginResult> loginByMobileCode(@FieldMap Map<String, Object> query);

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("Account/CheckAndBindMobile")
    Observable<LoginResult> bindMobile(@FieldMap Map<String, Object> query);

    /**
     * 更新用户信息
     */
    @FormUrlEncoded
    @POST("Account/UpdateUserInfo")
    Observable<LoginResult> updateUserInfo(@FieldMap Map<String, Object> query);

    /**
     * 更新用户信息（V5）
     */
    @FormUrlEncoded
    @POST("Account/UpdateUserInfoV5")
    Observable<LoginResult> updateUserInfoV5(@FieldMap Map<String, Object> query);

    /**
     * 使用密码登陆
     */
    @FormUrlEncoded
    @POST("Account/Login")
    Observable<LoginResult> loginByPassword(@FieldMap Map<String, Object> query);

    /**
     * 获取账户信息
     */
    @GET("Account/GetAccountInfo")
    Observable<User.UserInfo> getAccountInfo(@QueryMap Map<String, Object> query);

    /**
     * 第三方登录绑定手机号
     */
    @FormUrlEncoded
    @POST("Account/LoginThirdBind")
    Observable<LoginResult> bindThirdLogin(@FieldMap Map<String, Object> query);

    /**
     * 上传图片（参数放在查询参数中）
     */
    @Multipart
    @POST("imgserver/UploadImg")
    Observable<UploadImageInfo> uploadImageByQuery(
            @QueryMap Map<String, Object> queryMap,
            @Part("Filedata\";filename=\"image.jpg") RequestBody image);

    /**
     * 上传图片
     */
    @Multipart
    @POST("imgserver/UploadImg")
    Observable<UploadImageInfo> uploadImageFile(
            @Query("ext") String ext,
            @Query("fileTypeName") String fileTypeName,
            @Query("miniType") String miniType,
            @Query("width") int width,
            @Query("height") int height,
            @Query("fileUploadType") String fileUploadType,
            @Part("Filedata\";filename=\"image.jpg") RequestBody image);

    /**
     * 获取账号信息
     */
    @GET("api/account/getUserInfo")
    Observable<NewUserInfo> getUserInfo(@QueryMap Map<String, Object> query);



    /**
     * 更新账号信息
     */
    @FormUrlEncoded
    @POST("api/account/updateUserInfo")
    Observable<UpdateUserInfoResult> updateAccountInfo(@FieldMap Map<String, Object> map);

    /**
     * 余额明细
     */
    @FormUrlEncoded
    @POST("UserCenter/GetOverageRecord")
    Observable<OverageRecord> getOverageRecord(@FieldMap Map<String, Object> query);

    /**
     * Unlike the map-based methods, each field is its own parameter, so the form always carries
     * exactly these five names. The sign value is computed in AccountApi.updatePassword over
     * memberId, oldPwd, newPwd and timestamp in that order.
     */
    @FormUrlEncoded
    @POST("api/account/updatePwd")
    Observable<BaseModel> updatePassword(@Field("memberId") String memberId,
                                @Field("oldPwd") String oldPwd,
                                @Field("newPwd") String newPwd,
                                @Field("timestamp") String timestamp,
                                @Field("sign") String sign);

}
