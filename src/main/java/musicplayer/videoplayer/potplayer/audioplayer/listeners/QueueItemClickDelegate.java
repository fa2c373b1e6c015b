/*
 * Forwards each ItemClickListener position to QueuePresenter.handleItemClick unchanged. No bounds
 * check is made here on the position.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.callback.ItemClickListener;

public final class QueueItemClickDelegate implements ItemClickListener {
    public final QueuePresenter presenter;

    public QueueItemClickDelegate(QueuePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onItemClick(int position) {
        presenter.handleItemClick(position);
    }
}
