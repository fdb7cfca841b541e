/*
 * Shows a three-page first-run introduction in a ViewPager2. Each page is a LaunchGuideFragment
 * created with type 1 to 3, and three dots mark the current page. Paging by swipe or by next goes
 * through onPageSelected, which updates the dots. Next on the last page finishes the activity.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ai.loading.LaunchGuideFragment
import base.BaseActivity
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityLaunchGuideBinding

/**
 * The first-run introduction: three LaunchGuideFragment pages (types 1 to 3) in a pager, with a dot
 * for each; next steps on, and next on the last page closes it.
 */
class LaunchGuideActivity : BaseActivity() {
    lateinit var binding: ActivityLaunchGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityLaunchGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int = 0

    override fun initData() {
    }

    override fun initViews() {
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // The count of 3 must match the page < 2 check in the next listener and the three dots
            // in showDots.
            override fun getItemCount(): Int = 3

            override fun createFragment(position: Int): Fragment =
                LaunchGuideFragment().apply { arguments = bundleOf("type" to position + 1) }
        }
        showDots(0)
    }

    override fun initListeners() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showDots(position)
        })
        binding.ivNext.setOnClickListener {
            val page = binding.viewPager.currentItem
            // For example, next on page 1 moves to page 2, and next on page 2 finishes.
            if (page < 2) binding.viewPager.currentItem = page + 1 else finish()
        }
    }

    private fun showDots(page: Int) {
        // The current page's dot is fully opaque and the others are at 0.3 alpha.
        binding.v1.alpha = if (page == 0) 1f else 0.3f
        binding.v2.alpha = if (page == 1) 1f else 0.3f
        binding.v3.alpha = if (page == 2) 1f else 0.3f
    }
}
