/*
 * Parses a collection description from JSON and expands it into numbered StickerPack entries, one
 * for each item from 1 to itemCount. Each pack's package and icon URLs are built by joining a
 * folder, the item number and a shared suffix, and its id by joining the collection id and the
 * number. Items named in itemFreeList get activeType 0 and the rest get 2. Relative folders are
 * made absolute by resolveUrl before joining.
 */
package app.sticker3;

import cloudstore.CloudStoreManager;

import zaltavik.ui.AppConstants;

import android.text.TextUtils;

import app.model3.TextInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StickerCollection
{
  public int itemCount;
  /**
   * Holds Integer item numbers; fromJson clears and refills it only when the JSON has the array,
   * then tests each pack number against it.
   */
  public final ArrayList itemFreeList = new ArrayList();
  public String packageId;
  public ArrayList packs;
  public String resourceFolder;
  public int startVersion;
  public int order;
  public String iconSuffix;
  public boolean showInTab;
  public String tabIconURL;
  public HashMap titleMap;


  // Relative paths are prefixed with the base URL.
  public static String resolveUrl(String url)
  {
    // Empty or null input comes back unchanged, and any value starting with http, https included,
    // is left as it is.
    return !TextUtils.isEmpty(url) && !url.startsWith("http")
        ? AppConstants.photoEditorBaseUrl + url : url;
  }
  
  public static StickerCollection fromJson(JSONObject json)
  {
    StickerCollection collection = new StickerCollection();
    HashMap titles = new HashMap();
    JSONObject titleJson = json.optJSONObject("titleMap");
    if (titleJson != null)
    {
      Iterator iterator = titleJson.keys();
      while (iterator.hasNext())
      {
        String key = (String)iterator.next();
        JSONObject entry = titleJson.optJSONObject(key);
        TextInfo textInfo;
        if (entry == null)
        {
          // A key whose value is not an object is still stored, mapped to null, so it stays
          // visible in titleMap.
          textInfo = null;
        }
        else
        {
          textInfo = new TextInfo();
          textInfo.title = entry.optString("title");
          entry.optString("description");
          entry.optString("buttonTitle");
        }
        titles.put(key, textInfo);
      }
    }
    collection.titleMap = titles;
    collection.startVersion = json.optInt("startVersion");
    collection.order = json.optInt("order");
    collection.showInTab = json.optBoolean("showInTab");
    json.optBoolean("encrypted");
    collection.tabIconURL = resolveUrl(json.optString("tabIconURL"));
    resolveUrl(json.optString("collectionURL"));
    collection.iconSuffix = json.optString("iconSuffix");
    String iconFolder = resolveUrl(json.optString("iconFolder"));
    collection.resourceFolder = resolveUrl(json.optString("resourceFolder"));
    collection.packageId = json.optString("packageID");
    collection.itemCount = json.optInt("itemCount");
    JSONArray freeArray = json.optJSONArray("itemFreeList");
    int i;
    if (freeArray != null)
    {
      collection.itemFreeList.clear();
      for (i = 0; i < freeArray.length(); i++) {
        collection.itemFreeList.add(Integer.valueOf(freeArray.optInt(i)));
      }
    }
    JSONArray enableArray = json.optJSONArray("enableCountry");
    if (enableArray != null)
    {
      ArrayList enableList = new ArrayList();
      for (i = 0; i < enableArray.length(); i++) {
        enableList.add(enableArray.optString(i));
      }
    }
    JSONArray disableArray = json.optJSONArray("disableCountry");
    if (disableArray != null)
    {
      ArrayList disableList = new ArrayList();
      for (i = 0; i < disableArray.length(); i++) {
        disableList.add(disableArray.optString(i));
      }
    }
    // With itemCount zero, negative or absent, packs stays null rather than an empty list.
    if (collection.itemCount > 0)
    {
      collection.packs = new ArrayList();
      for (i = 1; i <= collection.itemCount; i++)
      {
        StickerPack pack = new StickerPack();
        pack.startVersion = collection.startVersion;
        if (collection.itemFreeList.contains(Integer.valueOf(i))) {
          pack.activeType = 0;
        } else {
          pack.activeType = 2;
        }
        pack.order = collection.order;
        // With resourceFolder "folder/", item 3 and suffix ".png" this gives "folder/3.png"; an
        // absent folder leaves just "3.png".
        pack.packageUrl = (collection.resourceFolder + i + collection.iconSuffix);
        pack.iconUrl = (iconFolder + i + collection.iconSuffix);
        if (!TextUtils.isEmpty(pack.packageUrl))
        {
          String url = pack.packageUrl;
          int slash = url.lastIndexOf("/");
          // fileName is the text after the last slash; with no slash lastIndexOf gives -1 and the
          // whole URL is kept.
          pack.fileName = url.substring(slash + 1);
        }
        // With packageID "Com.X.Pack" and item 3 this becomes "com.x.pack3" and packageName
        // "pack3".
        pack.packageId = collection.packageId + i;
        if (!TextUtils.isEmpty(pack.packageId))
        {
          String id = pack.packageId;
          Locale locale = Locale.ENGLISH;
          id = id.toLowerCase(locale);
          pack.packageId = id;
          int dot = pack.packageId.lastIndexOf(".");
          String shortName;
          if (dot >= 0)
          {
            shortName = pack.packageId;
            shortName = shortName.substring(dot + 1);
          }
          else
          {
            shortName = pack.packageId;
          }
          pack.packageName = shortName;
        }
        // Called last, after the URLs and ids above are set, so isDownloaded sees the finished
        // pack.
        pack.premium = CloudStoreManager.isDownloaded(pack);
        collection.packs.add(pack);
      }
    }
    return collection;
  }
}
