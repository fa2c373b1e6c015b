package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class MenuItemClickRelayM implements Toolbar.OnMenuItemClickListener {
    public final QueueFragment fragment;

    public MenuItemClickRelayM(QueueFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment's result passes through, so it decides whether the click counts as handled.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return fragment.onMenuItemSelected(item);
    }
}
