/*
 * Links the equalizer dialog's two effect rows to a BassBoost and a Virtualizer on the given audio
 * session, and stores each switch state and strength in the "equalizer" preferences. bind wires
 * one row and restores its saved values; from then on a switch change turns the effect and its bar
 * on or off, and a bar move sets the strength, each saved at once. Keys are the effect name from
 * getKey plus "_enabled" or "_strength", such as "bass_strength".
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Virtualizer;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.view.MySwitch;

/**
 * The equalizer dialog's bass-boost and virtualizer rows: a switch that turns the effect on and
 * enables its strength bar, both saved.
 */
public class SwitchController implements SeekBar.OnSeekBarChangeListener {

    public final SharedPreferences preferences;
    public final BassBoost bassBoost;
    public final Virtualizer virtualizer;

    public SwitchController(Context context, View view, int session) {
        preferences = context.getSharedPreferences("equalizer", Context.MODE_PRIVATE);
        // Both effects are created with priority 0 on the session passed in.
        bassBoost = new BassBoost(0, session);
        virtualizer = new Virtualizer(0, session);
        bind(view, R.id.row_bass, R.id.switch_bass, R.id.seek_bar_bass);
        bind(view, R.id.row_virtualizer, R.id.switch_virtualizer, R.id.seek_bar_virtualizer);
    }

    public void bind(View view, int rowId, int switchId, int barId) {
        MySwitch mySwitch = view.findViewById(switchId);
        AppCompatSeekBar bar = view.findViewById(barId);
        // The bar runs from 0 to 1000, the strength range of the Android effect APIs, so the short
        // cast in onProgressChanged cannot overflow.
        bar.setMax(1000);
        // The listener is set before the saved progress, so a restored value that differs from the
        // current one goes through onProgressChanged and reaches the effect.
        bar.setOnSeekBarChangeListener(this);
        bar.setProgress(preferences.getInt(getKey(barId) + "_strength", 0));
        mySwitch.setOnCheckedChangeListener(new CheckedChangeRelay(this, bar, preferences));
        // The checked listener is likewise set before the saved state, so a restored state that
        // differs from the switch's current one reaches the effect.
        mySwitch.setChecked(preferences.getBoolean(getKey(switchId) + "_enabled", false));
        // The bar's enabled state is taken from the switch after restoring, which covers the case
        // where setChecked changed nothing.
        bar.setEnabled(mySwitch.isChecked());
        // Tapping anywhere on the row toggles its switch.
        view.findViewById(rowId).setOnClickListener(rowId == R.id.row_bass
                ? new BassRowClickRelay(bar, mySwitch) : new VirtualizerRowClickRelay(bar, mySwitch));
    }

    /**
     * The effect a switch or bar belongs to, as the start of its preference keys.
     */
    public String getKey(int viewId) {
        // Any id other than the two bass views gives "virtualizer".
        return viewId == R.id.switch_bass || viewId == R.id.seek_bar_bass ? "bass" : "virtualizer";
    }

    public void onSwitchChanged(AppCompatSeekBar bar, SharedPreferences preferences, CompoundButton view,
                                boolean checked) {
        bar.setEnabled(checked);
        // The switch id picks both the preference key and the effect that is turned on or off.
        preferences.edit().putBoolean(getKey(view.getId()) + "_enabled", checked).apply();
        (view.getId() == R.id.switch_bass ? bassBoost : virtualizer).setEnabled(checked);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (bar.getId() == R.id.seek_bar_bass) {
            // Only the bass bar drives bass boost; any other bar is taken as the virtualizer's.
            bassBoost.setStrength((short) progress);
        } else {
            virtualizer.setStrength((short) progress);
        }
        // Every progress change is saved at once, including changes made from code such as the
        // restore in bind.
        preferences.edit().putInt(getKey(bar.getId()) + "_strength", progress).apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    public static void onBassRowClick(AppCompatSeekBar bar, MySwitch mySwitch, View view) {
        mySwitch.toggle();
    }

    public static void onVirtualizerRowClick(AppCompatSeekBar bar, MySwitch mySwitch, View view) {
        mySwitch.toggle();
    }
}
