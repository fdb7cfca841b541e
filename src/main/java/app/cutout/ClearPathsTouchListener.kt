package app.cutout

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** The cut-out screen's clear button: lifting the finger on it empties the edit history. */
class ClearPathsTouchListener(private val fragment: CutoutFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            fragment.cutoutEditorView?.clearPaths()
        }
        return true
    }
}
