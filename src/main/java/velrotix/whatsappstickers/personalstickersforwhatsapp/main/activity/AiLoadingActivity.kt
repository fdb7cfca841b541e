package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityAiLoadingBinding

/**
 * The waiting screen of an AI sticker: it gets the picked photo, the chosen style and the face
 * data found on the photo.
 */
class AiLoadingActivity : AppCompatActivity() {
    lateinit var binding: ActivityAiLoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object IntentLauncher {
        const val ZERO = 0

        @JvmStatic
        fun start(
            activity: Activity, path: String, styleId: String, landmarks: IntArray?,
            isFaceSwap: Boolean, faceBoxes: IntArray?, gender: Int
        ) {
            activity.startActivity(
                Intent(activity, AiLoadingActivity::class.java)
                    .putExtra("path", path)
                    .putExtra("styleId", styleId)
                    .putExtra("landmarks", landmarks)
                    .putExtra("isFaceSwap", isFaceSwap)
                    .putExtra("faceBoxes", faceBoxes)
                    .putExtra("gender", gender)
            )
        }
    }
}
