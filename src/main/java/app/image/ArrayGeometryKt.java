/*
 * Array helpers that reject null arrays through Kotlin intrinsic checks and wrap java.util.Arrays
 * and System.arraycopy, plus two functions that turn a vector into an angle in degrees by choosing
 * a branch from the signs of its components.
 */
package app.image;

import android.graphics.PointF;

import java.util.Arrays;
import java.util.List;

public class ArrayGeometryKt {
    /**
     * Returns a fixed-size list backed by the array, so writes go through to the array and add or
     * remove throw.
     */
    public static List asList2(Object[] array) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(array, "<this>");
        List asList2 = Arrays.asList(array);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(asList2, "asList(...)");
        return asList2;
    }

    /**
     * Only toIndex is checked here, with a message naming both values; Arrays.copyOfRange still
     * rejects a negative fromIndex, a fromIndex past the length, or a fromIndex greater than
     * toIndex.
     */
    public static byte[] copyBytesRange(int fromIndex, byte[] array, int toIndex) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(array, "<this>");
        checkRange(toIndex, array.length);
        byte[] copyOfRange = Arrays.copyOfRange(array, fromIndex, toIndex);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(copyOfRange, "copyOfRange(...)");
        return copyOfRange;
    }

    /**
     * Copies source[startIndex, endIndex) into destination starting at destinationOffset; start 2,
     * end 5 and offset 0 move three elements into indices 0 to 2.
     */
    public static void copyBytesInto(byte[] source, int destinationOffset, byte[] destination, int startIndex, int endIndex) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static void clearRange(Object[] array, int fromIndex, int toIndex) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(array, "<this>");
        Arrays.fill(array, fromIndex, toIndex, null);
    }

    public static void copyObjectsInto(Object[] source, int destinationOffset, Object[] destination, int startIndex, int endIndex) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    /**
     * toIndex is exclusive, so toIndex equal to size passes.
     */
    public static final void checkRange(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * Gives the angle of the vector from pointF2 to pointF1. With pointF2 at the origin, pointF1
     * (1,0) gives asin 90 and the first branch returns 270; (-1,0) gives 90, (0,1) gives 180 and
     * (0,-1) gives 360. Coincident points divide zero by zero and yield NaN.
     */
    public static float angleBetween(PointF pointF1, PointF pointF2) {
        float dx = pointF1.x - pointF2.x;
        float dy = pointF1.y - pointF2.y;
        double sine = dx / Math.sqrt(dy * dy + dx * dx);
        // Clamping keeps rounding error from pushing asin outside its domain.
        if (sine > 1.0d) {
            sine = 1.0d;
        } else if (sine < -1.0d) {
            sine = -1.0d;
        }
        float asin = (float) ((Math.asin(sine) * 180.0d) / 3.141592653589793d);
        float angle = 0.0f;
        if (dx >= 0.0f && dy <= 0.0f) {
            angle = 360.0f - asin;
        } else if (dx <= 0.0f && dy <= 0.0f) {
            angle = -asin;
        } else if (dx <= 0.0f && dy >= 0.0f) {
            angle = asin + 180.0f;
        } else if (dx >= 0.0f && dy >= 0.0f) {
            angle = asin + 180.0f;
        }
        return angle;
    }

    public static float angleOf(PointF pointF) {
        double ySquared = Math.pow(pointF.y, 2.0d);
        double xSquared = Math.pow(pointF.x, 2.0d);
        double lengthSquared = Math.pow(pointF.y, 2.0d) + Math.pow(pointF.x, 2.0d);
        float x = pointF.x;
        float angle;
        // Off the axes, the acos argument reduces to |x| over the length, so degrees is the 0 to
        // 90 angle to the x axis: (1,1) gives 45 and returns 315, (1,-1) returns 45, (-1,-1)
        // returns 135 and (-1,1) returns 225.
        if (x != 0.0f && pointF.y != 0.0f) {
            double doubleLength = Math.sqrt(lengthSquared) * 2.0d;
            double degrees = Math.acos((lengthSquared + xSquared - ySquared) / (Math.sqrt(xSquared) * doubleLength)) * 180.0d / 3.141592653589793d;
            if (pointF.x > 0.0f && pointF.y > 0.0f) {
                angle = 360.0f - (float) degrees;
            } else if (pointF.x < 0.0f && pointF.y > 0.0f) {
                angle = (float) (degrees + 180.0d);
            } else if (pointF.x < 0.0f && pointF.y < 0.0f) {
                angle = (float) (180.0d - degrees);
            } else if (pointF.x > 0.0f && pointF.y < 0.0f) {
                angle = (float) degrees;
            } else {
                angle = 0.0f;
            }
        } else if (x > 0.0f && pointF.y == 0.0f) {
            angle = 0.0f;
        } else if (x < 0.0f && pointF.y == 0.0f) {
            angle = 180.0f;
        } else if (pointF.y > 0.0f && x == 0.0f) {
            angle = 270.0f;
        } else if (pointF.y < 0.0f && x == 0.0f) {
            angle = 90.0f;
        } else {
            angle = 0.0f;
        }
        // A result of 360 or more, such as 360 minus a zero angle, is folded to 0.
        return (int) angle < 360 ? angle : 0.0f;
    }
}
