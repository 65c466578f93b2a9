/*
 * Shows one onboarding slide. onCreateView inflates the page and binds its description, image and
 * title views into an ItemDetailBinding, failing at once if any is missing. onViewCreated then
 * fills those views from a position argument between 1 and 4. Both steps share the binding through
 * getBinding, so onCreateView must have run before any lookup.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.apptech.family.locator.R;

import app.main.core.binding.ItemDetailBinding;

public final class OnboardingSlideFragment extends Fragment {

    /**
     * Bundle key read in onViewCreated; the slide number must be stored under this key in the
     * fragment's arguments.
     */
    public final String positionKey = "position";

    /**
     * Null before onCreateView and after onDestroy; read it through getBinding, which refuses
     * null.
     */
    public ItemDetailBinding binding;

    /**
     * The framework recreates fragments through a no-argument constructor, so the slide number
     * travels in the arguments, not through parameters.
     */
    public OnboardingSlideFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_screen_slide_page, container, false);

        // The checks run in the order description, image, title, and the first missing one throws
        // a NullPointerException naming it; the root is cast to ConstraintLayout, so a different
        // root type throws ClassCastException.
        TextView descriptionTv = view.findViewById(R.id.description_tv);
        if (descriptionTv != null) {
            ImageView imageView = view.findViewById(R.id.image_view);
            if (imageView != null) {
                TextView titleTv = view.findViewById(R.id.title_tv);
                if (titleTv != null) {
                    binding = new ItemDetailBinding((ConstraintLayout) view, descriptionTv, imageView, titleTv);
                    return getBinding().rootView;
                }
                else {
                    throw new NullPointerException("Missing required view with ID: ".concat("titleTv"));
                }
            }
            else {
                throw new NullPointerException("Missing required view with ID: ".concat("imageView"));
            }
        }
        else {
            throw new NullPointerException("Missing required view with ID: ".concat("descriptionTv"));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // With no arguments, or with no position key, the views keep whatever the inflated layout
        // shows.
        if (bundle != null && bundle.containsKey(positionKey)) {
            int position = bundle.getInt(positionKey);
            // Only 1 to 4 have cases; position 0 or 5, for example, falls through and leaves the
            // layout defaults.
            switch (position) {
                case 1:
                    // With no context the image is set to null, clearing it instead of showing the
                    // slide picture.
                    getBinding().imageView.setImageDrawable(getContext() != null ? getContext().getDrawable(R.drawable.onboarding_image_1) : null);
                    getBinding().titleTv.setText(getString(R.string.track_location));
                    getBinding().descriptionTv.setText(getString(R.string.track_location_description));
                    break;

                case 2:
                    getBinding().imageView.setImageDrawable(getContext() != null ? getContext().getDrawable(R.drawable.onboarding_image_2) : null);
                    getBinding().titleTv.setText(getString(R.string.location_updates));
                    getBinding().descriptionTv.setText(getString(R.string.location_updates_description));
                    break;

                case 3:
                    getBinding().imageView.setImageDrawable(getContext() != null ? getContext().getDrawable(R.drawable.onboarding_image_3) : null);
                    getBinding().titleTv.setText(getString(R.string.live_location_sharing));
                    getBinding().descriptionTv.setText(getString(R.string.live_location_sharing_description));
                    break;

                case 4:
                    getBinding().imageView.setImageDrawable(getContext() != null ? getContext().getDrawable(R.drawable.onboarding_image_4) : null);
                    getBinding().titleTv.setText(getString(R.string.navigation_compass));
                    getBinding().descriptionTv.setText(getString(R.string.navigation_compass_description));
                    break;
            }
        }
    }

    /**
     * throw null raises a NullPointerException, so any call before onCreateView or after onDestroy
     * fails here.
     */
    public final ItemDetailBinding getBinding() {
        if (binding != null) {
            return binding;
        }
        else {
            throw null;
        }
    }

    @Override
    public void onDestroy() {
        // Cleared in onDestroy, not in onDestroyView, so the binding stays set until the fragment
        // itself is destroyed.
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
