package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.content.DialogInterface;

/**
 * The option and value arrays are held by reference from construction and passed with the chosen
 * index, so the which argument must be valid for both.
 */
public final class ThemeColorClickRelay implements DialogInterface.OnClickListener {
    public final ThemeController controller;
    public final String[] options;
    public final String[] values;

    public ThemeColorClickRelay(ThemeController controller, String[] options, String[] values) {
        this.controller = controller;
        this.options = options;
        this.values = values;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        controller.onColorChosen(options, values, dialog, which);
    }
}
