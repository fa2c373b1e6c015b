/*
 * Checked-change listener that captures a seek bar, shared preferences and a context when it is
 * built. On every change it passes them, together with the toggled button and its new checked
 * state, to InputDialog.onToggleChanged. The fields are final, so one instance stays tied to one
 * seek bar.
 */
package musicplayer.videoplayer.potplayer.audioplayer.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatSeekBar;

public final class SeekBarToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final AppCompatSeekBar seekBar;
    public final SharedPreferences preferences;
    public final Context context;

    public SeekBarToggleListener(AppCompatSeekBar seekBar, SharedPreferences preferences, Context context) {
        this.seekBar = seekBar;
        this.preferences = preferences;
        this.context = context;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        InputDialog.onToggleChanged(seekBar, preferences, context, buttonView, isChecked);
    }
}
