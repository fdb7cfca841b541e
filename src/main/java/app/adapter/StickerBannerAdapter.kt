/*
 * Binds promo cards for a banner carousel, all inflated from one card layout. Type 1 cards show
 * localized title, description and button text over an image with a fallback drawable, mirrored
 * for right-to-left layouts. Other types show a sticker label and an image from a URL or a
 * resource. Every bind resets view visibility and clears pending Glide loads on the background
 * view, because holders are reused across pages.
 */
package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import zaltavik.ui.LanguageHelper
import zaltavik.ui.ViewUtils
import app.bean.PromoBean
import app.image.DisplayUtils
import app.image.Logger
import app.model3.StickerPackInfo
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.LayoutCreateZaltaVikCardBinding
import org.json.JSONObject

class StickerBannerAdapter : BannerAdapter<PromoBean, ZaltaVikHolder>(null) {
    val mData: List<PromoBean>? = null

    // 获取到 binding 后，直接赋值数据
    override fun onBindView(
        holder: ZaltaVikHolder?,
        data: PromoBean?,
        position: Int,
        size: Int
    ) {
        if (data == null) return

        //设置底部的信息
        if (data.type != 1) {
            // Non-template cards copy their title, description and button text from the first
            // type-1 item. Those views are then made INVISIBLE, so they still take layout space.
            // If no type-1 item exists, the texts are left as they were.
            val promoBean =mDatas?.find { it.type  == 1 }
            if (promoBean != null) {
                holder?.binding?.tvDesc?.text =
                    localizeJson(promoBean.desc)
                holder?.binding?.tvTitle?.text =
                    localizeJson(promoBean.title)
                holder?.binding?.tvTry?.text =
                    localizeJson(promoBean.btn)
            }
        }

        holder?.let {
            val binding = it.binding
            val context = binding.ivBg.context
            // Glide.with throws for a destroyed Activity, so binding stops for a finishing or
            // destroyed host.
            if (context is Activity && (context.isDestroyed || context.isFinishing)) {
                return
            }

            val isTemplateType = data.type == 1

            ViewUtils.setVisibilityIfChanged(if (isTemplateType) View.VISIBLE else View.INVISIBLE, binding.tvTitle)
            ViewUtils.setVisibilityIfChanged(if (isTemplateType) View.VISIBLE else View.INVISIBLE, binding.tvDesc)
            ViewUtils.setVisibilityIfChanged(if (isTemplateType) View.VISIBLE else View.INVISIBLE, binding.tvTry)

            ViewUtils.setVisibleOrGone(binding.tvAdd, !isTemplateType)
            ViewUtils.setVisibleOrGone(binding.ivBg, false)
            ViewUtils.setVisibleOrGone(binding.lavImage, true)

            try {
                // Cancels any load still aimed at this reused view. A failure is only logged, and
                // binding continues.
                Glide.with(binding.ivBg).clear(binding.ivBg)
            } catch (e: Exception) {
                Logger.error("BannerViewHolder", "clear error", e)
            }

            if (!isTemplateType) {
                binding.tvAdd.text = binding.tvAdd.context.getString(R.string.sticker_stickers)

                if (data.url.isNullOrEmpty()) {
                    binding.ivBg.setImageResource(data.maxVersion)
                } else {
                    // submit() does not bind ivBg as the target. The result is handed to the
                    // ImageLoadListener built with this holder.
                    Glide.with(binding.ivBg)
                        .load(StickerPackInfo.toAbsoluteUrl(data.url))
                        .listener(ImageLoadListener(it))
                        .submit()
                }

                binding.ivBg.scaleX = 1f
            } else {
                binding.tvTitle.text = PromoBean.LocalizedJson.localize(data.title)
                binding.tvTry.text = PromoBean.LocalizedJson.localize(data.btn)
                binding.tvDesc.text = PromoBean.LocalizedJson.localize(data.desc)

                Glide.with(binding.ivBg)
                    .load(StickerPackInfo.toAbsoluteUrl(data.url))
                    .error(R.drawable.bg_cutout_sample) // 仅在真正加载失败时加载
                    .listener(ImageLoadListener(it, R.drawable.bg_cutout_sample))
                    .submit()

                // Template art is mirrored in right-to-left locales. The else branch restores 1
                // for recycled holders.
                if (DisplayUtils.isRtl(binding.root.context)) {
                    binding.ivBg.scaleX = -1f
                } else {
                    binding.ivBg.scaleX = 1f
                }
            }
        }
    }

    // 按当前语言取 JSON 中的文案，缺省用英文，解析失败则原样返回
    private fun localizeJson(json: String): String {
        // For {"en":"Hi","fr":"Salut"}, language code fr gives Salut and code de gives Hi. If
        // neither key is present, the result is an empty string. Text that is not JSON throws and
        // is returned unchanged.
        return try {
            val jsonObject = JSONObject(json)
            val text: String = jsonObject.optString(
                LanguageHelper.getLanguageCode(StickerApplication.getAppContext()),
                jsonObject.optString("en")
            )
            text
        } catch (e: Exception) {
            json
        }
    }


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ZaltaVikHolder {
        val binding =
            LayoutCreateZaltaVikCardBinding.inflate(
                LayoutInflater.from(parent.context),
            )
        // The binding is inflated without a parent, so the layout root's own params are lost.
        // MATCH_PARENT params are set here to fill the banner frame.
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.root.layoutParams = params
        return ZaltaVikHolder(binding)
    }


}
