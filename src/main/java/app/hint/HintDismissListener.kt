package app.hint

import android.view.View
import android.view.ViewGroup
import app.settings.AppPrefs
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.NewFeatureHintView

/** A tap on a new-feature hint removes it and remembers, under its feature key, that it was seen. */
class HintDismissListener(private val hint: NewFeatureHintView) : View.OnClickListener {
    override fun onClick(v: View) {
        hint.animator?.cancel()
        (hint.hintView?.parent as? ViewGroup)?.removeView(hint.hintView)
        hint.isFeatureShown = true
        AppPrefs.getPrefs(hint.context).edit().putBoolean(hint.featureKey, true).apply()
    }
}
