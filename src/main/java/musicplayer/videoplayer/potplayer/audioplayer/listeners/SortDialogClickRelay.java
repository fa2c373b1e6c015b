package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.content.DialogInterface;

/**
 * Forwards dialog clicks to the controller; the which argument is the button or item index.
 */
public final class SortDialogClickRelay implements DialogInterface.OnClickListener {
    public final SearchSortController controller;

    public SortDialogClickRelay(SearchSortController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        controller.onDialogClick(dialog, which);
    }
}
