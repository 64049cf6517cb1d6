/*
 * Shows a grid of system setting toggles, keeping a progress indicator up until a native ad
 * request finishes, whether or not it succeeds. onCreate builds the adapter, sizes the grid cells,
 * and attaches the adapter only from the ad callbacks, so the list stays hidden until one of them
 * fires. onStart and onStop switch the adapter's listening on and off, and onResume makes every
 * item rebind.
 */
package com.belmerix.launcher3.settings_system;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.home.games.play.R;
import com.belmerix.ads.ui.LifecycleAwareNativeAdView;
import com.belmerix.ads.view.NativeAdListener;
import com.belmerix.launcher3.feature.FeatureActivity;

public class SettingsSystemActivity extends FeatureActivity {

    private SettingsSystemAdapter adapter;
    /**
     * Guards the adapter so startListening and stopListening strictly alternate and neither runs
     * twice in a row.
     */
    private boolean started;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new SettingsSystemAdapter(this);

        setContentView(R.layout.activity_system_settings);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
        }

        final View progressBar = findViewById(R.id.progress_bar);
        final View scrollView = findViewById(R.id.scroll_view);
        final RecyclerView togglesRecycler = findViewById(R.id.toggles_recycler);

        GridLayoutManager layoutManager = (GridLayoutManager) togglesRecycler.getLayoutManager();
        if (layoutManager != null) {
            // The last two items take half a row, all others a third.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 6 and 8 items, positions 0 to 5 take 2 spans each, so
                    // three fit per row, and positions 6 and 7 take 3 each, so two fit per row.
                    if (position < adapter.getItemCount() - 2) {
                        return layoutManager.getSpanCount() / 3;
                    }
                    return layoutManager.getSpanCount() / 2;
                }
            });
        }

        LifecycleAwareNativeAdView adView = findViewById(R.id.ad_view);
        adView.setAdListener(new NativeAdListener() {
            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                // A failed load reveals the content exactly as a successful one does, so the
                // screen is never left stuck on the progress bar.
                progressBar.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                togglesRecycler.setAdapter(adapter);
            }

            @Override
            public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, MaxAd ad) {
                progressBar.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                togglesRecycler.setAdapter(adapter);
            }
        });
        // The request is made only after the listener is attached, so neither callback can be
        // missed.
        adView.makeRequest(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forces every item to rebind each time the activity returns to the foreground.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!started) {
            started = true;
            adapter.startListening();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (started) {
            started = false;
            adapter.stopListening();
        }
    }
}
