/*
 * Hosts the photo-picking screen. initData reads the intent extras and chooses between a select
 * mode that holds only GalleryFragment and a normal mode with GalleryFragment and TenorFragment as
 * tabs. selectTab shows one tab's fragment and hides the other in one transaction, adding a
 * fragment the first time it is shown. The confirm button either passes DONE to the
 * GalleryPickViewModel or turns the gallery selection into a StickerPack and opens
 * StickerManageActivity. The activity registers on EventBus in initData and finishes when a
 * ValueHolder with value 4 arrives, which its own confirm path also posts.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.gallery

import zaltavik.ui.FileUtils
import zaltavik.ui.FragmentNavigator
import zaltavik.ui.ViewUtils
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.ViewRunnable
import app.fragment.GenerateTipFragment
import app.gallery.GalleryPickAction
import app.gallery.GalleryPickViewModel
import app.gallery.GalleryViewModel
import app.model.Sticker
import app.model.StickerPack
import app.settings.AppPrefs
import app.sticker.manage.ValueHolder
import app.tenor.TenorFragment
import toast.ToastUtils
import base.BaseActivity
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityNewGalleryBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewGalleryActivity : BaseActivity(), View.OnClickListener {

    lateinit var vb: ActivityNewGalleryBinding

    lateinit var galleryFragment: GalleryFragment
    /**
     * Assigned only outside select mode. selectTab returns early in select mode, so it is never
     * read there.
     */
    lateinit var tenorFragment: TenorFragment

    val viewModel: GalleryPickViewModel by viewModels()
    var selectMode = false
    /**
     * Records the tab selectTab last showed, and onClick builds a pack on confirm only while this
     * is true.
     */
    var galleryTabSelected = true

    /**
     * The content view comes from the binding set in onCreate, not from this id.
     */
    override fun getLayoutId(): Int = 0

    override fun initViews() {}

    override fun initData() {
        EventBus.getDefault().register(this)
        // sticker type 2 opens the gallery alone, without the Tenor tab
        val extras = intent.extras
        // Bundle.getInt returns 0 for a missing key, so absent extras or an absent key leave
        // normal mode.
        selectMode = extras != null && extras.getInt("SELECT_STICKER_TYPE") == 2
        if (selectMode) {
            vb.ivComplete.visibility = View.VISIBLE
            vb.ivComplete.setImageResource(R.drawable.ic_download)
            // With the Tenor tab hidden, removing the start margin moves the gallery tab to the
            // start edge.
            var params = vb.tabGallery.layoutParams as ConstraintLayout.LayoutParams
            params.marginStart = 0
            vb.tabGallery.layoutParams = params
            vb.vGallery.visibility = View.GONE
            vb.tvTenor.visibility = View.GONE
            vb.tabTenor.visibility = View.GONE
            // In select mode the gallery fragment is placed into the container here, because
            // selectTab does nothing in this mode.
            galleryFragment = FragmentNavigator.createFragment(this, GalleryFragment::class.java, intent.extras, R.id.container, false, false) as GalleryFragment
        } else {
            // Reuses an instance the FragmentManager already holds, so a second copy is not added
            // on top of it.
            galleryFragment = if (FragmentNavigator.findFragment(this, GalleryFragment::class.java) is GalleryFragment) {
                FragmentNavigator.findFragment(this, GalleryFragment::class.java) as GalleryFragment
            } else {
                GalleryFragment()
            }
            galleryFragment.arguments = intent.extras

            tenorFragment = if (FragmentNavigator.findFragment(this, TenorFragment::class.java) is TenorFragment) {
                FragmentNavigator.findFragment(this, TenorFragment::class.java) as TenorFragment
            } else {
                TenorFragment()
            }
            galleryFragment.arguments = intent.extras
            tenorFragment.arguments = intent.extras
        }

        // Shows the gallery tab first. In select mode this call does nothing.
        selectTab(true)
    }

    override fun initListeners() {
        ViewUtils.setClickListenerAll(
            this, vb.btnBack, vb.tabGallery, vb.tabTenor, vb.ivComplete, vb.ivClose, vb.flFolderList
        )
    }

    override fun clearAds() {
        super.clearAds()
        FragmentNavigator.detachFragment(this, GenerateTipFragment::class.java)
    }

    override fun isTransparentStatusBar(): Boolean = true

    fun selectTab(isGallery: Boolean) {
        if (selectMode) {
            return
        }
        galleryTabSelected = isGallery
        vb.tvGallery.setTextColor(if (isGallery) Color.parseColor("#1D1E20") else Color.parseColor("#76797B"))
        vb.tvTenor.setTextColor(if (isGallery) Color.parseColor("#76797B") else Color.parseColor("#1D1E20"))
        vb.vGallery.visibility = if (isGallery) View.VISIBLE else View.INVISIBLE
        vb.vTenor.visibility = if (!isGallery) View.VISIBLE else View.INVISIBLE
        // Hide and show or add go into one transaction so both take effect together.
        val transaction = supportFragmentManager.beginTransaction()
        if (isGallery) {
            if (tenorFragment.isAdded) {
                transaction.hide(tenorFragment)
            }
            if (!galleryFragment.isAdded && !supportFragmentManager.fragments.contains(galleryFragment)) {
                // drop a stale instance left under the same tag before adding
                supportFragmentManager.findFragmentByTag(GalleryFragment::class.java.name)?.let {
                    transaction.remove(it)
                }
                transaction.add(R.id.container, galleryFragment, GalleryFragment::class.java.name)
            } else {
                transaction.show(galleryFragment)
            }
        } else {
            if (galleryFragment.isAdded) {
                transaction.hide(galleryFragment)
            }
            if (!tenorFragment.isAdded && !supportFragmentManager.fragments.contains(tenorFragment)) {
                supportFragmentManager.findFragmentByTag(TenorFragment::class.java.name)?.let {
                    transaction.remove(it)
                }
                transaction.add(R.id.container, tenorFragment, TenorFragment::class.java.name)
            } else {
                transaction.show(tenorFragment)
            }
        }
        try {
            // commitAllowingStateLoss lets the switch commit even after state has been saved. An
            // IllegalStateException is printed rather than crashing the activity.
            transaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Any touch-down while a view has focus hides the keyboard and clears that focus. super still
     * dispatches the event, so the touch reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (v != null) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
                v.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            // ignore further clicks on this view for 300 ms
            val canClick = (v.getTag(R.id.bindLayoutId) as? Boolean) ?: true
            if (canClick) {
                v.setTag(R.id.bindLayoutId, false)
                v.postDelayed(ViewRunnable(v, 3), 300L)
            }
            // A null view skips the throttle and falls through the comparisons below without a
            // match.
            if (!canClick) return
        }

        if (v == vb.btnBack) {
            finish()
        } else if (v == vb.ivComplete) {
            if (selectMode) {
                viewModel.onPickAction(this, GalleryPickAction.DONE)
            } else {
                // On the Tenor tab the confirm button is hidden and does nothing here.
                if (galleryTabSelected) {
                    val viewModel = (galleryFragment.viewModel as GalleryViewModel)
                    val selectedMedia = viewModel.selectedMedia!!
                    // If any selected file no longer exists, a toast is shown and nothing else
                    // happens, and the selection is kept.
                    if (selectedMedia.any { !FileUtils.fileExists(it.path) }) {
                        ToastUtils.show(R.string.swc)
                        return
                    }
                    // Adds to the pendingPack when one is set, otherwise to a new empty pack.
                    val item = pendingPack ?: StickerPack("", "", false, false, null)
                    item.isAnimated = false
                    selectedMedia.forEach {
                        item.addStickerFirst(Sticker(false, item.identifier, it.path))
                    }
                    // The selection and its count are reset to 0 before the manage screen opens,
                    // so the gallery starts empty afterwards.
                    selectedMedia.clear()
                    viewModel.selectedCount.set(0)
                    // Mode 2 means adding to the pendingPack, and mode 4 means a new pack.
                    StickerManageActivity.start(galleryFragment.appActivity, if (pendingPack != null) 2 else 4, item)
                    // This activity's onEventMessage receives this event too, so the gallery
                    // screen finishes after handing off.
                    EventBus.getDefault().post(ValueHolder(4))
                    AppPrefs.setFirstSelectedPhoto(galleryFragment.appActivity)
                }
            }
        } else if (v == vb.tabGallery) {
            selectTab(true)
            // Shows the confirm button again, after the Tenor tab hid it.
            galleryFragment.setCompleteVisible(true)
        } else if (v == vb.tabTenor) {
            // The switch to Tenor is refused while the tabCommon view is visible.
            val view = findViewById<View>(R.id.tabCommon)
            if (ViewUtils.isViewVisible(view)) {
                return
            }
            selectTab(false)
            vb.ivComplete.visibility = View.GONE
        } else if (v == vb.flFolderList || v == vb.ivClose) {
            // The folder list overlay and the close icon both go through the back dispatcher
            // rather than finishing directly.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and set before super.onCreate, so vb already exists for any
        // setup that super.onCreate runs.
        vb = ActivityNewGalleryBinding.inflate(layoutInflater)
        setContentView(vb.root)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: ValueHolder) {
        // Values other than 4 are ignored.
        when (event.value) {
            4 -> {
                finish()
            }
        }
    }

    companion object {
        @JvmField
        var pendingPack: StickerPack? = null
    }
}
