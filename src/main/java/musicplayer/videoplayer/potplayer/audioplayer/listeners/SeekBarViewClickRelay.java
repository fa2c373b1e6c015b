/*
 * Passes the seek bar given at construction, along with the clicked view, to the dialog's
 * onResetClick.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.view.View;
import android.widget.SeekBar;

public final class SeekBarViewClickRelay implements View.OnClickListener {
    public final PitchSpeedDialog dialog;
    public final SeekBar seekBar;

    public SeekBarViewClickRelay(PitchSpeedDialog dialog, SeekBar seekBar) {
        this.dialog = dialog;
        this.seekBar = seekBar;
    }


    @Override
    public final void onClick(View view) {
        dialog.onResetClick(seekBar, view);
    }
}
