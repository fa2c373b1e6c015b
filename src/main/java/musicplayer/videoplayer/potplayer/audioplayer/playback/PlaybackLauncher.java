/*
 * Sends playback commands to PlaybackService through startService. Each method builds a new
 * explicit Intent whose action string names the command, and adds extras only where the command
 * needs them. The service must recognize these exact action and extra key strings. Nothing is
 * returned, and the caller gets no result back.
 */
package musicplayer.videoplayer.potplayer.audioplayer.playback;

import android.content.Context;
import android.content.Intent;

import musicplayer.videoplayer.potplayer.audioplayer.service.PlaybackService;

public class PlaybackLauncher {
    public static void play(Context context) {
        Intent intent = new Intent(context, PlaybackService.class);
        intent.setAction("action_play");
        context.startService(intent);
    }

    /**
     * The list id is sent under the "song_list_id" extra for the service to read.
     */
    public static void playShuffle(Context context, long listId) {
        Intent intent = new Intent(context, PlaybackService.class);
        intent.setAction("action_play_shuffle");
        intent.putExtra("song_list_id", listId);
        context.startService(intent);
    }

    /**
     * This uses the same action as playShuffle. It differs only by adding the folder path under
     * "path_folder".
     */
    public static void playShuffleInFolder(Context context, long listId, String path) {
        Intent intent = new Intent(context, PlaybackService.class);
        intent.setAction("action_play_shuffle");
        intent.putExtra("song_list_id", listId);
        intent.putExtra("path_folder", path);
        context.startService(intent);
    }

    public static void pause(Context context) {
        Intent intent = new Intent(context, PlaybackService.class);
        intent.setAction("action_pause");
        context.startService(intent);
    }

    public static void next(Context context) {
        Intent intent = new Intent(context, PlaybackService.class);
        intent.setAction("action_next");
        context.startService(intent);
    }

    public static void previous(Context context) {
        Intent intent = new Intent(context, PlaybackService.class);
        intent.setAction("action_previous");
        context.startService(intent);
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, PlaybackService.class);
        intent.setAction("action_stop");
        context.startService(intent);
    }

    /**
     * This sends only the action, with no duration extra, so any countdown length must come from
     * the service's own state.
     */
    public static void startSleepTimer(Context context) {
        Intent countDown = new Intent(context, PlaybackService.class);
        countDown.setAction("action_time_countdown");
        context.startService(countDown);
    }
}
