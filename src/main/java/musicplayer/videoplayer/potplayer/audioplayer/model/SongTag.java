/*
 * Field-only record of a song's path, title, track number, album and artist, with no methods.
 */
package musicplayer.videoplayer.potplayer.audioplayer.model;

public class SongTag {

    public String path;

    public String title;

    public int trackNumber;

    public String album;

    public String artist;

}
