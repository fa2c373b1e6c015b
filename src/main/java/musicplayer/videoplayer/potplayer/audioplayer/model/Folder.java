/*
 * Media item for a folder that adds a file count to the id, name and date kept by MediaItem.
 */
package musicplayer.videoplayer.potplayer.audioplayer.model;

public class Folder extends MediaItem {

    public int fileCount;

    public Folder(long id, String name, int fileCount, long date) {
        super(id, name, date);
        this.fileCount = fileCount;
    }

    public int getFileCount() {
        return fileCount;
    }

}
