/*
 * Lets the user pick a playlist for one song, or name a new one, and reports the choice to a
 * PlaylistListener without writing anything itself. onCreateDialog loads the playlists into the
 * field that both the row handler and the name lookup read, so both paths depend on the dialog
 * having been built. The song id travels in the arguments and survives recreation, while the
 * listener is only a field set by newInstance.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.adapter.PlaylistAdapter;
import musicplayer.videoplayer.potplayer.audioplayer.model.Folder;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.InputDialog;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.MediaUris;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.AppLinkUtils;

public class PlaylistChooseDialog extends DialogFragment {

    public List<Folder> playlists;
    public long songId;
    public PlaylistListener listener;

    public static PlaylistChooseDialog newInstance(long songId, PlaylistListener listener) {
        PlaylistChooseDialog dialog = new PlaylistChooseDialog();
        Bundle args = new Bundle();
        args.putLong("song_id", songId);
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance always sets the arguments; a dialog created another way would fail here.
        songId = getArguments().getLong("song_id");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations =
                    R.style.DialogAnimation;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_choose_playlist, null);

        RecyclerView recyclerView = view.findViewById(R.id.rv_playlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        playlists = MediaUris.getPlaylists(getActivity());

        // TYPE_PLAYLIST is passed as the adapter's item type.
        PlaylistAdapter adapter = new PlaylistAdapter(getActivity(), playlists, ChooseActionDialog.TYPE_PLAYLIST,
                new PlaylistItemClickRelay(this));
        recyclerView.setAdapter(adapter);

        view.findViewById(R.id.create_new).setOnClickListener(new ViewClickRelay(this));

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setView(view);
        return builder.create();
    }

    public void onPlaylistSelected(int position) {
        if (listener != null) {
            // Passes the picked row's id and name together with the song id.
            Folder folder = playlists.get(position);
            listener.onSongAdded(folder.getId(), folder.getName(), songId);
        }
        // Closes even when no listener is set.
        dismiss();
    }

    public void onCreateNewClick(View v) {
        // The keyboard is hidden before the name prompt opens. This dialog then closes, but its
        // instance stays the target of the prompt's OK relay.
        AppLinkUtils.hideKeyboard(requireActivity());
        InputDialog.show(getActivity(), getString(R.string.create_new), null,
                getString(R.string.msg_playlist_name_empty), new PlaylistOkClickRelay(this));
        dismiss();
    }

    public void onCreatePlaylist(String playlistName) {
        addSongToPlaylist(playlistName);
    }

    /**
     * Matches the typed name against the loaded playlists, ignoring case. Typing "rock" when
     * "Rock" exists reports onSongAdded with Rock's id but the typed "rock" as the name. A name
     * with no match is reported as a new playlist for the listener to create. With a null listener
     * nothing happens.
     */
    public void addSongToPlaylist(String playlistName) {
        // 0 is only a placeholder; it is read only after a match has overwritten it.
        long id = 0;
        boolean shouldCreate = true;

        for (Folder folder : playlists) {
            if (playlistName.equalsIgnoreCase(folder.getName())) {
                shouldCreate = false;
                id = folder.getId();
                break;
            }
        }

        if (!shouldCreate) {
            if (listener != null) {
                listener.onSongAdded(id, playlistName, songId);
            }
            return;
        }

        if (listener != null) {
            listener.onNewPlaylistCreated(playlistName, songId);
        }
    }

    public interface PlaylistListener {
        void onSongAdded(long playlistId, String playlistName, long songId);

        void onNewPlaylistCreated(String playlistName, long songId);
    }
}
