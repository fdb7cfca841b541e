/*
 * A sticker item whose image is a drawable resource chosen by stickerId, and whose pixel size is
 * worked out from the display and its sizeType. The Parcelable creator reads the four fields in
 * the order StickerItem.writeToParcel writes them. getPath builds the drawable URI and also stores
 * it in path, so a later parcel carries it.
 */
package app.sticker3;

import app.cache.BitmapCache;
import app.image.DisplayUtils;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

public final class GridStickerItem extends StickerItem
{
  public static final Parcelable.Creator<GridStickerItem> CREATOR = new Parcelable.Creator()
  {
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
      // Fields are read as stickerId, sizeType, path, scale; this must match
      // StickerItem.writeToParcel or values land in the wrong fields.
      GridStickerItem item = new GridStickerItem();
      item.stickerId = parcel.readInt();
      item.sizeType = parcel.readInt();
      item.path = parcel.readString();
      item.scale = parcel.readFloat();
      return item;
    }
    
    @Override
    public final Object[] newArray(int size)
    {
      return new GridStickerItem[size];
    }
  };
  
  /**
   * Replaces the base default so a new grid item takes the five-column branch of getItemSize.
   */
  public GridStickerItem() {
    this.sizeType = 2;
  }
  
  @Override
  public final String getPath(Context context) {
    Uri uri = DisplayUtils.getDrawableUri(this.stickerId, context);
    // A missing URI gives an empty path rather than null.
    String uriString = uri != null ? uri.toString() : "";
    this.path = uriString;
    return uriString;
  }
  
  @Override
  public final Uri getUri(Context context) {
    return DisplayUtils.getDrawableUri(this.stickerId, context);
  }
  
  @Override
  public final int getItemSize() {
    int i = this.sizeType;
    // Reading the field makes sure StickerStore has been initialised.
    BitmapCache cache = StickerStore.bitmapCache;
    Context appContext;
    int j;
    int k;
    if (i == 2)
    {
      appContext = StickerApplication.getAppContext();
      k = DisplayUtils.dpToPx(appContext, 4.0F) * 2;
      i = DisplayUtils.getDisplayMetrics(appContext.getApplicationContext()).widthPixels;
      j = DisplayUtils.dpToPx(appContext, 10.0F);
      // Five cells across the width less 4 dp padding on each side, minus 10 dp on each side of a
      // cell; on a 1080 px screen where 4 dp is 12 px and 10 dp is 30 px, (1080 - 24) / 5 - 60 =
      // 211 - 60 = 151.
      return (i - k) / 5 - j * 2;
    }
    if (i == 9)
    {
      appContext = StickerApplication.getAppContext();
      k = DisplayUtils.dpToPx(appContext, 32.0F) * 2;
      i = DisplayUtils.getDisplayMetrics(appContext.getApplicationContext()).widthPixels;
      j = DisplayUtils.dpToPx(appContext, 10.0F);
      return (i - k) / 3 - j * 2;
    }
    if (i == 11)
    {
      appContext = StickerApplication.getAppContext();
      k = DisplayUtils.dpToPx(appContext, 32.0F) * 2;
      i = DisplayUtils.getDisplayMetrics(appContext.getApplicationContext()).widthPixels;
      j = DisplayUtils.dpToPx(appContext, 10.0F);
      return (i - k) / 3 - j * 2;
    }
    if ((i == 3) || (i == 8)) {
      return DisplayUtils.getScreenHeight(StickerApplication.getAppContext()) / 4;
    }
    // Any sizeType not matched above returns 0.
    j = 0;
    if (i == 1) {
      j = DisplayUtils.getScreenHeight(StickerApplication.getAppContext()) / 3;
    }
    return j;
  }
}
