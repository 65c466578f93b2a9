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
    public final Button actionButton;
    public final ImageView avatarImage;
    public final ConstraintLayout cardContainer;
    public final FrameLayout frameContainer;
    public final ImageButton menuButton;
    public final ProgressBar progressBar;
    public final LinearLayout rowLayout;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final ImageView statusIcon;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Arguments follow layout order; the ConstraintLayout, ImageView and TextView pairs each share
     * a type, so misplacing one compiles but binds the wrong view.
     */
    public ItemListBinding(ConstraintLayout rootView, FrameLayout frameContainer, ConstraintLayout cardContainer,
            ImageView avatarImage, LinearLayout rowLayout, ImageButton menuButton, ImageView statusIcon,
            ProgressBar progressBar, Button actionButton, RecyclerView recyclerView, TextView titleText,
            TextView subtitleText) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.cardContainer = cardContainer;
        this.avatarImage = avatarImage;
        this.rowLayout = rowLayout;
        this.menuButton = menuButton;
        this.statusIcon = statusIcon;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static ItemListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_share, parent, attachToParent);
        return new ItemListBinding((ConstraintLayout) v, v.findViewById(R.id.adFrame), v.findViewById(R.id.custom_toolbar),
                v.findViewById(R.id.drawer_icon), v.findViewById(R.id.empty_view), v.findViewById(R.id.invite_button),
                v.findViewById(R.id.premium_icon), v.findViewById(R.id.progress_bar), v.findViewById(R.id.share_loc_button),
                v.findViewById(R.id.share_rv), v.findViewById(R.id.title_bar_title), null);
    }

    // the names ShareFragment reads
    public ConstraintLayout getRoot() { return rootView; }
    public FrameLayout getAdFrame() { return frameContainer; }
    public ImageView getDrawerIcon() { return avatarImage; }
    public ImageButton getInviteButton() { return menuButton; }
    public ImageView getPremiumIcon() { return statusIcon; }
    public Button getShareLocButton() { return actionButton; }
    public RecyclerView getShareRv() { return recyclerView; }
    public TextView getTitleBarTitle() { return titleText; }
}
