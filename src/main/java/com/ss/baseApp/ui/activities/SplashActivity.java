/*
 * Shows the splash layout with SplashFragment and a native ad in the same frame. It then either
 * forwards an "appLink" extra as an outside view intent and finishes, or waits for the start
 * button. openNextScreen chooses onboarding, number registration or the main screen from two flags
 * in prefs, then finishes the splash. prefs and ads are used without null checks, so they must be
 * set before onCreate.
 */
package com.ss.baseApp.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.apptech.family.locator.R;

import app.ads.manager.AdManager;
import app.ads.manager.SettingsStore;
import app.fragments.SplashFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import dagger.android.support.DaggerAppCompatActivity;

public class SplashActivity extends DaggerAppCompatActivity {
    public SettingsStore prefs;
    public FrameLayout adContainer;

    public AdManager ads;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the window created during
        // that call.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        adContainer = findViewById(R.id.adFrame);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment and the native ad both go into the adFrame container.
        fragmentTransaction.add(R.id.adFrame, new SplashFragment());
        fragmentTransaction.commit();
        ads.loadNativeAd(this, adContainer, AdManager.AdLayoutType.REGULAR_TYPE);
        if (getIntent().getExtras() != null) {
            String appLink = getIntent().getExtras().getString("appLink");
            // A usable appLink leaves the splash at once. If starting it throws, or if the extra
            // is absent, the start button is wired instead, so the user can still go on.
            if (appLink != null) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appLink));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    findViewById(R.id.start).setOnClickListener(v -> openNextScreen());
                }
            } else
                findViewById(R.id.start).setOnClickListener(v -> openNextScreen());
        } else
            findViewById(R.id.start).setOnClickListener(v -> openNextScreen());
    }

    public final void openNextScreen() {
        Intent intent;
        // Onboarding comes first: until IS_ON_BOARDING_SHOWN is set, the user goes there no matter
        // whether they are registered, and after that IS_USER_REGISTERED chooses between
        // registration and the main screen.
        if (!prefs.getBoolean(SettingsStore.Key.IS_ON_BOARDING_SHOWN, false)) {
            intent = new Intent(this, OnBoardingActivity.class);
        } else {
            if (!prefs.getBoolean(SettingsStore.Key.IS_USER_REGISTERED, false)) {
                intent = new Intent(this, RegisterNumberActivity.class);
            } else {
                intent = new Intent(this, MainActivity.class);
            }
        }

        startActivity(intent);
        // finish takes the splash off the back stack, so back from the next screen does not return
        // here.
        finish();
    }
}
