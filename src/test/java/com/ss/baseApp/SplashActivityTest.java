/*
 * Checks where the splash screen sends the user. The start button chooses among onboarding,
 * registration and the main screen from the two stored flags, and finishes the splash. An appLink
 * extra bypasses the button and opens the link directly during setup.
 */
package com.ss.baseApp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.apptech.family.locator.R;
import com.ss.baseApp.ui.activities.MainActivity;
import com.ss.baseApp.ui.activities.OnBoardingActivity;
import com.ss.baseApp.ui.activities.RegisterNumberActivity;
import com.ss.baseApp.ui.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void startOnFreshInstallOpensOnboarding() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        activity.findViewById(R.id.start).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Builds a fresh splash, taps start, and checks that the splash finishes; it returns the class
     * name of the screen that was started.
     */
    private static String nextAfterStart() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        activity.findViewById(R.id.start).performClick();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startAfterOnboardingOpensRegistrationThenMain() {
        // With onboarding already shown but no registration yet, start goes to registration. Once
        // IS_USER_REGISTERED is also true, it goes to the main screen.
        UserSetup.settings().edit().putBoolean("IS_ON_BOARDING_SHOWN", true).commit();
        assertEquals(RegisterNumberActivity.class.getName(), nextAfterStart());
        UserSetup.settings().edit().putBoolean("IS_USER_REGISTERED", true).commit();
        assertEquals(MainActivity.class.getName(), nextAfterStart());
    }

    @Test
    public void appLinkExtraOpensTheLink() {
        Intent launch = new Intent().putExtra("appLink", "https://example.com/invite/4411");
        // No tap is made, so the link must be opened during setup itself.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://example.com/invite/4411", next.getDataString());
        assertTrue(activity.isFinishing());
    }
}
