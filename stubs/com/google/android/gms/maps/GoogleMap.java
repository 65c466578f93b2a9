// Stand-in for GoogleMap (play-services-maps, not served), a plain renderer: it keeps the markers, camera
// and style it is given and writes them as text into the view its SupportMapFragment shows.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private LatLng cameraTarget = new LatLng(0, 0);
    private float cameraZoom = 2;
    private MapStyleOptions style;
    TextView view;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        // Ignores the icon and accepts a null position, which the library rejects with
        // IllegalArgumentException.
        Marker marker = new Marker(options.getPosition(), options.getTitle());
        markers.add(marker);
        render();
        return marker;
    }

    public void clear() {
        markers.clear();
        render();
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
        render();
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps at once instead of animating, so the camera is already at the target when this
        // returns.
        moveCamera(update);
    }

    /** False when the style is not a JSON array of style rules; the map then keeps its style. */
    public boolean setMapStyle(MapStyleOptions style) {
        try {
            if (style != null) {
                new JSONArray(style.json);
            }
        } catch (JSONException e) {
            return false;
        }
        this.style = style;
        render();
        return true;
    }

    void render() {
        if (view == null) {
            return;
        }
        StringBuilder text = new StringBuilder("Map at " + cameraTarget + ", zoom " + cameraZoom + (style != null ? ", styled" : ""));
        for (Marker marker : markers) {
            text.append('\n').append(marker.getTitle() != null ? marker.getTitle() : "Marker").append(": ").append(marker.getPosition());
        }
        view.setText(text);
    }
}
