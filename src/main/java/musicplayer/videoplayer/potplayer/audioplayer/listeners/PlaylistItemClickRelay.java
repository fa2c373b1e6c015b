/*
 * Relays a playlist row tap to PlaylistChooseDialog.onPlaylistSelected with the position as given;
 * no bounds check happens here.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.callback.ItemClickListener;

/**
 * Forwards the chosen playlist position to the dialog, unchanged.
 */
public final class PlaylistItemClickRelay implements ItemClickListener {
    public final PlaylistChooseDialog dialog;

    public PlaylistItemClickRelay(PlaylistChooseDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public final void onItemClick(int position) {
        dialog.onPlaylistSelected(position);
    }
}
