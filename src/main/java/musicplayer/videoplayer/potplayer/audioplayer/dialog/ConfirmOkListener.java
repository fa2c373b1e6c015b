/*
 * Dialog button listener that holds a ConfirmCallback and passes each click, with the dialog and
 * the button index, to InputDialog.confirmOk.
 */
package musicplayer.videoplayer.potplayer.audioplayer.dialog;

import android.content.DialogInterface;

public final class ConfirmOkListener implements DialogInterface.OnClickListener {
    public final InputDialog.ConfirmCallback callback;

    public ConfirmOkListener(InputDialog.ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        InputDialog.confirmOk(callback, dialog, which);
    }
}
