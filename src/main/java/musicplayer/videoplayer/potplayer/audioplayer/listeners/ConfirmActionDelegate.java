/*
 * Turns a dialog's OK into SongListPresenter.confirmAction. It captures no item, so the presenter
 * alone decides what the confirmation applies to.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.dialog.InputDialog;

public final class ConfirmActionDelegate implements InputDialog.ConfirmCallback {
    public final SongListPresenter handler;

    public ConfirmActionDelegate(SongListPresenter handler) {
        this.handler = handler;
    }

    @Override
    public final void onOkClick() {
        handler.confirmAction();
    }
}
