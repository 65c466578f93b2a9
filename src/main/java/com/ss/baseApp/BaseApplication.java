package com.ss.baseApp;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import app.di.AppComponent;
import app.di.AppModule;
import app.di.ApplicationModule;
import app.di.DatabaseModule;
import app.ads.manager.SettingsStore;

import j.g.b.c.x.u_2;
import j.g.d.d;
import j.g.d.h;

import l.a.a.a.a.m_2;

import n.a.a;
import n.a.e.b;

public class BaseApplication extends b {
    public static BaseApplication instance;
    public SettingsStore appComponent;

    /**
     * Builds the component graph; appComponent is taken from the built graph, so it is set only
     * once this has run.
     */
    @Override
    public a<? extends b> b() {
        u_2.a(this, Application.class);
        AppComponent appComponent2 = new AppComponent(new AppModule(), new DatabaseModule(), new ApplicationModule(), this, null);
        this.b = appComponent2.androidInjector();
        this.appComponent = appComponent2.preferenceProvider.get();
        return appComponent2;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Static handle set only here; it stays null until onCreate has run.
        instance = this;
        m_2.a("YOUR_FIREBASE_APP_ID", (Object) "ApplicationId must be set.");
        m_2.a("YOUR_FIREBASE_API_KEY", (Object) "ApiKey must be set.");
        d.a(this, new h("YOUR_FIREBASE_APP_ID", "YOUR_FIREBASE_API_KEY", null, null, null, null, "YOUR_FIREBASE_PROJECT_ID"), "FIREBASE APP NAME");
        // Notification channels exist only from API 26. LocationService posts its foreground
        // notification to this channel id, so the two ids must match.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel("Battery_level_channel", "Location updates Service Channel", 3);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }
}
