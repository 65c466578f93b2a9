package app.fragments;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.apptech.family.locator.R;
import app.ViewIds;
import app.ads.manager.AdManager;
import app.ads.manager.SettingsStore;
import app.database.entity.SearchResults;
import app.places.api.PlacesApi;
import app.ui.adapter.NearbyPlacesAdapter;
import kotlin.jvm.internal.Intrinsics;
import listeners.PremiumDialogButtonListener;
import retrofit2.Call;

/**
 * When a place type is picked, searches nearby places around the fragment's stored position, or
 * shows the premium dialog.
 */
public final class LocationShareListener implements NearbyPlacesAdapter.OnPlaceClickListener {
    public final MapFragment fragment;

    @Override
    public final void onPlaceSelected(String str) {
        MapFragment mapFragment = this.fragment;
        Context context = mapFragment.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        int permissionGranted;
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            permissionGranted = 1;
        } else {
            // Without the grant, permission is requested with code 9003 and this pick is dropped;
            // the user must pick again after granting.
            mapFragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 9003);
            permissionGranted = 0;
        }
        if (permissionGranted != 0) {
            MapFragment mapFragment2 = this.fragment;
            double latitude = mapFragment2.latitude;
            double longitude = mapFragment2.longitude;
            Intrinsics.checkNotNullParameter(str, "it");
            SettingsStore preferencesManager = mapFragment2.locationHelper;
            if (preferencesManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
                throw null;
            } else if (preferencesManager.getBoolean(SettingsStore.PrefKey.IS_APP_ADS_FREE, false)) {
                PlacesApi apiClient = mapFragment2.placesHelper;
                if (apiClient != null) {
                    // The position goes as "lat,lng", e.g. 12.5 and -3.25 give "12.5,-3.25";
                    // locationRequestCode is the third argument.
                    Call<SearchResults> call = apiClient.nearbySearch(str, latitude + "," + longitude, mapFragment2.locationRequestCode);
                    // A null call means no search runs and nothing is shown.
                    if (call != null) {
                        call.enqueue(new LocationResponseCallback(mapFragment2));
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("apiClient");
                throw null;
            } else {
                Context context2 = mapFragment2.getContext();
                // Without a context no dialog is shown.
                if (context2 != null) {
                    Dialog dialog = new Dialog(context2);
                    View inflate = LayoutInflater.from(mapFragment2.getContext()).inflate(R.layout.premium_cutome_dialog_layout, null, false);
                    dialog.setContentView(inflate);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    Intrinsics.checkNotNullExpressionValue(inflate, "view");
                    ((Button) inflate.findViewById(ViewIds.yes_btn)).setOnClickListener(new PremiumDialogButtonListener(0, mapFragment2, dialog));
                    ((Button) inflate.findViewById(ViewIds.no_btn)).setOnClickListener(new PremiumDialogButtonListener(1, mapFragment2, dialog));
                    // Back press and outside taps do not close it; the yes and no buttons get
                    // PremiumDialogButtonListener codes 0 and 1.
                    dialog.setCancelable(false);
                    dialog.show();
                    AdManager adsManager = mapFragment2.adsManager;
                    if (adsManager != null) {
                        // The ad goes into adFrame_notification, not the delete dialog's adFrame;
                        // an unset adsManager ends in a throw after show.
                        adsManager.loadNativeAd(mapFragment2.getContext(), (FrameLayout) inflate.findViewById(ViewIds.adFrame_notification), AdManager.AdLayoutType.BANNER_TYPE);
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
