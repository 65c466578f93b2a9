/*
 * Steps through the four onboarding slides and checks where the last button leads. Each slide is
 * located by its pager tag, and its title, description, image, indicator colours and button text
 * are compared with the arrays indexed by page. After the last slide, a new user is sent to
 * registration and the onboarding flag is stored. A user who has already registered goes to the
 * main screen.
 */
package com.ss.baseApp;

import static com.ss.baseApp.UserSetup.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apptech.family.locator.R;
import com.ss.baseApp.ui.activities.MainActivity;
import com.ss.baseApp.ui.activities.OnBoardingActivity;
import com.ss.baseApp.ui.activities.RegisterNumberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {
    /**
     * TITLES, DESCRIPTIONS and IMAGES are parallel arrays indexed by slide position 0 to 3.
     */
    private static final int[] TITLES = {R.string.track_location, R.string.location_updates,
            R.string.live_location_sharing, R.string.navigation_compass};
    private static final int[] DESCRIPTIONS = {R.string.track_location_description, R.string.location_updates_description,
            R.string.live_location_sharing_description, R.string.navigation_compass_description};
    private static final int[] IMAGES = {R.drawable.onboarding_image_1, R.drawable.onboarding_image_2,
            R.drawable.onboarding_image_3, R.drawable.onboarding_image_4};

    @Test
    public void fourSlidesThenRegistration() {
        OnBoardingActivity activity = Robolectric.setupActivity(OnBoardingActivity.class);
        Button next = activity.findViewById(R.id.next_button);
        LinearLayout indicators = activity.findViewById(R.id.indicators);
        for (int page = 0; page < 4; page++) {
            // The idle lets the page change started by the previous click settle before the slide
            // is read.
            idle();
            assertEquals(page, activity.binding.pager.getCurrentItem());
            View slide = activity.getSupportFragmentManager().findFragmentByTag("f" + page).getView();
            assertEquals(activity.getString(TITLES[page]), ((TextView) slide.findViewById(R.id.title_tv)).getText().toString());
            assertEquals(activity.getString(DESCRIPTIONS[page]), ((TextView) slide.findViewById(R.id.description_tv)).getText().toString());
            assertEquals(IMAGES[page], shadowOf(((ImageView) slide.findViewById(R.id.image_view)).getDrawable()).getCreatedFromResId());
            for (int i = 0; i < 4; i++) {
                int colour = activity.getColor(i == page ? R.color.colorPrimary : R.color.light_grey);
                // The indicator backgrounds must be plain ColorDrawables, or this cast throws.
                // Only the current page's dot has colorPrimary, and the rest are light_grey.
                assertEquals(colour, ((ColorDrawable) indicators.getChildAt(i).getBackground()).getColor());
            }
            // Only the last slide, at page 3, shows the get-started text; every earlier slide
            // shows "next".
            assertEquals(activity.getString(page == 3 ? R.string.lets_gets_strarted : R.string.next), next.getText().toString());
            next.performClick();
        }
        assertTrue(UserSetup.settings().getBoolean("IS_ON_BOARDING_SHOWN", false));
        assertEquals(RegisterNumberActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void registeredUserGoesOnToMain() {
        UserSetup.settings().edit().putBoolean("IS_USER_REGISTERED", true).commit();
        OnBoardingActivity activity = Robolectric.setupActivity(OnBoardingActivity.class);
        // The jump to the last slide has no smooth scroll, so one idle is enough before tapping
        // next.
        activity.binding.pager.setCurrentItem(3, false);
        idle();
        activity.binding.nextButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
