/*
 * Shows an action menu for a video and closes after each tap. Rename, share, delete and details go
 * to the VideoActionListener stored by newInstance. Cut needs no listener and instead launches
 * another app by its package id through AppLinkUtils.openApp.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.AppLinkUtils;

public class VideoActionDialog extends DialogFragment implements View.OnClickListener {

    public VideoActionListener listener;

    /**
     * The listener is held only in this field, not in the arguments, so it is lost if the system
     * recreates the dialog.
     */
    public static VideoActionDialog newInstance(VideoActionListener listener) {
        VideoActionDialog dialog = new VideoActionDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations =
                    R.style.DialogAnimation;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_choose_video_action, null);
        view.findViewById(R.id.action_cut).setOnClickListener(this);
        view.findViewById(R.id.action_rename).setOnClickListener(this);
        view.findViewById(R.id.action_delete).setOnClickListener(this);
        view.findViewById(R.id.action_share).setOnClickListener(this);
        view.findViewById(R.id.action_detail).setOnClickListener(this);

        // No Cancel button is added here, so the dialog closes through an action tap or the
        // standard dialog dismissal.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(),
                R.style.AppCompatAlertDialogStyle);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onClick(View v) {
        // A dialog the system rebuilt, as after a rotation, has no listener; only cut runs then.
        if (listener == null && v.getId() != R.id.action_cut) {
            dismiss();
            return;
        }
        switch (v.getId()) {
            case R.id.action_cut:
                // The package id is passed to AppLinkUtils.openApp as a fixed string.
                AppLinkUtils.openApp(requireContext(), "com.editor.mp3.cutter.ringtone.video.maker.trimmer");
                break;
            case R.id.action_rename:
                listener.onRename();
                break;
            case R.id.action_share:
                listener.onShare();
                break;
            case R.id.action_delete:
                listener.onDelete();
                break;
            case R.id.action_detail:
                listener.onDetails();
                break;
        }
        // Reached for every id, including ids with no matching case.
        dismiss();
    }

    public interface VideoActionListener {
        void onRename();

        void onShare();

        void onDelete();

        void onDetails();

    }
}
