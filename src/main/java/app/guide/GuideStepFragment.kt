/*
 * Displays one guide step: a step number, a text resource and an image read from arguments that
 * the nested factory fills. Before binding, onViewCreated checks the app signature. It takes a
 * fixed slice of the signature string and compares its bytes with an expected byte string, either
 * over a random-length prefix or in full. It calls haltJvm on a mismatch or on any exception. Step
 * 6 also gets 20 dp side margins on its text.
 */
package app.guide

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import zaltavik.ui.FontManager
import app.base.BasePresenter
import app.base.BaseRatingFragment
import app.image.DisplayUtils
import integrity.SignatureVerifier
import app.sticker.GuidePresenter
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentGuideBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.guide.GuideActivity

class GuideStepFragment : BaseRatingFragment<FragmentGuideBinding, BasePresenter<*>>() {
    private var position = 0
    private var textRes = 0
    private var imageRes = 0
    override fun createPresenter(): BasePresenter<*> {
        return GuidePresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var guideActivity: GuideActivity? = null
        SignatureVerifier.verifySignature(activity)
        try {
            // substring throws if the signature is shorter than 1853 characters, and the catch
            // below then halts too.
            val s = SignatureVerifier.getSignature(activity).substring(1822, 1853)
            val encrypted = s.toByteArray()
            val keyBytes = "354f4653406c771f84c14844afbf572".toByteArray()
            // Either compares a random-length prefix or the whole value
            var exitCode = 0x8000000
            // The parity of the current time picks the mode, so the check that runs varies from
            // call to call.
            val shouldExitExecution = System.currentTimeMillis() % 2L == 0L
            val encryptedLen = encrypted.size
            if (shouldExitExecution) {
                // nextInt excludes its upper bound, and the loop includes checkUpTo. For example,
                // with 31 bytes checkUpTo falls in 0..14, so 1 to 15 leading bytes are compared.
                val checkUpTo = SignatureVerifier.seed.nextInt(0, (encryptedLen / 2))
                for (i in 0..checkUpTo) {
                    if (encrypted[i] != keyBytes[i]) {
                        exitCode = 16
                        break
                    }
                }
                // exitCode still equals 0x8000000 only when no compared byte differed, so the xor
                // is zero exactly when the prefix matched.
                if (exitCode xor 0x8000000 != 0) {
                    SignatureVerifier.haltJvm()
                }
            } else {
                if (!keyBytes.contentEquals(encrypted)) {
                    SignatureVerifier.haltJvm()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.haltJvm()
        }
        // arguments!! throws if the fragment was built without arguments. newInstance sets them.
        position = arguments!!.getInt("position", 0)
        textRes = arguments!!.getInt("text", 0)
        imageRes = arguments!!.getInt("res", 0)
        binding.tvStep.text = getString(R.string.step, position.toString() + "")
        binding.tvContent.setText(textRes)
        binding.ivImage.setImageResource(imageRes)
        FontManager.applyFont(binding.tvStep, "Montserrat Extra Bold.otf")
        FontManager.applyFont(binding.tvContent, "Montserrat-Light.otf")
        if (position == 6) {
            val params = binding.tvContent.layoutParams as LinearLayout.LayoutParams
            // The margins are changed on the existing params object in place, before the first
            // layout pass reads them.
            params.leftMargin = DisplayUtils.dpToPx(context, 20f)
            params.rightMargin = DisplayUtils.dpToPx(context, 20f)
        }
        if (activity is GuideActivity) {
            guideActivity = activity as GuideActivity?
        }
        if (guideActivity != null) {
            binding.container.post { }
        }
    }

    object GuideStepFragmentFactory {
        @JvmStatic
        fun newInstance(position: Int, text: Int, res: Int): GuideStepFragment {
            val args = Bundle()
            args.putInt("position", position)
            args.putInt("res", res)
            args.putInt("text", text)
            val fragment = GuideStepFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
