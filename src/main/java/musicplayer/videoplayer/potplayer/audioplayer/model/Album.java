/*
 * Plain data holder for an album: id, name, artist, release year, date added, artwork path and
 * track count. Every field is public and also has a matching getter and setter. The constructor's
 * albumId and songCount arguments fill id and trackCount.
 */
package musicplayer.videoplayer.potplayer.audioplayer.model;

public class Album {

    /**
     * Id of album
     */
    public long id;

    /**
     * Name of album
     */
    public String name;

    public String artist;

    public long year;

    public long dateAdded;

    public String artPath;

    public long trackCount;

    /**
     * Arguments are stored as given with no checks, so a null name, artist or artPath stays null
     * and year can be any long.
     */
    public Album(long albumId, String name, String artist, long year, long dateAdded, String artPath, long songCount) {
        this.id = albumId;
        this.name = name;
        this.artist = artist;
        this.year = year;
        this.dateAdded = dateAdded;
        this.artPath = artPath;
        this.trackCount = songCount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public long getYear() {
        return year;
    }

    public void setYear(long year) {
        this.year = year;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getArtPath() {
        return artPath;
    }

    public void setArtPath(String artPath) {
        this.artPath = artPath;
    }

    public long getTrackCount() {
        return trackCount;
    }

    public void setTrackCount(long trackCount) {
        this.trackCount = trackCount;
    }
}
