/*
 * Opens the private "playback" preferences file and reads and writes the pitch kept in it, 1.0
 * when none is saved.
 */
package musicplayer.videoplayer.potplayer.audioplayer.dialog;

import android.content.Context;
import android.content.SharedPreferences;

public class SpeedPrefs {

    public static final String KEY_PITCH = "pitch";

    public static SharedPreferences get(Context context) {
        // Other classes keep their own keys in this same file, such as the sleep timer settings.
        return context.getSharedPreferences("playback", Context.MODE_PRIVATE);
    }

    public static float getPitch(Context context) {
        return get(context).getFloat(KEY_PITCH, 1.0f);
    }

    public static void setPitch(Context context, float pitch) {
        get(context).edit().putFloat(KEY_PITCH, pitch).apply();
    }
}
