/*
 * Builds the app's AlertDialogs with static helpers: show asks for text, confirm asks yes or no,
 * and showSleepTimer edits the sleep timer settings. The static handlers below take a dialog's
 * views and callback as their first parameters, followed by the arguments of the listener event
 * they serve. Sleep timer state lives in the "playback" SharedPreferences under PREF_TIMER_ENABLED
 * and PREF_TIMER_MINUTES, and each saved change is followed by PlaybackLauncher.startSleepTimer so
 * playback can act on the stored values.
 */
package musicplayer.videoplayer.potplayer.audioplayer.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;

import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.playback.PlaybackLauncher;
import musicplayer.videoplayer.potplayer.audioplayer.view.MySwitch;

/**
 * The app's small dialogs: a text input, a confirm and the sleep timer.
 */
public class InputDialog {

    /**
     * Keys in the preferences file from SpeedPrefs.get, the same file that holds the pitch.
     */
    public static final String PREF_TIMER_ENABLED = "timer_enabled";
    public static final String PREF_TIMER_MINUTES = "timer_minutes";

    public interface InputCallback {
        void onOkClick(String text);
    }

    public interface ConfirmCallback {
        void onOkClick();
    }

    /**
     * An edit text holding text; OK hands the typed text to callback, or shows emptyMessage when
     * nothing was typed.
     */
    public static void show(Activity activity, String title, String text, String emptyMessage,
                            InputCallback callback) {
        // Made in code and used as the dialog's only view, prefilled with text.
        AppCompatEditText editText = new AppCompatEditText(activity);
        editText.setText(text);
        new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton(android.R.string.ok,
                        new TextInputSaveListener(editText, activity, emptyMessage, callback))
                .setNegativeButton(android.R.string.cancel,
                        new TextInputCancelListener(editText, activity, emptyMessage, callback))
                .show();
    }

    public static void saveInput(AppCompatEditText text, Context context, String emptyMessage,
                                 InputCallback callback, DialogInterface dialog, int which) {
        // getText can be null, which counts as empty; text of only spaces counts as empty too,
        // though the callback receives the untrimmed text.
        String input = text.getText() == null ? "" : text.getText().toString();
        if (input.trim().isEmpty()) {
            ToastUtils.showToast(context, emptyMessage, Toast.LENGTH_SHORT);
        } else {
            callback.onOkClick(input);
        }
        // The dialog closes in both cases, so after an empty entry the user must open it again.
        dialog.dismiss();
    }

    public static void cancelInput(AppCompatEditText text, Context context, String emptyMessage,
                                   InputCallback callback, DialogInterface dialog, int which) {
        // Cancel only closes; the callback is not called.
        dialog.dismiss();
    }

    public static void confirm(Context context, String title, String message, ConfirmCallback callback) {
        new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new ConfirmOkListener(callback))
                .setNegativeButton(android.R.string.cancel, new ConfirmCancelListener(callback))
                .show();
    }

    public static void confirmOk(ConfirmCallback callback, DialogInterface dialog, int which) {
        // The callback runs before the dismiss, while the dialog is still showing.
        callback.onOkClick();
        dialog.dismiss();
    }

    public static void confirmCancel(ConfirmCallback callback, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * A switch that turns the timer on, a seek bar of minutes and a label that shows them.
     */
    public static void showSleepTimer(Activity activity) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_sleep_timer, null);
        SharedPreferences prefs = SpeedPrefs.get(activity);
        MySwitch mySwitch = view.findViewById(R.id.switch_timer);
        TextView label = view.findViewById(R.id.text_timer);
        AppCompatSeekBar seekBar = view.findViewById(R.id.seek_bar_timer);
        // The bar runs from 0 to 120 minutes.
        seekBar.setMax(120);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Keeps the label in step while dragging; nothing is saved until the touch ends.
                label.setText(activity.getString(R.string.sleep_minutes, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            // A new time restarts the countdown.
            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // onStopTrackingTouch fires only for touch, so the setProgress call below neither
                // saves nor restarts the timer.
                prefs.edit().putInt(PREF_TIMER_MINUTES, bar.getProgress()).apply();
                PlaybackLauncher.startSleepTimer(activity);
            }
        });
        // The listener is attached first so this call updates the label; 30 minutes is the default
        // when nothing is saved.
        seekBar.setProgress(prefs.getInt(PREF_TIMER_MINUTES, 30));
        // Set again because setProgress fires no change when the value equals the current
        // progress, as with a saved 0.
        label.setText(activity.getString(R.string.sleep_minutes, seekBar.getProgress()));
        // Restored before the switch listener is attached, so this neither saves nor restarts the
        // timer.
        mySwitch.setChecked(prefs.getBoolean(PREF_TIMER_ENABLED, false));
        // While the timer is off the bar keeps its minutes but cannot be moved.
        seekBar.setEnabled(mySwitch.isChecked());
        mySwitch.setOnCheckedChangeListener(new SeekBarToggleListener(seekBar, prefs, activity));
        label.setOnClickListener(new SwitchToggleListener(seekBar, mySwitch, label, activity));
        // OK has no listener: each setting is saved as it changes, so the button only closes the
        // dialog.
        new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.sleep_timer)
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Saves the switch state and the minutes; the service starts the countdown, or cancels it
     * when the timer is off.
     */
    public static void onToggleChanged(AppCompatSeekBar seekBar, SharedPreferences preferences, Context context,
                                       CompoundButton buttonView, boolean isChecked) {
        seekBar.setEnabled(isChecked);
        // The minutes are saved with the switch state, so turning the timer on uses the bar's
        // value even if it was never dragged.
        preferences.edit().putBoolean(PREF_TIMER_ENABLED, isChecked)
                .putInt(PREF_TIMER_MINUTES, seekBar.getProgress()).apply();
        PlaybackLauncher.startSleepTimer(context);
    }

    public static void toggleSwitch(AppCompatSeekBar seekBar, MySwitch mySwitch, TextView textView, Context context,
                                    View v) {
        // toggle changes the checked state, which reaches the checked-change listener set in
        // showSleepTimer, so a label tap saves like a direct switch tap.
        mySwitch.toggle();
    }
}
