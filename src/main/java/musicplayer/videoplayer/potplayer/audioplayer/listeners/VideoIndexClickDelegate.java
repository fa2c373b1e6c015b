package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.callback.ClickListener;

/**
 * Forwards the clicked position to VideoPresenter.handleClick unchanged, without checking its range
 * here.
 */
public final class VideoIndexClickDelegate implements ClickListener {
    public final VideoPresenter presenter;

    public VideoIndexClickDelegate(VideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(int position) {
        presenter.handleClick(position);
    }
}
