/*
 * Routes toolbar menu clicks to AboutController.handleMenuItem and returns its boolean, which
 * Toolbar treats as whether the click was consumed.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class MenuItemDelegate implements Toolbar.OnMenuItemClickListener {
    public final AboutController controller;

    public MenuItemDelegate(AboutController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return controller.handleMenuItem(item);
    }
}
