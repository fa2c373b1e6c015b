/*
 * Mutable song record with an id, file path, title, album and track number. All fields are public,
 * with getters and setters and no constructor, so unset fields keep Java defaults (0 or null).
 * Songs sort by title.
 */
package musicplayer.videoplayer.potplayer.audioplayer.model;

public class Song implements Comparable<Song> {

    public long id;

    public String path;

    public String title;

    public String album;

    public int trackNumber;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public int getTrackNumber() {
        return trackNumber;
    }

    public void setTrackNumber(int trackNumber) {
        this.trackNumber = trackNumber;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    /**
     * Uses String's case-sensitive ordering, so "Zed" sorts before "apple". Both titles must be
     * non-null, or compareTo throws.
     */
    @Override
    public int compareTo(Song song) {
        return this.title.compareTo(song.title);
    }
}
