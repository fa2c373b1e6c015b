/*
 * Turns a dialog's OK into QueuePresenter.removeItem, passing the id, name and size captured at
 * construction.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.dialog.InputDialog;

public final class QueueConfirmTrackDelegate implements InputDialog.ConfirmCallback {
    public final QueuePresenter presenter;
    public final long id;
    public final String name;
    public final long size;

    public QueueConfirmTrackDelegate(QueuePresenter presenter, long id, String name, long size) {
        this.presenter = presenter;
        this.id = id;
        this.name = name;
        this.size = size;
    }

    @Override
    public final void onOkClick() {
        // Arguments go in the constructor's order, id then name then size. Both long fields share
        // a type, so a swap would compile.
        presenter.removeItem(id, name, size);
    }
}
