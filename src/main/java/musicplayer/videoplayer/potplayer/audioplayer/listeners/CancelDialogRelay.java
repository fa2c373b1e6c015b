package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.content.DialogInterface;

/**
 * Forwards the cancel click to the presenter; the which argument is the button constant the
 * dialog reports.
 */
public final class CancelDialogRelay implements DialogInterface.OnClickListener {
    public final LibraryPresenter presenter;

    public CancelDialogRelay(LibraryPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        presenter.onCancel(dialog, which);
    }
}
