package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.dialog.InputDialog;

/**
 * Passes the dialog text to VideoPresenter.applyInput as given, with no trimming or empty check.
 */
public final class VideoInputDelegate implements InputDialog.InputCallback {
    public final VideoPresenter presenter;

    public VideoInputDelegate(VideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onOkClick(String newName) {
        presenter.applyInput(newName);
    }
}
