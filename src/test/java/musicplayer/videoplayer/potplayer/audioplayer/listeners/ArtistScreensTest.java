/*
 * Robolectric tests that drive the artist, album and song-list screens of MainActivity by clicking
 * rows, action-sheet buttons and dialog buttons, then check PlaybackService's static queue,
 * position, songListId and player, the store as read through MediaUris, and the views. Each static
 * helper clicks something and then idles the main looper, so work posted by the click has run
 * before the next step; SongScreensTest and VideoScreenTest import these helpers statically.
 * Host.start runs before every test, and tests that need data call Host.seed before start() builds
 * the activity.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import musicplayer.videoplayer.potplayer.audioplayer.Host;
import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.activity.MainActivity;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.MediaPathResolver;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.MediaUris;
import musicplayer.videoplayer.potplayer.audioplayer.service.PlaybackService;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArtistScreensTest {

    Application app;
    MainActivity activity;

    @Before
    public void setUp() {
        app = Host.start();
    }

    void start() {
        // setup() moves the activity through create, start, resume and visible; idling the looper
        // afterwards runs whatever the screens posted while starting.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The fragment now in the content container, used to check which screen a click navigated to.
     */
    Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_layout);
    }

    static void row(Activity activity, int position, int view) {
        // Idling first lets the list bind its rows; findViewHolderForAdapterPosition gives null
        // for a position that is not laid out, and the next call would then throw.
        ShadowLooper.idleMainLooper();
        row((RecyclerView) activity.findViewById(R.id.recycler_view), position, view);
    }

    /**
     * A view of 0 clicks the whole row, any other id clicks that child, such as R.id.btn_more for
     * the row's action sheet; the list may also be one inside a dialog.
     */
    static void row(RecyclerView list, int position, int view) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (view == 0 ? item : item.findViewById(view)).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks a button in the most recently shown dialog, which is the action sheet a btn_more
     * click opened.
     */
    static void sheet(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The focused view inside the AlertDialog's custom panel is taken as the text field, so the
     * field must hold focus; the positive button then confirms.
     */
    public static void type(String text) {
        ShadowLooper.idleMainLooper();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.custom).findFocus())
                .setText(text);
        ok();
    }

    static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void emptyStoreShowsNoArtistText() {
        start();
        TextView empty = activity.findViewById(R.id.text_no_item);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(app.getString(R.string.no_have_artist), empty.getText().toString());
    }

    @Test
    public void artistSheetFillsTheQueue() {
        Host.seed();
        start();
        row(activity, 1, R.id.btn_more);
        sheet(R.id.btn_add_to_queue);
        assertEquals(2, PlaybackService.queue.size());
        assertEquals(101, PlaybackService.songListId);
        row(activity, 0, R.id.btn_more);
        // Play next puts "Blue Morning" at index 1, right after the first queue entry rather than
        // at the end.
        sheet(R.id.btn_play_next);
        assertEquals("Blue Morning", PlaybackService.queue.get(1).getTitle());
        row(activity, 0, R.id.btn_more);
        sheet(R.id.btn_shuffle);
        // Shuffle leaves three songs, not 3 added to the earlier 3, so it replaces the queue with
        // the first artist's songs; Host.deliverServices runs before the player is checked.
        Host.deliverServices();
        assertEquals(3, PlaybackService.queue.size());
        assertTrue(PlaybackService.player.isPlaying());
    }

    @Test
    public void artistOpensAlbumsWhoseSongsPlayAndArtChanges() throws Exception {
        Host.seed();
        start();
        // Clicking the first artist's row opens its albums, and the action bar then shows the
        // artist name and a song count.
        row(activity, 0, 0);
        assertTrue(screen() instanceof AlbumFragment);
        assertEquals("Ada Lane", activity.getSupportActionBar().getTitle());
        assertEquals("3 songs", activity.getSupportActionBar().getSubtitle());

        // A real 40x40 PNG in the cache dir gives the picker result a file that can be read.
        File image = new File(app.getCacheDir(), "art.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        row(activity, 0, R.id.btn_more);
        sheet(R.id.btn_change_album_art);
        // Robolectric records the started picker but returns no result, so the test hands the
        // fragment the result itself under the fragment's own request code.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        screen().onActivityResult(AlbumFragment.REQUEST_ALBUM_ART, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
        assertNotNull(MediaPathResolver.resolvePath(app, MediaUris.getAlbumArtUri(11)));

        // Row 1 of the album list opens that album's songs, and row 1 there starts "Slow River".
        row(activity, 1, 0);
        assertTrue(screen() instanceof SongListFragment);
        row(activity, 1, 0);
        Host.deliverServices();
        assertEquals("Slow River", PlaybackService.queue.get(PlaybackService.position).getTitle());
        assertTrue(PlaybackService.player.isPlaying());
    }

    @Test
    public void songActionsDoWhatTheySay() {
        Host.seed();
        Host.playlist("Rock");
        start();
        // Song list 10 is opened directly with commitNow, so its rows exist at once without going
        // through the artist screen.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_layout, SongListFragment.newInstance(10)).commitNow();
        row(activity, 0, R.id.btn_more);
        sheet(R.id.btn_add_to_queue);
        row(activity, 1, R.id.btn_more);
        sheet(R.id.btn_play_next);
        // Play next into a one-song queue lands right after that song, giving this order.
        assertEquals("[Blue Morning, Slow River]", titles());

        row(activity, 0, R.id.btn_more);
        sheet(R.id.btn_add_to_playlist);
        // Playlists by name: Favourites, Rock.
        row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_playlist), 1, 0);
        assertEquals(1, MediaUris.getPlaylists(app).get(1).getFileCount());
        row(activity, 0, R.id.btn_more);
        sheet(R.id.btn_add_to_playlist);
        // create_new opens the input dialog; "Morning" sorts between Favourites and Rock, so the
        // new playlist takes index 1 and holds the song.
        sheet(R.id.create_new);
        type("Morning");
        assertEquals("Morning", MediaUris.getPlaylists(app).get(1).getName());
        assertEquals(1, MediaUris.getPlaylists(app).get(1).getFileCount());

        row(activity, 0, R.id.btn_more);
        sheet(R.id.btn_rename);
        type("Dawn");
        assertEquals("Dawn", MediaUris.getSong(app, 1).getTitle());
        row(activity, 0, R.id.btn_more);
        sheet(R.id.btn_delete);
        ok();
        // Confirming delete removes song 1 from the store, from the queue and from the list.
        assertNull(MediaUris.getSong(app, 1));
        assertEquals("[Slow River]", titles());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        row(activity, 0, R.id.btn_more);
        sheet(R.id.btn_send);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /**
     * Joins the queue's titles as List.toString would, e.g. "[Blue Morning, Slow River]"; the
     * separator is skipped while the builder is still empty.
     */
    String titles() {
        StringBuilder sb = new StringBuilder();
        PlaybackService.queue.forEach(s -> sb.append(sb.length() == 0 ? "" : ", ").append(s.getTitle()));
        return "[" + sb + "]";
    }
}
