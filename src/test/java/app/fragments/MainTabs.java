/*
 * Test helper that starts MainActivity as a registered user past onboarding and switches tabs by
 * clicking bottom navigation items; page then fetches the fragment behind a tab.
 */
package app.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ss.baseApp.ui.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens MainActivity for a registered user and taps one of its bottom navigation tabs. */
final class MainTabs {
    static MainActivity open(int navItem) {
        // Settings are written before the activity starts, so it finds them on its first read.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putString("REGISTERED_MOBILE_NUMBER", "+4460000001").putBoolean("IS_USER_REGISTERED", true)
                .putBoolean("IS_ON_BOARDING_SHOWN", true).commit();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        show(activity, navItem);
        return activity;
    }

    static void show(MainActivity activity, int navItem) {
        activity.findViewById(navItem).performClick();
        // Idling the main looper runs the posted page change and fragment work before the caller
        // looks for the page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pager's fragment at a position (FragmentStateAdapter tags them "f" + position). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(MainActivity activity, int position) {
        return (T) activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }
}
