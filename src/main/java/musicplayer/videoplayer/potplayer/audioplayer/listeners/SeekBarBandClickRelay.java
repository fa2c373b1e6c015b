package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.view.View;
import android.widget.SeekBar;

/**
 * Passes the seek bar given at construction and the clicked view to onBandClick.
 */
public final class SeekBarBandClickRelay implements View.OnClickListener {
    public final EqualizerController equalizer;
    public final SeekBar bar;

    public SeekBarBandClickRelay(EqualizerController equalizer, SeekBar bar) {
        this.equalizer = equalizer;
        this.bar = bar;
    }


    @Override
    public final void onClick(View view) {
        equalizer.onBandClick(bar, view);
    }
}
