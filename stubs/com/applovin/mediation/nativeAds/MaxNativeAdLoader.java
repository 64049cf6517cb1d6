/* Stand-in for the AppLovin MAX SDK; see the README. */
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxError;

// No ad is served here: each request ends in a load failure.
public class MaxNativeAdLoader {

    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub fails at once, inside loadAd, while the real SDK loads asynchronously and can
     * succeed.
     */
    public void loadAd() {
        listener.onNativeAdLoadFailed(adUnitId, new MaxError());
    }

    public void destroy() {
    }
}
