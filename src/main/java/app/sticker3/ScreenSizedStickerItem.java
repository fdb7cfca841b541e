/*
 * A sticker item backed by a stored path, sized so that four cells fit across the shorter side of
 * the screen. The path comes from the parcel or the caller and getUri converts it, and getPath
 * returns it without rebuilding anything.
 */
package app.sticker3;

import zaltavik.ui.FileUtils;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

public final class ScreenSizedStickerItem extends StickerItem
{
  public static final Parcelable.Creator<ScreenSizedStickerItem> CREATOR = new Parcelable.Creator()
  {
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
      ScreenSizedStickerItem item = new ScreenSizedStickerItem();
      item.stickerId = parcel.readInt();
      item.sizeType = parcel.readInt();
      item.path = parcel.readString();
      item.scale = parcel.readFloat();
      return item;
    }
    
    @Override
    public final Object[] newArray(int size)
    {
      return new ScreenSizedStickerItem[size];
    }
  };
  public final int columns = 4;
  
  public ScreenSizedStickerItem() {
    // 12 is not among the cases GridStickerItem.getItemSize handles; this class computes its own
    // size instead.
    this.sizeType = 12;
  }
  
  @Override
  public final String getPath(Context context) {
    return this.path;
  }
  
  @Override
  public final Uri getUri(Context context) {
    return FileUtils.toUri(this.path);
  }
  
  @Override
  public final int getItemSize() {
    DisplayMetrics displayMetrics = StickerApplication.getAppContext().getResources().getDisplayMetrics();
    int i = this.columns;
    // Using the shorter side keeps the size the same in either orientation: a 1080 x 2340 screen
    // gives 1080 / 4 = 270.
    return Math.round((float) Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) / i);
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    super.writeToParcel(parcel, flags);
  }
}
