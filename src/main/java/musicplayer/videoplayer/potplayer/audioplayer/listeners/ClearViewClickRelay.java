/*
 * Forwards a view click, together with the clicked view, to the fragment's onClearClick.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.view.View;

public final class ClearViewClickRelay implements View.OnClickListener {
    public final LibraryFragment fragment;

    public ClearViewClickRelay(LibraryFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        fragment.onClearClick(view);
    }
}
