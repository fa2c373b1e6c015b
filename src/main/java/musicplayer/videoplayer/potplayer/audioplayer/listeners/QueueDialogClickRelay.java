package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.content.DialogInterface;

/**
 * Forwards the dialog's confirm click to the presenter; the which argument is the button constant.
 */
public final class QueueDialogClickRelay implements DialogInterface.OnClickListener {
    public final QueuePresenter presenter;

    public QueueDialogClickRelay(QueuePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        presenter.onDialogConfirm(dialog, which);
    }
}
