package com.ss.baseApp.ui.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import androidx.appcompat.app.AlertController;
import androidx.drawerlayout.widget.DrawerLayout;

import com.apptech.family.locator.R;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ss.baseApp.BaseApplication;
import com.ss.baseApp.services.LocationService;

import j.d.a.a.a.c;
import j.d.a.a.a.e;
import j.d.a.a.a.g;
import j.g.b.b.p.j0;
import j.g.b.b.p.k;
import j.g.b.c.x.u_2;
import j.g.d.s.h0;
import j.g.d.s.l0.c0;
import j.g.d.s.l0.s0;
import j.g.d.s.l0.t0;
import j.g.d.s.l0.v0;
import j.g.d.s.n0.j_2;
import j.g.d.s.n0.r.n_2;
import app.ads.manager.BillingManager;
import app.ads.manager.SettingsStore;
import app.ads.manager.AdManager;
import app.main.core.binding.MainNavigationBinding;
import app.ui.adapter.HomePagerAdapter;
import app.location.sharing.FirestoreRepository;
import app.registration.MainPageChangeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import l.a.a.a.a.m_2;

import m.b.k.h;

import org.json.JSONObject;

public class MainActivity extends n.a.e.a implements NavigationView.b {

    public String selectedPlanId = "one_year_id";

