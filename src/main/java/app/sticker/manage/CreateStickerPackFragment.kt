/*
 * Shows a dialog anchored to the bottom of the screen that lists the user's existing sticker packs
 * able to take a pending custom sticker, and lets the user pick one. onViewCreated first runs an
 * app signature check, then fills stickerPacks from StickerPackManager via addOfferedPacks and
 * hands that list to the AlignStyleFragment adapter. The sticker to add comes from the companion
 * field customSticker, which must be set before the view is created. Saving is done by
 * SaveClickListener, whose tasks call back here to show and dismiss a progress dialog, swap the
 * returned pack into the list, refresh it and post to MessageBus.
 */
package app.sticker.manage

import app.analytics.Analytics
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseMvpFragment
import app.base.FragmentCallbackAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import zaltavik.ui.StickerPackUtil
import zaltavik.ui.WhatsAppHelper
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentCreateStickerPackBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.TouchScrollLinearLayout
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity
import app.ui.base.StickerPackManager
import app.sticker.home.ConfirmDialogFragment
import app.sticker.home.TipFragment
import event.MessageBus
import listener.ScrollListener
import model.Sticker
import model.StickerPack
import app.sticker.AddStickerToPackPresenter
import tracking.EventTracker
import integrity.SignatureVerifier
import startup.WindowInitializer
import app.stickers.tasks.StickerPackLoadCallback
import app.stickers.tasks.StickerPackUpdateCallback
import toast.ToastUtils
import app.image.DisplayUtils
import app.image.Logger
import java.util.Arrays

