/*
 * A FrameLayout that loads a native ad through a MaxNativeAdLoader tied to a given activity and
 * passes both load outcomes on to the NativeAdListener set on it. makeRequest points the loader's
 * callbacks at this view, hooks the loader's destroy to the activity's ON_DESTROY, and only then
 * starts the load. A delivered ad view is added as a child before the listener hears of it.
 */
package com.belmerix.ads.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.belmerix.ads.view.NativeAdListener;
import com.home.games.play.R;

// Shows one native ad loaded for an activity, and destroys its loader with the activity.
public class LifecycleAwareNativeAdView extends FrameLayout implements MaxNativeAdListener {

    private NativeAdListener adListener;

    public LifecycleAwareNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be set before makeRequest, since both callbacks call adListener with no null check.
     */
    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void makeRequest(ComponentActivity activity) {
        MaxNativeAdLoader adLoader =
                new MaxNativeAdLoader(activity.getString(R.string.native_ad_unit_id), activity);
        adLoader.setNativeAdListener(this);
        // Each call builds its own loader and its own observer, so every loader made here is
        // destroyed when the activity is.
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                adLoader.destroy();
            }
        });
        adLoader.loadAd();
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // A null ad view adds nothing, but the listener is still called and receives the null.
        if (nativeAdView != null) {
            addView(nativeAdView);
        }
        adListener.onNativeAdLoaded(nativeAdView, ad);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        adListener.onNativeAdLoadFailed(adUnitId, error);
    }
}
