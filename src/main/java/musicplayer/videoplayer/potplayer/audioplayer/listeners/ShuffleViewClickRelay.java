/*
 * Forwards a view click, together with the clicked view, to the fragment's onShuffleClick.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.view.View;

public final class ShuffleViewClickRelay implements View.OnClickListener {
    public final LibraryFragment fragment;

    public ShuffleViewClickRelay(LibraryFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        fragment.onShuffleClick(view);
    }
}
