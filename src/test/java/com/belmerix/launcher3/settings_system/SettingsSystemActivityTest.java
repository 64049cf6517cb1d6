/*
 * Robolectric tests of SettingsSystemActivity. They check that once the ad request ends, the
 * progress bar is hidden, five toggles are shown with the expected span sizes, and a tap on Wi-Fi
 * opens Wi-Fi settings. They also check that the Wi-Fi tick follows state broadcasts while the
 * activity is started, that its receiver is gone after stop, and that the state is read again on
 * resume.
 */
package com.belmerix.launcher3.settings_system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.home.games.play.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsSystemActivityTest {

    /**
     * JUnit creates a new test instance for each method, so each test gets a fresh activity.
     * setup() drives it through create, start, postCreate, resume and visible.
     */
    private final ActivityController<SettingsSystemActivity> controller =
            Robolectric.buildActivity(SettingsSystemActivity.class).setup();
    private final SettingsSystemActivity activity = controller.get();
    private final RecyclerView toggles = activity.findViewById(R.id.toggles_recycler);

    @Test
    public void showsTheTogglesOnceTheAdRequestEnds() {
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scroll_view).getVisibility());
        assertEquals(5, toggles.getAdapter().getItemCount());
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) toggles.getLayoutManager()).getSpanSizeLookup();
        assertEquals(2, spans.getSpanSize(2));
        assertEquals(3, spans.getSpanSize(3));
        wifiToggle().performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void togglesFollowTheSystemWhileStartedAndOnResume() {
        WifiManager wifi = activity.getSystemService(WifiManager.class);
        assertTrue(wifiToggle().isChecked());
        wifi.setWifiEnabled(false);
        activity.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        // The broadcast is delivered on the main looper, which must be idled before the tick can
        // change.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(wifiToggle().isChecked());

        controller.pause().stop();
        // Stopping the activity must unregister the receiver, so no receiver is left registered on
        // the application.
        assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().isEmpty());
        wifi.setWifiEnabled(true);
        // No broadcast is sent after Wi-Fi is re-enabled, so a checked tick here shows that the
        // state was read again on resume.
        controller.start().resume();
        assertTrue(wifiToggle().isChecked());
    }

    private CheckedTextView wifiToggle() {
        // RecyclerView creates no children until it is measured and laid out. Laying it out at
        // 1080 by 1920 each time binds the current first row, which is Wi-Fi.
        toggles.measure(0, 0);
        toggles.layout(0, 0, 1080, 1920);
        return (CheckedTextView) toggles.getChildAt(0);
    }
}
