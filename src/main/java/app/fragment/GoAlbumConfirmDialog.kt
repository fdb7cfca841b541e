/*
 * Builds the sheet's content once in init: the binding becomes the content view, and an inline
 * adapter shows one row per entry of types. Every way in, the album link and each row, ends in
 * start, which closes the dialog and passes the type id to a new PermissionResultCallback.
 */
package app.fragment

import android.app.Dialog
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bean.GoAlbumTypeBean
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentGoAlbumConfirmBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemGoAlbumTypeBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.PermissionResultCallback
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.MainActivity

/**
 * The create sheet of the main screen's add button: regular (1), animated (2) or AI (3)
 * stickers; a pick starts that create flow once the media permissions are given. Selecting an
 * album goes the regular way.
 */
class GoAlbumConfirmDialog(private val activity: MainActivity, private val listener: Listener) : Dialog(activity) {

    interface Listener {
        fun onConfirm()
    }

    /**
     * Row order is list order, and the first number is the id that start passes on.
     */
    private val types = listOf(
        GoAlbumTypeBean(1, activity.getString(R.string.create_regular_sticker), R.drawable.ic_create_regular),
        GoAlbumTypeBean(2, activity.getString(R.string.create_animated_sticker), R.drawable.ic_create_animated),
        GoAlbumTypeBean(3, activity.getString(R.string.create_ai_sticker), R.drawable.ic_create_ai)
    )

    init {
        val binding = FragmentGoAlbumConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivClose.setOnClickListener { dismiss() }
        // The album link uses id 1, the same path as the regular row.
        binding.tvSelectAlbum.setOnClickListener { start(1) }
        binding.rvContent.layoutManager = LinearLayoutManager(activity)
        binding.rvContent.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val item = ItemGoAlbumTypeBinding.inflate(layoutInflater, parent, false)
                // A bare holder; the row's views are found again through bind in onBindViewHolder.
                return object : RecyclerView.ViewHolder(item.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = ItemGoAlbumTypeBinding.bind(holder.itemView)
                val type = types[position]
                item.tvTitle.text = type.title
                item.icon.setImageResource(type.icon)
                // Set on each bind, so a recycled row starts the type of its current position.
                item.root.setOnClickListener { start(type.type) }
            }

            override fun getItemCount() = types.size
        }
    }

    /** Asks for the media permissions first (PermissionResultCallback), then starts the flow. */
    private fun start(type: Int) {
        // The sheet is closed before the permission request, so it is gone however that request
        // ends.
        dismiss()
        PermissionResultCallback(activity).onAction(type)
    }
}
