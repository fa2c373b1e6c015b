/*
 * Binds a list of Album records to video rows and filters them by name. The adapter keeps two
 * lists. displayedItems is the list the caller passed in, and RecyclerView reads it. allItems is a
 * private copy that holds the full set for filtering. onBindViewHolder fills each row from
 * displayedItems and sends row and "more" clicks to an optional ItemActionListener. filter
 * rebuilds displayedItems from allItems. The other mutators edit one or both lists without
 * refreshing the view.
 */
package musicplayer.videoplayer.potplayer.audioplayer.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import musicplayer.videoplayer.potplayer.audioplayer.R;
import musicplayer.videoplayer.potplayer.audioplayer.dialog.Formatter;
import musicplayer.videoplayer.potplayer.audioplayer.model.Album;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    public Context context;
    /**
     * This is the caller's own list object, not a copy, so filter and the mutators change the
     * caller's list in place.
     */
    public List<Album> displayedItems;
    /**
     * The full set that filter searches. It is kept separately so that narrowing displayedItems
     * never loses items.
     */
    public List<Album> allItems = new ArrayList<>();
    public ItemActionListener actionListener;

    public VideoAdapter(Context context, List<Album> items) {
        this.context = context;
        this.displayedItems = items;
        this.allItems.addAll(displayedItems);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_video, parent, false);
        return new VideoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        Album item = displayedItems.get(position);
        holder.titleView.setText(item.getName());
        holder.durationView.setText(Formatter.formatDuration(item.getYear()));
        // Visibility is set in both branches because holders are recycled, and a row whose
        // resolution was hidden may be reused for an item that has one.
        if (item.getArtPath() == null) {
            holder.resolutionView.setVisibility(View.GONE);
        } else {
            holder.resolutionView.setVisibility(View.VISIBLE);
            holder.resolutionView.setText(item.getArtPath());
        }

        // Glide loads the file at the path returned by getArtist and decodes it at 300 by 300
        // pixels, not at full size.
        Glide.with(context).load(Uri.fromFile(new File(item.getArtist()))).apply(new RequestOptions().override(300, 300)).into(holder.thumbnailView);

        // The position is read when the click happens rather than captured at bind time, so it
        // follows any later moves or removals of the row.
        holder.itemView.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onItemClick(holder.getAdapterPosition());
            }
        });

        holder.moreButton.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onMoreClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    public void setActionListener(ItemActionListener listener) {
        this.actionListener = listener;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView durationView;
        public TextView resolutionView;
        public ImageView thumbnailView;
        public ImageView moreButton;

        VideoViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            durationView = itemView.findViewById(R.id.duration);
            resolutionView = itemView.findViewById(R.id.resolution);
            thumbnailView = itemView.findViewById(R.id.thumbnail);
            moreButton = itemView.findViewById(R.id.btn_more);
        }
    }

    public interface ItemActionListener {
        void onItemClick(int position);

        void onMoreClick(int position);
    }

    public void filter(String query) {
        // A query that is exactly one space does nothing. An empty string matches every item,
        // because contains("") is always true.
        if (!query.equals(" ")) {
            displayedItems.clear();
            // Matching ignores case, for example the query "Cat" becomes "cat" and matches the
            // name "My Cat.mp4".
            query = query.toLowerCase();
            for (Album video : allItems) {
                if (video.getName().toLowerCase().contains(query)) {
                    displayedItems.add(video);
                }
            }
            notifyDataSetChanged();
        }
    }

    public void replaceAll(List<Album> items) {
        // Only the full set is replaced. displayedItems keeps its old contents until the next
        // filter call.
        allItems.clear();
        allItems.addAll(items);
    }

    /**
     * The index is a shown position; the item there also leaves allItems. None of these mutators
     * notify the adapter; callers must.
     */
    public void removeAt(int position) {
        // List.remove(int) returns the removed Album, which is then removed from allItems by
        // equals, first match only.
        allItems.remove(displayedItems.remove(position));
    }

    /**
     * Each list loses its first equal element, and an item that is absent leaves that list
     * unchanged.
     */
    public void removeItem(Album item) {
        displayedItems.remove(item);
        allItems.remove(item);
    }

    public void addItem(Album item) {
        displayedItems.add(item);
        allItems.add(item);
    }

    /**
     * Only the shown list changes, so the next filter brings back the old item from allItems at
     * that slot.
     */
    public void updateItem(int position, Album item) {
        displayedItems.set(position, item);
    }

    public void clearAll() {
        displayedItems.clear();
        allItems.clear();
    }
}
