package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import musicplayer.videoplayer.potplayer.audioplayer.view.MySwitch;

/**
 * Holds one seek bar and switch pair and passes both to the static onVirtualizerRowClick.
 */
public final class VirtualizerRowClickRelay implements View.OnClickListener {
    public final AppCompatSeekBar bar;
    public final MySwitch mySwitch;

    public VirtualizerRowClickRelay(AppCompatSeekBar bar, MySwitch mySwitch) {
        this.bar = bar;
        this.mySwitch = mySwitch;
    }


    @Override
    public final void onClick(View view) {
        SwitchController.onVirtualizerRowClick(bar, mySwitch, view);
    }
}
