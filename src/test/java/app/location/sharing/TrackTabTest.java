/*
 * Drives the Track tab, MainActivity's first page, which lists the numbers the signed-in user
 * follows. Its rows have buttons to view a location, ask for one, track, invite or delete.
 * nextActivity turns the oldest recorded activity start into a "class key=value" string for
 * one-line asserts. Pushes go to a local endpoint opened and closed around each test. The last
 * test checks that requests stored for a number before it registered move into its documents when
 * the tab opens.
 */
package app.location.sharing;

import static app.location.sharing.Family.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.apptech.family.locator.R;
import com.google.firebase.messaging.FcmSendEndpoint;
import com.ss.baseApp.dataBase.entities.Follower;
import com.ss.baseApp.dataBase.entities.Following;
import com.ss.baseApp.dataBase.entities.RequestNumber;
import com.ss.baseApp.ui.activities.InviteActivity;
import com.ss.baseApp.ui.activities.MainActivity;
import com.ss.baseApp.ui.activities.TrackActivity;
import com.ss.baseApp.ui.activities.ViewLocationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TrackTabTest {
    private FcmSendEndpoint push;
    private MainActivity main;

    @Before
    public void startPush() throws Exception {
        push = pushEndpoint();
    }

    @After
    public void stopPush() {
        push.close();
    }

    /** Opens the app on the Track tab and returns its list. */
    private RecyclerView openTrackTab() {
        // The Track tab is the default page, so no navigation item is selected before reading its
        // list.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main.findViewById(R.id.track_recycler_view);
    }

    private String nextActivity() {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Only the first extra key is read, which fixes the string when the intent carries one
        // extra. A null intent here throws, so callers use this only where a start is expected.
        String key = next.getExtras() == null ? null : next.getExtras().keySet().iterator().next();
        // E.g. "…ViewLocationActivity follower_extra_key=+4430011"; without extras it is just the
        // class name.
        return next.getComponent().getClassName() + (key == null ? "" : " " + key + "=" + next.getStringExtra(key));
    }

    @Test
    public void listsFollowingsLiveAndViewLocationOpensTheSharedLocation() {
        signIn("+4430010", "Alice");
        register("+4430011", "Bob");
        RecyclerView list = openTrackTab();
        View empty = main.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Empty view and list visibility flip together.
        assertEquals(View.GONE, list.getVisibility());

        put("REGISTERED_NUMBER/+4430010/following/+4430011", new Following("+4430011", "Bob"));
        // The followed number's own followers entry marks this user as allowed, and the test then
        // expects view location to open the location screen directly.
        put("REGISTERED_NUMBER/+4430011/followers/+4430010", new Follower("+4430010", "Alice", true));
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        tap(list, 0, R.id.view_location_button);
        assertEquals(ViewLocationActivity.class.getName() + " follower_extra_key=+4430011", nextActivity());
    }

    @Test
    public void rowButtonsInviteAnUnregisteredNumberAndOtherwiseAskOrTrack() throws Exception {
        signIn("+4430020", "Alice");
        register("+4430021", "Bob");
        put("REGISTERED_NUMBER/+4430020/following/+4430021", new Following("+4430021", "Bob"));
        put("REGISTERED_NUMBER/+4430020/following/+4430022", new Following("+4430022", "Carl"));
        RecyclerView list = openTrackTab();
        // +4430022 has no REGISTERED_NUMBER document, so both its view and track buttons lead to
        // InviteActivity.
        tap(list, 1, R.id.view_location_button);
        assertEquals(InviteActivity.class.getName(), nextActivity());
        tap(list, 1, R.id.track_button);
        assertEquals(InviteActivity.class.getName(), nextActivity());
        // For the registered number, track opens TrackActivity with the number as its extra.
        tap(list, 0, R.id.track_button);
        assertEquals(TrackActivity.class.getName() + " track_extra_key=+4430021", nextActivity());

        // No followers entry was written under +4430021 for this user, so view location asks by
        // dialog instead of opening a screen.
        tap(list, 0, R.id.view_location_button);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.no_btn).performClick();
        assertFalse(ask.isShowing());
        tap(list, 0, R.id.view_location_button);
        ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.yes_btn).performClick();
        idle();
        assertFalse(ask.isShowing());
        // Yes sends a "share"-type request to the followed number's token, using the sender's
        // stored name.
        assertEquals("token+4430021|Location Request|Alice wants to know your location. Turn your location on|share", nextPush(push));
        // With the placeholder name stored, the next request text uses the sender's number
        // instead.
        main.getSharedPreferences("settings", 0).edit().putString("CURRENT_USER_NAME", "Name not available").commit();
        tap(list, 0, R.id.view_location_button);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn).performClick();
        idle();
        assertEquals("token+4430021|Location Request|+4430020 wants to know your location. Turn your location on|share", nextPush(push));
        // None of the dialog paths started an activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aClosedTabNeitherListsNorOpensTheLocation() {
        signIn("+4430030", "Alice");
        register("+4430031", "Bob");
        put("REGISTERED_NUMBER/+4430030/following/+4430031", new Following("+4430031", "Bob"));
        put("REGISTERED_NUMBER/+4430031/followers/+4430030", new Follower("+4430030", "Alice", true));
        RecyclerView list = openTrackTab();
        // The click is made and the fragment removed before idling, so the click's pending work
        // must not start an activity after removal; "f0" is position 0's tag.
        row(list, 0).findViewById(R.id.view_location_button).performClick();
        Fragment track = main.getSupportFragmentManager().findFragmentByTag("f0");
        main.getSupportFragmentManager().beginTransaction().remove(track).commitNow();
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        put("REGISTERED_NUMBER/+4430030/following/+4430032", new Following("+4430032", "Carl"));
        // The count stays 1: the removed fragment's list no longer follows new documents.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void deleteAsksThenRemovesBothSides() {
        signIn("+4430040", "Alice");
        register("+4430041", "Bob");
        put("REGISTERED_NUMBER/+4430040/following/+4430041", new Following("+4430041", "Bob"));
        put("REGISTERED_NUMBER/+4430041/followers/+4430040", new Follower("+4430040", "Alice", false));
        RecyclerView list = openTrackTab();
        tap(list, 0, R.id.delete_view);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn).performClick();
        idle();
        assertNull(doc("REGISTERED_NUMBER/+4430040/following/+4430041"));
        assertNull(doc("REGISTERED_NUMBER/+4430041/followers/+4430040"));
        // The adapter empties once the following entry is deleted.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void requestsLeftWhileUnregisteredAreImportedOnOpeningTheTrackTab() throws Exception {
        // A parent document for the number plus two request subcollections, all written before the
        // number signs in.
        put("UNREGISTERED_NUMBERS/+4430050", Map.of("number", "+4430050"));
        put("UNREGISTERED_NUMBERS/+4430050/FOLLOW_REQUESTS/+4430051", new RequestNumber("+4430051", "Bob"));
        put("UNREGISTERED_NUMBERS/+4430050/FOLLOWING_REQUESTS/+4430052", new RequestNumber("+4430052", "Carl"));
        signIn("+4430050", "Alice");
        RecyclerView list = openTrackTab();
        // FOLLOW_REQUESTS entries become followers with isAllowed false; FOLLOWING_REQUESTS
        // entries become following entries that keep the name.
        assertEquals(false, doc("REGISTERED_NUMBER/+4430050/followers/+4430051").get("isAllowed"));
        assertEquals("Carl", doc("REGISTERED_NUMBER/+4430050/following/+4430052").get("name"));
        assertEquals(1, list.getAdapter().getItemCount());
        // After the import, the number's UNREGISTERED_NUMBERS document is gone.
        assertNull(doc("UNREGISTERED_NUMBERS/+4430050"));
        // This phone's own token from "settings", or "" if none is stored; both pushes are
        // addressed to it.
        String token = main.getSharedPreferences("settings", 0).getString("TOKEN", "");
        // The two pushes may come in either order, so they are concatenated and searched for each
        // expected message.
        String first = nextPush(push), second = nextPush(push);
        assertTrue(first + second, (first + second).contains(token + "|Location Request|Bob wants to know your location|share"));
        assertTrue(first + second, (first + second).contains(token + "|Location Sharing Request|Carl wants to share location with you|track"));
    }
}
