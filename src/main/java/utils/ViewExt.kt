package utils

import android.view.View
import android.widget.TextView
import zaltavik.ui.FontManager
import zaltavik.ui.ViewUtils

/** Shows the view, or removes it from the layout. */
fun View.setVisibleOrGone(visible: Boolean) = ViewUtils.setVisibleOrGone(this, visible)

fun View.isViewVisible(): Boolean = ViewUtils.isViewVisible(this)

fun View.setClickListener(listener: View.OnClickListener?) = ViewUtils.setClickListener(this, listener)

/** Sets the bundled font of the given asset name. */
fun TextView.font(fontName: String) = FontManager.applyFont(this, fontName)
