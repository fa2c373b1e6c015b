/*
 * Forwards a view click, together with the clicked view, to the controller's onViewClick.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.view.View;

public final class SearchSortClickRelay implements View.OnClickListener {
    public final SearchSortController controller;

    public SearchSortClickRelay(SearchSortController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        controller.onViewClick(view);
    }
}
