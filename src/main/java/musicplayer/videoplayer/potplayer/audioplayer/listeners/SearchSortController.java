/*
 * Keeps every song in allSongs and fills LibraryFragment's songs list with the ones that match the
 * current query, sorted, then redraws the adapter. reload refetches allSongs, and the sort dialog
 * sets the static sort fields on SortableSong; each of the paths shown ends in applySearch, so the
 * filter and the order are applied together. The query field keeps the last search, so reloads and
 * sort changes keep it.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.InputDialog;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.MediaUris;
import musicplayer.videoplayer.potplayer.audioplayer.model.SortableSong;

/**
 * LibraryFragment's search and sort over all songs.
 */
public class SearchSortController {

    public final LibraryFragment fragment;
    public List<SortableSong> allSongs = new ArrayList<>();
    public String query = "";

    public SearchSortController(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows the songs whose name holds query, ignoring case; an empty query shows all.
     */
    public void applySearch(String query) {
        this.query = query;
        // The SearchView gets the text without a submit, so this does not call back into the query
        // listener's submit handler.
        fragment.searchView.setQuery(query, false);
        fragment.songs.clear();
        for (SortableSong song : allSongs) {
            // Both sides are lowercased, so "Rock" matches a song named "hard rock live"; an empty
            // query is contained in every name.
            if (song.getName().toLowerCase().contains(query.toLowerCase())) {
                fragment.songs.add(song);
            }
        }
        // The sort runs after filtering, so the order follows whatever sort fields are set when
        // this is called.
        Collections.sort(fragment.songs);
        fragment.adapter.notifyDataSetChanged();
    }

    /**
     * Clears the search; false lets the SearchView clear and collapse too.
     */
    public boolean onSearchClosed() {
        applySearch("");
        return false;
    }

    public void reload() {
        // Null selection and arguments fetch every song; the saved query is then applied again,
        // and the refresh spinner is stopped last.
        allSongs = MediaUris.getSortableSongs(fragment.getActivity(), null, null);
        applySearch(query);
        fragment.refreshLayout.setRefreshing(false);
    }

    /**
     * Items 0 to 3: name ascending, name descending, date ascending, date descending.
     */
    public void onDialogClick(DialogInterface dialog, int which) {
        // For item 3, sortField is 3 / 2 = 1 and sortOrder is 3 % 2 = 1; onViewClick checks the
        // same item again with 1 * 2 + 1 = 3.
        SortableSong.sortField = which / 2;
        SortableSong.sortOrder = which % 2;
        applySearch(query);
        dialog.dismiss();
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.btn_search) {
            // The search dialog opens with the current query filled in.
            InputDialog.show(fragment.requireActivity(), fragment.getString(R.string.search), query,
                    fragment.getString(R.string.msg_search_empty), new InputSearchDelegate(this));
        } else {
            // Any view other than the search button opens the sort dialog.
            new AlertDialog.Builder(fragment.requireActivity(), R.style.AppCompatAlertDialogStyle)
                    .setTitle(R.string.sort)
                    .setSingleChoiceItems(R.array.sort_orders, SortableSong.sortField * 2 + SortableSong.sortOrder,
                            new SortDialogClickRelay(this))
                    .setNegativeButton(android.R.string.cancel, new CancelDialogRelay(fragment.presenter))
                    .show();
        }
    }
}
