package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.content.DialogInterface;

/**
 * Forwards the dialog's confirm click to the presenter; i is the button constant.
 */
public final class DialogClickRelayV implements DialogInterface.OnClickListener {
    public final QueuePresenter presenter;

    public DialogClickRelayV(QueuePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public final void onClick(DialogInterface dialog, int i) {
        presenter.onDialogConfirm(dialog, i);
    }
}
