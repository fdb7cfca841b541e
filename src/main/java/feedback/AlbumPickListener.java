package feedback;

import android.view.View;

import app.model.PhotoModel;

import velrotix.whatsappstickers.personalstickersforwhatsapp.feedback.FeedbackActivity;

import java.util.ArrayList;

/**
 * Click handler for picking photos. It passes OpenAlbumAction to the activity's album opener (the media permission request)
 * rather than opening the album itself.
 */
public final class AlbumPickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public AlbumPickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ArrayList<PhotoModel> arrayList = FeedbackActivity.selectedPhotos;
        FeedbackActivity activity = this.activity;
        activity.albumOpener.requestPermission(new OpenAlbumAction(activity));
    }
}
