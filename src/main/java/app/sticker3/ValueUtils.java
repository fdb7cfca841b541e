/*
 * Static helpers: one appends four decoded resource entries to a list, the other applies an
 * integer scale and offset.
 */
package app.sticker3;

import app.content.ContentDecoder;

import java.util.ArrayList;

public final class ValueUtils
{
  // Adds the decoded entries of four resource ids to the list.
  public static void addResourceIds(int first, ArrayList list, int second, int third, int fourth)
  {
    Object firstItem = ContentDecoder.decode(first);
    list.add(firstItem);
    list.add(ContentDecoder.decode(second));
    list.add(ContentDecoder.decode(third));
    list.add(ContentDecoder.decode(fourth));
  }
  

  public static int scaleValue(int value, int numerator, int denominator, int offset)
  {
    // Multiplies before dividing, with truncating division: value 7, ratio 3/2, offset 1 gives 21
    // / 2 + 1 = 11.
    return value * numerator / denominator + offset;
  }
}
