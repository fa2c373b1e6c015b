/*
 * Lists the device's artists in a RecyclerView and acts on one artist at a time. loadItems appends
 * what MediaUris.getArtists returns to the same list the adapter was built with. showContent then
 * swaps the loading view for either that list or an empty message. Tapping a row opens an
 * AlbumFragment for that artist. The row's more action goes through showActionDialog, which
 * records selectedPosition so that the later addToPlaylist and loadSongs callbacks know which
 * artist to act on.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.activity.MainActivity;
import musicplayer.videoplayer.potplayer.audioplayer.adapter.ArtistAdapter;
import musicplayer.videoplayer.potplayer.audioplayer.model.Artist;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.MediaUris;

public class ArtistFragment extends BaseListFragment {

    public RecyclerView recyclerView;
    public ArtistAdapter adapter;
    public TextView emptyText;
    /**
     * Index into artists of the row whose action dialog was opened last; addToPlaylist and
     * loadSongs read it, so it must be set before either runs.
     */
    public int selectedPosition;
    public View loadingLayout;
    public List<Artist> artists = new ArrayList<>();

    public static ArtistFragment newInstance() {
        return new ArtistFragment();
    }

    @Override
    public void initViews(View root) {
        // The adapter keeps this list instance and loadItems fills it in place. Swapping the
        // field for a new list later would cut the adapter off from it.
        artists = new ArrayList<>();
        adapter = new ArtistAdapter(getActivity(), artists, new ArtistItemClickRelay(this));
        adapter.setClickListener(new ArtistMoreClickRelay(this));

        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        emptyText = root.findViewById(R.id.text_no_item);
        loadingLayout = root.findViewById(R.id.loading_layout);
    }

    public void showActionDialog(int position) {
        selectedPosition = position;
        // This fragment is passed as the dialog's ActionListener, so its onRename, onDelete and
        // other overrides receive the dialog's button taps.
        ChooseActionDialog dialog = ChooseActionDialog.newInstance(this);
        dialog.show(requireActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void onChangeAlbumArt() {

    }

    @Override
    public void onRename() {

    }

    @Override
    public void onDelete() {

    }

    @Override
    public void addToPlaylist() {
        MediaUris.addSongsToPlaylist(getActivity(), songs,
                artists.get(selectedPosition).getId(), 4);
    }

    @Override
    public void loadSongs() {
        // Clears first so that repeated calls replace the songs rather than pile them up. For an
        // artist whose id is 12, the selection reads "artist_id = 12".
        songs.clear();
        songs.addAll(MediaUris.getSongs(getActivity(), MediaStore.Audio.AudioColumns.ARTIST_ID +
                " = " + artists.get(selectedPosition).getId()));

    }

    @Override
    public void showLoading() {
        // Hides the list and the empty text while the loader shows; showContent later reverses
        // only the parts it needs.
        emptyText.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void loadItems() {
        artists.addAll(MediaUris.getArtists(getContext()));
    }

    @Override
    public void showContent() {
        loadingLayout.setVisibility(View.GONE);
        // With no artists the list keeps the GONE state from showLoading, and only the empty text
        // is shown.
        if (artists.isEmpty()) {
            emptyText.setText(R.string.no_have_artist);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            // Rows were added to the shared list in place, so a full refresh is needed before the
            // adapter draws them.
            adapter.notifyDataSetChanged();
        }
    }

    public void openArtistDetail(int position) {
        Artist artist = artists.get(position);
        long id = artist.getId();
        String name = artist.getName();
        // Example: an artist with 7 songs gives "7 " followed by the num_of_songs string.
        String subTitle = artist.getSongCount() + " " + getString(R.string.num_of_songs);

        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_layout, AlbumFragment.newInstance(id, name, subTitle));
        // Putting the transaction on the back stack lets Back return to this artist list.
        transaction.addToBackStack(null);
        transaction.commit();

        // Show an interstitial on roughly half of the openings
        if (System.currentTimeMillis() % 2 == 0)
            ((MainActivity) requireActivity()).showInterstitialAd();
    }

}
