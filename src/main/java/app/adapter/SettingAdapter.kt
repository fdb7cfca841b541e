/*
 * Feeds a RecyclerView of settings rows from a SettingBean list and styles each row's divider,
 * background and spacing by its position. Clicks reach the single optional listener as the row
 * title, so callers tell rows apart by localized title text.
 */
package app.adapter

import zaltavik.ui.LanguageHelper
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bean.SettingBean
import app.image.DisplayUtils
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemSettingBinding

class SettingAdapter(private val list: ArrayList<SettingBean>) :
    RecyclerView.Adapter<SettingAdapter.SettingViewHolder>() {

    // 定义回调接口
    interface SettingClickListener {
        fun onItemClick(item: String)
    }

    var listener: SettingClickListener? = null


    inner class SettingViewHolder(val binding: ItemSettingBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        val binding = ItemSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SettingViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        holder.binding.apply {
            val item = list[position]
            icon.setImageResource(item.res)
            tvTitle.text = item.title
            // Only middle rows show a divider. Both branches set visibility because a recycled
            // holder keeps the previous row's state.
            if (holder.bindingAdapterPosition == list.size - 1 || holder.bindingAdapterPosition == 0) divider.visibility =
                View.GONE
            else
                divider.visibility = View.VISIBLE

            // The language row is found by matching its title against the localized string. Only
            // that row shows the current language name and the arrow.
            if (item.title == root.context.getString(R.string.theme_setting_language)) {
                tvLanguage.visibility = View.VISIBLE
                ivDown.visibility = View.VISIBLE
            } else {
                tvLanguage.visibility = View.GONE
                ivDown.visibility = View.GONE
            }
            tvLanguage.text = LanguageHelper.getLanguageName()

            // Backgrounds go by position: 0 gets the top shape, 1 gets back_white_12, the last row
            // gets the bottom shape and the rest are plain white. With two rows, position 1 is
            // also last but takes back_white_12, because that branch is checked first.
            if (holder.bindingAdapterPosition == 0) {
                container.setBackgroundResource(R.drawable.bg_setting_top)
            } else if (holder.bindingAdapterPosition == 1) {
                container.setBackgroundResource(R.drawable.back_white_12)
            } else if (holder.bindingAdapterPosition == list.size - 1) {
                container.setBackgroundResource(R.drawable.bg_setting_bottom)
            } else {
                container.setBackgroundColor(Color.WHITE)
            }
            val params = container.layoutParams as RecyclerView.LayoutParams
            // A 12dp gap sets the first row apart. Other rows reset the margin to 0 so a recycled
            // first-row holder does not keep it.
            if (holder.bindingAdapterPosition == 0) {
                params.bottomMargin = DisplayUtils.dp2px(root.context, 12f)
            } else {
                params.bottomMargin = 0
            }
            container.layoutParams = params
            // Passes the title, not the position, to the listener. A null listener makes the click
            // do nothing.
            root.setOnClickListener {
                listener?.onItemClick(item.title)
            }
        }
    }
}
