// Stand-in for AdMobAdapter (play-services-ads 19.x, not served): names the AdMob network when an
// AdRequest carries extras for it.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public final class AdMobAdapter implements MediationExtrasReceiver {
}
