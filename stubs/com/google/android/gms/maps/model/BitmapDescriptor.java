// Stand-in for BitmapDescriptor (play-services-maps, not served): a marker image, which this plain
// renderer does not draw.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
