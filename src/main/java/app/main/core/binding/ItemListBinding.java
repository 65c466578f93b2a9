/*
 * Inflates the item list layout and collects its views into one object, so callers reach each view
 * through a field instead of repeated lookups. inflate() inflates R.layout.fragment_share, finds
 * each child by id and hands the results to the constructor, which only stores them. Whether the
 * inflated layout is attached to the parent is decided by the caller's attachToParent flag.
 */
package app.main.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.apptech.family.locator.R;

/**
 * Views of the item list screen (fragment_share, read by ShareFragment as FragmentShareBinding);
 * all final and set only by the constructor.
 */
public final class ItemListBinding {
    public final Button shareLocButton;
    public final ImageView drawerIcon;
    public final ConstraintLayout customToolbar;
    public final FrameLayout adFrame;
    public final ImageButton inviteButton;
    public final ProgressBar progressBar;
    public final LinearLayout emptyView;
    public final RecyclerView shareRv;
    public final ConstraintLayout rootView;
    public final ImageView premiumIcon;
    public final TextView subtitleText;
    public final TextView titleBarTitle;

    public ItemListBinding(ConstraintLayout rootView, FrameLayout adFrame, ConstraintLayout customToolbar,
            ImageView drawerIcon, LinearLayout emptyView, ImageButton inviteButton, ImageView premiumIcon,
            ProgressBar progressBar, Button shareLocButton, RecyclerView shareRv, TextView titleBarTitle,
            TextView subtitleText) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.customToolbar = customToolbar;
        this.drawerIcon = drawerIcon;
        this.emptyView = emptyView;
        this.inviteButton = inviteButton;
        this.premiumIcon = premiumIcon;
        this.progressBar = progressBar;
        this.shareLocButton = shareLocButton;
        this.shareRv = shareRv;
        this.titleBarTitle = titleBarTitle;
        this.subtitleText = subtitleText;
    }

    /**
     * The cast to ConstraintLayout needs v to be one; with attachToParent true and a non-null
     * parent, LayoutInflater returns the parent rather than the inflated root, so v, the cast and
     * every lookup then refer to the parent.
     */
    public static ItemListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_share, parent, attachToParent);
        // subtitleText is passed as null, so bindings made here always have a null subtitleText;
        // findViewById likewise yields null for any id not found under v.
        return new ItemListBinding((ConstraintLayout) v, v.findViewById(R.id.adFrame), v.findViewById(R.id.custom_toolbar),
                v.findViewById(R.id.drawer_icon), v.findViewById(R.id.empty_view), v.findViewById(R.id.invite_button),
                v.findViewById(R.id.premium_icon), v.findViewById(R.id.progress_bar), v.findViewById(R.id.share_loc_button),
                v.findViewById(R.id.share_rv), v.findViewById(R.id.title_bar_title), null);
    }
}
