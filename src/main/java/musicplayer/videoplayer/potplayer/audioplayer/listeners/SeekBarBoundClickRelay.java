/*
 * Passes the seek bar given at construction, along with the clicked view, to the equalizer's
 * onBoundClick.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.view.View;
import android.widget.SeekBar;

public final class SeekBarBoundClickRelay implements View.OnClickListener {
    public final EqualizerController equalizer;
    public final SeekBar bar;

    public SeekBarBoundClickRelay(EqualizerController equalizer, SeekBar bar) {
        this.equalizer = equalizer;
        this.bar = bar;
    }


    @Override
    public final void onClick(View view) {
        equalizer.onBoundClick(bar, view);
    }
}
