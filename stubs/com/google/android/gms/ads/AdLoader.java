// Stand-in for the Google Mobile Ads SDK, which no registry here serves. No ad service is
// behind it: ads never fill, and nothing shows an ad.

package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdLoader {

    private final AdListener adListener;
    private boolean loading;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    // The whole batch ends in one no-fill, reported later on the main thread; the loader is no
    // longer loading by the time the listener hears of it.
    public void loadAds(AdRequest adRequest, int count) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.NO_FILL);
                }
            }
        });
    }

    public static class Builder {

        private AdListener adListener;

        /**
         * The context and ad unit id are ignored here; the real builder uses them.
         */
        public Builder(Context context, String adUnitId) {
        }

        // No native ad ever arrives, so the listener is never called.
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
