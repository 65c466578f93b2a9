package app.main.core.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of a contact list layout; fields are final and set only in the constructor.
 */
public final class ContactListBinding {
    public final Button callButton;
    public final ViewPager2 pager;
    public final TextView onboardingTitle;
    public final LinearLayout listContainer;
    public final ConstraintLayout rootView;

    /**
     * Arguments follow layout order, not field order.
     */
    public ContactListBinding(ConstraintLayout rootView, LinearLayout listContainer, Button callButton, ViewPager2 pager,
            TextView onboardingTitle) {
        this.rootView = rootView;
        this.listContainer = listContainer;
        this.callButton = callButton;
        this.pager = pager;
        this.onboardingTitle = onboardingTitle;
    }
}
