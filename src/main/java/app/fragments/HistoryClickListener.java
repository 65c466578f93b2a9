/*
 * Adds no behaviour of its own; the type and activity go straight to MainMenuClickListener, which
 * handles the tap.
 */
package app.fragments;

import com.ss.baseApp.ui.activities.MainActivity;

/**
 * The History tab's title-bar taps: 0 opens the premium dialog, 1 toggles the drawer.
 */
public final class HistoryClickListener extends MainMenuClickListener {
    public HistoryClickListener(int type, MainActivity mainActivity) {
        super(type, mainActivity);
    }
}
