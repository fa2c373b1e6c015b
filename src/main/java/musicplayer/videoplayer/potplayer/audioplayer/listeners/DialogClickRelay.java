package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.content.DialogInterface;

/**
 * Forwards dialog clicks to the fragment; the which argument is the button constant or list index.
 */
public final class DialogClickRelay implements DialogInterface.OnClickListener {
    public final VideoListFragment fragment;

    public DialogClickRelay(VideoListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.onDialogClick(dialog, which);
    }
}
