/*
 * Robolectric tests of AppRatingActivity's rating dialog, found by the tag "app_rating". Each
 * open() builds a new activity and asserts that the dialog exists exactly when the activity is not
 * finishing. press() clicks a dialog button and asserts that the activity then finishes.
 * Preferences persist within a test, so Later and dismiss let the dialog return, while Rate or No
 * thanks make the next activity finish at once without it.
 */
package com.belmerix.launcher3.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppRatingActivityTest {

    @Test
    public void rateOpensTheStorePageAndTheDialogIsNotShownAgain() {
        AppRatingActivity activity = open();
        press(activity, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The expected URI assumes com.home.games.play is the test app's package name.
        assertEquals("market://details?id=com.home.games.play", store.getDataString());
        assertTrue(open().isFinishing());
    }

    @Test
    public void laterAndDismissCloseTheScreenAndTheDialogIsShownAgain() {
        press(open(), DialogInterface.BUTTON_NEUTRAL);
        AppRatingActivity activity = open();
        dialog(activity).dismiss();
        // The dismiss is handled on the main looper, which is idled before checking that the
        // activity finished.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        press(open(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(open().isFinishing());
    }

    private static AppRatingActivity open() {
        AppRatingActivity activity = Robolectric.buildActivity(AppRatingActivity.class).setup().get();
        assertEquals(activity.isFinishing(), dialog(activity) == null);
        return activity;
    }

    private static DialogFragment dialog(AppRatingActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("app_rating");
    }

    private static void press(AppRatingActivity activity, int button) {
        ((AlertDialog) dialog(activity).getDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
