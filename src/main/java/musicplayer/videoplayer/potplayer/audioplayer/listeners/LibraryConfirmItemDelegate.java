/*
 * Turns a dialog's OK into LibraryPresenter.deleteItem for the song fixed at construction.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.model.SortableSong;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.InputDialog;

public final class LibraryConfirmItemDelegate implements InputDialog.ConfirmCallback {
    public final LibraryPresenter presenter;
    public final SortableSong song;

    public LibraryConfirmItemDelegate(LibraryPresenter presenter, SortableSong song) {
        this.presenter = presenter;
        this.song = song;
    }

    @Override
    public final void onOkClick() {
        // The song reference given at construction is passed on as is, with no null check made
        // here.
        presenter.deleteItem(song);
    }
}
