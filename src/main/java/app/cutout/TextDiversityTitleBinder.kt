/*
 * Binds one tab title in a TextDiversityBgFragment's type strip. A section with an empty itemType
 * is drawn as a blank placeholder. Any other section shows its title, localized when stored as
 * JSON, styled as selected when its adapter position equals the fragment's currentPage, plus a
 * "new" marker when flagged and a TypeItemClickListener on the title. Title positions therefore
 * have to line up with page indices.
 */
package app.cutout

import android.view.View
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemTextDiversityTitleBinding
import app.drawing.TextItemSection
import org.json.JSONObject
import app.recycler.RecyclerAdapter
import zaltavik.ui.LanguageHelper

class TextDiversityTitleBinder(val bgFragment: TextDiversityBgFragment) : (RecyclerAdapter.BindingHolder) -> Unit {
    override fun invoke(holder: RecyclerAdapter.BindingHolder) {
        val item = holder.model<TextItemSection>()
        // The binding is created once through the generated bind method by reflection and cached
        // on the holder for reuse.
        val binding = holder.binding as ItemTextDiversityTitleBinding?
            ?: (ItemTextDiversityTitleBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ItemTextDiversityTitleBinding).also { holder.binding = it }
        // The vBg view is visible only for placeholder sections.
        binding.vBg.visibility = if (item.itemType.isEmpty()) View.VISIBLE else View.GONE
        if (item.itemType.isEmpty()) {
            // INVISIBLE rather than GONE keeps the title's space, so the placeholder keeps its
            // size.
            binding.tvTitle.visibility = View.INVISIBLE
            binding.vBg.setBackgroundResource(R.drawable.bg_text_title_empty)
            binding.vNew.visibility = View.GONE
        } else {
            binding.tvTitle.visibility = View.VISIBLE
            // The title is a JSON object of translations; plain text is shown as it is
            var title = item.title
            try {
                val json = JSONObject(title)
                // With title {"en":"Hot","fr":"Chaud"} and language code "fr" this shows "Chaud",
                // and a code missing from the object falls back to the "en" entry; text that is
                // not JSON throws and stays unchanged.
                title = json.optString(LanguageHelper.getLanguageCode(StickerApplication.getAppContext()), json.optString("en"))
            } catch (e: Exception) {
            }
            binding.tvTitle.text = title
            // The selected title gets the selected background with white text; every other title
            // gets the unselected background and navy text.
            binding.tvTitle.setBackgroundResource(
                if (bgFragment.currentPage == holder.layoutPosition) {
                    R.drawable.bg_title_item_selected
                } else {
                    R.drawable.bg_title_item_unselected
                }
            )
            binding.tvTitle.setTextColor(
                bgFragment.appActivity.getColor(
                    if (bgFragment.currentPage == holder.layoutPosition) {
                        R.color.App_bg_white
                    } else {
                        R.color.App_Navy_Blue_shade_v2
                    }
                )
            )
            binding.vNew.visibility = if (item.isNew) View.VISIBLE else View.GONE
            // Only the title view is clickable; placeholders get no listener here.
            binding.tvTitle.setOnClickListener(TypeItemClickListener(bgFragment, holder))
        }
    }
}
