/*
 * Lists artists in the shared MediaAdapter rows, replacing only the detail line with the artist's
 * song count.
 */
package musicplayer.videoplayer.potplayer.audioplayer.adapter;

import android.content.Context;

import java.util.List;

import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.callback.ItemClickListener;
import musicplayer.videoplayer.potplayer.audioplayer.model.Artist;

public class ArtistAdapter extends MediaAdapter {

    public ArtistAdapter(Context context, List<Artist> artists, ItemClickListener itemClickListener) {
        super(context, artists, itemClickListener);
    }

    @Override
    public String getSubtitle(Object item) {
        // An artist with 12 songs reads "12 " followed by the num_of_songs string.
        return ((Artist) item).getSongCount() + " " + context.getString(R.string.num_of_songs);
    }
}
