/*
 * Drives TrackActivity for a tracked number, with a push endpoint started for each test; its URL
 * is put in the fcm.url system property before the test and cleared after. One case checks the
 * list of tracked locations. The stored location is the first row, with its date, 'lat, lng' and
 * battery. save_location_button adds a row with the geocoded address line, and a row's arrow opens
 * a geo: query for that address. The other cases check that with no stored location the empty view
 * and a request dialog appear. In that dialog, Yes pushes a track request to the tracked number's
 * stored token, naming the signed-in user, or their number when the name is empty; No sends
 * nothing.
 */
package com.ss.baseApp.location;

import static com.ss.baseApp.location.LocationFixtures.idle;
import static com.ss.baseApp.location.LocationFixtures.putLocation;
import static com.ss.baseApp.location.LocationFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apptech.family.locator.R;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FcmSendEndpoint;
import com.ss.baseApp.TestBaseApplication;
import com.ss.baseApp.ui.activities.TrackActivity;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class)
public class TrackActivityTest {
    private FcmSendEndpoint push;

    @Before
    public void setUp() throws Exception {
        // roomInStep here is paired with roomDefault in tearDown, so each test leaves the fixtures
        // as it found them.
        LocationFixtures.roomInStep();
        push = new FcmSendEndpoint();
        System.setProperty("fcm.url", push.url());
    }

    @After
    public void tearDown() {
        // The property is cleared before the endpoint closes, so no later test sees it pointing at
        // a closed endpoint.
        System.clearProperty("fcm.url");
        push.close();
        LocationFixtures.roomDefault();
    }

    private TrackActivity open(String number) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackActivity.class).putExtra("track_extra_key", number);
        // setup runs create, start and resume; idle then lets the work those steps began finish
        // before the screen is read.
        TrackActivity activity = Robolectric.buildActivity(TrackActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static String row(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        // A row is flattened to date|address|battery so a whole row can be matched as one string,
        // for example "…|52.52, 13.4|45".
        return ((TextView) row.findViewById(R.id.date_time_tv)).getText() + "|" + ((TextView) row.findViewById(R.id.address)).getText()
                + "|" + ((TextView) row.findViewById(R.id.battery_detail)).getText();
    }

    private static void tap(int id) {
        // Clicks a view in the most recently shown dialog, then idles so the click's effects, such
        // as a push send, can begin.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    @Test
    public void savesAndListsTheTrackedLocations() {
        LocationFixtures.signIn("+441050300", "Ann");
        putLocation("+441050301", "Dee", 52.52, 13.4, "45");
        TrackActivity activity = open("+441050301");
        RecyclerView list = activity.findViewById(R.id.track_recycler_view);
        assertEquals("+441050301", text(activity, R.id.title_bar_title));
        assertEquals(1, list.getChildCount());
        // The pattern demands a dd/dd/dddd dd:dd date plus one more word, then 'lat, lng' because
        // no address is known for the first row, then the bare battery level with no percent sign.
        assertTrue(row(list, 0), row(list, 0).matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d \\S+\\|52.52, 13.4\\|45"));
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());

        Address address = new Address(Locale.UK);
        address.setAddressLine(0, "Alexanderplatz, Berlin");
        // Every later geocoder lookup returns this one address, so the saved row shows its first
        // line instead of coordinates.
        shadowOf(activity.geocoder).setFromLocation(Collections.singletonList(address));
        putLocation("+441050301", "Dee", 52.5219, 13.4132, "44");
        // Save stores the current location (52.5219, 13.4132, battery 44), so the list must grow
        // to two rows with the new one last.
        activity.findViewById(R.id.save_location_button).performClick();
        idle();
        assertEquals(2, list.getChildCount());
        assertTrue(row(list, 1).endsWith("|Alexanderplatz, Berlin|44"));

        list.getChildAt(1).findViewById(R.id.proceed_img_view).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The address is encoded into the query, so ", " becomes %2C%20, and the coordinates stay
        // 0,0.
        assertEquals("geo:0,0?q=Alexanderplatz%2C%20Berlin", open.getDataString());
    }

    @Test
    public void withoutALocationTheRequestDialogPushesATrackRequest() throws Exception {
        LocationFixtures.signIn("+441050310", "Ann");
        // The tracked number is registered with a token so the request can be addressed; it has no
        // stored location, so opening it shows the dialog.
        FirebaseFirestore.getInstance().collection("REGISTERED_NUMBER").document("+441050311")
                .set(Map.of("number", "+441050311", "name", "Eve", "token", "token-311"));
        TrackActivity activity = open("+441050311");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        tap(R.id.yes_btn);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // poll waits up to 5 s for the push to reach the endpoint; a null here would fail at
        // getString rather than at an assertion.
        JSONObject sent = push.received.poll(5, TimeUnit.SECONDS);
        assertEquals("token-311", sent.getString("to"));
        JSONObject data = sent.getJSONObject("data");
        assertEquals("Track Location Request", data.getString("title"));
        assertEquals("Ann wants to know your location. Turn your location on", data.getString("message"));
        assertEquals("share", data.getString("type"));
    }

    @Test
    public void noClosesTheDialogAndANamelessUserAsksByNumber() throws Exception {
        LocationFixtures.signIn("+441050320", "");
        FirebaseFirestore.getInstance().collection("REGISTERED_NUMBER").document("+441050321")
                .set(Map.of("number", "+441050321", "name", "Flo", "token", "token-321"));
        TrackActivity activity = open("+441050321");
        tap(R.id.no_btn);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A null from a 300 ms poll shows that No sent nothing within that time.
        assertNull(push.received.poll(300, TimeUnit.MILLISECONDS));

        // With still no stored location, save must show the request dialog again, and its Yes then
        // sends the push.
        activity.findViewById(R.id.save_location_button).performClick();
        idle();
        tap(R.id.yes_btn);
        JSONObject data = push.received.poll(5, TimeUnit.SECONDS).getJSONObject("data");
        // With an empty sign-in name, the message uses the number +441050320 in its place.
        assertEquals("+441050320 wants to know your location. Turn your location on", data.getString("message"));
    }
}
