/*
 * Dialog button listener that holds a ConfirmCallback and passes each click, with the dialog and
 * the button index, to InputDialog.confirmCancel.
 */
package musicplayer.videoplayer.potplayer.audioplayer.dialog;

import android.content.DialogInterface;

public final class ConfirmCancelListener implements DialogInterface.OnClickListener {
    public final InputDialog.ConfirmCallback callback;

    public ConfirmCancelListener(InputDialog.ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        InputDialog.confirmCancel(callback, dialog, which);
    }
}
