package velrotix.whatsappstickers.animsticker.ui.widget.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import app.progress.MaterialBean;
import app.progress.ProgressState;
import app.slider.HeadFootAdapter;
import velrotix.whatsappstickers.animsticker.databinding.ViewScrollCropViewLayoutBinding;

/**
 * The crop screen's time range picker: a scrolling strip of the clip's frames under a two-thumb
 * slider. Five seconds fill the slider's middle; a shorter clip is stretched (durationScale) to
 * fill it. The range goes to the listener in hundredths of a second.
 */
public class ScrollCropView extends FrameLayout {
    public final String TAG = "ScrollCropView";
    public final ShadowDoubleSliderView slider;
    public final ShadowDoubleSliderView cropRect;
    public final View imageView;
    public final TextView durationText;
    public final HeadFootAdapter adapter = new HeadFootAdapter();
    private final ViewScrollCropViewLayoutBinding binding;
    private final RecyclerView strip;
    public ScrollStateListener listener;
    /** Where the strip scrolls when the left (offsetX) or right (offsetY) edge is picked; none by default. */
    public ProgressState progressState;
    public List<MaterialBean> dataList;
    public float cropLeft;
    public float cropRight;
    public float offsetX;
    public float scrollRange = 1f;
    public float scale = 1f;
    public float ratio = 1f;
    public float cropStep;
    public float duration;
    public float durationScale = 1f;
    public float pixelsPerSecond;
    public float frameRatio;
    public float startPosition;
    public float endPosition;
    private int start = -1;
    private int end = -1;

    public ScrollCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewScrollCropViewLayoutBinding.inflate(LayoutInflater.from(context), this);
        slider = binding.dsSlider;
        cropRect = slider;
        imageView = binding.cardSlider;
        durationText = binding.tvTotalTime;
        strip = binding.rvMaterial;
        strip.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        strip.setAdapter(adapter);
        strip.addOnScrollListener(new ScrollCropScrollListener(this));
        slider.listener = new ScrollCropCallbackAdapter(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        pixelsPerSecond = slider.getMiddleWidth() / 5f;
        adapter.edgeWidth = (int) slider.thumbOffset;
        // The slider is measured but not yet laid out here.
        adapter.frameWidth = (int) getSliderHeight();
    }

    public float getSliderMiddleWidth() {
        return slider.getMiddleWidth();
    }

    public float getSliderHeight() {
        return slider.getMeasuredHeight();
    }

    public void setOnEditScrollChangeListener(ScrollStateListener listener) {
        this.listener = listener;
    }

    public HeadFootAdapter getMaterialAdapter() {
        return adapter;
    }

    public void scrollToOffset(float target) {
        strip.smoothScrollBy((int) (target - offsetX), 0);
    }

    /** Once the strip stops, the slider is bounded by the end rows now in view. */
    public void onScrollIdle() {
        scrollRange = Math.max(1f, strip.computeHorizontalScrollRange() - strip.getWidth());
        slider.leftView = adapter.headerView;
        slider.rightView = adapter.footerView;
        updateCrop(this, (int) cropRect.getLeftCurrent(), (int) cropRect.getRightCurrent(), false);
    }

    /**
     * Turns the thumbs' pixels (plus the strip's scroll) into the clip's time range, shows it, and
     * tells the listener which end changed.
     */
    public static void updateCrop(ScrollCropView view, int cropLeft, int cropRight, boolean fromScroll) {
        view.cropLeft = cropLeft;
        view.cropRight = cropRight;
        if (view.pixelsPerSecond <= 0f) {
            return;
        }
        view.startPosition = (view.offsetX + cropLeft) / view.durationScale;
        view.endPosition = (view.offsetX + cropRight) / view.durationScale;
        int start = Math.round(view.startPosition / view.pixelsPerSecond * 100);
        int end = Math.round(view.endPosition / view.pixelsPerSecond * 100);
        view.binding.tvLeftTime.setText(seconds(start));
        view.binding.tvRightTime.setText(seconds(end));
        view.durationText.setText(seconds(end - start));
        ScrollStateListener listener = view.listener;
        if (listener != null && start != view.start) {
            listener.onStartChanged(start, end, end - start);
        }
        if (listener != null && end != view.end) {
            listener.onEndChanged(start, end, end - start);
        }
        view.start = start;
        view.end = end;
    }

    private static String seconds(int hundredths) {
        return String.format(Locale.US, "%.1fs", hundredths / 100f);
    }

    /** Told when the chosen range's start or end moves; the slider's other events may be ignored. */
    public abstract static class ScrollStateListener extends RecyclerView.OnScrollListener implements ScrollCropListeners.ScrollCropListener {
        public abstract void onStartChanged(int start, int end, int range);

        public abstract void onEndChanged(int start, int end, int range);

        @Override
        public void onCropDragging(int cropLeft, int cropRight, int leftOrRight) {
        }

        @Override
        public void onCropReleased(int cropLeft, int cropRight, int leftOrRight) {
        }

        @Override
        public void onEdgeSelected(int position) {
        }

        @Override
        public void onCropSettled() {
        }
    }
}
