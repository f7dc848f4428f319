/*
 * Retrofit endpoints for the invite helper: two GETs take timestamp and sign as query parameters,
 * and three form-encoded POSTs send caller values plus timestamp and sign as form fields.
 */
package com.lansator.bst.api.share;

import com.lansator.bst.model.share.CodeVerifyModel;
import com.lansator.bst.model.share.InviteInfoModel;
import com.lansator.bst.model.share.ShareTjModel;
import com.lansator.sportsapp.model.ABaseModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every path starts with "/", so Retrofit resolves it from the host root and drops any path
 * segment of the base URL.
 */
public interface ShareService {
    /**
     * The int parameter goes out under the field name "type".
     */
    @FormUrlEncoded
    @POST("/api/invite/shareTj")
    Observable<ABaseModel> shareTj(@Field("msgId") String msgId, @Field("type") int type, @Field("timestamp") String timestamp, @Field("sign") String sign);

    @GET("/api/invite/getShareTj")
    Observable<ShareTjModel> getShareTj(@Query("timestamp") String timestamp, @Query("sign") String sign);

    @FormUrlEncoded
    @POST("/api/invite/codeVerify")
    Observable<CodeVerifyModel> codeVerify(@Field("code") String code, @Field("timestamp") String timestamp, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("/api/invite/pushShare")
    Observable<ABaseModel> pushShare(@Field("inviterId") String inviterId, @Field("nickName") String nickName, @Field("timestamp") String timestamp, @Field("sign") String sign);

    @GET("/api/invite/getInviteInfo")
    Observable<InviteInfoModel> getInviteInfo(@Query("timestamp") String timestamp, @Query("sign") String sign);
}
