/*
 * Drives the Share tab of MainActivity, which lists the followers under the signed-in number. It
 * covers the button that starts and stops LocationService and the row buttons that grant or revoke
 * access, invite, or delete. Robolectric only records started services, so runStartedService
 * replays each recorded start into one ServiceController kept across calls, and destroys it after
 * a stop action. Each test signs in before opening the tab; documents written after opening check
 * that the list updates live. Each test uses its own number range.
 */
package app.location.sharing;

import static app.location.sharing.Family.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.apptech.family.locator.R;
import com.google.firebase.messaging.FcmSendEndpoint;
import com.ss.baseApp.dataBase.entities.Follower;
import com.ss.baseApp.dataBase.entities.Following;
import com.ss.baseApp.services.LocationService;
import com.ss.baseApp.ui.activities.InviteActivity;
import com.ss.baseApp.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareTabTest {
    private FcmSendEndpoint push;
    private MainActivity main;
    private View tab;
    /**
     * Null whenever no LocationService instance is under the test's control.
     */
    private ServiceController<LocationService> service;

    @Before
    public void startPush() throws Exception {
        push = pushEndpoint();
    }

    @After
    public void stop() {
        push.close();
        // Destroys any service a test left running, since LocationService.running is static and
        // would otherwise carry into the next test.
        if (service != null) service.destroy();
    }

    /** Opens the app, switches to the Share tab and returns its list. */
    private RecyclerView openShareTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the bottom navigation item switches to the Share page; idling lets its
        // fragment attach and build its view.
        main.binding.bottomNavigation.setSelectedItemId(R.id.nav_share);
        idle();
        // Drops services started during app startup, so the next recorded start is one the test
        // caused.
        shadowOf(main.getApplication()).clearStartedServices();
        // "f1" is the tag ViewPager2's FragmentStateAdapter gives the fragment at position 1; if
        // it has not been created, getView throws here.
        tab = main.getSupportFragmentManager().findFragmentByTag("f1").getView();
        return tab.findViewById(R.id.share_rv);
    }

    /** Runs LocationService with the intent the app last started it with. */
    private void runStartedService() {
        // Takes and removes the oldest recorded service start; if there is none, the next line
        // throws.
        Intent intent = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals(LocationService.class.getName(), intent.getComponent().getClassName());
        // The controller is built only once, so a later start or stop reaches the same instance
        // that handled the first start.
        if (service == null) service = Robolectric.buildService(LocationService.class, intent).create();
        service.withIntent(intent).startCommand(0, 1);
        // After a stop action the instance is destroyed and cleared, so the next start builds a
        // fresh service; a start with a null action throws here.
        if (intent.getAction().equals("STOPFOREGROUND_ACTION")) {
            service.destroy();
            service = null;
        }
        idle();
    }

    @Test
    public void listsFollowersLiveAndTheButtonStartsAndStopsSharing() {
        signIn("+4440010", "Alice");
        register("+4440011", "Bob");
        RecyclerView list = openShareTab();
        // With no followers yet, the empty view is shown.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.empty_view).getVisibility());
        // Written after the tab is open: put idles, so the tab's listener has already updated the
        // list by the next assert.
        put("REGISTERED_NUMBER/+4440010/followers/+4440011", new Follower("+4440011", "Bob", false));
        assertEquals(View.GONE, tab.findViewById(R.id.empty_view).getVisibility());
        // The follower is stored with the flag false, so its row offers "Start Sharing".
        assertEquals("Start Sharing", ((Button) row(list, 0).findViewById(R.id.start_stop_share_btn)).getText().toString());

        Button share = tab.findViewById(R.id.share_loc_button);
        assertEquals("Start Location Sharing", share.getText().toString());
        // The click only records a service start; runStartedService then runs it.
        share.performClick();
        runStartedService();
        assertTrue(LocationService.running);
        assertEquals("Stop Location Sharing", share.getText().toString());
        // getCreatedFromResId shows which drawable resource the background was set from.
        assertEquals(R.drawable.number_view_bg, shadowOf(share.getBackground()).getCreatedFromResId());
        share.performClick();
        runStartedService();
        assertFalse(LocationService.running);
        assertEquals("Start Location Sharing", share.getText().toString());
        assertEquals(R.drawable.button_bg_with_gradient_curved, shadowOf(share.getBackground()).getCreatedFromResId());
        // the service ending by itself (it stops without the location permission) resets the button too
        share.performClick();
        runStartedService();
        // Destroying the service without a stop intent models it ending by itself; the button must
        // reset from that alone.
        service.destroy();
        service = null;
        idle();
        assertEquals("Start Location Sharing", share.getText().toString());
        assertEquals(R.drawable.button_bg_with_gradient_curved, shadowOf(share.getBackground()).getCreatedFromResId());
    }

    @Test
    public void whileSharingTheRowTogglesAccessAndTellsTheFollower() throws Exception {
        signIn("+4440020", "Alice");
        register("+4440021", "Bob");
        put("REGISTERED_NUMBER/+4440020/followers/+4440021", new Follower("+4440021", "Bob", false));
        RecyclerView list = openShareTab();
        tab.findViewById(R.id.share_loc_button).performClick();
        runStartedService();
        // Sharing is running, so tapping the row flips isAllowed directly, with no dialog.
        tap(list, 0, R.id.start_stop_share_btn);
        assertEquals(true, doc("REGISTERED_NUMBER/+4440020/followers/+4440021").get("isAllowed"));
        assertEquals("Stop Sharing", ((Button) row(list, 0).findViewById(R.id.start_stop_share_btn)).getText().toString());
        // The message carries the signed-in user's stored name, and the push uses type "track".
        assertEquals("token+4440021|Location Sharing Request|Alice started location sharing with you|track", nextPush(push));
        tap(list, 0, R.id.start_stop_share_btn);
        assertEquals(false, doc("REGISTERED_NUMBER/+4440020/followers/+4440021").get("isAllowed"));
    }

    @Test
    public void withoutSharingTheRowAsksToStartTheServiceOrInvitesAnUnregisteredNumber() throws Exception {
        // This stored name is the placeholder value, so messages later use the number instead of
        // it.
        signIn("+4440030", "Name not available");
        register("+4440031", "Bob");
        put("REGISTERED_NUMBER/+4440030/followers/+4440031", new Follower("+4440031", "Bob", false));
        // +4440032 has no REGISTERED_NUMBER document, and the test expects its row at index 1 to
        // send the user to InviteActivity.
        put("REGISTERED_NUMBER/+4440030/followers/+4440032", new Follower("+4440032", "Carl", false));
        RecyclerView list = openShareTab();
        tap(list, 1, R.id.start_stop_share_btn);
        assertEquals(InviteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(list, 0, R.id.start_stop_share_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing no closes the dialog without starting the service or changing access, as the
        // next asserts check.
        dialog.findViewById(R.id.no_btn).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main.getApplication()).getNextStartedService());
        assertEquals(false, doc("REGISTERED_NUMBER/+4440030/followers/+4440031").get("isAllowed"));

        tap(list, 0, R.id.start_stop_share_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn).performClick();
        idle();
        // peekNextStartedService looks without removing; the service is only requested here, not
        // run.
        assertEquals("STARTFOREGROUND_ACTION", shadowOf(main.getApplication()).peekNextStartedService().getAction());
        assertEquals(true, doc("REGISTERED_NUMBER/+4440030/followers/+4440031").get("isAllowed"));
        // The sender shows as "+4440030" because the stored name is the placeholder.
        assertEquals("token+4440031|Location Sharing Request|+4440030 started location sharing with you|track", nextPush(push));
    }

    @Test
    public void aDestroyedViewStopsListingAndANewViewListsAgain() {
        signIn("+4440060", "Alice");
        RecyclerView old = openShareTab();
        Fragment share = main.getSupportFragmentManager().findFragmentByTag("f1");
        // Detaching destroys the fragment's view but keeps the fragment; a write made while
        // detached must not reach the old adapter.
        main.getSupportFragmentManager().beginTransaction().detach(share).commitNow();
        put("REGISTERED_NUMBER/+4440060/followers/+4440061", new Follower("+4440061", "Bob", false));
        // The old adapter stays at 0, so the listener stopped along with its view.
        assertEquals(0, old.getAdapter().getItemCount());
        // Reattaching builds a new view whose listener lists the follower written in the meantime.
        main.getSupportFragmentManager().beginTransaction().attach(share).commitNow();
        idle();
        assertEquals(1, ((RecyclerView) share.getView().findViewById(R.id.share_rv)).getAdapter().getItemCount());
    }

    @Test
    public void deleteAsksThenRemovesBothSides() {
        signIn("+4440050", "Alice");
        register("+4440051", "Bob");
        put("REGISTERED_NUMBER/+4440050/followers/+4440051", new Follower("+4440051", "Bob", false));
        put("REGISTERED_NUMBER/+4440051/following/+4440050", new Following("+4440050", "Alice"));
        RecyclerView list = openShareTab();
        // delete_view opens a confirmation; yes removes both this number's followers entry and the
        // other number's matching following entry.
        tap(list, 0, R.id.delete_view);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn).performClick();
        idle();
        assertNull(doc("REGISTERED_NUMBER/+4440050/followers/+4440051"));
        assertNull(doc("REGISTERED_NUMBER/+4440051/following/+4440050"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.empty_view).getVisibility());
    }
}
