package velrotix.whatsappstickers.personalstickersforwhatsapp.edit

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import toast.ToastUtils
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import app.tallemex.WebpEditBaseActivity
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.api.DownloadManager

/**
 * Downloads the animated image at "imageUri" and opens the crop screen on the file. A finished
 * download answers RESULT_OK (request 1101), so the screen that picked the image closes too.
 */
class LoadAnimActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("imageUri") ?: return finish()
        lifecycleScope.launch {
            DownloadManager.downLoadImage(url, { path ->
                WebpEditBaseActivity.CropActivityLauncher.launchCrop(this@LoadAnimActivity, path)
                setResult(RESULT_OK)
                finish()
            }) {
                ToastUtils.showToast(R.string.Text_Poor_Network)
                finish()
            }
        }
    }
}
