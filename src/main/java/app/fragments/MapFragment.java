/*
 * Shows a Google map centred on the device's GPS position above a horizontal row of nearby-place
 * categories. onViewCreated wires the title bar and the list, then requests the map
 * asynchronously. onMapReady stores the map and calls showUserLocation, which reports any last
 * known fix and asks for one fresh update. onLocationChanged stops updates after that fix, saves
 * latitude and longitude, and zooms the camera there. Results from the permission request and from
 * the settings screen both lead back into showUserLocation.
 */
package app.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apptech.family.locator.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.ss.baseApp.ui.activities.MainActivity;

import app.ads.manager.AdManager;
import app.ads.manager.SettingsStore;
import app.places.api.PlacesApi;
import app.ui.adapter.NearbyPlacesAdapter;
import dagger.android.support.DaggerFragment;

/**
 * Map tab: the map at the user's position and the nearby place categories. Picking a category
 * runs LocationShareListener, which searches that type around latitude/longitude.
 */
public class MapFragment extends DaggerFragment implements OnMapReadyCallback, LocationListener {
    public PlacesApi placesHelper;
    public AdManager adsManager;
    public SettingsStore locationHelper;
    public GoogleMap googleMap;
    /**
     * Both stay 0.0 until onLocationChanged first sets them.
     */
    public double latitude;
    public double longitude;
    /**
     * Passed to the nearby search as its radius, in metres.
     */
    public int searchRadius = 5000;
    public String tag = "MapFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MainActivity mainActivity = (MainActivity) getActivity();
        ((TextView) view.findViewById(R.id.title_bar_title)).setText(R.string.map);
        // Both icons use the same listener class; only the type argument tells the two taps apart.
        view.findViewById(R.id.premium_icon).setOnClickListener(new MainMenuClickListener(0, mainActivity));
        view.findViewById(R.id.drawer_icon).setOnClickListener(new MainMenuClickListener(1, mainActivity));
        NearbyPlacesAdapter nearbyPlacesAdapter = new NearbyPlacesAdapter();
        nearbyPlacesAdapter.listener = new LocationShareListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.nearby_recycler_view);
        // Horizontal and not reversed, so categories scroll sideways in adapter order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(nearbyPlacesAdapter);
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Only now can showUserLocation pass its googleMap null check, so this is the first
        // attempt that can move the camera.
        showUserLocation();
    }

    /**
     * Asks for one fix once the permission is granted and location is on; without location on,
     * offers the location settings (result 9002).
     */
    public void showUserLocation() {
        Context context = getContext();
        // Returns quietly when the map is not ready, the fragment is detached, or fine location is
        // not granted. Nothing in this method asks for the permission.
        if (googleMap == null || context == null
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; network location being on does not count.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            new AlertDialog.Builder(context).setMessage("Turn on location to find places near you.")
                    .setPositiveButton("Settings", new LocationSettingsClickListener(this))
                    .setNegativeButton("Cancel", null).show();
            return;
        }
        // A cached fix moves the camera at once. It also removes this listener, but the request
        // just below registers it again, so one fresh fix still follows.
        Location lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (lastLocation != null) {
            onLocationChanged(lastLocation);
        }
        // A minTime and minDistance of 0 ask for the next fix without throttling. Updates are
        // delivered on the main looper, so onLocationChanged can touch the map.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this, Looper.getMainLooper());
    }

    @Override
    public void onLocationChanged(Location location) {
        Context context = getContext();
        // Unregistering first makes each request one-shot. When the fragment is detached,
        // getContext is null and the removal is skipped.
        if (context != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        }
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // Animates rather than jumps, and re-centres at zoom 14 on each fix regardless of the zoom
        // the user had chosen.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14.0f));
    }

    // Needed below API 29, where these have no default bodies.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 9003 is handled; other results are ignored here.
        if (requestCode != 9003) {
            return;
        }
        // An empty grantResults, as when the request is interrupted, is treated as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showUserLocation();
        } else if (getContext() != null) {
            // A denial sends the user to the app's settings page (result 9002).
            new AlertDialog.Builder(getContext()).setMessage("Nearby places need the location permission.")
                    .setPositiveButton("Settings", new AppSettingsClickListener(this))
                    .setNegativeButton("Cancel", null).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code counts. Returning from settings reruns showUserLocation, whose own
        // checks decide whether location is now usable.
        if (requestCode == 9002) {
            showUserLocation();
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the listener when the view goes, so a pending request no longer calls back into
        // a map that is being torn down.
        if (getContext() != null) {
            ((LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        }
        super.onDestroyView();
    }
}
