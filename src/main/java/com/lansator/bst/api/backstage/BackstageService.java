/*
 * Retrofit declarations for the backstage endpoints, each returned as an RxJava Observable and
 * resolved against the host that BackstageServerApi builds the service for. Paths under api.php
 * are requested on the PHP host, and the api/chat and api/pay paths on the VIP host. The GET
 * methods send their maps as query parameters. setRemark instead posts its map as a form body,
 * which is why it pairs @FieldMap with @FormUrlEncoded, as Retrofit requires.
 */
package com.lansator.bst.api.backstage;

import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.model.backstage.BackstageChatFaqInfo;
import com.lansator.bst.model.message.backstage.BackstageCustomerInfo;
import com.lansator.bst.model.message.backstage.BackstageCustomerItem;
import com.lansator.bst.model.message.backstage.BackstageRechargeInfo;
import com.lansator.bst.model.message.backstage.BackstageRemarkLabel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface  BackstageService {

    /**
     * 获取充值套餐
     */
    @GET("api/pay/getList")
    Observable<BackstageRechargeInfo> getRechargeList();

    /**
     * 设置备注
     */
    @POST("api/chat/setRemark")
    @FormUrlEncoded
    Observable<ActionResultApi.ActionResult> setRemark(@FieldMap Map<String,String> params);


    /**
     * 获取客服用户
     */
    @GET("api.php/chatKf/users")
    Observable<BackstageCustomerInfo> getKfUsers(@QueryMap Map<String,String> params);
    /**
     * 获取常见问题列表
     */
    @GET("api.php/faq/all")
    Observable<BackstageChatFaqInfo> getFaqList(@QueryMap Map<String,String> params);

    /**
     * 获取备注相关数据
     */
    @GET("api/chat/getRemark")
    Observable<BackstageRemarkLabel> getRemarkLabel(@QueryMap Map<String,String> params);

    /**
     * 获取客户列表
     */
    @GET("api/chat/getUserList")
    Observable<List<BackstageCustomerItem>> getUserList(@QueryMap Map<String,String> params);

}
