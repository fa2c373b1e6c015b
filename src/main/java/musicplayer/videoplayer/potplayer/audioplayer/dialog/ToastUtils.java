/*
 * Shows toasts that use the app's bg_toast drawable as their background, from either a string or a
 * string resource id. The duration goes straight to Toast.makeText, and the background is set on
 * the toast's view before show is called.
 */
package musicplayer.videoplayer.potplayer.audioplayer.dialog;

import android.content.Context;
import android.widget.Toast;

import musicplayer.videoplayer.potplayer.audioplayer.R;

public class ToastUtils {

    public static void showToast(Context ctx, String msg, int duration) {
        Toast toast = Toast.makeText(ctx, msg, duration);
        toast.getView().setBackgroundResource(R.drawable.bg_toast);
        toast.show();
    }


    public static void showToastResource(Context context, int resid, int duration) {
        Toast toast = Toast.makeText(context, resid, duration);
        toast.getView().setBackgroundResource(R.drawable.bg_toast);
        toast.show();
    }
}
