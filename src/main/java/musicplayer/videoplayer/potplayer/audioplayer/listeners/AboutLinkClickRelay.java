/*
 * Forwards a view click, together with the clicked view, to the controller's onLinkClick.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.view.View;

public final class AboutLinkClickRelay implements View.OnClickListener {
    public final AboutController controller;

    public AboutLinkClickRelay(AboutController controller) {
        this.controller = controller;
    }


    @Override
    public final void onClick(View view) {
        controller.onLinkClick(view);
    }
}
