/*
 * Helpers shared by the Robolectric tests for setting up phones and driving the app. They write
 * Firestore documents for this phone and for other phones, and read documents back by slash path.
 * They point push sending at a local endpoint and read what it received, and they drive the main
 * looper and RecyclerView rows. Firestore callbacks and click work only run once the main looper
 * is idled, so every writing helper ends with idle(), and await alternates sleeping with idling.
 * Tests call signIn or register first, then open screens, then check results with doc or nextPush.
 */
package app.location.sharing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FcmSendEndpoint;
import com.ss.baseApp.dataBase.entities.RegisteredMobileNumber;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Test setup for two phones: numbers registered as registration leaves them, the push endpoint, waits. */
public final class Family {
    /**
     * getInstance returns the default Firestore instance, so documents written here are the same
     * ones any code calling getInstance reads.
     */
    public static final FirebaseFirestore db = FirebaseFirestore.getInstance();

    /** Another phone's registration: its REGISTERED_NUMBER document, with the token its MainActivity stores. */
    public static void register(String number, String name) {
        // set creates the document first; update on a missing document would fail, so the token
        // must be added after it.
        db.collection("REGISTERED_NUMBER").document(number).set(new RegisteredMobileNumber(number, name));
        // The token is "token" plus the number, e.g. "token+4450011", which tests later expect in
        // a push's "to" field.
        db.collection("REGISTERED_NUMBER").document(number).update("token", "token" + number);
        // Idling lets queued Firestore callbacks and snapshot listeners run before the caller
        // asserts.
        idle();
    }

    /** This phone registered as number: its document and the settings registration writes. */
    public static void signIn(String number, String name) {
        register(number, name);
        // Mode 0 is MODE_PRIVATE; commit writes synchronously, so an activity built right after
        // this already sees the user as registered and past onboarding.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putString("REGISTERED_MOBILE_NUMBER", number).putString("CURRENT_USER_NAME", name)
                .putBoolean("IS_USER_REGISTERED", true).putBoolean("IS_ON_BOARDING_SHOWN", true).commit();
    }

    /** A document's fields ("REGISTERED_NUMBER/A/following/B"), or null when it does not exist. */
    public static Map<String, Object> doc(String path) {
        // The path is split at the first slash only: "REGISTERED_NUMBER/A/following/B" gives
        // collection "REGISTERED_NUMBER" and the nested document path "A/following/B". A path with
        // no slash makes substring(0, -1) throw.
        int slash = path.indexOf('/');
        return db.collection(path.substring(0, slash)).document(path.substring(slash + 1)).get().getResult().getData();
    }

    /**
     * Uses the same first-slash split as doc; set replaces the whole document with data, which may
     * be an entity or a Map, then idles so open screens' listeners see it.
     */
    public static void put(String path, Object data) {
        int slash = path.indexOf('/');
        db.collection(path.substring(0, slash)).document(path.substring(slash + 1)).set(data);
        idle();
    }

    /** Starts the push endpoint stand-in and points CloudMessagesManager at it. */
    public static FcmSendEndpoint pushEndpoint() throws Exception {
        FcmSendEndpoint endpoint = new FcmSendEndpoint();
        // These are process-wide system properties and nothing here clears them, so they stay set
        // after the endpoint is closed.
        System.setProperty("fcm.url", endpoint.url());
        System.setProperty("fcm.key", "test-key");
        // The caller owns the endpoint and must close it, as the tests do with try-with-resources
        // or in @After.
        return endpoint;
    }

    /** The next message the endpoint accepted, as {to, title, message, type}. */
    public static String nextPush(FcmSendEndpoint endpoint) throws Exception {
        // Blocks up to 10 seconds for the next received body, and returns null if none arrives in
        // time.
        JSONObject body = endpoint.received.poll(10, TimeUnit.SECONDS);
        if (body == null) return null;
        JSONObject data = body.getJSONObject("data");
        // Joins the four fields with '|', e.g. "token+4440021|Location Sharing Request|…|track",
        // so a test can compare one string; a missing data object or field throws JSONException.
        return body.getString("to") + "|" + data.getString("title") + "|" + data.getString("message") + "|" + data.getString("type");
    }

    /**
     * Runs every task already due on the paused main looper, including posted Firestore and click
     * callbacks.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (background work such as AsyncTask included). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 500 rounds of a 10 ms sleep plus an idle, about five seconds. The sleep
        // lets background threads post their results before each idle.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // On timeout this fails the test with an AssertionError instead of returning silently.
        assertTrue(condition.getAsBoolean());
    }

    /** Lays out a list so its rows exist, and returns row i. */
    public static View row(RecyclerView list, int i) {
        // A RecyclerView creates view holders only after measure and layout, done here at a fixed
        // 1080×1920 size. findViewHolderForAdapterPosition returns null for a row not laid out,
        // which then throws here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Clicks the view with id button in the given row, then idles so work the click posted runs.
     */
    public static void tap(RecyclerView list, int row, int button) {
        row(list, row).findViewById(button).performClick();
        idle();
    }
}
