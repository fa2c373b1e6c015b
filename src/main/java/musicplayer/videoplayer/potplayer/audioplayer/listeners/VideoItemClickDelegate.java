package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.callback.ItemClickListener;

/**
 * Forwards item clicks to VideoPresenter; the position is passed through with no bounds check.
 */
public final class VideoItemClickDelegate implements ItemClickListener {
    public final VideoPresenter presenter;

    public VideoItemClickDelegate(VideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onItemClick(int position) {
        presenter.handleItemClick(position);
    }
}
