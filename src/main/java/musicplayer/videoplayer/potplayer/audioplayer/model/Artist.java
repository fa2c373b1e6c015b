/*
 * Media item for an artist that adds a song count to the id, name and date kept by MediaItem.
 */
package musicplayer.videoplayer.potplayer.audioplayer.model;

public class Artist extends MediaItem {

    public int songCount;

    public Artist(long id, String name, int songCount, long date) {
        super(id, name, date);
        this.songCount = songCount;
    }

    public int getSongCount() {
        return songCount;
    }

}
