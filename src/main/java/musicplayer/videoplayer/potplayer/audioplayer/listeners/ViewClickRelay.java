/*
 * Forwards a view click, together with the clicked view, to the dialog's onCreateNewClick.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.view.View;

public final class ViewClickRelay implements View.OnClickListener {
    public final PlaylistChooseDialog dialog;

    public ViewClickRelay(PlaylistChooseDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        dialog.onCreateNewClick(view);
    }
}
