// Stand-in for the Google Mobile Ads SDK, which no registry here serves. No ad service is
// behind it: ads never fill, and nothing shows an ad.

package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    // Nothing to set up.
    public static void initialize(Context context, String applicationCode) {
    }
}
