/*
 * Handles SongListFragment actions against the album named in its arguments. handleClick records
 * the row in selectedPosition before it opens the action sheet, and confirmAction later deletes
 * the song at that index of the fragment's list, so the list must not change in between. Rename
 * and delete go through MediaUris, then refresh the fragment so the list reloads.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.content.DialogInterface;

import musicplayer.videoplayer.potplayer.audioplayer.dialog.MediaUris;
import musicplayer.videoplayer.potplayer.audioplayer.model.SortableSong;
import musicplayer.videoplayer.potplayer.audioplayer.service.PlaybackService;

/**
 * SongListFragment's presenter: plays a row, opens a song's action sheet and renames or deletes
 * the songs of the list.
 */
public class SongListPresenter {

    public final SongListFragment fragment;
    public int selectedPosition;

    public SongListPresenter(SongListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The album becomes the queue and plays from that row.
     */
    public void handleItemClick(int position) {
        // The queue is emptied first, so afterwards it holds only this album's songs, and position
        // then picks where playback starts.
        PlaybackService.queue.clear();
        MediaUris.addSongsToPlaylist(fragment.getActivity(),
                MediaUris.getSongs(fragment.getActivity(), "album_id = ?", fragment.albumArgs()),
                fragment.requireArguments().getLong("album_id"), 3);
        PlaybackService.playFrom(fragment.getActivity(), position);
    }

    public void handleClick(int position) {
        selectedPosition = position;
        SortableSong song = fragment.songs.get(position);
        // Both delegates are bound to this presenter and this song, and the fragment's refresh is
        // passed along for the sheet to use.
        SongActionDialog.newInstance(song.getTitle(), false,
                new ActionPresenter(fragment.requireActivity(), song, new InputItemDelegate(this, song),
                        new ConfirmItemDelegate(this, song), fragment::refresh))
                .show(fragment.getParentFragmentManager(), null);
    }

    public void renameItem(SortableSong song, String newName) {
        MediaUris.renameSong(fragment.getActivity(), song.getId(), newName);
        // The list is reloaded after the rename so the row shows the new name.
        fragment.refresh();
    }

    public void deleteItem(SortableSong song) {
        removeItem(song.getId(), song.getTitle(), song.getSize());
    }

    public void removeItem(long id, String name, long size) {
        // Deletion is by the song's id; the refresh that follows rereads the album, so the deleted
        // song drops out of the list.
        MediaUris.deleteSong(fragment.getActivity(), id);
        fragment.refresh();
    }

    /**
     * Deletes the song whose action sheet was opened last.
     */
    public void confirmAction() {
        deleteItem(fragment.songs.get(selectedPosition));
    }

    public void onConfirm(DialogInterface dialog, int which) {
        confirmAction();
        // The dialog is dismissed only after the delete and the refresh have run.
        dialog.dismiss();
    }
}
