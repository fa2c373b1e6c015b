/*
 * Runs MainActivity under Robolectric as a command. main runs the Screen test through JUnit; the
 * test resets the host, seeds the sample library, sets up the activity, prints the visible view
 * tree, and draws the decor view into a PNG at the path given by the launch.png system property.
 * The exit code is 0 only when the test passed.
 */
package musicplayer.videoplayer.potplayer.audioplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import musicplayer.videoplayer.potplayer.audioplayer.activity.MainActivity;

/**
 * The start command: MainActivity under Robolectric over the seeded stand-in media store. Prints
 * the view tree and writes a PNG of the screen to the file named by -Dlaunch.png.
 */
public class Launch {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Screen.class);
        // Failure traces go to standard error, while the view tree and the file message go to
        // standard output.
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes Robolectric rasterise real pixels, so the drawn bitmap holds the
     * rendered screen.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {
        @Test
        public void start() throws Exception {
            Host.start();
            Host.seed();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Runs the work posted to the main looper during setup before the tree is printed and
            // drawn.
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            print(root, "");
            // The bitmap matches the decor view's laid-out size; a zero width or height makes
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // If launch.png is not set, getProperty returns null and the FileOutputStream
            // constructor throws, which fails the test.
            try (FileOutputStream out = new FileOutputStream(System.getProperty("launch.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen written to " + System.getProperty("launch.png"));
        }

        /**
         * Prints one line per visible view, indented two spaces per level, with its class, its
         * resource entry name when the id is positive, and its text for a TextView. A view that is
         * not VISIBLE is skipped along with all of its children.
         */
        static void print(View view, String indent) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
            if (view.getVisibility() == View.VISIBLE) {
                System.out.println(indent + view.getClass().getSimpleName() + id + text);
            }
            if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
