/*
 * Splash screen fragment that only inflates fragment_splash without attaching it to the container;
 * it keeps no state.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.apptech.family.locator.R;

public final class SplashFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public void onDestroyView() {
        // Only delegates to the superclass, since no view references are held.
        super.onDestroyView();
    }

}
