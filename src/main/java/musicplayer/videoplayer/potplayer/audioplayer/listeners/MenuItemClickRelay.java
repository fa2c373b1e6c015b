/*
 * Reports every toolbar menu item click as handled by returning true, without calling the stored
 * fragment.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class MenuItemClickRelay implements Toolbar.OnMenuItemClickListener {
    public final LibraryFragment fragment;

    public MenuItemClickRelay(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return true;
    }
}
