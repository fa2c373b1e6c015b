/*
 * Lets the user set playback pitch with a slider and reports each committed value to the hosting
 * activity. The slider runs from 0 to 30 in tenths, so the pitch ranges from 0.1 to 3.0, with 0
 * raised to 1. While the user drags, only the label changes. On release and on reset, the value is
 * stored through SpeedPrefs and passed to onPitchChanged.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.SpeedPrefs;

public class PitchSpeedDialog extends DialogFragment {

    public PitchSpeedChangedListener listener;

    public static PitchSpeedDialog newInstance() {
        return new PitchSpeedDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement the listener; any other host makes attaching fail at once with a
        // ClassCastException.
        if (context instanceof PitchSpeedChangedListener) {
            listener = ((PitchSpeedChangedListener) context);
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement PitchSpeedDialog.PitchSpeedChangedListener");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_pitch_speed, null);

        TextView textSpeed = view.findViewById(R.id.text_speed);
        textSpeed.setText(String.format("Pitch %s", SpeedPrefs.getPitch(getContext())));

        SeekBar seekBar = view.findViewById(R.id.seek_bar_speed);
        seekBar.setMax(30);
        // The stored pitch is scaled by ten and truncated, so 1.25 puts the thumb at 12 while the
        // label above still shows 1.25.
        seekBar.setProgress((int) (SpeedPrefs.getPitch(getContext()) * 10));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is treated as 1, giving 0.1, so the pitch never reaches zero;
                // progress 15 shows "Pitch 1.5".
                if (progress == 0) progress = 1;
                float pitch = progress / 10.0f;
                textSpeed.setText(String.format("Pitch %s", pitch));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (progress == 0) progress = 1;
                float pitch = progress / 10.0f;
                SpeedPrefs.setPitch(getContext(), pitch);
                notifySpeedChanged(pitch);
            }
        });

        // The relay is given this dialog and the seek bar, matching the parameters of
        // onResetClick.
        view.findViewById(R.id.btn_reset).setOnClickListener(new SeekBarViewClickRelay(this, seekBar));

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(view);
        AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            // A transparent window background means only the layout's own background is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    public void onResetClick(SeekBar seekBar, View v) {
        // Moving the thumb to 10 also fires onProgressChanged, which resets the label to "Pitch
        // 1.0". The store and notify follow here because onStopTrackingTouch runs only for touch
        // drags.
        seekBar.setProgress(10);
        SpeedPrefs.setPitch(getContext(), 1.0f);
        notifySpeedChanged(1.0f);
    }

    public void notifySpeedChanged(final float pitch) {
        if (listener != null) {
            listener.onPitchChanged(pitch);
        }
    }

    public interface PitchSpeedChangedListener {
        void onPitchChanged(float pitch);
    }
}
