package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.view.View;
import android.widget.SeekBar;

/**
 * Passes the seek bar given at construction and the clicked view to onAnyClick.
 */
public final class SeekBarAnyClickRelay implements View.OnClickListener {
    public final EqualizerController equalizer;
    public final SeekBar bar;

    public SeekBarAnyClickRelay(EqualizerController equalizer, SeekBar bar) {
        this.equalizer = equalizer;
        this.bar = bar;
    }


    @Override
    public final void onClick(View view) {
        equalizer.onAnyClick(bar, view);
    }
}
