// Stand-in for FusedLocationProviderClient (play-services-location, not served; the fused provider needs
// the Play services host): it asks android.location.LocationManager instead (the GPS provider for
// PRIORITY_HIGH_ACCURACY, else the network provider) at the request's interval, no faster than its fastest
// interval (below API 31, at the interval only), and hands each location to the callback as a LocationResult
// on the given looper. A callback asks once: asking again replaces its request, and removeLocationUpdates ends it.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final Context context;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    public FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        // Any priority other than high accuracy asks the network provider. The fused provider
        // would blend sources instead, and for PRIORITY_NO_POWER it would only listen passively
        // and never request locations itself.
        String provider = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        Looper target = looper != null ? looper : Looper.myLooper();
        try {
            if (Build.VERSION.SDK_INT >= 31) {
                manager.requestLocationUpdates(provider, new android.location.LocationRequest.Builder(request.getInterval())
                        .setMinUpdateIntervalMillis(request.getFastestInterval()).setQuality(request.getPriority()).build(),
                        new Handler(target)::post, listener);
            } else {
                manager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, target);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            return Tasks.forException(e);
        }
        listeners.put(callback, listener);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }
}
