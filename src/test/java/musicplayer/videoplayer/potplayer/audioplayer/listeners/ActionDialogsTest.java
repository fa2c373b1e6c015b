/*
 * Tests the action and chooser dialog fragments shown over MainActivity: which buttons each
 * variant shows, and which listener method each button calls. The listeners are dynamic proxies
 * that append each call's method name and arguments to calls, so one string comparison checks both
 * the methods called and their order. JUnit builds a new test object for each test, so calls
 * starts empty every time.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import musicplayer.videoplayer.potplayer.audioplayer.Host;
import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.activity.MainActivity;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.SpeedPrefs;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ActionDialogsTest {

    MainActivity activity;
    List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        Host.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * show() only commits a fragment transaction, so the looper is idled before getDialog is read;
     * the dialog does not exist until that transaction has run.
     */
    Dialog show(DialogFragment fragment) {
        fragment.show(activity.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        return fragment.getDialog();
    }

    /**
     * Idling after each click lets posted work finish before the next check.
     */
    void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
     */
    boolean shown(Dialog dialog, int id) {
        return dialog.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * A listener that writes down the name of each method called on it.
     */
    <T> T record(Class<T> type) {
        // Each call records the method name, plus the arguments in Arrays.toString form when there
        // are any, for example onSongAdded[5, Rock, 7]. The handler returns null, which suits void
        // methods but would throw NullPointerException for a method that returns a primitive.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        }));
    }

    /**
     * Created along with the test object, so each test has its own recorder writing into that
     * test's calls.
     */
    ChooseActionDialog.ActionListener actions = record(ChooseActionDialog.ActionListener.class);

    @Test
    public void chooseActionDialogShowsButtonsByType() {
        // Without a type, the change-art, rename and delete buttons are hidden; clicking shuffle
        // is expected to close the dialog.
        Dialog d = show(ChooseActionDialog.newInstance(actions));
        assertFalse(shown(d, R.id.btn_change_album_art) || shown(d, R.id.btn_rename) || shown(d, R.id.btn_delete));
        click(d, R.id.btn_shuffle);
        assertFalse(d.isShowing());

        // The song type shows change-art but not rename, while the playlist type below shows
        // rename and hides change-art.
        d = show(ChooseActionDialog.newInstanceWithType(ChooseActionDialog.TYPE_SONG, actions));
        assertTrue(shown(d, R.id.btn_change_album_art));
        assertFalse(shown(d, R.id.btn_rename));
        click(d, R.id.btn_change_album_art);

        d = show(ChooseActionDialog.newInstanceWithType(ChooseActionDialog.TYPE_PLAYLIST, actions));
        assertFalse(shown(d, R.id.btn_change_album_art));
        click(d, R.id.btn_rename);
        d = show(ChooseActionDialog.newInstanceWithType(ChooseActionDialog.TYPE_PLAYLIST, actions));
        click(d, R.id.btn_delete);
        // A new dialog is shown for each click because the previous one has closed.
        d = show(ChooseActionDialog.newInstance(actions));
        click(d, R.id.btn_play_next);
        d = show(ChooseActionDialog.newInstance(actions));
        click(d, R.id.btn_add_to_queue);
        // One call per click, in the order of the clicks.
        assertEquals("[onShuffle, onChangeAlbumArt, onRename, onDelete, onPlayNext, onAddToQueue]", calls.toString());
    }

    SongActionDialog.SongActionListener songActions = record(SongActionDialog.SongActionListener.class);

    @Test
    public void songActionDialogHidesByPlaceAndWiresEachButton() {
        // With true as the second argument, play next and add to queue are hidden and rename is
        // shown; the four-argument variant below shows play next and hides rename and delete.
        Dialog d = show(SongActionDialog.newInstance("Song", true, songActions));
        assertFalse(shown(d, R.id.btn_play_next) || shown(d, R.id.btn_add_to_queue));
        assertTrue(shown(d, R.id.btn_rename));
        d.dismiss();
        d = show(SongActionDialog.newInstanceWithActivity("Song", false, true, songActions));
        assertTrue(shown(d, R.id.btn_play_next));
        assertFalse(shown(d, R.id.btn_rename) || shown(d, R.id.btn_delete));
        d.dismiss();
        // Each of the nine buttons is clicked on its own new dialog and must close that dialog.
        int[] ids = {R.id.btn_play_next, R.id.btn_add_to_queue, R.id.btn_add_to_playlist, R.id.btn_set_as_ringtone,
                R.id.btn_send, R.id.btn_details, R.id.btn_rename, R.id.btn_delete, R.id.btn_cut};
        for (int id : ids) {
            d = show(SongActionDialog.newInstance("Song", false, songActions));
            click(d, id);
            assertFalse(d.isShowing());
        }
        assertEquals("[onPlayNext, onAddToQueue, onAddToPlaylist, onSetAsRingtone, onSend, onDetails, onRename, onDelete, onCut]",
                calls.toString());
    }

    @Test
    public void videoActionDialogWiresEachButton() {
        VideoActionDialog.VideoActionListener listener = record(VideoActionDialog.VideoActionListener.class);
        // Five clicks give four calls: the cut click is expected to record nothing, and the final
        // check expects an activity start to have been queued on the application.
        int[] ids = {R.id.action_rename, R.id.action_share, R.id.action_delete, R.id.action_detail, R.id.action_cut};
        for (int id : ids) {
            click(show(VideoActionDialog.newInstance(listener)), id);
        }
        // As rebuilt after a rotation: no listener.
        click(show(new VideoActionDialog()), R.id.action_rename);
        assertEquals("[onRename, onShare, onDelete, onDetails]", calls.toString());
        assertNotNull(org.robolectric.Shadows.shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    PlaylistChooseDialog.PlaylistListener playlists = record(PlaylistChooseDialog.PlaylistListener.class);

    @Test
    public void playlistChooserAddsToAPickedRowOrANewName() {
        // The provider assigns the playlist ids; only Rock's is kept so the call can be checked.
        long rock = Host.playlist("Rock");
        Host.playlist("Jazz");
        Dialog d = show(PlaylistChooseDialog.newInstance(7, playlists));
        // Rows are ordered by name: Jazz, Rock.
        ArtistScreensTest.row((RecyclerView) d.findViewById(R.id.rv_playlist), 1, 0);
        assertEquals("onSongAdded[" + rock + ", Rock, 7]", calls.get(0));

        d = show(PlaylistChooseDialog.newInstance(7, playlists));
        // Create new closes the chooser and asks for a name; the typed name is expected to arrive
        // with the same 7.
        click(d, R.id.create_new);
        assertFalse(d.isShowing());
        ArtistScreensTest.type("Blues");
        assertEquals("onNewPlaylistCreated[Blues, 7]", calls.get(1));
        // With no listener, the create path must still run to the end without failing.
        click(show(PlaylistChooseDialog.newInstance(7, null)), R.id.create_new);
        ArtistScreensTest.type("Pop");

        PlaylistChooseDialog chooser = PlaylistChooseDialog.newInstance(7, playlists);
        show(chooser);
        // A name that matches an existing playlist when case is ignored is expected to add to that
        // playlist, using Rock's id, while passing the name as typed.
        chooser.onCreatePlaylist("rock");
        assertEquals("onSongAdded[" + rock + ", rock, 7]", calls.get(2));
    }

    @Test
    public void pitchDialogSavesOnReleaseAndResets() {
        Dialog d = show(PitchSpeedDialog.newInstance());
        SeekBar bar = d.findViewById(R.id.seek_bar_speed);
        // Progress is ten times the pitch: 10 stands for 1.0, and 15 shows Pitch 1.5.
        assertEquals(10, bar.getProgress());
        bar.setProgress(15);
        assertEquals("Pitch 1.5", ((TextView) d.findViewById(R.id.text_speed)).getText().toString());
        // Only the release saves.
        assertEquals(1.0f, SpeedPrefs.getPitch(activity), 0);
        // setProgress does not call onStopTrackingTouch, so the release is sent by hand through
        // the listener held by the shadow.
        org.robolectric.Shadows.shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(1.5f, SpeedPrefs.getPitch(activity), 0);
        d.dismiss();
        d = show(PitchSpeedDialog.newInstance());
        assertEquals(15, ((SeekBar) d.findViewById(R.id.seek_bar_speed)).getProgress());
        // Reset is expected to store pitch 1.0 and move the bar back to 10.
        click(d, R.id.btn_reset);
        assertEquals(1.0f, SpeedPrefs.getPitch(activity), 0);
        assertEquals(10, ((SeekBar) d.findViewById(R.id.seek_bar_speed)).getProgress());
    }
}
