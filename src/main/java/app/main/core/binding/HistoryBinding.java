/*
 * Holds the history screen's views: the title bar parts, an ad view, a list and an empty-state
 * layout. Every field is final and set only by the constructor, which stores each argument as
 * given, without lookup or null checks. Whoever builds it must therefore pass views from the same
 * inflated root.
 */
package app.main.core.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

/**
 * The views of fragment_history, as HistoryFragment looks them up.
 */
public final class HistoryBinding {
    public final ConstraintLayout root;
    public final AdView adView;
    public final ConstraintLayout customToolbar;
    public final ImageView drawerIcon;
    public final LinearLayout emptyView;
    public final RecyclerView historyRecyclerView;
    public final ImageView premiumIcon;
    public final TextView titleBarTitle;

    /**
     * Arguments follow the field order. The compiler cannot catch two ImageViews, such as
     * drawerIcon and premiumIcon, passed in swapped order.
     */
    public HistoryBinding(ConstraintLayout root, AdView adView, ConstraintLayout customToolbar, ImageView drawerIcon,
                          LinearLayout emptyView, RecyclerView historyRecyclerView, ImageView premiumIcon, TextView titleBarTitle) {
        this.root = root;
        this.adView = adView;
        this.customToolbar = customToolbar;
        this.drawerIcon = drawerIcon;
        this.emptyView = emptyView;
        this.historyRecyclerView = historyRecyclerView;
        this.premiumIcon = premiumIcon;
        this.titleBarTitle = titleBarTitle;
    }
}
