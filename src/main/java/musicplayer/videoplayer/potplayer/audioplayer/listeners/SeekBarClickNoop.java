/*
 * Holds one seek bar, but its click handler does nothing at all.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.view.View;
import android.widget.SeekBar;

public final class SeekBarClickNoop implements View.OnClickListener {
    public final SeekBar bar;

    public SeekBarClickNoop(SeekBar bar) {
        this.bar = bar;
    }


    @Override
    public final void onClick(View view) {
    }
}
