/*
 * Click listener that stores a seek bar, a MySwitch, a text view and a context in final fields
 * when it is built; SwitchToggleListener takes the same four values. One instance stays bound to
 * those views for its lifetime.
 */
package musicplayer.videoplayer.potplayer.audioplayer.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import musicplayer.videoplayer.potplayer.audioplayer.view.MySwitch;

public final class SwitchClickListener implements View.OnClickListener {
    public final AppCompatSeekBar seekBar;
    public final MySwitch mySwitch;
    public final TextView textView;
    public final Context context;

    public SwitchClickListener(AppCompatSeekBar seekBar, MySwitch mySwitch, TextView textView, Context context) {
        this.seekBar = seekBar;
        this.mySwitch = mySwitch;
        this.textView = textView;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
    }
}
