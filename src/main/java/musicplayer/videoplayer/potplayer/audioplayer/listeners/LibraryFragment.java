/*
 * Lists every song in a swipe-refresh list filled by SearchSortController. initViews creates the
 * presenter and the controller, then wires row taps through onItemSelected to handleItemClick and
 * the row's more button to handleClick. The search, sort, shuffle and clear buttons go to the
 * controller or to this fragment. refresh, which BaseFragment calls after initViews, asks the
 * controller to reload.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.adapter.MediaAdapter;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.MediaUris;
import musicplayer.videoplayer.potplayer.audioplayer.playback.PlaybackLauncher;
import musicplayer.videoplayer.potplayer.audioplayer.service.PlaybackService;
import musicplayer.videoplayer.potplayer.audioplayer.model.SortableSong;

/**
 * All songs, searched and sorted by SearchSortController; songs holds the rows shown.
 */
public class LibraryFragment extends BaseFragment {

    public List<SortableSong> songs = new ArrayList<>();
    public MediaAdapter adapter;
    public LibraryPresenter presenter;
    public SearchSortController controller;
    public SearchView searchView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_library;
    }

    @Override
    public void initViews(View root) {
        presenter = new LibraryPresenter(this);
        controller = new SearchSortController(this);
        adapter = new MediaAdapter(getActivity(), songs, new ItemSelectedRelay(this));
        adapter.setClickListener(new LibraryIndexClickDelegate(presenter));
        recyclerView.setAdapter(adapter);
        // Replaces the listener that BaseFragment set, so a swipe goes through the controller.
        refreshLayout.setOnRefreshListener(new RefreshSearchDelegate(controller));
        Toolbar toolbar = root.findViewById(R.id.library_toolbar);
        toolbar.setOnMenuItemClickListener(new MenuItemClickRelay(this));
        searchView = root.findViewById(R.id.search_view);
        searchView.setOnCloseListener(new SearchCloseDelegate(controller));
        searchView.setOnQueryTextListener(new SearchQueryDelegate(controller));
        root.findViewById(R.id.btn_search).setOnClickListener(new SearchSortClickRelay(controller));
        root.findViewById(R.id.btn_sort).setOnClickListener(new SearchSortClickRelay(controller));
        root.findViewById(R.id.btn_shuffle).setOnClickListener(new ShuffleViewClickRelay(this));
        root.findViewById(R.id.btn_clear).setOnClickListener(new ClearViewClickRelay(this));
    }

    @Override
    public void refresh() {
        controller.reload();
    }

    @Override
    public void onItemSelected(int position) {
        presenter.handleItemClick(position);
    }

    /**
     * Shuffle-plays all songs.
     */
    public void onShuffleClick(View view) {
        // Fills the queue with every song, whatever the current search shows, and passes 0 where
        // BaseListFragment passes songListId.
        PlaybackService.queue.clear();
        PlaybackService.queue.addAll(MediaUris.getSongs(getActivity(), null));
        PlaybackLauncher.playShuffle(getActivity(), 0);
    }

    public void onClearClick(View view) {
        controller.applySearch("");
    }
}
