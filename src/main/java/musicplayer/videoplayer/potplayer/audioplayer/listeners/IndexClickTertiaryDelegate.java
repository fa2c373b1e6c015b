package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.callback.ClickListener;

/**
 * Forwards the clicked position to ViewPresenter.handleClick unchanged, without checking its range
 * here.
 */
public final class IndexClickTertiaryDelegate implements ClickListener {
    public final ViewPresenter presenter;

    public IndexClickTertiaryDelegate(ViewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(int position) {
        presenter.handleClick(position);
    }
}
