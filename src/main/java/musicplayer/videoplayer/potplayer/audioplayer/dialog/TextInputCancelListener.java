/*
 * Dialog button listener for text input that captures the edit text, a context, a string value and
 * an InputCallback. On each click it passes them, with the dialog and the button index, to
 * InputDialog.cancelInput.
 */
package musicplayer.videoplayer.potplayer.audioplayer.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

public final class TextInputCancelListener implements DialogInterface.OnClickListener {
    public final AppCompatEditText text;
    public final Context context;
    public final String value;
    public final InputDialog.InputCallback callback;

    public TextInputCancelListener(AppCompatEditText text, Context context, String value,
                                    InputDialog.InputCallback callback) {
        this.text = text;
        this.context = context;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        InputDialog.cancelInput(text, context, value, callback, dialog, which);
    }
}
