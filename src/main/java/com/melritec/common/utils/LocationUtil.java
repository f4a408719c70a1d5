/*
 * Resolves one device position per call. It checks the permission, the location service and an
 * enabled provider in turn, and any of these missing ends in onFail with its reason. After that it
 * either answers the cached fix or requests live updates alongside a main-thread timeout.
 * Whichever comes first, the first fix or the timeout, gives the answer and stops the updates.
 */
package com.melritec.common.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

/** The device's position from the system location service. */
public class LocationUtil {

    public static final LocationUtil instance = new LocationUtil();

    /** Answered once: a position, or why there is none. */
    public interface LocationListener2 {
        void onLocation(Location location);

        void onFail(String reason);
    }

    /**
     * Answers listener with a position: the last known one when useLastLocation and there is one,
     * else the next fix of the network or GPS provider, or a failure after timeoutMillis.
     */
    @SuppressLint("MissingPermission")
    public void startSystemLocation(FragmentActivity activity, LocationListener2 listener, boolean useLastLocation, long timeoutMillis) {
        // Either fine or coarse permission is enough; the call fails only when both are missing.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listener.onFail("no location permission");
            return;
        }
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            listener.onFail("no location service");
            return;
        }
        // The network provider is preferred over GPS when both are enabled.
        String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                : manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
        if (provider == null) {
            listener.onFail("location off");
            return;
        }
        Location last = manager.getLastKnownLocation(provider);
        if (useLastLocation && last != null) {
            listener.onLocation(last);
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        // Shared by the update listener and the timeout task, which both run on the main looper.
        // The first of them to run sets it, and the other then does nothing, so the listener gets
        // a single answer.
        final boolean[] answered = {false};
        LocationListener update = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (!answered[0]) {
                    answered[0] = true;
                    manager.removeUpdates(this);
                    listener.onLocation(location);
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // A minimum time and distance of zero let the first fix through at once. For example, with
        // timeoutMillis of 10000 and no fix within ten seconds, the posted task removes the
        // updates and reports a timeout.
        manager.requestLocationUpdates(provider, 0L, 0f, update, Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (!answered[0]) {
                answered[0] = true;
                manager.removeUpdates(update);
                listener.onFail("timeout");
            }
        }, timeoutMillis);
    }
}
