/*
 * Shows an app rating dialog as soon as the activity is created and closes the activity once that
 * dialog is done. The activity finishes if the dialog cannot be shown, on back, on any of the
 * three dialog button callbacks, or when the fragment tagged "app_rating" stops. A fragment
 * lifecycle listener is registered in onCreate and removed in onPause once the activity is
 * finishing. The slide-out exit animation is applied at that same point.
 */
package com.belmerix.launcher3.util;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.home.games.play.R;

public final class AppRatingActivity extends HubActivity {
    // Closes the activity once the rating dialog fragment has stopped
    private FragmentManager.FragmentLifecycleCallbacks lifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
            super.onFragmentStopped(fm, f);
            // Calling equals on the constant keeps this safe for fragments that have no tag.
            if ("app_rating".equals(f.getTag())) {
                AppRatingActivity.this.finish();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // The activity finishes after the inherited back handling, whatever that handling did.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim);
        super.onCreate(savedInstanceState);
        // Passing true also reports fragments in child fragment managers, so the tagged dialog is
        // caught even when it is nested.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(lifecycleCallbacks, true);
        // A false result ends the activity at once, so it never stays open without a dialog.
        if (!showAppRatingDialog()) {
            finish();
        }
    }

    @Override
    public void onNegativeButtonClicked() {
        super.onNegativeButtonClicked();
        finish();
    }

    @Override
    public void onNeutralButtonClicked() {
        super.onNeutralButtonClicked();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The listener stays registered through ordinary pauses. It is dropped only on the pause
        // that follows a finish() call.
        if (isFinishing()) {
            getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(lifecycleCallbacks);
            overridePendingTransition(R.anim.slide_out_down, R.anim.no_anim);
        }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        super.onPositiveButtonClicked(requestCode);
        finish();
    }
}
