/*
 * Holds one seek bar and an int index, but its click handler does nothing at all.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.view.View;
import android.widget.SeekBar;

public final class SeekBarIndexClickNoop implements View.OnClickListener {
    public final SeekBar bar;
    public final int index;

    public SeekBarIndexClickNoop(SeekBar bar, int index) {
        this.bar = bar;
        this.index = index;
    }


    @Override
    public final void onClick(View view) {
    }
}
