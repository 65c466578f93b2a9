// Stand-in for MediaContent (play-services-ads 19.x, not served): a native ad's main image or video.
package com.google.android.gms.ads;

/**
 * Empty, unlike the library's interface, which declares methods such as getAspectRatio.
 */
public interface MediaContent {
}
