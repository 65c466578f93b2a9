/*
 * Groups the views of a list screen: a toolbar with back arrow and title, an ad frame, a progress
 * bar, an empty view, a save-location button and a RecyclerView. Callers must pass every view in
 * the constructor's parameter order, which differs from the field declaration order.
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

public final class ContactsBinding {
    public final Button saveLocationButton;
    public final ImageView backArrowImage;
    public final LinearLayout emptyView;
    public final ConstraintLayout customToolbar;
    public final TextView titleBarTitle;
    public final FrameLayout adFrame;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;

    /**
     * rootView and customToolbar are both ConstraintLayout, so their order matters and the
     * compiler will not catch a swap.
     */
    public ContactsBinding(ConstraintLayout rootView, FrameLayout adFrame, ImageView backArrowImage,
            ConstraintLayout customToolbar, LinearLayout emptyView, ProgressBar progressBar, Button saveLocationButton,
            TextView titleBarTitle, RecyclerView recyclerView) {
        // Each argument goes to the field of the same name; no view is checked for null, so a
        // missing view surfaces only when the field is used.
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.backArrowImage = backArrowImage;
        this.customToolbar = customToolbar;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.saveLocationButton = saveLocationButton;
        this.titleBarTitle = titleBarTitle;
        this.recyclerView = recyclerView;
    }
}
