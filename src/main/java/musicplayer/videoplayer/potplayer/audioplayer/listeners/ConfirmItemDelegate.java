/*
 * Turns a dialog's OK into SongListPresenter.deleteItem for the song fixed at construction.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.model.SortableSong;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.InputDialog;

public final class ConfirmItemDelegate implements InputDialog.ConfirmCallback {
    public final SongListPresenter handler;
    public final SortableSong song;

    public ConfirmItemDelegate(SongListPresenter handler, SortableSong song) {
        this.handler = handler;
        this.song = song;
    }

    @Override
    public final void onOkClick() {
        // The song reference given at construction is passed on as is, with no null check made
        // here.
        handler.deleteItem(song);
    }
}
