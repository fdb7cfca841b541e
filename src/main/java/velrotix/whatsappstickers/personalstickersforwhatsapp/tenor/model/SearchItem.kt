/*
 * Holds a search suggestion pair and renders target with the first occurrence of key coloured. The
 * pair is parsed from JSON text, and a missing field becomes an empty string.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.Keep
import org.json.JSONException
import org.json.JSONObject

@Keep
data class SearchItem(
    val key: String,
    val target: String
) {

    fun getSearchItemString(): SpannableString {
        // The match is case-sensitive and only the first hit is coloured; for example, key "cat"
        // in "cat and cat" gives a span from 0 to 3 only.
        val indexOf = target.indexOf(key)
        if (indexOf == -1)
            return SpannableString(target)

        val tempStr = SpannableString(target)
        val startPosition = indexOf
        // The end is exclusive, so the span covers exactly key.length characters.
        val endPosition = indexOf + key.length
        tempStr.setSpan(
            ForegroundColorSpan(Color.parseColor("#00C979")),
            startPosition,
            endPosition,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return tempStr
    }

    companion object {
        @Throws(JSONException::class)
        fun getJson(str: String): SearchItem {
            val jsonObject = JSONObject(str)
            val key = jsonObject.optString("key")
            val target = jsonObject.optString("target")
            return SearchItem(key, target)
        }
    }
}
