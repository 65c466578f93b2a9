/*
 * Follows a push from sender to receiver and checks the invite flow. A request made through
 * FirestoreRepository reaches the local endpoint addressed to the receiver's stored token. Its
 * JSON data is then replayed into MessagingService as a messaging-event intent, and the test
 * checks the notification's channel, title, text and the tab its tap intent opens. A second test
 * checks that each notification type carries its own type in the tap intent. The last checks that
 * the invite button starts a chooser around a send intent whose text ends with the app's store
 * address.
 */
package app.location.sharing;

import static app.location.sharing.Family.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.apptech.family.locator.R;
import com.google.firebase.messaging.FcmSendEndpoint;
import com.ss.baseApp.services.MessagingService;
import com.ss.baseApp.ui.activities.InviteActivity;
import com.ss.baseApp.ui.activities.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import app.ads.manager.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class PushAndInviteTest {
    @Test
    public void aMessageReachesTheOtherPhoneAsANotificationThatOpensItsTab() throws Exception {
        signIn("+4450010", "Alice");
        register("+4450011", "Bob");
        JSONObject sent;
        // The message is polled inside the block, before try-with-resources closes the endpoint.
        try (FcmSendEndpoint push = pushEndpoint()) {
            // SettingsStore reads the "settings" preferences that signIn wrote, so the repository
            // sends as the signed-in number.
            new FirestoreRepository(new SettingsStore(RuntimeEnvironment.getApplication()))
                    .notifyRegisteredNumber("Location Request", "Alice wants to know your location", "+4450011", "share");
            // Idling before polling lets any work the call posted to the main looper run.
            idle();
            sent = push.received.poll(10, TimeUnit.SECONDS);
        }
        // The address is the token register stored: "token" + "+4450011".
        assertEquals("token+4450011", sent.getString("to"));

        // the push service hands the data to Bob's phone
        Intent delivery = new Intent("com.google.firebase.MESSAGING_EVENT");
        JSONObject data = sent.getJSONObject("data");
        // Only title, message and type are copied, as string extras.
        for (String key : new String[]{"title", "message", "type"}) delivery.putExtra(key, data.getString(key));
        // The service gets the intent directly (flags 0, startId 1), with no Firebase delivery
        // involved.
        Robolectric.buildService(MessagingService.class, delivery).create().startCommand(0, 1);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // This test posts exactly one notification, so it is taken at index 0.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("message_notification", notification.getChannelId());
        assertEquals("Location Request", shadowOf(notification).getContentTitle().toString());
        assertEquals("Alice wants to know your location", shadowOf(notification).getContentText().toString());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // A "share" notification is expected to open the pager at index 1, the second tab.
        assertEquals(1, main.binding.viewPager.getCurrentItem());
    }

    @Test
    public void notificationsOfTwoTypesEachOpenTheirOwnTab() {
        // Each message text equals its type, so the loop below can match a notification's text
        // against the main_key_extra of its own saved intent.
        for (String type : new String[]{"share", "track"}) {
            Intent delivery = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "Request").putExtra("message", type).putExtra("type", type);
            Robolectric.buildService(MessagingService.class, delivery).create().startCommand(0, 1);
        }
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // If both notifications held the same saved intent, one of the two would fail this
            // match.
            assertEquals(shadowOf(notification).getContentText().toString(), shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("main_key_extra"));
        }
    }

    @Test
    public void inviteSharesTheAppLinkThroughAChooser() {
        // setupActivity runs the activity through create, start and resume before the click.
        InviteActivity invite = Robolectric.setupActivity(InviteActivity.class);
        invite.findViewById(R.id.invite_btn).performClick();
        // getNextStartedActivity returns and removes the oldest recorded start.
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.apptech.family.locator"));
    }
}
