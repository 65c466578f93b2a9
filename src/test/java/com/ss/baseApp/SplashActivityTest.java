package com.ss.baseApp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.apptech.family.locator.R;
import com.ss.baseApp.ui.activities.OnBoardingActivity;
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
}
