package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.view.View;

/**
 * Forwards view clicks to the controller together with the clicked view.
 */
public final class ViewClickRelayY implements View.OnClickListener {
    public final PlayerController controller;

    public ViewClickRelayY(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        controller.onViewClick(view);
    }
}
