/*
 * Creates the four onboarding slides for a ViewPager2. Each slide is a new OnboardingSlideFragment
 * that is told its slide number.
 */
package app.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.fragments.OnboardingSlideFragment;

public final class OnBoardingPagerAdapter extends FragmentStateAdapter {

    @Override
    public int getItemCount() {
        return 4;
    }

    @Override
    public Fragment createFragment(int position) {

        Fragment slideContainer = new OnboardingSlideFragment();

        Bundle bundle = new Bundle();

        // The slide number is stored one-based under "position", so page 0 becomes 1 and page 3
        // becomes 4.
        bundle.putInt("position", position + 1);

        // Arguments survive fragment re-creation, unlike constructor parameters.
        slideContainer.setArguments(bundle);

        return slideContainer;
    }

    public OnBoardingPagerAdapter(FragmentActivity fa) {

        super(fa);

    }
}
