/*
 * Forwards a view click, together with the clicked view, to the controller's onCloseClick.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.view.View;

public final class AboutCloseClickRelay implements View.OnClickListener {
    public final AboutController controller;

    public AboutCloseClickRelay(AboutController controller) {
        this.controller = controller;
    }


    @Override
    public final void onClick(View view) {
        controller.onCloseClick(view);
    }
}
