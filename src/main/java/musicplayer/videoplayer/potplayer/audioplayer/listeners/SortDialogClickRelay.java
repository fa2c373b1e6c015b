package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.content.DialogInterface;

/**
 * Forwards dialog clicks to the controller; i is the button or item index.
 */
public final class SortDialogClickRelay implements DialogInterface.OnClickListener {
    public final SearchSortController controller;

    public SortDialogClickRelay(SearchSortController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        controller.onDialogClick(dialog, i);
    }
}
