/*
 * Media item for a video that adds its file path, folder and an integer position to the id, name
 * and date kept by MediaItem.
 */
package musicplayer.videoplayer.potplayer.audioplayer.model;

public class Video extends MediaItem {
    public String folder;

    public String path;

    public int position;

    /**
     * The constructor takes path before folder, the reverse of the field order.
     */
    public Video(long id, String name, String path, String folder, int position, long date) {
        super(id, name, date);
        this.path = path;

        this.folder = folder;
        this.position = position;
    }

    public String getPath() {
        return path;
    }

    public int getPosition() {
        return position;
    }

    public String getFolder() {
        return folder;
    }
}
