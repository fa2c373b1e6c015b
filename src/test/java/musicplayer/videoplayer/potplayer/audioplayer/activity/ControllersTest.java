/*
 * Drives MainActivity's theme picker, about dialog and equalizer dialog through their views. It
 * checks that each choice reaches the toolbar, the started intents or the Equalizer, and that the
 * choice survives building a fresh activity or reopening the dialog. The Equalizer shadow supplies
 * a level range, so band levels can be set and compared as numbers.
 */
package musicplayer.videoplayer.potplayer.audioplayer.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.ByteBuffer;
import java.util.Optional;

import musicplayer.videoplayer.potplayer.audioplayer.Host;
import musicplayer.videoplayer.potplayer.audioplayer.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ControllersTest.LevelRangeShadow.class)
public class ControllersTest {

    /**
     * Gives the equalizer a device's level range, -15 to 15 dB; Robolectric's has none.
     */
    @Implements(Equalizer.class)
    public static class LevelRangeShadow extends ShadowEqualizer {
        /**
         * Recognises the PARAM_LEVEL_RANGE query by its int key bytes and answers it with two
         * shorts, -1500 as the minimum and then 1500 as the maximum; any other parameter falls
         * through to ShadowEqualizer.
         */
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            if (parameter.equals(ByteBuffer.wrap(AudioEffect.intToByteArray(Equalizer.PARAM_LEVEL_RANGE)))) {
                return Optional.of(ByteBuffer.wrap(AudioEffect.concatArrays(AudioEffect.shortToByteArray((short) -1500),
                        AudioEffect.shortToByteArray((short) 1500))));
            }
            return super.getDefaultParameter(parameter);
        }
    }

    MainActivity activity;

    @Before
    public void setUp() {
        // Clears the static playback state and registers the media provider before the activity is
        // built.
        Host.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Opens the dialog behind an options menu item and idles the main looper so the dialog is
     * showing before the latest one is read.
     */
    AlertDialog dialog(int menuItem) {
        shadowOf(activity).clickMenuItem(menuItem);
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void chosenColourIsAppliedAndKept() {
        activity.findViewById(R.id.btn_theme).performClick();
        AlertDialog themes = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the second theme; the test expects its colour on the toolbar and the dialog to be
        // closed.
        themes.getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertFalse(themes.isShowing());
        assertEquals(0xFF00796B, ((ColorDrawable) activity.toolbar.getBackground()).getColor());
        // A second activity is built to show that the colour was stored, not just set on the first
        // toolbar.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0xFF00796B, ((ColorDrawable) again.toolbar.getBackground()).getColor());
    }

    @Test
    public void aboutOpensItsLinkAndCloses() {
        AlertDialog about = dialog(R.id.action_about);
        assertEquals("About", ((Toolbar) about.findViewById(R.id.about_toolbar)).getTitle().toString());
        // The link click is expected to start an ACTION_VIEW activity.
        about.findViewById(R.id.about_link).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        about.findViewById(R.id.btn_close).performClick();
        assertFalse(about.isShowing());
        // Reopened so the toolbar's close menu action can be checked as a second way to dismiss
        // the dialog.
        about = dialog(R.id.action_about);
        ((Toolbar) about.findViewById(R.id.about_toolbar)).getMenu().performIdentifierAction(R.id.action_close, 0);
        assertFalse(about.isShowing());
    }

    @Test
    public void equalizerBandsAndSwitchesReachTheEffectsAndAreSaved() {
        AlertDialog eq = dialog(R.id.action_equalizer);
        Equalizer equalizer = activity.equalizerController.equalizer;
        // Band 1 is the second row of eq_bands.
        View band = ((android.view.ViewGroup) eq.findViewById(R.id.eq_bands)).getChildAt(1);
        SeekBar bar = band.findViewById(R.id.seek_bar_band);
        // The max and min labels set the band to the ends of the range, which are 1500 and -1500
        // with the shadow's range.
        band.findViewById(R.id.text_max).performClick();
        assertEquals(equalizer.getBandLevelRange()[1], equalizer.getBandLevel((short) 1));
        band.findViewById(R.id.text_min).performClick();
        assertEquals(equalizer.getBandLevelRange()[0], equalizer.getBandLevel((short) 1));
        // After the min click, the level label is expected to leave the band 100 above the
        // minimum, that is -1400.
        band.findViewById(R.id.text_level).performClick();
        assertEquals(equalizer.getBandLevelRange()[0] + 100, equalizer.getBandLevel((short) 1));
        band.findViewById(R.id.text_band).performClick();
        // The band label is expected to put the seek bar at half its maximum.
        assertEquals(bar.getMax() / 2, bar.getProgress());
        // Progress counts up from the range minimum, so 300 stands for 300 + (-1500) = -1200; both
        // the reopened bar and the equalizer must still hold that value.
        bar.setProgress(300);
        eq.dismiss();

        eq = dialog(R.id.action_equalizer);
        bar = ((android.view.ViewGroup) eq.findViewById(R.id.eq_bands)).getChildAt(1).findViewById(R.id.seek_bar_band);
        assertEquals(300, bar.getProgress());
        // The level is read from the controller's current equalizer and compared against the range
        // of the equalizer taken earlier.
        assertEquals(300 + equalizer.getBandLevelRange()[0], activity.equalizerController.equalizer.getBandLevel((short) 1));

        CompoundButton bass = eq.findViewById(R.id.switch_bass);
        SeekBar strength = eq.findViewById(R.id.seek_bar_bass);
        // The strength bar stays disabled while bass is off; clicking the whole row is expected to
        // toggle the switch and enable the bar.
        assertFalse(strength.isEnabled());
        eq.findViewById(R.id.row_bass).performClick();
        assertTrue(bass.isChecked());
        assertTrue(strength.isEnabled());
        // The virtualizer row is expected to toggle its switch the same way.
        eq.findViewById(R.id.row_virtualizer).performClick();
        assertTrue(((CompoundButton) eq.findViewById(R.id.switch_virtualizer)).isChecked());
        eq.dismiss();
        // After reopening, both effects are expected to be on, as shown by the checked bass switch
        // and the enabled virtualizer bar.
        eq = dialog(R.id.action_equalizer);
        assertTrue(((CompoundButton) eq.findViewById(R.id.switch_bass)).isChecked());
        assertTrue(eq.findViewById(R.id.seek_bar_virtualizer).isEnabled());
    }
}
