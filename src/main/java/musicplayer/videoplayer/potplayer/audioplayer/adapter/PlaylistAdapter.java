/*
 * Shows playlists, held as Folder objects, in the shared media rows with the member count as the
 * detail line, and keeps a list type for the caller.
 */
package musicplayer.videoplayer.potplayer.audioplayer.adapter;

import android.content.Context;

import java.util.List;

import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.callback.ItemClickListener;
import musicplayer.videoplayer.potplayer.audioplayer.model.Folder;

public class PlaylistAdapter extends MediaAdapter {

    /**
     * The kind of list shown, one of ChooseActionDialog's TYPE_ values.
     */
    public int type;

    public PlaylistAdapter(Context context, List<Folder> playlists, int type, ItemClickListener itemClickListener) {
        super(context, playlists, itemClickListener);
        this.type = type;
    }

    @Override
    public String getSubtitle(Object item) {
        // For a Folder from MediaUris.getPlaylists the count is the number of member rows, so 3
        // members read "3 " plus num_of_songs.
        return ((Folder) item).getFileCount() + " " + context.getString(R.string.num_of_songs);
    }
}
