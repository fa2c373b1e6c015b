/*
 * Builds a swipe-to-refresh list screen. onCreateView inflates the layout, wires the refresh
 * gesture and a vertical RecyclerView, then calls initViews and refresh in that order. Subclasses
 * supply the layout id, the views, the reload and the row selection. refreshLayout and
 * recyclerView are set before initViews runs, so subclasses can use them there.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import musicplayer.videoplayer.potplayer.audioplayer.R;

/**
 * A list that a swipe reloads.
 */
public abstract class BaseFragment extends Fragment {

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public int getLayoutId() {
        return R.layout.fragment_refresh;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        // A subclass can replace this listener in initViews, because that call comes afterwards.
        refreshLayout.setOnRefreshListener(new RefreshDelegate(this));
        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initViews(root);
        refresh();
        return root;
    }

    public abstract void initViews(View root);

    /**
     * Reloads the list and ends the refresh spinner.
     */
    public abstract void refresh();

    public abstract void onItemSelected(int position);
}
