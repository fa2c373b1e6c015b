/*
 * Turns a dialog's OK into SongListPresenter.removeItem, passing the id, name and size captured at
 * construction.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.dialog.InputDialog;

public final class ConfirmTrackDelegate implements InputDialog.ConfirmCallback {
    public final SongListPresenter handler;
    public final long id;
    public final String name;
    public final long size;

    public ConfirmTrackDelegate(SongListPresenter handler, long id, String name, long size) {
        this.handler = handler;
        this.id = id;
        this.name = name;
        this.size = size;
    }

    @Override
    public final void onOkClick() {
        // Arguments go in the constructor's order, id then name then size. Both long fields share
        // a type, so the compiler would not catch a swap.
        handler.removeItem(id, name, size);
    }
}
