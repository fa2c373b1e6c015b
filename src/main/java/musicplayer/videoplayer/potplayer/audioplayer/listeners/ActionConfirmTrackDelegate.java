/*
 * Turns a dialog's OK into ActionPresenter.removeItem, passing the id, name and size captured at
 * construction.
 */
package musicplayer.videoplayer.potplayer.audioplayer.listeners;

import musicplayer.videoplayer.potplayer.audioplayer.dialog.InputDialog;

public final class ActionConfirmTrackDelegate implements InputDialog.ConfirmCallback {
    public final ActionPresenter presenter;
    public final long id;
    public final String name;
    public final long size;

    public ActionConfirmTrackDelegate(ActionPresenter presenter, long id, String name, long size) {
        this.presenter = presenter;
        this.id = id;
        this.name = name;
        this.size = size;
    }

    @Override
    public final void onOkClick() {
        // No null check is made on presenter or name here, so a null reaches removeItem or fails
        // as given.
        presenter.removeItem(id, name, size);
    }
}
