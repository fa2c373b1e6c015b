/*
 * Calls BaseFragment.refresh on each swipe-to-refresh gesture. This class does not itself turn off
 * the SwipeRefreshLayout indicator.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshDelegate implements SwipeRefreshLayout.OnRefreshListener {
    public final BaseFragment fragment;

    public RefreshDelegate(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.refresh();
    }
}
