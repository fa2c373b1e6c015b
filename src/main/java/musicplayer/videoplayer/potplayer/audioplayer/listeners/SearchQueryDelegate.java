package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import androidx.appcompat.widget.SearchView;

/**
 * Applies a query submitted in the SearchView; typing alone changes nothing, since applySearch
 * sets the SearchView's text itself.
 */
public final class SearchQueryDelegate implements SearchView.OnQueryTextListener {
    public final SearchSortController controller;

    public SearchQueryDelegate(SearchSortController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // False lets the SearchView hide the keyboard as well.
        controller.applySearch(query);
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        return false;
    }
}
