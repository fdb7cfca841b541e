/*
 * Wires two buttons on a rating fragment's binding; both detach the hint by its class through
 * FragmentNavigator, and the try button then hands id 3 to CreateTypeAction with the host
 * activity.
 */
package app.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.base.BasePresenter
import app.base.BaseRatingFragment
import app.sticker.CommonPresenter
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.LayoutGuideAiCreateBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.CreateTypeAction
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.MainActivity
import zaltavik.ui.FragmentNavigator

/**
 * The first-run hint over the main screen that points new users at AI stickers: "try now" starts
 * the AI create flow, back closes the hint.
 */
class GuideAiCreateFragment : BaseRatingFragment<LayoutGuideAiCreateBinding, BasePresenter<*>>() {

    override fun createPresenter(): BasePresenter<*> = CommonPresenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener { exitGuide() }
        binding.btnTryNow.setOnClickListener {
            // The host is read before the hint is detached, so the flow starts on that same
            // activity afterwards.
            val host = activity
            exitGuide()
            // On any other host, the button only closes the hint.
            if (host is MainActivity) {
                CreateTypeAction(3, host).invoke()
            }
        }
    }

    fun exitGuide() {
        FragmentNavigator.detachFragment(activity as AppCompatActivity?, GuideAiCreateFragment::class.java)
    }
}
