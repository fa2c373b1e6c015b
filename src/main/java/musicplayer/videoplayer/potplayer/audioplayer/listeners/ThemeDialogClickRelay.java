package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.content.DialogInterface;

/**
 * Forwards theme dialog clicks to the controller; the which argument is the button or item index.
 */
public final class ThemeDialogClickRelay implements DialogInterface.OnClickListener {
    public final ThemeController controller;

    public ThemeDialogClickRelay(ThemeController controller) {
        this.controller = controller;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        controller.onThemeDialogClick(dialog, which);
    }
}
