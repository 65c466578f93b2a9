package app.fragments;

import android.view.View;

import com.ss.baseApp.ui.activities.MainActivity;

/**
 * The menu tap toggles the activity's drawer; a null activity makes it a no-op.
 */
public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        if (mainActivity != null) {
            mainActivity.toggleDrawer();
        }
    }

    public MainMenuClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
