/*
 * Passes a click at a list position to the fragment's onSongMoreClick with that same position.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.callback.ClickListener;

public final class PositionClickRelay implements ClickListener {
    public final SongListFragment fragment;

    public PositionClickRelay(SongListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(int position) {
        fragment.onSongMoreClick(position);
    }
}
