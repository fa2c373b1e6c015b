/*
 * Shows an equalizer dialog with one seek bar per band. show() builds the Equalizer and the band
 * rows; each bar's progress is the band level minus minLevel, so progress 0 is the lowest level.
 * Moving a bar sets the band level, saves it under a per-band preferences key and updates the
 * label. The label handlers below only set progress, which reaches onProgressChanged when the
 * value changes.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.audiofx.Equalizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.activity.MainActivity;
import musicplayer.videoplayer.potplayer.audioplayer.service.PlaybackService;

/**
 * The equalizer dialog: one seek bar a band of an Equalizer on the playing session (the output
 * mix when nothing plays), with the levels saved and applied again.
 */
public class EqualizerController implements SeekBar.OnSeekBarChangeListener {

    public final MainActivity activity;
    public final SharedPreferences preferences;
    /**
     * Each show() call replaces this, and onProgressChanged acts on the equalizer built by the
     * latest call.
     */
    public Equalizer equalizer;
    /**
     * The lowest level of the band range; adding it to progress gives a level, and subtracting it
     * from a level gives progress.
     */
    public short minLevel;

    public EqualizerController(MainActivity activity) {
        this.activity = activity;
        preferences = activity.getSharedPreferences("equalizer", Context.MODE_PRIVATE);
    }

    public static int getSession() {
        return PlaybackService.player == null ? 0 : PlaybackService.player.getAudioSessionId();
    }

    public void show() {
        equalizer = new Equalizer(0, getSession());
        equalizer.setEnabled(true);
        minLevel = equalizer.getBandLevelRange()[0];
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_equalizer, null);
        ViewGroup bands = view.findViewById(R.id.eq_bands);
        for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
            View row = activity.getLayoutInflater().inflate(R.layout.item_band, bands, false);
            SeekBar bar = row.findViewById(R.id.seek_bar_band);
            bar.setTag(band);
            bar.setMax(equalizer.getBandLevelRange()[1] - minLevel);
            // A band with no saved value starts at level 0; for example, a range of -1500 to 1500
            // gives a bar with max 3000 and progress 1500.
            bar.setProgress(preferences.getInt("band_" + band, 0) - minLevel);
            // The saved level is applied here because this setProgress runs before the listener is
            // attached, so onProgressChanged does not fire for it.
            equalizer.setBandLevel(band, (short) (bar.getProgress() + minLevel));
            bar.setOnSeekBarChangeListener(this);
            ((TextView) row.findViewById(R.id.text_band)).setText(equalizer.getCenterFreq(band) / 1000 + " Hz");
            showLevel(bar);
            row.setOnClickListener(new SeekBarIndexClickNoop(bar, band));
            row.findViewById(R.id.band_row).setOnClickListener(new SeekBarClickNoop(bar));
            row.findViewById(R.id.text_band).setOnClickListener(new SeekBarBandClickRelay(this, bar));
            row.findViewById(R.id.text_level).setOnClickListener(new SeekBarLevelClickRelay(this, bar));
            row.findViewById(R.id.text_min).setOnClickListener(new SeekBarBoundClickRelay(this, bar));
            row.findViewById(R.id.text_max).setOnClickListener(new SeekBarBoundClickRelay(this, bar));
            bands.addView(row);
        }
        new SwitchController(activity, view, getSession());
        new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.equalizer)
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void showLevel(SeekBar bar) {
        // Climbs two parents to reach the row, which requires the bar to sit one layout level
        // below the row in item_band. The millibel level divided by 100 truncates toward zero; for
        // example, -150 shows -1 dB.
        View row = (View) bar.getParent().getParent();
        ((TextView) row.findViewById(R.id.text_level)).setText((bar.getProgress() + minLevel) / 100 + " dB");
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // The tag set in show() is a boxed Short, and this cast unboxes it.
        short band = (short) bar.getTag();
        equalizer.setBandLevel(band, (short) (progress + minLevel));
        // Saves on every change, including while dragging, so the next show() restores the last
        // position.
        preferences.edit().putInt("band_" + band, progress + minLevel).apply();
        showLevel(bar);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    /**
     * Only the view id matters here: text_min gives progress 0, and any other view gives the bar's
     * max.
     */
    public void onBoundClick(SeekBar bar, View view) {
        // The min or max label moves the band to that bound.
        bar.setProgress(view.getId() == R.id.text_min ? 0 : bar.getMax());
    }

    /**
     * For example, progress 2950 with max 3000 becomes 3000, not 3050.
     */
    public void onLevelClick(SeekBar bar, View view) {
        // The level label raises the band by one count, 1 dB, up to its max.
        bar.setProgress(Math.min(bar.getProgress() + 100, bar.getMax()));
    }

    /**
     * Integer halving: max 3000 gives progress 1500, which is level 0 only when the range is
     * symmetric around zero.
     */
    public void onBandClick(SeekBar bar, View view) {
        // The band's label sets it back to the middle of its range, flat.
        bar.setProgress(bar.getMax() / 2);
    }
}
