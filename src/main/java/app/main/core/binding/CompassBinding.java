/*
 * Holds the compass screen's views in final fields, so a screen looks each one up once and then
 * reaches it directly. The constructor only stores what it is given; it never searches the root
 * and never checks for null.
 */
package app.main.core.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;

/**
 * The views of fragment_compass, as CompassFragment looks them up.
 */
public final class CompassBinding {
    public final ConstraintLayout root;
    public final AdView adView;
    public final ImageView compassImg;
    public final ConstraintLayout customToolbar;
    public final ImageView drawerIcon;
    public final ImageView premiumIcon;
    public final TextView titleBarTitle;

    public CompassBinding(ConstraintLayout root, AdView adView, ImageView compassImg, ConstraintLayout customToolbar,
                          ImageView drawerIcon, ImageView premiumIcon, TextView titleBarTitle) {
        this.root = root;
        this.adView = adView;
        this.compassImg = compassImg;
        this.customToolbar = customToolbar;
        this.drawerIcon = drawerIcon;
        this.premiumIcon = premiumIcon;
        this.titleBarTitle = titleBarTitle;
    }
}
