/*
 * A SwitchCompat subclass that adds no behaviour; both constructors pass the context, and the
 * layout attributes when inflated, straight to SwitchCompat.
 */
package musicplayer.videoplayer.potplayer.audioplayer.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class MySwitch extends SwitchCompat {

    public MySwitch(Context context) {
        super(context);
    }

    public MySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
