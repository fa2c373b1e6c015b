/*
 * Forwards each ClickListener position to QueuePresenter.handleClick unchanged. No range check is
 * made here.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.callback.ClickListener;

public final class QueueIndexClickDelegate implements ClickListener {
    public final QueuePresenter presenter;

    public QueueIndexClickDelegate(QueuePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(int position) {
        presenter.handleClick(position);
    }
}
