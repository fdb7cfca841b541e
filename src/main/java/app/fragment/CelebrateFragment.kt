/*
 * Shows a celebration screen whose OK button gets an OpenAlbumOnClick listener. When its view is
 * torn down while hosted by NewGalleryActivity, it removes any GenerateTipFragment and starts AI
 * loading through the gallery fragment's view model.
 */
package app.fragment

import zaltavik.ui.FragmentNavigator
import android.os.Bundle
import android.view.View
import app.base.BasePresenter
import app.base.BaseRatingFragment
import app.sticker.CommonPresenter
import nav.FragmentChecker
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentCelebrateBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.NewGalleryActivity

class CelebrateFragment : BaseRatingFragment<FragmentCelebrateBinding, BasePresenter<*>>() {

    override fun createPresenter(): BasePresenter<*> {
        return CommonPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FragmentCelebrateBinding).tvOk.setOnClickListener(OpenAlbumOnClick(this))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        val activity = activity
        // Any other host skips both the tip removal and the AI loading.
        if (activity !is NewGalleryActivity) {
            return
        }
        val fragment = activity.galleryFragment

        // The detach runs only when a GenerateTipFragment is currently attached to the gallery
        // fragment's activity.
        if (FragmentChecker.containsActivity(fragment.appActivity, GenerateTipFragment::class.java)) {
            FragmentNavigator.detachFragment(
                fragment.appActivity,
                GenerateTipFragment::class.java
            );
        }

        // Uses the view model's last path and landmarks; the !! requires landmarks to be set by
        // the time the view is destroyed.
        fragment.viewModel.launchAiLoading(
            fragment.appActivity,
            fragment.viewModel.lastPath,
            fragment.viewModel.landmarks!!
        )
    }

}
