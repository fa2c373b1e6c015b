/*
 * Receives the text confirmed in an InputDialog and passes it unchanged to the fragment's
 * onQueryEntered.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.dialog.InputDialog;

public final class OkClickRelay implements InputDialog.InputCallback {
    public final VideoListFragment fragment;

    public OkClickRelay(VideoListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onOkClick(String enteredText) {
        fragment.onQueryEntered(enteredText);
    }
}
