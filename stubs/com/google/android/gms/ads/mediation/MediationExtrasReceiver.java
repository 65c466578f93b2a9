// Stand-in for MediationExtrasReceiver (play-services-ads 19.x, not served): an adapter that takes extras
// in an AdRequest.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
