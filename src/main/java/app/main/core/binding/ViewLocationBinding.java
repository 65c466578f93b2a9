/*
 * Abstract data-binding base for the view-location screen. It keeps that screen's views in final
 * fields: contact name and number, address, battery, person image, map image, the direction and
 * full-map buttons, the toolbar and the ad frame. A concrete subclass supplies the views. This
 * class only forwards the binding component, the root and the local field count to
 * ViewDataBinding, then stores the rest unchanged.
 */
package app.main.core.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Data binding of activity_view_location: the views MapLocationBinding maps, in id order.
 */
public abstract class ViewLocationBinding extends ViewDataBinding {
    public final TextView address;
    public final ImageView addressImg;
    public final ImageView backViewLocation;
    public final TextView batteryDetail;
    public final ImageView batteryImg;
    public final TextView contactName;
    public final TextView contactNumber;
    public final ConstraintLayout customToolbarViewLocation;
    public final Button directionBtn;
    public final Button fullMapButton;
    public final ConstraintLayout locationDeatail;
    public final ConstraintLayout main;
    public final ImageView mapImg;
    public final CircleImageView personImage;
    public final ScrollView scrolViewMap;
    public final TextView titleBarTitle;
    public final FrameLayout topAdViewLocation;

    /**
     * Views arrive in field order. The int after root belongs to ViewDataBinding and does not
     * match any view.
     */
    public ViewLocationBinding(Object bindingComponent, View root, int localFieldCount, TextView address,
            ImageView addressImg, ImageView backViewLocation, TextView batteryDetail, ImageView batteryImg,
            TextView contactName, TextView contactNumber, ConstraintLayout customToolbarViewLocation,
            Button directionBtn, Button fullMapButton, ConstraintLayout locationDeatail, ConstraintLayout main,
            ImageView mapImg, CircleImageView personImage, ScrollView scrolViewMap, TextView titleBarTitle,
            FrameLayout topAdViewLocation) {
        // super must run first. ViewDataBinding takes the root view and the number of observable
        // local fields it will track for this binding.
        super(bindingComponent, root, localFieldCount);
        this.address = address;
        this.addressImg = addressImg;
        this.backViewLocation = backViewLocation;
        this.batteryDetail = batteryDetail;
        this.batteryImg = batteryImg;
        this.contactName = contactName;
        this.contactNumber = contactNumber;
        this.customToolbarViewLocation = customToolbarViewLocation;
        this.directionBtn = directionBtn;
        this.fullMapButton = fullMapButton;
        this.locationDeatail = locationDeatail;
        this.main = main;
        this.mapImg = mapImg;
        this.personImage = personImage;
        this.scrolViewMap = scrolViewMap;
        this.titleBarTitle = titleBarTitle;
        this.topAdViewLocation = topAdViewLocation;
    }
}
