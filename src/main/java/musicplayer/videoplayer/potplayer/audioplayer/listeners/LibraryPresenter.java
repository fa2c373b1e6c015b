/*
 * Handles LibraryFragment's row taps and song actions. A row tap rebuilds the playback queue from
 * the fragment's rows and plays the tapped index. The more button opens a song action sheet whose
 * rename and delete callbacks come back to renameItem and deleteItem here. Each change writes to
 * the media store, then refreshes the fragment.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.MediaUris;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.ToastUtils;
import musicplayer.videoplayer.potplayer.audioplayer.model.SortableSong;
import musicplayer.videoplayer.potplayer.audioplayer.service.PlaybackService;

/**
 * LibraryFragment's presenter: plays a row, opens a song's action sheet, renames and deletes.
 */
public class LibraryPresenter {

    public final LibraryFragment fragment;

    public LibraryPresenter(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The rows shown become the queue, played from that row.
     */
    public void handleItemClick(int position) {
        // The queue mirrors fragment.songs in order, so the tapped position points at the same
        // song in the queue.
        PlaybackService.queue.clear();
        for (SortableSong song : fragment.songs) {
            PlaybackService.queue.add(MediaUris.getSong(fragment.getActivity(), song.getId()));
        }
        PlaybackService.playFrom(fragment.getActivity(), position);
    }

    public void handleClick(int position) {
        // List.get throws for a position outside songs.
        SortableSong song = fragment.songs.get(position);
        // fragment::refresh is passed as the changed runnable, but these delegates route rename
        // and delete here, so ActionPresenter's own rename and delete paths are not used.
        SongActionDialog.newInstance(song.getTitle(), false, new ActionPresenter(fragment.requireActivity(), song,
                new LibraryInputItemDelegate(this, song), new LibraryConfirmItemDelegate(this, song),
                fragment::refresh)).show(fragment.getParentFragmentManager(), null);
    }

    public void renameItem(SortableSong song, String newName) {
        MediaUris.renameSong(fragment.getActivity(), song.getId(), newName);
        fragment.refresh();
    }

    public void deleteItem(SortableSong song) {
        // Reads the id, title and size from the song when OK is pressed, not when the sheet was
        // opened.
        removeItem(song.getId(), song.getTitle(), song.getSize());
    }

    public void removeItem(long id, String name, long size) {
        MediaUris.deleteSong(fragment.getActivity(), id);
        // Shows a toast naming the song, where ActionPresenter.removeItem writes a log line
        // instead.
        ToastUtils.showToast(fragment.getActivity(), fragment.getString(R.string.deleted, name), Toast.LENGTH_SHORT);
        fragment.refresh();
    }

    public void onCancel(DialogInterface dialog, int which) {
        // Closes the dialog whatever button index is given.
        dialog.dismiss();
    }
}
