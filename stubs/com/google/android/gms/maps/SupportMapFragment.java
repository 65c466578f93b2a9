// Stand-in for SupportMapFragment (play-services-maps, not served): shows a plain view holding its
// GoogleMap's state as text, and hands the map to callers once ready, on the main looper.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map.view = new TextView(inflater.getContext());
        map.render();
        return map.view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // Can be called from any thread, unlike the library, which throws IllegalStateException
        // when called off the main thread.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
