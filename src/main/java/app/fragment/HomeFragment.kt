package app.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BasePresenter
import app.base.BaseRatingFragment
import app.model.StickerPack
import app.sticker.TabHomePresenter
import app.sticker.home.HomeAdapter
import app.ui.base.StickerPackManager
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentHomeBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity

/**
 * The home tab: the user's own sticker packs, newest work first, or the no-sticker hint while
 * there are none.
 */
class HomeFragment : BaseRatingFragment<FragmentHomeBinding, BasePresenter<*>>(), HomeAdapter.ItemActionListener {
    lateinit var adapter: HomeAdapter
    private val packs = ArrayList<StickerPack>()

    /** The list position of the pack changed last; 0 makes the main screen highlight it. */
    @JvmField
    var updatedPosition = -1

    override fun createPresenter(): BasePresenter<*> = TabHomePresenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = HomeAdapter(requireContext(), packs)
        adapter.itemActionListener = this
        binding.rcvStickerList.layoutManager = LinearLayoutManager(requireContext())
        binding.rcvStickerList.adapter = adapter
        refreshRemoteData()
    }

    /** Reads the packs on the device again and shows them. */
    fun refreshRemoteData() {
        if (!isAdded || view == null) {
            return
        }
        StickerPackManager.load(requireContext())
        packs.clear()
        packs.addAll(StickerPackManager.stickerPacks)
        adapter.notifyDataSetChanged()
        binding.layoutNoSticker.visibility = if (packs.isEmpty()) View.VISIBLE else View.GONE
        binding.rcvStickerList.visibility = if (packs.isEmpty()) View.GONE else View.VISIBLE
    }

    /** A tapped pack opens on its own screen. */
    override fun onPackOpen(pack: StickerPack) {
        StickerManageActivity.start(requireContext(), 1, pack)
    }

    override fun onStickerClick(pack: StickerPack) = onPackOpen(pack)

    override fun onPackRemoved(pack: String) = refreshRemoteData()

    override fun onRefresh() = refreshRemoteData()

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshRemoteData()
        }
    }

    companion object {
        /** Blinks the view twice to point the user at it. */
        @JvmStatic
        fun highlightView(view: View) {
            ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.3f, 1f, 0.3f, 1f).setDuration(800L).start()
        }
    }
}
