/*
 * Forwards a view click, together with the clicked view, to the controller's onThemeClick.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.view.View;

public final class ThemeViewClickRelay implements View.OnClickListener {
    public final ThemeController controller;

    public ThemeViewClickRelay(ThemeController controller) {
        this.controller = controller;
    }


    @Override
    public final void onClick(View view) {
        controller.onThemeClick(view);
    }
}