    public MainNavigationBinding binding;
    public BillingManager billing;
    public SettingsStore prefs;
    public AdManager ads;
    public HomePagerAdapter pagerAdapter;
    public FirestoreRepository registerService;
    public void toggleDrawer() {
        DrawerLayout drawerLayout = binding.drawerLayout;
        View drawer = drawerLayout.a(Gravity.START);
        if (drawer != null && drawerLayout.d(drawer)) {
            View startDrawer = binding.drawerLayout.a(Gravity.START);
            if (startDrawer == null) {
                throw new IllegalArgumentException("No drawer view found with gravity "
                        + DrawerLayout.b(Gravity.START));
            }
            binding.drawerLayout.a(startDrawer, true);
        } else {
            View startDrawer = binding.drawerLayout.a(Gravity.START);
            if (startDrawer == null) {
                throw new IllegalArgumentException("No drawer view found with gravity "
                        + DrawerLayout.b(Gravity.START));
            }
            binding.drawerLayout.b(startDrawer, true);
        }
    }
    public void showPremiumDialog() {

        LayoutInflater inflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.premium_dilaog, null);
        h.a builder = new h.a(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        builder.a.h = false;
        final h alertDialog = builder.a();
        Objects.requireNonNull(alertDialog.getWindow())
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        alertDialog.a(view);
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
            String productId = selectedPlanId;
            BillingManager billingManager = billing;
            billingManager.purchaseListener = (value) -> {
                if (value) {
                    Toast.makeText(this, "Payment Success!", Toast.LENGTH_LONG).show();
                    prefs.putBoolean(SettingsStore.Key.IS_APP_ADS_FREE, true);
                } else {
                    Toast.makeText(this, "Operation failed please try again", Toast.LENGTH_LONG).show();
                }};
            // Start the subscription purchase flow
            c processor = billingManager.billingProcessor;
            if (processor.b != null && !TextUtils.isEmpty(productId) && !TextUtils.isEmpty("subs")) {
                try {
                    String payload = "subs:" + productId;
                    processor.a(payload);
                    Bundle bundle = processor.b.a(3, processor.c_3, productId, "subs", payload);
                    if (bundle != null) {
                        int responseCode = bundle.getInt("RESPONSE_CODE");
                        if (responseCode == 0) {
                            PendingIntent buyIntent = bundle.getParcelable("BUY_INTENT");
                            if (buyIntent != null) {
                                startIntentSenderForResult(buyIntent.getIntentSender(), 32459, new Intent(), 0, 0, 0);
                            } else {
                                processor.a(103, null);
                            }
                        } else if (responseCode == 7) {
                            // Already owned
                            j.d.a.a.a.b products = processor.e;
                            products.g();
                            if (!products.b.containsKey(productId)) {
                                j.d.a.a.a.b subscriptions = processor.f;
                                subscriptions.g();
                                if (!subscriptions.b.containsKey(productId)) {
                                    processor.c();
                                }
                            }
                            g details = processor.a(productId, processor.e);
                            if (!processor.a(details)) {
                                Log.i("iabv3", "Invalid or tampered merchant id!");
                                processor.a(104, null);
                            } else if (processor.g != null) {
                                if (details == null) {
                                    processor.a(productId, processor.f);
                                }
                                BillingManager.PurchaseListener listener =
                                        ((BillingManager.BillingHandler) processor.g).this$0.purchaseListener;
                                if (listener != null) {
                                    listener.onPurchaseResult(true);
                                }
                            }
                        } else {
                            processor.a(101, null);
                        }
                    }
                } catch (Exception ex) {
                    Log.e("iabv3", "Error in purchase", ex);
                    processor.a(110, ex);
                }
            }
        });
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        }
        alertDialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        c processor = billing.billingProcessor;
        boolean handled = false;
        if (requestCode == 32459) {
            if (data == null) {
                Log.e("iabv3", "handleActivityResult: data is null!");
            } else {
                int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
                Log.d("iabv3",
                        String.format("resultCode = %d, responseCode = %d", Integer.valueOf(resultCode),
                                Integer.valueOf(responseCode)));
                if (resultCode == RESULT_OK && responseCode == 0) {
                    String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                    String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
                    try {
                        JSONObject purchase = new JSONObject(purchaseData);
                        String productId = purchase.getString("productId");
                        boolean verified = false;
                        try {
                            if (m_2.a(productId, processor.d, purchaseData, dataSignature)) {
                                verified = true;
                            }
                        } catch (Exception ignored) {
                        }
                        if (verified) {
                            String lastPayload = processor.a(processor.b() + ".purchase.last.v2_6", (String) null);
                            String purchaseType = !TextUtils.isEmpty(lastPayload) && lastPayload.startsWith("subs")
                                    || purchase.has("autoRenewing") ? "subs" : "inapp";
                            j.d.a.a.a.b cache = purchaseType.equals("subs") ? processor.f : processor.e;
                            cache.a(productId, purchaseData, dataSignature);
                            if (processor.g != null) {
                                c.c_2 handler = processor.g;
                                new g(new e(purchaseData, dataSignature));
                                BillingManager.PurchaseListener listener =
                                        ((BillingManager.BillingHandler) handler).this$0.purchaseListener;
                                if (listener != null) {
                                    listener.onPurchaseResult(true);
                                }
                            }
                        } else {
                            Log.e("iabv3", "Public key signature doesn't match!");
                            processor.a(102, null);
                        }
                    } catch (Exception ex) {
                        Log.e("iabv3", "Error in handleActivityResult", ex);
                        processor.a(110, ex);
                    }
                    processor.a((String) null);
                } else {
                    processor.a(responseCode, null);
                }
                handled = true;
            }
        }
        if (!handled)
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (binding.viewPager.getCurrentItem() == 0) {
            LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.exit_dialouge, null);
            FrameLayout adFrame = view.findViewById(R.id.adFrame);
            TextView yesTv = view.findViewById(R.id.yes);
            TextView noTv = view.findViewById(R.id.no);
            ads.loadNativeAd(this, adFrame, AdManager.AdLayoutType.REGULAR_TYPE);
            h.a builder = new h.a(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
            final h alertDialog = builder.a();
            Objects.requireNonNull(alertDialog.getWindow())
                    .setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            AlertController alertController = alertDialog.d;
            alertController.h = view;
            alertController.i = 0;
            alertController.n = false;
            yesTv.setOnClickListener(v -> {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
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
            binding.viewPager.a(0, false);
            binding.bottomNavigation.setSelectedItemId(R.id.nav_track);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (MainNavigationBinding) m.l.e.a(this, R.layout.activity_main);

        k<j.g.d.u.a> instanceIdTask = FirebaseInstanceId.i().b();
        j.g.b.b.p.e<j.g.d.u.a> onInstanceIdComplete =
                task -> {
                    if (!task.d()) {
                        Log.w("MainActivity", "getInstanceId failed", task.a());
                        return;
                    }
                    // Get new Instance ID token
                    j.g.d.u.a firebaseInstanceIdResult = task.b();
                    if (firebaseInstanceIdResult == null)
                        return;
                    prefs.putString(SettingsStore.Key.TOKEN, firebaseInstanceIdResult.a());
                    String token = firebaseInstanceIdResult.a();
                    // Store the token on the user's document in the registered numbers collection
                    j.g.d.s.g userDocument = registerService.firestore.a("REGISTERED_NUMBER")
                            .a(registerService.getRegisteredNumber());
                    Map<String, String> update = Collections.singletonMap("token", token);
                    h0 userDataReader = userDocument.b.f;
                    u_2.c(update, "Provided update data must not be null.");
                    s0 accumulator = new s0(v0.Update);
                    t0 parseContext = accumulator.a();
                    j.g.d.s.n0.m_2.a valueBuilder = j.g.d.s.n0.m_2.b();
                    for (Map.Entry<String, String> entry : update.entrySet()) {
                        j_2 fieldPath = j.g.d.s.k.a(entry.getKey()).a_5;
                        Object value = entry.getValue();
                        if (value instanceof j.g.d.s.l_2.c) {
                            parseContext.a(fieldPath);
                            continue;
                        }
                        j.g.e.a.h0 parsedValue = userDataReader.b(value, parseContext.b(fieldPath));
                        if (parsedValue != null) {
                            parseContext.a(fieldPath);
                            valueBuilder.a(fieldPath, parsedValue);
                        }
                    }
                    j.g.d.s.n0.m_2 fields = valueBuilder.a();
                    Set<j_2> maskedFields = accumulator.b;
                    j.g.d.s.n0.r.c fieldMask = new j.g.d.s.n0.r.c(maskedFields);
                    List fieldTransforms = Collections.unmodifiableList(accumulator.c);
                    c0 firestoreClient = userDocument.b.h;
                    j.g.d.s.n0.g documentKey = userDocument.a;
                    j.g.d.s.n0.r.k precondition = j.g.d.s.n0.r.k.a(true);
                    ArrayList<j.g.d.s.n0.r.e> mutations = new ArrayList<>();
                    mutations.add(new j.g.d.s.n0.r.j_2(documentKey, fields, fieldMask, precondition));
                    if (!fieldTransforms.isEmpty()) {
                        mutations.add(new n_2(documentKey, fieldTransforms));
                    }
                    firestoreClient.a(mutations).a(j.g.d.s.q0.m_2.b, j.g.d.s.q0.u_2.b);
                };
        ((j0<j.g.d.u.a>) instanceIdTask).a(j.g.b.b.p.m_2.a, onInstanceIdComplete);

        binding.bottomNavigation.setItemIconTintList(null);
        pagerAdapter = new HomePagerAdapter(MainActivity.this);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.d.a.add(new MainPageChangeListener(MainActivity.this));
        binding.bottomNavigation.setOnNavigationItemSelectedListener(
                item -> {
                    switch (item.getItemId()) {
                        case R.id.nav_track:
                            binding.viewPager.a(0, false);

                            return true;
                        case R.id.nav_share:
                            binding.viewPager.a(1, false);
                            return true;
                        case R.id.nav_map:
                            binding.viewPager.a(2, false);
                            return true;
                        case R.id.nav_compass:
                            binding.viewPager.a(3, false);
                            ads.showInterstitial();
                            return true;
                        case R.id.nav_history:
                            binding.viewPager.a(4, false);
                            return true;
                    }
                    return true;
                });
        binding.viewPager.setUserInputEnabled(false);

        binding.navView.setNavigationItemSelectedListener(MainActivity.this);
        if (!prefs.getBoolean(SettingsStore.Key.IS_ON_BOARDING_SHOWN, false))
            startActivity(new Intent(MainActivity.this, OnBoardingActivity.class));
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
                    View mYes = contentView.findViewById(R.id.yes_btn);
                    View mNo = contentView.findViewById(R.id.no_btn);


                    mYes.setOnClickListener(v -> {
                        try {
                            Intent stopButton = new Intent(this, LocationService.class);
                            stopButton.setAction("STOPFOREGROUND_ACTION");
                            startService(stopButton);

                        } catch (Exception e) {
                        }
                        if (dialog.isShowing())
                            dialog.dismiss();

                    });
                    mNo.setOnClickListener(v -> {
                        if (dialog.isShowing())
                            dialog.dismiss();
                    });
                    dialog.setCancelable(false);

                    dialog.show();
                    ads.loadNativeAd(this,(FrameLayout) contentView.findViewById(R.id.adFrame_), AdManager.AdLayoutType.BANNER_TYPE);
                }
            }
        }

        if (!prefs.getBoolean(SettingsStore.Key.IS_APP_ADS_FREE, false))
            showPremiumDialog();
        j.d.a.a.a.b subscriptions = billing.billingProcessor.f;
        if (!new ArrayList<>(subscriptions.b.keySet()).isEmpty())
            prefs.putBoolean(SettingsStore.Key.IS_APP_ADS_FREE, true);
        else
            prefs.putBoolean(SettingsStore.Key.IS_APP_ADS_FREE, false);

    }

    @Override
    public boolean a(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.privacy:
                new Handler().postDelayed(() -> {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit?usp=sharing"));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit?usp=sharing")));
                    }
                }, 500);
                return false;
            case R.id.rate_btn:
                String appPackageName = "";
                String url = "";
                try {
                    getPackageManager()
                            .getPackageInfo(appPackageName, 0);
                    url = "market://details?id=" + getPackageName();
                } catch (Exception e) {
                    url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                startActivity(intent);
                return false;
            case R.id.share_btn:
                Toast.makeText(MainActivity.this, getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                try {
                    String sAux = "Use this Phone GPS Tracker app to Track your kids and family anywhere\n"
                            + "https://play.google.com/store/apps/details?id=" + BaseApplication.instance.getPackageName();
                    Intent myIntent = new Intent(Intent.ACTION_SEND);
                    myIntent.setType("text/plain");
                    myIntent.putExtra(Intent.EXTRA_TEXT, sAux);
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
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                    }
                }, 500);
                return false;

        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
