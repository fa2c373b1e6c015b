package musicplayer.videoplayer.potplayer.audioplayer.service;

import android.app.Service;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import musicplayer.videoplayer.potplayer.audioplayer.dialog.InputDialog;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.Logger;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.MediaUris;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.SpeedPrefs;
import musicplayer.videoplayer.potplayer.audioplayer.model.Song;
import musicplayer.videoplayer.potplayer.audioplayer.playback.PlaybackLauncher;

/**
 * Plays the queue with one MediaPlayer, driven by the actions PlaybackLauncher sends. The queue and
 * the player are static so that the screens can fill and show the queue and reach the player.
 */
public class PlaybackService extends Service implements MediaPlayer.OnCompletionListener {

    public static final String tag = PlaybackService.class.getName();

    public static final List<Song> queue = new ArrayList<>();

    /**
     * Id of the list the queue was last filled from.
     */
    public static long songListId;

    /**
     * Index in queue of the current song.
     */
    public static int position;

    public static MediaPlayer player;

    /**
     * The one audio session every song plays on, so that audio effects made on it keep acting.
     */
    public static int audioSession;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable sleepTimer = this::stopPlayback;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? "" : String.valueOf(intent.getAction());
        switch (action) {
            case "action_play":
                if (player != null) {
                    player.start();
                    applyPitch(SpeedPrefs.getPitch(this));
                } else {
                    playCurrent();
                }
                break;
            case "action_play_shuffle":
                shuffle(intent.getLongExtra("song_list_id", 0), intent.getStringExtra("path_folder"));
                break;
            case "action_pause":
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
                break;
            case "action_next":
                skip(1);
                break;
            case "action_previous":
                skip(-1);
                break;
            case "action_stop":
                stopPlayback();
                break;
            case "action_time_countdown":
                startCountdown();
                break;
        }
        return START_NOT_STICKY;
    }

    /**
     * With a folder, the queue becomes the songs whose path starts with it and "/"; the queue is
     * then shuffled and played from its first song.
     */
    public void shuffle(long listId, String folder) {
        if (folder != null) {
            queue.clear();
            queue.addAll(MediaUris.getSongs(this, "instr(" + MediaStore.Audio.Media.DATA + ", ?) = 1",
                    new String[]{new File(folder).getPath() + "/"}));
        }
        songListId = listId;
        Collections.shuffle(queue);
        position = 0;
        playCurrent();
    }

    /**
     * Plays the queue from index, over a song that may be playing.
     */
    public static void playFrom(Context context, int index) {
        releasePlayer();
        position = index;
        PlaybackLauncher.play(context);
    }

    /**
     * The songs go right after the current one.
     */
    public static void playNext(List<Song> songs) {
        queue.addAll(Math.min(position + 1, queue.size()), songs);
    }

    /**
     * Takes the entry at index off the queue; when it lay before the current entry, the current
     * song stays current.
     */
    public static void removeAt(int index) {
        queue.remove(index);
        if (index < position) {
            position--;
        }
    }

    public void skip(int step) {
        if (!queue.isEmpty()) {
            position = (position + step + queue.size()) % queue.size();
            playCurrent();
        }
    }

    public void playCurrent() {
        releasePlayer();
        if (position >= queue.size()) {
            position = 0;
        }
        if (queue.isEmpty()) {
            return;
        }
        try {
            if (audioSession == 0) {
                audioSession = ((AudioManager) getSystemService(AUDIO_SERVICE)).generateAudioSessionId();
            }
            player = new MediaPlayer();
            player.setAudioSessionId(audioSession);
            player.setDataSource(this, ContentUris.withAppendedId(MediaUris.SONGS_URI, queue.get(position).getId()));
            player.setOnCompletionListener(this);
            player.prepare();
            player.start();
            applyPitch(SpeedPrefs.getPitch(this));
        } catch (Exception e) {
            Logger.error(tag, "Unable to play " + queue.get(position).getPath() + ": " + e);
            releasePlayer();
        }
    }

    /**
     * Sets the pitch on the player while it plays; a paused player gets it when it resumes.
     */
    public static void applyPitch(float pitch) {
        if (player != null && player.isPlaying()) {
            player.setPlaybackParams(new PlaybackParams().setPitch(pitch));
        }
    }

    /**
     * Stops playback after the sleep-timer minutes, or cancels a countdown when the timer is off.
     */
    public void startCountdown() {
        handler.removeCallbacks(sleepTimer);
        SharedPreferences prefs = SpeedPrefs.get(this);
        if (prefs.getBoolean(InputDialog.PREF_TIMER_ENABLED, false)) {
            handler.postDelayed(sleepTimer, prefs.getInt(InputDialog.PREF_TIMER_MINUTES, 0) * 60000L);
        }
    }

    public void stopPlayback() {
        releasePlayer();
        stopSelf();
    }

    public static void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        skip(1);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(sleepTimer);
        releasePlayer();
        super.onDestroy();
    }
}
