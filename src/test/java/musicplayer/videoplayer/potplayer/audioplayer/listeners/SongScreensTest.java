/*
 * Robolectric tests of the library's song list and of the queue screen, each opened through its
 * menu item, using the row, sheet, type and ok helpers of ArtistScreensTest. setUp seeds the store
 * and builds the activity before every test; the tests then check adapter counts, the first row's
 * title, the store through MediaUris, and PlaybackService's static queue, position and player,
 * with Host.deliverServices run before any check of playback.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.app.Application;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import musicplayer.videoplayer.potplayer.audioplayer.Host;
import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.activity.MainActivity;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.MediaUris;
import musicplayer.videoplayer.potplayer.audioplayer.model.SortableSong;
import musicplayer.videoplayer.potplayer.audioplayer.service.PlaybackService;

import static musicplayer.videoplayer.potplayer.audioplayer.listeners.ArtistScreensTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SongScreensTest {

    Application app;
    MainActivity activity;

    @Before
    public void setUp() {
        app = Host.start();
        Host.seed();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * clickMenuItem goes through the activity's options-item handling; idling lets the new screen
     * load.
     */
    void open(int menuItem) {
        shadowOf(activity).clickMenuItem(menuItem);
        ShadowLooper.idleMainLooper();
    }

    RecyclerView list() {
        return activity.findViewById(R.id.recycler_view);
    }

    /**
     * Idles first so the list has rebound after a filter, sort or rename before row 0's title is
     * read.
     */
    String first() {
        ShadowLooper.idleMainLooper();
        return ((TextView) list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText()
                .toString();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void libraryListsSearchesSortsAndShuffles() {
        open(R.id.action_songs);
        // The seeded store is expected to hold five songs, with "Blue Morning" first in the
        // default order.
        assertEquals(5, list().getAdapter().getItemCount());
        assertEquals("Blue Morning", first());
        click(R.id.btn_search);
        // "RIVER" in capitals still finds one song, so the search ignores case.
        type("RIVER");
        assertEquals(1, list().getAdapter().getItemCount());
        click(R.id.btn_clear);
        assertEquals(5, list().getAdapter().getItemCount());
        // A query submitted in the search field applies too; its close button first clears the
        // text, then closes the search.
        LibraryFragment library = (LibraryFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_layout);
        library.searchView.setQuery("e", true);
        // Submitting "e" is expected to keep 4 of the 5 rows.
        assertEquals(4, list().getAdapter().getItemCount());
        library.searchView.setIconified(true);
        library.searchView.setIconified(true);
        assertEquals(5, list().getAdapter().getItemCount());

        // Expected first title after picking sort option i, in the dialog's item order.
        String[] firsts = {"Blue Morning", "Slow River", "Blue Morning", "Loud Quiet"};
        for (int i = 0; i < 4; i++) {
            click(R.id.btn_sort);
            AlertDialog sort = (AlertDialog) ShadowDialog.getLatestDialog();
            sort.getListView().performItemClick(null, i, i);
            ShadowLooper.idleMainLooper();
            assertEquals(firsts[i], first());
        }
        // sortField and sortOrder are static, so they are put back to 0 here; otherwise the order
        // picked last would carry into later tests in the same JVM.
        SortableSong.sortField = 0;
        SortableSong.sortOrder = 0;

        // Shuffle queues all five songs and starts the player.
        click(R.id.btn_shuffle);
        Host.deliverServices();
        assertEquals(5, PlaybackService.queue.size());
        assertTrue(PlaybackService.player.isPlaying());
    }

    @Test
    public void libraryRowPlaysAndRenamesAndDeletes() {
        open(R.id.action_songs);
        row(activity, 2, 0);
        Host.deliverServices();
        assertEquals("Loud Quiet", PlaybackService.queue.get(PlaybackService.position).getTitle());
        row(activity, 0, R.id.btn_more);
        sheet(R.id.btn_rename);
        // Renaming song 1, the first row, to "Zebra" moves it out of first place, so "Iron Hill"
        // now leads.
        type("Zebra");
        assertEquals("Zebra", MediaUris.getSong(app, 1).getTitle());
        assertEquals("Iron Hill", first());
        row(activity, 0, R.id.btn_more);
        // The new first row, "Iron Hill", is song 4; deleting it leaves four rows.
        sheet(R.id.btn_delete);
        ok();
        assertNull(MediaUris.getSong(app, 4));
        assertEquals(4, list().getAdapter().getItemCount());
    }

    @Test
    public void queuePlaysRemovesClearsAndDrivesPlayback() {
        // After the first queue entry is appended again, the test expects six rows, so one song
        // appears twice.
        MediaUris.addSongsToPlaylist(app, MediaUris.getSongs(app, null), 0, 0);
        PlaybackService.queue.add(PlaybackService.queue.get(0));
        open(R.id.action_queue);
        assertEquals(6, list().getAdapter().getItemCount());
        row(activity, 3, 0);
        Host.deliverServices();
        assertEquals(4, PlaybackService.queue.get(PlaybackService.position).getId());
        click(R.id.btn_next);
        Host.deliverServices();
        assertEquals(5, PlaybackService.queue.get(PlaybackService.position).getId());
        click(R.id.btn_previous);
        // Previous returns to song 4 and play_pause then pauses it.
        click(R.id.btn_play_pause);
        Host.deliverServices();
        assertEquals(4, PlaybackService.queue.get(PlaybackService.position).getId());
        assertFalse(PlaybackService.player.isPlaying());

        // Only that entry leaves, and the song after the playing one stays next.
        row(activity, 0, R.id.btn_more);
        // Deleting the first row removes only that queue entry: the store keeps song 1, whose
        // second entry stays at the end of the queue.
        sheet(R.id.btn_delete);
        ok();
        assertEquals(5, list().getAdapter().getItemCount());
        assertNotNull(MediaUris.getSong(app, 1));
        // Next still gives song 5, so removing an entry before the playing one keeps position on
        // the same song.
        click(R.id.btn_next);
        Host.deliverServices();
        assertEquals(5, PlaybackService.queue.get(PlaybackService.position).getId());
        click(R.id.btn_stop);
        Host.deliverServices();
        assertNull(PlaybackService.player);

        QueueFragment queue = (QueueFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        // Clear queue is reached through the fragment's toolbar menu and needs confirming in a
        // dialog.
        queue.toolbar.getMenu().performIdentifierAction(R.id.action_clear_queue, 0);
        ok();
        assertTrue(PlaybackService.queue.isEmpty());
        assertEquals(0, list().getAdapter().getItemCount());
    }
}
