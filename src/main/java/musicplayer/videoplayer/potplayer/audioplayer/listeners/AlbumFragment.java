/*
 * Lists the albums of one artist, whose id, name and subtitle come from the arguments set in
 * newInstance. BaseListFragment's onCreateView calls initViews, showLoading, loadItems and
 * showContent in that order. loadItems fills albums from the media store, and showContent hides
 * the spinner and refreshes the adapter. Tapping a row opens that album's songs. The more button
 * records selectedPosition and opens an action sheet whose shuffle, play-next and queue actions
 * come back through loadSongs and addToPlaylist. Changing album art starts an image picker; the
 * picked image is saved for the selected album and the list is reloaded.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.adapter.MediaAdapter;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.AlbumArtUtils;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.BitmapLoader;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.MediaUris;
import musicplayer.videoplayer.potplayer.audioplayer.model.Album;

/**
 * An artist's albums, with the artist's name and song count as the title.
 */
public class AlbumFragment extends BaseListFragment {

    /**
     * onActivityResult matches this request code to recognise the image picker's result.
     */
    public static final int REQUEST_ALBUM_ART = 1;

    /**
     * The adapter holds this same list, so loadItems refills it in place instead of replacing it.
     */
    public List<Album> albums = new ArrayList<>();
    public MediaAdapter adapter;
    public View loadingLayout;
    /**
     * Set by showActionDialog before the sheet opens; loadSongs, addToPlaylist and
     * onActivityResult all read it, so they act on the row whose sheet was opened last.
     */
    public int selectedPosition;

    public static AlbumFragment newInstance(long artistId, String name, String subTitle) {
        Bundle args = new Bundle();
        args.putLong("artist_id", artistId);
        args.putString("name", name);
        args.putString("sub_title", subTitle);
        AlbumFragment fragment = new AlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View root) {
        // Requires an AppCompatActivity host with a support action bar; the artist title stays
        // until onDestroyView resets it.
        ActionBar bar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        bar.setTitle(requireArguments().getString("name"));
        bar.setSubtitle(requireArguments().getString("sub_title"));
        // A plain row click opens the album, while the separate click listener opens the action
        // sheet.
        adapter = new MediaAdapter(getActivity(), albums, this::openAlbum);
        adapter.setClickListener(this::showActionDialog);
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        loadingLayout = root.findViewById(R.id.loading_layout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ActionBar bar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        bar.setTitle(R.string.app_name);
        // Restores the app title and clears the subtitle, so the screen left behind does not keep
        // this artist's name.
        bar.setSubtitle(null);
    }

    @Override
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadItems() {
        albums.clear();
        // Queries only the albums of the artist id from the arguments.
        albums.addAll(MediaUris.getAlbums(getContext(), requireArguments().getLong("artist_id")));
    }

    @Override
    public void showContent() {
        loadingLayout.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    public void openAlbum(int position) {
        // Replaces the content area with the album's song list and adds the step to the back
        // stack, so Back returns to this list.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_layout, SongListFragment.newInstance(albums.get(position).getId()))
                .addToBackStack(null)
                .commit();
    }

    public void showActionDialog(int position) {
        selectedPosition = position;
        ChooseActionDialog.newInstanceWithType(ChooseActionDialog.TYPE_SONG, this)
                .show(requireActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void loadSongs() {
        songs.clear();
        // Selects songs whose album_id equals the selected album's id, bound as a string argument.
        songs.addAll(MediaUris.getSongs(getActivity(), "album_id = ?",
                new String[]{String.valueOf(albums.get(selectedPosition).getId())}));
    }

    @Override
    public void addToPlaylist() {
        MediaUris.addSongsToPlaylist(getActivity(), songs, albums.get(selectedPosition).getId(), 3);
    }

    /**
     * Picks an image for the album's art.
     */
    @Override
    public void onChangeAlbumArt() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_ALBUM_ART);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and a null result intent.
        if (requestCode == REQUEST_ALBUM_ART && resultCode == Activity.RESULT_OK && data != null) {
            // The picked image is loaded through BitmapLoader with 500 as its size argument, then
            // saved as the selected album's artwork.
            AlbumArtUtils.saveArtwork(getActivity(), BitmapLoader.loadUriBitmap(getActivity(), data.getData(), 500),
                    albums.get(selectedPosition).getId());
            // Reloads albums and redraws the list so the new artwork appears.
            loadItems();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRename() {
    }

    @Override
    public void onDelete() {
    }
}
