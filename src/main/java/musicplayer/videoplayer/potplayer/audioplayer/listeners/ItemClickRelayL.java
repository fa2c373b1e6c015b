package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.callback.ItemClickListener;

/**
 * Forwards the selected position to the fragment, unchanged.
 */
public final class ItemClickRelayL implements ItemClickListener {
    public final BaseFragment fragment;

    public ItemClickRelayL(BaseFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onItemClick(int i) {
        fragment.onItemSelected(i);
    }
}
