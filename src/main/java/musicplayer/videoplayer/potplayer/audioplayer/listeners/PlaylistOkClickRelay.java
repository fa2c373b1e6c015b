/*
 * Receives the name confirmed in an InputDialog and passes it unchanged to the dialog's
 * onCreatePlaylist.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.dialog.InputDialog;

public final class PlaylistOkClickRelay implements InputDialog.InputCallback {
    public final PlaylistChooseDialog dialog;

    public PlaylistOkClickRelay(PlaylistChooseDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public final void onOkClick(String name) {
        dialog.onCreatePlaylist(name);
    }
}
