package app.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BasePresenter
import app.base.BaseRatingFragment
import app.model.StickerPack
import app.settings.AppPrefs
import app.sticker.TabHomePresenter
import app.sticker.home.HomeAdapter
import app.sticker.manage.ValueHolder
import app.ui.base.StickerPackManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentHomeBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.DeleteStickerActivity
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity

/**
 * The home tab: the user's own sticker packs, newest work first, or the no-sticker hint while
 * there are none.
 */
class HomeFragment : BaseRatingFragment<FragmentHomeBinding, BasePresenter<*>>(), HomeAdapter.ItemActionListener,
    HomeAdapter.ItemChangeListener {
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
        adapter.itemChangeListener = this
        binding.rcvStickerList.layoutManager = LinearLayoutManager(requireContext())
        binding.rcvStickerList.adapter = adapter
        refreshRemoteData()
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /** A pack made, changed or deleted on another screen (types 1, 2 and 5) shows at once. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: ValueHolder) {
        if (event.value == 1 || event.value == 2 || event.value == 5) {
            refreshRemoteData()
        }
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

    /** A row's sort button: the pack goes to the top, as a pack changed last does. */
    override fun onItemMoved(position: Int, pack: StickerPack) {
        AppPrefs.getPrefs(requireContext()).edit()
            .putString("updateStickerPackId_" + pack.identifier, (System.currentTimeMillis() / 1000).toString()).apply()
        refreshRemoteData()
    }

    /** A row's delete button opens the delete screen on the pack. */
    override fun onPackSelected(pack: StickerPack) {
        DeleteStickerActivity.launch(requireActivity(), pack)
    }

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
