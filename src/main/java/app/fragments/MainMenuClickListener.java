package app.fragments;

import android.view.View;

import com.ss.baseApp.ui.activities.MainActivity;

/**
 * A tab's title-bar tap: type 0 (premium icon) opens the premium dialog, type 1 (menu icon)
 * toggles the activity's drawer; a null activity makes it a no-op.
 */
public class MainMenuClickListener implements View.OnClickListener {
    public final int type;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        if (mainActivity != null) {
            if (type == 0) {
                mainActivity.showPremiumDialog();
            } else {
                mainActivity.toggleDrawer();
            }
        }
    }

    public MainMenuClickListener(int type, MainActivity mainActivity) {
        this.type = type;
        this.activity = mainActivity;
    }
}
