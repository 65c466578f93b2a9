/*
 * Handles the result of the phone-number registration write. On success it stores the registration
 * in preferences, shows a toast and moves to MainActivity a second later. On failure it hides the
 * progress bar, marks the user unregistered and toasts the error.
 */
package app.registration;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.apptech.family.locator.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.ads.manager.SettingsStore;
import com.ss.baseApp.ui.activities.MainActivity;
import com.ss.baseApp.ui.activities.RegisterNumberActivity;


public final class RegisterNumberCompleteListener<TResult> implements OnCompleteListener<Void> {

    public final RegisterNumberActivity activity;

    public final String phoneNumber;

    public RegisterNumberCompleteListener(RegisterNumberActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {

            // Both preferences are written before the delayed navigation, so they are already set
            // when MainActivity starts.
            activity.preferences.putBoolean(SettingsStore.Key.IS_USER_REGISTERED, true);
            activity.preferences.putString(SettingsStore.Key.REGISTERED_MOBILE_NUMBER, this.phoneNumber);

            String message = activity.getString(R.string.mobile_registered_successfully);
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();

            // new Handler() binds to the calling thread's looper, so this must run on a looper
            // thread. The 1000 ms delay keeps this screen and its toast up for one second.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    activity.startActivity(new Intent(activity, MainActivity.class));

                    // Finishing removes the registration screen, so Back from MainActivity does
                    // not return to it.
                    activity.finish();
                }
            }, 1000L);

        } else {
            activity.binding.progressBar.setVisibility(View.GONE);

            activity.preferences.putBoolean(SettingsStore.Key.IS_USER_REGISTERED, false);

            // String.valueOf shows the exception's toString, or "null" when the task has none.
            Toast.makeText(activity, String.valueOf(task.getException()), Toast.LENGTH_LONG).show();
        }
    }
}
