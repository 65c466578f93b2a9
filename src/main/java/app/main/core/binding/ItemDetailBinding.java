package app.main.core.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemDetailBinding {
    public final ImageView iconImage;
    public final ConstraintLayout rootView;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * The two TextView arguments, titleText and valueText, can be swapped without a compile error.
     */
    public ItemDetailBinding(ConstraintLayout rootView, TextView titleText, ImageView iconImage, TextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
    }
}
