/*
 * Runs the first-launch slides in a pager. onCreate builds ContactListBinding by hand from the
 * inflated layout, attaches the pager adapter and the page-change callback, and lights the first
 * indicator. The button's click handler is the only place that leaves this screen: it stores the
 * onboarding flag and routes by IS_USER_REGISTERED.
 */
package com.ss.baseApp.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.apptech.family.locator.R;

import app.ads.manager.SettingsStore;
import app.main.core.binding.ContactListBinding;
import app.registration.OnBoardingPageChangeListener;
import app.ui.adapter.OnBoardingPagerAdapter;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Four onboarding slides. The button moves to the next slide; on the last one it marks onboarding
 * as shown and goes on to registration, or to the main screen if the user is registered.
 */
public class OnBoardingActivity extends DaggerAppCompatActivity {
    public SettingsStore preferences;
    public ContactListBinding binding;

    /**
     * Highlights the indicator of the given page and dims the others.
     */
    public static void updateIndicators(OnBoardingActivity activity, int position) {
        // Works for any number of indicator children. A position outside 0 to count-1 leaves every
        // indicator dimmed.
        LinearLayout indicators = activity.binding.indicators;
        for (int i = 0; i < indicators.getChildCount(); i++) {
            // Example: position 2 with four dots colours the third dot primary and the other three
            // light grey.
            indicators.getChildAt(i).setBackgroundResource(i == position ? R.color.colorPrimary : R.color.light_grey);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout root = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.activity_on_boarding, null);
        binding = new ContactListBinding(root, root.findViewById(R.id.indicators), root.findViewById(R.id.next_button),
                root.findViewById(R.id.view_pager), root.findViewById(R.id.onboarding_title));
        setContentView(root);
        binding.pager.setAdapter(new OnBoardingPagerAdapter(this));
        binding.pager.registerOnPageChangeCallback(new OnBoardingPageChangeListener(this));
        // Lights the first dot directly, before any page change has been reported.
        updateIndicators(this, 0);
        binding.nextButton.setOnClickListener(v -> {
            int next = binding.pager.getCurrentItem() + 1;
            // 4 is the slide count. From page 2, next is 3 and the pager moves on; from page 3,
            // next is 4 and onboarding ends. The count is not read from the adapter, so a change
            // in the number of slides must change this value too.
            if (next < 4) {
                binding.pager.setCurrentItem(next);
            } else {
                // The flag is stored before leaving, so it is set whichever screen comes next.
                preferences.putBoolean(SettingsStore.Key.IS_ON_BOARDING_SHOWN, true);
                boolean registered = preferences.getBoolean(SettingsStore.Key.IS_USER_REGISTERED, false);
                startActivity(new Intent(this, registered ? MainActivity.class : RegisterNumberActivity.class));
                // finish() removes this activity from the back stack, so Back from the next screen
                // does not return to the slides.
                finish();
            }
        });
    }
}
