/*
 * Binds a list of media models into item_media rows for a RecyclerView. onBindViewHolder takes
 * each row's text from getTitle and getSubtitle, which subclasses override to change what a model
 * shows. Row taps go to itemClickListener and more-button taps to clickListener, each given the
 * position read when the tap happens. Whether the more button shows is decided at bind time, so
 * setClickListener should come before the rows are bound.
 */
package musicplayer.videoplayer.potplayer.audioplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.callback.ClickListener;
import musicplayer.videoplayer.potplayer.audioplayer.callback.ItemClickListener;
import musicplayer.videoplayer.potplayer.audioplayer.model.Album;
import musicplayer.videoplayer.potplayer.audioplayer.model.MediaItem;
import musicplayer.videoplayer.potplayer.audioplayer.model.Song;
import musicplayer.videoplayer.potplayer.audioplayer.model.SortableSong;

/**
 * One row an item: a title, a detail line and, once a ClickListener is set, a more button.
 * Positions are read at click time.
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.RowHolder> {
    public Context context;
    /**
     * Stored as given, not copied, so a caller that changes the list must notify the adapter
     * itself.
     */
    public List<?> items;
    public ItemClickListener itemClickListener;
    /**
     * Null until setClickListener; while null, bound rows hide the more button.
     */
    public ClickListener clickListener;

    public MediaAdapter(Context context, List<?> items, ItemClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Rows already bound keep their button visibility until they are bound again.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        Object item = items.get(position);
        holder.titleView.setText(getTitle(item));
        holder.subtitleView.setText(getSubtitle(item));
        // GONE rather than INVISIBLE, so the row takes back the button's space.
        holder.moreButton.setVisibility(clickListener == null ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // getAdapterPosition is read at tap time instead of capturing position, because
                // inserts or removals shift rows without rebinding them; it is NO_POSITION (-1)
                // while a change is pending.
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        // No null check: the button is hidden whenever clickListener was null at bind time.
        holder.moreButton.setOnClickListener(v -> clickListener.onClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public String getTitle(Object item) {
        if (item instanceof Song) {
            return ((Song) item).getTitle();
        } else if (item instanceof Album) {
            return ((Album) item).getName();
        } else if (item instanceof SortableSong) {
            return ((SortableSong) item).getTitle();
        }
        // An item of none of the three types above is cast to MediaItem, so any other object
        // throws ClassCastException on bind.
        return ((MediaItem) item).getName();
    }

    public String getSubtitle(Object item) {
        if (item instanceof Song) {
            return ((Song) item).getAlbum();
        } else if (item instanceof Album) {
            // An album with 10 tracks reads "10 " followed by the num_of_songs string.
            return ((Album) item).getTrackCount() + " " + context.getString(R.string.num_of_songs);
        } else if (item instanceof SortableSong) {
            return ((SortableSong) item).getArtist();
        }
        // Other types get an empty detail line unless a subclass overrides this.
        return "";
    }

    /**
     * Looks up the three views once per inflated row so that binding does not search the view tree
     * again.
     */
    public static class RowHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public ImageView moreButton;

        RowHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            subtitleView = itemView.findViewById(R.id.subtitle);
            moreButton = itemView.findViewById(R.id.btn_more);
        }
    }
}
