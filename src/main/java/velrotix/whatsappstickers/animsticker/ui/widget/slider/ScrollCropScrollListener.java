/*
 * Keeps ScrollCropView in step with its RecyclerView's scrolling. Each horizontal delta is added
 * to the view's offsetX and turned into a crop step. The crop is then recomputed from the crop
 * rectangle's current edges with a true flag, and the event is forwarded to the view's own
 * listener. When scrolling goes idle, onScrollIdle runs first.
 */
package velrotix.whatsappstickers.animsticker.ui.widget.slider;

import androidx.recyclerview.widget.RecyclerView;
import app.render.LogUtils;

public final class ScrollCropScrollListener extends RecyclerView.OnScrollListener {
    public final ScrollCropView cropView;

    public ScrollCropScrollListener(ScrollCropView cropView) {
        this.cropView = cropView;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE; onScrollIdle runs before the outer listener
        // hears of it.
        if (newState == 0) {
            this.cropView.onScrollIdle();
        }
        RecyclerView.OnScrollListener listener = this.cropView.listener;
        if (listener != null) {
            listener.onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        String str = this.cropView.TAG;
        LogUtils.logInfo(str, "onScrolled: " + this.cropView.imageView.getX());
        // Layout direction 1 is right-to-left, where dx is negated so offsetX grows the same way
        // in both directions.
        this.cropView.offsetX += this.cropView.getLayoutDirection() == 1 ? -dx : dx;
        float f2 = 0.0f;
        String str2 = this.cropView.TAG;
        LogUtils.logInfo(str2, "onScrolled: mOffsetX = " + this.cropView.offsetX);
        float x = (this.cropView.offsetX / this.cropView.scrollRange) * this.cropView.scale * this.cropView.ratio;
        // Round up unless the value already sits on a half step
        float balance = x % 0.5f;
        if (balance != 0.0d) {
            f2 = 0.5f;
        } else {
            String str3 = this.cropView.TAG;
            LogUtils.logInfo(str3, "balanceValue: 有等于0的value=" + x);
        }
        // For example, x = 2.3 becomes 2.8 and truncates to 2, and x = 2.7 becomes 3.2 and
        // truncates to 3. An exact half step such as x = 2.5 gets nothing added and truncates to
        // 2.
        float value = x + f2;
        this.cropView.cropStep = ((int) value) / this.cropView.ratio;
        ScrollCropView scrollCropView = this.cropView;
        int l = (int) scrollCropView.cropRect.getLeftCurrent();
        int r = (int) this.cropView.cropRect.getRightCurrent();
        ScrollCropView.updateCrop(scrollCropView, l, r, true);
        RecyclerView.OnScrollListener listener = this.cropView.listener;
        if (listener != null) {
            listener.onScrolled(recyclerView, dx, dy);
        }
    }
}
