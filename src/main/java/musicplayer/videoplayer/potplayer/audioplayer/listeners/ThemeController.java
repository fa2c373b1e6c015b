/*
 * Sets the main activity's toolbar background colour from a list of named colours, stores the
 * choice as a colour string in the "settings" preferences, and applies it again when the
 * controller is created. The names and the values come from two resource arrays matched by index,
 * so both must hold the same number of entries in the same order.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.activity.MainActivity;

/**
 * The toolbar's colour: chosen from a list, saved, and applied again at the next start.
 */
public class ThemeController {

    public static final String KEY_THEME_COLOR = "theme_color";

    public final MainActivity activity;
    public final SharedPreferences preferences;

    public ThemeController(MainActivity activity) {
        this.activity = activity;
        // The constructor reads activity.toolbar, so the toolbar must be set before the controller
        // is created; nothing is applied when no colour is saved.
        preferences = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
        String saved = preferences.getString(KEY_THEME_COLOR, null);
        if (saved != null) {
            applyColor(saved);
        }
    }

    public void applyColor(String color) {
        // Color.parseColor accepts strings such as "#FF0000" and throws IllegalArgumentException
        // on text it cannot parse, so every value must be in such a form.
        activity.toolbar.setBackgroundColor(Color.parseColor(color));
    }

    public void onThemeClick(View view) {
        String[] options = activity.getResources().getStringArray(R.array.theme_names);
        String[] values = activity.getResources().getStringArray(R.array.theme_values);
        new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.theme)
                .setItems(options, new ThemeColorClickRelay(this, options, values))
                .setNegativeButton(android.R.string.cancel, new ThemeDialogClickRelay(this))
                .show();
    }

    public void onColorChosen(String[] options, String[] values, DialogInterface dialog, int which) {
        // The colour is saved before it is applied, and the chosen index picks the value at the
        // same position as the name shown.
        preferences.edit().putString(KEY_THEME_COLOR, values[which]).apply();
        applyColor(values[which]);
        dialog.dismiss();
    }

    public void onThemeDialogClick(DialogInterface dialog, int which) {
        // Cancel only closes the dialog and keeps the current colour.
        dialog.dismiss();
    }
}
