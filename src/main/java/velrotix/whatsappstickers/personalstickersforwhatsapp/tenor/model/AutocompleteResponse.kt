/*
 * Turns a JSON autocomplete reply into a locale, a list of suggestion strings and a key. Null or
 * empty text yields null, and malformed JSON throws JSONException.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model

import android.text.TextUtils
import androidx.annotation.Keep
import org.json.JSONException
import org.json.JSONObject

@Keep
data class AutocompleteResponse(
		val locale: String,
		val results: List<String>? = null) {

	/**
	 * Declared outside the constructor, so the data class's equals, hashCode and toString ignore
	 * it; getJson assigns it after construction.
	 */
	var key: String = ""

	companion object {
		@Throws(JSONException::class)
		fun getJson(data: String?): AutocompleteResponse? {
			if (TextUtils.isEmpty(data)) {
				return null
			}

			val json = JSONObject(data)

			val locale = json.optString("locale")
			val jsons = json.optJSONArray("results")
			val key = json.optString("key")

			val results = mutableListOf<String>()
			// A missing results array leaves the list empty rather than null.
			if (jsons != null) {
				for (i in 0 until jsons.length()) {
					val result = jsons.optString(i)
					results.add(result)
				}
			}

			return AutocompleteResponse(locale, results).also {
				it.key = key
			}
		}
	}
}
