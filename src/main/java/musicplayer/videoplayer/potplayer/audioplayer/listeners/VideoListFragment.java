/*
 * Lists the device's videos in a VideoAdapter and keeps the last search text in query. refreshList
 * reloads every video and then applies query again, so a pull-to-refresh keeps the current filter,
 * and onQueryEntered stores new text before filtering. Row actions go to VideoPresenter, which is
 * set as the adapter's action listener, and showMessage gives the presenter a titled message
 * dialog.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.adapter.VideoAdapter;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.InputDialog;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.MediaUris;

/**
 * The videos, searched by the text typed in its input dialog.
 */
public class VideoListFragment extends BaseFragment {

    public VideoAdapter adapter;
    public VideoPresenter presenter;
    public String query = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_videos;
    }

    @Override
    public void initViews(View root) {
        presenter = new VideoPresenter(this);
        // The adapter starts empty; videos arrive only when refresh or refreshList runs.
        adapter = new VideoAdapter(getActivity(), new ArrayList<>());
        adapter.setActionListener(presenter);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new RefreshRelay(this));
        // The search dialog opens with the current query filled in.
        root.findViewById(R.id.btn_search).setOnClickListener(v -> InputDialog.show(requireActivity(),
                getString(R.string.search), query, getString(R.string.msg_search_empty), new OkClickRelay(this)));
    }

    @Override
    public void refresh() {
        refreshList();
    }

    public void refreshList() {
        adapter.replaceAll(MediaUris.getVideos(getActivity()));
        // Filtering after replaceAll applies the search to the freshly loaded list.
        adapter.filter(query);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemSelected(int position) {
        presenter.handleItemClick(position);
    }

    public void onQueryEntered(String text) {
        // The text is stored first so that later reloads filter by it as well.
        query = text;
        adapter.filter(text);
    }

    public void showMessage(String title, String message) {
        // A plain message dialog with a single OK button.
        new AlertDialog.Builder(requireActivity(), R.style.AppCompatAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogClickRelay(this))
                .show();
    }

    public void onDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
