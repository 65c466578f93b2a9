/*
 * Handles the choice of a place type from the nearby-places list in MapFragment. It first checks
 * for fine location permission; if it is missing, it requests it with code 9003 and stops. With
 * permission, an ads-free user gets a Places nearby search around the fragment's stored
 * coordinates, and the reply goes to LocationResponseCallback. Any other user sees a premium
 * dialog that cannot be cancelled, with yes/no listeners and a banner ad. Nothing resumes after
 * the permission prompt, so the user has to pick the place type again.
 */
package app.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.apptech.family.locator.R;
import app.ads.manager.AdManager;
import app.ads.manager.SettingsStore;
import app.database.entity.SearchResults;
import app.places.api.PlacesApi;
import app.ui.adapter.NearbyPlacesAdapter;
import kotlin.jvm.internal.Intrinsics;
import listeners.PremiumDialogButtonListener;
import retrofit2.Call;

public final class LocationShareListener implements NearbyPlacesAdapter.OnPlaceClickListener {
    public final MapFragment fragment;

    @Override
    public final void onPlaceSelected(String placeType) {
        Context context = fragment.getContext();
        // A detached fragment has no context, and this throws rather than skipping the request.
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        int permissionGranted;
        // permissionGranted acts as a flag: 1 when permission is already granted, 0 after the
        // asynchronous permission request is fired.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = 1;
        } else {
            fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 9003);
            permissionGranted = 0;
        }
        if (permissionGranted != 0) {
            // The coordinates come from the fragment's fields rather than a fresh location fix, so
            // they are whatever the fragment last stored.
            double latitude = fragment.latitude;
            double longitude = fragment.longitude;
            Intrinsics.checkNotNullParameter(placeType, "it");
            SettingsStore preferencesManager = fragment.locationHelper;
            if (preferencesManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
                throw null;
            } else if (preferencesManager.getBoolean(SettingsStore.PrefKey.IS_APP_ADS_FREE, false)) {
                PlacesApi apiClient = fragment.placesHelper;
                if (apiClient != null) {
                    // The position goes as "lat,lng", e.g. 12.5 and -3.25 give "12.5,-3.25";
                    // searchRadius is the third argument.
                    Call<SearchResults> call = apiClient.nearbySearch(placeType, latitude + "," + longitude, fragment.searchRadius);
                    // If the API helper returns a null call, the method ends quietly with no
                    // search.
                    if (call != null) {
                        // enqueue runs the request asynchronously; the callback gets the fragment
                        // so it can place markers on that fragment's map.
                        call.enqueue(new LocationResponseCallback(fragment));
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("apiClient");
                throw null;
            } else {
                Context dialogContext = fragment.getContext();
                // Without a context no dialog is shown and no error is raised.
                if (dialogContext != null) {
                    Dialog dialog = new Dialog(dialogContext);
                    View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.premium_cutome_dialog_layout, null, false);
                    dialog.setContentView(view);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    // One listener class serves both buttons, told apart by its first argument: 0
                    // on yes_btn and 1 on no_btn.
                    view.findViewById(R.id.yes_btn).setOnClickListener(new PremiumDialogButtonListener(0, fragment, dialog));
                    view.findViewById(R.id.no_btn).setOnClickListener(new PremiumDialogButtonListener(1, fragment, dialog));
                    dialog.setCancelable(false);
                    dialog.show();
                    AdManager adsManager = fragment.adsManager;
                    // As in the delete dialog, a missing adsManager throws only after the dialog
                    // is already showing.
                    if (adsManager != null) {
                        adsManager.loadNativeAd(fragment.getContext(), view.findViewById(R.id.adFrame_notification), AdManager.AdLayoutType.BANNER_TYPE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adsManager");
                        throw null;
                    }
                }
                return;
            }
        }
    }

    public LocationShareListener(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }
}
