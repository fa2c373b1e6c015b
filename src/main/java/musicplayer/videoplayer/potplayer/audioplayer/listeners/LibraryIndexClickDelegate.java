/*
 * Forwards each ClickListener position to LibraryPresenter.handleClick unchanged. No range check
 * is made here on the index.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.callback.ClickListener;

public final class LibraryIndexClickDelegate implements ClickListener {
    public final LibraryPresenter presenter;

    public LibraryIndexClickDelegate(LibraryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(int position) {
        presenter.handleClick(position);
    }
}
