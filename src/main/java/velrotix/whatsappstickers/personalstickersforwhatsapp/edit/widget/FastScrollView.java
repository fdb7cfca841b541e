/*
 * Adds a draggable fast-scroll thumb beside a RecyclerView whose items are counted in rows of
 * four, through the (count + 3) / 4 rounding. The thumb is created in onFinishInflate and starts
 * fully transparent. Scroll events fade it in while the list is dragged and schedule a fade-out
 * two seconds after the list goes idle. onScrolled maps the first visible row and its offset to
 * the thumb's top margin. Dragging the thumb maps the margin back to a row and pixel offset
 * through scrollToPositionWithOffset. setRecyclerView has to be called before any scroll or drag,
 * since both paths use layoutManager.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget;

import app.image.DisplayUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public class FastScrollView extends LinearLayout {

    public ObjectAnimator fadeInAnimator;
    public ObjectAnimator fadeOutAnimator;
    public RecyclerView recyclerView;
    public ImageView fastScrollThumb;
    public LinearLayoutManager layoutManager;
    /**
     * The thumb's topMargin is its position along the track, which runs from 0 to the view height
     * minus the thumb height.
     */
    public LinearLayout.LayoutParams thumbParams;

    public boolean dragging = false;
    /**
     * -1 means no drag is under way. During a drag it holds the Y of the last handled event.
     */
    public float dragStartY = -1;
    /**
     * Shared by the scroll listener and the touch handler to hide the thumb after a delay; it
     * fades out only while the thumb is at least partly visible.
     */
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public final void run() {
            if (fastScrollThumb.getImageAlpha() != 0) {
                fadeOutAnimator.start();
            }
        }
    };

    public final RecyclerView.OnScrollListener scrollListener;

    public FastScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
                super.onScrollStateChanged(recyclerView, state);
                if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Fades in only when the content is taller than the visible extent and the
                    // thumb is fully hidden. Any pending hide is cancelled while the user drags
                    // the list.
                    if (FastScrollView.this.recyclerView.computeVerticalScrollExtent() < FastScrollView.this.recyclerView.computeVerticalScrollRange() && FastScrollView.this.fastScrollThumb.getImageAlpha() == 0) {
                        FastScrollView.this.fadeInAnimator.start();
                    }
                    FastScrollView.this.removeCallbacks(FastScrollView.this.hideRunnable);
                } else if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    FastScrollView.this.postDelayed(FastScrollView.this.hideRunnable, 2000L);
                }
            }

            @Override
            public final void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // While the thumb is dragged, the scrolls it causes do not move it back.
                if (!FastScrollView.this.dragging && FastScrollView.this.recyclerView.getAdapter() != null) {
                    // Row index worked out from the first visible position by (position + 3) / 4.
                    int scrollY = (((FastScrollView.this.layoutManager.findFirstVisibleItemPosition() + 3) / 4));
                    View firstChild = FastScrollView.this.layoutManager.findViewByPosition(FastScrollView.this.layoutManager.findFirstVisibleItemPosition());
                    if (firstChild == null) return;
                    int scrollHeight = (FastScrollView.this.recyclerView.getAdapter().getItemCount() + 3) / 4;

                    // f1 is the estimated scrollable height: rows times the first child's height,
                    // minus the view height. With 10 rows of 200 px and a 1000 px view, f1 is 1000
                    // and scrollRatio is 0.5.
                    float f1 = ((float) scrollHeight * 1.0f * (float) firstChild.getHeight()) - (float) FastScrollView.this.getHeight();
                    float scrollRatio = f1 / (float) (scrollHeight * firstChild.getHeight());

                    // Continuing that example with scrollY 2 and the child's top at -100: 2/10 +
                    // 0.1 × 0.5 = 0.25. Dividing by 0.5 gives 0.5, which over a 900 px track is a
                    // margin of 450.
                    FastScrollView.this.thumbParams.topMargin = (int) ((((1.0f / (float) scrollHeight) * (float) scrollY) - (1.0f / (float) scrollHeight) * (firstChild.getTop() * 1.0f / (float) firstChild.getHeight())) / scrollRatio * (float) (FastScrollView.this.getHeight() - FastScrollView.this.fastScrollThumb.getHeight()));
                    FastScrollView.this.fastScrollThumb.setLayoutParams(FastScrollView.this.thumbParams);
                }
            }
        };
    }

    @Override
    public final void onDetachedFromWindow() {
        // Drops any pending hide so it cannot run after the view leaves the window.
        this.removeCallbacks(hideRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        fastScrollThumb = new ImageView(getContext());
        thumbParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        fastScrollThumb.setImageResource(R.drawable.ic_scrollbar_thumb);
        // In right-to-left layouts the thumb image is mirrored horizontally.
        if (DisplayUtils.isRtl((Context) this.getContext())) {
            this.fastScrollThumb.setScaleX(-1.0f);
        }

        this.addView((View) this.fastScrollThumb, (LayoutParams) this.thumbParams);
        // Starts hidden; the alpha is what the touch and scroll code test to decide whether the
        // thumb is shown.
        this.fastScrollThumb.setImageAlpha(0);
        // The fade-in turns the thumb VISIBLE when it starts; the fade-out turns it INVISIBLE when
        // it ends.
        this.fadeInAnimator = ObjectAnimator.ofInt(this.fastScrollThumb, "imageAlpha", new int[]{0, 255});
        this.fadeInAnimator.setDuration(500L);
        this.fadeInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationStart(Animator animation, boolean isReverse) {
                FastScrollView.this.fastScrollThumb.setVisibility(View.VISIBLE);
            }
        });
        this.fadeOutAnimator = ObjectAnimator.ofInt(this.fastScrollThumb, "imageAlpha", new int[]{255, 0});
        this.fadeOutAnimator.setDuration(500L);
        this.fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation, boolean isReverse) {
                FastScrollView.this.fastScrollThumb.setVisibility(View.INVISIBLE);
            }
        });

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Touches are taken only while the thumb is fully opaque, so during a fade they pass
        // through.
        if (this.fastScrollThumb.getImageAlpha() != 255) {
            return super.onTouchEvent(event);
        }

        int action = event.getAction();
        // Action codes 0, 1, 2 and 3 are MotionEvent DOWN, UP, MOVE and CANCEL. MOVE falls through
        // to the drag block below.
        if (action != 0) {
            if (action != 2) {
                // Up or cancel ends a drag; other actions are not handled here
                if (action != 1 && action != 3) return super.onTouchEvent(event);

                if (this.dragging) {
                    this.dragStartY = -1.0F;
                    this.dragging = false;
                    this.postDelayed(this.hideRunnable, 2000L);
                    return true;
                }

                return super.onTouchEvent(event);
            }
        } else {
            // A drag starts only when the down event lands strictly inside the thumb's bounds,
            // which are in this view's coordinates.
            if (this.fastScrollThumb.getLeft() < event.getX() && (float) this.fastScrollThumb.getRight() > event.getX() && (float) this.fastScrollThumb.getTop() < event.getY() && (float) this.fastScrollThumb.getBottom() > event.getY()) {
                this.dragging = true;
                this.dragStartY = event.getY();
                this.removeCallbacks(this.hideRunnable);
                return true;
            }

            this.dragging = false;
        }

        // Each move adds the Y change since the last event to the margin, clamps it to the track,
        // and then scrolls the list to match.
        if (this.dragStartY != -1.0F && this.dragging) {
            float currentMargin = (float) this.thumbParams.topMargin;
            int newMargin = (int) ((event.getY() - this.dragStartY) + currentMargin);
            if (newMargin < 0) {
                newMargin = 0;
            }

            // Keeps the thumb's bottom inside the view, so the margin is never larger than the
            // height minus the thumb height.
            if (this.fastScrollThumb.getHeight() + newMargin > this.getHeight()) {
                newMargin = this.getHeight() - this.fastScrollThumb.getHeight();
            }

            this.thumbParams.topMargin = newMargin;
            // dragStartY is updated after every move so the next delta is measured from here.
            this.dragStartY = event.getY();
            this.fastScrollThumb.setLayoutParams(this.thumbParams);
            float scrollRatio = (float) newMargin * 1.0F / (float) (this.getHeight() - this.fastScrollThumb.getHeight());
            int itemHeight = this.layoutManager.findViewByPosition(this.layoutManager.findFirstVisibleItemPosition()).getHeight();
            // rowRatio is the track fraction for one row: 1 / (rows − visible rows). With 10 rows,
            // a 1000 px view and 200 px items it is 0.2. A margin of 450 on a 900 px track gives
            // 0.5, so row 2, rowStart 0.4 and an offset of 100 px.
            float rowRatio = 1.0F / ((float) ((this.layoutManager.getItemCount() + 3) / 4) - (float) this.getHeight() * 1.0F / (float) itemHeight);
            int row = (int) (scrollRatio / rowRatio);
            float rowStart = (float) row * rowRatio;
            int offset = 0;
            if (rowStart < scrollRatio) {
                // If the target row's first item is not laid out, the first visible item's height
                // is used for the offset.
                View itemView = this.layoutManager.findViewByPosition(row * 4);
                View targetView = itemView;
                if (itemView == null) {
                    targetView = this.layoutManager.findViewByPosition(this.layoutManager.findFirstVisibleItemPosition());
                }

                offset = (int) ((scrollRatio - rowStart) / rowRatio * (float) targetView.getHeight());
            }

            // The offset is negated so the row's top sits that many pixels above the list's top
            // edge.
            this.layoutManager.scrollToPositionWithOffset(row * 4, -offset);
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * The layout manager is cast to LinearLayoutManager, which every row and position lookup here
     * relies on.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        this.recyclerView.addOnScrollListener(this.scrollListener);
    }
}
