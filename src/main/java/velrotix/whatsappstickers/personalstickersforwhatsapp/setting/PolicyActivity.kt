/*
 * Shows the privacy policy bundled in the app's assets in a WebView. It hides the progress bar
 * once the page finishes loading.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.setting

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import base.BaseActivity
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityAdPolicyBinding

/**
 * The privacy policy, the page the app ships in its assets.
 */
class PolicyActivity : BaseActivity() {
    lateinit var binding: ActivityAdPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityAdPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int = 0

    override fun initData() {
    }

    override fun initViews() {
        binding.adConsentWebview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // This fires on every finished page load, so the progress bar stays hidden after
                // the first one.
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.adConsentWebview.loadUrl("file:///android_asset/policy.html")
    }

    override fun initListeners() {
        binding.btnBack.setOnClickListener { finish() }
    }
}
