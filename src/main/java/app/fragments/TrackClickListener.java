package app.fragments;

import com.ss.baseApp.ui.activities.MainActivity;

/**
 * The Track tab's title-bar taps: 0 opens the premium dialog, 1 toggles the drawer.
 */
public final class TrackClickListener extends MainMenuClickListener {
    public TrackClickListener(int type, MainActivity mainActivity) {
        super(type, mainActivity);
    }
}
