package app.main.core.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the item list screen; all final and set only by the constructor.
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
}
