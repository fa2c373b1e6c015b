/*
 * Runs the fragment's refreshList whenever the SwipeRefreshLayout reports a pull-to-refresh
 * gesture.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshRelay implements SwipeRefreshLayout.OnRefreshListener {
    public final VideoListFragment fragment;

    public RefreshRelay(VideoListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onRefresh() {
        fragment.refreshList();
    }
}
