/*
 * Binds one language row: the row's model string becomes the title, and only the row whose
 * position equals fragment.selectedIndex shows the check icon and the selected background. Each
 * bind installs a new LanguageClickListener that carries the fragment, holder and binding.
 */
package app.fragment

import zaltavik.ui.ViewUtils
import app.recycler.RecyclerAdapter
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemLanguageBinding

private class LanguageItemBinder(private val fragment: LanguageFragment) : Function1<RecyclerAdapter.BindingHolder, kotlin.Unit> {
    override fun invoke(holder: RecyclerAdapter.BindingHolder) {
        val item = holder.model<String>()

        // 语言项UI绑定
        val binding = holder.binding as ItemLanguageBinding? ?: ItemLanguageBinding.bind(holder.itemView).also { holder.binding = it }

        binding.tvTitle.text = item

        ViewUtils.setVisibleOrGone(binding.ivSelect, fragment.selectedIndex == holder.modelPosition)

        // 按是否选中设置背景，并设置点击监听
        binding.container.setBackgroundResource((if ((holder.modelPosition == fragment.selectedIndex)) R.drawable.item_language_selected_bg else R.drawable.item_language_normal_bg))

        binding.container.setOnClickListener(LanguageClickListener(fragment, holder, binding))
    }
}
