/*
 * Finds the device's position from the system's last known fixes, and opens a map app searching
 * for an address. requestLocation checks the location permissions, takes the newest fix from the
 * enabled providers and reports it at once to its listener. The listener is kept in a field that
 * stop() clears. Since the result arrives before requestLocation returns, stop() only clears a
 * stored listener.
 */
package com.lansator.map.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import com.baidu.location.BDLocation;

/**
 * Finds where the device is and opens a map at an address. The location is the newest one the
 * system knows; there is no Baidu location service here, so no BDLocation is given.
 */
public class LocationHelper {
    private LocationListener listener;

    public interface LocationListener {
        void onLocationResult(double latitude, double longitude, String address, BDLocation bdLocation);

        void onLocationFailed();
    }

    /**
     * @param coorType the coordinate system asked for, e.g. "bd09ll"
     */
    @SuppressLint("MissingPermission")
    public void requestLocation(Context context, String coorType, LocationListener listener) {
        // The listener is stored before any work, and everything below reports through the field.
        this.listener = listener;
        Location best = null;
        // Either fine or coarse permission is enough; with neither, no provider is asked, best
        // stays null and the caller hears onLocationFailed.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // getProviders(true) lists only enabled providers, so a turned-off provider adds no
            // fix.
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                // The newest fix wins whatever its accuracy: a gps fix at time 1000 and a network
                // fix at time 2000 give the network fix.
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        }
        // With no listener the lookup still runs, but no one is told.
        if (this.listener == null) return;
        if (best == null) {
            this.listener.onLocationFailed();
        } else {
            // Only latitude and longitude are filled; the address and the BDLocation are always
            // null.
            this.listener.onLocationResult(best.getLatitude(), best.getLongitude(), null, null);
        }
    }

    /**
     * Drops the listener; no result reaches it afterwards.
     */
    public void stop() {
        // Later calls to requestLocation set a new listener, so this only affects what is stored
        // now.
        listener = null;
    }

    /**
     * Opens a map app searching for the address.
     */
    public void openNavigation(Context context, String coorType, String address) {
        // The geo URI with 0,0 and a q parameter asks for a search by address; Uri.encode keeps
        // spaces and symbols in the address from breaking the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)));
        // NEW_TASK is needed when the context is not an Activity, as with an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no app can handle the URI, nothing is started and the caller gets no sign of it.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
