/*
 * Binds one recent-search tag row for StickerSearchActivity. It sets the tag text, attaches 300 ms
 * debounced handlers for deleting the tag and for searching it, and sets the row's start and end
 * margins from its position. A row whose model is null is not bound at all.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity

import androidx.recyclerview.widget.RecyclerView
import app.recycler.RecyclerAdapter
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemSearchTagBinding
import app.ext.coroutines.ClickDebounce
import app.image.DisplayUtils

class SearchTagBindLambda(
    private val adapter: RecyclerAdapter,
    private val activity: StickerSearchActivity
) : (RecyclerAdapter.BindingHolder) -> Unit {

    override fun invoke(holder: RecyclerAdapter.BindingHolder) {
        val binding = holder.getBinding<ItemSearchTagBinding>();
        val tag = holder.model<String?>();
        if (tag != null) {
            binding.tvTag.setText(tag);
            ClickDebounce.debounce(300L, RecentSearchRemoveClick(activity, tag, holder, adapter), binding.ivDelete);
            // The cast requires the row root to be a direct RecyclerView child, and the margins
            // are written into the holder's existing params.
            val params = binding.root.layoutParams as RecyclerView.LayoutParams;
            // The first row gets a 12 dp start inset and later rows get a 6 dp gap. With three
            // tags, the start margins are 12, 6 and 6.
            params.setMarginStart(
                if (holder.layoutPosition == 0) DisplayUtils.dpToPx(
                    holder.context,
                    12f
                ) else DisplayUtils.dpToPx(holder.context, 6f)
            );
            // Only the last row gets a 12 dp end inset. With three tags, the end margins are 0, 0
            // and 12.
            params.setMarginEnd(if (holder.layoutPosition == adapter.getItemCount() - 1) DisplayUtils.dpToPx(
                holder.context,
                12f
            ) else 0);
            ClickDebounce.debounce(300L, RecentSearchClick(activity, tag), binding.root);
        }
    }
}
