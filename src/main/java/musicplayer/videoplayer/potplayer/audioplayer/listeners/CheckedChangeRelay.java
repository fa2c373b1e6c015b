/*
 * Routes a switch's checked-state change to the controller's onSwitchChanged. It passes along the
 * seek bar and preferences fixed at construction, the toggled button and its new state.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatSeekBar;

public final class CheckedChangeRelay implements CompoundButton.OnCheckedChangeListener {
    public final SwitchController controller;
    public final AppCompatSeekBar bar;
    /**
     * The preferences object is stored as given and handed on with every change, so all callbacks
     * share the same store.
     */
    public final SharedPreferences preferences;

    public CheckedChangeRelay(SwitchController controller, AppCompatSeekBar bar, SharedPreferences preferences) {
        this.controller = controller;
        this.bar = bar;
        this.preferences = preferences;
    }


    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        controller.onSwitchChanged(bar, preferences, view, isChecked);
    }
}
