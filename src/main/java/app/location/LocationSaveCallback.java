/*
 * Logs the saved coordinates once a database write of a user location finishes successfully. A
 * failed task logs nothing.
 */
package app.location;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.GeoPoint;
import com.ss.baseApp.services.LocationService;

public class LocationSaveCallback implements OnCompleteListener<Void> {

    /**
     * Kept so that the success log can print the latitude and longitude that were written.
     */
    public final GeoPoint userLocation;

    public LocationSaveCallback(final LocationService locationService, final GeoPoint userLocation) {
        this.userLocation = userLocation;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.d("LocationService", "onComplete: \n" +
                    "inserted user location into database.\n " +
                    "latitude: " + userLocation.getLatitude() +
                    "\n longitude: " + userLocation.getLongitude());
        }
    }
}
