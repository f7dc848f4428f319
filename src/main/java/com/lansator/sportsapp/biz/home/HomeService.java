/*
 * Bound service that, when created, fetches an encrypted domain configuration and installs the
 * host URLs it holds into static ApiUrls fields and into PayManager. The fetch tries
 * loadApiDomain, then loadApiDomainAlt on error, then loadApiDomainAltTwo. The first successful
 * non-empty reply is saved to preferences and decoded by applyDomainInfo, which other code can
 * also call statically to reapply the stored value. The service also owns a
 * HomeFloatActivityManager, refreshes it on each bind and relays its callbacks to a FloatListener
 * registered through LocalBinder and setListener.
 */
package com.lansator.sportsapp.biz.home;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonServerApi;
import com.lansator.bst.biz.home.activity.floatView.HomeFloatActivityManager;
import com.lansator.bst.util.AesUtil;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.home.DomainInfo;
import com.lansator.sportsapp.util.PreferenceHelper;

public class HomeService extends Service implements HomeFloatActivityManager.FloatManagerCallback {

    private CommonServerApi api;

    private HomeFloatActivityManager floatView;

    private static final String DEFAULT_HOST = "";
    private static final String DEFAULT_PATH = "";

    private FloatListener listener;

    @Override
    public IBinder onBind(Intent intent) {

        // The float manager already exists here because the system runs onCreate before any
        // onBind. Each bind returns a new binder exposing this same instance.
        floatView.refresh();
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        api = new CommonServerApi(this);
        // Starts the domain request chain as soon as the API client exists.
        fetchStartupConfig();

        floatView = new HomeFloatActivityManager(this);
        floatView.setCallback(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        api.disposeAll();

        if (floatView != null) {
            floatView.release();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onLoginRequired() {
        // Relayed as onFloatShow; nothing happens while no listener is set.
        if (listener != null) {
            listener.onFloatShow();
        }
    }

    @Override
    public void onFloatShown() {
        // onFloatShown is relayed as onFloatHide.
        if (listener != null) {
            listener.onFloatHide();
        }
    }

    /**
     * Last step of the chain: an error here ends it, leaving ApiUrls as they were.
     */
    private void fetchDomains() {
        api.loadApiDomainAltTwo(new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> response) {
                if (response.hasError()) {
                    // do nothing
                } else {
                    applyDomainResponse(response.getData());
                }
            }
        });
    }

    /**
     * Second step, reached only when loadApiDomain fails; its own failure moves on to
     * fetchDomains.
     */
    private void fetchRemoteConfig() {
        api.loadApiDomainAlt(new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> response) {
                if (response.hasError()) {
                    fetchDomains();
                } else {
                    applyDomainResponse(response.getData());
                }
            }
        });
    }

    private void fetchStartupConfig() {
        api.loadApiDomain(new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> response) {
                if (response.hasError()) {
                    fetchRemoteConfig();
                } else {
                    applyDomainResponse(response.getData());
                }
            }
        });
    }

    /**
     * Null or empty data is ignored, so a successful but empty reply keeps the previously stored
     * value and does not move on to the next fallback.
     */
    private void applyDomainResponse(String response) {
        if (!TextUtils.isEmpty(response)) {
            PreferenceHelper.setIpaNiam(this, response);
            applyDomainInfo(this);
        }
    }

    /**
     * Reads the stored value rather than taking a response, so it can also reapply a value saved
     * in an earlier run. The decrypted JSON is parsed into DomainInfo, whose getters replace seven
     * ApiUrls hosts and the PayManager pay URL.
     */
    public static void applyDomainInfo(Context context) {
        String s = PreferenceHelper.getIpaNiam(context);
        if (TextUtils.isEmpty(s)) {
            return;
        }
        try {
            String decrypt = AesUtil.decrypt(s, DEFAULT_HOST, DEFAULT_PATH);
            DomainInfo domain = JsonHelper.parseObjectQuietly(decrypt, DomainInfo.class);
            ApiUrls.ApiHostUrl = domain.getHostApi6383();
            ApiUrls.PhpApiHostUrl = domain.getHostApiChokking();
            ApiUrls.NewsSiteHostUrl = domain.getHostBoleChokking();
            ApiUrls.VipHostUrl = domain.getHostVip6383();
            ApiUrls.AnalysisHostUrl = domain.getHostAnalysis6383();
            ApiUrls.AppHostUrl = domain.getHostApp6383();
            ApiUrls.DataHostUrl = domain.getHostData6383();

            PayManager.defaultApiUrl = domain.getHostPayUrl();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(FloatListener listener) {
        // Replaces any earlier listener; passing null stops the relaying.
        this.listener = listener;
    }

    public interface FloatListener {
        void onFloatShow();

        void onFloatHide();
    }

    /**
     * Returned from onBind so that a client in the same process can call getService and then
     * setListener.
     */
    public class LocalBinder extends Binder {

        public HomeService getService() {
            return HomeService.this;
        }
    }
}
