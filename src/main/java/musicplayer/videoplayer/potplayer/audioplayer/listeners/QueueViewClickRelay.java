/*
 * Forwards a view click, together with the clicked view, to the presenter's onViewClick.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import android.view.View;

public final class QueueViewClickRelay implements View.OnClickListener {
    public final QueuePresenter presenter;

    public QueueViewClickRelay(QueuePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public final void onClick(View view) {
        presenter.onViewClick(view);
    }
}
