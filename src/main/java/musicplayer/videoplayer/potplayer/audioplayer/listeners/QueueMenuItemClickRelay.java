/*
 * Hands toolbar menu clicks to the fragment's onMenuItemSelected and returns its result as the
 * handled flag.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class QueueMenuItemClickRelay implements Toolbar.OnMenuItemClickListener {
    public final QueueFragment fragment;

    public QueueMenuItemClickRelay(QueueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return fragment.onMenuItemSelected(item);
    }
}
