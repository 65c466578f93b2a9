/*
 * Gives each Robolectric test that names it in @Config a fresh Firebase setup, so that
 * BaseApplication's own initialisation runs again without a clash.
 */
package com.ss.baseApp;

import com.google.firebase.FirebaseApp;

/**
 * Robolectric makes a new Application for every test in one process, where Android makes one:
 * the Firebase apps of the test before are cleared so that BaseApplication can set its up again.
 */
public class TestBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        FirebaseApp.clearInstancesForTest();
        super.onCreate();
    }
}
