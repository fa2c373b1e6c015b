/*
 * Base type holding an id, a name and a date for Artist, Folder, SortableSong and Video, each of
 * which passes these values through its constructor. Only the name can be changed through a
 * setter.
 */
package musicplayer.videoplayer.potplayer.audioplayer.model;

public class MediaItem {

    public long id;

    /**
     * Name of item
     */
    public String name;

    public long date;

    public MediaItem(long id, String name, long date) {
        this.id = id;
        this.name = name;
        this.date = date;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDate() {
        return date;
    }
}
