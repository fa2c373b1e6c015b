/*
 * Shows PlaybackService.queue in a list with a toolbar menu and four playback buttons, and passes
 * every action to a QueuePresenter built in initViews. A row tap plays from that position, while
 * the adapter's separate click listener opens that entry's action sheet. The adapter is given the
 * queue list itself, so after the presenter changes the queue, refresh only has to notify the
 * adapter.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.adapter.MediaAdapter;
import musicplayer.videoplayer.potplayer.audioplayer.service.PlaybackService;

/**
 * The play queue and the playback buttons.
 */
public class QueueFragment extends BaseFragment {

    public MediaAdapter adapter;
    public QueuePresenter presenter;
    public Toolbar toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_queue;
    }

    @Override
    public void initViews(View root) {
        // The presenter must exist before the relays below are built, since each of them keeps
        // this reference.
        presenter = new QueuePresenter(this);
        adapter = new MediaAdapter(getActivity(), PlaybackService.queue, new ItemSelectedRelay(this));
        adapter.setClickListener(new QueueIndexClickDelegate(presenter));
        recyclerView.setAdapter(adapter);
        toolbar = root.findViewById(R.id.queue_toolbar);
        toolbar.inflateMenu(R.menu.menu_queue);
        toolbar.setOnMenuItemClickListener(new QueueMenuItemClickRelay(this));
        root.findViewById(R.id.btn_menu).setOnClickListener(new MenuViewClickRelay(this));
        // Each of the four buttons gets its own relay to the same presenter, which tells them
        // apart by view id.
        for (int id : new int[]{R.id.btn_previous, R.id.btn_play_pause, R.id.btn_next, R.id.btn_stop}) {
            root.findViewById(id).setOnClickListener(new QueueViewClickRelay(presenter));
        }
    }

    @Override
    public void refresh() {
        adapter.notifyDataSetChanged();
        // The adapter is notified first, then the pull-to-refresh spinner is stopped.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemSelected(int position) {
        presenter.handleItemClick(position);
    }

    public boolean onMenuItemSelected(MenuItem item) {
        // Only the clear-queue item is handled, and false for any other item leaves the click
        // unhandled. The queue is cleared only from the dialog's OK button; Cancel has no listener
        // and just closes the dialog.
        if (item.getItemId() == R.id.action_clear_queue) {
            new AlertDialog.Builder(requireActivity(), R.style.AppCompatAlertDialogStyle)
                    .setMessage(R.string.confirm_clear_queue)
                    .setPositiveButton(android.R.string.ok, new QueueDialogClickRelay(presenter))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return true;
        }
        return false;
    }

    public void onMenuClick(View view) {
        // The menu button opens the same toolbar menu that onMenuItemSelected handles.
        toolbar.showOverflowMenu();
    }
}
