/*
 * Exercises AdManager through a SplashActivity's ads field. requestAll issues one interstitial,
 * one native load per layout type and two banner loads. It then gathers AdManager's log lines,
 * tagged with its class name, so tests can count outcomes. The tests compare non-personalized ads,
 * ads-free mode and no network, and check that the four native layouts have the view types at the
 * ids AdManager casts. UserSetup supplies the preferences and the looper idle.
 */
package com.ss.baseApp;

import static com.ss.baseApp.UserSetup.idle;
import static java.util.Collections.frequency;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.apptech.family.locator.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ss.baseApp.ui.activities.SplashActivity;

import app.ads.manager.AdManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh activity, container and
     * banner.
     */
    private final SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
    private final FrameLayout container = new FrameLayout(activity);
    private final AdView banner = new AdView(activity);

    /** Asks for every kind of ad once and returns what AdManager logged about it. */
    private List<String> requestAll() {
        // Idling first lets startup work finish logging before the log is cleared.
        idle();
        ShadowLog.clear();
        // One child goes in before the loads; the first test expects it still to be the only child
        // after the native loads fail.
        container.addView(new View(activity));
        // The banner starts hidden, and a failed load must leave it hidden.
        banner.setVisibility(View.GONE);
        activity.ads.showInterstitial();
        for (AdManager.AdLayoutType type : AdManager.AdLayoutType.values()) activity.ads.loadNativeAd(activity, container, type);
        activity.ads.loadBannerAd(banner);
        // A null banner is passed too; the expected counts show it logs nothing.
        activity.ads.loadBannerAd(null);
        idle();
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdManager.class.getName())) logged.add(item.msg);
        return logged;
    }

    @Test
    public void everyRequestGoesOutAndEndsUnfilled() {
        UserSetup.settings().edit().putBoolean("NPA", true).commit();
        List<String> logged = requestAll();
        // Six consent lines: the interstitial, four native loads and the one non-null banner.
        assertEquals(6, frequency(logged, "consent status: npa"));
        assertEquals(4, frequency(logged, "onNativeAppInstallAdFailedToLoad"));
        assertEquals(1, frequency(logged, "AdMob BannerAd -> onAdFailedToLoad"));
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void adsFreeSkipsInterstitialAndNativeAndOfflineSkipsEveryRequest() {
        UserSetup.settings().edit().putBoolean("IS_APP_ADS_FREE", true).commit();
        // With ads-free set and NPA unset, only the banner goes out, logged with consent "pa".
        assertEquals(java.util.Arrays.asList("consent status: pa", "AdMob BannerAd -> onAdFailedToLoad"), requestAll());
        UserSetup.settings().edit().putBoolean("IS_APP_ADS_FREE", false).commit();
        // A null active network makes the device offline, and then nothing is logged at all.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(0, requestAll().size());
    }

    @Test
    public void theFourAdLayoutsInflateWithTheViewTypesAdManagerCastsTo() {
        // ids and types are parallel arrays: types[i] is the class expected at ids[i].
        int[] ids = {R.id.native_title, R.id.native_text, R.id.native_cta, R.id.ad_app_icon, R.id.appinstall_stars, R.id.native_main_image};
        Class<?>[] types = {TextView.class, TextView.class, Button.class, ImageView.class, RatingBar.class, MediaView.class};
        for (int layout : new int[]{R.layout.admob_native_layout, R.layout.banner_ad_app_install,
                R.layout.mini_ad_app_install, R.layout.medium_ad_app_install}) {
            // Inflated with no parent; each layout's root must be a UnifiedNativeAdView, or this
            // cast throws.
            UnifiedNativeAdView ad = (UnifiedNativeAdView) LayoutInflater.from(activity).inflate(layout, null);
            for (int i = 0; i < ids.length; i++) assertTrue(types[i].isInstance(ad.findViewById(ids[i])));
        }
    }
}
