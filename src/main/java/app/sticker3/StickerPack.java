/*
 * A store sticker pack read from JSON, with a file name and a short package name derived from its
 * URL and id. fromJson copies the scalar fields, makes the URLs absolute through StickerPackInfo,
 * parses the sale page into storeInfo, reads the country lists, and keeps the full JSON text in
 * rawJson.
 */
package app.sticker3;

import android.text.TextUtils;

import app.model3.StickerPackInfo;
import app.model3.StoreInfo;

import app.item.PackInfo;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StickerPack extends StickerPackInfo
  implements PackInfo
{
  public String fileName;
  public boolean premium;
  public float defaultScale;
  /** The pack's JSON as the store sent it, kept so a panel can restore the pack. */
  public String rawJson;
  
  public static StickerPack fromJson(JSONObject json)
  {
    StickerPack pack = new StickerPack();
    pack.startVersion = json.optInt("startVersion");
    pack.activeType = json.optInt("activeType");
    pack.order = json.optInt("order");
    pack.orderInTab = json.optInt("orderInTab");
    json.optBoolean("showInTab");
    json.optBoolean("encrypted");
    pack.iconUrl = StickerPackInfo.toAbsoluteUrl(json.optString("iconURL"));
    pack.packageUrl = StickerPackInfo.toAbsoluteUrl(json.optString("packageURL"));
    JSONObject salePage = json.optJSONObject("salePage");
    pack.storeInfo = StoreInfo.fromJson(salePage);
    pack.rawJson = json.toString();
    // optDouble yields NaN when the key is missing, so defaultScale can be NaN rather than 0.
    pack.defaultScale = (float)json.optDouble("defaultScale");
    if (!TextUtils.isEmpty(pack.packageUrl))
    {
      String url = pack.packageUrl;
      int slash = url.lastIndexOf("/");
      pack.fileName = url.substring(slash + 1);
    }
    pack.packageId = json.optString("packageID");
    if (!TextUtils.isEmpty(pack.packageId))
    {
      Locale locale = Locale.ENGLISH;
      String lowerId = pack.packageId.toLowerCase(locale);
      pack.packageId = lowerId;
      int dot = pack.packageId.lastIndexOf(".");
      String shortName;
      if (dot >= 0)
      {
        String id = pack.packageId;
        shortName = id.substring(dot + 1);
      }
      else
      {
        shortName = pack.packageId;
      }
      // packageName is the part after the last dot, so "com.x.hearts" gives "hearts", and an id
      // without a dot is used whole.
      pack.packageName = shortName;
    }
    JSONArray enableArray = json.optJSONArray("enableCountry");
    // i starts the disableCountry loop below at 0.
    int i = 0;
    if (enableArray != null)
    {
      ArrayList<String> enableList = new ArrayList<>();
      for (int j = 0; j < enableArray.length(); j++) {
        enableList.add(enableArray.optString(j));
      }
      pack.enableCountries = enableList;
    }
    JSONArray disableArray = json.optJSONArray("disableCountry");
    if (disableArray != null)
    {
      ArrayList<String> disableList = new ArrayList<>();
      while (i < disableArray.length())
      {
        disableList.add(disableArray.optString(i));
        i++;
      }
      pack.disableCountries = disableList;
    }
    return pack;
  }
  
  @Override
  public final int getType()
  {
    return 0;
  }
  
  public final String getFileName()
  {
    // Derives the name on demand for packs not built by fromJson; a set fileName is never
    // recomputed, and with both fields null it returns null.
    if ((this.fileName == null) && (this.packageUrl != null))
    {
      String url = this.packageUrl;
      int i = url.lastIndexOf("/");
      url = url.substring(i + 1);
      this.fileName = url;
    }
    return this.fileName;
  }
}
