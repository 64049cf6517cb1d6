/*
 * Same two load callbacks as MaxNativeAdListener, under this package's own type.
 */
package com.belmerix.ads.view;

import com.applovin.mediation.nativeAds.MaxNativeAdListener;

public interface NativeAdListener extends MaxNativeAdListener {
}
