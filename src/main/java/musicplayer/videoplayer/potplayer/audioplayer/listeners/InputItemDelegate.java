/*
 * Turns a dialog's entered text into SongListPresenter.renameItem for the song fixed at
 * construction.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.model.SortableSong;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.InputDialog;

public final class InputItemDelegate implements InputDialog.InputCallback {
    public final SongListPresenter handler;
    public final SortableSong song;

    public InputItemDelegate(SongListPresenter handler, SortableSong song) {
        this.handler = handler;
        this.song = song;
    }

    @Override
    public final void onOkClick(String newName) {
        // The entered text is passed as given, with no trimming or empty check, so the presenter
        // receives exactly what the dialog returned.
        handler.renameItem(song, newName);
    }
}
