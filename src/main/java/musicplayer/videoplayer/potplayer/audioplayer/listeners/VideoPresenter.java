/*
 * Carries out video list actions for VideoListFragment. Each tap stores its row in
 * selectedPosition, and getVideo and getUri read the video at that index of the adapter's
 * displayed, filtered list whenever an action runs, so rename, delete, share and details act on
 * the row whose sheet was opened last. Rename and delete go through a dialog first, and both
 * reload the list after the media store change.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.adapter.VideoAdapter;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.Formatter;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.InputDialog;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.MediaUris;
import musicplayer.videoplayer.potplayer.audioplayer.model.Album;

/**
 * VideoListFragment's presenter: plays a video and carries out its action sheet on the row whose
 * sheet was opened last.
 */
public class VideoPresenter implements VideoAdapter.ItemActionListener, VideoActionDialog.VideoActionListener {

    public final VideoListFragment fragment;
    public int selectedPosition;

    public VideoPresenter(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    public Album getVideo() {
        // The index is into displayedItems, the filtered list on screen, so it must still point at
        // the same row when a later dialog callback runs.
        return fragment.adapter.displayedItems.get(selectedPosition);
    }

    public Uri getUri() {
        // The video's id is appended to the external video collection's URI, so id 42 gives that
        // URI ending in "/42".
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, getVideo().getId());
    }

    @Override
    public void onItemClick(int position) {
        handleItemClick(position);
    }

    @Override
    public void onMoreClick(int position) {
        handleClick(position);
    }

    public void handleItemClick(int position) {
        selectedPosition = position;
        fragment.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(getUri(), "video/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    public void handleClick(int position) {
        selectedPosition = position;
        VideoActionDialog.newInstance(this).show(fragment.getParentFragmentManager(), null);
    }

    @Override
    public void onRename() {
        // The rename dialog starts with the current name, and VideoInputDelegate sends the entered
        // text to applyInput.
        InputDialog.show(fragment.requireActivity(), fragment.getString(R.string.rename), getVideo().getName(),
                fragment.getString(R.string.msg_name_empty), new VideoInputDelegate(this));
    }

    public void applyInput(String newName) {
        // The rename goes through the content URI, then refreshList reloads and filters the list
        // again.
        MediaUris.rename(fragment.getActivity(), getUri(), newName);
        fragment.refreshList();
    }

    @Override
    public void onDelete() {
        // The delete waits for this confirmation; its OK leads to confirmAction.
        InputDialog.confirm(fragment.requireActivity(), fragment.getString(R.string.delete),
                fragment.getString(R.string.confirm_delete, getVideo().getName()), new VideoConfirmDelegate(this));
    }

    public void confirmAction() {
        MediaUris.delete(fragment.getActivity(), getUri());
        fragment.refreshList();
    }

    @Override
    public void onShare() {
        // The video's content URI is sent as EXTRA_STREAM, and a chooser lets the user pick the
        // target.
        Intent send = new Intent(Intent.ACTION_SEND).setType("video/*").putExtra(Intent.EXTRA_STREAM, getUri());
        fragment.startActivity(Intent.createChooser(send, fragment.getString(R.string.share)));
    }

    @Override
    public void onDetails() {
        Album video = getVideo();
        // The dialog is titled with the name, and getYear goes through Formatter.formatDuration
        // before it fills the video_details string along with getArtist and getArtPath.
        fragment.showMessage(video.getName(), fragment.getString(R.string.video_details, video.getArtist(),
                Formatter.formatDuration(video.getYear()), video.getArtPath()));
    }
}
