/*
 * Runs on each onboarding page change. It moves the page indicators and relabels the next button:
 * the last page shows the get-started text, and every other page shows next.
 */
package app.registration;

import androidx.viewpager2.widget.ViewPager2;

import com.apptech.family.locator.R;
import com.ss.baseApp.ui.activities.OnBoardingActivity;

public final class OnBoardingPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final OnBoardingActivity activity;

    public OnBoardingPageChangeListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        OnBoardingActivity.updateIndicators(activity, position);

        // Position 3 is the fourth page, so this check has to change along with the page count.
        if (position == 3) {
            activity.binding.nextButton.setText(activity.getString(R.string.lets_gets_strarted));
        } else {
            activity.binding.nextButton.setText(activity.getString(R.string.next));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
}
