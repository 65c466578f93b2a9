/*
 * Receives location updates from the fused location client. It turns the newest fix into a
 * Firestore GeoPoint and hands that point, with the owning service, to
 * LocationService.saveUserLocation.
 */
package app.location;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.firebase.firestore.GeoPoint;
import com.ss.baseApp.services.LocationService;

public class LocationUpdateCallback extends LocationCallback {

    /**
     * Passed through to saveUserLocation with each result.
     */
    public final LocationService locationService;

    public LocationUpdateCallback(LocationService locationService) {
        this.locationService = locationService;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        Log.d("LocationService", "onLocationResult: got location result.");

        Location location = locationResult.getLastLocation();

        // getLastLocation can be null when the batch holds no fix. Such a result is logged but
        // nothing is saved.
        if (location != null) {
            GeoPoint userLocation = new GeoPoint(location.getLatitude(), location.getLongitude());
            LocationService.saveUserLocation(locationService, userLocation);
        }
    }
}
