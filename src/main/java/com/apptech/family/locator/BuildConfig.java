package com.apptech.family.locator;

/** The app's build flags: this is a release build. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
