/*
 * Handles a tap on a PhotoAdapter item. With action 1 it asks the feedback screen's album opener
 * for the media permission and hands it an OpenAlbumAction to run; any other action does nothing.
 */
package click;

import android.view.View;

import app.photo.PhotoAdapter;
import feedback.OpenAlbumAction;
import velrotix.whatsappstickers.personalstickersforwhatsapp.feedback.FeedbackActivity;

/**
 * The feedback attachments' add tile (action 1): opens the album once the media permission is
 * there.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final int action;

    public ActionClickListener(PhotoAdapter adapter, int action) {
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 1) {
            // The cast needs the adapter's listener to be a FeedbackActivity; any other listener
            // throws ClassCastException.
            FeedbackActivity activity = (FeedbackActivity) adapter.listener;
            activity.albumOpener.requestPermission(new OpenAlbumAction(activity));
        }
    }
}
