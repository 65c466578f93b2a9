/*
 * Exercises the number registration screen: the two-tap form, the Firestore write, and the guards
 * that run before it. The @Before method grants location permission, turns GPS on and builds the
 * activity, so every test starts on the screen with its form hidden. enter fills the form the way
 * a user does, and tapDialogYes confirms whichever alert is showing. The tests then check the
 * REGISTERED_NUMBER document, the settings preferences, toasts and started intents.
 */
package com.ss.baseApp;

import static com.ss.baseApp.UserSetup.idle;
import static com.ss.baseApp.UserSetup.settings;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.apptech.family.locator.R;
import com.google.android.gms.tasks.Tasks;
import com.ss.baseApp.ui.activities.MainActivity;
import com.ss.baseApp.ui.activities.RegisterNumberActivity;

import app.registration.RegisterNumberCompleteListener;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterNumberActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private RegisterNumberActivity activity;

    @Before
    public void allowLocation() {
        // Permission and GPS are both granted by default, so only the test about asking has to
        // take them away.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gps(true);
        activity = Robolectric.setupActivity(RegisterNumberActivity.class);
    }

    private void gps(boolean on) {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /** Name, first tap, code +44 and number, second tap. */
    private void enter(String number) {
        activity.binding.nameInput.setText("Ann");
        // The first tap reveals the hidden form; the second one, after the number is entered,
        // submits it.
        activity.binding.submitButton.performClick();
        activity.binding.countrySpinner.setSelection(14);
        activity.binding.phoneInput.setText(number);
        // The idle lets the spinner selection and the text changes take effect before the submit.
        idle();
        activity.binding.submitButton.performClick();
        idle();
    }

    private void tapDialogYes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void registersTheNumberAndOpensMain() {
        assertEquals(View.GONE, activity.binding.formLayout.getVisibility());
        enter("7700100");
        assertEquals(View.VISIBLE, activity.binding.formLayout.getVisibility());
        assertEquals("+44", ((TextView) activity.binding.countrySpinner.getSelectedView()).getText().toString());
        // The document id is the selected country code followed by the entered number, here "+44"
        // and "7700100".
        Map<String, Object> doc = UserSetup.registeredDoc("+447700100");
        assertEquals("+447700100", doc.get("number"));
        assertEquals("Ann", doc.get("name"));
        assertEquals("Ann", settings().getString("CURRENT_USER_NAME", null));
        assertEquals("+447700100", settings().getString("REGISTERED_MOBILE_NUMBER", null));
        assertTrue(settings().getBoolean("IS_USER_REGISTERED", false));
        assertEquals(activity.getString(R.string.mobile_registered_successfully), ShadowToast.getTextOfLatestToast());
        // The main screen opens only after a delay, so one simulated second passes before the
        // started activity is checked.
        UserSetup.idleFor(1000);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * An empty number stops with a toast. With no active network, a filled number stops with
     * another toast, and in both cases no document and no registered flag are written.
     */
    @Test
    public void emptyNumberOrNoNetworkStopsBeforeTheWrite() {
        enter("");
        assertEquals(activity.getString(R.string.please_enter_mobile_number), ShadowToast.getTextOfLatestToast());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.binding.phoneInput.setText("7700101");
        // The form is already visible after enter, so this single tap submits.
        activity.binding.submitButton.performClick();
        assertEquals(activity.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertNull(UserSetup.registeredDoc("+447700101"));
        assertFalse(settings().getBoolean("IS_USER_REGISTERED", false));
    }

    @Test
    public void failedWriteShowsTheErrorAndLeavesTheUserUnregistered() {
        activity.binding.submitButton.performClick();
        Exception error = new IllegalStateException("write refused");
        // The completion listener is driven directly with a failed task. The toast shows the
        // exception's toString, the progress bar hides, and the flag stays unset.
        new RegisterNumberCompleteListener<Void>(activity, "+447700102").onComplete(Tasks.forException(error));
        assertEquals(error.toString(), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertFalse(settings().getBoolean("IS_USER_REGISTERED", true));
        // Even after a simulated second, no activity is started.
        UserSetup.idleFor(1000);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutPermissionOrLocationItAsksFirst() {
        // With the permission revoked, the submit tap requests it with code 9003 instead of
        // showing the form.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.binding.submitButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(9003, request.requestCode);
        assertEquals(View.GONE, activity.binding.formLayout.getVisibility());
        // Earlier intents are cleared, so the next started activity is the one launched from the
        // dialog.
        shadowOf(activity).clearNextStartedActivities();
        // A denied result shows a dialog whose yes button opens this app's details settings.
        activity.onRequestPermissionsResult(9003, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        tapDialogYes();
        Intent appSettings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", appSettings.getAction());
        assertEquals("package:" + activity.getPackageName(), appSettings.getDataString());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gps(false);
        // With GPS off, canRegister returns false and, as the next tap shows, leaves a dialog up.
        // That dialog's yes button opens the location settings for a result, with code 9002.
        assertFalse(RegisterNumberActivity.canRegister(activity));
        tapDialogYes();
        ShadowActivity.IntentForResult locationSettings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", locationSettings.intent.getAction());
        assertEquals(9002, locationSettings.requestCode);
    }
}
