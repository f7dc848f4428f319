/*
 * Retrofit interface for the shared endpoints behind CommonRequests and CommonServerApi. The base
 * URL is chosen when the service is built, so one interface serves several hosts, and each path
 * resolves against whichever host the caller picked.
 */
package com.lansator.bst.api.common;

import com.lansator.bst.api.result.ActionResult;
import com.lansator.bst.model.common.UploadFileInfo;
import com.lansator.bst.model.common.UploadImageInfo;
import com.lansator.bst.model.vip.CustomerServiceTelInfo;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CommonService {

    /**
     * A multipart POST whose metadata travels as query parameters; width and height are ints and
     * go out as decimal text, e.g. width=640.
     */
    @Multipart
    @POST("imgserver/UploadImg")
    Observable<UploadImageInfo> uploadImage(@Query("ext") String ext,
                                            @Query("fileTypeName") String fileTypeName,
                                            @Query("miniType") String miniType,
                                            @Query("width") int width,
                                            @Query("height") int height,
                                            @Query("fileUploadType") String fileUploadType,
                                            @Part okhttp3.MultipartBody.Part file);

    /**
     * 提交用户来源
     * @param s cId
     * @return obj
     */
    @GET("api/index/postUserSource")
    Observable<String> postUserSource(@Query("caidian_id") String s);

    /**
     * 上传文件
     *
     * @param id      memberId
     * @param webDir  dir
     * @param partMap files
     * @return observable
     */
    @Multipart
    @POST("api.php/Upload/mobileUpload")
    Observable<List<UploadFileInfo>> uploadFiles(@Query("id") String id, @Query("webdir") String webDir,
                                                 @Part List<okhttp3.MultipartBody.Part> partMap);


    /**
     * 保存点击日志
     *
     * @param map params
     * @return result obj
     */
    @GET("report/SaveClickLog")
    Observable<ABaseModel> saveClickLog(@QueryMap Map<String, String> map);


    /**
     * 获取广告列表
     * @param type 广告类型
     * @return obj
     */
    @GET("Ad/GetAdvertise.mvc")
    Observable<List<AdvertiseItem>> getAdvertise(@Query("type") String type);

    /**
     * 保存点击记录列表
     *
     * @param json 点击记录列表的json
     * @return obj
     */

    @FormUrlEncoded
    @POST("Report/SaveClickLogList")
    Observable<ActionResult> saveClickLogList(@Field("Json") String json);


    /**
     * 获取Api 域名
     *
     * @return observable
     */
    @GET("api/help/getApiDomain")
    Observable<String> getApiDomain();

    /**
     * 设置用户信息
     * @param type 设置的Info类型
     * @param status 设置的Info信息类型值
     * @return observable
     */
    @GET("UserCenter/SetInfo")
    Observable<BaseModel> setUserInfo(@Query("type")String type,
                                      @Query("status")String status);

    /**
     * 获取客服电话
     */
    @GET("api/help/getTel")
    Observable<CustomerServiceTelInfo> getCustomerServiceTel(@QueryMap Map<String, String> map);

}
