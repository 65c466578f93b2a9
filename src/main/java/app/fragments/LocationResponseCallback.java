/*
 * Receives the Retrofit result of a nearby-places search made for MapFragment. On a response, it
 * clears the fragment's GoogleMap and adds one titled marker per returned place at that place's
 * latitude and longitude. On failure, it only logs the error message under the fragment's tag. The
 * fragment's googleMap is read on each use, so while it is null no markers are placed.
 */
package app.fragments;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.database.entity.ResultItem;
import app.database.entity.SearchResults;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LocationResponseCallback implements Callback<SearchResults> {
    public final MapFragment fragment;

    @Override
    public void onFailure(Call<SearchResults> call, Throwable t) {
        // A null call or throwable throws before anything is logged.
        if (call == null) {
            Intrinsics.throwNpe("call");
            throw null;
        } else if (t != null) {
            MapFragment mapFragment = this.fragment;
            // String.valueOf turns a missing message into "null", so Log.d always receives text.
            String localizedMessage = String.valueOf(t.getLocalizedMessage());
            Intrinsics.checkNotNullExpressionValue(localizedMessage, "t.localizedMessage");
            String tag = this.fragment.tag;
            if (mapFragment == null) {
                Intrinsics.throwNpe("$this$logd");
                throw null;
            }
            if (tag == null) {
                Intrinsics.throwNpe("tag");
                throw null;
            }
            Log.d(tag, localizedMessage);
        } else {
            Intrinsics.throwNpe("t");
            throw null;
        }
    }

    @Override
    public void onResponse(Call<SearchResults> call, Response<SearchResults> response) {
        if (call == null) {
            Intrinsics.throwNpe("call");
            throw null;
        } else if (response != null) {
            // Retrofit gives a null body for an unsuccessful response; that case, like a null
            // results list, leaves the map untouched.
            SearchResults searchResults = response.body();
            List<ResultItem> results;
            if (searchResults != null) {
                results = searchResults.results;
            } else {
                results = null;
            }
            if (results != null) {
                GoogleMap googleMap = this.fragment.googleMap;
                if (googleMap != null) {
                    try {
                        // never taken; keeps the RemoteException catch legal
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // Old markers are removed before the new ones are added, so the map shows
                        // only the latest search.
                        googleMap.clear();
                    } catch (RemoteException e) {
                        // The checked RemoteException is rethrown as the Maps library's unchecked
                        // RuntimeRemoteException.
                        throw new RuntimeRemoteException(e);
                    }
                }
                for (ResultItem resultItem : results) {
                    // Null entries in the results list are skipped.
                    if (resultItem != null) {
                        GoogleMap map = this.fragment.googleMap;
                        if (map != null) {
                            // A place without geometry throws a NullPointerException with the
                            // message "result.geometry", which ends the loop; markers already
                            // added stay on the map.
                            Objects.requireNonNull(resultItem.geometry, "result.geometry");
                            // Example: a result named "Cafe" at 12.5, -3.25 becomes a marker
                            // titled "Cafe" at LatLng(12.5, -3.25).
                            map.addMarker(new MarkerOptions().title(resultItem.name).position(
                                    new LatLng(resultItem.geometry.location.lat, resultItem.geometry.location.lng)));
                        }
                    }
                }
            }
        } else {
            Intrinsics.throwNpe("response");
            throw null;
        }
    }

    public LocationResponseCallback(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }
}
