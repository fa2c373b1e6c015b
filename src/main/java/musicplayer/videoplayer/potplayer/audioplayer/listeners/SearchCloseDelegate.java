/*
 * Routes SearchView close events to SearchSortController.onSearchClosed and returns its result. A
 * true return tells SearchView to skip its default clearing and collapsing.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import androidx.appcompat.widget.SearchView;

public final class SearchCloseDelegate implements SearchView.OnCloseListener {
    public final SearchSortController controller;

    public SearchCloseDelegate(SearchSortController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onClose() {
        return controller.onSearchClosed();
    }
}
