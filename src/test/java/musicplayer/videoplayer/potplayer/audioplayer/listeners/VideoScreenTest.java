/*
 * One Robolectric test walks the videos screen: how rows show duration and resolution, search,
 * pull-to-refresh, opening a video, and the rename, share, details and delete actions. The class
 * has no setUp, so Host.start and Host.seed run at the test's start; the clicks use the helpers of
 * ArtistScreensTest.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import musicplayer.videoplayer.potplayer.audioplayer.Host;
import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.activity.MainActivity;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.MediaUris;

import static musicplayer.videoplayer.potplayer.audioplayer.listeners.ArtistScreensTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoScreenTest {

    MainActivity activity;

    /**
     * Idles first so the rows are bound, then reads one TextView of a row.
     */
    String text(int row, int id) {
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void videosListSearchPlayAndTheirActions() {
        Host.start();
        Host.seed();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_videos);
        assertEquals("Beach Trip", text(0, R.id.title));
        // Durations under an hour show as minutes:seconds, longer ones with hours first, as the
        // check on row 1 shows.
        assertEquals("1:35", text(0, R.id.duration));
        assertEquals("1920x1080", text(0, R.id.resolution));
        assertEquals("1:02:05", text(1, R.id.duration));

        activity.findViewById(R.id.btn_search).performClick();
        type("birth");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        // A new video is written to the store while the list is filtered by "birth".
        Host.video(22, "Birthday Cake", "/sdcard/Movies/cake.mp4", 1000, null);
        VideoListFragment screen = (VideoListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_layout);
        // setRefreshing does not call the listener, so the private mListener is fetched by
        // reflection and called as a swipe would; the reload keeps the filter, so both Birthday
        // rows show and refreshing ends.
        screen.refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(screen.refreshLayout, "mListener")).onRefresh();
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(screen.refreshLayout.isRefreshing());
        ShadowLooper.idleMainLooper();
        // The new row, added with a null last argument, hides its resolution.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.resolution).getVisibility());

        row(activity, 0, 0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // Opening a video sends ACTION_VIEW for its content URI, built from video id 21.
        assertEquals("content://media/external/video/media/21", play.getDataString());

        row(activity, 0, R.id.btn_more);
        sheet(R.id.action_rename);
        type("Birthday Party");
        // "Birthday Party" sorts after "Birthday Cake", so the renamed video moves to row 1.
        assertEquals("Birthday Party", text(1, R.id.title));
        row(activity, 1, R.id.btn_more);
        sheet(R.id.action_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        // Share is wrapped in a chooser whose EXTRA_INTENT is the ACTION_SEND.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        row(activity, 1, R.id.btn_more);
        sheet(R.id.action_detail);
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) details.findViewById(android.R.id.message)).getText().toString()
                .contains("/sdcard/Movies/birthday.mp4"));
        ok();
        row(activity, 1, R.id.btn_more);
        sheet(R.id.action_delete);
        ok();
        // Delete removes the video from the store, leaving two videos, and the list's row 0 is now
        // "Birthday Cake".
        assertEquals(2, MediaUris.getVideos(activity).size());
        assertEquals("Birthday Cake", text(0, R.id.title));
    }
}
