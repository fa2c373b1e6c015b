/*
 * Tests the helpers in the dialog package on a Robolectric application: toasts, duration text,
 * bitmap loading and cropping from file URIs, saving and deleting album art through the media
 * store, and the input and confirm dialogs shown over MainActivity. The dialog tests idle the main
 * looper before they read the latest dialog or toast.
 */
package musicplayer.videoplayer.potplayer.audioplayer.dialog;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import musicplayer.videoplayer.potplayer.audioplayer.Host;
import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.activity.MainActivity;
import musicplayer.videoplayer.potplayer.audioplayer.model.Video;

import static musicplayer.videoplayer.potplayer.audioplayer.listeners.ArtistScreensTest.type;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    Application app;

    @Before
    public void setUp() {
        app = Host.start();
    }

    @Test
    public void toastGetsItsBackground() {
        // Both the string overload and the string-resource overload are expected to show their
        // text on a toast whose view has a background.
        ToastUtils.showToast(app, "hello", Toast.LENGTH_SHORT);
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertNotNull(ShadowToast.getLatestToast().getView().getBackground());
        ToastUtils.showToastResource(app, R.string.create_new, Toast.LENGTH_SHORT);
        assertEquals(app.getString(R.string.create_new), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formatsDurations() {
        // Under one second rounds down to 0:00. 95000 ms is 1 min 35 s. At 3725000 ms, which is 1
        // h 2 min 5 s, an hour field appears and the minutes get two digits.
        assertEquals("0:00", Formatter.formatDuration(999));
        assertEquals("1:35", Formatter.formatDuration(95000));
        assertEquals("1:02:05", Formatter.formatDuration(3725000));
    }

    /**
     * A 200x100 image: red, green, blue from left to right in quarters, half and quarter.
     */
    Uri stripes() throws Exception {
        // Columns 0 to 49 are red, 150 to 199 are blue, and the middle 100 are green; each pass of
        // the inner loop paints one red pixel from the left and its mirror pixel from the right.
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 50; x++) {
                bitmap.setPixel(x, y, Color.RED);
                bitmap.setPixel(199 - x, y, Color.BLUE);
            }
        }
        // Written to the cache directory so a file URI can be handed to the loaders; each call
        // overwrites the same file.
        File file = new File(app.getCacheDir(), "stripes.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void loadsScalesAndCropsBitmaps() throws Exception {
        // Asked for a width of 50, the 200x100 image keeps its 2:1 shape and comes out 50x25.
        Bitmap scaled = BitmapLoader.loadUriBitmap(app, stripes(), 50);
        assertEquals(50, scaled.getWidth());
        assertEquals(25, scaled.getHeight());
        // The thumbnail is a 40x40 square, and green at both edges means that only the middle
        // 100x100 square, which is all green, was kept, with the red and blue quarters cut off.
        Bitmap thumb = BitmapLoader.loadUriThumbnail(app, stripes(), 40);
        assertEquals(40, thumb.getWidth());
        assertEquals(40, thumb.getHeight());
        assertEquals(Color.GREEN, thumb.getPixel(1, 20));
        assertEquals(Color.GREEN, thumb.getPixel(38, 20));
        // The drawable resource is expected to be scaled to a width of 12 pixels.
        Bitmap icon = BitmapLoader.loadResourceBitmap(app, R.drawable.ic_theme, 12);
        assertEquals(12, icon.getWidth());
        // A missing file is expected to give null rather than throw.
        assertNull(BitmapLoader.loadUriBitmap(app, Uri.fromFile(new File("/no/such.png")), 50));
    }

    @Test
    public void savesAndDeletesAlbumArt() throws Exception {
        Bitmap art = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // The first save, made before any album art row exists, is expected to succeed and leave a
        // non-empty file at the path the store resolves for album 10.
        assertTrue(AlbumArtUtils.saveArtwork(app, art, 10));
        String path = MediaPathResolver.resolvePath(app, MediaUris.getAlbumArtUri(10));
        assertTrue(new File(path).length() > 0);
        // Now the row exists, so the store's own file is written.
        assertTrue(AlbumArtUtils.saveArtwork(app, art, 10));
        // A null bitmap is refused with false.
        assertFalse(AlbumArtUtils.saveArtwork(app, null, 10));
        List<Video> albums = new ArrayList<>();
        // deleteArtworks takes Video entries; the test expects the one with id 10 to remove album
        // 10's art.
        albums.add(new Video(10, "album", null, null, 0, 0));
        AlbumArtUtils.deleteArtworks(app, albums);
        // Deletion is expected to remove both the file and the row, so the album art URI no longer
        // resolves.
        assertFalse(new File(path).exists());
        assertNull(MediaPathResolver.resolvePath(app, MediaUris.getAlbumArtUri(10)));
    }

    AlertDialog latest() {
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void inputDialogRefusesAnEmptyNameAndHandsOnText() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> entered = new ArrayList<>();
        // A name made only of spaces is refused: a toast shows the given message and the callback
        // is never called.
        InputDialog.show(activity, "Name", "  ", "Name is empty", entered::add);
        AlertDialog dialog = latest();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Name is empty", ShadowToast.getTextOfLatestToast());
        assertTrue(entered.isEmpty());

        // With a valid name, the callback is expected to receive exactly the typed text, once, and
        // the dialog is expected to close.
        InputDialog.show(activity, "Name", "Rock", "Name is empty", entered::add);
        dialog = latest();
        type("Jazz");
        assertEquals("[Jazz]", entered.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmDialogRunsOnlyOnOk() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array lets the lambda count its calls.
        int[] confirmed = {0};
        InputDialog.confirm(activity, "Delete", "Sure?", () -> confirmed[0]++);
        // Cancel must not run the action; OK must run it exactly once.
        latest().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, confirmed[0]);
        InputDialog.confirm(activity, "Delete", "Sure?", () -> confirmed[0]++);
        latest().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, confirmed[0]);
    }
}
