/*
 * Retrofit endpoints for the Alipay login exchange and flash login. The result of
 * fetchAlipayLoginInfo leads to the auth code passed to fetchAlipayUserInfo.
 */
package com.lansator.bst.api.login;

import com.lansator.bst.model.login.AlipayLoginInfo;
import com.lansator.bst.model.login.AlipayUserInfo;
import com.lansator.sportsapp.model.LoginResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface LoginService {
    @GET("api/login/callAliInfoStr")
    Observable<AlipayLoginInfo> fetchAlipayLoginInfo();

    @GET("api/login/getAliUsserInfo")
    Observable<AlipayUserInfo> fetchAlipayUserInfo(@Query("authCode") String authCode);

    /**
     * Each map entry becomes one query parameter, and Retrofit rejects null keys or values.
     */
    @GET("api/Login/flashLogin")
    Observable<LoginResult> requestFlashLogin(@QueryMap Map<String, String> params);
}
