/*
 * Copies the spinner's chosen item into the activity's countryCode field as a dialling prefix.
 */
package app.registration;

import android.view.View;
import android.widget.AdapterView;

import com.ss.baseApp.ui.activities.RegisterNumberActivity;

public final class CountryCodeSelectedListener implements AdapterView.OnItemSelectedListener {

    public final RegisterNumberActivity activity;

    public CountryCodeSelectedListener(RegisterNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Skips negative positions. An item 91 becomes countryCode "+91".
        if (position >= 0) {
            Object item = parent.getItemAtPosition(position);

            activity.countryCode = "+" + item;
        }
    }


    /**
     * Clearing the selection leaves the last countryCode in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }
}
