/*
 * Supplies the five fragments of the home ViewPager2 by page index: track, share, map, compass and
 * history, in that order.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.fragments.CompassFragment;
import app.fragments.HistoryFragment;
import app.fragments.MapFragment;
import app.fragments.ShareFragment;
import app.fragments.TrackFragment;

public final class HomePagerAdapter extends FragmentStateAdapter {

    @Override
    public int getItemCount() {
        // Must match the cases in createFragment, which cover page indexes 0 to 4.
        return 5;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0: return new TrackFragment();
            case 1: return new ShareFragment();
            case 2: return new MapFragment();
            case 3: return new CompassFragment();
            case 4: return new HistoryFragment();
        }
        // Reached only for positions outside 0 to 4, which the count of 5 keeps ViewPager2 from
        // requesting.
        return new TrackFragment();
    }

    public HomePagerAdapter(FragmentActivity fa) {

        super(fa);

    }
}
