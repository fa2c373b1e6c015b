/*
 * Relays a row's secondary click to ArtistFragment.showActionDialog with the position as given;
 * the fragment decides which row the action sheet acts on.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.callback.ClickListener;

/**
 * Forwards the position to the fragment's action dialog, unchanged.
 */
public final class ArtistMoreClickRelay implements ClickListener {
    public final ArtistFragment fragment;

    public ArtistMoreClickRelay(ArtistFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(int position) {
        fragment.showActionDialog(position);
    }
}
