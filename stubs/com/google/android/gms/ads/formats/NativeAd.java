// Stand-in for NativeAd (play-services-ads 19.x, not served): holds the Image type of native ads' images.
package com.google.android.gms.ads.formats;

import android.net.Uri;

public abstract class NativeAd {
    /**
     * Lacks the library's getDrawable and getScale.
     */
    public abstract static class Image {
        public abstract Uri getUri();
    }
}
