// Stand-in for the Facebook Audience Network library's BuildConfig (not served). AdManager reads its DEBUG
// as the app's debug flag: this is a release build, so it is false.
package com.facebook.ads;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
