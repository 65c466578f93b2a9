/*
 * Checks that dependency injection reaches every activity, fragment and the service. Each target
 * is started the way Android starts it, then its public injected fields are read by reflection and
 * must be non-null. Activities get a phone number under the extra key they read. Fragments are
 * added to one MainActivity, and the service is created on its own.
 */
package app.di;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.fragments.CompassFragment;
import app.fragments.HistoryFragment;
import app.fragments.MapFragment;
import app.fragments.ShareFragment;
import app.fragments.TrackFragment;
import com.ss.baseApp.services.LocationService;
import com.ss.baseApp.ui.activities.ContactsActivity;
import com.ss.baseApp.ui.activities.InviteActivity;
import com.ss.baseApp.ui.activities.MainActivity;
import com.ss.baseApp.ui.activities.MapsActivity;
import com.ss.baseApp.ui.activities.OnBoardingActivity;
import com.ss.baseApp.ui.activities.RegisterNumberActivity;
import com.ss.baseApp.ui.activities.SplashActivity;
import com.ss.baseApp.ui.activities.TrackActivity;
import com.ss.baseApp.ui.activities.ViewLocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every target that AppComponent lists gets its fields when Android creates it. */
@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {
    /**
     * getField sees only public fields, inherited ones included, so a renamed or non-public field
     * throws NoSuchFieldException and fails the test; the message names class and field, for
     * example TrackActivity.ads.
     */
    private static void assertInjected(Object target, String... fields) throws Exception {
        for (String field : fields) {
            assertNotNull(target.getClass().getSimpleName() + "." + field, target.getClass().getField(field).get(target));
        }
    }

    private static <T extends Activity> T create(Class<T> type, String extraKey) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(extraKey, "+440000000001");
        // Only onCreate runs, which is where a DaggerAppCompatActivity is injected; screens passed
        // none get the number under that key.
        return Robolectric.buildActivity(type, intent).create().get();
    }

    private static void assertFragmentInjected(MainActivity host, Fragment fragment, String... fields) throws Exception {
        // Added without a container; commitNow runs the transaction before returning, so the
        // fragment is attached when its fields are read.
        host.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        assertInjected(fragment, fields);
    }

    @Test
    public void everyTargetIsInjectedWhenCreated() throws Exception {
        // Written before any screen starts, so screens that read these settings find a registered
        // number.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putString("REGISTERED_MOBILE_NUMBER", "+440000000000").putBoolean("IS_USER_REGISTERED", true).commit();
        assertInjected(create(SplashActivity.class, "none"), "ads", "prefs");
        assertInjected(create(OnBoardingActivity.class, "none"), "preferences");
        assertInjected(create(RegisterNumberActivity.class, "none"), "preferences", "ads");
        assertInjected(create(ContactsActivity.class, "contact_activity_extra_key"), "firebaseHelper", "ads");
        assertInjected(create(InviteActivity.class, "none"), "ads");
        assertInjected(create(MapsActivity.class, "follower_extra_key"), "fireStoreRepo");
        assertInjected(create(ViewLocationActivity.class, "follower_extra_key"), "ads", "firestoreRepo", "historyDao", "trackRowInserter");
        assertInjected(create(TrackActivity.class, "track_extra_key"), "trackRowInserter", "preferences", "firestoreRepo", "ads");
        MainActivity main = create(MainActivity.class, "none");
        assertInjected(main, "prefs", "billing", "ads", "firestoreRepo");
        // MainActivity must supply the injector used by the fragments added to it below.
        assertNotNull(main.androidInjector());
        assertFragmentInjected(main, new TrackFragment(), "fireStoreRepo", "adsManager");
        assertFragmentInjected(main, new ShareFragment(), "fireStoreRepo", "preferencesManager", "adsManager");
        assertFragmentInjected(main, new MapFragment(), "placesHelper", "adsManager", "locationHelper");
        assertFragmentInjected(main, new CompassFragment(), "adsManager");
        assertFragmentInjected(main, new HistoryFragment(), "historyDao", "adsManager");
        // The service is created the same way, with only onCreate run.
        assertInjected(Robolectric.buildService(LocationService.class).create().get(), "preferences", "firestoreRepo");
    }
}
