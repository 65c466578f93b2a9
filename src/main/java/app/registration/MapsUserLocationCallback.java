/*
 * Receives a user location loaded through FirestoreRepository and shows its GeoPoint on the maps
 * activity.
 */
package app.registration;

import com.ss.baseApp.dataBase.entities.UserLocation;
import com.ss.baseApp.ui.activities.MapsActivity;

import app.location.sharing.FirestoreRepository;

public final class MapsUserLocationCallback implements FirestoreRepository.LocationCallback {

    public final MapsActivity activity;

    public MapsUserLocationCallback(final MapsActivity activity, String number) {
        this.activity = activity;

    }

    @Override
    public void onLocationLoaded(UserLocation userLocation) {
        // userLocation is dereferenced without a check, so it must be non-null.
        activity.showLocation(userLocation.getGeoPoint());
    }
}
