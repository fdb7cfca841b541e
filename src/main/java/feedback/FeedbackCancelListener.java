/*
 * Cancels the feedback screen by setting FeedbackActivity's static selectedPhotos to null and then
 * finishing the activity. Clearing it matters because the static field outlives this activity
 * instance, and FeedbackSendListener reads the same field.
 */
package feedback;

import android.view.View;

import app.model.PhotoModel;

import velrotix.whatsappstickers.personalstickersforwhatsapp.feedback.FeedbackActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class FeedbackCancelListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackCancelListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ArrayList<PhotoModel> arrayList = FeedbackActivity.selectedPhotos;
        FeedbackActivity feedbackActivity = this.activity;
        Objects.requireNonNull(feedbackActivity);
        FeedbackActivity.selectedPhotos = null;
        feedbackActivity.finish();
    }
}
