package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshSearchDelegate implements SwipeRefreshLayout.OnRefreshListener {
    public final PlayerController controller;

    public RefreshSearchDelegate(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onRefresh() {
        // Swipe refresh reloads via the controller; the spinner stays until setRefreshing(false)
        // is called.
        controller.reload();
    }
}
