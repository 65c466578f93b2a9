/*
 * Holds the views of a location card: a FrameLayout container, an inner ConstraintLayout card with
 * avatar and icon images, title, subtitle, detail and footer texts, and an action button. The
 * constructor copies each argument into the same-named final field. Its four TextView and two
 * ImageView parameters can be swapped without a compile error, so callers must keep the exact
 * order.
 */
package app.main.core.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LocationCardBinding {
    public final ImageView avatarImage;
    public final Button actionButton;
    public final ConstraintLayout cardContainer;
    public final TextView detailText;
    public final FrameLayout frameContainer;
    public final TextView footerText;
    public final ImageView iconImage;
    public final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;

    public LocationCardBinding(ConstraintLayout rootView, FrameLayout frameContainer, ImageView avatarImage,
            ConstraintLayout cardContainer, ImageView iconImage, TextView titleText, TextView subtitleText,
            Button actionButton, TextView detailText, TextView footerText) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.avatarImage = avatarImage;
        this.cardContainer = cardContainer;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.detailText = detailText;
        this.footerText = footerText;
    }
}
