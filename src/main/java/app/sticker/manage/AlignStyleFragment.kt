/*
 * Binds sticker packs into selectable list rows, each showing the pack name, a Glide preview of
 * its first sticker and a sticker count. Selection is a single index held in selectedPosition.
 * convert reads that index to pick each row's check icon and background, and a row click writes it
 * and then redraws the whole list. selectedSticker is set by the owning screen and is only read
 * here.
 */
package app.sticker.manage

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import zaltavik.ui.FontManager
import zaltavik.ui.ViewUtils
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import app.model.Sticker
import app.model.StickerPack
import app.image.DisplayUtils

class AlignStyleFragment(private val animated: Boolean) :
    BaseQuickAdapter<StickerPack, BaseViewHolder>(R.layout.item_pack_align, ArrayList<StickerPack>()) {

    /**
     * Sticker being added. The caller sets it before data is bound, and it is compared by file
     * path against each pack's stickers.
     */
    var selectedSticker: Sticker? = null
    override fun convert(holder: BaseViewHolder, item: StickerPack) {
        val stickers = item.stickers
        // A pack with no stickers binds only its name and an empty count, with no preview and no
        // click action.
        if (stickers == null || stickers.size <= 0) {
            holder.setText(R.id.tv_pack_name, item.packName)
            holder.setText(R.id.tv_pack_count, context.getString(R.string.s200_stickers, "0"))
            Glide.with(context).clear(holder.getView<ImageView>(R.id.iv_pack_preview))
            holder.getView<View>(R.id.clItemContainer).setOnClickListener(null)
            return
        }

        val mTvPackName = holder.getView<TextView>(R.id.tv_pack_name)
        val mTvPackCount = holder.getView<TextView>(R.id.tv_pack_count)

        // 构建文字外层描边
        val mPaint: Paint = mTvPackName.paint
        // Drawing the fill with a 1px stroke thickens the name's glyphs. The Paint belongs to this
        // TextView, so the change stays on the holder across rebinds.
        mPaint.strokeWidth = 1f
        mPaint.style = Paint.Style.FILL_AND_STROKE

        // Animated packs load through Glide's default path so an animated image can play, while
        // asBitmap decodes only a single still frame.
        if (animated) {
            Glide.with(context).load(stickers[0].resolveName(context))
                .into(holder.getView<ImageView>(R.id.iv_pack_preview))
        } else {
            Glide.with(context).asBitmap().load(stickers[0].resolveName(context))
                .into(holder.getView<ImageView>(R.id.iv_pack_preview))
        }

        holder.setText(R.id.tv_pack_name, item.packName)
        // Small packs don't count their placeholder stickers
        var count = stickers.size
        // For example, 4 stickers of which 2 are placeholders show a count of 2, while a pack of 6
        // or more shows its full size with placeholders included.
        if (count < 6) {
            count -= stickers.count { it.isPlaceholderFile }
        }
        holder.setText(R.id.tv_pack_count, context.getString(R.string.s200_stickers, count.toString()))
        if (!enabled) {
            ViewUtils.setVisibleOrGone(holder.getView(R.id.iv_select), false)
            val path = selectedSticker?.filePath
            if (stickers.any { TextUtils.equals(it.filePath, path) }) {
                ViewUtils.setVisibleOrGone(holder.getView(R.id.iv_select), true)
            }
        } else {
            ViewUtils.setVisibleOrGone(holder.getView(R.id.iv_select), true)
            val mIvSelect: ImageView = holder.getView(R.id.iv_select)
            val mLItemContainer: ConstraintLayout = holder.getView(R.id.clItemContainer)
            holder.getView<View>(R.id.vSelect).visibility = View.GONE

            // A row counts as selected when its current adapter position equals selectedPosition,
            // so the initial value 0 marks the first pack.
            mIvSelect.setImageResource(if (selectedPosition == getItemPosition(item)) R.drawable.icon_circle_selected else R.drawable.icon_circle_normal)
            mLItemContainer.setBackgroundResource(if (selectedPosition == getItemPosition(item)) R.drawable.shape_white_gradient_border_bg else R.drawable.shape_white_stroke_half_transparent_bg)

            // Margins and padding are reapplied on every bind, with horizontal padding twice
            // itemPadding and the bottom margin equal to itemPadding. For example, 10dp at density
            // 3 gives 30px, so the horizontal padding is 60px.
            val layoutParams = mLItemContainer.layoutParams as RecyclerView.LayoutParams
            mLItemContainer.setPadding(
                itemPadding.toInt() * 2, verticalPadding.toInt(), itemPadding.toInt() * 2, verticalPadding.toInt()
            )
            layoutParams.setMargins(itemMargin.toInt(), 0, itemMargin.toInt(), itemPadding.toInt())

            // The position is looked up when the click happens, not captured at bind time, so it
            // stays correct after items move. The whole list is refreshed because the previously
            // selected row must also redraw.
            mLItemContainer.setOnClickListener {
                val position = getItemPosition(item)
                if (selectedPosition != position) {
                    selectedPosition = position
                    notifyDataSetChanged()
                }
            }
        }

        FontManager.applyFont(mTvPackName, "Montserrat-Light.otf")
        FontManager.applyFont(mTvPackCount, "Montserrat-Light.otf")
    }

    val enabled = true
    var selectedPosition = 0
    /**
     * These are lazy, so the dp-to-pixel conversion runs on first bind, when the adapter's context
     * is available.
     */
    private val itemMargin by lazy { DisplayUtils.dpToPx(context, 16f) }
    private val itemPadding by lazy { DisplayUtils.dpToPx(context, 10f) }
    private val verticalPadding by lazy { DisplayUtils.dpToPx(context, 14f) }
}
