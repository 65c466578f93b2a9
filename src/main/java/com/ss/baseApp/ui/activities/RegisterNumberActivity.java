/*
 * Two-step registration screen. onCreate inflates the layout, builds ProfileBinding by hand from
 * its views, hides the number form, fills the country spinner from COUNTRY_CODES and loads a
 * native ad. The selection and submit listeners are given this activity and work through its
 * public fields and methods. showNumberStep sets isNumberStep and reveals the form. canRegister
 * gates the flow on location access, and a denied permission is answered here with a dialog that
 * leads to the app settings.
 */
package com.ss.baseApp.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.apptech.family.locator.R;

import app.ads.manager.AdManager;
import app.ads.manager.SettingsStore;
import app.main.core.binding.ProfileBinding;
import app.registration.AppSettingsClickListener;
import app.registration.CountryCodeSelectedListener;
import app.registration.LocationSettingsClickListener;
import app.registration.RegisterButtonListener;
import app.ui.adapter.CountryCodeAdapter;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Registers the user's name and number: the first tap of the button reveals the number step, the
 * next one writes REGISTERED_NUMBER/{code+number} (RegisterButtonListener). Both need the location
 * permission and location turned on (canRegister).
 */
public class RegisterNumberActivity extends DaggerAppCompatActivity {

    /**
     * Dialling codes without the plus sign, in ascending order. The whole array goes to
     * CountryCodeAdapter, and index 0 also seeds countryCode.
     */
    public static final Integer[] COUNTRY_CODES = {1, 7, 20, 27, 30, 31, 32, 33, 34, 36, 39, 40, 41, 43, 44, 45, 46, 47, 48,
            49, 51, 52, 53, 54, 55, 56, 57, 58, 60, 61, 62, 63, 64, 65, 66, 81, 82, 84, 86, 90, 91, 92, 93, 94, 95, 98, 211,
            212, 213, 216, 218, 220, 221, 222, 223, 224, 225, 226, 227, 228, 229, 230, 231, 232, 233, 234, 235, 236, 237, 238,
            239, 240, 241, 242, 243, 244, 245, 248, 249, 250, 251, 252, 253, 254, 255, 256, 257, 258, 260, 261, 262, 263, 264,
            265, 266, 267, 268, 269, 290, 291, 297, 298, 299, 350, 351, 352, 353, 354, 355, 356, 357, 358, 359, 370, 371, 372,
            373, 374, 375, 376, 377, 378, 380, 381, 382, 383, 385, 386, 387, 389, 420, 421, 423, 500, 501, 502, 503, 504, 505,
            506, 507, 508, 509, 590, 591, 592, 593, 594, 595, 596, 597, 598, 599, 670, 672, 673, 674, 675, 676, 677, 678, 679,
            680, 681, 682, 683, 685, 686, 687, 688, 689, 690, 691, 692, 850, 852, 853, 855, 856, 880, 886, 960, 961, 962, 963,
            964, 965, 966, 967, 968, 970, 971, 972, 973, 974, 975, 976, 977, 992, 993, 994, 995, 996, 998};

    public SettingsStore preferences;
    public AdManager ads;
    public ProfileBinding binding;

    /**
     * Starts as "+1", the first entry with a plus prefix, so it has a value before the spinner
     * reports any selection.
     */
    public String countryCode = "+" + COUNTRY_CODES[0];
    public String enteredNumber = "";
    /**
     * False while only the first step is visible. showNumberStep sets it to true, and nothing in
     * this class sets it back.
     */
    public boolean isNumberStep = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_register_number, null);
        // Views are looked up on the inflated root before setContentView. Argument order must
        // match ProfileBinding's constructor.
        binding = new ProfileBinding((ConstraintLayout) root, root.findViewById(R.id.adFrame),
                root.findViewById(R.id.country_code_spinner), root.findViewById(R.id.animation_view),
                root.findViewById(R.id.number_edt), root.findViewById(R.id.name_edt), root.findViewById(R.id.progress_bar),
                root.findViewById(R.id.register_btn), root.findViewById(R.id.scroll_view),
                root.findViewById(R.id.number_layout), root.findViewById(R.id.title_tv));
        setContentView(root);
        // The form stays gone until showNumberStep reveals it.
        binding.formLayout.setVisibility(View.GONE);
        binding.countrySpinner.setAdapter(new CountryCodeAdapter(this, COUNTRY_CODES));
        binding.countrySpinner.setOnItemSelectedListener(new CountryCodeSelectedListener(this));
        binding.submitButton.setOnClickListener(new RegisterButtonListener(this));
        ads.loadNativeAd(this, binding.adFrame, AdManager.AdLayoutType.MEDIUM_TYPE);
    }

    public void showNumberStep() {
        isNumberStep = true;
        binding.formLayout.setVisibility(View.VISIBLE);
        // Focus moves to the number input, so typing goes straight into it.
        binding.phoneInput.requestFocus();
    }

    /**
     * True when the fine-location permission is granted and location is on. Otherwise asks for the
     * permission (9003) or offers the location settings (9002) and returns false.
     */
    public static boolean canRegister(RegisterNumberActivity activity) {
        // The permission is checked first. While it is missing, the request is made and location
        // being off goes unreported until a later call.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The answer returns to onRequestPermissionsResult with code 9003. A grant there does
            // not retry, so the user must tap again.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 9003);
            return false;
        }
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, as on the map screen.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            new AlertDialog.Builder(activity).setTitle("Location is off")
                    .setMessage("Turn on location so that your family can see where you are.")
                    .setPositiveButton("Settings", new LocationSettingsClickListener(activity))
                    .setNegativeButton("Cancel", null).show();
            // False tells the caller to stop; the dialog stays up for the user to act on.
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super runs first so that results for requests made by fragments still reach them.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial offers the app's settings page, where the permission can still be granted.
        if (requestCode == 9003 && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            // An empty grantResults counts as a denial, so a cancelled request also gets this
            // dialog.
            new AlertDialog.Builder(this).setTitle("Permission needed")
                    .setMessage("Location permission is needed to share your location. Allow it in the app settings.")
                    .setPositiveButton("Settings", new AppSettingsClickListener(this))
                    .setNegativeButton("Cancel", null).show();
        }
    }
}
