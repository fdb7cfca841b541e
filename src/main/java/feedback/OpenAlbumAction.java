/*
 * Callback handed to the activity's album opener. It launches SelectAlbumActivity for a result,
 * marked with the isFeedBack extra, so the result returns to FeedbackActivity's onActivityResult
 * under request code 12288. Function0 requires a return value, and this one always returns null.
 */
package feedback;

import android.content.Intent;

import app.model.PhotoModel;

import velrotix.whatsappstickers.personalstickersforwhatsapp.feedback.FeedbackActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.select.SelectAlbumActivity;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class OpenAlbumAction implements Function0 {
    public final FeedbackActivity activity;

    public OpenAlbumAction(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ArrayList<PhotoModel> arrayList = FeedbackActivity.selectedPhotos;
        FeedbackActivity feedbackActivity = this.activity;
        feedbackActivity.getClass();
        Intent intent = new Intent(feedbackActivity, (Class<?>) SelectAlbumActivity.class);
        intent.putExtra("isFeedBack", true);
        feedbackActivity.startActivityForResult(intent, 12288);
        return null;
    }
}
