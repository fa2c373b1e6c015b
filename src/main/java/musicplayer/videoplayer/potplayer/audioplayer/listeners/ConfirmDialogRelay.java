package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.content.DialogInterface;

/**
 * Forwards the confirm click to the handler; the which argument is the dialog's button constant.
 */
public final class ConfirmDialogRelay implements DialogInterface.OnClickListener {
    public final SongListPresenter handler;

    public ConfirmDialogRelay(SongListPresenter handler) {
        this.handler = handler;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        handler.onConfirm(dialog, which);
    }
}
