/*
 * Holds one category's image, name, path and search term, read from a JSON object string, and
 * implements Serializable.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model

import androidx.annotation.Keep
import org.json.JSONException
import org.json.JSONObject

@Keep
data class CategoriesTag(
		val image: String,
		val name: String,
		val path: String,
		val searchterm: String) : java.io.Serializable {

	companion object {
		@Throws(JSONException::class)
		fun getJson(str: String): CategoriesTag {
			val json = JSONObject(str)

			// Absent fields become empty strings rather than null, while text that is not a JSON
			// object throws JSONException.
			val image = json.optString("image")
			val name = json.optString("name")
			val path = json.optString("path")
			val searchterm = json.optString("searchterm")

			return CategoriesTag(image, name, path, searchterm)
		}
	}
}
