// Stand-in for the Google Mobile Ads SDK, which no registry here serves. No ad service is
// behind it: ads never fill, and nothing shows an ad.

package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // The banner stays empty.
    public void loadAd(AdRequest adRequest) {
    }
}
