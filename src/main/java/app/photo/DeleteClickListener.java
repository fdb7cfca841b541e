/*
 * Handles a tap on a photo cell's delete button. It reads the cell's adapter position when the tap
 * happens, removes that index from the activity's static selected-photo list, and asks the
 * activity's adapter to redraw. Reading the position at tap time keeps it correct after earlier
 * rows have been removed.
 */
package app.photo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.feedback.FeedbackActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.model.PhotoModel;

public final class DeleteClickListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final PhotoAdapter.PhotoViewHolder holder;

    public DeleteClickListener(PhotoAdapter adapter, PhotoAdapter.PhotoViewHolder photoViewHolder) {
        this.adapter = adapter;
        this.holder = photoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        PhotoAdapter this$0 = this.adapter;
        RecyclerView.ViewHolder this$1 = this.holder;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");

        // Delete selected photo
        int adapterPosition = this$1.getBindingAdapterPosition();
        // The cast requires the adapter's listener to be a FeedbackActivity. Any other listener
        // type throws ClassCastException here.
        FeedbackActivity activity = (FeedbackActivity) this$0.listener;
        activity.getClass();
        // getBindingAdapterPosition returns -1 (NO_POSITION) while the holder is not bound. This
        // check skips the removal in that case.
        if (FeedbackActivity.selectedPhotos != null && adapterPosition >= 0) {

            // The index comes from this adapter but is applied to the static
            // FeedbackActivity.selectedPhotos, so both lists must keep the same order.
            ArrayList<PhotoModel> arrayList = FeedbackActivity.selectedPhotos;
            if (arrayList != null) {
                arrayList.remove(adapterPosition);
            }
            // notifyDataSetChanged rebinds every row, including the trailing add cell, so the
            // remaining positions shift down by one.
            activity.adapter.notifyDataSetChanged();
        }
    }
}
