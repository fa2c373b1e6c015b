package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.dialog.InputDialog;

/**
 * Passes the dialog text to VideoPresenter.applyInput as given, with no trimming or empty check.
 */
public final class InputTertiaryDelegate implements InputDialog.InputCallback {
    public final VideoPresenter presenter;

    public InputTertiaryDelegate(VideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onOkClick(String newName) {
        presenter.applyInput(newName);
    }
}
