/*
 * Groups the track screen's views for one-time lookup: the title bar, an ad frame, an invite
 * button, a progress bar, a list and an empty-state layout. Nothing here shows or hides them. The
 * constructor only assigns each argument to its final field, so a null view is stored as it is and
 * fails only where it is used.
 */
package app.main.core.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_track, in layout order; set only by the constructor.
 */
public final class TrackBinding {
    public final ConstraintLayout root;
    public final FrameLayout adFrame;
    public final ConstraintLayout customToolbar;
    public final ImageView drawerIcon;
    public final LinearLayout emptyView;
    public final Button invitePeopleButton;
    public final LinearLayout linearLayout;
    public final ImageView premiumIcon;
    public final ProgressBar progressBar;
    public final TextView titleBarTitle;
    public final RecyclerView trackRecyclerView;

    /**
     * Eleven arguments, several sharing a type (two ConstraintLayouts and two LinearLayouts), so
     * argument position is the only thing that ties each view to its field.
     */
    public TrackBinding(ConstraintLayout root, FrameLayout adFrame, ConstraintLayout customToolbar, ImageView drawerIcon,
            LinearLayout emptyView, Button invitePeopleButton, LinearLayout linearLayout, ImageView premiumIcon,
            ProgressBar progressBar, TextView titleBarTitle, RecyclerView trackRecyclerView) {
        this.root = root;
        this.adFrame = adFrame;
        this.customToolbar = customToolbar;
        this.drawerIcon = drawerIcon;
        this.emptyView = emptyView;
        this.invitePeopleButton = invitePeopleButton;
        this.linearLayout = linearLayout;
        this.premiumIcon = premiumIcon;
        this.progressBar = progressBar;
        this.titleBarTitle = titleBarTitle;
        this.trackRecyclerView = trackRecyclerView;
    }
}
