/*
 * Shows an AppRatingDialog unless a flag in the "hub" shared preferences records an earlier
 * answer; the dialog's three buttons call back into the hosting activity. Rate sets the flag and
 * opens the app's store page through a market URI. No thanks only sets the flag. Later does
 * nothing, so the dialog appears again on the next call to showAppRatingDialog.
 */
package com.belmerix.launcher3.util;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.home.games.play.R;

// Asks the user to rate the app until the user rates it or declines.
public class HubActivity extends AppCompatActivity {

    /**
     * Returns true when the dialog was shown, or false once an answer has been stored.
     */
    public boolean showAppRatingDialog() {
        if (getSharedPreferences("hub", MODE_PRIVATE).getBoolean("app_rating_answered", false)) {
            return false;
        }
        new AppRatingDialog().show(getSupportFragmentManager(), "app_rating");
        return true;
    }

    public void onPositiveButtonClicked(int requestCode) {
        rememberAppRatingAnswered();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    public void onNegativeButtonClicked() {
        rememberAppRatingAnswered();
    }

    public void onNeutralButtonClicked() {
    }

    private void rememberAppRatingAnswered() {
        // apply writes to disk asynchronously, but it updates the in-memory value at once, so a
        // check made right after this sees true.
        getSharedPreferences("hub", MODE_PRIVATE).edit().putBoolean("app_rating_answered", true).apply();
    }

    public static class AppRatingDialog extends DialogFragment {

        static final int REQUEST_CODE = 1;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The dialog must be hosted by a HubActivity or a subclass of it; any other host makes
            // this cast throw ClassCastException.
            HubActivity activity = (HubActivity) requireActivity();
            return new AlertDialog.Builder(activity)
                    .setTitle(R.string.app_rating_title)
                    .setMessage(R.string.app_rating_message)
                    .setPositiveButton(R.string.app_rating_rate, (d, w) -> activity.onPositiveButtonClicked(REQUEST_CODE))
                    .setNegativeButton(R.string.app_rating_no_thanks, (d, w) -> activity.onNegativeButtonClicked())
                    .setNeutralButton(R.string.app_rating_later, (d, w) -> activity.onNeutralButtonClicked())
                    .create();
        }
    }
}
