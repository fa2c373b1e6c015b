package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import musicplayer.videoplayer.potplayer.audioplayer.view.MySwitch;

/**
 * Holds one seek bar and switch pair and passes both to the static onBassRowClick.
 */
public final class BassRowClickRelay implements View.OnClickListener {
    public final AppCompatSeekBar bar;
    public final MySwitch mySwitch;

    public BassRowClickRelay(AppCompatSeekBar bar, MySwitch mySwitch) {
        this.bar = bar;
        this.mySwitch = mySwitch;
    }


    @Override
    public final void onClick(View view) {
        SwitchController.onBassRowClick(bar, mySwitch, view);
    }
}
