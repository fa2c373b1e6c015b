/*
 * Turns a dialog's entered text into LibraryPresenter.renameItem for the song fixed at
 * construction.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.model.SortableSong;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.InputDialog;

public final class LibraryInputItemDelegate implements InputDialog.InputCallback {
    public final LibraryPresenter presenter;
    public final SortableSong song;

    public LibraryInputItemDelegate(LibraryPresenter presenter, SortableSong song) {
        this.presenter = presenter;
        this.song = song;
    }

    @Override
    public final void onOkClick(String newName) {
        // The entered text is passed as given, with no trimming or empty check, so the presenter
        // receives exactly what the dialog returned.
        presenter.renameItem(song, newName);
    }
}
