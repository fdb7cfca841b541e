/*
 * Opens a full-screen preview when a non-video cell (dateModified of 0 or less) is tapped. Taps on
 * video items do nothing. It takes the item at the position captured at bind time and measures the
 * thumbnail's location on screen. It then adds a PreviewFragment, with the path and x/y as
 * arguments, to the activity's preview container on the back stack. The activity's text input is
 * made non-focusable around the transaction and afterwards made focusable and focused again.
 */
package app.photo;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityFeedbackBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.feedback.FeedbackActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.model.PhotoModel;

import app.preview2.PreviewFragment;


public final class PhotoClickListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final int position;
    public final PhotoAdapter.PhotoViewHolder holder;

    public PhotoClickListener(PhotoAdapter adapter, int position, PhotoAdapter.PhotoViewHolder photoViewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = photoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        PhotoAdapter this$0 = this.adapter;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PhotoAdapter.PhotoViewHolder holder2 = this.holder;
        Intrinsics.checkNotNullParameter(holder2, "$holder");
        // The position captured when the row was bound, not read at tap time.
        int i = this.position;

        List<PhotoModel> photos2 = this$0.photos;
        if (photos2.get(i).dateModified <= 0) {
            // Gets the path of the selected photo.
            String path = photos2.get(i).path;
            FeedbackActivity activity = (FeedbackActivity) this$0.listener;
            ((ActivityFeedbackBinding) activity.binding).etInput.setFocusable(false);

            // Gets the on-screen position of the thumbnail, with x at its horizontal center.
            int[] iArr = new int[2];
            View view2 = holder2.thumbnail;
            // Without a thumbnail view the coordinates stay 0,0.
            if (view2 != null) {
                view2.getLocationOnScreen(iArr);
                // x moves to the horizontal centre while y stays at the top edge. For example,
                // left 100 and width 200 give x = 200.
                iArr[0] = iArr[0] + (view2.getWidth() / 2);
            }

            // Creates a PreviewFragment and displays it.
            Fragment instantiate = Fragment.instantiate(activity, PreviewFragment.class.getName(), null);
            Bundle bundleOf = new Bundle();
            bundleOf.putString("path", path);
            bundleOf.putInt("x", iArr[0]);
            bundleOf.putInt("y", iArr[1]);
            instantiate.setArguments(bundleOf);
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            supportFragmentManager.getClass();
            // The fragment is tagged with its class name and added to the back stack, so Back
            // removes it. commitAllowingStateLoss lets the commit proceed even after the
            // activity's state has been saved.
            supportFragmentManager.beginTransaction().add(R.id.full_screen_fragment_for_preview, instantiate, PreviewFragment.class.getName())
                    .addToBackStack(null).commitAllowingStateLoss();
            ((ActivityFeedbackBinding) activity.binding).etInput.setFocusable(true);
            ((ActivityFeedbackBinding) activity.binding).etInput.setFocusableInTouchMode(true);
            ((ActivityFeedbackBinding) activity.binding).etInput.requestFocus();
        }
    }
}
