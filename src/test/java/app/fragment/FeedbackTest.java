/*
 * Robolectric test of FeedbackActivity's submit path. A nine-character message is refused with a
 * toast, and no activity is started. Then a photo is delivered as if from the album picker, the
 * first reason is selected and a longer message is submitted. The test expects one
 * ACTION_SEND_MULTIPLE intent whose text holds the message and whose last stream URI uses the
 * app's FileProvider authority, and it expects the activity to finish.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.ArrayList;

import app.model.PhotoModel;
import testutil.Device;
import testutil.Packs;
import velrotix.whatsappstickers.personalstickersforwhatsapp.feedback.FeedbackActivity;

/** Feedback: reasons, text and photos go out as one e-mail, its files through the app's FileProvider. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Test
    public void aShortMessageIsRefusedAndAFullOneIsMailedWithItsPhotos() throws Exception {
        // The providers have to exist before the activity is built, because the activity is set up
        // straight after.
        Device.createProviders(RuntimeEnvironment.getApplication());
        // The launcher's start-up (behind its signature check) gives the toasts their context.
        toast.ToastUtils.init(RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start and resume, so its binding is ready to
        // use.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.binding.etInput.setText("too short");
        activity.binding.tvSubmit.performClick();
        // Idling lets any work the click posted finish before the checks.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity both reads and removes the next intent, so null here means
        // nothing was started.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(velrotix.whatsappstickers.personalstickersforwhatsapp.R.string.feedback_message_too_short), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // The album picker hands back a photo; the first reason is chosen.
        File photo = new File(activity.getFilesDir(), "shot.png");
        // Writes a real PNG so the file exists and has content when it is attached.
        Packs.image(photo, android.graphics.Bitmap.CompressFormat.PNG);
        ArrayList<PhotoModel> picked = new ArrayList<>();
        picked.add(new PhotoModel("Camera", photo.getPath()));
        // The result is delivered with the request code and the "filePathList" extra that the
        // activity reads its picked photos from.
        activity.onActivityResult(12288, android.app.Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("filePathList", picked));
        // The reason is marked selected directly on the adapter item rather than clicked.
        activity.reasonAdapter.items.get(0).selected = true;
        activity.binding.etInput.setText("The stickers look great but export is slow");
        activity.binding.tvSubmit.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // This is the first intent started since the refused attempt, which started none.
        Intent mail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // Only the "#" prefix and the typed message are checked, not the rest of the body.
        assertTrue(text.startsWith("#"));
        assertTrue(text.contains("export is slow"));
        ArrayList<Uri> files = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Only the last stream entry is checked; its authority shows the file was shared through
        // the app's FileProvider.
        assertEquals("velrotix.whatsappstickers.personalstickersforwhatsapp.fileprovider", files.get(files.size() - 1).getAuthority());
        // Sending the mail also closes the feedback screen.
        assertTrue(activity.isFinishing());
    }
}
