package app.registration;

import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import com.apptech.family.locator.R;
import com.ss.baseApp.ui.activities.OnBoardingActivity;

/**
 * Updates the indicators and the next button's label as onboarding pages change.
 */
public final class OnBoardingPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final OnBoardingActivity activity;

    public OnBoardingPageChangeListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        OnBoardingActivity.updateIndicators(activity, position);

        // 3 is the last of the four pages in OnBoardingPagerAdapter. If the page count changes,
        // this index must change too.
        if (position == 3) {
            Button next_button = OnBoardingActivity.getBinding(activity).callButton;
            next_button.setText(activity.getString(R.string.lets_gets_strarted));
        } else {
            Button next_button2 = OnBoardingActivity.getBinding(activity).callButton;
            next_button2.setText(activity.getString(R.string.next));
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) { }

    @Override
    public void onPageScrolled(int i, float v, int i1) { }
}
