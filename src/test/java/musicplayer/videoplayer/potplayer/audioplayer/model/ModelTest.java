/*
 * Robolectric unit tests of three ordering rules: VideoAdapter's filter, SortableSong's
 * comparison, which two static fields steer, and Song's natural order by title.
 */
package musicplayer.videoplayer.potplayer.audioplayer.model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import musicplayer.videoplayer.potplayer.audioplayer.adapter.VideoAdapter;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    /**
     * Builds an Album as a video row whose path is its name under /sdcard/.
     */
    Album video(String name) {
        return new Album(0, name, "/sdcard/" + name, 1000, 0, null, 0);
    }

    @Test
    public void videoAdapterFiltersIgnoringCase() {
        List<Album> shown = new ArrayList<>(Arrays.asList(video("Beach"), video("Birthday"), video("Reach")));
        VideoAdapter adapter = new VideoAdapter(RuntimeEnvironment.getApplication(), shown);
        // "EACH" matches "Beach" and "Reach" despite the case difference; a blank query is
        // expected to keep the same two rows.
        adapter.filter("EACH");
        assertEquals(2, adapter.getItemCount());
        adapter.filter(" ");
        assertEquals(2, adapter.getItemCount());
        // Removing filtered row 1 ("Reach") must not touch "Birthday", the second entry of the
        // list passed in.
        adapter.removeAt(1);
        adapter.filter("");
        assertEquals("Birthday", shown.get(1).getName());
    }

    SortableSong song(String name, long date) {
        return new SortableSong(0, name, "", name, "", 0, 0, 0, date);
    }

    String names(List<SortableSong> songs) {
        StringBuilder sb = new StringBuilder();
        for (SortableSong s : songs) {
            sb.append(s.getName()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void sortableSongsSortByTheSharedFieldAndOrder() {
        List<SortableSong> songs = new ArrayList<>(Arrays.asList(song("b", 1), song("C", 3), song("a", 2)));
        // Field 0 orders by name ignoring case (a, b, C) and order 1 reverses it; field 1 orders
        // by date, with b=1, a=2, C=3, so descending gives C a b and ascending b a C.
        SortableSong.sortField = 0;
        SortableSong.sortOrder = 0;
        Collections.sort(songs);
        assertEquals("a b C", names(songs));
        SortableSong.sortOrder = 1;
        Collections.sort(songs);
        assertEquals("C b a", names(songs));
        SortableSong.sortField = 1;
        Collections.sort(songs);
        assertEquals("C a b", names(songs));
        SortableSong.sortOrder = 0;
        Collections.sort(songs);
        assertEquals("b a C", names(songs));
        // Over 32 songs the sort checks the comparator's contract; shared dates compare equal.
        for (int i = 0; i < 63; i++) {
            songs.add(song("s", i % 3));
        }
        Collections.sort(songs);
        // Ascending by date, the 66 songs end with "C", the only one dated 3, at index 65.
        assertEquals(3, songs.get(65).getDate());
        // sortField is static; resetting it keeps later tests on the name order, and sortOrder is
        // already 0.
        SortableSong.sortField = 0;
    }

    @Test
    public void songsSortByTitleCaseSensitively() {
        Song zoo = new Song();
        zoo.setTitle("Zoo");
        Song apple = new Song();
        apple.setTitle("apple");
        List<Song> songs = new ArrayList<>(Arrays.asList(apple, zoo));
        // String comparison is case-sensitive and 'Z' (90) comes before 'a' (97), so "Zoo" sorts
        // first.
        Collections.sort(songs);
        assertSame(zoo, songs.get(0));
    }
}
