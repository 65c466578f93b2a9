/*
 * Invite screen. The back arrow closes it, and the invite button opens a share chooser with a
 * plain-text message that ends in the app's Play Store link. A medium native ad is loaded into the
 * ad frame once the clicks are wired.
 */
package com.ss.baseApp.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import com.apptech.family.locator.R;

import app.ads.manager.AdManager;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Shown for a number that has not registered yet: offers to share the app's link through a chooser.
 */
public class InviteActivity extends DaggerAppCompatActivity {

    public AdManager ads;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        findViewById(R.id.back_arrow_image).setOnClickListener(v -> finish());
        findViewById(R.id.invite_btn).setOnClickListener(v -> {
            // getPackageName() returns the running application id, so the link follows whatever id
            // the build uses.
            String shareText = "Use this Phone GPS Tracker app to Track your kids and family anywhere\n"
                    + "https://play.google.com/store/apps/details?id=" + getPackageName();
            Intent myIntent = new Intent(Intent.ACTION_SEND);
            myIntent.setType("text/plain");
            myIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            // A chooser asks the user to pick the sharing app each time instead of using a
            // remembered default.
            startActivity(Intent.createChooser(myIntent, getString(R.string.ShareLinkText)));
        });
        ads.loadNativeAd(this, findViewById(R.id.adFrame), AdManager.AdLayoutType.MEDIUM_TYPE);
    }
}
