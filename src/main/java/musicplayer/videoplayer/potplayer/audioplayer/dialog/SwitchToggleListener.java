/*
 * Click listener that captures a seek bar, a MySwitch, a text view and a context. On each click it
 * passes them, with the clicked view, to InputDialog.toggleSwitch. The fields are final, so the
 * listener always acts on the views it was built with.
 */
package musicplayer.videoplayer.potplayer.audioplayer.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import musicplayer.videoplayer.potplayer.audioplayer.view.MySwitch;

public final class SwitchToggleListener implements View.OnClickListener {
    public final AppCompatSeekBar seekBar;
    public final MySwitch mySwitch;
    public final TextView textView;
    public final Context context;

    public SwitchToggleListener(AppCompatSeekBar seekBar, MySwitch mySwitch, TextView textView, Context context) {
        this.seekBar = seekBar;
        this.mySwitch = mySwitch;
        this.textView = textView;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        InputDialog.toggleSwitch(seekBar, mySwitch, textView, context, v);
    }
}
