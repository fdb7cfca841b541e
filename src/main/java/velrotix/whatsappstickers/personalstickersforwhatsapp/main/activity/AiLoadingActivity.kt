package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import ads.banner.AdMode
import ads.banner.RewardAdManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ads.CoroutineLauncher
import app.ai.loading.AdRewardListener
import app.ai.loading.AiLoadingCountdown
import app.ai.loading.StickerCreateCallback
import app.ai.loading.showErrorBottomCoroutine
import app.api.ApiService
import app.api.CancelTaskCoroutine
import app.api.RetrofitUtil
import app.bean.AiTaskBean
import app.bean.GlobalState
import app.cutout.AiErrorType
import app.settings.AppPrefs
import app.ui.base.StickerPackManager
import a.bd.jniutils.TokenUtils
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityAiLoadingBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity
import zaltavik.ui.AppConstants
import zaltavik.ui.PreferenceUtils
import zaltavik.ui.StickerPackUtil
import zaltavik.ui.UploadPhotoTask
import zaltavik.ui.ZaltaVikManager

/**
 * The waiting screen of an AI sticker: it gets the picked photo, the chosen style and the face
 * data found on the photo. It uploads the photo, submits the task to the AI service, asks for its
 * status until it is done, then fetches the result pack and opens it. Back revokes the task; a
 * failure shows the error sheet.
 */
class AiLoadingActivity : AppCompatActivity() {
    lateinit var binding: ActivityAiLoadingBinding
    /** While set, the screen waits (the countdown) for a rewarded ad before uploading. */
    @JvmField
    var showAd = false
    /** Set when the rewarded ad's close keeps the task: the reward was earned, or no ad showed. */
    @JvmField
    var pending = false
    @JvmField
    var counter = 0L
    @JvmField
    var timeoutMillis = AD_WAIT_MILLIS
    private var taskId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Glide.with(this).load(intent.getStringExtra("path")).into(binding.ivImage)
        binding.ivBack.setOnClickListener { cancelTask() }
        // Back revokes the task, as the back icon does.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = cancelTask()
        })
        // The result also arrives by notification, so the screen may be left while the task runs.
        binding.btnViewsLater.setOnClickListener { finish() }
        if (PreferenceUtils.isProUser()) {
            uploadImage()
        } else {
            showAd = true
            RewardAdManager.listener = AdRewardListener(this)
            RewardAdManager.loadAd(AdMode.Reward)
            lifecycleScope.launch { AiLoadingCountdown(this@AiLoadingActivity) }
        }
    }

    fun uploadImage() {
        val path = intent.getStringExtra("path") ?: ""
        val upload = UploadPhotoTask(TAG, path, this, { remote: String, scale: Float ->
            runOnUiThread { onUploaded(remote, scale) }
        }, null)
        CoroutineLauncher.launch(lifecycleScope, Dispatchers.IO, upload, 2)
    }

    /** An empty path is a failed upload; the scale is -1 for a network error. */
    private fun onUploaded(remote: String, scale: Float) {
        if (remote.isEmpty()) {
            showError(this, if (scale == -1f) AiErrorType.NOT_NETWORK else AiErrorType.ERROR_OTHERS)
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val task = try {
                submit(remote, scale)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            withContext(Dispatchers.Main) {
                if (task == null) {
                    showError(this@AiLoadingActivity, AiErrorType.ERROR_OTHERS)
                } else {
                    taskId = task.optString("task_id")
                    val zip = task.optString("zip")
                    val styleId = intent.getStringExtra("styleId") ?: ""
                    val name = StickerPackUtil.getStaticPackName(this@AiLoadingActivity)
                    GlobalState.currentTask = AiTaskBean(zip, taskId).apply { label = name; remark = styleId }
                    AppPrefs.setZaltaVikPack(taskId, name, styleId, zip)
                    ZaltaVikManager.durationMillis = task.optLong("wait_time") * 1000
                    queryStatus()
                }
            }
        }
    }

    /** Submits the uploaded photo with the style and face data; the service's answer, or null. */
    private fun submit(remote: String, scale: Float): JSONObject? {
        val params = JSONObject()
            .put("image_name", remote)
            .put("style_id", intent.getStringExtra("styleId") ?: "")
            .put("scale", scale.toDouble())
            .put("landmarks", JSONArray(intent.getIntArrayExtra("landmarks") ?: IntArray(0)))
            .put("face_boxes", JSONArray(intent.getIntArrayExtra("faceBoxes") ?: IntArray(0)))
            .put("is_face_swap", intent.getBooleanExtra("isFaceSwap", false))
            .put("gender", intent.getIntExtra("gender", -1))
        val token = TokenUtils.createToken(TokenUtils.INSTANCE, this, params.toString()) ?: return null
        val response = RetrofitUtil.buildRetrofitWithPath(6, AppConstants.photoEditorBaseUrl, null).create(ApiService::class.java)
            .submitSticker((token.first as String).toRequestBody("application/json".toMediaType())).execute()
        val body = response.body()?.string() ?: return null
        val data = TokenUtils.decrypt(JSONObject(body).optString("data"), token.second as Long)
        return if (data.isNullOrEmpty()) null else JSONObject(data)
    }

    /** Asks for the task's status again after the wait the service gives, until it is done. */
    private fun queryStatus() {
        RetrofitUtil.queryZaltaVikPackStatus(taskId) { isNormal: Int, waitTime: Int, _: String ->
            runOnUiThread {
                when {
                    isFinishing -> {}
                    isNormal == -1 -> showError(this, AiErrorType.NOT_NETWORK)
                    isNormal == 0 -> showError(this, AiErrorType.AI_STICKER_PACK_CREATE_FAILED)
                    waitTime > 0 -> ZaltaVikManager.handler.postDelayed({ queryStatus() }, waitTime * 1000L)
                    else -> StickerCreateCallback(this).invoke(true)
                }
            }
        }
    }

    /** The result pack is on the device: it opens, and the task is over. */
    fun launchStickerCheck() {
        StickerPackManager.load(this)
        StickerPackManager.stickerPacks.firstOrNull { it.identifier == taskId }?.let { StickerManageActivity.start(this, 1, it) }
        ZaltaVikManager.instance.cancelTask()
        finish()
    }

    /** Revokes the task on the service, forgets it here and leaves. */
    fun cancelTask() {
        if (taskId.isNotEmpty()) {
            CoroutineLauncher.launch(CoroutineScope(Dispatchers.IO), null, CancelTaskCoroutine(taskId, null), 3)
        }
        ZaltaVikManager.instance.cancelTask()
        finish()
    }

    companion object IntentLauncher {
        const val ZERO = 0
        const val TAG = "AiLoading"
        /** How long a user who isn't pro waits for the rewarded ad. */
        const val AD_WAIT_MILLIS = 3000L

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

        @JvmStatic
        fun showError(activity: AiLoadingActivity, errorType: AiErrorType) {
            showErrorBottomCoroutine(errorType, activity, false)
        }
    }
}
