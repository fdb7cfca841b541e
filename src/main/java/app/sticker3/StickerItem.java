/*
 * Base type for stickers that can be passed in a Parcel, compared by stickerId alone, and asked
 * for a path, a URI and a pixel size.
 */
package app.sticker3;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class StickerItem
  implements Parcelable
{
  public int index;
  public String label = "";
  public String name;
  public String path = "";
  public float scale = 0.13F;
  public int sizeType = 9;
  public int stickerId;
  public abstract int getItemSize();
  
  public abstract String getPath(Context context);
  
  public abstract Uri getUri(Context context);
  
  @Override
  public final int describeContents()
  {
    return 0;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    // Items with the same stickerId are equal whatever their subclass or path, matching hashCode,
    // which returns the id.
    return ((other instanceof StickerItem)) && (this.stickerId == ((StickerItem)other).stickerId);
  }
  
  @Override
  public final int hashCode()
  {
    return this.stickerId;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Only these four fields are written; index, label and name do not survive a round trip
    // through a parcel.
    parcel.writeInt(this.stickerId);
    parcel.writeInt(this.sizeType);
    parcel.writeString(this.path);
    parcel.writeFloat(this.scale);
  }
}
