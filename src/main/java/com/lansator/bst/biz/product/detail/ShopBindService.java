/*
 * Once started, this background service finds the device location, binds the user to a shop on the
 * server, and then stops itself. onCreate picks the path: with no device id and no valid login it
 * goes straight to location. Otherwise it first uploads the stored user label preferences,
 * skipping the upload when none are stored, and requests location once the upload answers,
 * whatever the result. onLocationResult sends the bind only when the user has no shop id or "0".
 * Every path, including a location failure, ends in stopSelf, and onDestroy then stops location
 * and disposes both APIs' pending requests.
 */
package com.lansator.bst.biz.product.detail;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.map.baidu.location.LocationHelper;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.model.login.ShopBindModel;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.SharedPrefsUtil;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.PreferenceHelper;

/**
 * 商家绑定服务：定位后绑定商家
 */
public class ShopBindService extends Service implements LocationHelper.LocationListener {
    private static final String TAG = "ShopBindService";
    private LocationHelper locationHelper;
    private HomeServerApi homeServerApi;
    private UserColumnApi userColumnApi;//用户栏目偏好

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is started only, so binding returns no binder.
        return null;
    }

    /**
     * 百度定位，获取地址
     */
    private void requestLocation() {
        locationHelper.requestLocation(this, "bd09ll", this);
    }

    @Override
    public void onLocationFailed() {
        stopSelf();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        homeServerApi = new HomeServerApi(this);
        userColumnApi = new UserColumnApi(this);
        locationHelper = new LocationHelper();
        // The label sync is skipped only when both conditions hold; a device id or a valid login
        // sends the flow through syncShopLabel first.
        if (TextUtils.isEmpty(AppHelper.getDeviceId(this))
                && !AppHelper.isLoginValid()) {
            requestLocation();
        } else {
            //同步用户栏目偏好的接口
            syncShopLabel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationHelper.stop();
        homeServerApi.disposeAll();
        userColumnApi.disposeAll();
        LogUtil.logMessage(TAG, "service stop");
    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        super.onStart(intent, startId);
        LogUtil.logMessage(TAG, "service start");

    }

    /**
     * 把用户的标签偏好同步到服务器
     */
    private void syncShopLabel() {
        String postParam = PreferenceHelper.getUserLabels(this);
        if (TextUtils.isEmpty(postParam)) {
            requestLocation();
        } else {
            userColumnApi.loadUserTask(postParam, new ResponseCallback<ActionResultApi.ActionResult>() {
                @Override
                public void onResult(ApiResponse<ActionResultApi.ActionResult> response) {
                    // The upload outcome is only logged; location is requested whether the upload
                    // succeeded or failed.
                    LogUtil.logMessage(TAG, "post label result:" + !response.hasError());
                    //上传后再绑定商家
                    requestLocation();
                }
            });
        }
    }

    @Override
    public void onLocationResult(double latitude, double longitude, String address, BDLocation bdLocation) {
        User user = UserManager.getInstance().getUser(this);
        // An empty shop id and the literal "0" both count as not bound.
        boolean needBind = TextUtils.isEmpty(user.getShopId()) || TextUtils.equals(user.getShopId(), "0");
        if (needBind) {
            // Falls back to "0" when no shopId preference has been saved.
            String shopId = (String) SharedPrefsUtil.getPreference(this, "shopId", "0");
            homeServerApi.bindShop(String.valueOf(latitude), String.valueOf(longitude), shopId, new ResponseCallback<ShopBindModel>() {
                @Override
                public void onResult(ApiResponse<ShopBindModel> response) {
                    LogUtil.logMessage(TAG, "bind result: " + !response.hasError());
                    // The service stops once the server answers, on success or error.
                    stopSelf();
                }
            });
        } else {
            stopSelf();
        }
    }
}
