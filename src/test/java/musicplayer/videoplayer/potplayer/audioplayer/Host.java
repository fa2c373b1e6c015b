/*
 * Prepares a Robolectric environment for the tests and the start command. start registers
 * MediaStoreProvider under the "media" authority, gives every MediaPlayer data source a fixed
 * duration, and clears PlaybackService's static queue, position and player. song, video and
 * playlist insert rows through the application's content resolver, and seed uses them to fill a
 * small library. deliverServices takes the service starts Robolectric has recorded and hands them
 * to one PlaybackService, which it builds on first use. A test calls start first, then calls
 * deliverServices after each action that starts the service.
 */
package musicplayer.videoplayer.potplayer.audioplayer;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import musicplayer.videoplayer.potplayer.audioplayer.service.PlaybackService;
import stubs.MediaStoreProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a device gives the app and Robolectric does not: the media store, playable media and the
 * delivery of started services. Used by the tests and the start command.
 */
public class Host {

    /**
     * Controller of the single PlaybackService that deliverServices starts go to; it is null until
     * the first start is delivered, and start sets it back to null so each test begins with no
     * service.
     */
    public static ServiceController<PlaybackService> service;

    /**
     * Registers the stand-in media store and resets the playback state kept in statics.
     */
    public static Application start() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Every data source reports a duration of 180000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 0));
        // These are statics, so they outlive a test and must be cleared here before the next one
        // runs.
        PlaybackService.queue.clear();
        PlaybackService.position = 0;
        PlaybackService.player = null;
        service = null;
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Inserts one audio row whose _id is the given id and returns that id. Track, year, size and
     * both date columns are derived from the id; for example, id 3 gives track 3, year 2003, size
     * 3000003 and dates 1700000003.
     */
    public static long song(long id, String title, String path, String album, long albumId, String artist,
                            long artistId) {
        ContentValues v = new ContentValues();
        v.put("_id", id);
        v.put("title", title);
        v.put("_data", path);
        v.put("album", album);
        v.put("album_id", albumId);
        v.put("artist", artist);
        v.put("artist_id", artistId);
        v.put("track", id);
        v.put("year", 2000 + id);
        v.put("_size", 3000000 + id);
        v.put("date_added", 1700000000L + id);
        v.put("date_modified", 1700000000L + id);
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
        return id;
    }

    /**
     * Inserts a video row with the given id, title, path, duration and resolution text, and
     * returns the id.
     */
    public static long video(long id, String title, String path, long duration, String resolution) {
        ContentValues v = new ContentValues();
        v.put("_id", id);
        v.put("title", title);
        v.put("_data", path);
        v.put("duration", duration);
        v.put("resolution", resolution);
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
        return id;
    }

    public static long playlist(String name) {
        ContentValues v = new ContentValues();
        v.put("name", name);
        // The provider assigns the playlist id, so it is read back from the last path segment of
        // the returned row URI; Long.parseLong throws if that segment is not a number.
        return Long.parseLong(insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, v).getLastPathSegment());
    }

    public static Uri insert(Uri uri, ContentValues values) {
        // Every insert goes through the application's content resolver, which reaches the provider
        // registered in start.
        return RuntimeEnvironment.getApplication().getContentResolver().insert(uri, values);
    }

    /**
     * Sample rows for the start command.
     */
    public static void seed() {
        // Five songs in two folders, /sdcard/Music/Jazz and /sdcard/Music/Rock, spread over three
        // albums and two artists, followed by one empty playlist and two videos.
        song(1, "Blue Morning", "/sdcard/Music/Jazz/blue_morning.mp3", "Night Lights", 10, "Ada Lane", 100);
        song(2, "Slow River", "/sdcard/Music/Jazz/slow_river.mp3", "Night Lights", 10, "Ada Lane", 100);
        song(3, "Paper Boats", "/sdcard/Music/Jazz/paper_boats.mp3", "Harbour", 11, "Ada Lane", 100);
        song(4, "Iron Hill", "/sdcard/Music/Rock/iron_hill.mp3", "Stone Age", 12, "The Pebbles", 101);
        song(5, "Loud Quiet", "/sdcard/Music/Rock/loud_quiet.mp3", "Stone Age", 12, "The Pebbles", 101);
        playlist("Favourites");
        video(20, "Beach Trip", "/sdcard/Movies/beach_trip.mp4", 95000, "1920x1080");
        video(21, "Birthday", "/sdcard/Movies/birthday.mp4", 3725000, "1280x720");
    }

    /**
     * Hands each service start the app asked for to one PlaybackService, as a device would.
     */
    public static PlaybackService deliverServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // getNextStartedService removes each recorded start as it returns it, so the loop ends
        // once every queued start has been handled.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Only the first start builds and creates the service with its intent; later starts
            // reuse it, as a device keeps one running instance.
            if (service == null) {
                service = Robolectric.buildService(PlaybackService.class, intent).create();
            }
            // Every start, the first included, reaches onStartCommand with flags and startId both
            // 0.
            service.withIntent(intent).startCommand(0, 0);
        }
        // Returns null when nothing was started and no service has been built since start.
        return service == null ? null : service.get();
    }
}
