/*
 * Drives the main screen of a registered user under Robolectric: tab switching, the per-page title
 * bar, drawer items, back handling, launch extras, the messaging token and the premium dialog.
 * Each test calls start, which first stores a registered user through UserSetup and then builds
 * MainActivity and drains the looper. Every test uses its own phone number, so the Firestore
 * documents of one test are never read by another. Static state that a test sets, such as
 * LocationService.running, is put back in a finally block.
 */
package com.ss.baseApp;

import static com.ss.baseApp.UserSetup.idle;
import static com.ss.baseApp.UserSetup.idleFor;
import static com.ss.baseApp.UserSetup.settings;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.apptech.family.locator.R;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ss.baseApp.services.LocationService;
import com.ss.baseApp.services.MessagingService;
import com.ss.baseApp.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * TABS and FRAGMENTS are parallel arrays: bottom navigation item i must show pager page i,
     * whose fragment's simple name is FRAGMENTS[i] followed by "Fragment".
     */
    private static final int[] TABS = {R.id.nav_track, R.id.nav_share, R.id.nav_map, R.id.nav_compass, R.id.nav_history};
    private static final String[] FRAGMENTS = {"Track", "Share", "Map", "Compass", "History"};

    /**
     * The user is registered before the activity is built, so onCreate already sees the stored
     * preferences and the Firestore document.
     */
    private static MainActivity start(String number, Intent intent) {
        UserSetup.registered(number);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Robolectric draws no frames: draw a few so that the drawer's slide runs to its end. */
    private static boolean drawerOpenAfterFrames(MainActivity activity) {
        // The canvas size is irrelevant; only the draw passes count, since each one lets the
        // drawer's slide advance.
        Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 5; i++) {
            // Five steps of 200 ms give the slide one second of simulated time to finish.
            idleFor(200);
            activity.getWindow().getDecorView().draw(canvas);
        }
        idle();
        return activity.binding.drawerLayout.isDrawerOpen(Gravity.START);
    }

    @Test
    public void bottomNavigationSwitchesTabsAndEachTitleBarWorks() {
        MainActivity activity = start("+4420100", null);
        for (int tab = 0; tab < 5; tab++) {
            activity.findViewById(TABS[tab]).performClick();
            idle();
            assertEquals(tab, activity.binding.viewPager.getCurrentItem());
            // The lookup relies on the pager tagging each page's fragment as "f" followed by its
            // position.
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + tab);
            assertEquals(FRAGMENTS[tab] + "Fragment", fragment.getClass().getSimpleName());
            View page = fragment.getView();
            // The dialog shown during start is captured first, so assertNotSame proves that the
            // premium icon opened a new dialog.
            Dialog before = ShadowDialog.getLatestDialog();
            page.findViewById(R.id.premium_icon).performClick();
            assertNotSame(before, ShadowDialog.getLatestDialog());
            assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.upgrade_btn));
            page.findViewById(R.id.drawer_icon).performClick();
            // The drawer icon toggles: the first tap must leave the drawer open, and the second
            // must close it again.
            assertTrue(drawerOpenAfterFrames(activity));
            page.findViewById(R.id.drawer_icon).performClick();
            assertFalse(drawerOpenAfterFrames(activity));
        }
    }

    /**
     * Fires the navigation menu item as if it were tapped, waits half a second of simulated time
     * for delayed work, then takes the next started activity. That call consumes the intent, so
     * every call returns only what its own item started, or null.
     */
    private static Intent drawerItem(MainActivity activity, int id) {
        activity.binding.navView.getMenu().performIdentifierAction(id, 0);
        idleFor(500);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerItemsStartTheirIntents() {
        MainActivity activity = start("+4420101", null);
        String app = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        assertEquals("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit?usp=sharing", drawerItem(activity, R.id.privacy).getDataString());
        assertEquals(app, drawerItem(activity, R.id.rate_btn).getDataString());
        // Sharing wraps the real send intent in an ACTION_CHOOSER intent, so the text is read from
        // its EXTRA_INTENT.
        Intent chooser = drawerItem(activity, R.id.share_btn);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(app));
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", drawerItem(activity, R.id.more_btn).getDataString());
    }

    /**
     * The first back press on any tab other than Track goes back to Track, at position 0. Only a
     * back press on Track shows the exit dialog, where "no" dismisses it and "yes" finishes the
     * activity.
     */
    @Test
    public void backReturnsToTrackThenAsksBeforeLeaving() {
        MainActivity activity = start("+4420102", null);
        activity.findViewById(R.id.nav_compass).performClick();
        activity.onBackPressed();
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        assertEquals(R.id.nav_track, activity.binding.bottomNavigation.getSelectedItemId());
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainKeyExtraOpensItsTabAndOffersToStopTheService() {
        // The extra "share" alone selects page 1.
        assertEquals(1, start("+4420103", new Intent().putExtra("main_key_extra", "share")).binding.viewPager.getCurrentItem());
        // With the service flagged as running, the same page opens and a dialog offering to stop
        // the service is also shown.
        LocationService.running = true;
        try {
            MainActivity activity = start("+4420104", new Intent().putExtra("main_key_extra", "FOREGROUND_SERVICE_TYPE"));
            assertEquals(1, activity.binding.viewPager.getCurrentItem());
            Dialog stop = null;
            // Every shown dialog is scanned for the one with yes_btn, because the latest dialog
            // may be the premium dialog instead.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.yes_btn) != null) stop = d;
            // Services started during onCreate are cleared, so the next started service can only
            // be the one the yes button sends.
            shadowOf(activity).clearStartedServices();
            stop.findViewById(R.id.yes_btn).performClick();
            assertFalse(stop.isShowing());
            Intent sent = shadowOf(activity).getNextStartedService();
            assertEquals(LocationService.class.getName(), sent.getComponent().getClassName());
            assertEquals("STOPFOREGROUND_ACTION", sent.getAction());
        } finally {
            // Resetting the static flag here keeps a failed assertion from leaving it set for the
            // tests that follow.
            LocationService.running = false;
        }
    }

    @Test
    public void messagingTokenIsStoredAndWrittenToTheUsersDocument() {
        start("+4420105", null);
        // Starting the activity fetches the instance token, stores it under TOKEN in the settings,
        // and writes it to the user's REGISTERED_NUMBER document. A later onNewToken overwrites
        // that field.
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        assertEquals(token, settings().getString("TOKEN", null));
        assertEquals(token, UserSetup.registeredDoc("+4420105").get("token"));
        Robolectric.setupService(MessagingService.class).onNewToken("renewed-4420105");
        assertEquals("renewed-4420105", UserSetup.registeredDoc("+4420105").get("token"));
    }

    /**
     * Gives the drawable resource that the view's background was inflated from, so it can be
     * compared with R.drawable ids.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * A user who is not ads-free gets the premium dialog at start. Each plan view sets
     * selectedPlanId and gives only itself the selected background, for example choosing index 1
     * sets six_months_id and leaves the other two unselected. Both the cross and the free-trial
     * text close the dialog.
     */
    @Test
    public void dialogShowsWhileNotAdsFreeAndThePlansSwitch() {
        MainActivity activity = start("+4430100", null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        int[] views = {R.id.one_month_view, R.id.six_month_view, R.id.one_year_view};
        String[] plans = {"one_month_id", "six_months_id", "one_year_id"};
        for (int chosen = 0; chosen < 3; chosen++) {
            dialog.findViewById(views[chosen]).performClick();
            assertEquals(plans[chosen], activity.selectedPlanId);
            for (int v = 0; v < 3; v++) {
                assertEquals(v == chosen ? R.drawable.deal_selected_bg : R.drawable.deal_unselected_bg, background(dialog.findViewById(views[v])));
            }
        }
        dialog.findViewById(R.id.cross_iv).performClick();
        assertFalse(dialog.isShowing());
        // The dialog is opened again, because the cross closed the first one.
        activity.showPremiumDialog();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.free_trial_tv).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void upgradeStaysUnpaidWithoutAVerifiedPurchase() {
        MainActivity activity = start("+4430101", null);
        ShadowDialog.getLatestDialog().findViewById(R.id.six_month_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.upgrade_btn).performClick();
        // No Play billing service here: nothing is bought and no purchase screen opens.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The purchase data names six_months_id with a success response code, but its signature
        // value is not a valid one.
        Intent forged = new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_DATA_SIGNATURE", "forged")
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"six_months_id\",\"purchaseToken\":\"t\"}");
        // The intent is delivered as the result of the purchase flow under the request code that
        // the test uses.
        activity.onActivityResult(32459, Activity.RESULT_OK, forged);
        assertEquals("Operation failed please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(settings().getBoolean("IS_APP_ADS_FREE", false));
        // The refused result adds nothing to the owned subscriptions, and the ads-free flag stays
        // false.
        assertTrue(activity.billing.billingProcessor.listOwnedSubscriptions().isEmpty());
        // Only the test's own call reports a purchase.
        activity.billing.purchaseListener.onPurchaseResult(true);
        assertEquals("Payment Success!", ShadowToast.getTextOfLatestToast());
        assertTrue(settings().getBoolean("IS_APP_ADS_FREE", false));
    }

    @Test
    public void atStartAdsFreeFollowsTheOwnedSubscriptions() {
        // The flag is stored as true before start, as if a subscription had been bought earlier.
        settings().edit().putBoolean("IS_APP_ADS_FREE", true).commit();
        start("+4430102", null);
        // The stored true flag keeps the premium dialog from showing at start. The check of owned
        // subscriptions, finding none, then turns the flag off.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(settings().getBoolean("IS_APP_ADS_FREE", true));
    }
}
