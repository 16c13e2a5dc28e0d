// Stand-in for the Google Mobile Ads SDK, which no registry here serves. No ad service is
// behind it: ads never fill, and nothing shows an ad.

package com.google.android.gms.ads.rewarded;

// Type only: the code declares fields of it and never creates one.
public final class RewardedAd {

    private RewardedAd() {
    }
}
