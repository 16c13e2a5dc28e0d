// Stand-in for the Google Mobile Ads SDK, which no registry here serves. No ad service is
// behind it: ads never fill, and nothing shows an ad.

package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    // Every load ends in a no-fill, reported later on the main thread to the listener set by then.
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.NO_FILL);
                }
            }
        });
    }

    /**
     * This is always false here; the real method reports a loaded ad.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
