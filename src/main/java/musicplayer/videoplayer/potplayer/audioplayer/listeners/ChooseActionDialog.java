/*
 * Shows a pop-up of actions for an item, forwards the tapped button to an ActionListener, then
 * closes. The action type, passed through the fragment arguments, decides in onCreateDialog which
 * optional buttons are wired or hidden. Shuffle, play next and add to queue are wired in every
 * case. The listener is kept only in a field set by the factory methods, not in the arguments, so
 * a copy the system recreates has it null, and onClick then ignores taps.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import musicplayer.videoplayer.potplayer.audioplayer.R;

public class ChooseActionDialog extends DialogFragment implements View.OnClickListener {

    public final static int TYPE_DEFAULT = 0;
    public final static int TYPE_SONG = 1;
    public final static int TYPE_PLAYLIST = 2;

    public final static String KEY_IS_PLAYLIST = "isPlaylist";

    public ActionListener listener;
    /**
     * Read from the arguments in onCreate, before onCreateDialog uses it; stays TYPE_DEFAULT when
     * the dialog comes from newInstance, which sets no arguments.
     */
    public int actionType = TYPE_DEFAULT;

    public static ChooseActionDialog newInstance(ActionListener listener) {
        ChooseActionDialog dialog = new ChooseActionDialog();
        dialog.listener = listener;
        return dialog;
    }

    public static ChooseActionDialog newInstanceWithType(int type, ActionListener listener) {
        Bundle args = new Bundle();
        // The key is named for playlists but holds any of the TYPE_ constants.
        args.putInt(KEY_IS_PLAYLIST, type);
        ChooseActionDialog dialog = new ChooseActionDialog();
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            actionType = getArguments().getInt(KEY_IS_PLAYLIST);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_choose_action_2, null);
        view.findViewById(R.id.btn_shuffle).setOnClickListener(this);
        view.findViewById(R.id.btn_play_next).setOnClickListener(this);
        view.findViewById(R.id.btn_add_to_queue).setOnClickListener(this);

        // Any value outside the three constants falls into the default branch and hides all three
        // optional buttons.
        switch (actionType) {
            case TYPE_DEFAULT:
            default:
                view.findViewById(R.id.btn_change_album_art).setVisibility(View.GONE);
                view.findViewById(R.id.btn_rename).setVisibility(View.GONE);
                view.findViewById(R.id.btn_delete).setVisibility(View.GONE);
                break;

            // Song items keep the album-art button, which is wired only in this branch, and lose
            // rename and delete.
            case TYPE_SONG:
                view.findViewById(R.id.btn_change_album_art).setOnClickListener(this);
                view.findViewById(R.id.btn_rename).setVisibility(View.GONE);
                view.findViewById(R.id.btn_delete).setVisibility(View.GONE);
                break;

            case TYPE_PLAYLIST:
                view.findViewById(R.id.btn_change_album_art).setVisibility(View.GONE);
                view.findViewById(R.id.btn_rename).setOnClickListener(this);
                view.findViewById(R.id.btn_delete).setOnClickListener(this);
                break;
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AppCompatAlertDialogStyle);
        // A null click listener lets Cancel simply close the dialog.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setView(view);
        return builder.create();
    }


    @Override
    public void onClick(View v) {
        if (listener != null) {
            switch (v.getId()) {
                case R.id.btn_shuffle:
                    listener.onShuffle();
                    break;
                case R.id.btn_play_next:
                    listener.onPlayNext();
                    break;
                case R.id.btn_add_to_queue:
                    listener.onAddToQueue();
                    break;
                case R.id.btn_rename:
                    listener.onRename();
                    break;
                case R.id.btn_change_album_art:
                    listener.onChangeAlbumArt();
                    break;
                case R.id.btn_delete:
                    listener.onDelete();
                    break;
            }
            // Closes after any forwarded tap, including a button with no matching case.
            dismiss();
        }
    }


    public interface ActionListener {
        void onChangeAlbumArt();

        void onRename();

        void onDelete();

        void onShuffle();

        void onPlayNext();

        void onAddToQueue();
    }
}
