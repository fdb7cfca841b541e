/*
 * Handles the save button by taking the pack at the adapter's selected position and preferring the
 * StickerPackManager pack with the same identifier. Unless that pack already holds a sticker with
 * the same file path, a clone of CreateStickerPackFragment.customSticker is put at its front. A
 * StickerPackLoadTask or StickerPackUpdateTask then runs, chosen by whether the pack is created
 * and whether its stickers have files. Both tasks take the fragment as callback, so its start and
 * complete methods report progress.
 */
package app.sticker.manage

import app.analytics.Analytics
import android.text.TextUtils
import android.view.View
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName
import app.ui.base.StickerPackManager
import model.StickerPack
import app.stickers.tasks.StickerPackLoadTask
import app.stickers.tasks.StickerPackUpdateTask
import toast.ToastUtils
import app.image.Logger
import java.lang.ref.WeakReference

class SaveClickListener(private val fragment: CreateStickerPackFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // packs is the list the fragment fills, and selectedPosition indexes into it.
        val packs = fragment.adapter?.data as List<StickerPack>
        val selectedPosition = fragment.adapter!!.selectedPosition
        if (packs.isNotEmpty()) {
            Analytics.logEvent(fragment.context, EventName.Pop_upClick, "Original sticker pack")
            // When identifiers match, the manager's pack replaces the clone shown in the list, so
            // the sticker goes into the stored pack. If nothing matches, the displayed pack is
            // used.
            var pack = packs[selectedPosition]
            for (s in StickerPackManager.getInstance(fragment.context).stickerPackList) {
                if (TextUtils.equals(packs[selectedPosition].identifier, s.identifier)) {
                    pack = s
                    break
                }
            }
            // Matches by file path. On a match, only the already-added toast is shown and the pack
            // is left unchanged.
            if (pack.stickers.any { TextUtils.equals(it.getFilePath(), CreateStickerPackFragment.customSticker?.getFilePath()) }) {
                ToastUtils.showToast(R.string.added)
                Logger.log(fragment.tagName, "该包已添加")
            } else {
                // If customSticker is null, sticker is null, the hasFile test below is false and
                // the else branch runs.
                val sticker = CreateStickerPackFragment.customSticker?.clone()
                pack.addStickerFirst(sticker)
                if (sticker?.hasFile() == true) {
                    // Created packs go through StickerPackLoadTask with weak references to the
                    // fragment and sticker, so the task does not keep them reachable. Other packs
                    // get a default name if theirs is empty and go through StickerPackUpdateTask.
                    if (pack.isCreated) {
                        val loadTask = StickerPackLoadTask()
                        loadTask.setCallback(WeakReference(fragment))
                        loadTask.setListener(WeakReference(sticker))
                        loadTask.execute(pack)
                    } else {
                        if (TextUtils.isEmpty(pack.packName)) {
                            pack.setPackName("Own Sticker")
                        }
                        val updateTask = StickerPackUpdateTask(fragment)
                        updateTask.execute(pack)
                    }
                } else {
                    if (!pack.isCreated) {
                        if (TextUtils.isEmpty(pack.packName)) {
                            pack.setPackName("Own Sticker")
                        }
                        val updateTask = StickerPackUpdateTask(fragment)
                        updateTask.execute(pack)
                    } else {
                        // For a created pack whose new sticker has no file, a load task starts
                        // only if some sticker lacks its file. The loop stops at the first such
                        // sticker, so at most one task runs, and if every sticker has a file
                        // nothing is saved and the case is only logged.
                        var isStickersDownloadComplete = true
                        for (i in 0 until pack.stickers.size) {
                            if (!pack.stickers[i].hasFile()) {
                                val loadTask = StickerPackLoadTask(fragment)
                                loadTask.execute(pack)
                                isStickersDownloadComplete = false
                                break
                            }
                        }
                        if (isStickersDownloadComplete) {
                            Logger.log(fragment.tagName, "改包已全部创建")
                        }
                    }
                }
            }
        } else {
            ToastUtils.showToast(R.string.s_pack_empty)
        }
    }
}
