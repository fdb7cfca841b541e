/*
 * A guide page whose layout, analytics page name and auto-advance step are all chosen by the
 * "type" argument. Type 1 and type 2 get their own pages; any other value, including a missing
 * argument read as 0, gets the third. onViewCreated caches the Lottie view, and onPause and
 * onResume pause and resume its animation. Page 1 moves the host pager forward after 3 seconds,
 * and page 2 moves it forward on the animation's first repeat. Both assume the host activity is a
 * LaunchGuideActivity.
 */
package app.ai.loading

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.analytics.Analytics
import app.image.Logger
import com.airbnb.lottie.LottieAnimationView
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.LaunchGuideActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LaunchGuideFragment : Fragment() {
    private var animationView: LottieAnimationView? = null
    /**
     * Set after the first visible resume, so each fragment instance logs its page view only once
     * even when it is paused and resumed repeatedly.
     */
    private var pageTracked = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val type = arguments?.getInt("type") ?: 0
        val view: View =
                when (type) {
                    1 -> inflater.inflate(R.layout.fragment_guide_1, container, false)
                    2 -> inflater.inflate(R.layout.fragment_guide_2, container, false)
                    else -> inflater.inflate(R.layout.fragment_guide_3, container, false)
                }
        return view
    }

    override fun onPause() {
        super.onPause()
        animationView?.pauseAnimation()
        Logger.log("GuideFragment", "onPause")
    }

    override fun onResume() {
        super.onResume()
        // When the fragment isn't visible, both the page-view event and the animation resume are
        // skipped.
        if (!isVisible) return
        val type = arguments?.getInt("type") ?: 0
        if (!pageTracked) {
            when (type) {
                1 -> Analytics.logEvent(activity, EventName.PV_UV, "NewGuidePage1")
                2 -> Analytics.logEvent(activity, EventName.PV_UV, "NewGuidePage2")
                else -> Analytics.logEvent(activity, EventName.PV_UV, "NewGuidePage3")
            }
            pageTracked = true
        }
        animationView?.resumeAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = arguments?.getInt("type") ?: 0
        // If the chosen layout has no view with this id, the field stays null and the pause and
        // resume calls do nothing.
        animationView = view.findViewById(R.id.animationView)
        if (type == 1) {
            lifecycleScope.launch {
                delay(3000)
                // The cast throws if the fragment is hosted by any other activity.
                val launchGuideActivity: LaunchGuideActivity = activity as LaunchGuideActivity
                // If the user has already left the first page during the 3-second wait, the
                // delayed jump is dropped instead of pulling them back.
                if (launchGuideActivity.binding.viewPager.currentItem != 0) return@launch
                // Here type is 1, so the pager moves to index 1, the second page.
                launchGuideActivity.binding.viewPager.currentItem = type
            }
        }
        if (type == 2) {
            animationView?.addAnimatorListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationRepeat(animation: Animator) {
                            super.onAnimationRepeat(animation)
                            val launchGuideActivity: LaunchGuideActivity =
                                    activity as LaunchGuideActivity
                            launchGuideActivity.binding.viewPager.currentItem = type
                            // Removing the listener makes the jump to index 2 happen only on the
                            // first repeat, not on every later loop.
                            animationView?.removeAnimatorListener(this)
                        }
                    }
            )
        }
    }
}
