/*
 * Robolectric tests of playback driven through PlaybackLauncher and MainActivity: play, pause,
 * next, previous, stop, shuffling a folder, the sleep timer and pitch. setUp seeds the store and
 * puts every song into the queue through MediaUris.addSongsToPlaylist with list id 100; playing()
 * then delivers the service commands and returns the id of the current song. PitchShadow,
 * registered through @Config, replaces MediaPlayer.setPlaybackParams so the pitch can be read
 * back.
 */
package musicplayer.videoplayer.potplayer.audioplayer.service;

import android.app.Application;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

import musicplayer.videoplayer.potplayer.audioplayer.Host;
import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.activity.MainActivity;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.InputDialog;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.MediaUris;
import musicplayer.videoplayer.potplayer.audioplayer.playback.PlaybackLauncher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaybackTest.PitchShadow.class)
public class PlaybackTest {

    /**
     * Keeps the playback params the app sets, which Robolectric's player drops.
     */
    @Implements(MediaPlayer.class)
    public static class PitchShadow extends ShadowMediaPlayer {
        /**
         * Static so the test can read it; it keeps the last params across tests in the same JVM.
         */
        static PlaybackParams params;

        @Implementation
        protected void setPlaybackParams(PlaybackParams p) {
            params = p;
        }
    }

    Application app;

    @Before
    public void setUp() {
        app = Host.start();
        Host.seed();
        MediaUris.addSongsToPlaylist(app, MediaUris.getSongs(app, null), 100, 4);
    }

    /**
     * Delivers pending service work, asserts the player is playing, and returns the id of the song
     * at the queue position.
     */
    long playing() {
        Host.deliverServices();
        assertTrue(PlaybackService.player.isPlaying());
        return PlaybackService.queue.get(PlaybackService.position).getId();
    }

    @Test
    public void actionsDriveThePlayerOverTheQueue() {
        assertEquals(100, PlaybackService.songListId);
        PlaybackLauncher.play(app);
        assertEquals(1, playing());
        PlaybackLauncher.pause(app);
        Host.deliverServices();
        assertFalse(PlaybackService.player.isPlaying());
        PlaybackLauncher.play(app);
        assertEquals(1, playing());
        // Next must keep the audio session id the player had before.
        int session = PlaybackService.player.getAudioSessionId();
        PlaybackLauncher.next(app);
        assertEquals(2, playing());
        assertEquals(session, PlaybackService.player.getAudioSessionId());
        // From song 2, previous goes to 1 and then wraps to 5, the last of the five.
        PlaybackLauncher.previous(app);
        PlaybackLauncher.previous(app);
        assertEquals(5, playing());
        PlaybackLauncher.stop(app);
        Host.deliverServices();
        assertNull(PlaybackService.player);
    }

    @Test
    public void shuffleOfAFolderTakesOnlyItsSongs() {
        // Song 6 is the only one under this folder; shuffling the folder with list id 7 queues
        // just it.
        Host.song(6, "Pebble", "/sdcard/Music/R_ck/pebble.mp3", "Stone Age", 12, "The Pebbles", 101);
        PlaybackLauncher.playShuffleInFolder(app, 7, "/sdcard/Music/R_ck");
        assertEquals(6, playing());
        assertEquals(1, PlaybackService.queue.size());
        assertEquals(7, PlaybackService.songListId);
    }

    @Test
    public void sleepTimerStopsPlaybackWhenItRunsOut() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlaybackLauncher.play(app);
        playing();
        shadowOf(activity).clickMenuItem(R.id.action_sleep_timer);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        SeekBar minutes = dialog.findViewById(R.id.seek_bar_timer);
        // The seek bar stays disabled after setProgress(5); a tap on the timer text enables it.
        minutes.setProgress(5);
        assertFalse(minutes.isEnabled());
        dialog.findViewById(R.id.text_timer).performClick();
        assertTrue(minutes.isEnabled());
        Host.deliverServices();
        // idleMainLooper moves the looper's clock: after 4 minutes the player still exists, and
        // one more minute, 5 in all, matching the progress of 5, stops it.
        ShadowLooper.idleMainLooper(4, TimeUnit.MINUTES);
        assertNotNull(PlaybackService.player);
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertNull(PlaybackService.player);
    }

    @Test
    public void pitchReachesThePlayer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlaybackLauncher.play(app);
        playing();
        // The pitch given to the activity reaches MediaPlayer.setPlaybackParams, where PitchShadow
        // keeps it for the exact check below.
        activity.onPitchChanged(1.5f);
        assertEquals(1.5f, PitchShadow.params.getPitch(), 0);
    }
}
