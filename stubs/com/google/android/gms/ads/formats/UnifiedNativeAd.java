// Stand-in for UnifiedNativeAd (play-services-ads 19.x, not served): a loaded native ad's assets. No ad
// ever loads here, so nothing implements it.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

import java.util.List;

/**
 * Only some of the library's getters are declared; getAdvertiser, getPrice and getStore are
 * absent.
 */
public abstract class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract NativeAd.Image getIcon();

    public abstract List<NativeAd.Image> getImages();

    public abstract Double getStarRating();

    public abstract VideoController getVideoController();

    public abstract MediaContent getMediaContent();
}
