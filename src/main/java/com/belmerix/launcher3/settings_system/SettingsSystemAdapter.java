/*
 * Lists one checkable row per label in the system_toggles string array. The row's position picks
 * what its tick shows: Wi-Fi, Bluetooth, location, airplane mode or normal ringer mode. The
 * labels, SETTINGS_ACTIONS and the cases in isOn must therefore stay in the same order. Between
 * startListening and stopListening, a broadcast receiver rebinds every row whenever one of
 * CHANGED_ACTIONS arrives, so the ticks follow the system. The two calls must be paired, because
 * unregistering a receiver that is not registered throws IllegalArgumentException.
 */
package com.belmerix.launcher3.settings_system;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.core.location.LocationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.home.games.play.R;

// The system's switches with their states; a tap opens the setting's own screen.
public class SettingsSystemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Indexed by row position: for example, a tap on row 2 starts ACTION_LOCATION_SOURCE_SETTINGS.
     */
    private static final String[] SETTINGS_ACTIONS = {Settings.ACTION_WIFI_SETTINGS,
            Settings.ACTION_BLUETOOTH_SETTINGS, Settings.ACTION_LOCATION_SOURCE_SETTINGS,
            Settings.ACTION_AIRPLANE_MODE_SETTINGS, Settings.ACTION_SOUND_SETTINGS};
    private static final String[] CHANGED_ACTIONS = {WifiManager.WIFI_STATE_CHANGED_ACTION,
            BluetoothAdapter.ACTION_STATE_CHANGED, LocationManager.MODE_CHANGED_ACTION,
            Intent.ACTION_AIRPLANE_MODE_CHANGED, AudioManager.RINGER_MODE_CHANGED_ACTION};

    private final Context context;
    private final String[] labels;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Rebinds all rows rather than the one that changed, because the broadcast is not
            // mapped back to a position.
            notifyDataSetChanged();
        }
    };

    public SettingsSystemAdapter(Context context) {
        this.context = context;
        // The length of this array alone sets getItemCount.
        labels = context.getResources().getStringArray(R.array.system_toggles);
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The
        // built-in multiple-choice layout has a CheckedTextView as its root, which
        // onBindViewHolder casts to.
        return new RecyclerView.ViewHolder(
                LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckedTextView view = (CheckedTextView) holder.itemView;
        view.setText(labels[position]);
        view.setChecked(isOn(position));
        // The lambda captures the position at bind time; every change rebinds all rows, so the
        // captured index stays current.
        view.setOnClickListener(v -> context.startActivity(new Intent(SETTINGS_ACTIONS[position])));
    }

    private boolean isOn(int position) {
        switch (position) {
            case 0:
                return ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                        .isWifiEnabled();
            case 1:
                BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
                // A device with no Bluetooth adapter gives null, which shows as off.
                return bluetooth != null && bluetooth.isEnabled();
            case 2:
                return LocationManagerCompat.isLocationEnabled(
                        (LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
            case 3:
                // Reads the global flag; a missing setting falls back to 0, which shows as off.
                return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
            default:
                // Covers position 4 and any later one. It is ticked only in RINGER_MODE_NORMAL, so
                // vibrate and silent both show as off.
                return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getRingerMode()
                        == AudioManager.RINGER_MODE_NORMAL;
        }
    }

    public void startListening() {
        IntentFilter filter = new IntentFilter();
        for (String action : CHANGED_ACTIONS) {
            filter.addAction(action);
        }
        context.registerReceiver(receiver, filter);
    }

    public void stopListening() {
        context.unregisterReceiver(receiver);
    }
}
