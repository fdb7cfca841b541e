/*
 * Presents a tip screen before AI generation that offers either a free generate or a move to the
 * pro purchase screen. Arguments supply the image path, landmarks, face boxes, face-swap flag and
 * gender, and startGeneration forwards them with the host intent's styleId to AiLoadingActivity.
 * The free quota comes from AppPrefs.getAiFreeCount: one free generate, shown as a remaining
 * count, and the free button is hidden once it is spent. The screen detaches itself through
 * FragmentNavigator when generation starts, when the container is tapped, and on resume for pro
 * users.
 */
package app.fragment

import zaltavik.ui.ZaltaVikManager
import zaltavik.ui.FragmentNavigator
import zaltavik.ui.PreferenceUtils
import zaltavik.ui.ViewUtils
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.bean.GlobalState
import app.image.DisplayUtils
import app.settings.AppPrefs
import toast.ToastUtils
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.LayoutGenerateTipBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.AiLoadingActivity
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.ProActivity

class GenerateTipFragment : Fragment(), View.OnClickListener {
    /**
     * Set in onCreateView; onClick and onViewCreated read it, so they depend on that having run.
     */
    lateinit var vb: LayoutGenerateTipBinding
    var path: String = ""


    override fun onClick(view: View?) {
        if (view == vb.btnAdFree) {
            // Both buttons are blocked while a task counts as running: a current task exists,
            // elapsed time is positive and a pack task id is stored.
            if (GlobalState.currentTask != null && ZaltaVikManager.elapsedMillis > 0 &&
                !TextUtils.isEmpty(AppPrefs.getZaltaVikPackTaskId())
            ) {
                ToastUtils.showToast(R.string.generating_failed_tip)
                return
            }
            // Pro users skip the free-quota check entirely.
            if (PreferenceUtils.isProUser()) {
                startGeneration()
                return
            }
            // A non-pro user with a count of 0 falls through to generate; a count of 1 or more
            // shows the not-ready toast instead.
            if (AppPrefs.getAiFreeCount() >= 1) {
                ToastUtils.showToast(R.string.ad_ai_not_ready)
                return
            }

            startGeneration()
        } else if (view == vb.btnJoinPro) {
            if (GlobalState.currentTask != null && ZaltaVikManager.elapsedMillis > 0 &&
                !TextUtils.isEmpty(AppPrefs.getZaltaVikPackTaskId())
            ) {
                ToastUtils.showToast(R.string.generating_failed_tip)
                return
            }

            ProActivity.Starter.start(requireActivity(), "SelectPage_Popup")


        } else if (view == vb.container) {
            closeTipScreen()
        }
    }

    fun startGeneration() {
        val activity = requireActivity() as AppCompatActivity

        // The style id comes from the host activity's intent, not from this fragment's arguments,
        // and is empty when absent.
        val styleId = activity.intent.getStringExtra("styleId") ?: ""

        // The activity is captured before the tip is detached and is then used to launch
        // AiLoadingActivity.
        closeTipScreen()
        AiLoadingActivity.IntentLauncher.start(activity, path, styleId, landmarks, isFaceSwap, faceBoxes, gender)
    }


    fun closeTipScreen() {
        FragmentNavigator.detachFragment(activity as AppCompatActivity?, GenerateTipFragment::class.java)
    }


    /**
     * Each value is read lazily on first use and falls back to an empty array, false or -1 when
     * the arguments or the key are missing.
     */
    private val landmarks: IntArray by lazy { arguments?.getIntArray("LANDMARKS") ?: IntArray(0) }
    private val faceBoxes: IntArray by lazy { arguments?.getIntArray("faceBoxs") ?: IntArray(0) }
    private val isFaceSwap: Boolean by lazy { arguments?.getBoolean("isFaceSwap") ?: false }
    private val gender: Int by lazy { arguments?.getInt("gender", -1) ?: -1 }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vb = LayoutGenerateTipBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onResume() {
        super.onResume()
        // Closes the tip on every resume once the user is pro, for example after returning from
        // ProActivity.
        if (PreferenceUtils.isProUser()) {
            closeTipScreen()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setClickListenerAll(this, vb.btnAdFree, vb.btnJoinPro, vb.container)

        path = arguments?.getString("path") ?: ""

        // Remaining free generates: a count of 0 gives 1, and a count of 3 gives -2, which is
        // clamped to 0.
        var generateCount = (1 - AppPrefs.getAiFreeCount())
        if (generateCount < 0) {
            generateCount = 0
        }

        vb.tvGenerateCount.text = getString(R.string.generates_left, generateCount.toString())
        if (DisplayUtils.isLargeScreen(requireContext())) {
            vb.tvZaltaVik.setBackgroundResource(R.drawable.bg_ai_sticker_tip_tablet)
        }
        val freeCount = AppPrefs.getAiFreeCount()
        // The button is visible for pro users, or for non-pro users whose count is still 0.
        ViewUtils.setVisibleOrGone(vb.btnAdFree, !(!PreferenceUtils.isProUser() && freeCount >= 1))


    }
}
