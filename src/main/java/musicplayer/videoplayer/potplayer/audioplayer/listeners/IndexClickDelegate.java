/*
 * Forwards each ClickListener position to SongListPresenter.handleClick unchanged. No range check
 * is made here.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.callback.ClickListener;

public final class IndexClickDelegate implements ClickListener {
    public final SongListPresenter handler;

    public IndexClickDelegate(SongListPresenter handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(int position) {
        handler.handleClick(position);
    }
}
