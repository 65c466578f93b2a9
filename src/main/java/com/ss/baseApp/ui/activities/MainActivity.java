/*
 * Hosts the app's main screen: a five-page view pager driven by a bottom navigation bar, a side
 * drawer of outside links, and full-screen dialogs for the subscription upgrade, exit confirmation
 * and stopping the running location service. onCreate builds the pager and its listeners, writes
 * the instance ID token into the Firestore document keyed by the registered number, picks a start
 * page from the "main_key_extra" intent extra, and then decides whether to offer the premium
 * dialog. The billing, prefs, ads and firestoreRepo fields are shared by all these paths and are
 * dereferenced without null checks, so they must be set before onCreate runs. Purchase results
 * come back through onActivityResult, where the billing processor sees them first.
 */
package com.ss.baseApp.ui.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.apptech.family.locator.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.ss.baseApp.BaseApplication;
import com.ss.baseApp.services.LocationService;

import app.ads.manager.BillingManager;
import app.ads.manager.SettingsStore;
import app.ads.manager.AdManager;
import app.main.core.binding.MainNavigationBinding;
import app.ui.adapter.HomePagerAdapter;
import app.location.sharing.FirestoreRepository;
import app.registration.MainPageChangeListener;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.Objects;

public class MainActivity extends DaggerAppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Product ID handed to the subscription flow; the plan cards in showPremiumDialog overwrite
     * it, and it keeps the last choice across openings of the dialog, starting at the one-year
     * plan.
     */
    public String selectedPlanId = "one_year_id";

    public MainNavigationBinding binding;
    public BillingManager billing;
    public SettingsStore prefs;
    public AdManager ads;
    public HomePagerAdapter pagerAdapter;
    public FirestoreRepository firestoreRepo;
    /**
     * Closes the start-edge drawer when it is open and opens it otherwise, animating either way.
     */
    public void toggleDrawer() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START, true);
        } else {
            binding.drawerLayout.openDrawer(Gravity.START, true);
        }
    }
    /**
     * Builds and shows a full-screen dialog in which the three plan cards act as a single-choice
     * group: a click gives that card the selected background, gives the other two the unselected
     * one, and stores its product ID in selectedPlanId. Leaving by the cross or the free-trial
     * text dismisses the dialog and shows an interstitial, while the upgrade button starts the
     * purchase.
     */
    public void showPremiumDialog() {

        LayoutInflater inflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.premium_dilaog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        // With cancel turned off, back presses and outside taps do nothing, so only the cross and
        // the free-trial text dismiss the dialog; starting a purchase leaves it showing.
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        // Stretches the window to fill the screen; requireNonNull throws at once if the dialog has
        // no window.
        Objects.requireNonNull(alertDialog.getWindow())
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        alertDialog.setView(view);
        ImageView crossIv = view.findViewById(R.id.cross_iv);
        LinearLayout dealsView = view.findViewById(R.id.deals_view);
        LinearLayout sixMonthView = dealsView.findViewById(R.id.six_month_view);
        LinearLayout oneYearView = dealsView.findViewById(R.id.one_year_view);
        LinearLayout oneMonthView = dealsView.findViewById(R.id.one_month_view);
        TextView freeTrialTv = view.findViewById(R.id.free_trial_tv);
        Button upgradeButton = view.findViewById(R.id.upgrade_btn);

        sixMonthView.setOnClickListener(v -> {

            sixMonthView.setBackground(getDrawable(R.drawable.deal_selected_bg));
            oneMonthView.setBackground(getDrawable(R.drawable.deal_unselected_bg));
            oneYearView.setBackground(getDrawable(R.drawable.deal_unselected_bg));

            selectedPlanId = "six_months_id";
        });
        oneYearView.setOnClickListener(v -> {

            sixMonthView.setBackground(getDrawable(R.drawable.deal_unselected_bg));
            oneMonthView.setBackground(getDrawable(R.drawable.deal_unselected_bg));
            oneYearView.setBackground(getDrawable(R.drawable.deal_selected_bg));

            selectedPlanId = "one_year_id";
        });
        oneMonthView.setOnClickListener(v -> {

            sixMonthView.setBackground(getDrawable(R.drawable.deal_unselected_bg));
            oneYearView.setBackground(getDrawable(R.drawable.deal_unselected_bg));
            oneMonthView.setBackground(getDrawable(R.drawable.deal_selected_bg));

            selectedPlanId = "one_month_id";
        });
        crossIv.setOnClickListener(v -> {
            // The isShowing check avoids dismissing a dialog that is already closed; the
            // interstitial is shown either way.
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            ads.showInterstitial();
        });

        freeTrialTv.setOnClickListener(v -> {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            ads.showInterstitial();
        });

        upgradeButton.setOnClickListener(v -> {
            // The plan is read at click time, so the purchase uses whichever card was tapped last.
            String productId = selectedPlanId;
            BillingManager billingManager = billing;
            // The listener is replaced on every tap, so only the latest attempt reports back. On
            // success the app is marked ads-free in prefs, and onCreate reads that flag on a later
            // launch to skip this dialog.
            billingManager.purchaseListener = (value) -> {
                if (value) {
                    Toast.makeText(this, "Payment Success!", Toast.LENGTH_LONG).show();
                    prefs.putBoolean(SettingsStore.Key.IS_APP_ADS_FREE, true);
                } else {
                    Toast.makeText(this, "Operation failed please try again", Toast.LENGTH_LONG).show();
                }};
            // Start the subscription purchase flow
            billingManager.billingProcessor.subscribe(this, productId);
        });
        // The sliding animation style is attached before show so that it applies to the entry
        // transition.
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        }
        alertDialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor gets every activity result first; only results it reports as
        // unhandled reach the superclass.
        boolean handled = billing.billingProcessor.handleActivityResult(requestCode, resultCode, data);
        if (!handled)
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // On the first page, back opens a full-screen exit dialog carrying a native ad. Yes
        // dismisses it and runs the default back handling, and No only dismisses it. On any other
        // page, back returns to page 0 and syncs the bottom bar, so the app can be left only from
        // page 0.
        if (binding.viewPager.getCurrentItem() == 0) {
            LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.exit_dialouge, null);
            FrameLayout adFrame = view.findViewById(R.id.adFrame);
            TextView yesTv = view.findViewById(R.id.yes);
            TextView noTv = view.findViewById(R.id.no);
            ads.loadNativeAd(this, adFrame, AdManager.AdLayoutType.REGULAR_TYPE);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
            final AlertDialog alertDialog = builder.create();
            Objects.requireNonNull(alertDialog.getWindow())
                    .setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            alertDialog.setView(view);
            yesTv.setOnClickListener(v -> {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                // super.onBackPressed runs the default handling and skips this override, so the
                // exit dialog does not open a second time.
                super.onBackPressed();
            });

            noTv.setOnClickListener(v -> {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            });
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
            }
            alertDialog.show();
        } else {
            // Jumps to page 0 without animation, then selects the matching bottom item so the
            // highlighted tab agrees with the page.
            binding.viewPager.setCurrentItem(0, false);
            binding.bottomNavigation.setSelectedItemId(R.id.nav_track);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // Fetches the instance ID token asynchronously. The listener runs on the main thread,
        // stores the token in prefs and writes it to the "token" field of the REGISTERED_NUMBER
        // document whose ID is the registered mobile number.
        Task<InstanceIdResult> instanceIdTask = FirebaseInstanceId.getInstance().getInstanceId();
        OnCompleteListener<InstanceIdResult> onInstanceIdComplete =
                task -> {
                    // A failure is only logged, so the stored token and the remote document stay
                    // as they were.
                    if (!task.isSuccessful()) {
                        Log.w("MainActivity", "getInstanceId failed", task.getException());
                        return;
                    }
                    // Get new Instance ID token
                    InstanceIdResult firebaseInstanceIdResult = task.getResult();
                    // A null result returns early, so nothing is written.
                    if (firebaseInstanceIdResult == null)
                        return;
                    prefs.putString(SettingsStore.Key.TOKEN, firebaseInstanceIdResult.getToken());
                    String token = firebaseInstanceIdResult.getToken();
                    // Store the token on the user's document in the registered numbers collection
                    DocumentReference userDocument = firestoreRepo.fireStore.collection("REGISTERED_NUMBER")
                            .document(firestoreRepo.getRegisteredMobileNumber());
                    // update changes only the token field and needs the document to exist already;
                    // its result is not checked here.
                    userDocument.update("token", token);
                };
        instanceIdTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, onInstanceIdComplete);

        // A null tint list shows the menu icons in their own colors instead of the bar's tint.
        binding.bottomNavigation.setItemIconTintList(null);
        pagerAdapter = new HomePagerAdapter(MainActivity.this);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.registerOnPageChangeCallback(new MainPageChangeListener(MainActivity.this));
        // Maps each bottom item to a fixed pager index from 0 to 4 without animation, and the
        // compass tab also shows an interstitial every time it is chosen. Every ID, known or not,
        // returns true, so the tapped item stays highlighted.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(
                item -> {
                    switch (item.getItemId()) {
                        case R.id.nav_track:
                            binding.viewPager.setCurrentItem(0, false);

                            return true;
                        case R.id.nav_share:
                            binding.viewPager.setCurrentItem(1, false);
                            return true;
                        case R.id.nav_map:
                            binding.viewPager.setCurrentItem(2, false);
                            return true;
                        case R.id.nav_compass:
                            binding.viewPager.setCurrentItem(3, false);
                            ads.showInterstitial();
                            return true;
                        case R.id.nav_history:
                            binding.viewPager.setCurrentItem(4, false);
                            return true;
                    }
                    return true;
                });
        // Swiping is off, so pages change only through the bottom bar, the back handling and the
        // intent extra.
        binding.viewPager.setUserInputEnabled(false);

        binding.navView.setNavigationItemSelectedListener(MainActivity.this);
        // Onboarding is launched on top of this activity, which is not finished, whenever the flag
        // is unset.
        if (!prefs.getBoolean(SettingsStore.Key.IS_ON_BOARDING_SHOWN, false))
            startActivity(new Intent(MainActivity.this, OnBoardingActivity.class));
        // The main_key_extra value picks the start page: "track" goes to page 0, "share" to page
        // 1, and "FOREGROUND_SERVICE_TYPE" to page 1, plus a dialog offering to stop
        // LocationService when it reports running. Any other value, or a missing key read as an
        // empty string, leaves the pager on its first page.
        if (getIntent().getExtras() != null) {
            String key = getIntent().getExtras().getString("main_key_extra", "");

            if (key.equals("track")) {
                binding.viewPager.setCurrentItem(0);
                binding.bottomNavigation.setSelectedItemId(R.id.nav_track);
            } else if (key.equals("share")) {
                binding.viewPager.setCurrentItem(1);
                binding.bottomNavigation.setSelectedItemId(R.id.nav_share);
            } else if (key.equals("FOREGROUND_SERVICE_TYPE")) {

                binding.viewPager.setCurrentItem(1);
                binding.bottomNavigation.setSelectedItemId(R.id.nav_share);
                if (LocationService.running) {
                    Dialog dialog = new Dialog(this);
                    final View contentView = LayoutInflater.from(this).inflate(R.layout.service_running_state_cutome_dialog_layout, null, false);
                    dialog.setContentView(contentView);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View yesButton = contentView.findViewById(R.id.yes_btn);
                    View noButton = contentView.findViewById(R.id.no_btn);


                    yesButton.setOnClickListener(v -> {
                        try {
                            // Yes sends the STOPFOREGROUND_ACTION intent to LocationService; any
                            // exception from startService is swallowed and the dialog still
                            // closes.
                            Intent stopIntent = new Intent(this, LocationService.class);
                            stopIntent.setAction("STOPFOREGROUND_ACTION");
                            startService(stopIntent);

                        } catch (Exception e) {
                        }
                        if (dialog.isShowing())
                            dialog.dismiss();

                    });
                    noButton.setOnClickListener(v -> {
                        if (dialog.isShowing())
                            dialog.dismiss();
                    });
                    // Not cancelable, so only the yes and no buttons close this dialog.
                    dialog.setCancelable(false);

                    dialog.show();
                    // The banner ad is loaded into the dialog's own frame after the dialog is
                    // shown.
                    ads.loadNativeAd(this,contentView.findViewById(R.id.adFrame_), AdManager.AdLayoutType.BANNER_TYPE);
                }
            }
        }

        // Whether the premium offer appears depends on the ads-free flag as stored before this
        // launch, because the flag is refreshed from owned subscriptions only on the next lines.
        if (!prefs.getBoolean(SettingsStore.Key.IS_APP_ADS_FREE, false))
            showPremiumDialog();
        // Rewrites the flag on every launch from the billing processor's owned subscriptions: any
        // subscription sets it to true and none resets it to false, so a lapsed subscription
        // brings the ads back.
        if (!billing.billingProcessor.listOwnedSubscriptions().isEmpty())
            prefs.putBoolean(SettingsStore.Key.IS_APP_ADS_FREE, true);
        else
            prefs.putBoolean(SettingsStore.Key.IS_APP_ADS_FREE, false);

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handles drawer items. Every branch returns false, so no drawer item stays marked as
        // selected. The privacy and more-apps links open 500 ms later on a Handler and show a
        // toast when no app can handle them.
        switch (item.getItemId()) {
            case R.id.privacy:
                new Handler().postDelayed(() -> {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit?usp=sharing"));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(MainActivity.this, "Sorry process can't Completed", Toast.LENGTH_SHORT).show();
                    }
                }, 500);
                return false;
            case R.id.rate_btn:
                // Uses the market URI when the package manager finds the store package; any
                // failure of that lookup falls back to the web details URL for this package.
                String storePackageName = "com.android.vending";
                String url = "";
                try {
                    getPackageManager()
                            .getPackageInfo(storePackageName, 0);
                    url = "market://details?id=" + getPackageName();
                } catch (Exception e) {
                    url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK together with NEW_DOCUMENT opens the store page in a separate task from
                // this app.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                startActivity(intent);
                return false;
            case R.id.share_btn:
                // The wait toast shows before the chooser opens; any exception while building or
                // launching the share intent shows an error toast instead.
                Toast.makeText(MainActivity.this, getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                try {
                    String shareText = "Use this Phone GPS Tracker app to Track your kids and family anywhere\n"
                            + "https://play.google.com/store/apps/details?id=" + BaseApplication.instance.getPackageName();
                    Intent myIntent = new Intent(Intent.ACTION_SEND);
                    myIntent.setType("text/plain");
                    myIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    startActivity(Intent.createChooser(myIntent, getString(R.string.ShareLinkText)));
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "Sorry process can't Completed", Toast.LENGTH_SHORT).show();
                }
                return false;
            case R.id.more_btn:

                new Handler().postDelayed(() -> {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(MainActivity.this, "Sorry process can't Completed", Toast.LENGTH_SHORT).show();
                    }
                }, 500);
                return false;

        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only forwards the results to the superclass; nothing is handled here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
