/*
 * Turns the text of a JSON array into a list of its elements as strings.
 */
package app.ads;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Reads a JSON array of strings.
 */
public final class JsonUtils {
    public static ArrayList<String> parseStringList(String json) throws JSONException {
        // Throws JSONException when the text is not an array, such as "{}".
        JSONArray array = new JSONArray(json);
        ArrayList<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
