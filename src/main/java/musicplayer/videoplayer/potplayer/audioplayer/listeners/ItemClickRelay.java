/*
 * Passes an item click at a list position to the fragment's onSongClick with that same position.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.callback.ItemClickListener;

public final class ItemClickRelay implements ItemClickListener {
    public final SongListFragment fragment;

    public ItemClickRelay(SongListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onItemClick(int position) {
        fragment.onSongClick(position);
    }
}
