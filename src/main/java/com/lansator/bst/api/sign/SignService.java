/*
 * Declares the task, vitality, sign-in and reward endpoints as Retrofit GET calls that return
 * RxJava Observables.
 */
package com.lansator.bst.api.sign;

import com.lansator.bst.model.sign.EverydayTaskModel;
import com.lansator.bst.model.sign.GetVitalityModel;
import com.lansator.bst.model.sign.SerialSignInModel;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.sign.SignModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Every path starts with a slash, so Retrofit resolves it from the host root and drops any path in
 * the base URL. The letter case of the first segment differs between methods and is sent as
 * written.
 */
public interface SignService {

    /**
     * 任务列表
     */
    @GET("/niutask/FindTaskList")
    Observable<EverydayTaskModel> findTaskList(@Query("type") String type);

    /**
     * 连续签到详情
     */
    @GET("/niutask/GetSerialSignIn")
    Observable<SerialSignInModel> getSerialSignIn();

    /**
     * 获取用户活力值详情
     */
    @GET("/niutask/GetVitality")
    Observable<GetVitalityModel> getVitality();

    /**
     * 每日签到列表
     */
    @GET("/NiuTask/GetEverydaySignList")
    Observable<SignModel> getEverydaySignList();

    /**
     * 每日签到
     **/
    @GET("/NiuTask/InsertUserSign")
    Observable<SignModel> insertUserSign();

    /**
     * 领取奖励
     **/
    @GET("/niutask/GetReward")
    Observable<ABaseModel> getReward(@Query("id") String id);

}
