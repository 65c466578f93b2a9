/*
 * Holds the views of a form screen: name and phone EditTexts, a country Spinner, a submit button,
 * a progress bar and a Lottie loading animation, plus an ad frame, scroll view, form layout and
 * title. The constructor stores each argument in the same-named final field. phoneInput precedes
 * nameInput among the parameters and both are EditText, so swapped arguments still compile.
 */
package app.main.core.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class ProfileBinding {
    public final Button submitButton;
    public final Spinner countrySpinner;
    public final LottieAnimationView loadingAnimation;
    public final FrameLayout adFrame;
    public final LinearLayout formLayout;
    public final EditText nameInput;
    public final EditText phoneInput;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootView;
    public final TextView titleTv;
    public final ScrollView scrollView;

    public ProfileBinding(ConstraintLayout rootView, FrameLayout adFrame, Spinner countrySpinner,
            LottieAnimationView loadingAnimation, EditText phoneInput, EditText nameInput, ProgressBar progressBar,
            Button submitButton, ScrollView scrollView, LinearLayout formLayout, TextView titleTv) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.countrySpinner = countrySpinner;
        this.loadingAnimation = loadingAnimation;
        this.phoneInput = phoneInput;
        this.nameInput = nameInput;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
        this.formLayout = formLayout;
        this.titleTv = titleTv;
    }
}
