package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.model.Song;
import musicplayer.videoplayer.potplayer.audioplayer.playback.PlaybackLauncher;
import musicplayer.videoplayer.potplayer.audioplayer.service.PlaybackService;

/**
 * A list screen whose action sheet plays the songs that loadSongs() gathers for the chosen row.
 */
public abstract class BaseListFragment extends Fragment implements ChooseActionDialog.ActionListener {

    public List<Song> songs = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_list, container, false);
        initViews(root);
        showLoading();
        loadItems();
        showContent();
        return root;
    }

    public abstract void initViews(View root);

    public abstract void showLoading();

    /**
     * Loads the rows the screen lists.
     */
    public abstract void loadItems();

    public abstract void showContent();

    /**
     * Fills songs with those of the chosen row.
     */
    public abstract void loadSongs();

    /**
     * Adds songs to the play queue.
     */
    public abstract void addToPlaylist();

    @Override
    public void onShuffle() {
        loadSongs();
        PlaybackService.queue.clear();
        addToPlaylist();
        PlaybackLauncher.playShuffle(getActivity(), PlaybackService.songListId);
    }

    @Override
    public void onPlayNext() {
        loadSongs();
        PlaybackService.playNext(songs);
    }

    @Override
    public void onAddToQueue() {
        loadSongs();
        addToPlaylist();
    }
}
