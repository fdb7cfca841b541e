/*
 * Turns the text of one JSON object into a Result, using lenient opt* getters so that missing
 * scalars take defaults (an empty string or false) and missing or non-array flags and tags become
 * empty lists. Nested values are passed along as text: media_formats is parsed again by
 * MediaFormats.getJson, and both response parsers call getJson once per results element.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model

import androidx.annotation.Keep
import org.json.JSONException
import org.json.JSONObject

@Keep
data class Result(
    val content_description: String,
    val created: Double,
    val flags: List<String>,
    val hasaudio: Boolean,
    val id: String,
    val itemurl: String,
    val media_formats: MediaFormats,
    val tags: List<String>,
    val title: String,
    val url: String
) {

    companion object {
        @Throws(JSONException::class)
        fun getJson(str: String): Result {
            // Throws JSONException if str is not the text of a JSON object.
            val jsonObject = JSONObject(str)
            val contentDescription = jsonObject.optString("content_description")
            // optDouble gives NaN, not 0, when created is absent or is not a number.
            val created = jsonObject.optDouble("created")

            val array = jsonObject.optJSONArray("flags")
            val flags = ArrayList<String>()
            if (array != null) {
                for (i in 0 until array.length()) {
                    val arrayString = array.optString(i)
                    flags.add(arrayString)
                }
            }

            val hasaudio = jsonObject.optBoolean("hasaudio")
            val id = jsonObject.optString("id")
            val itemurl = jsonObject.optString("itemurl")
            val media_formats = jsonObject.optString("media_formats")
            // The nested object comes back as JSON text, and the !! turns a null from
            // MediaFormats.getJson into a NullPointerException rather than a JSONException.
            val mediaFormats = MediaFormats.getJson(media_formats)!!

            val tagsArray = jsonObject.optJSONArray("tags")
            val tags = ArrayList<String>()
            if (tagsArray != null) {
                for (i in 0 until tagsArray.length()) {
                    val arrayString = tagsArray.optString(i)
                    tags.add(arrayString)
                }
            }

            val title = jsonObject.optString("title")
            val url = jsonObject.optString("url")
            return Result(
                contentDescription,
                created,
                flags,
                hasaudio,
                id,
                itemurl,
                mediaFormats,
                tags, title, url
            )
        }
    }
}
