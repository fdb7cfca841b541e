/*
 * Gathers the Tenor media renditions of one result and chooses a single MergeImage to use. getJson
 * reads eight format entries from a JSON object and passes each field's text to
 * MergeImage.getJson, or an empty string when the field is missing. getMergeImage then walks the
 * formats in a fixed priority and writes downloadUrl and showUrl onto the chosen object. It
 * changes that existing MergeImage in place rather than building a new one.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model

import androidx.annotation.Keep
import org.json.JSONException
import org.json.JSONObject

@Keep
data class MediaFormats(
    private val tinygif: MergeImage?,
    private val nanogif: MergeImage?,
    private val tinywebp_transparent: MergeImage?,
    private val nanowebp_transparent: MergeImage?,
    private val gif_transparent: MergeImage?,
    private val webp_transparent: MergeImage?,
    private val preview: MergeImage?,
    private val gif: MergeImage?
    ) {

    // Picks the first available format and fills in its download and preview URLs
    fun getMergeImage(): MergeImage? {
        // Priority runs transparent GIF, transparent WebP, nano WebP, tiny WebP, nano GIF,
        // preview, full GIF, then tiny GIF, and only the first non-null branch runs.
        return when {
            gif_transparent != null -> {
                gif_transparent.also {
                    it.downloadUrl = it.url
                    val showUrl = tinygif?.url ?: it.downloadUrl
                    it.showUrl = showUrl
                }
            }
            webp_transparent != null -> {
                webp_transparent.also {
                    it.downloadUrl = it.url
                    val showUrl = tinygif?.url ?: tinywebp_transparent?.url ?: it.downloadUrl
                    it.showUrl = showUrl
                }
            }

            // Here the nano WebP URL is shown, and the tiny WebP is downloaded when present. For
            // example, with only nano and tiny WebP available, showUrl is the nano URL and
            // downloadUrl is the tiny one.
            nanowebp_transparent != null -> {
                nanowebp_transparent.also {
                    it.downloadUrl = tinywebp_transparent?.url ?: it.url
                    it.showUrl = it.url
                }
            }

            tinywebp_transparent != null -> tinywebp_transparent.also {
                it.downloadUrl = it.url
                val showUrl = nanowebp_transparent?.url ?: it.downloadUrl
                it.showUrl = showUrl
            }

            nanogif != null -> nanogif.also {
                it.downloadUrl = tinygif?.url ?: it.url
                it.showUrl = it.url
            }

            // Preview is reached only when no transparent, nano or tiny WebP form exists. Its own
            // URL is downloaded, and the nano GIF, tiny GIF or tiny WebP URL is shown, in that
            // order of preference.
            preview != null -> preview.also {
                it.downloadUrl = it.url
                val showUrl = nanogif?.url ?: (tinygif?.url ?: tinywebp_transparent?.url ?: it.downloadUrl)
                it.showUrl = showUrl
            }

            gif != null -> gif.also {
                it.downloadUrl = it.url
                val showUrl = nanogif?.url ?: (tinygif?.url ?: tinywebp_transparent?.url ?: it.downloadUrl)
                it.showUrl = showUrl
            }

            tinygif != null -> tinygif.also {
                it.downloadUrl = it.url
                val showUrl = nanogif?.url ?: it.downloadUrl
                it.showUrl = showUrl
            }

            else -> null
        }

    }

    companion object {
        @Throws(JSONException::class)
        fun getJson(str: String): MediaFormats? {
            val json = JSONObject(str)

            // optString gives an empty string for an absent key, so how each missing format ends
            // up depends on how MergeImage.getJson treats empty text.
            val tinyGif = MergeImage.Companion.getJson(json.optString("tinygif"))
            val nanoGif = MergeImage.Companion.getJson(json.optString("nanogif"))
            val tinyWeb = MergeImage.Companion.getJson(json.optString("tinywebp_transparent"))
            val nanoWeb = MergeImage.Companion.getJson(json.optString("nanowebp_transparent"))
            val gifTrans = MergeImage.Companion.getJson(json.optString("gif_transparent"))
            val webTrans = MergeImage.Companion.getJson(json.optString("webp_transparent"))

            val preview = MergeImage.Companion.getJson(json.optString("preview"))
            val gif = MergeImage.Companion.getJson(json.optString("gif"))

            return MediaFormats(
                tinygif = tinyGif, nanogif = nanoGif, tinyWeb, nanoWeb,
                gifTrans,
                webTrans,
                preview,
                gif
            )
        }
    }

}
