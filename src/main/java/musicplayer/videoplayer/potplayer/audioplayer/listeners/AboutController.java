/*
 * Builds and runs the about dialog for MainActivity: show inflates the layout, wires the toolbar
 * menu, the link and the close button to this controller through small listener objects, and keeps
 * the AlertDialog in dialog. Both close paths dismiss that stored dialog, so they depend on show
 * having run first.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.activity.MainActivity;

/**
 * The about dialog: its toolbar's close item and its OK button close it; its link opens the app's
 * page.
 */
public class AboutController {

    public final MainActivity activity;
    public AlertDialog dialog;

    public AboutController(MainActivity activity) {
        this.activity = activity;
    }

    public void show() {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_about, null);
        Toolbar toolbar = view.findViewById(R.id.about_toolbar);
        toolbar.inflateMenu(R.menu.menu_about);
        toolbar.setOnMenuItemClickListener(new MenuItemDelegate(this));
        view.findViewById(R.id.about_link).setOnClickListener(new AboutLinkClickRelay(this));
        view.findViewById(R.id.btn_close).setOnClickListener(new AboutCloseClickRelay(this));
        // Each show builds a new dialog and overwrites the field, so closing acts on the latest
        // one.
        dialog = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle).setView(view).show();
    }

    public boolean handleMenuItem(MenuItem item) {
        if (item.getItemId() == R.id.action_close) {
            dialog.dismiss();
            return true;
        }
        // Other menu items are left to the toolbar by returning false.
        return false;
    }

    public void onLinkClick(View view) {
        // The address comes from the about_url string resource.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.about_url))));
    }

    public void onCloseClick(View view) {
        dialog.dismiss();
    }
}
