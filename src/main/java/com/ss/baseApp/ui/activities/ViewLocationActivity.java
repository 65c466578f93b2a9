/*
 * Follows one number live. onCreate subscribes to the number's LOCATIONS document through
 * LocationEventListener, which hands each location to showLocation, and onDestroy removes that
 * subscription. showLocation keeps the point for the direction button, fills the name, address and
 * battery views, and writes one History row and one Track row. getAddress and now are static so
 * TrackActivity can build its rows the same way.
 */
package com.ss.baseApp.ui.activities;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.apptech.family.locator.R;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.ListenerRegistration;
import com.ss.baseApp.dataBase.entities.UserLocation;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.ads.manager.AdManager;
import app.database.dao.HistoryInserter;
import app.database.dao.TrackRowInserter;
import app.database.entity.ContactDetails;
import app.database.entity.PersonRecord;
import app.location.sharing.FirestoreRepository;
import app.location.sharing.LocationEventListener;
import app.main.core.binding.MapLocationBinding;
import dagger.android.support.DaggerAppCompatActivity;

/**
 * Shows the live location of the number under "follower_extra_key" (LOCATIONS/{number}) and saves
 * each shown location as a History row and a dated Track row.
 */
public class ViewLocationActivity extends DaggerAppCompatActivity {
    public AdManager ads;
    public FirestoreRepository firestoreRepo;
    public HistoryInserter historyDao;
    public TrackRowInserter trackRowInserter;
    public MapLocationBinding binding;
    public String number;
    /**
     * Null until the first location arrives; the direction button does nothing before then.
     */
    public GeoPoint geoPoint;
    public Geocoder geocoder;
    /**
     * Kept so onDestroy can remove the snapshot listener.
     */
    public ListenerRegistration locationRegistration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_location);
        number = getIntent().getStringExtra("follower_extra_key");
        geocoder = new Geocoder(this, Locale.getDefault());
        binding.contactNumber.setText(number);
        binding.backViewLocation.setOnClickListener(v -> finish());
        // The full map receives the number under the same extra key this screen was started with.
        binding.fullMapButton.setOnClickListener(v -> startActivity(new Intent(this, MapsActivity.class).putExtra("follower_extra_key", number)));
        binding.directionBtn.setOnClickListener(v -> {
            if (geoPoint != null) {
                // Starts navigation to the latest point, written as latitude,longitude.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + geoPoint.getLatitude() + "," + geoPoint.getLongitude())));
            }
        });
        locationRegistration = firestoreRepo.fireStore.collection("LOCATIONS").document(number)
                .addSnapshotListener(new LocationEventListener(firestoreRepo, this::showLocation));
        ads.loadNativeAd(this, binding.topAdViewLocation, AdManager.AdLayoutType.BANNER_TYPE);
    }

    @Override
    protected void onDestroy() {
        // A closed screen neither shows nor saves further locations.
        locationRegistration.remove();
        super.onDestroy();
    }

    public void showLocation(UserLocation location) {
        geoPoint = location.getGeoPoint();
        String address = getAddress(geocoder, geoPoint);
        binding.contactName.setText(location.getName());
        binding.address.setText(address);
        binding.batteryDetail.setText(location.getBatteryLevel() + "%");
        // Each call adds one row to each table; the History row has no time, while the Track row
        // carries now().
        historyDao.insertAndReturnId(new PersonRecord(address, location.getName(), number, location.getBatteryLevel()));
        trackRowInserter.insertAndReturnId(new ContactDetails(address, location.getName(), number, location.getBatteryLevel(), now()));
    }

    /**
     * The first address line Android's Geocoder gives for the point, else the coordinates.
     */
    public static String getAddress(Geocoder geocoder, GeoPoint point) {
        try {
            // Asks for at most one result.
            List<Address> addresses = geocoder.getFromLocation(point.getLatitude(), point.getLongitude(), 1);
            // A null or empty list, or a first result without an address line, falls through to
            // the coordinate text.
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            // A geocoder I/O failure is only logged; the coordinates are returned below.
            Log.e("ViewLocationActivity", "getAddress: " + e.getMessage());
        }
        // Example: a point at 51.4779, -0.0015 with no address found comes back as the text
        // "51.4779, -0.0015".
        return point.getLatitude() + ", " + point.getLongitude();
    }

    public static String now() {
        // Day, month and year, then a 12-hour clock with an AM/PM marker, in the default locale; a
        // new formatter is built on every call.
        return new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault()).format(new Date());
    }
}
