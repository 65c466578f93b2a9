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
 * Views of the contacts screen; fields are final and only the constructor sets them.
 */
public final class ContactsBinding {
    public final Button addButton;
    public final ImageView avatarImage;
    public final LinearLayout buttonRow;
    public final ConstraintLayout customToolbar;
    public final TextView emptyText;
    public final FrameLayout frameContainer;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;

    /**
     * rootView and customToolbar are both ConstraintLayout, so their order matters and the
     * compiler will not catch a swap.
     */
    public ContactsBinding(ConstraintLayout rootView, FrameLayout frameContainer, ImageView avatarImage,
            ConstraintLayout customToolbar, LinearLayout buttonRow, ProgressBar progressBar, Button addButton,
            TextView emptyText, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.avatarImage = avatarImage;
        this.customToolbar = customToolbar;
        this.buttonRow = buttonRow;
        this.progressBar = progressBar;
        this.addButton = addButton;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }
}
