/*
 * Maps the view-location layout's views into the fields passed to the ViewLocationBinding
 * constructor. mapBindings fills an 18-slot array; VIEW_ID_MAP assigns 17 view ids to slots 1 to
 * 17, and slot 0 is kept in rootLayout. The three-argument constructor casts each slot to its view
 * type and passes them in the superclass's parameter order, which does not follow slot order, then
 * tags the root and calls invalidateAll. mDirtyFlags starts at -1, invalidateAll sets it to 1 and
 * executeBindings resets it to 0, which hasPendingBindings reads.
 */
package app.main.core.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.apptech.family.locator.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MapLocationBinding extends ViewLocationBinding {
    public static final SparseIntArray VIEW_ID_MAP;
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        // Each id's number is its index in the bindings array; renumbering one means changing the
        // matching cast in the constructor.
        VIEW_ID_MAP.put(R.id.scrol_view_map, 1);
        VIEW_ID_MAP.put(R.id.main, 2);
        VIEW_ID_MAP.put(R.id.custom_toolbar_view_location, 3);
        VIEW_ID_MAP.put(R.id.back_view_location, 4);
        VIEW_ID_MAP.put(R.id.title_bar_title, 5);
        VIEW_ID_MAP.put(R.id.top_ad_view_location, 6);
        VIEW_ID_MAP.put(R.id.location_deatail, 7);
        VIEW_ID_MAP.put(R.id.person_image, 8);
        VIEW_ID_MAP.put(R.id.contact_name, 9);
        VIEW_ID_MAP.put(R.id.contact_number, 10);
        VIEW_ID_MAP.put(R.id.address_img, 11);
        VIEW_ID_MAP.put(R.id.address, 12);
        VIEW_ID_MAP.put(R.id.battery_img, 13);
        VIEW_ID_MAP.put(R.id.battery_detail, 14);
        VIEW_ID_MAP.put(R.id.map_img, 15);
        VIEW_ID_MAP.put(R.id.full_map_button, 16);
        VIEW_ID_MAP.put(R.id.direction_btn, 17);
    }

    public MapLocationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
        // 18 slots: slot 0 plus the 17 mapped views.
        return ViewDataBinding.mapBindings(bindingComponent, root, 18, null, VIEW_ID_MAP);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the pending flag that hasPendingBindings reports until executeBindings clears
            // it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public MapLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: slot 12, from R.id.address, is cast to TextView and passed first; a cast throws
        // ClassCastException if the layout's view at that id has another type.
        super(bindingComponent, root, 0, (TextView) bindings[12], (ImageView) bindings[11], (ImageView) bindings[4],
                (TextView) bindings[14], (ImageView) bindings[13], (TextView) bindings[9], (TextView) bindings[10],
                (ConstraintLayout) bindings[3], (Button) bindings[17], (Button) bindings[16],
                (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[2], (ImageView) bindings[15],
                (CircleImageView) bindings[8], (ScrollView) bindings[1], (TextView) bindings[5],
                (FrameLayout) bindings[6]);
        // Slot 0 has no entry in VIEW_ID_MAP and is kept here rather than passed to the
        // superclass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
