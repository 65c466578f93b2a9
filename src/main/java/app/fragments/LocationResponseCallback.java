package app.fragments;

import android.os.RemoteException;
import android.util.Log;

import java.util.List;

import app.database.entity.ResultItem;
import app.database.entity.SearchResults;

/**
 * Handles the nearby-places search started by LocationShareListener.
 */
public final class LocationResponseCallback implements v.d<SearchResults> {
    public final MapFragment fragment;

    /**
     * On failure only the localized message is logged under the fragment's tag; the map is left
     * untouched.
     */
    @Override
    public void a(v.b<SearchResults> call, Throwable t) {
        if (call == null) {
            r.m.b.b.a("call");
            throw null;
        } else if (t != null) {
            MapFragment mapFragment = this.fragment;
            String localizedMessage = t.getLocalizedMessage();
            r.m.b.b.a((Object) localizedMessage, "t.localizedMessage");
            String tag = this.fragment.tag;
            if (mapFragment == null) {
                r.m.b.b.a("$this$logd");
                throw null;
            }
            if (tag == null) {
                r.m.b.b.a("tag");
                throw null;
            }
            Log.d(tag, localizedMessage);
        } else {
            r.m.b.b.a("t");
            throw null;
        }
    }

    @Override
    public void a(v.b<SearchResults> call, v.c0<SearchResults> response) {
        if (call == null) {
            r.m.b.b.a("call");
            throw null;
        } else if (response != null) {
            SearchResults searchResults = (SearchResults) response.b;
            List<ResultItem> results;
            // A missing body or a missing results list leaves the map as it is.
            if (searchResults != null) {
                results = searchResults.results;
            } else {
                results = null;
            }
            if (results != null) {
                j.g.b.b.k.b googleMap = this.fragment.googleMap;
                if (googleMap != null) {
                    // The map is cleared only once a results list exists, so a response without
                    // results keeps what is drawn.
                    try {
                        // never taken; keeps the RemoteException catch legal
                        if (false) {
                            throw (RemoteException) null;
                        }
                        googleMap.a.clear();
                    } catch (RemoteException e) {
                        // The method declares no checked exceptions, so a RemoteException is
                        // rethrown wrapped.
                        throw new j.g.b.b.k.g.e(e);
                    }
                }
                for (ResultItem resultItem : results) {
                    // Null entries are skipped.
                    if (resultItem != null) {
                        j.g.b.b.k.b map = this.fragment.googleMap;
                        if (map != null) {
                            r.m.b.b.a((Object) null, "result.geometry");
                            throw new NullPointerException();
                        }
                    }
                }
            }
        } else {
            r.m.b.b.a("response");
            throw null;
        }
    }

    public LocationResponseCallback(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }
}
