/*
 * Forwards each ItemClickListener position to LibraryPresenter.handleItemClick unchanged. No
 * bounds check is made here on the position.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.callback.ItemClickListener;

public final class LibraryItemClickDelegate implements ItemClickListener {
    public final LibraryPresenter presenter;

    public LibraryItemClickDelegate(LibraryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onItemClick(int position) {
        presenter.handleItemClick(position);
    }
}
