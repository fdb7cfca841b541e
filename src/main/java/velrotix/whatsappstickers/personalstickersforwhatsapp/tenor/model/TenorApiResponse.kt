/*
 * Does the same parse as SearchResponse and adds a locale string. Null text gives null, an absent
 * locale or next becomes an empty string, and an absent or non-array results gives an empty list
 * rather than an error.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model

import androidx.annotation.Keep
import org.json.JSONException
import org.json.JSONObject

@Keep
data class TenorApiResponse(
    val locale: String,
    val next: String,
    val results: List<Result>
) {
    companion object {
        @Throws(JSONException::class)
        fun getJson(jsonString: String?): TenorApiResponse? {
            if (jsonString == null) return null
            val jsonObject = JSONObject(jsonString)
            val locale = jsonObject.optString("locale")
            val next = jsonObject.optString("next")
            val jsonArray = jsonObject.optJSONArray("results")
            val result = ArrayList<Result>()
            if (jsonArray != null) {
                for (i in 0 until jsonArray.length()) {
                    // Result.getJson can also throw NullPointerException from its media_formats
                    // step, and this loop does not catch it.
                    val arrayString = jsonArray.optString(i)
                    result.add(Result.getJson(arrayString))
                }
            }
            return TenorApiResponse(locale, next, result)
        }
    }

}
