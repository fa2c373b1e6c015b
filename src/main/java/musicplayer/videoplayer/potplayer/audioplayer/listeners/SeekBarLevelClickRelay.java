package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.view.View;
import android.widget.SeekBar;

/**
 * Passes the seek bar given at construction and the clicked view to onLevelClick.
 */
public final class SeekBarLevelClickRelay implements View.OnClickListener {
    public final EqualizerController equalizer;
    public final SeekBar bar;

    public SeekBarLevelClickRelay(EqualizerController equalizer, SeekBar bar) {
        this.equalizer = equalizer;
        this.bar = bar;
    }


    @Override
    public final void onClick(View view) {
        equalizer.onLevelClick(bar, view);
    }
}
