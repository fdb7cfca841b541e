/*
 * Holds the process-wide bitmap cache and the default sticker list, both set up once in the static
 * initializer when the class is first used. The initializer creates the cache, reads the saved
 * recent-sticker URIs from preferences, checks each file entry and deletes those whose target is
 * gone, then appends the decoded default entries in a fixed order. GridStickerItem reads
 * bitmapCache to make this setup run before it sizes items.
 */
package app.sticker3;

import app.ads.JsonUtils;

import zaltavik.ui.FileUtils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import app.cache.BitmapCache;
import app.content.ContentDecoder;

import app.settings.AppPrefs;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class StickerStore
{
  public static BitmapCache bitmapCache;
  /**
   * Filled in call order below, four entries per addResourceIds call and two at the end, 126 in
   * all; each entry is whatever ContentDecoder.decode returns.
   */
  public static final ArrayList defaultStickers;
  
  static
  {
    ArrayList recentStickers = new ArrayList();
    defaultStickers = new ArrayList();
    new ArrayList();
    // The cache is built first; later calls to getBitmapCache return the same instance.
    getBitmapCache(StickerApplication.getAppContext());
    Context appContext = StickerApplication.getAppContext();
    ArrayList validUris = new ArrayList();
    // The empty default means nothing was saved and parsing is skipped.
    String savedRecent = AppPrefs.getPrefs(appContext).getString("RecentSticker", "");
    // Restores the recent stickers; file entries whose target is gone are deleted.
    try
    {
      if (!TextUtils.isEmpty(savedRecent))
      {
        Iterator iterator = ((ArrayList<String>) JsonUtils.parseStringList(savedRecent)).iterator();
        while (iterator.hasNext())
        {
          String uriString = (String) iterator.next();
          Uri uri = Uri.parse(uriString);
          // Only file URIs go through the existence check; any other URI reaches the add at the
          // end of the loop unchecked.
          if ((uri != null) && (FileUtils.isFileUri(uri.toString())))
          {
            boolean exists = false;
            if (!TextUtils.isEmpty(uri.toString()))
            {
              if (FileUtils.isContentUri(uri.toString())) {
                try
                {
                  // Opening a read descriptor and closing it at once shows the content URI still
                  // resolves; FileNotFoundException leaves exists false.
                  StickerApplication.getAppContext().getContentResolver().openFileDescriptor(uri, "r").close();
                  exists = true;
                }
                catch (FileNotFoundException notFound)
                {
                }
                catch (IOException ioException)
                {
                  ioException.printStackTrace();
                  // Other I/O errors count as existing, so the entry is kept and nothing is
                  // deleted.
                  exists = true;
                }
              } else if (FileUtils.isFileUri(uri.toString())) {
                exists = FileUtils.fileExists(FileUtils.uriToPath(uri));
              }
            }
            if (exists)
            {
              validUris.add(uri);
              continue;
            }
            // An entry that fails the check is deleted from storage as well as dropped from the
            // list.
            FileUtils.deleteFile(FileUtils.uriToPath(uri));
            continue;
          }
          validUris.add(uri);
        }
      }
    }
    catch (Exception exception)
    {
      // A parse error stops the loop, but URIs already accepted are still added by the addAll
      // below.
      exception.printStackTrace();
    }
    recentStickers.addAll(validUris);
    ArrayList stickers = defaultStickers;
    // Each call appends four decoded entries in the order first, second, third, fourth, so the
    // argument order fixes the list order.
    ValueUtils.addResourceIds(2131231434, stickers, 2131231435, 2131231436, 2131231437);
    ValueUtils.addResourceIds(2131231438, stickers, 2131231439, 2131231440, 2131231441);
    ValueUtils.addResourceIds(2131231442, stickers, 2131231443, 2131231444, 2131231445);
    ValueUtils.addResourceIds(2131231446, stickers, 2131231447, 2131231448, 2131231449);
    ValueUtils.addResourceIds(2131231450, stickers, 2131231451, 2131231452, 2131231453);
    ValueUtils.addResourceIds(2131231454, stickers, 2131231455, 2131231456, 2131231457);
    ValueUtils.addResourceIds(2131231458, stickers, 2131231459, 2131231460, 2131231461);
    ValueUtils.addResourceIds(2131231462, stickers, 2131231463, 2131231464, 2131231465);
    ValueUtils.addResourceIds(2131231466, stickers, 2131231467, 2131231468, 2131231469);
    ValueUtils.addResourceIds(2131231470, stickers, 2131231471, 2131231472, 2131231473);
    ValueUtils.addResourceIds(2131231474, stickers, 2131231476, 2131231477, 2131230977);
    ValueUtils.addResourceIds(2131230978, stickers, 2131230979, 2131230980, 2131230981);
    ValueUtils.addResourceIds(2131230982, stickers, 2131230983, 2131230984, 2131230985);
    ValueUtils.addResourceIds(2131230986, stickers, 2131230987, 2131230988, 2131230989);
    ValueUtils.addResourceIds(2131230990, stickers, 2131230925, 2131230926, 2131230927);
    ValueUtils.addResourceIds(2131230928, stickers, 2131230929, 2131230930, 2131230931);
    ValueUtils.addResourceIds(2131230932, stickers, 2131230933, 2131230934, 2131230935);
    ValueUtils.addResourceIds(2131230936, stickers, 2131230937, 2131230938, 2131230939);
    ValueUtils.addResourceIds(2131230940, stickers, 2131230941, 2131230942, 2131231367);
    ValueUtils.addResourceIds(2131231368, stickers, 2131231369, 2131231370, 2131231371);
    ValueUtils.addResourceIds(2131231372, stickers, 2131231373, 2131231374, 2131231375);
    ValueUtils.addResourceIds(2131231376, stickers, 2131231377, 2131231378, 2131231379);
    ValueUtils.addResourceIds(2131231380, stickers, 2131231381, 2131231382, 2131231383);
    ValueUtils.addResourceIds(2131231384, stickers, 2131230840, 2131230841, 2131230842);
    ValueUtils.addResourceIds(2131230843, stickers, 2131230844, 2131230845, 2131230846);
    ValueUtils.addResourceIds(2131230847, stickers, 2131230848, 2131230849, 2131230850);
    ValueUtils.addResourceIds(2131230851, stickers, 2131230852, 2131230853, 2131231003);
    ValueUtils.addResourceIds(2131231004, stickers, 2131231005, 2131231006, 2131231007);
    ValueUtils.addResourceIds(2131231008, stickers, 2131231009, 2131231010, 2131231011);
    ValueUtils.addResourceIds(2131231012, stickers, 2131231013, 2131231014, 2131231015);
    ValueUtils.addResourceIds(2131231016, stickers, 2131231017, 2131231018, 2131231019);
    Object lastButOne = ContentDecoder.decode(2131231020);
    ArrayList target = defaultStickers;
    target.add(lastButOne);
    target.add(ContentDecoder.decode(2131231021));
  }
  
  // Creates the shared cache once, sized by the device memory class.
  public static BitmapCache getBitmapCache(Context context)
  {
    if (bitmapCache == null)
    {
      ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
      int memoryClass = activityManager.getMemoryClass();
      // One unit per 24 MB of memory class, at least 1: a class of 192 gives 8, while 16 gives 0
      // and is raised to 1.
      int size = memoryClass / 24;
      int j = size;
      if (size <= 0) {
        j = 1;
      }
      bitmapCache = new BitmapCache(j);
    }
    return bitmapCache;
  }
}
