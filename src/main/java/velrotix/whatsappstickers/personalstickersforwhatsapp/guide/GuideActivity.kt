package velrotix.whatsappstickers.personalstickersforwhatsapp.guide

import app.sticker.manage.NavigationClickListener
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.guide.GuideStepFragment
import base.BaseActivity
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityGuideBinding

/**
 * How to make and add stickers, one step a page; next moves on and closes the guide after the
 * last step.
 */
class GuideActivity : BaseActivity() {
    lateinit var binding: ActivityGuideBinding

    private val steps = listOf(
        R.string.guide_step_1 to R.drawable.guide_step_1,
        R.string.guide_step_2 to R.drawable.guide_step_2,
        R.string.guide_step_3 to R.drawable.guide_step_3,
        R.string.guide_step_4 to R.drawable.guide_step_4,
        R.string.guide_step_5 to R.drawable.guide_step_5,
        R.string.guide_step_6 to R.drawable.guide_step_6
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int = 0

    override fun initData() {
    }

    /** One page a step. */
    @JvmField
    val pageFragments: List<Fragment> = steps.mapIndexed { position, step ->
        GuideStepFragment().apply {
            arguments = Bundle().apply {
                putInt("position", position + 1)
                putInt("text", step.first)
                putInt("res", step.second)
            }
        }
    }

    override fun initViews() {
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = pageFragments[position]

            override fun getCount(): Int = pageFragments.size
        }
    }

    override fun initListeners() {
        binding.ivBack.setOnClickListener { finish() }
        // Next steps on (backwards in right-to-left layouts) and closes the guide after the last step.
        binding.tvNext.setOnClickListener(NavigationClickListener(this, 1))
    }

    companion object {
        /** The page the guide opens on. */
        const val DEFAULT_PAGE = 0
    }
}
