/*
 * Foreground service that tracks the device's location and writes each fix, together with the
 * current battery level, to Firestore. onCreate injects dependencies through the application's
 * injector and, on Android O and above, posts an ongoing notification. onStartCommand either stops
 * the service on STOPFOREGROUND_ACTION, or requests high-accuracy updates delivered to
 * LocationUpdateCallback and registers the battery receiver. saveUserLocation writes one record
 * and leaves its completion to LocationSaveCallback. The static running flag and the runningState
 * LiveData let other screens see whether the service is active.
 */
package com.ss.baseApp.services;

import android.Manifest;
import android.app.Application;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.apptech.family.locator.R;
import com.google.android.gms.location.LocationRequest;
import com.ss.baseApp.dataBase.entities.UserLocation;
import com.ss.baseApp.ui.activities.MainActivity;

import app.location.LocationSaveCallback;
import app.location.LocationUpdateCallback;
import app.ads.manager.SettingsStore;
import app.location.sharing.FirestoreRepository;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.internal.Preconditions;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

public class LocationService extends Service {
    /**
     * Set true when a start request other than the stop action arrives, and false in onDestroy;
     * runningState mirrors it for observers.
     */
    public static boolean running = false;

    /**
     * Changed with setValue, which LiveData allows only on the main thread, where service
     * lifecycle callbacks run.
     */
    public static MutableLiveData<Boolean> runningState = new MutableLiveData<>();
    public SettingsStore preferences;
    public FusedLocationProviderClient locationClient;
    public FirestoreRepository firestoreRepo;
    public final LocationUpdateCallback locationCallback = new LocationUpdateCallback(this);

    /**
     * Raw EXTRA_LEVEL value, not divided by EXTRA_SCALE. It is 0 until the first broadcast arrives
     * and -1 if a broadcast lacks the extra.
     */
    public int batteryLevel;

    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only ACTION_BATTERY_CHANGED updates the level; a missing action is logged and any
            // other action is ignored.
            if (intent.getAction() == null) {
                Log.d("LocationService", "Intent has no action");
            } else if (!intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
            } else {
                try {
                    LocationService.this.batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public static void saveUserLocation(LocationService locationService, GeoPoint geoPoint) {
        if (locationService == null) {
            throw null;
        }
        try {
            // Any NullPointerException while building or starting the write stops the service
            // instead of crashing it.
            CollectionReference locations = FirebaseFirestore.getInstance().collection("LOCATIONS");
            // The record is keyed by the number stored in preferences, while the number inside the
            // record comes from firestoreRepo. The two are read separately.
            Task<Void> saveTask = locations.document(locationService.preferences.sharedPreferences.getString("REGISTERED_MOBILE_NUMBER", ""))
                    .set(new UserLocation(locationService.firestoreRepo.getRegisteredMobileNumber(), locationService.firestoreRepo.getCurrentUserName(), geoPoint, String.valueOf(locationService.batteryLevel)));
            if (saveTask == null) {
                throw null;
            }
            // The completion listener runs on the main thread and is given the fix that was being
            // saved.
            saveTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new LocationSaveCallback(locationService, geoPoint));
        } catch (NullPointerException e) {
            Log.e("LocationService", "saveUserLocation: User instance is null, stopping location service.");
            Log.e("LocationService", "saveUserLocation: NullPointerException: " + e.getMessage());
            locationService.stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started service only; returning null means clients cannot bind to it.
        return null;
    }

    @Override
    public void onDestroy() {
        running = false;
        runningState.setValue(false);
        // Ends the update stream requested in onStartCommand, so no fixes are delivered after
        // destruction.
        locationClient.removeLocationUpdates(locationCallback);
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Preconditions.checkNotNull(this, "service");
        Application application = getApplication();
        // The application must implement HasAndroidInjector; otherwise creation fails with a
        // RuntimeException naming both classes.
        if (application instanceof HasAndroidInjector) {
            HasAndroidInjector applicationInjectorProvider = (HasAndroidInjector) application;
            AndroidInjector<Object> injector = applicationInjectorProvider.androidInjector();
            Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", applicationInjectorProvider.getClass());
            // Dependencies are injected before anything else in the service runs, so they are in
            // place by the time onStartCommand is called.
            injector.inject(this);
            this.locationClient = LocationServices.getFusedLocationProviderClient(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent notificationIntent = new Intent(this, MainActivity.class);
                notificationIntent.putExtra("main_key_extra", "FOREGROUND_SERVICE_TYPE");
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // FLAG_UPDATE_CURRENT replaces the extras of any existing pending intent with
                // request code 0 for this activity.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Uses the channel that BaseApplication.onCreate creates, which must already exist
                // when this notification is posted.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "Battery_level_channel");
                builder.setContentTitle("Location Tracking");
                builder.setContentText("Location service is running . Tap to see more");
                builder.setOnlyAlertOnce(true);
                builder.setOngoing(true);
                builder.setSmallIcon(R.drawable.ic_notification_icon);
                builder.setContentIntent(pendingIntent);
                // Makes the service foreground under notification id 1; stopForeground(true) in
                // onStartCommand later removes that notification.
                startForeground(1, builder.build());
                return;
            }
            // Below Android O the service runs without a foreground notification.
            return;
        }
        throw new RuntimeException(String.format("%s does not implement %s", new Object[]{application.getClass().getCanonicalName(), HasAndroidInjector.class.getCanonicalName()}));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LocationRequest locationRequest;

        // The stop action removes the notification and ends the service without requesting any
        // locations.
        if (intent.getAction().equals("STOPFOREGROUND_ACTION")) {
            stopForeground(true);
            stopSelf();
        } else {
            running = true;
            runningState.setValue(true);
            Log.d("LocationService", "onStartCommand: called.");
            // Asks for high-accuracy fixes about every 8000 ms, and accepts them as often as every
            // 4000 ms when they are available sooner.
            locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(8000);
            locationRequest.setFastestInterval(4000);
            // Without fine location the service stops without requesting updates.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.d("LocationService", "getLocation: stopping the location service.");
                stopSelf();
            } else {
                Log.d("LocationService", "getLocation: getting location information.");
                // Fixes are delivered on this thread's looper; onStartCommand runs on the main
                // thread, so the callback runs there too.
                this.locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
            }
        }
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level
        // right after it registers.
        registerReceiver(this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // START_NOT_STICKY: after being killed, the service is not recreated unless new start
        // requests are pending.
        return START_NOT_STICKY;
    }

}
