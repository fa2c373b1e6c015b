/*
 * Lists the songs of one album, whose id travels in the fragment arguments under "album_id".
 * refresh reloads the list from the media store, a row tap goes to SongListPresenter to play, and
 * onSongMoreClick opens the song's action sheet through the same presenter.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import musicplayer.videoplayer.potplayer.audioplayer.adapter.MediaAdapter;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.MediaUris;
import musicplayer.videoplayer.potplayer.audioplayer.model.SortableSong;

/**
 * An album's songs.
 */
public class SongListFragment extends BaseFragment {

    public List<SortableSong> songs = new ArrayList<>();
    public MediaAdapter adapter;
    public SongListPresenter handler;

    public static SongListFragment newInstance(long albumId) {
        Bundle args = new Bundle();
        // The id is stored under the same key that albumArgs and SongListPresenter read back.
        args.putLong("album_id", albumId);
        SongListFragment fragment = new SongListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public String[] albumArgs() {
        // Selection arguments for the "album_id = ?" queries here and in SongListPresenter;
        // requireArguments throws if the fragment has no arguments.
        return new String[]{String.valueOf(requireArguments().getLong("album_id"))};
    }

    @Override
    public void initViews(View root) {
        handler = new SongListPresenter(this);
        // The adapter is built on the songs list object itself, which refresh later refills.
        adapter = new MediaAdapter(getActivity(), songs, new ItemClickRelay(this));
        adapter.setClickListener(new PositionClickRelay(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void refresh() {
        // The list is cleared and refilled, not replaced, so the adapter keeps showing this same
        // list object.
        songs.clear();
        songs.addAll(MediaUris.getSortableSongs(getContext(), "album_id = ?", albumArgs()));
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemSelected(int position) {
        onSongClick(position);
    }

    public void onSongClick(int position) {
        handler.handleItemClick(position);
    }

    public void onSongMoreClick(int position) {
        handler.handleClick(position);
    }
}
