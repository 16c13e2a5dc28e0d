// Stand-in for the Google Mobile Ads SDK, which no registry here serves. No ad service is
// behind it: ads never fill, and nothing shows an ad.

package com.google.android.gms.ads;

public final class AdRequest {

    // Error code passed to onAdFailedToLoad: the request went through but no ad was returned.
    static final int NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
