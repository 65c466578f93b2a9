package app.main.core.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemDetailBinding {
    public final ImageView imageView;
    public final ConstraintLayout rootView;
    public final TextView titleTv;
    public final TextView descriptionTv;

    /**
     * The two TextView arguments, descriptionTv and titleTv, can be swapped without a compile error.
     */
    public ItemDetailBinding(ConstraintLayout rootView, TextView descriptionTv, ImageView imageView, TextView titleTv) {
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.imageView = imageView;
        this.descriptionTv = descriptionTv;
    }
}
