/*
 * Keeps the main screen's bottom navigation in step with the ViewPager2 by selecting a navigation
 * item whenever a page is selected.
 */
package app.registration;

import androidx.viewpager2.widget.ViewPager2;

import com.ss.baseApp.ui.activities.MainActivity;

public class MainPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The page index is passed as a menu item id, so navigation item ids must equal their page
        // positions.
        activity.binding.bottomNavigation.setSelectedItemId(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
}
