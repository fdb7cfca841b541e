/*
 * Draws a dimmed overlay with a cleared square or circular crop window, a dashed thirds grid and
 * corner handles; one finger drags the window or resizes it from a corner, and pinch scaling works
 * only during a corner resize. fitCropToSize must run after layout: it fits the target size into
 * the view, sets the offsets that bound the window and centres a square cropRect, and until then
 * onDraw draws nothing. Every move, resize and pinch ends in clampCropRect. getCropInfo returns a
 * copy of cropRect shifted by the offsets, and onDraw notifies the listener when cropRect differs
 * from the last reported rect.
 */
package velrotix.whatsappstickers.animsticker.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import app.attrs.StyleableIds
import app.crop.CropInfo
import app.render.LogUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign
import kotlin.math.sqrt

class CropOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) :
    View(context, attrs) {

    /**
     * strokePaint is shared by the grid, the border and the corner handles, so onDraw resets its
     * colour, alpha, width and path effect before each of those passes.
     */
    private val strokePaint: Paint
    private val overlayPaint: Paint
    /**
     * Paints with CLEAR, which erases the overlay pixels inside the crop shape when drawn into the
     * offscreen layer opened in onDraw.
     */
    private val clearPaint: Paint
    /**
     * Kept so the grid pass can restore the dash after the handle pass has set pathEffect to null.
     */
    private val dashEffect: DashPathEffect
    /**
     * Previous pointer position; each move step uses the difference from it, so it is refreshed
     * after every applied step.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    /**
     * moving is set when the down lands inside cropRect, resizing only after a corner drag passes
     * the 2 px threshold, and resizing takes priority over moving in ACTION_MOVE.
     */
    private var moving = false
    private var resizing = false
    /**
     * 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right, -1 none.
     */
    private var activeHandle = -1
    /**
     * Down position, used only to measure the 2 px distance that starts a resize.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Fraction of the view's width and height that imageRect covers, centred; 1.0 makes imageRect
     * the whole view.
     */
    private val cropFraction: Float
    private val borderColor: Int
    private val overlayAlpha: Float
    /**
     * Set in fitCropToSize to the cropFraction-sized, centred area; its shorter side is the length
     * the fitted size is scaled to.
     */
    @JvmField
    val imageRect = RectF()
    /**
     * The crop window in view pixels, edited in place by touch and pinch; getCropInfo works on a
     * copy.
     */
    @JvmField
    val cropRect: RectF
    /**
     * Starts circular; setCropShape switches between circle and square.
     */
    private var circularShape = true
    private var cropRectListener: OnCropRectChangeListener? = null

    // 绘制区域的偏移
    private var offsetX = 0
    private var offsetY = 0

    //剪切的宽度 剪切的高度
    private var cropWidth = 0
    private var cropHeight = 0

    /**
     * Fed every touch event before the action switch in onTouchEvent.
     */
    private val scaleDetector =
        ScaleGestureDetector(context, ScaleListener())

    /**
     * Smallest allowed width as a fraction of the fitted size's shorter side.
     */
    private val minCropRatio = 0.3f

    init {
        // Attributes are read by index in StyleableIds.attrIds order: 0 border colour, 1
        // overlay alpha, 2 crop fraction. recycle() must follow the reads.
        val a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds)
        borderColor = a.getColor(0, Color.BLUE)
        overlayAlpha = a.getFloat(1, 0.8f)
        cropFraction = a.getFloat(2, 1.0f)
        a.recycle()
        overlayPaint = Paint().apply {
            color = Color.BLACK
            // The 0.8 default gives alpha 204 of 255.
            alpha = (overlayAlpha * 255).toInt()
        }
        clearPaint = Paint().apply {
            color = Color.TRANSPARENT
            style = Paint.Style.FILL
            strokeWidth = 10f
            // 设置 Xfermode，清除重叠部分
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            isAntiAlias = true
        }
        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
            // also() stores the same effect in dashEffect, assigning that val inside init.
            pathEffect = DashPathEffect(floatArrayOf(15f, 15f), 0f).also { dashEffect = it }
        }

        cropRect = RectF()
    }

    /**
     * Symmetric bounds: with width 1000 and offsetX 219 the window may span x 219..781.
     */
    private val drawLeft: Int
        get() = offsetX
    private val drawRight: Int
        get() = width - offsetX
    private val drawTop: Int
        get() = offsetY
    private val drawBottom: Int
        get() = height - offsetY


    /**
     * Only width is tested, since corner resizes change width and height by the same amount.
     * Example: fitted size 1000x562 gives a shorter side of 562 and a limit of 0.3 × 562 = 168.6
     * px.
     */
    private fun isBelowMinSize(rect: RectF): Boolean {
        val minEdge = if (cropWidth > cropHeight) cropHeight else cropWidth
        val min = minCropRatio * minEdge
        return rect.width() < min
    }

    /**
     * 根据目标尺寸计算裁剪区域
     */
    fun fitCropToSize(
        targetWidth: Int,
        targetHeight: Int,
    ) {
        // Reads width and height, so call it once the view is laid out; the target values stored
        // here are overwritten below by the fitted size.
        cropWidth = targetWidth
        cropHeight = targetHeight
        //计算偏移量
        val insetX = (width * (1f - cropFraction)) / 2f
        val insetY = (height * (1f - cropFraction)) / 2f

        imageRect.set(
            insetX,
            insetY,
            (width * cropFraction) + insetX,
            (height * cropFraction) + insetY
        )
        //View的宽 和 高 选择较小的值
        val edge = min(imageRect.width(), imageRect.height()).toInt()
        //比例大于1，指一定有 宽视频
        val ratio = targetWidth / targetHeight.toFloat()
        // Target wider than the view: the width takes edge and the height follows the target
        // ratio. Example: 1000x1000 view, fraction 1, target 1920x1080: ratio 1.78 > 1, so
        // cropWidth 1000 and cropHeight 1000/1920×1080 = 562 after truncation. A 1080x1920 target
        // takes the else branch and gives 562x1000.
        if (ratio > width / height.toFloat()) {
            cropWidth = edge
            cropHeight = (edge * 1f / targetWidth.toFloat() * targetHeight).toInt()
        } else {
            cropHeight = edge
            cropWidth = (edge * 1f / targetHeight.toFloat() * targetWidth).toInt()

        }
        //长宽的一半偏移 View 宽的一半减去一半偏移量
        offsetX = (abs(cropWidth - imageRect.width()) / 2f + insetX).toInt()
        offsetY = abs(cropHeight - height) / 2
        // 加上偏移之前是正方形
        val halfSize = 0.5f * if (cropWidth == cropHeight) {
            cropWidth.toFloat()
        } else if (cropWidth > cropHeight) {
            cropHeight.toFloat()
        } else {
            cropWidth.toFloat()
        }

        val cx = width * 0.5f
        val cy = height * 0.5f
        // Kotlin's indexed-set form of RectF.set(left, top, right, bottom); with the numbers above
        // the square is centred in the view at 219..781 on both axes.
        cropRect[cx - halfSize, cy - halfSize, cx + halfSize] = cy + halfSize

        // invalidate must run on the main thread; from any other thread the redraw is posted
        // instead.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate()
        } else {
            postInvalidate()
        }
    }

    /**
     * An edge past a bound first pushes the opposite edge the same way, so a window dragged
     * against a side keeps its size; the final four lines then pin every edge inside the bounds,
     * which shrinks a window larger than the allowed area. Example: drawLeft 219, left 200, right
     * 600: right becomes 619, then left becomes 219 and the width stays 400.
     */
    private fun clampCropRect() {
        if (cropRect.left < drawLeft) {
            //提起右边的 左边偏移的量
            cropRect.right -= cropRect.left - drawLeft
        }
        if (cropRect.top < drawTop) {
            cropRect.bottom -= cropRect.top - drawTop
        }
        if (cropRect.right > drawRight) {
            //右边偏移的量  = 原来位置的左边 减去  右边当前减出框的位置
            cropRect.left -= cropRect.right - drawRight
        }
        // A window lying wholly left of or above the area gets its far edge pinned to the bound
        // before the final clamp.
        if (cropRect.right < drawLeft) {
            cropRect.right = drawLeft.toFloat()
        }
        if (cropRect.bottom > drawBottom) {
            cropRect.top -= cropRect.bottom - drawBottom
        }
        if (cropRect.bottom < drawTop) {
            cropRect.bottom = drawTop.toFloat()
        }
        cropRect.left = max(cropRect.left, drawLeft.toFloat())
        cropRect.top = max(cropRect.top, drawTop.toFloat())
        cropRect.right = min(cropRect.right, drawRight.toFloat())
        cropRect.bottom = min(cropRect.bottom, drawBottom.toFloat())
    }

    /**
     * Returns a new CropInfo on each call; cropRect itself is not changed.
     */
    fun getCropInfo(): CropInfo? {
        // Local copy, so the offset below does not move the on-screen window.
        val cropRect = RectF(cropRect)
        //View的宽高比例
        val wh = width.toFloat() / height.toFloat()
        //视频的宽高比例
        val wr = cropWidth / cropHeight.toFloat()

        // 取框出区域最小的一边
        val edge = imageRect.width().coerceAtMost(imageRect.height()).toInt()
        // If the fitted size is wider than the view, x shifts by offsetX and y by (height -
        // edge)/2; otherwise both axes shift by half the gap between the view side and edge.
        // Example: a 1000x1000 view with fraction 0.9 gives edge 900, so the else branch shifts by
        // -50, -50.
        if (wr > wh) {
            // 横向视频,因为横向加上了偏移值，但裁剪进行裁剪并没有这个偏移量，所需要去除这个偏移
            cropRect.offset(
                -offsetX.toFloat(),
                -(height - edge) / 2f
            )
        } else {
            cropRect.offset(-(width - edge) / 2f, -(height - edge) / 2f)
        }
        // The second argument is true when the fitted width exceeds the fitted height.
        val cropInfo = CropInfo(cropRect, cropWidth > cropHeight)
        return cropInfo
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until fitCropToSize, or edit-mode onSizeChanged, has set a fitted size.
        if (cropWidth == 0 || cropHeight == 0) return

        //通知尺寸变化
        if (cropRectListener != null && notifiedRect != cropRect) {
            notifiedRect.set(cropRect)
            cropRectListener?.onCropRectChanged()
        }
        // Grid pass: 0.5 dp dashed lines in 60% white, drawn before the layer so the CLEAR below
        // cannot erase them.
        strokePaint.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            0.5f,
            resources.displayMetrics
        )
        strokePaint.color = Color.WHITE
        strokePaint.alpha = 153  // 60% 透明
        // 画内部横纵线
        strokePaint.pathEffect = dashEffect

        //画背景 白色竖线
        var x = cropRect.left + cropRect.width() / 3f
        // Two lines at one and two thirds of the width; the next loop does the same for the
        // height.
        for (i in 1..2) {
            canvas.drawLine(x, cropRect.top, x, cropRect.bottom, strokePaint)
            x += cropRect.width() / 3f
        }
        //画背景 白色横线
        var y = cropRect.top + cropRect.height() / 3f
        for (i in 1..2) {
            canvas.drawLine(cropRect.left, y, cropRect.right, y, strokePaint)
            y += cropRect.height() / 3f
        }
        // 保存当前图层状态
        val layerId = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), overlayPaint)

        val borderWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1f,
            resources.displayMetrics
        )

        strokePaint.color = borderColor
        strokePaint.strokeWidth = borderWidth
        // The circle's diameter is cropRect.width(), and the square border is still drawn around
        // the circle.
        if (circularShape) {
            canvas.drawCircle(cropRect.centerX(), cropRect.centerY(), cropRect.width() / 2f, clearPaint)
            // 绘制边框
            canvas.drawRect(cropRect, strokePaint)
            canvas.drawCircle(cropRect.centerX(), cropRect.centerY(), cropRect.width() / 2f, strokePaint)
        } else {
            // 清除指定区域内容，设置透明
            canvas.drawRect(cropRect, clearPaint)
            // 绘制边框
            canvas.drawRect(cropRect, strokePaint)
        }

        val handleLength = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            14f,
            resources.displayMetrics
        )
        val handleWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2.5f,
            resources.displayMetrics
        )
        // Handle pass: solid, opaque strokes 2.5 dp wide and 14 dp long on each corner. Each
        // stroke is extended outward by half the stroke width so the two arms of a corner meet
        // without a notch; at density 2 the width is 5 px and the extension 2.5 px. The layer is
        // restored after these eight lines.
        strokePaint.color = borderColor
        strokePaint.alpha = 255
        strokePaint.pathEffect = null
        strokePaint.strokeWidth = handleWidth
        // 绘制四个角的折角纹理
        val offset = handleWidth / 2
        // 左上角水平线
        canvas.drawLine(
            (cropRect.left - offset),
            (cropRect.top),
            (cropRect.left + handleLength),
            cropRect.top,
            strokePaint
        )
        // 左上角垂直线
        canvas.drawLine(
            (cropRect.left),
            (cropRect.top - offset),
            (cropRect.left),
            cropRect.top + handleLength,
            strokePaint
        )
        // 右上角水平线
        canvas.drawLine(
            (cropRect.right - handleLength),
            cropRect.top,
            (cropRect.right + offset),
            cropRect.top,
            strokePaint
        )
        // 右上角垂直线
        canvas.drawLine(
            (cropRect.right),
            (cropRect.top - offset),
            (cropRect.right),
            (cropRect.top + handleLength),
            strokePaint
        )
        // 左下角水平线
        canvas.drawLine(
            (cropRect.left - offset),
            (cropRect.bottom),
            (cropRect.left + handleLength),
            cropRect.bottom,
            strokePaint
        )
        // 左下下角垂直线
        canvas.drawLine(
            (cropRect.left),
            (cropRect.bottom - handleLength),
            (cropRect.left),
            (cropRect.bottom + offset),
            strokePaint
        )
        // 右下角水平线
        canvas.drawLine(
            (cropRect.right - handleLength),
            (cropRect.bottom),
            (cropRect.right + offset),
            cropRect.bottom,
            strokePaint
        )
        // 右下角下垂直线
        canvas.drawLine(
            (cropRect.right),
            (cropRect.bottom - handleLength),
            (cropRect.right),
            (cropRect.bottom + offset),
            strokePaint
        )
        // 恢复图层状态
        canvas.restoreToCount(layerId)
    }

    /**
     * Takes no arguments; read the result from cropRect or getCropInfo. It is called from onDraw.
     */
    fun interface OnCropRectChangeListener {
        fun onCropRectChanged()
    }

    /**
     * Starts as an empty rect, so the first draw after fitting reports.
     */
    private val notifiedRect = RectF()
    /**
     * Passing null stops notifications.
     */
    fun setOnCropRectChangeListener(cropRectListener: OnCropRectChangeListener?) {
        this.cropRectListener = cropRectListener
    }

    //view  大小变动进行绘制区域变化  这里会在绘制之前回调
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Only the layout preview fits automatically, with a target of twice the view size and the
        // same aspect ratio; at run time the caller must call fitCropToSize.
        super.onSizeChanged(w, h, oldw, oldh)
        if (isInEditMode) {
            // 预览模式使用默认宽度 和 高度
            cropWidth = (w / 0.5f).toInt()
            cropHeight = (h / 0.5f).toInt()
            fitCropToSize(cropWidth, cropHeight)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Always returns true, so the view keeps receiving the whole gesture.
        val x = event.x
        val y = event.y

        // The scale detector sees every event, but onScale acts only while resizing.
        scaleDetector.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (event.pointerCount == 1) {
                    downX = x
                    downY = y
                    // 检测是否点到四个角
                    activeHandle = when {
                        isTouchingCorner(x, y, cropRect.left, cropRect.top) -> 1
                        isTouchingCorner(x, y, cropRect.right, cropRect.top) -> 2
                        isTouchingCorner(x, y, cropRect.left, cropRect.bottom) -> 3
                        isTouchingCorner(x, y, cropRect.right, cropRect.bottom) -> 4
                        else -> -1
                    }
                    // 检测是否点在 cropRect 内，允许拖动
                    if (cropRect.contains(x, y)) {
                        lastTouchX = x
                        lastTouchY = y
                        moving = true
                    }
                }
            }

            // Ends dragging; resizing and activeHandle stay set until ACTION_UP or ACTION_CANCEL.
            MotionEvent.ACTION_POINTER_UP -> {
                moving = false
            }

            MotionEvent.ACTION_MOVE -> {
                // Only single-pointer moves change the window here.
                if (event.pointerCount == 1) {
                    // 注意这里四个角 左上角 右上，左下，右下
                    if (!resizing && activeHandle != -1) {
                        val deltaX = x - downX
                        val deltaY = y - downY
                        val distanceMoved = sqrt((deltaY * deltaY + deltaX * deltaX).toDouble())
                        if (distanceMoved >= 2.0) {
                            resizing = true
                            lastTouchX = x
                            lastTouchY = y
                        }
                    }

                    if (resizing) {
                        val deltaX = x - lastTouchX
                        val deltaY = y - lastTouchY
                        // These ratios of previous to current coordinate decide whether the X or Y
                        // direction sets the sign of the step, and the step's size is half the
                        // distance moved.
                        val heightTop = (lastTouchX / x)
                        val heightBottom = (lastTouchY / y)
                        val distanceMoved = sqrt(deltaY * deltaY + deltaX * deltaX)
                        when (activeHandle) {
                            // Example: top-left from (100,100) to (90,100): deltaX -10, distance
                            // 10, heightTop 1.11 > heightBottom 1, so moveDelta = -1 × 10/2 = -5,
                            // and left and top each move out by 5, growing the square.
                            1 -> {
                                val moveDelta =
                                    (if (heightTop > heightBottom) sign(deltaX) else sign(deltaY)) * distanceMoved / 2
                                // 左上角缩放
                                if (cropRect.top + moveDelta > drawTop && cropRect.left + moveDelta > drawLeft
                                ) {
                                    // Applied only if the moved edges stay strictly inside the
                                    // bounds; both edges move by the same amount, and a step that
                                    // falls under the minimum width is undone.
                                    cropRect.left += moveDelta
                                    cropRect.top += moveDelta
                                    if (isBelowMinSize(cropRect)) {
                                        cropRect.left -= moveDelta
                                        cropRect.top -= moveDelta
                                    }
                                }
                            }

                            // Here a positive moveDelta lowers the top and pulls the right edge
                            // in, shrinking the window.
                            2 -> {
                                // 右上角缩放
                                val moveDelta =
                                    (if (1 / heightTop > heightBottom) -sign(deltaX) else sign(deltaY)) * distanceMoved / 2
                                if (cropRect.top + moveDelta > drawTop && cropRect.right - moveDelta < drawRight
                                ) {
                                    cropRect.right -= moveDelta
                                    cropRect.top += moveDelta
                                    if (isBelowMinSize(cropRect)) {
                                        cropRect.right += moveDelta
                                        cropRect.top -= moveDelta
                                    }
                                }
                            }

                            // A positive moveDelta pushes the left edge out and the bottom down,
                            // growing the window.
                            3 -> {
                                // 左下角缩放
                                val moveDelta =
                                    (if (heightTop > 1 / heightBottom) -sign(deltaX) else sign(
                                        deltaY
                                    )) * distanceMoved / 2
                                if (cropRect.bottom + moveDelta < drawBottom && cropRect.left - moveDelta > drawLeft) {
                                    cropRect.left -= moveDelta
                                    cropRect.bottom += moveDelta
                                    if (isBelowMinSize(cropRect)) {
                                        cropRect.left += moveDelta
                                        cropRect.bottom -= moveDelta
                                    }
                                }
                            }

                            // A positive moveDelta grows the window toward the bottom-right.
                            4 -> {
                                // 右下角缩放
                                val moveDelta =
                                    (if (1 / heightTop > 1 / heightBottom) sign(deltaX) else sign(
                                        deltaY
                                    )) * distanceMoved / 2
                                if (cropRect.bottom + moveDelta < drawBottom && cropRect.right + moveDelta < drawRight
                                ) {
                                    cropRect.right += moveDelta
                                    cropRect.bottom += moveDelta
                                    if (isBelowMinSize(cropRect)) {
                                        cropRect.right -= moveDelta
                                        cropRect.bottom -= moveDelta
                                    }
                                }
                            }
                        }
                        // Each step is measured from the previous event, so the base moves along;
                        // the clamp then keeps the result inside the bounds.
                        lastTouchX = x
                        lastTouchY = y
                        clampCropRect()
                        invalidate()
                    } else if (moving) {
                        // Drag: shift by the step since the last event; clampCropRect keeps the
                        // size when the window hits an edge.
                        val deltaX = x - lastTouchX
                        val deltaY = y - lastTouchY
                        cropRect.offset(deltaX, deltaY)
                        clampCropRect()
                        invalidate()
                        lastTouchX = x
                        lastTouchY = y
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Ending the gesture clears all modes so the next down starts fresh.
                activeHandle = -1
                moving = false
                resizing = false
            }
        }
        return true
    }


    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Pinch acts only during a corner resize, which a single-finger corner drag starts.
            if (!resizing) {
                return false
            }
            // Example: scaleFactor 1.1 on a 400 px window insets each side by -20, giving 440 px
            // about the same centre.
            val scaleFactor = detector.scaleFactor
            LogUtils.logInfo("缩放系数", "onScale: scaleFactor = $scaleFactor")
            // 负数向外扩大裁剪区域: a factor above 1 grows the rect about its centre, below 1 shrinks it
            cropRect.inset(cropRect.width() * (1 - scaleFactor) / 2, cropRect.height() * (1 - scaleFactor) / 2)
            clampCropRect()
            if (Looper.getMainLooper() == Looper.myLooper()) {
                invalidate()
            } else {
                postInvalidate()
            }
            return true
        }
    }

    fun setCropShape(isCircle: Boolean) {
        // Switches between a circular and a square cleared window; the redraw uses the same thread
        // check as fitCropToSize.
        circularShape = isCircle

        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate()
        } else {
            postInvalidate()
        }
    }

    companion object {
        fun isTouchingCorner(
            touchX: Float,
            touchY: Float,
            cornerX: Float,
            cornerY: Float
        ): Boolean {
            // The touch zone is an 80 x 80 px square centred on the corner, bounds inclusive, in
            // raw pixels regardless of density.
            val handleSize = 40f
            return touchX >= cornerX - handleSize && touchX <= cornerX + handleSize &&
                    touchY >= cornerY - handleSize && touchY <= cornerY + handleSize
        }
    }

}
