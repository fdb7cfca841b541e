/*
 * A RecyclerView whose rows can be dragged sideways to reveal a second child, such as a hidden
 * action panel. On each down event, onInterceptTouchEvent finds the touched row, closes any other
 * open row, and records the width of that row's second child as the drag limit. It takes over the
 * gesture once horizontal movement passes the touch slop or horizontal speed exceeds 600 px/s.
 * onTouchEvent then scrolls the row within that limit and, on release, starts a Scroller snap that
 * computeScroll applies frame by frame. isRight selects whether the row opens through negative or
 * positive scrollX.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.DisplayUtils
import kotlin.math.abs

/**
 * RecyclerView with slide item
 */
class SlideRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs, 0) {
    /**
     * Drives the open or close snap; its offsets are applied to slidingView only in computeScroll.
     */
    private val scroller: Scroller
    /**
     * Set when a horizontal gesture is intercepted; onTouchEvent handles the drag itself only
     * while this is true.
     */
    private var isSliding = false
    private var velocityTracker: VelocityTracker? = null
    /**
     * Adapter position of the row under the last down event, or -1 when no visible child was hit.
     */
    private var touchedPosition = 0
    private var downX = 0f
    private var downY = 0f
    /**
     * Moved to the current x after each drag step, so each ACTION_MOVE scrolls by the change since
     * the previous one.
     */
    private var lastX = 0f
    /**
     * How far the row may slide, which is the width of its second child; -1 when the row does not
     * have exactly two children, and then dragging and snapping are skipped.
     */
    private var maxScroll = 0
    private val touchSlop: Int
    /**
     * Reused for every hit test to avoid allocating a Rect on each down event.
     */
    private var childRect: Rect? = null
    /**
     * Row being dragged or last dragged; it is kept so that a later down on another row, or
     * closeSlide, can reset it.
     */
    private var slidingView: ViewGroup? = null

    /**
     * If content left or right
     */
    private var isRight = false
    /**
     * True makes rows open by dragging right (negative scrollX); false makes them open by dragging
     * left (positive scrollX).
     */
    fun setRight(isRight: Boolean) {
        this.isRight = isRight
    }

    /**
     * close opened view
     */
    fun closeSlide() {
        // Resets the row at once, without animation.
        if (slidingView != null) {
            if (slidingView!!.getScrollX() != 0) {
                slidingView!!.scrollTo(0, 0)
            }
        }
    }

