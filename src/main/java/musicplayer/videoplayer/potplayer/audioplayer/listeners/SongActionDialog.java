/*
 * Shows the action menu for one song, forwards the tapped action to a SongActionListener, then
 * closes in every case. Two flags from the arguments trim the menu: inQueue hides play next and
 * add to queue, and inActivity hides rename and delete. The title is read from the arguments as
 * well. The listener lives only in a field set by the factory, so a recreated dialog closes on any
 * tap without forwarding it.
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

public class SongActionDialog extends DialogFragment implements View.OnClickListener {

    public static final String KEY_SONG_IN_QUEUE = "song_in_queue";
    public static final String KEY_SONG_IN_ACTIVITY = "song_in_activity";

    public String title;
    public boolean inQueue;
    public boolean inActivity;
    public SongActionListener listener;

    /**
     * Sets no in-activity flag, so onCreate reads false for it, and rename and delete stay
     * visible.
     */
    public static SongActionDialog newInstance(String title, boolean inQueue, SongActionListener listener) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putBoolean(KEY_SONG_IN_QUEUE, inQueue);
        SongActionDialog dialog = new SongActionDialog();
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    public static SongActionDialog newInstanceWithActivity(String title, boolean inQueue, boolean inActivity, SongActionListener listener) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putBoolean(KEY_SONG_IN_QUEUE, inQueue);
        args.putBoolean(KEY_SONG_IN_ACTIVITY, inActivity);
        SongActionDialog dialog = new SongActionDialog();
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments, which both factories always supply; a boolean key that is absent reads
        // as false.
        title = getArguments().getString("title");
        inQueue = getArguments().getBoolean(KEY_SONG_IN_QUEUE);
        inActivity = getArguments().getBoolean(KEY_SONG_IN_ACTIVITY);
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
        View view = getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_choose_action, null);

        // Hiding happens before the wiring below. The hidden buttons still get listeners, but a
        // GONE view receives no taps.
        if (inQueue) {
            view.findViewById(R.id.btn_play_next).setVisibility(View.GONE);
            view.findViewById(R.id.btn_add_to_queue).setVisibility(View.GONE);
        }
        if (inActivity) {
            view.findViewById(R.id.btn_rename).setVisibility(View.GONE);
            view.findViewById(R.id.btn_delete).setVisibility(View.GONE);
        }
        view.findViewById(R.id.btn_play_next).setOnClickListener(this);
        view.findViewById(R.id.btn_add_to_queue).setOnClickListener(this);
        view.findViewById(R.id.btn_add_to_playlist).setOnClickListener(this);
        view.findViewById(R.id.btn_set_as_ringtone).setOnClickListener(this);
        view.findViewById(R.id.btn_send).setOnClickListener(this);
        view.findViewById(R.id.btn_details).setOnClickListener(this);
        view.findViewById(R.id.btn_rename).setOnClickListener(this);
        view.findViewById(R.id.btn_delete).setOnClickListener(this);
        view.findViewById(R.id.btn_cut).setOnClickListener(this);

        // Uses getActivity() rather than requireActivity(), so it assumes the dialog is attached
        // when it is built.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            switch (v.getId()) {
                case R.id.btn_play_next:
                    listener.onPlayNext();
                    break;
                case R.id.btn_add_to_queue:
                    listener.onAddToQueue();
                    break;
                case R.id.btn_add_to_playlist:
                    listener.onAddToPlaylist();
                    break;
                case R.id.btn_set_as_ringtone:
                    listener.onSetAsRingtone();
                    break;
                case R.id.btn_send:
                    listener.onSend();
                    break;
                case R.id.btn_details:
                    listener.onDetails();
                    break;
                case R.id.btn_rename:
                    listener.onRename();
                    break;
                case R.id.btn_delete:
                    listener.onDelete();
                    break;
                case R.id.btn_cut:
                    listener.onCut();
                    break;
                // Unmatched ids do nothing here but still reach the dismiss below.
                default:
                    break;
            }
        }
        // Sits outside the null check, so the menu closes even when no listener is set.
        dismiss();
    }


    public interface SongActionListener {
        void onPlayNext();

        void onAddToQueue();

        void onAddToPlaylist();

        void onSetAsRingtone();

        void onSend();

        void onDetails();

        void onRename();

        void onDelete();

        void onCut();
    }
}
