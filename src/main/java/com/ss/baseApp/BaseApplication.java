/*
 * Sets up the application: it builds the Dagger component, publishes itself through the static
 * instance, and starts a named Firebase app from fixed options. On Android O and above it also
 * creates the notification channel that LocationService posts its foreground notification to.
 * DaggerApplication calls applicationInjector from inside super.onCreate, so settingsStore is
 * filled before the rest of onCreate runs.
 */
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

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;

public class BaseApplication extends DaggerApplication {
    /**
     * Set in onCreate after super.onCreate, so it is null until the application has been created.
     */
    public static BaseApplication instance;
    public SettingsStore settingsStore;

    /**
     * Builds the component graph; settingsStore is taken from the built graph, so it is set only
     * once this has run.
     */
    @Override
    public AndroidInjector<? extends DaggerApplication> applicationInjector() {
        dagger.internal.Preconditions.checkBuilderRequirement(this, Application.class);
        AppComponent component = new AppComponent(new AppModule(), new DatabaseModule(), new ApplicationModule(), this, null);
        // Installs the component's injector map as this application's android injector, which
        // services such as LocationService use to inject themselves.
        DaggerApplication_MembersInjector.injectAndroidInjector(this, component.getInjectorMap());
        this.settingsStore = component.settingsStoreProvider.get();
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Both checks throw IllegalArgumentException on an empty id or key, before Firebase is
        // touched.
        Preconditions.checkNotEmpty("YOUR_FIREBASE_APP_ID", "ApplicationId must be set.");
        Preconditions.checkNotEmpty("YOUR_FIREBASE_API_KEY", "ApiKey must be set.");
        // Registers the app under an explicit name rather than as the default Firebase app.
        FirebaseApp.initializeApp(this, new FirebaseOptions.Builder().setApplicationId("YOUR_FIREBASE_APP_ID").setApiKey("YOUR_FIREBASE_API_KEY").setProjectId("YOUR_FIREBASE_PROJECT_ID").build(), "FIREBASE APP NAME");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Its id must match the channel id LocationService gives its
            // NotificationCompat.Builder; creating a channel that already exists only updates its
            // name.
            NotificationChannel notificationChannel = new NotificationChannel("Battery_level_channel", "Location updates Service Channel", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }
}
