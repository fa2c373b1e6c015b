/*
 * Forwards each ItemClickListener position to SongListPresenter.handleItemClick unchanged. No
 * bounds check is made here.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.callback.ItemClickListener;

public final class ItemClickDelegate implements ItemClickListener {
    public final SongListPresenter handler;

    public ItemClickDelegate(SongListPresenter handler) {
        this.handler = handler;
    }

    @Override
    public final void onItemClick(int position) {
        handler.handleItemClick(position);
    }
}
