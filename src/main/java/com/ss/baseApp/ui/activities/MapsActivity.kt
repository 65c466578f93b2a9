/*
 * Shows one followed user's location as a custom pin on a styled Google map. onCreate asks for the
 * map asynchronously and draws the pin vector into a bitmap for the marker icon. onMapReady sets
 * mMap, applies the style and, when the intent carries follower_extra_key, adds a snapshot
 * listener on that number's LOCATIONS document. showLocation draws onto mMap, so it must not run
 * before onMapReady. onDestroy removes the listener, so a closed screen shows no further
 * locations.
 */
package com.ss.baseApp.ui.activities

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import app.location.sharing.FirestoreRepository
import app.location.sharing.LocationEventListener
import app.registration.MapsUserLocationCallback
import com.apptech.family.locator.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.firestore.GeoPoint
import com.google.firebase.firestore.ListenerRegistration
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

class MapsActivity : OnMapReadyCallback, DaggerAppCompatActivity() {

    private val tag: String = "MapsActivity"
    lateinit var mMap: GoogleMap
    var markerIcon: BitmapDescriptor? = null
    /**
     * Stays null when no number was passed. It is set only in onMapReady.
     */
    var locationRegistration: ListenerRegistration? = null

    @Inject
    lateinit var fireStoreRepo: FirestoreRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps)
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        //For custom Marker
        val vectorDrawable = ContextCompat.getDrawable(this, R.drawable.ic_location_pin)

        var bitmap: Bitmap? = null
        if (vectorDrawable != null) {
            // A drawable draws only inside its bounds, so without setBounds nothing would land on
            // the bitmap. The bitmap uses the drawable's intrinsic pixel size.
            vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
            bitmap = Bitmap.createBitmap(
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            vectorDrawable.draw(canvas)
        }

        //If custom marker not available
        if (bitmap != null) {
            markerIcon = BitmapDescriptorFactory.fromBitmap(bitmap)
        } else {
            markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_notification_icon)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.mMap = googleMap

        try {
            // A style that fails to parse returns false, and a missing raw resource throws
            // NotFoundException. In both cases the map keeps its default look.
            val success =
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style_json))
            if (!success) {
                Log.e(tag, "Style parsing failed.")
            }
        } catch (e: Resources.NotFoundException) {
            Log.e(tag, "Can't find style. Error: ", e)
        }

        // The let block runs even when extras or the key are missing, so the null check inside
        // decides. Without a number, no listener is added and no marker ever appears.
        intent.extras?.getString("follower_extra_key").let { number ->
            if (number != null) {
                // Listen for location updates of the followed user
                val callback = MapsUserLocationCallback(this, number)
                locationRegistration = fireStoreRepo.fireStore.collection("LOCATIONS").document(number)
                    .addSnapshotListener(LocationEventListener(fireStoreRepo, callback))
            }
        }
    }

    override fun onDestroy() {
        // A closed screen shows no further locations.
        locationRegistration?.remove()
        super.onDestroy()
    }

    fun showLocation(location: GeoPoint?) {
        // A null location keeps the last marker in place. mMap is lateinit, so a call before
        // onMapReady throws.
        if (location == null) return
        mMap.let {
            // Clearing first leaves only the newest position on the map. The camera then zooms to
            // level 16 on that position.
            it.clear()
            //Add Marker on Map
            val latLng = LatLng(location.latitude, location.longitude)

            val markerOptions = MarkerOptions()
            markerOptions.position(latLng)
                .icon(markerIcon)

            it.addMarker(markerOptions)

            //Focus the camera on the marker position.
            it.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f))
        }
    }
}
