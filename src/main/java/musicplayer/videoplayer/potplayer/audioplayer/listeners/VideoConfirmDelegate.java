package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.dialog.InputDialog;

/**
 * Confirm callback with no captured state; VideoPresenter itself decides what confirmAction applies
 * to.
 */
public final class VideoConfirmDelegate implements InputDialog.ConfirmCallback {
    public final VideoPresenter presenter;

    public VideoConfirmDelegate(VideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onOkClick() {
        presenter.confirmAction();
    }
}
