/*
 * Holds the views of a paged screen: a ViewPager2, a LinearLayout of indicators, a next button and
 * a title, under a ConstraintLayout root. The constructor only stores its arguments, in an order
 * that differs from the field declarations.
 */
package app.main.core.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class ContactListBinding {
    public final Button nextButton;
    public final ViewPager2 pager;
    public final TextView onboardingTitle;
    public final LinearLayout indicators;
    public final ConstraintLayout rootView;

    public ContactListBinding(ConstraintLayout rootView, LinearLayout indicators, Button nextButton, ViewPager2 pager,
            TextView onboardingTitle) {
        this.rootView = rootView;
        this.indicators = indicators;
        this.nextButton = nextButton;
        this.pager = pager;
        this.onboardingTitle = onboardingTitle;
    }
}
