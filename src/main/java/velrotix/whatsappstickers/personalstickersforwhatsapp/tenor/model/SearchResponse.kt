/*
 * Parses a search reply into its next string and a list of Result objects, and returns null for
 * null text instead of throwing.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model

import androidx.annotation.Keep
import org.json.JSONException
import org.json.JSONObject

@Keep
data class SearchResponse(
    val next: String,
    val results: List<Result>
) {
    companion object {

        @Throws(JSONException::class)
        fun getJson(jsonString: String?): SearchResponse? {
            if (jsonString == null) return null
            val jsonObject = JSONObject(jsonString)
            val next = jsonObject.optString("next")
            val jsonArray = jsonObject.optJSONArray("results")
            val result = ArrayList<Result>()
            if (jsonArray != null) {
                for (i in 0 until jsonArray.length()) {
                    // Each element is turned back into JSON text and parsed by Result.getJson, so
                    // a single element that is not a JSON object makes the whole call throw
                    // JSONException.
                    val arrayString = jsonArray.optString(i)
                    result.add(Result.getJson(arrayString))
                }
            }
            return SearchResponse(next, result)
        }
    }

}
