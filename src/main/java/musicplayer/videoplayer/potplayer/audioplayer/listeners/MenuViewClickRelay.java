/*
 * Forwards a view click, together with the clicked view, to the fragment's onMenuClick.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.view.View;

public final class MenuViewClickRelay implements View.OnClickListener {
    public final QueueFragment fragment;

    public MenuViewClickRelay(QueueFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        fragment.onMenuClick(view);
    }
}
