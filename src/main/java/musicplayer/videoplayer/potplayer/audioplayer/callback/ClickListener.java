/*
 * Callback interface that receives a position when something is clicked.
 */
package musicplayer.videoplayer.potplayer.audioplayer.callback;

public interface ClickListener {

    void onClick(int pos);
}
