/*
 * Turns an item click at a list position into a call to the fragment's openArtistDetail with that
 * same position.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.callback.ItemClickListener;

public final class ArtistItemClickRelay implements ItemClickListener {
    public final ArtistFragment fragment;

    public ArtistItemClickRelay(ArtistFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onItemClick(int position) {
        fragment.openArtistDetail(position);
    }
}
