/*
 * Song entry built on MediaItem that adds artist, size, album, date added, play count, title and a
 * selection flag. The sort order comes from the static sortField and sortOrder, which every
 * instance shares. Set them before sorting a list and leave them unchanged while it sorts. The
 * name sort uses MediaItem's name, not title.
 */
package musicplayer.videoplayer.potplayer.audioplayer.model;

public class SortableSong extends MediaItem implements Comparable<SortableSong> {

    public boolean selected = false;

    /**
     * Artist of item
     */
    public String artist;

    /**
     * Size of item
     */
    public long size;

    public String album;

    public long dateAdded;

    public long playCount;

    public String title;


    /**
     * Arguments are stored without checks; name is the value the name sort compares, while title
     * is kept separately.
     */
    public SortableSong(long id, String name, String album, String title, String artist,
                        long size, long dateAdded, long playCount, long date) {
        super(id, name, date);
        this.title = title;
        this.artist = artist;
        this.size = size;

        this.album = album;
        this.dateAdded = dateAdded;
        this.playCount = playCount;
    }

    // 0 = by name, 1 = by date
    public static int sortField = 0;

    // 0 = ascending, otherwise descending
    public static int sortOrder = 0;


    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public long getSize() {
        return size;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    /**
     * The name sort lowercases both names, so "apple" and "Apple" compare equal, and descending
     * order swaps the operands. Any sortField other than 0 or 1 returns 0 for every pair, which
     * leaves a stable sort's order unchanged. Names must be non-null.
     */
    @Override
    public int compareTo(SortableSong other) {
        switch (sortField) {
            case 0:
                if (sortOrder == 0)
                    return this.getName().toLowerCase().compareTo(other.getName().toLowerCase());
                else
                    return other.getName().toLowerCase().compareTo(this.getName().toLowerCase());
            // Compares MediaItem's date, not dateAdded.
            case 1:
                if (sortOrder == 0)
                    return Long.compare(this.getDate(), other.getDate());
                else
                    return Long.compare(other.getDate(), this.getDate());
        }
        return 0;
    }

    public String getAlbum() {
        return album;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public long getPlayCount() {
        return playCount;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }
}
