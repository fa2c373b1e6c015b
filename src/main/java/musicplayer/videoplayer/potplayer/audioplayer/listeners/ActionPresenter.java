/*
 * Carries out the actions of one song's action sheet on the media store and the playback queue.
 * The song is fixed at construction, and getUri builds its content URI from the song id; ringtone,
 * send and details all use that URI. Rename and delete each open an InputDialog whose callback is
 * chosen in the constructor. When no rename callback is given, this presenter handles the rename
 * itself. When no delete callback is given, an ActionConfirmTrackDelegate routes the delete back
 * to removeItem. After either default path, the changed runnable lets the caller reload its list.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.content.ContentUris;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.util.Collections;

import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.AppLinkUtils;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.InputDialog;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.Logger;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.MediaPathResolver;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.MediaUris;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.ToastUtils;
import musicplayer.videoplayer.potplayer.audioplayer.model.SortableSong;
import musicplayer.videoplayer.potplayer.audioplayer.service.PlaybackService;

/**
 * The actions of one song's action sheet. Rename and delete go to the given callbacks, or to this
 * presenter's own when they are null; changed runs after the song was renamed or deleted.
 */
public class ActionPresenter implements SongActionDialog.SongActionListener, PlaylistChooseDialog.PlaylistListener,
        InputDialog.InputCallback {

    public final FragmentActivity activity;
    public final SortableSong song;
    public final InputDialog.InputCallback renameCallback;
    public final InputDialog.ConfirmCallback deleteCallback;
    public final Runnable changed;

    public ActionPresenter(FragmentActivity activity, SortableSong song, InputDialog.InputCallback renameCallback,
                           InputDialog.ConfirmCallback deleteCallback, Runnable changed) {
        this.activity = activity;
        this.song = song;
        // A null rename callback makes this presenter the target, so onOkClick below writes the
        // new name and runs changed.
        this.renameCallback = renameCallback == null ? this : renameCallback;
        // The default delete delegate captures the id, title and size now, so removeItem receives
        // these values even if the song object changes later.
        this.deleteCallback = deleteCallback == null
                ? new ActionConfirmTrackDelegate(this, song.getId(), song.getTitle(), song.getSize()) : deleteCallback;
        // Both onOkClick and removeItem run changed without a null check, so callers that rely on
        // the default callbacks must pass a non-null runnable.
        this.changed = changed;
    }

    public Uri getUri() {
        // Appends the song id to the songs collection URI; for example, id 42 gives that URI with
        // /42 at the end.
        return ContentUris.withAppendedId(MediaUris.SONGS_URI, song.getId());
    }

    @Override
    public void onPlayNext() {
        // The one song is wrapped in a single-element list because playNext takes a list.
        PlaybackService.playNext(Collections.singletonList(MediaUris.getSong(activity, song.getId())));
    }

    @Override
    public void onAddToQueue() {
        // Appends to the end of the shared static queue, whereas onPlayNext goes through playNext.
        PlaybackService.queue.add(MediaUris.getSong(activity, song.getId()));
    }

    @Override
    public void onAddToPlaylist() {
        // Passes this presenter as the listener, so the dialog's choice comes back to onSongAdded
        // or onNewPlaylistCreated.
        PlaylistChooseDialog.newInstance(song.getId(), this).show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void onSongAdded(long playlistId, String playlistName, long songId) {
        MediaUris.addToPlaylist(activity, playlistId, songId);
        ToastUtils.showToast(activity, activity.getString(R.string.added_to_playlist, playlistName), Toast.LENGTH_SHORT);
    }

    @Override
    public void onNewPlaylistCreated(String playlistName, long songId) {
        // Creates the playlist first and uses the id it returns, then takes the same add-and-toast
        // path as an existing playlist.
        onSongAdded(MediaUris.createPlaylist(activity, playlistName), playlistName, songId);
    }

    @Override
    public void onSetAsRingtone() {
        // Sets the device-wide default ringtone to this song's URI.
        RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, getUri());
        ToastUtils.showToast(activity, activity.getString(R.string.ringtone_set, song.getTitle()), Toast.LENGTH_SHORT);
    }

    @Override
    public void onSend() {
        // The song travels as a stream extra with a generic audio type, and the chooser lets the
        // user pick the receiving app.
        Intent send = new Intent(Intent.ACTION_SEND).setType("audio/*").putExtra(Intent.EXTRA_STREAM, getUri());
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.send)));
    }

    @Override
    public void onDetails() {
        // Puts artist, album, size and the file path resolved from the song's URI into one
        // formatted message; OK only closes the dialog.
        new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                .setTitle(song.getTitle())
                .setMessage(activity.getString(R.string.song_details, song.getArtist(), song.getAlbum(),
                        song.getSize(), MediaPathResolver.resolvePath(activity, getUri())))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void onRename() {
        // The current title prefills the input, and the empty-name message is handed to the
        // dialog.
        InputDialog.show(activity, activity.getString(R.string.rename), song.getTitle(),
                activity.getString(R.string.msg_name_empty), renameCallback);
    }

    @Override
    public void onOkClick(String newName) {
        // Runs when this presenter is the rename callback: the new name is written first, then
        // changed lets the owner reload.
        MediaUris.renameSong(activity, song.getId(), newName);
        changed.run();
    }

    @Override
    public void onDelete() {
        // The confirmation names the song, and OK goes to deleteCallback rather than straight to
        // removeItem.
        InputDialog.confirm(activity, activity.getString(R.string.delete),
                activity.getString(R.string.confirm_delete, song.getTitle()), deleteCallback);
    }

    /**
     * Deletes the track from the device.
     */
    public void removeItem(long id, String name, long size) {
        // Deletes by the id passed in rather than the song's own id, so delegates holding captured
        // values behave the same way.
        MediaUris.deleteSong(activity, id);
        Logger.info(ActionPresenter.class.getName(), "Deleted " + name + ", " + size + " bytes");
        // changed runs only after the delete and the log line, so the caller reloads a list
        // without the song.
        changed.run();
    }

    @Override
    public void onCut() {
        // Hands off to another installed app by its package name; no cutting happens in this
        // class.
        AppLinkUtils.openApp(activity, "com.editor.mp3.cutter.ringtone.video.maker.trimmer");
    }
}
