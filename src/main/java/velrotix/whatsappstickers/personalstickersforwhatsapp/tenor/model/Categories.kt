/*
 * Builds a locale and a list of category tags from a JSON reply, handing each array entry to
 * CategoriesTag.getJson; null or empty text yields null.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model

import android.text.TextUtils
import androidx.annotation.Keep
import org.json.JSONException
import org.json.JSONObject

@Keep
data class Categories(
		val locale: String,
		val tags: List<CategoriesTag> = emptyList()) {

	companion object {
		@Throws(JSONException::class)
		fun getJson(data: String?): Categories? {
			if (TextUtils.isEmpty(data)) {
				return null
			}

			val json = JSONObject(data)

			val locale = json.optString("locale")
			val jsons = json.optJSONArray("tags")

			val tags = mutableListOf<CategoriesTag>()
			if (jsons != null) {
				for (i in 0 until jsons.length()) {
					// optString renders an object entry back to JSON text for CategoriesTag to
					// reparse, and an entry that is not an object makes that parse throw.
					val tag = jsons.optString(i)
					tags.add(CategoriesTag.getJson(tag))
				}
			}

			return Categories(locale, tags)
		}
	}
}
