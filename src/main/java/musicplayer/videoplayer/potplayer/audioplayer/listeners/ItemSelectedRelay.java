/*
 * Relays a row click to BaseFragment.onItemSelected with the position as given; LibraryFragment
 * uses it so that row taps reach its presenter.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.callback.ItemClickListener;

/**
 * Forwards the selected position to the fragment, unchanged.
 */
public final class ItemSelectedRelay implements ItemClickListener {
    public final BaseFragment fragment;

    public ItemSelectedRelay(BaseFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onItemClick(int position) {
        fragment.onItemSelected(position);
    }
}
