/*
 * Makes sure a device-info string from the cloud adapter service is cached in the private
 * preferences file "ucloud_device_adapter", doing the work as an AsyncTask off the calling thread.
 * A forced run wipes the whole file first, as does a cache whose stored time plus the expiry
 * window has passed. If the cached content is then empty, a fresh request is made, and a non-empty
 * reply is saved with the current time. The task returns null in every case.
 */
package com.selvalio.live.internal.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.selvalio.common.logger.L;
import com.selvalio.live.internal.http.CloudAdapter;

final class AdapterSyncTask extends AsyncTask {
    private Context context;
    private long expiryMillis;
    private boolean force;

    AdapterSyncTask(Context context, long expiryMillis, boolean force) {
        this.context = context;
        this.expiryMillis = expiryMillis;
        this.force = force;
    }

    @Override
    protected final Object doInBackground(Object[] args) {
        boolean expired;
        CloudAdapter instance = CloudAdapter.getInstance(this.context);
        long expiry = this.expiryMillis * 1000;
        boolean force = this.force;
        SharedPreferences preferences = CloudAdapter.context.getSharedPreferences("ucloud_device_adapter", Context.MODE_PRIVATE);
        // A missing "time" reads as 0, so with expiryMillis 60 (window 60000) any clock value
        // above 60000 counts as expired.
        if (System.currentTimeMillis() >= preferences.getLong("time", 0) + expiry) {
            expired = true;
        } else {
            expired = false;
        }
        if (force || expired) {
            preferences.edit().clear().commit();
        }
        String content = preferences.getString("content", "");
        if (TextUtils.isEmpty(content)) {
            content = instance.requestDeviceInfo();
            if (TextUtils.isEmpty(content)) {
                L.d("UEasyStreaming", "cloud adapter: sync cloud adapter failed");
            } else {
                preferences.edit().putString("content", content).putLong("time", System.currentTimeMillis()).putLong("expires", expiry).commit();
                L.d("UEasyStreaming", "sync cloud adapter form server successed." + content);
            }
        } else {
            L.d("UEasyStreaming", "cloud adapter: sync cloud adapter from cache successed:" + content);
        }
        return null;
    }
}
