/*
 * Relays crop-handle events into the owning ScrollCropView. On drag and on release, it first
 * pushes the new bounds into the view through the static updateCrop with a false flag. It then
 * passes the view's own cropLeft and cropRight, cast to int, on to the view's listener if one is
 * set. Edge selection scrolls the view to an offset stored in its progress state.
 */
package velrotix.whatsappstickers.animsticker.ui.widget.slider;

import app.progress.ProgressState;

public final class ScrollCropCallbackAdapter implements ScrollCropListeners.ScrollCropListener {
    public final ScrollCropView cropView;

    public ScrollCropCallbackAdapter(ScrollCropView cropView) {
        this.cropView = cropView;
    }

    @Override // velrotix.whatsappstickers.animsticker.ui.widget.slider.ScrollCropListeners.ScrollCropListener
    public void onCropDragging(int cropLeft, int cropRight, int leftOrRight) {
        ScrollCropView scrollCropView = this.cropView;
        // The crop is updated before the outer listener runs, so the listener receives the bounds
        // as the view now holds them rather than the raw arguments.
        ScrollCropView.updateCrop(scrollCropView, cropLeft, cropRight, false);
        ScrollCropListeners.ScrollCropListener listener = this.cropView.listener;
        if (listener != null) {
            listener.onCropDragging((int) this.cropView.cropLeft, (int) this.cropView.cropRight, leftOrRight);
        }
    }

    @Override // velrotix.whatsappstickers.animsticker.ui.widget.slider.ScrollCropListeners.ScrollCropListener
    public void onCropReleased(int cropLeft, int cropRight, int leftOrRight) {
        ScrollCropView scrollCropView = this.cropView;
        ScrollCropView.updateCrop(scrollCropView, cropLeft, cropRight, false);
        ScrollCropListeners.ScrollCropListener listener = this.cropView.listener;
        if (listener != null) {
            listener.onCropReleased((int) this.cropView.cropLeft, (int) this.cropView.cropRight, leftOrRight);
        }
    }

    @Override // velrotix.whatsappstickers.animsticker.ui.widget.slider.ScrollCropListeners.ScrollCropListener
    public void onEdgeSelected(int position) {
        ProgressState progressState = this.cropView.progressState;
        if (progressState != null) {
            // Position 0 scrolls to progressState.offsetX and position 1 to offsetY; any other
            // position does nothing, and so does a null progressState.
            if (position == 0) {
                this.cropView.scrollToOffset(progressState.offsetX);
            }
            if (position == 1) {
                this.cropView.scrollToOffset(this.cropView.progressState.offsetY);
            }
        }
    }

    @Override // velrotix.whatsappstickers.animsticker.ui.widget.slider.ScrollCropListeners.ScrollCropListener
    public void onCropSettled() {
        ScrollCropView.ScrollStateListener scrollStateListener = this.cropView.listener;
    }
}
