/*
 * Callback interface that receives a position when an item is clicked.
 */
package musicplayer.videoplayer.potplayer.audioplayer.callback;

public interface ItemClickListener {

    void onItemClick(int pos);
}
