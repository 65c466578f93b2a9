/*
 * Observes a Boolean sharing flag and restyles the share button. true shows "Stop Location
 * Sharing" on number_view_bg, and false shows "Start Location Sharing" on the curved gradient
 * background.
 */
package app.fragments;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.apptech.family.locator.R;

public final class SharingButtonStateObserver implements Observer<Boolean> {

    public final ShareFragment fragment;

    @Override
    public void onChanged(Boolean it) {
        // Unboxing throws a NullPointerException if a null value is emitted.
        boolean sharing = it;
        if (sharing) {
            if (fragment.binding != null && fragment.binding.shareLocButton != null) {
                fragment.binding.shareLocButton.setText("Stop Location Sharing");
            }

            if (fragment.binding != null && fragment.binding.shareLocButton != null) {
                // Without a context the background is set to null rather than to the drawable.
                fragment.binding.shareLocButton.setBackground(fragment.getContext() != null ? fragment.getContext().getDrawable(R.drawable.number_view_bg) : null);
            }
        }
        else {
            if (fragment.binding != null && fragment.binding.shareLocButton != null) {
                fragment.binding.shareLocButton.setText("Start Location Sharing");
            }

            if (fragment.binding != null && fragment.binding.shareLocButton != null) {
                fragment.binding.shareLocButton.setBackground(fragment.getContext() != null ? fragment.getContext().getDrawable(R.drawable.button_bg_with_gradient_curved) : null);
            }
        }
    }

    /**
     * Only the fragment is kept; the source argument is neither stored nor observed here.
     */
    public SharingButtonStateObserver(ShareFragment fragment, MutableLiveData<Boolean> source) {
        this.fragment = fragment;
    }

}
