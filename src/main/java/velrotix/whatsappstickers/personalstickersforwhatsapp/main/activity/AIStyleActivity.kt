/*
 * Lets the user pick an AI sticker style and see its previews, then pass that style to the
 * gallery. initViews builds two adapters: a horizontal row of StyleBean items and a three-column
 * grid of preview paths. It then registers styleListener with the CloudStoreManager singleton and
 * starts loading styles. The activity exposes selectedIndex, isRefreshing, guideView and
 * refreshStyleContent for StyleSelectionListener and StyleTagClickListener to drive. onDestroy
 * removes the listener again.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ai.loading.StyleSelectionListener
import app.ai.loading.StyleTagClickListener
import app.ai.loading.downloadAllUnzipCoroutine
import app.ai.loading.downloadUnzipCoroutine
import app.bean.StyleBean
import app.model3.StickerPackInfo
import app.recycler.RecyclerAdapter
import base.BaseActivity
import cloudstore.CloudStoreManager
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityAiStyleBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemStickerPreviewBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemStyleBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.NewGalleryActivity

/**
 * The AI sticker style picker: the styles of the store in a row, the previews of the chosen one
 * below, and Next, which opens the gallery to pick the photo for that style.
 */
class AIStyleActivity : BaseActivity() {
    lateinit var binding: ActivityAiStyleBinding
    lateinit var styleList: ArrayList<StyleBean>
    lateinit var styleAdapter: RecyclerAdapter
    lateinit var styleContentAdapter: RecyclerAdapter
    @JvmField
    var selectedIndex = INITIAL_INDEX
    /** True while the second step of the style guide shows. */
    @JvmField
    var isRefreshing = false
    @JvmField
    var guideView: View? = null
    private lateinit var styleListener: StyleSelectionListener

    override fun getLayoutId(): Int = 0

    /**
     * The binding is inflated and set as content before super.onCreate, so it already exists for
     * anything the base class's onCreate calls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityAiStyleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        // Next starts disabled, because its click reads styleList at selectedIndex and styleList
        // is still empty here.
        binding.btnNext.isEnabled = false
        styleList = ArrayList()
        binding.rvStyle.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        styleAdapter = RecyclerAdapter().apply {
            addType<StyleBean>(R.layout.item_style)
            onBind {
                // The binding is cached on the ViewHolder at its first bind, so a recycled view
                // reuses it instead of binding again.
                val item = this.binding as ItemStyleBinding? ?: ItemStyleBinding.bind(itemView).also { this.binding = it }
                val style = model<StyleBean>()
                // The flag is recomputed on every bind from the position, so only one item shows
                // the check mark. For example, with selectedIndex 2, position 2 gets ivSelect
                // VISIBLE and every other position gets GONE.
                style.selected = modelPosition == selectedIndex
                Glide.with(item.ivCover).load(StickerPackInfo.toAbsoluteUrl(style.iconUrl)).into(item.ivCover)
                item.ivSelect.visibility = if (style.selected) View.VISIBLE else View.GONE
                // A fresh listener is set on each bind, holding the style, this activity and the
                // ViewHolder.
                itemView.setOnClickListener(StyleTagClickListener(style, this@AIStyleActivity, this))
            }
        }
        binding.rvStyle.adapter = styleAdapter
        binding.rvContent.layoutManager = GridLayoutManager(this, 3)
        styleContentAdapter = RecyclerAdapter().apply {
            addType<String>(R.layout.item_sticker_preview)
            onBind {
                val item = this.binding as ItemStickerPreviewBinding? ?: ItemStickerPreviewBinding.bind(itemView).also { this.binding = it }
                // An empty path is a preview that is not downloaded yet.
                Glide.with(item.ivPreview).load(model<String>().ifEmpty { null }).into(item.ivPreview)
            }
        }
        binding.rvContent.adapter = styleContentAdapter
        loadStyles()
    }

    override fun initData() {
        // A missing styleId extra becomes an empty string.
        styleListener = StyleSelectionListener(this, intent.getStringExtra("styleId") ?: "")
    }

    /** Shows the store's styles once they are loaded (they fill the lists initViews built). */
    private fun loadStyles() {
        val store = CloudStoreManager.getInstance()
        // The listener is registered before either branch, so it also hears the store's update;
        // onDestroy removes it.
        store.addProgressListener(styleListener)
        // With no styles yet, the store is asked to update from the server. Otherwise the listener
        // is told at once and all styles go to downloadAllUnzipCoroutine on the IO dispatcher,
        // within lifecycleScope, which is cancelled when the activity is destroyed.
        if (store.styleItems.isEmpty()) {
            CloudStoreManager.updateServerStyle(store)
        } else {
            styleListener.onStateChanged(5, true)
            lifecycleScope.launch(Dispatchers.IO) { downloadAllUnzipCoroutine(this@AIStyleActivity) }
        }
    }

    override fun initListeners() {
        binding.topBar.icBack.setOnClickListener { finish() }
        binding.btnNext.setOnClickListener {
            // The gallery's pendingPack is cleared before launch. The extras carry select type 2,
            // the face-swap flag and the styleId of the selected style.
            NewGalleryActivity.pendingPack = null
            startActivity(Intent(this, NewGalleryActivity::class.java).apply {
                putExtra("SELECT_STICKER_TYPE", 2)
                putExtra("isFaceSwap", true)
                putExtra("styleId", styleList[selectedIndex].styleId)
            })
        }
    }

    /** Prepares the chosen style's files, then shows its previews. */
    fun refreshStyleContent() {
        // This runs on the IO dispatcher within lifecycleScope, with null as the second argument.
        lifecycleScope.launch(Dispatchers.IO) { downloadUnzipCoroutine(this@AIStyleActivity, null) }
    }

    fun closeStyleGuide() {
        isRefreshing = false
        // The guide view is detached only if it still has a ViewGroup parent. Because guideView is
        // then null, a second call does nothing.
        guideView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        guideView = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check avoids the exception Kotlin throws when reading an unset
        // lateinit property, in case initData never ran.
        if (::styleListener.isInitialized) CloudStoreManager.getInstance().removeProgressListener(styleListener)
    }

    object StyleLauncher {
        @JvmStatic
        fun start(context: Context, styleId: String) {
            // The styleId extra is read back in initData.
            context.startActivity(Intent(context, AIStyleActivity::class.java).putExtra("styleId", styleId))
        }
    }

    companion object {
        /**
         * The style at index 0 is the selected one when the screen opens.
         */
        const val INITIAL_INDEX = 0
    }
}
