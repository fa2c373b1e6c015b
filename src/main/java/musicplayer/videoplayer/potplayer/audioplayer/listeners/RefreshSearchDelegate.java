/*
 * Calls SearchSortController.reload on each swipe-to-refresh gesture. This class does not itself
 * turn off the SwipeRefreshLayout indicator.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshSearchDelegate implements SwipeRefreshLayout.OnRefreshListener {
    public final SearchSortController controller;

    public RefreshSearchDelegate(SearchSortController controller) {
        this.controller = controller;
    }

    @Override
    public final void onRefresh() {
        controller.reload();
    }
}
