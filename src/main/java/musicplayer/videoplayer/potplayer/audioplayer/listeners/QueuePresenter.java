/*
 * Turns queue screen actions into PlaybackService and PlaybackLauncher calls. handleClick records
 * the tapped queue index in selected before it opens the entry's action sheet, and removeItem
 * later removes that recorded index, so the queue must not shift between the two calls. After each
 * change it calls fragment.refresh so the list, which shows the queue itself, redraws.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.content.DialogInterface;
import android.view.View;

import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.MediaUris;
import musicplayer.videoplayer.potplayer.audioplayer.model.Song;
import musicplayer.videoplayer.potplayer.audioplayer.model.SortableSong;
import musicplayer.videoplayer.potplayer.audioplayer.playback.PlaybackLauncher;
import musicplayer.videoplayer.potplayer.audioplayer.service.PlaybackService;

/**
 * QueueFragment's presenter: plays an entry, opens its action sheet, where delete takes that
 * entry off the queue, clears the queue and runs the playback buttons.
 */
public class QueuePresenter {

    public final QueueFragment fragment;

    /**
     * Queue index of the entry whose action sheet was opened last.
     */
    public int selected;

    public QueuePresenter(QueueFragment fragment) {
        this.fragment = fragment;
    }

    public void handleItemClick(int position) {
        // A row tap plays the queue from that index.
        PlaybackService.playFrom(fragment.getActivity(), position);
    }

    public void handleClick(int position) {
        selected = position;
        // The queue entry is looked up again in the media store by its id to get a SortableSong;
        // get(0) expects the query to match at least one song.
        Song queued = PlaybackService.queue.get(position);
        SortableSong song = MediaUris.getSortableSongs(fragment.getActivity(), "_id = ?",
                new String[]{String.valueOf(queued.getId())}).get(0);
        // The null passed as input delegate gives the sheet no rename handler here, and the
        // confirm delegate carries the song's id, title and size back to this presenter.
        SongActionDialog.newInstance(song.getTitle(), true, new ActionPresenter(fragment.requireActivity(), song, null,
                new QueueConfirmTrackDelegate(this, song.getId(), song.getTitle(), song.getSize()),
                fragment::refresh)).show(fragment.getParentFragmentManager(), null);
    }

    public void removeItem(long id, String name, long size) {
        PlaybackService.removeAt(selected);
        fragment.refresh();
    }

    /**
     * Clearing the queue stops playback.
     */
    public void onDialogConfirm(DialogInterface dialog, int which) {
        // The queue is emptied before playback stops, and refresh afterwards makes the adapter
        // show the empty list.
        PlaybackService.queue.clear();
        PlaybackLauncher.stop(fragment.getActivity());
        fragment.refresh();
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_previous:
                PlaybackLauncher.previous(fragment.getActivity());
                break;
            case R.id.btn_play_pause:
                // A null player counts as not playing, so the button then starts playback.
                if (PlaybackService.player != null && PlaybackService.player.isPlaying()) {
                    PlaybackLauncher.pause(fragment.getActivity());
                } else {
                    PlaybackLauncher.play(fragment.getActivity());
                }
                break;
            case R.id.btn_next:
                PlaybackLauncher.next(fragment.getActivity());
                break;
            // A view with any other id does nothing.
            case R.id.btn_stop:
                PlaybackLauncher.stop(fragment.getActivity());
                break;
        }
    }
}
