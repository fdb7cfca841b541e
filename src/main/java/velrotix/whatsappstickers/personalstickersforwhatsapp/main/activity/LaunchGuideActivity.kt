package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity

import android.os.Bundle
import android.view.View
import base.BaseActivity
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityLaunchGuideBinding

/**
 * The first-run introduction: three pages shown in turn; next after the last closes it.
 */
class LaunchGuideActivity : BaseActivity() {
    lateinit var binding: ActivityLaunchGuideBinding
    private var page = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityLaunchGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int = 0

    override fun initData() {
    }

    override fun initViews() {
        showPage()
    }

    override fun initListeners() {
        binding.ivNext.setOnClickListener {
            page++
            if (page < 3) showPage() else finish()
        }
    }

    private fun showPage() {
        binding.v1.visibility = if (page == 0) View.VISIBLE else View.GONE
        binding.v2.visibility = if (page == 1) View.VISIBLE else View.GONE
        binding.v3.visibility = if (page == 2) View.VISIBLE else View.GONE
    }
}
