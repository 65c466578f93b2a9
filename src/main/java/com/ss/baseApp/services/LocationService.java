package com.ss.baseApp.services;

import android.app.Application;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import j.g.b.b.j.a;
import j.g.b.b.j.c;
import j.g.b.b.p.j0;
import j.g.b.b.p.k;
import j.g.b.c.x.u_2;
import j.g.d.s.b;
import j.g.d.s.m_2;
import j.g.d.s.r_2;

import m.i.e.i;
import m.q.q_2;

import n.a.d;

public class LocationService extends Service {
    /**
     * running and runningState move together: true in onStartCommand, false only in onDestroy. A
     * stop request changes neither until onDestroy runs.
     */
    public static boolean running = false;

    public static q_2<Boolean> runningState = new q_2<>();
    public SettingsStore preferences;
    public a locationClient;
    public FirestoreRepository userProfile;

    public int batteryLevel;

    /**
     * Only BATTERY_CHANGED updates batteryLevel; other actions are ignored.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                Log.d("LocationService", "Intent has no action");
            } else if (!intent.getAction().equals("android.intent.action.BATTERY_CHANGED")) {
            } else {
                try {
                    LocationService.this.batteryLevel = intent.getIntExtra("level", -1);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Any NullPointerException while building the write stops the service instead of crashing it.
     */
    public static void saveUserLocation(LocationService locationService, r_2 geoPoint) {
        if (locationService == null) {
            throw null;
        }
        try {
            b locations = m_2.b().a("LOCATIONS");
            SettingsStore settings = locationService.preferences;
            SettingsStore.PrefKey prefKey = SettingsStore.PrefKey.REGISTERED_MOBILE_NUMBER;
            // The record is keyed by the number stored in preferences, while the number inside the
            // record comes from userProfile. The two are read separately.
            k<Void> saveTask = locations.a(settings.preferences.getString("REGISTERED_MOBILE_NUMBER", ""))
                    .a(new UserLocation(locationService.userProfile.getRegisteredMobileNumber(), locationService.userProfile.getCurrentUserName(), geoPoint, String.valueOf(locationService.batteryLevel)));
            LocationSaveCallback saveCallback = new LocationSaveCallback(locationService, geoPoint);
            j0<Void> saveResult = (j0) saveTask;
            if (saveResult == null) {
                throw null;
            }
            saveResult.a(j.g.b.b.p.m_2.a, saveCallback);
        } catch (NullPointerException e) {
            Log.e("LocationService", "saveUserLocation: User instance is null, stopping location service.");
            Log.e("LocationService", "saveUserLocation: NullPointerException: " + e.getMessage());
            locationService.stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        running = false;
        runningState.a(false);
        super.onDestroy();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        u_2.b(this, "service");
        Application application = getApplication();
        // The application must implement d; otherwise creation fails with a RuntimeException
        // naming both classes.
        if (application instanceof d) {
            d applicationInjectorProvider = (d) application;
            n.a.a<Object> injector = applicationInjectorProvider.a();
            u_2.a(injector, "%s.androidInjector() returned null", applicationInjectorProvider.getClass());
            injector.a(this);
            this.locationClient = c.a(this);
            // From API 26 the service goes foreground on the channel created in BaseApplication,
            // and tapping opens MainActivity with main_key_extra set. Below 26 no notification is
            // posted.
            if (Build.VERSION.SDK_INT >= 26) {
                Intent notificationIntent = new Intent(this, MainActivity.class);
                notificationIntent.putExtra("main_key_extra", "FOREGROUND_SERVICE_TYPE");
                notificationIntent.setFlags(536903680);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 134217728);
                i builder = new i(this, "Battery_level_channel");
                builder.b("Location Tracking");
                builder.a("Location service is running . Tap to see more");
                builder.a(8, true);
                builder.a(2, true);
                builder.O.icon = R.drawable.ic_notification_icon;
                builder.f = pendingIntent;
                startForeground(1, builder.a());
                return;
            }
            return;
        }
        throw new RuntimeException(String.format("%s does not implement %s", new Object[]{application.getClass().getCanonicalName(), d.class.getCanonicalName()}));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LocationRequest locationRequest;

        // Every start intent must carry an action; the action is compared without a null check.
        if (intent.getAction().equals("STOPFOREGROUND_ACTION")) {
            stopForeground(true);
            stopSelf();
        } else {
            running = true;
            runningState.a(true);
            Log.d("LocationService", "onStartCommand: called.");
            locationRequest = new LocationRequest();
            locationRequest.d(100);
            LocationRequest.a(8000);
            // If e is false, d becomes 8000 / 6 = 1333. That value is always overwritten with 4000
            // two lines below.
            locationRequest.c = 8000;
            if (!locationRequest.e) {
                locationRequest.d = (long) (((double) locationRequest.c) / 6.0d);
            }
            LocationRequest.a(4000);
            locationRequest.e = true;
            locationRequest.d = 4000;
            // 0 is PERMISSION_GRANTED. Without fine location the service stops without requesting
            // updates.
            if (m.i.f.a.a(this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                Log.d("LocationService", "getLocation: stopping the location service.");
                stopSelf();
            } else {
                Log.d("LocationService", "getLocation: getting location information.");
                // Updates are delivered on the calling thread's looper; onStartCommand runs on the
                // main thread.
                this.locationClient.a(locationRequest, new LocationUpdateCallback(this), Looper.myLooper());
            }
        }
        // BATTERY_CHANGED is sticky, so registering delivers the current level at once.
        // Registration happens on every start command, stop requests included.
        IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        registerReceiver(this.batteryReceiver, intentFilter);
        // 2 is START_NOT_STICKY: after being killed, the service is not recreated unless new start
        // requests are pending.
        return 2;
    }

}
