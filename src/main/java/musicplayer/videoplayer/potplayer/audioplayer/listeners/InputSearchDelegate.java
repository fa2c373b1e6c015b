/*
 * Passes a dialog's entered text to SearchSortController.applySearch as the query, unchanged, with
 * no trimming or empty check.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.dialog.InputDialog;

public final class InputSearchDelegate implements InputDialog.InputCallback {
    public final SearchSortController controller;

    public InputSearchDelegate(SearchSortController controller) {
        this.controller = controller;
    }

    @Override
    public final void onOkClick(String query) {
        controller.applySearch(query);
    }
}