    /**
     * Called while drawing; as long as the Scroller is running, it moves slidingView to the
     * current offset and invalidates to request the next frame.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            slidingView!!.scrollTo(scroller.currX, scroller.currY)
            invalidate()
        }
    }

    private fun recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker!!.clear()
            velocityTracker!!.recycle()
            velocityTracker = null
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x.toInt()
        val y = ev.y.toInt()
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(ev)
        var position = -1
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                // 1000 gives velocities in pixels per second, which the 600 thresholds are
                // measured against.
                velocityTracker!!.computeCurrentVelocity(1000)
                val xVelocity = velocityTracker!!.xVelocity
                val yVelocity = velocityTracker!!.yVelocity
                // A quick flick, for example xVelocity -800 with yVelocity 200, is taken as a
                // slide before it has travelled the touch slop.
                if (abs(xVelocity) > 600 && abs(xVelocity) > abs(yVelocity)) {
                    isSliding = true
                    return true
                }
                // Slow drag case, for example slop 16 with 20 px of horizontal and 5 px of
                // vertical movement.
                if (abs(x - downX) >= touchSlop && abs(x - downX) > abs(y - downY)) {
                    isSliding = true
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                recycleVelocityTracker()
            }
            MotionEvent.ACTION_DOWN -> {
                // Stops a running snap at its current offset, so a new drag continues from where
                // the row is now.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation()
                }
                downX = x.toFloat()
                lastX = downX
                downY = y.toFloat()
                if (getLayoutManager() != null) {
                    val manager: LinearLayoutManager =
                        (getLayoutManager() as LinearLayoutManager?)!!
                    val firstVisiblePosition = manager.findFirstVisibleItemPosition()
                    if (childRect == null) {
                        childRect = Rect()
                    }
                    // Walks from the last child down so that the child drawn on top wins when hit
                    // rects overlap.
                    for (i in getChildCount() - 1 downTo 0) {
                        val childAt = getChildAt(i)
                        if (childAt.getVisibility() == View.VISIBLE) {
                            childAt.getHitRect(childRect)
                            if (childRect!!.contains(x, y)) {
                                position = firstVisiblePosition + i
                                break
                            }
                        }
                    }
                }
                touchedPosition = position
                if (touchedPosition != -1) {
                    val old: ViewGroup? = slidingView
                    val linearLayoutManager: LinearLayoutManager =
                        (getLayoutManager() as LinearLayoutManager?)!!
                    val view =
                        getChildAt(touchedPosition - linearLayoutManager.findFirstVisibleItemPosition())
                    slidingView = view as ViewGroup
                    // Touching a different row closes the previously slid one at once.
                    if (old != null && slidingView !== old) {
                        if (old.getScrollX() != 0) {
                            old.scrollTo(0, 0)
                        }
                    }
                    maxScroll = if (slidingView!!.getChildCount() == 2) {
                        slidingView!!.getChildAt(1).getWidth()
                    } else {
                        -1
                    }
                }
            }
        }
        // Returns the default decision, so vertical list scrolling still works when no slide was
        // detected.
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (isSliding && touchedPosition != -1) {
            val x = ev.x
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain()
            }
            velocityTracker!!.addMovement(ev)
            when (ev.action) {
                MotionEvent.ACTION_MOVE -> {
                    if (maxScroll != -1) {
                        // Positive when the finger moves left, which increases scrollX.
                        val offsetX = lastX - x
                        if (isRight) {
                            // A step is applied only if it stays inside [-maxScroll, 0). For
                            // example, with maxScroll 200 and scrollX -150, offsetX -30 gives -180
                            // and is applied, while -60 gives -210 and the whole step is dropped
                            // rather than clamped.
                            if (slidingView!!.getScrollX() + offsetX >= -maxScroll && slidingView!!.getScrollX() + offsetX < 0) {
                                slidingView!!.scrollBy(offsetX.toInt(), 0)
                            }
                        } else {
                            // Mirror of the right-hand case: a step is applied only if the result
                            // stays in (0, maxScroll].
                            if (slidingView!!.getScrollX() + offsetX <= maxScroll && slidingView!!.getScrollX() + offsetX > 0) {
                                slidingView!!.scrollBy(offsetX.toInt(), 0)
                            }
                        }
                        // Updated even when the step was dropped, so the next step is measured
                        // from here.
                        lastX = x
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (maxScroll != -1) {
                        val scrollX: Int = slidingView!!.getScrollX()
                        velocityTracker!!.computeCurrentVelocity(1000)
                        if (isRight) {
                            // A fast rightward fling opens the row fully; the duration in ms
                            // equals the remaining distance in pixels.
                            if (velocityTracker!!.getXVelocity() > 600) {
                                scroller.startScroll(
                                    scrollX,
                                    0,
                                    -maxScroll - scrollX,
                                    0,
                                    abs(-maxScroll - scrollX)
                                )
                            } else if (velocityTracker!!.getXVelocity() <= -600) {
                                scroller.startScroll(scrollX, 0, -scrollX, 0, abs(scrollX))
                            } else {
                                // For a slow release the row snaps by the halfway point. With
                                // maxScroll 200, scrollX -120 opens to -200 over 80 ms, while -60
                                // closes to 0 over 60 ms.
                                if (scrollX <= -maxScroll / 2) {
                                    scroller.startScroll(
                                        scrollX,
                                        0,
                                        -maxScroll - scrollX,
                                        0,
                                        abs(-maxScroll - scrollX)
                                    )
                                } else {
                                    scroller.startScroll(scrollX, 0, -scrollX, 0, abs(scrollX))
                                }
                            }
                        } else {
                            // In this direction a fast leftward fling opens the row and a fast
                            // rightward one closes it.
                            if (velocityTracker!!.getXVelocity() < -600) {
                                scroller.startScroll(
                                    scrollX,
                                    0,
                                    maxScroll - scrollX,
                                    0,
                                    abs(maxScroll - scrollX)
                                )
                            } else if (velocityTracker!!.getXVelocity() >= 600) {
                                scroller.startScroll(scrollX, 0, -scrollX, 0, abs(scrollX))
                            } else {
                                // Example: with maxScroll 200, scrollX 130 snaps open by 70 px
                                // over 70 ms, while 90 closes over 90 ms.
                                if (scrollX >= maxScroll / 2) {
                                    scroller.startScroll(
                                        scrollX,
                                        0,
                                        maxScroll - scrollX,
                                        0,
                                        abs(maxScroll - scrollX)
                                    )
                                } else {
                                    scroller.startScroll(scrollX, 0, -scrollX, 0, abs(scrollX))
                                }
                            }
                        }
                        // Starts the computeScroll cycle that plays the snap.
                        invalidate()
                    }
                    // Clears the gesture state, so the next gesture must be detected again by
                    // onInterceptTouchEvent.
                    maxScroll = -1
                    isSliding = false
                    touchedPosition = -1
                    recycleVelocityTracker()
                }
            }
        } else {
            // Any touch not handled as a slide closes an open row instantly before the default
            // handling runs.
            closeSlide()
            recycleVelocityTracker()
            return super.onTouchEvent(ev)
        }
        // Slide events are always consumed so that the list does not scroll at the same time.
        return true
    }

    init {
        val configuration: ViewConfiguration = ViewConfiguration.get(context)
        touchSlop = configuration.getScaledTouchSlop()
        scroller = Scroller(context)
        // The starting direction comes from DisplayUtils.isRtl; setRight can change it later.
        isRight = DisplayUtils.isRtl(context)
    }
}
