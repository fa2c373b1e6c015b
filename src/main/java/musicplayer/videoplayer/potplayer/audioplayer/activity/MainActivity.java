/*
 * Hosts the app's main screen: onCreate makes the toolbar the action bar, builds the theme, about
 * and equalizer controllers, each holding this activity, and shows the artist list only on a fresh
 * start. Menu items either swap the screen in content_layout through show, which first empties the
 * back stack, or open a dialog over the current screen for pitch, sleep timer, equalizer or about.
 * As the PitchSpeedChangedListener, the activity passes each pitch value to
 * PlaybackService.applyPitch.
 */
package musicplayer.videoplayer.potplayer.audioplayer.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.InputDialog;
import musicplayer.videoplayer.potplayer.audioplayer.listeners.AboutController;
import musicplayer.videoplayer.potplayer.audioplayer.listeners.ArtistFragment;
import musicplayer.videoplayer.potplayer.audioplayer.listeners.EqualizerController;
import musicplayer.videoplayer.potplayer.audioplayer.listeners.LibraryFragment;
import musicplayer.videoplayer.potplayer.audioplayer.listeners.PitchSpeedDialog;
import musicplayer.videoplayer.potplayer.audioplayer.listeners.QueueFragment;
import musicplayer.videoplayer.potplayer.audioplayer.listeners.ThemeController;
import musicplayer.videoplayer.potplayer.audioplayer.listeners.ThemeViewClickRelay;
import musicplayer.videoplayer.potplayer.audioplayer.listeners.VideoListFragment;
import musicplayer.videoplayer.potplayer.audioplayer.service.PlaybackService;
import stubs.InterstitialAd;

/**
 * The start: a toolbar and content_layout, where the screens of the options menu are shown.
 */
public class MainActivity extends AppCompatActivity implements PitchSpeedDialog.PitchSpeedChangedListener {

    public Toolbar toolbar;
    public ThemeController themeController;
    public AboutController aboutController;
    public EqualizerController equalizerController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The controllers are made once per activity instance and each keeps this activity, so a
        // recreated activity gets new ones.
        themeController = new ThemeController(this);
        aboutController = new AboutController(this);
        equalizerController = new EqualizerController(this);
        // Taps on the theme button go through a relay that hands them to themeController.
        findViewById(R.id.btn_theme).setOnClickListener(new ThemeViewClickRelay(themeController));
        // After recreation the fragment manager restores the screen that was showing, and this
        // call would otherwise replace it with the artist list.
        if (savedInstanceState == null) {
            show(ArtistFragment.newInstance());
        }
    }

    /**
     * Shows a screen in content_layout in place of the one there.
     */
    public void show(Fragment fragment) {
        // Emptying the whole back stack first means Back never returns to a replaced screen; the
        // replace below is not added to the back stack either.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_artists:
                show(ArtistFragment.newInstance());
                return true;
            case R.id.action_songs:
                show(new LibraryFragment());
                return true;
            case R.id.action_queue:
                show(new QueueFragment());
                return true;
            case R.id.action_videos:
                show(new VideoListFragment());
                return true;
            case R.id.action_pitch:
                // Opened over the current screen rather than through show, so the content and back
                // stack stay as they are.
                PitchSpeedDialog.newInstance().show(getSupportFragmentManager(), null);
                return true;
            case R.id.action_sleep_timer:
                InputDialog.showSleepTimer(this);
                return true;
            case R.id.action_equalizer:
                equalizerController.show();
                return true;
            case R.id.action_about:
                aboutController.show();
                return true;
        }
        // Ids not matched above, such as the home button, go to the superclass.
        return super.onOptionsItemSelected(item);
    }

    public void showInterstitialAd() {
        InterstitialAd.show(this);
    }

    @Override
    public void onPitchChanged(float pitch) {
        // Only pitch is forwarded here, through PlaybackService's static applyPitch.
        PlaybackService.applyPitch(pitch);
    }
}