class CreateStickerPackFragment : BaseMvpFragment<AddStickerToPackPresenter, FragmentCreateStickerPackBinding>(),
    TouchScrollLinearLayout.ScrollCallback, OnItemClickListener, StickerPackLoadCallback, ScrollListener,
    StickerPackUpdateCallback {

    /**
     * Public so SaveClickListener can read the displayed packs and the selected index.
     */
    var adapter: AlignStyleFragment? = null
    /**
     * This same instance is passed to the adapter through setNewInstance, so clearing and
     * refilling it here changes the adapter's data directly.
     */
    private var stickerPacks: ArrayList<StickerPack>? = null
    private var screenWidth = 0
    private var screenHeight = 0
    private var animEnabled = false

    override fun createPresenter(): AddStickerToPackPresenter {
        return AddStickerToPackPresenter()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    override fun onScroll(distance: Float, isSwipeToBottom: Boolean): Boolean {
        return presenter.onScroll(binding.ivScroll, binding.container, distance, isSwipeToBottom)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.ivScroll.scrollListener = null
    }

    override fun onStart() {
        super.onStart()
        Analytics.logEvent(context, EventName.PV_UV, "Stickerpop-upPage")
        // The window is sized in onStart because screenWidth and screenHeight are filled in
        // onViewCreated, which runs first. For example, a 2000px screen at density 3 gives a
        // height of 2000 - 300 = 1700px. Any failure is only printed and reported, so the screen
        // still opens.
        try {
            val r = dialog
            if (r != null) {
                r.window!!.setLayout(screenWidth, screenHeight - DisplayUtils.dpToPx(mContext, 100f))
                r.window!!.setBackgroundDrawableResource(2131100497)
                r.window!!.setGravity(Gravity.BOTTOM)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorReporter.report(
                StickerApplication.getAppContext(),
                CreateStickerPackFragment::class.java.simpleName + " " + e
            )
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // 补充校验-1
        val ctx = mActivity
        try {
            // Fingerprint characters 2165 until 2196 (31 of them) are compared with the expected
            // 31 bytes. Every path ends in SignatureVerifier.haltJvm() on a mismatch.
            val e = SignatureVerifier.getSignature(ctx).substring(2165, 2196)
            val a = e.toByteArray()
            val b = "808058533e56ec659c00bd8247008d8".toByteArray()

            // The branch depends on the parity of the current millisecond. Even values compare
            // only bytes 0 through a random limit below half the array length, and odd values
            // compare both arrays in full.
            if (System.currentTimeMillis() % 2 == 0L) {
                var len = 134217728
                val rng = SignatureVerifier.seed
                val limit = rng.nextInt(0, a.size / 2)
                for (i in a.indices) {
                    if (i > limit) {
                        break
                    }
                    if (a[i] != b[i]) {
                        // On a mismatch, len is XORed with the length of the class's simple name,
                        // so it no longer equals its starting value and the check below halts.
                        len = len.xor(SignatureVerifier::class.java.simpleName.length)
                        break
                    }
                }
                if (len != 134217728) {
                    SignatureVerifier.haltJvm()
                }
            } else {
                if (!Arrays.equals(b, a)) {
                    SignatureVerifier.haltJvm()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.haltJvm()
        }

        WindowInitializer.initialize(ctx)
        // Without arguments animEnabled stays false, so only non-animated packs are offered.
        animEnabled = arguments != null && arguments!!.getBoolean("isAnim")

        fullWidth = false
        screenWidth = DisplayUtils.screenWidth(mContext)
        screenHeight = DisplayUtils.screenHeight(mContext)
        // The list container takes half the screen height.
        binding.container.layoutParams.height = screenHeight / 2
        binding.container.requestLayout()

        stickerPacks = ArrayList()

        binding.ivScroll.setOnScrollChangeListener(this)
        binding.bg.visibility = View.GONE

        adapter = AlignStyleFragment(animEnabled)
        // Must be set before addOfferedPacks, which reads selectedSticker through the adapter.
        adapter!!.selectedSticker = customSticker

        addOfferedPacks()

        // With no offered pack there is nothing to save into, so the save button is greyed out and
        // disabled. Nothing in this class enables it again.
        if (stickerPacks?.isEmpty() == true) {
            binding.tvSave.setBackgroundResource(R.drawable.shape_disabled_bg)
            binding.tvSave.isEnabled = false
        }
        adapter?.setNewInstance(stickerPacks)

        binding.rvStickerPack.layoutManager = LinearLayoutManager(context)
        binding.rvStickerPack.adapter = adapter

        adapter?.setOnItemClickListener(this)

        binding.clCreateStickerPack.setOnClickListener(PackDialogClickListener(this, 0))

        binding.bg.setOnClickListener(DismissFragmentClickListener(this))

        binding.tvSave.setOnClickListener(SaveClickListener(this))
    }

    /** Adds the manager's packs that can take the selected sticker, placeholders stripped. */
    private fun addOfferedPacks() {
        val packs = StickerPackManager.getInstance(mActivity).stickerPackList
        // Iterates over a copy of the manager's list, and placeholders are removed from the clone
        // h, not from p.
        for (p in packs.toList()) {

            val h = p.clone()

            // s is a separate copy to iterate over while h.stickers is edited, which avoids a
            // concurrent modification error during removal.
            val s = ArrayList(h.stickers)
            // Empty packs and packs holding 30 or more stickers are never offered.
            if (s.size != 0 && s.size < 30) {
                // 比较是否存在当前要导入的Sticker
                var sameSticker = false
                // The scan stops at the first path match, so placeholders after it stay. Such a
                // pack is dropped anyway, because sameSticker is then true.
                for (d in s) {
                    if (TextUtils.equals(d.getFilePath(), adapter?.selectedSticker?.getFilePath())) {
                        sameSticker = true
                        break
                    }
                    if (d.isPlaceholderFile) {
                        h.stickers.remove(d)
                    }
                }
                // A pack is offered when its animated flag matches animEnabled, showPreview is
                // false and it does not already hold the sticker. For example, with animEnabled
                // false, any animated pack is skipped.
                if ((((animEnabled && h.isAnimated) || (!animEnabled && !h.isAnimated)) && !h.showPreview && !sameSticker)) {
                    stickerPacks?.add(h)
                }
            }
        }
    }

    /**
     * Runs after a save. Because the adapter shares the list instance, the refill followed by
     * notifyDataSetChanged is enough to show the new data.
     */
    override fun updateAdapter() {
        Logger.log(tagName, "updateAdapter")
        // The list is rebuilt from the manager packs as onViewCreated fills it.
        stickerPacks?.clear()
        addOfferedPacks()
        adapter?.notifyDataSetChanged()
        ToastUtils.toast?.setGravity(Gravity.BOTTOM, 0, DisplayUtils.dpToPx(mContext, 96f))
        ToastUtils.showToast(mContext.getString(R.string.s_saved))
        updateFinished()
    }

    private var loadingDialog2: TipFragment? = null

    /**
     * Both start callbacks reuse one TipFragment, created on first use, so a load and an update
     * share the same progress dialog.
     */
    override fun onLoadStarted() {
        if (loadingDialog2 == null) {
            loadingDialog2 = TipFragment()
        }
        loadingDialog2?.setTip(getString(R.string.s_saving))
        loadingDialog2?.showDialogFragment(fragmentManager)
    }

    override fun onUpdateStarted() {
        if (loadingDialog2 == null) {
            loadingDialog2 = TipFragment()
        }
        loadingDialog2?.setTip(getString(R.string.s_saving))
        loadingDialog2?.showDialogFragment(fragmentManager)
    }

    /**
     * Replaces the entry whose pack name matches the returned pack. Names are matched rather than
     * identifiers, so with duplicate names only the first entry is replaced.
     */
    override fun onLoadComplete(pack: StickerPack?) {
        loadingDialog2?.dismissSafely()
        if (stickerPacks == null || pack == null) {
            return
        }
        for (i in 0 until stickerPacks!!.size) {
            if (TextUtils.equals(stickerPacks!![i].packName, pack.packName)) {
                stickerPacks!![i] = pack
                break
            }
        }
        // 刷新一次数据
        adapter?.notifyDataSetChanged()
        StickerPackManager.getInstance(context).registerUriMatcher(context)
        MessageBus.getDefault().post(ValueHolder(1))

        // Only a pack reported as added goes further. When ensureWhatsAppType returns false a
        // confirm dialog is shown; otherwise the host is flagged when it is a
        // StickerManageActivity, and the pack is enabled.
        if (pack.isAdded) {
            if (!WhatsAppHelper.ensureWhatsAppType()) {
                val callback = FragmentCallbackAdapter(this)
                val confirmDialog = ConfirmDialogFragment()
                confirmDialog.setCallback(callback)
                loadingDialog = confirmDialog
                confirmDialog.showDialogFragment(fragmentManager)
            } else {
                val hostActivity = mActivity
                if (hostActivity is StickerManageActivity) {
                    hostActivity.isAddingPack = true
                }
                StickerPackUtil.enableStickerPack(mActivity, pack)
            }
        }

        updateFinished()
        ToastUtils.toast?.setGravity(Gravity.BOTTOM, 0, DisplayUtils.dpToPx(mContext, 96f))
        ToastUtils.showToast(mContext.getString(R.string.s_saved))
    }

    /**
     * Follows the same flow as onLoadComplete but skips the URI matcher and WhatsApp steps, and
     * posts 2 to MessageBus instead of 1.
     */
    override fun onUpdateComplete(pack: StickerPack?) {
        loadingDialog2?.dismissSafely()
        if (stickerPacks == null || pack == null) {
            return
        }
        for (i in 0 until stickerPacks!!.size) {
            if (TextUtils.equals(stickerPacks!![i].packName, pack.packName)) {
                stickerPacks!![i] = pack
                break
            }
        }
        adapter?.notifyDataSetChanged()
        MessageBus.getDefault().post(ValueHolder(2))
        ToastUtils.toast?.setGravity(Gravity.BOTTOM, 0, DisplayUtils.dpToPx(mContext, 96f))
        ToastUtils.showToast(mContext.getString(R.string.s_saved))

        updateFinished()
    }

    companion object {
        /**
         * Held in the companion so the adapter setup and SaveClickListener read the same sticker.
         * It outlives any single fragment instance and stays set until it is overwritten.
         */
        var customSticker: Sticker? = null
    }
}
