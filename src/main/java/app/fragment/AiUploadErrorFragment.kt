package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.LayoutAiUploadErrorBinding
import zaltavik.ui.FragmentNavigator
import zaltavik.ui.ViewUtils

/**
 * Shown over the gallery when no face was found in the picked photo: the photo, and a button to
 * pick another one.
 */
class AiUploadErrorFragment : Fragment(), View.OnClickListener {
    lateinit var vb: LayoutAiUploadErrorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vb = LayoutAiUploadErrorBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setClickListenerAll(this, vb.btnReselect, vb.container)
        Glide.with(this).load(arguments?.getString("path") ?: "").into(vb.img)
    }

    /** Reselect and a tap outside both close it, back to the gallery. */
    override fun onClick(view: View?) {
        FragmentNavigator.detachFragment(activity as AppCompatActivity?, AiUploadErrorFragment::class.java)
    }
}
